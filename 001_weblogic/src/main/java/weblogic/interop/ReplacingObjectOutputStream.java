/*
 * An object output stream that passes every object through a Replacer before writing it.
 * writeStreamHeader is empty, so no stream magic or version is written. The matching
 * ResolvingObjectInputStream skips reading that header, so the two must be used as a pair.
 */
package weblogic.interop;

/**
 * A class for replacing objects during serialization.
 */
public class ReplacingObjectOutputStream extends java.io.ObjectOutputStream
{
  private Replacer replacer;

  public ReplacingObjectOutputStream (Replacer replacer, java.io.OutputStream out) throws java.io.IOException
  {
    super (out);
    this.replacer = replacer;
    enableReplaceObject (true);
  }

  protected Object replaceObject (Object o) throws java.io.IOException
  {
    return replacer.replaceObject (o);
  }

  protected void writeStreamHeader ()
  {
  }
}
