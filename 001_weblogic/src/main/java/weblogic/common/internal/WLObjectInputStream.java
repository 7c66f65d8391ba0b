package weblogic.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import weblogic.common.WLObjectInput;

/**
 * Object stream whose source can be changed, so that one instance serves many messages; objects
 * read pass through a Replacer, classes are looked for in the thread's context loader too.
 */
public class WLObjectInputStream extends ObjectInputStream implements WLObjectInput {
  private final Delegate delegate;
  private Replacer replacer;

  public WLObjectInputStream(InputStream in) throws IOException {
    this(new Delegate(in));
  }

  private WLObjectInputStream(Delegate d) throws IOException {
    super(d);
    this.delegate = d;
  }

  /**
   * Reads from another source, which begins with a stream header of its own.
   */
  public void setDelegate(InputStream in) throws IOException {
    delegate.in = in;
    readStreamHeader();
  }

  public void setReplacer(Replacer replacer) {
    this.replacer = replacer;
    enableResolveObject(replacer != null);
  }

  protected Object resolveObject(Object o) throws IOException {
    return replacer == null ? o : replacer.resolveObject(o);
  }

  protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
    try {
      return super.resolveClass(desc);
    } catch (ClassNotFoundException e) {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      if (cl == null) throw e;
      return Class.forName(desc.getName(), false, cl);
    }
  }

  public Object readObjectWL() throws IOException, ClassNotFoundException {
    return readObject();
  }

  public String readString() throws IOException {
    try {
      return (String) readObject();
    } catch (ClassNotFoundException e) {
      throw new IOException(e.toString());
    }
  }

  private static final class Delegate extends InputStream {
    InputStream in;

    Delegate(InputStream in) {
      this.in = in;
    }

    public int read() throws IOException {
      return in.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
      return in.read(b, off, len);
    }

    public int available() throws IOException {
      return in.available();
    }
  }
}
