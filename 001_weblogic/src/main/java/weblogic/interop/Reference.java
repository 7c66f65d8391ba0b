/*
 * Implemented by serialized objects that, once received, resolve into a local object using the
 * supplied StubLoader.
 */
package weblogic.interop;

public interface Reference
{
  Object readResolve (StubLoader l) throws java.io.ObjectStreamException;
}
