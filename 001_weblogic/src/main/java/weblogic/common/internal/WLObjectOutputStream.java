package weblogic.common.internal;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import weblogic.common.WLObjectOutput;

/**
 * Object stream whose target can be changed, so that one instance serves many messages. Each
 * target gets an object stream of its own (with its own header and handles); objects written
 * pass through a Replacer.
 */
public class WLObjectOutputStream extends ObjectOutputStream implements WLObjectOutput {
  private ObjectOutputStream out;
  private Replacer replacer;

  public WLObjectOutputStream(OutputStream target) throws IOException {
    super();
    setDelegate(target);
  }

  /**
   * Writes from now on to another target, as a new object stream.
   */
  public void setDelegate(OutputStream target) throws IOException {
    if (out != null) out.flush();
    out = new ObjectOutputStream(target) {
      {
        enableReplaceObject(true);
      }

      protected Object replaceObject(Object o) throws IOException {
        return replacer == null ? o : replacer.replaceObject(o);
      }
    };
  }

  public void setReplacer(Replacer replacer) {
    this.replacer = replacer;
  }

  protected void writeObjectOverride(Object o) throws IOException { out.writeObject(o); }
  public void writeUnshared(Object o) throws IOException { out.writeUnshared(o); }
  public void reset() throws IOException { out.reset(); }
  public void flush() throws IOException { out.flush(); }
  public void close() throws IOException { out.close(); }
  public void write(int b) throws IOException { out.write(b); }
  public void write(byte[] b) throws IOException { out.write(b); }
  public void write(byte[] b, int off, int len) throws IOException { out.write(b, off, len); }
  public void writeBoolean(boolean v) throws IOException { out.writeBoolean(v); }
  public void writeByte(int v) throws IOException { out.writeByte(v); }
  public void writeShort(int v) throws IOException { out.writeShort(v); }
  public void writeChar(int v) throws IOException { out.writeChar(v); }
  public void writeInt(int v) throws IOException { out.writeInt(v); }
  public void writeLong(long v) throws IOException { out.writeLong(v); }
  public void writeFloat(float v) throws IOException { out.writeFloat(v); }
  public void writeDouble(double v) throws IOException { out.writeDouble(v); }
  public void writeBytes(String s) throws IOException { out.writeBytes(s); }
  public void writeChars(String s) throws IOException { out.writeChars(s); }
  public void writeUTF(String s) throws IOException { out.writeUTF(s); }

  public void writeObjectWL(Object o) throws IOException {
    out.writeObject(o);
  }

  public void writeString(String s) throws IOException {
    out.writeObject(s);
  }
}
