package weblogic.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import weblogic.common.WLObjectInput;

/**
 * Object stream whose source can be changed, so that one instance serves many messages. Each
 * source is read as an object stream of its own; objects read pass through a Replacer, and
 * classes are looked for in the thread's context class loader too.
 */
public class WLObjectInputStream extends ObjectInputStream implements WLObjectInput {
  private ObjectInputStream in;
  private Replacer replacer;

  public WLObjectInputStream(InputStream source) throws IOException {
    super();
    setDelegate(source);
  }

  /**
   * Reads from now on from another source, as a new object stream.
   */
  public void setDelegate(InputStream source) throws IOException {
    in = new ObjectInputStream(source) {
      {
        enableResolveObject(true);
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
    };
  }

  public void setReplacer(Replacer replacer) {
    this.replacer = replacer;
  }

  protected Object readObjectOverride() throws IOException, ClassNotFoundException { return in.readObject(); }
  public Object readUnshared() throws IOException, ClassNotFoundException { return in.readUnshared(); }
  public int read() throws IOException { return in.read(); }
  public int read(byte[] b, int off, int len) throws IOException { return in.read(b, off, len); }
  public int available() throws IOException { return in.available(); }
  public void close() throws IOException { in.close(); }
  public void readFully(byte[] b) throws IOException { in.readFully(b); }
  public void readFully(byte[] b, int off, int len) throws IOException { in.readFully(b, off, len); }
  public int skipBytes(int n) throws IOException { return in.skipBytes(n); }
  public boolean readBoolean() throws IOException { return in.readBoolean(); }
  public byte readByte() throws IOException { return in.readByte(); }
  public int readUnsignedByte() throws IOException { return in.readUnsignedByte(); }
  public short readShort() throws IOException { return in.readShort(); }
  public int readUnsignedShort() throws IOException { return in.readUnsignedShort(); }
  public char readChar() throws IOException { return in.readChar(); }
  public int readInt() throws IOException { return in.readInt(); }
  public long readLong() throws IOException { return in.readLong(); }
  public float readFloat() throws IOException { return in.readFloat(); }
  public double readDouble() throws IOException { return in.readDouble(); }
  public String readLine() throws IOException { return in.readLine(); }
  public String readUTF() throws IOException { return in.readUTF(); }

  public Object readObjectWL() throws IOException, ClassNotFoundException {
    return in.readObject();
  }

  public String readString() throws IOException {
    try {
      return (String) in.readObject();
    } catch (ClassNotFoundException e) {
      throw new IOException(e.toString());
    }
  }
}
