/*
 * Stand-in for the JDK 8 class of the same name (the package java.security.acl is gone from
 * JDK 17); put on the boot class path at run time.
 */
package java.security.acl;

public class AclNotFoundException extends Exception {
  private static final long serialVersionUID = 1L;

  public AclNotFoundException() {
  }
}
