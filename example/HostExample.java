import nl.moj.model.Tester;

/**
 * Does the contest host's part and no more: runs every test of the checker through
 * Tester.Testable and prints which passed. Run after the build:
 * java -cp target/classes example/HostExample.java
 */
public class HostExample
{
  public static void main (String [] args) throws Throwable
  {
    Tester.Testable testable = new CyberPoliceAgentChecker ();
    int passed = 0;
    StringBuffer sb = new StringBuffer ();
    for (int i = 0; i < testable.getTestCount (); ++i)
      {
	boolean result = testable.performTest (i);
	if (result)
	  ++passed;
	sb.append (testable.getTestName (i) + ": " + (result ? "passed" : "failed") + "\n");
      }
    sb.append (passed + " passed, " + (testable.getTestCount () - passed) + " failed");
    System.out.println (sb.toString ());
  }
}
