/*
 * Stand-in for the JDK 8 interface of the same name (the package java.security.acl is gone from
 * JDK 17); put on the boot class path at run time.
 */
package java.security.acl;

public interface Permission {
  boolean equals(Object another);

  String toString();
}
