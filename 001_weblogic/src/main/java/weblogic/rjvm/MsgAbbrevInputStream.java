package weblogic.rjvm;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * The body of a message from a peer, read with the class descriptors and strings of the
 * message's abbreviations (see InboundMsgAbbrev), in the order the sender wrote them.
 */
final class MsgAbbrevInputStream extends ObjectInputStream implements weblogic.common.WLObjectInput {
  /**
   * The packages of the Java platform whose classes calls carry: values, collections, proxies and
   * the naming and management types. A peer may name those, any exception, and any class of the
   * server's or its applications' class path; any other class of the platform is refused.
   */
  private static final java.util.List PLATFORM_PACKAGES = java.util.Arrays.asList(new String[] {
    "java.lang", "java.lang.reflect", "java.util", "java.util.concurrent", "java.util.concurrent.atomic",
    "java.util.regex", "java.math", "java.io", "java.net", "java.sql", "java.text", "java.time", "java.rmi",
    "javax.management", "javax.naming", "javax.naming.directory" });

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
    Class c = desc.forClass() != null ? desc.forClass() : super.resolveClass(desc);
    Class e = c;
    while (e.isArray()) e = e.getComponentType();
    ClassLoader l = e.getClassLoader();
    String name = e.getName();
    if (e.isPrimitive() || Throwable.class.isAssignableFrom(e)
        || (l != null && l != ClassLoader.getSystemClassLoader().getParent())
        || PLATFORM_PACKAGES.contains(name.substring(0, Math.max(name.lastIndexOf('.'), 0)))) {
      return c;
    }
    throw new InvalidClassException(desc.getName(), "not admitted from a peer");
  }

  String readAbbrevString() {
    return abbrev.getString();
  }
}
