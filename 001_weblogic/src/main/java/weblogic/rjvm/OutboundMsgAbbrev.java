package weblogic.rjvm;

import java.io.IOException;
import java.io.ObjectStreamClass;

import weblogic.utils.BubblingAbbrever;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.collections.Stack;
import weblogic.utils.io.ChunkedDataOutputStream;

/**
 * Collects the class descriptors and strings of an outgoing message and
 * writes them out in abbreviated form.
 *
 * <pre>
 *      length n                  //for classes, then again for strings
 *      repeat n:
 *              length id         //class table id or string abbrev
 *              data if needed    //class entry or string not yet known
 *
 * </pre>
 *
 * Once the message has been written, the object should be reset.
 *
 */
final class OutboundMsgAbbrev {
  /**
   * Compile-time constant; while false, any debug-only code guarded by it is left out.
   */
  private static final boolean DEBUG = false;

  private final Stack classes = new Stack();
  private final Stack strings = new Stack();

  // COLLECTING THE ABBREV INFORMATION
  // ========================================================================

  void addDescriptor(ObjectStreamClass osc) {
    // Only a GenericClassLoader supplies an annotation; any other loader, including the bootstrap
    // loader's null, sends an empty annotation.
    ClassLoader cl = osc.forClass().getClassLoader();
    String annotation = null;
    if (cl != null && cl instanceof GenericClassLoader) {
      annotation = ((GenericClassLoader) cl).getAnnotation();
    }
    // An empty string rather than null, because writeClasses passes the annotation to writeUTF.
    if (annotation == null) {
      annotation = "";
    }

    ClassTableEntry ct = new ClassTableEntry(osc.getName(), osc
        .getSerialVersionUID(), annotation);
    classes.push(ct);
  }

  void addString(String str) {
    strings.push(str);
  }

  void reset() {
    classes.clear();
    strings.clear();
  }

  /**
   * Describes the collected classes and strings.
   */
  public String toString() {
    return super.toString() + " - classes: '" + classes + "', strings: '"
        + strings + "'";
  }

  // SERIALIZING THE DATA
  // ========================================================================

  // serialize the data contained in this list.
  void write(ChunkedDataOutputStream cdos, BubblingAbbrever a, ClassTable ct)
      throws IOException {
    writeClasses(cdos, ct);
    writeStrings(cdos, a);
  }

  /**
   * Each entry writes its table id; -1 means the peer does not know the class yet, so name, UID
   * and annotation follow and the entry is added to the table, letting later messages send just
   * the id.
   */
  void writeClasses(ChunkedDataOutputStream cdos, ClassTable ct)
      throws IOException {
    int max = classes.size();
    cdos.writeLength(max);
    for (int i = 0; i < max; i++) {
      ClassTableEntry c = (ClassTableEntry) classes.pop();
      // The lookup comes before add, so a class is sent in full only the first time.
      int id = ct.lookup(c);
      cdos.writeLength(id);
      if (id == ClassTable.NOTFOUND) {
        cdos.writeUTF(c.classname);
        cdos.writeLong(c.UID);
        cdos.writeUTF(c.annotation);
        ct.add(c);
      }
    }
  }

  void writeStrings(ChunkedDataOutputStream cdos, BubblingAbbrever a) {
    int max = strings.size();
    cdos.writeLength(max);
    for (int i = 0; i < max; i++) {
      String s = ((String) strings.pop());
      int id = a.getAbbrev(s);
      cdos.writeLength(id);
      // Text follows only when the returned id is above the abbrever's capacity; ids within
      // capacity stand for strings already sent.
      if (id > a.getCapacity()) {
        cdos.writeASCII(s);
      }
    }
  }
}
