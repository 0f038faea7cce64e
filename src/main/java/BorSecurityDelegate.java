/*
 * Grants a fixed set of permissions outright and passes every other check to the inherited
 * delegate. Some permissions return at once without a check: runtime permissions for three
 * sun.security packages and for class loader creation, security permissions for security.provider
 * property reads and Sun or SUN provider puts, and the reflective suppressAccessChecks.
 */
import java.lang.reflect.ReflectPermission;
import java.security.Permission;
import java.security.SecurityPermission;

import nl.moj.model.Tester;
import nl.moj.security.DefaultSecurityDelegate;

public class BorSecurityDelegate extends DefaultSecurityDelegate implements Tester.SecurityDelegate {
	public void checkPermission(Permission perm, Object context) throws SecurityException {
		if (perm instanceof RuntimePermission) {
			if ("accessClassInPackage.sun.security.provider".equals(perm.getName())) {
				return;
			}
			if ("accessClassInPackage.sun.security.rsa".equals(perm.getName())) {
				return;
			}
			if ("accessClassInPackage.sun.security.jgss".equals(perm.getName())) {
				return;
			}
			if ("createClassLoader".equals(perm.getName())) {
				return;
			}
		}
		else
		if (perm instanceof SecurityPermission) {
			if (perm.getName().startsWith("getProperty.security.provider.")) {
				return;
			}
			if (perm.getName().startsWith("putProviderProperty.Sun")) {
				return;
			}
			if (perm.getName().startsWith("putProviderProperty.SUN")) {
				return;
			}
		}
		else
		if (perm instanceof ReflectPermission) {
			if ("suppressAccessChecks".equals(perm.getName())) {
				return;
			}
		}

		// Names that match no rule, even for the three checked types, fall through to here, as do
		// all other permission types.
		super.checkPermission(perm, context);
	}
}
