package weblogic.rjvm;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * The body of a message from a peer, read with the class descriptors and strings of the
 * message's abbreviations (see InboundMsgAbbrev), in the order the sender wrote them.
 */
final class MsgAbbrevInputStream extends ObjectInputStream implements weblogic.common.WLObjectInput {
  private final InboundMsgAbbrev abbrev;
  private final String codebase;

  MsgAbbrevInputStream(InputStream body, String codebase) throws IOException {
    super(body);
    this.codebase = codebase;
    this.abbrev = new InboundMsgAbbrev(this);
    enableResolveObject(true);
  }

  /**
   * Stubs of objects exported by this JVM call them directly.
   */
  protected Object resolveObject(Object o) throws IOException {
    return LocalRJVM.getLocalRJVM().getReplacer().resolveObject(o);
  }

  /**
   * No stream header: the abbreviations are read from the message first, then the body.
   */
  protected void readStreamHeader() {
  }

  public Object readObjectWL() throws IOException, ClassNotFoundException { return readObject(); }

  public String readString() throws IOException {
    try {
      return (String) readObject();
    } catch (ClassNotFoundException e) {
      throw new IOException(e.toString());
    }
  }

  InboundMsgAbbrev getAbbrev() {
    return abbrev;
  }

  /**
   * The application the classes of this message belong to; null for the server's own.
   */
  String getCodebase() {
    return codebase;
  }

  protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
    return abbrev.getDescriptor();
  }

  protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
    return desc.forClass() != null ? desc.forClass() : super.resolveClass(desc);
  }

  String readAbbrevString() {
    return abbrev.getString();
  }
}
