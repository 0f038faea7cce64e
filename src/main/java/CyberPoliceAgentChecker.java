/*
 * Runs fixed stakeout scenarios against CyberPoliceAgentImpl and reports, per scenario, whether
 * the agent flagged exactly the expected employees. The static cases are built at class load, and
 * each builds its printable description then. doTest with no arguments walks all cases in order.
 * getTestCount, getTestName, getTestDescription and performTest let an outside harness run them
 * one index at a time. Chunker instances are shared across streams and cases. Running a case
 * overwrites its streams' security codes and advances those Chunkers.
 */
import java.util.Map;
import java.util.TreeMap;

import nl.moj.model.Tester;
import nl.moj.test.AbstractTestable;

public class CyberPoliceAgentChecker extends AbstractTestable implements Tester.Testable
{
  /**
   * Employees are matched by these name strings alone when results are checked.
   */
  private static final String NAME_MIKZOTZNKY = "Mick Mikzotznky";
  private static final String NAME_BUNDY = "Ted Bundy";
  private static final String NAME_BUTLER = "the Butler";
  private static final String NAME_GOODIE = "Goodie Toshus";
  private static final String NAME_FRITZ = "Fritz Nashoo";
  private static final String NAME_PUBE = "Nash Dowhat";
  private static final String NAME_KGB_SPY_ONE = "Boris Znytlok";
  private static final String NAME_KGB_SPY_TWO = "Vladimir Jaroslavl";

  /**
   * File names only label streams; legality never compares them, since stream equality rests on
   * the security code.
   */
  private static final String FILE_CLASS = "HelloWorld.class";
  private static final String FILE_SALARIES = "salaries.xls";
  private static final String FILE_SECRETS = "company-secrets.xls";
  private static final String FILE_STRATEGY = "grand-strategy.ppt";
  private static final String FILE_MOVIE = "movie.zip";
  private static final String FILE_BONUSES = "bonuses.xls";
  private static final String FILE_APPRAISAL = "appraisal.doc";
  private static final String FILE_SECURITY = "security.properties";
  private static final String FILE_CONFIG = "config.properties";
  private static final String FILE_HACK = "3litE.bat.txt";

  /**
   * Each Chunker is shared by every stream built with it, so its position carries over between
   * streams and cases. This leaves every security code unchanged, since the agent's digest sees a
   * stream's bytes as one sequence. Sizes must be positive, or a stream never shrinks.
   */
  private static final Chunker CHUNKER_ONE = new Chunker (new int [] {5});
  private static final Chunker CHUNKER_TWO = new Chunker (new int [] {2, 3, 4});
  private static final Chunker CHUNKER_THREE = new Chunker (new int [] {4, 1});
  private static final Chunker CHUNKER_FOUR = new Chunker (new int [] {1, 2, 3});
  private static final Chunker CHUNKER_FIVE = new Chunker (new int [] {2, 1});
  private static final Chunker CHUNKER_SIX = new Chunker (new int [] {3, 2});
  private static final Chunker CHUNKER_SEVEN = new Chunker (new int [] {1, 1, 1, 2});
  private static final Chunker CHUNKER_EIGHT = new Chunker (new int [] {8, 1});
  private static final Chunker CHUNKER_NINE = new Chunker (new int [] {3, 4});
  private static final Chunker CHUNKER_TEN = new Chunker (new int [] {4, 2});

  /**
   * Approved contents: a check-in is legal only if its bytes equal one of the company's approved
   * streams byte for byte.
   */
  private static final String BYTESTREAM_CLASS = "CAFEBABE000000112233";
  private static final String BYTESTREAM_SHORT = "short";
  private static final String BYTESTREAM_STRATEGY = "24% market share in '06, buyout of GMS mgt team";
  private static final String BYTESTREAM_SECRETS = "the director is not really a man";
  private static final String BYTESTREAM_MOVIE = "divxdivxdivxdivxdivx";
  private static final String BYTESTREAM_SECURITY = "username=admin;password=root";
  private static final String BYTESTREAM_SALARIES = "jdoe=$50k/hbol=$65k/mwallace=$80k";
  private static final String BYTESTREAM_BONUSES = "john rev=$1.2m/mike rev=$1.8m/erik rev=$3.2m";
  private static final String BYTESTREAM_HACK = "3litE was here!!!";
  private static final String BYTESTREAM_APPRAISAL = "John is smart, yet bad manager material->cynical, good troubleshooter";
  private static final String BYTESTREAM_CONFIG = "tbdserver=http://127.0.0.1:8080";

  /**
   * Altered contents: a check-in with one of these differs from every approved stream in its case,
   * so it should be flagged.
   */
  private static final String HACKED_SECURITY = "username=admin;password=hacked";
  private static final String HACKED_STRATEGY_ONE = "send money to russian silovetki";
  private static final String HACKED_STRATEGY_TWO = "send money to russian military";
  private static final String HACKED_CLASS = "CAFEBABE444444332211";
  private static final String HACKED_MOVIE = "mp3mp3mp3mp3mp3mp3";
  private static final String HACKED_BONUSES = "john rev=$10.2m/mike rev=$0.3m/erik rev=$0.2m";
  private static final String HACKED_SECRETS = "not true! you yourself are not!";

  /**
   * Each case gives a name, a company and the employees expected to be flagged, in any order.
   * Example: in the second case the approved "short" is fed as one 5-byte chunk. The checked-in
   * copy is fed as 4 then 1 when its Chunker starts at its first size, yet both digests match, so
   * nothing is flagged. In the last case an unchanged appraisal check-in passes, while an altered
   * security file and a file absent from the approved list are both flagged.
   */
  private static final CyberPoliceAgentTestCase [] testCases =
  {
    new CyberPoliceAgentTestCase ("no legitimate streams, no checkins and no criminals either",
      new CompanyImpl ("Empty.com", new CompanyByteStream [0], new CheckinEvent [0]),
      new Employee [0]),

    new CyberPoliceAgentTestCase ("one byte stream and one legal checkin",
      new CompanyImpl ("Salary Office",
	new CompanyByteStream []
	{
	  new CompanyByteStreamImpl (FILE_SALARIES, BYTESTREAM_SHORT, CHUNKER_ONE)
	},
	new CheckinEvent []
	{
	  new CheckinEventImpl (new Employee (NAME_GOODIE),
	    new CompanyByteStreamImpl (FILE_SALARIES, BYTESTREAM_SHORT, CHUNKER_TEN))
	}),
      new Employee [0]),

    new CyberPoliceAgentTestCase ("no legal byte streams, one attempted and illegal checkin",
      new CompanyImpl ("HaHacker",
	new CompanyByteStream [0],
	new CheckinEvent []
	{
	  new CheckinEventImpl (new Employee (NAME_PUBE),
	    new CompanyByteStreamImpl (FILE_HACK, BYTESTREAM_HACK, CHUNKER_EIGHT))
	}),
      new Employee [] { new Employee (NAME_PUBE) }),

    new CyberPoliceAgentTestCase ("one legal byte stream, several attempted malicious checkins",
      new CompanyImpl ("WatchThatStrategy.com",
	new CompanyByteStream []
	{
	  new CompanyByteStreamImpl (FILE_STRATEGY, BYTESTREAM_STRATEGY, CHUNKER_TWO)
	},
	new CheckinEvent []
	{
	  new CheckinEventImpl (new Employee (NAME_KGB_SPY_ONE),
	    new CompanyByteStreamImpl (FILE_STRATEGY, HACKED_STRATEGY_ONE, CHUNKER_THREE)),
	  new CheckinEventImpl (new Employee (NAME_KGB_SPY_TWO),
	    new CompanyByteStreamImpl (FILE_STRATEGY, HACKED_STRATEGY_TWO, CHUNKER_FOUR))
	}),
      new Employee [] { new Employee (NAME_KGB_SPY_ONE), new Employee (NAME_KGB_SPY_TWO) }),

    new CyberPoliceAgentTestCase ("several legal byte streams, one legal checkin",
      new CompanyImpl ("Brickware",
	new CompanyByteStream []
	{
	  new CompanyByteStreamImpl (FILE_CLASS, BYTESTREAM_CLASS, CHUNKER_SEVEN),
	  new CompanyByteStreamImpl (FILE_SECURITY, BYTESTREAM_SECURITY, CHUNKER_EIGHT),
	  new CompanyByteStreamImpl (FILE_CONFIG, BYTESTREAM_CONFIG, CHUNKER_NINE)
	},
	new CheckinEvent []
	{
	  new CheckinEventImpl (new Employee (NAME_FRITZ),
	    new CompanyByteStreamImpl (FILE_CONFIG, BYTESTREAM_CONFIG, CHUNKER_SIX))
	}),
      new Employee [0]),

    new CyberPoliceAgentTestCase ("several legal byte streams, one illegal checkin",
      new CompanyImpl ("GoEasy.com",
	new CompanyByteStream []
	{
	  new CompanyByteStreamImpl (FILE_CLASS, BYTESTREAM_CLASS, CHUNKER_FOUR),
	  new CompanyByteStreamImpl (FILE_SECURITY, BYTESTREAM_SECURITY, CHUNKER_THREE),
	  new CompanyByteStreamImpl (FILE_CONFIG, BYTESTREAM_CONFIG, CHUNKER_TEN)
	},
	new CheckinEvent []
	{
	  new CheckinEventImpl (new Employee (NAME_BUNDY),
	    new CompanyByteStreamImpl (FILE_SECURITY, HACKED_SECURITY, CHUNKER_FIVE))
	}),
      new Employee [] { new Employee (NAME_BUNDY) }),

    new CyberPoliceAgentTestCase ("several legal byte streams, lots of criminals",
      new CompanyImpl ("Spy Infested Ltd",
	new CompanyByteStream []
	{
	  new CompanyByteStreamImpl (FILE_CLASS, BYTESTREAM_CLASS, CHUNKER_SEVEN),
	  new CompanyByteStreamImpl (FILE_SECURITY, BYTESTREAM_SECURITY, CHUNKER_EIGHT),
	  new CompanyByteStreamImpl (FILE_CONFIG, BYTESTREAM_CONFIG, CHUNKER_NINE),
	  new CompanyByteStreamImpl (FILE_MOVIE, BYTESTREAM_MOVIE, CHUNKER_SEVEN),
	  new CompanyByteStreamImpl (FILE_SECRETS, BYTESTREAM_SECRETS, CHUNKER_ONE)
	},
	new CheckinEvent []
	{
	  new CheckinEventImpl (new Employee (NAME_MIKZOTZNKY),
	    new CompanyByteStreamImpl (FILE_CLASS, HACKED_CLASS, CHUNKER_TWO)),
	  new CheckinEventImpl (new Employee (NAME_BUNDY),
	    new CompanyByteStreamImpl (FILE_MOVIE, HACKED_MOVIE, CHUNKER_THREE)),
	  new CheckinEventImpl (new Employee (NAME_BUTLER),
	    new CompanyByteStreamImpl (FILE_BONUSES, HACKED_BONUSES, CHUNKER_FOUR)),
	  new CheckinEventImpl (new Employee (NAME_KGB_SPY_ONE),
	    new CompanyByteStreamImpl (FILE_SECRETS, HACKED_SECRETS, CHUNKER_FIVE)),
	  new CheckinEventImpl (new Employee (NAME_PUBE),
	    new CompanyByteStreamImpl (FILE_APPRAISAL, BYTESTREAM_HACK, CHUNKER_SIX))
	}),
      new Employee []
      {
	new Employee (NAME_MIKZOTZNKY), new Employee (NAME_BUNDY), new Employee (NAME_BUTLER),
	new Employee (NAME_KGB_SPY_ONE), new Employee (NAME_PUBE)
      }),

    new CyberPoliceAgentTestCase ("a varied test case",
      new CompanyImpl ("Normal.com",
	new CompanyByteStream []
	{
	  new CompanyByteStreamImpl (FILE_SALARIES, BYTESTREAM_SALARIES, CHUNKER_ONE),
	  new CompanyByteStreamImpl (FILE_SECURITY, BYTESTREAM_SECURITY, CHUNKER_TWO),
	  new CompanyByteStreamImpl (FILE_APPRAISAL, BYTESTREAM_APPRAISAL, CHUNKER_THREE)
	},
	new CheckinEvent []
	{
	  new CheckinEventImpl (new Employee (NAME_BUTLER),
	    new CompanyByteStreamImpl (FILE_SECURITY, HACKED_SECURITY, CHUNKER_FOUR)),
	  new CheckinEventImpl (new Employee (NAME_MIKZOTZNKY),
	    new CompanyByteStreamImpl (FILE_HACK, BYTESTREAM_HACK, CHUNKER_FIVE)),
	  new CheckinEventImpl (new Employee (NAME_BUNDY),
	    new CompanyByteStreamImpl (FILE_APPRAISAL, BYTESTREAM_APPRAISAL, CHUNKER_THREE))
	}),
      new Employee [] { new Employee (NAME_BUTLER), new Employee (NAME_MIKZOTZNKY) })
  };

  /**
   * Runs all cases from the command line; each case's result is only printed, not used as an exit
   * code.
   */
  public static void main (String [] args)
  {
    new CyberPoliceAgentChecker ().doTest ();
  }

  /**
   * Prints each case's heading and description before running it; a failing case does not stop the
   * later ones.
   */
  public void doTest() {
    for (int i = 0; i < testCases.length; ++i)
      {
	System.out.println ("\n>>>>> NEW CASE <<<<<");
	System.out.println (getTestName (i));
	System.out.println (getTestDescription (i));
	doTest (testCases [i]);
      }
  }

  /**
   * Checks one case: null output fails at once. Otherwise both lists are keyed by employee name.
   * The case passes only if no reported name is missing from the expected set and no expected name
   * is missing from the report.
   */
  public boolean doTest (CyberPoliceAgentTestCase tcase)
  {
    Company testCompany = tcase.getCompany ();
    Employee [] testExpectedCriminals = tcase.getExpectedCriminals ();

    System.out.println ("SET UP THE STAKEOUT");
    System.out.println ("===================");
	
    // A new agent per case keeps no agent state between cases, though the company's streams get
    // their codes overwritten.
    CyberPoliceAgentImpl agent = new CyberPoliceAgentImpl ();
    Employee [] testResults = agent.performStakeOut (testCompany);

    // An empty array is a valid answer meaning nobody was flagged; only null ends the check here.
    if (testResults == null)
      {
        System.out.println ("Error: null. Should always return a valid array of Employee objects");
        return false;
      }

    // Keying a TreeMap by name compares employees by name only, ignoring Employee's own equality;
    // a name listed twice collapses to one entry.
    Map erMap = new TreeMap ();
    for (int i = 0; i < testExpectedCriminals.length; ++i)
      erMap.put (testExpectedCriminals [i].getName (), testExpectedCriminals [i]);

    // Duplicate names in the agent's answer collapse here too, so one employee reported twice
    // still counts once as found.
    Map arMap = new TreeMap ();
    for (int i = 0; i < testResults.length; ++i)
      arMap.put (testResults [i].getName (), testResults [i]);

    System.out.println ("");
    System.out.println ("CHECK THE STAKEOUT RESULTS");
    System.out.println ("==========================");

    boolean result = true;
	
    // First pass: every reported employee is printed, flagged or not, and any who was not expected
    // marks the case failed.
    for (int i = 0; i < testResults.length; ++i)
      {
	Employee e = testResults [i]; 
	if (erMap.get (e.getName ()) == null) 
	  {
	    System.out.println ("* " + e.getName () + " has been found by you to be criminal, but is not!");
	    result = false;
	  }
	System.out.println ("Criminal => " + e.getName ());
      }

    // Second pass: every expected employee absent from the agent's answer also marks failure, so
    // both extra and missing names are caught.
    for (int i = 0; i < testExpectedCriminals.length; ++i)
      {
	Employee e = testExpectedCriminals [i]; 
	if (arMap.get (e.getName ()) == null) 
	  {
	    System.out.println ("* " + e.getName () + " is a criminal and has not been found by you");
	    result = false;
	  }
      }

    // Example: when two employees are expected and the report holds just one, one miss line
    // prints, then the failure message.
    if (result)
      System.out.println ("The stakeout was successful");
    else
      System.out.println ("The stakeout was a failure");

    return result;
  }

  /**
   * Index-based accessors for a harness; an index outside 0 to getTestCount() - 1 makes the array
   * access throw.
   */
  public int getTestCount ()
  {
    return testCases.length;
  }
	
  public String getTestName (int i)
  {
    return testCases [i].getName ();
  }

  public String getTestDescription (int i)
  {
    return testCases [i].getDescription ();
  }

  /**
   * Uses the same check as doTest; any exception thrown by the agent propagates to the caller.
   */
  public boolean performTest (int i) throws Throwable
  {
    return doTest (testCases [i]);
  }
}
