package weblogic.common.internal;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import weblogic.common.WLObjectOutput;

/**
 * Object stream whose target can be changed, so that one instance serves many messages, and
 * whose objects pass through a Replacer.
 */
public class WLObjectOutputStream extends ObjectOutputStream implements WLObjectOutput {
  private final Delegate delegate;
  private Replacer replacer;

  public WLObjectOutputStream(OutputStream out) throws IOException {
    this(new Delegate(out));
  }

  private WLObjectOutputStream(Delegate d) throws IOException {
    super(d);
    this.delegate = d;
  }

  /**
   * Directs the stream to another target, which gets a stream header of its own.
   */
  public void setDelegate(OutputStream out) throws IOException {
    flush();
    delegate.out = out;
    writeStreamHeader();
  }

  public void setReplacer(Replacer replacer) {
    this.replacer = replacer;
    enableReplaceObject(replacer != null);
  }

  protected Object replaceObject(Object o) throws IOException {
    return replacer == null ? o : replacer.replaceObject(o);
  }

  public void writeObjectWL(Object o) throws IOException {
    writeObject(o);
  }

  public void writeString(String s) throws IOException {
    writeObject(s);
  }

  private static final class Delegate extends OutputStream {
    OutputStream out;

    Delegate(OutputStream out) {
      this.out = out;
    }

    public void write(int b) throws IOException {
      out.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
      out.write(b, off, len);
    }

    public void flush() throws IOException {
      out.flush();
    }
  }
}
