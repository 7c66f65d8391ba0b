/*
 * Security configuration MBean holding the salt, which the admin server fetches lazily from Salt
 * and clones carry along.
 */
package weblogic.management.mbeans.custom;

import weblogic.management.configuration.ConfigurationError;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.security.Salt;

public class Security extends ConfigurationMBeanImpl {
	private byte[] salt = null;

	public Security(String name) {
		super(name);
	}

	public Object clone() {
		// getSalt fills in the salt first if needed, so the clone shares the same array.
		Security _clone = (Security) super.clone();
		_clone.salt = getSalt();
		return _clone;
	}

	/**
	 * On the admin server a missing salt is fetched and stored, and a null or empty result is
	 * rejected. Elsewhere, or on any failure, the error is printed and null is returned.
	 */
	public byte[] getSalt() {
		if (salt == null) {
			try {
                    if (!isAdmin()) {
                        throw new ConfigurationError("Salt null in config");
                    }
            		byte[] _salt = Salt.getSalt();
            		if (_salt == null || _salt.length < 1) {
                		throw new ConfigurationError("salt: " + _salt);
            		} else {
                		setSalt(_salt);
            		}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }

		return salt;
	}

	public void setSalt(byte[] s) {
		this.salt = s;
	}
}
