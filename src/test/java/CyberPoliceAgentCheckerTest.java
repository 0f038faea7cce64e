/*
 * Runs CyberPoliceAgentChecker two ways: through main with System.out captured in a buffer, and
 * through the Tester.Testable calls a contest host makes. Both ways expect eight tests that all
 * pass.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import nl.moj.model.Tester;

public class CyberPoliceAgentCheckerTest
{
  private final PrintStream originalOut = System.out;
  private final ByteArrayOutputStream out = new ByteArrayOutputStream ();

  @Before
  public void captureOut ()
  {
    // The autoflush stream writes into the buffer; restoreOut puts the original back after each
    // test.
    System.setOut (new PrintStream (out, true));
  }

  @After
  public void restoreOut ()
  {
    System.setOut (originalOut);
  }

  @Test
  public void mainReportsEveryStakeoutSuccessful ()
  {
    CyberPoliceAgentChecker.main (new String [0]);
    String printed = out.toString ();
    // A limit of -1 keeps trailing empty pieces, so pieces minus one counts every occurrence, even
    // at the end: "xab" split on "ab" gives ["x", ""], and 2 - 1 = 1.
    Assert.assertEquals (8, printed.split ("The stakeout was successful", -1).length - 1);
    Assert.assertFalse (printed.contains ("failure"));
  }

  @Test
  public void hostRunsEveryTestThroughTestable () throws Throwable
  {
    Tester.Testable testable = new CyberPoliceAgentChecker ();
    Assert.assertEquals (8, testable.getTestCount ());
    for (int i = 0; i < testable.getTestCount (); ++i)
      Assert.assertTrue (testable.getTestName (i), testable.performTest (i));
    // The test name is the failure message, so a failing test is named.
    Assert.assertTrue (testable.getTestDescription (1).contains ("Goodie Toshus checks in salaries.xls: short"));
  }
}
