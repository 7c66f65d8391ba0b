package weblogic.rjvm;

import java.io.IOException;
import java.io.ObjectStreamClass;

import weblogic.utils.BubblingAbbrever;
import weblogic.utils.collections.Stack;
import weblogic.utils.io.ChunkedDataInputStream;

/**
 * Incoming message abbreviation manager.
 *
 */
final class InboundMsgAbbrev {

  private static final boolean DEBUG = false;

  private final MsgAbbrevInputStream stream;

  private final Stack classes; // of ClassTableEntry
  private final Stack strings;

  InboundMsgAbbrev(MsgAbbrevInputStream stream) {
    this.stream = stream;
    this.classes = new Stack();
    this.strings = new Stack();
  }

  /**
   * @return the next class descriptor, after first resolving it against the
   *         stream's codebase
   */
  ObjectStreamClass getDescriptor() throws IOException, ClassNotFoundException {
    return ((ClassTableEntry)classes.pop()).getDescriptor(stream.getCodebase());
  }

  String getString() {
    return (String)strings.pop();
  }

  /**
   * Read the message abbrevs.
   */
  void read(final ChunkedDataInputStream in,
	    final BubblingAbbrever ba,
	    final ClassTable ct) throws IOException, ClassNotFoundException {
    readClasses(in, ct);
    readStrings(in, ba);
  }

  /**
   * Read the message class abbrevs.
   */
  void readClasses(final ChunkedDataInputStream in,
		   final ClassTable ct) throws IOException {
    // how many classes in this message?
    final int num_classes = in.readLength();
    // foreach class...
    for (int i=0; i<num_classes; ++i) {
    // read the class abbrev
    int id = in.readLength();
    ClassTableEntry cte;
    if (id == ClassTable.NOTFOUND) {
      // we don't have it yet... read it from the stream
      String className = in.readUTF();
      long serialVersionUID = in.readLong();
      String codebase = in.readUTF();
      cte = new ClassTableEntry(className, serialVersionUID, codebase);
      // save it in the table
      ct.add(cte);
    } else {
      // we already have it... get it from the class table
      cte = ct.lookup(id);
    }
    // push it onto the list of classes to be unmarshalled...
    classes.push(cte);
    }
  }

  /**
   * Read the message string abbrevs.
   */
  void readStrings(final ChunkedDataInputStream in,
		   final BubblingAbbrever ta) throws IOException {
    // how many strings in this message?
    final int num_strings = in.readLength();
    // foreach string...
    for (int i=0; i<num_strings; ++i) {
    String str;
    int len = in.readLength();
    if (len > ta.getCapacity()) {
      // this is a new ascii string
      str = in.readASCII();
      // add it to the table
      ta.getAbbrev(str);
    } else {
      // this is an old string
      str = (String)ta.getValue(len);
    }
    // push it onto the list of strings to be unmarshalled...
    strings.push(str);
    }
  }

  /**
   * Reset the abbrevs.
   */
  void reset() {
    classes.clear();
    strings.clear();
  }

  public String toString() {
    return super.toString() + " - classes: '" + classes + "', strings: '" + strings + "'";
  }

  /**
   * Write the message abbrevs.
   */
  void writeTo(MsgAbbrevOutputStream out) throws IOException {
    try {
    // 1. classes...
    final int num_classes = classes.size();
    for (int i=0; i<num_classes; ++i) {
    // foreach class... 
    // write the class abbrev
    out.writeClassDescriptor(getDescriptor());
    }
    // 2. strings...
    final int num_strings = strings.size();
    for (int i=0; i<num_strings; ++i) {
    // foreach string... 
    String str = getString();
    out.writeAbbrevString(str);
    }
    } catch (ClassNotFoundException cnfe) {
    throw new weblogic.utils.AssertionError("Exception creating response stream", cnfe);
    }
  }
}
