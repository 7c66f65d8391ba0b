package weblogic.rjvm;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;

/**
 * The body of a message to a peer: an object stream whose class descriptors and abbreviated
 * strings are not written in the body but collected in the message's abbreviations, which go
 * before the body (see OutboundMsgAbbrev).
 */
final class MsgAbbrevOutputStream extends ObjectOutputStream implements weblogic.common.WLObjectOutput {
  private final OutboundMsgAbbrev abbrev;

  MsgAbbrevOutputStream(OutputStream body, OutboundMsgAbbrev abbrev) throws IOException {
    super(body);
    this.abbrev = abbrev;
    enableReplaceObject(true);
  }

  /**
   * Exported objects travel as their stubs.
   */
  protected Object replaceObject(Object o) throws IOException {
    return LocalRJVM.getLocalRJVM().getReplacer().replaceObject(o);
  }

  /**
   * The body has no stream header: it follows the abbreviations, which the receiver reads first.
   */
  protected void writeStreamHeader() {
  }

  protected void writeClassDescriptor(ObjectStreamClass desc) {
    abbrev.addDescriptor(desc);
  }

  public void writeObjectWL(Object o) throws IOException { writeObject(o); }
  public void writeString(String s) throws IOException { writeObject(s); }

  void writeAbbrevString(String s) {
    abbrev.addString(s);
  }
}
