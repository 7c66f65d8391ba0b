/*
 * An object input stream that passes every object read through a Resolver. readStreamHeader is
 * empty to match ReplacingObjectOutputStream, which writes no header; paired with a standard
 * ObjectOutputStream, the header bytes would be read as content.
 */
package weblogic.interop;

/**
 * A class for resolving objects during deserialization.
 */
public class ResolvingObjectInputStream extends java.io.ObjectInputStream
{
  private Resolver resolver;

  public ResolvingObjectInputStream (Resolver resolver, java.io.InputStream in) throws java.io.IOException
  {
    super (in);
    this.resolver = resolver;
    enableResolveObject (true);
  }

  protected void readStreamHeader ()
  {
  }

  protected java.lang.Object resolveObject (java.lang.Object in) throws java.io.IOException
  {
    return resolver.resolveObject (in);
  }
}
