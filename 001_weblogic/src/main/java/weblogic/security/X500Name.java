package weblogic.security;

import java.security.Principal;

import javax.security.auth.x500.X500Principal;

/**
 * A distinguished name, as a certificate's holder or issuer.
 */
public class X500Name implements Principal {
  private final X500Principal name;

  public X500Name(X500Principal name) {
    this.name = name;
  }

  public X500Name(byte[] der) {
    this.name = new X500Principal(der);
  }

  public String getName() {
    return name.getName();
  }

  /**
   * The DER encoding of the name.
   */
  public byte[] getEncoded() {
    return name.getEncoded();
  }

  public boolean equals(Object o) {
    return (o instanceof X500Name) && name.equals(((X500Name)o).name);
  }

  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    return getName();
  }
}
