/*
 * Supplies the object returned in place of each object read during deserialization by
 * ResolvingObjectInputStream.
 */
package weblogic.interop;

public interface Resolver
{
  java.lang.Object resolveObject (java.lang.Object o) throws java.io.IOException;
}
