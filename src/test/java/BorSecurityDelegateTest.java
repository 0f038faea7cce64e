/*
 * Checks which permissions BorSecurityDelegate allows, passing a null context each time. A
 * permission counts as granted when checkPermission returns normally, and as refused when it
 * throws SecurityException; the test covers five granted and four refused cases.
 */
import java.io.FilePermission;
import java.lang.reflect.ReflectPermission;
import java.security.Permission;
import java.security.SecurityPermission;

import org.junit.Assert;
import org.junit.Test;

import nl.moj.model.Tester;

public class BorSecurityDelegateTest
{
  private final Tester.SecurityDelegate delegate = new BorSecurityDelegate ();

  @Test
  public void grantsItsOwnPermissionsAndRefusesTheRest ()
  {
    // Each of these five must return quietly, since any SecurityException here fails the test.
    delegate.checkPermission (new RuntimePermission ("createClassLoader"), null);
    delegate.checkPermission (new RuntimePermission ("accessClassInPackage.sun.security.provider"), null);
    delegate.checkPermission (new SecurityPermission ("getProperty.security.provider.7"), null);
    delegate.checkPermission (new SecurityPermission ("putProviderProperty.SUN"), null);
    delegate.checkPermission (new ReflectPermission ("suppressAccessChecks"), null);

    // Refused cases use the same permission classes with other names, plus a FilePermission.
    assertRefused (new RuntimePermission ("exitVM"));
    assertRefused (new SecurityPermission ("getProperty.other"));
    assertRefused (new ReflectPermission ("newProxyInPackage.x"));
    assertRefused (new FilePermission ("/etc/passwd", "read"));
  }

  private void assertRefused (Permission perm)
  {
    try
      {
	delegate.checkPermission (perm, null);
	// Assert.fail throws AssertionError, not SecurityException, so the catch below cannot swallow
	// a wrong grant.
	Assert.fail ("granted " + perm);
      }
    catch (SecurityException expected)
      {
      }
  }
}
