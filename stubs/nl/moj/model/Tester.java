// Stand-in for the contest host's Tester type: only the members this project calls or implements.
package nl.moj.model;

import java.security.Permission;

public interface Tester
{
  public static interface Testable
  {
    public int getTestCount ();
    public String getTestName (int i);
    public String getTestDescription (int i);
    public boolean performTest (int i) throws Throwable;
  }

  public static interface SecurityDelegate
  {
    public void checkPermission (Permission perm, Object context) throws SecurityException;
  }
}
