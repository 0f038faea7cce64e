// Stand-in for the contest host's default security delegate: it refuses every request.
package nl.moj.security;

import java.security.Permission;

import nl.moj.model.Tester;

public class DefaultSecurityDelegate implements Tester.SecurityDelegate
{
  public void checkPermission (Permission perm, Object context) throws SecurityException
  {
    throw new SecurityException ("Permission refused: " + perm);
  }
}
