package weblogic.iiop;

import org.omg.CORBA.ORB;

import com.sun.corba.se.internal.core.IOR;

/**
 * An object reference read from a connection that may be secure, and that can give the same
 * reference for secure use.
 */
public class SecurableIOR extends IOR {
  private final boolean secure;

  public SecurableIOR(ORB orb, boolean secure) {
    super(orb);
    this.secure = secure;
  }

  public boolean isSecure() {
    return secure;
  }

  public SecurableIOR getSecureIOR() {
    if (secure) return this;
    SecurableIOR s = new SecurableIOR(orb, true);
    s.typeId = typeId;
    s.tags.addAll(tags);
    s.profiles.addAll(profiles);
    return s;
  }
}
