package com.adventnet.snmp.mibs;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * a MIB module read from a file: its nodes (under the standard ones iso.org.dod.internet...)
 * and its types.
 */
public class MibModule {

  String name;
  String fileName;
  /** Labels to nodes, the standard ones included. */
  public Hashtable nodeList = new Hashtable();
  /** Type names to their syntax. */
  public Hashtable syntaxList = new Hashtable();
  /** When set, getToken hands on a comment as one token "-- text" instead of skipping it. */
  public boolean commentIsSignificant = false;
  private String pushed;

  public MibModule(String fileName) {
    this.fileName = fileName;
    MibNode iso = node("iso", 1, null);
    MibNode internet = node("internet", 1, node("dod", 6, node("org", 3, iso)));
    node("directory", 1, internet);
    node("mib-2", 1, node("mgmt", 2, internet));
    node("experimental", 3, internet);
    node("enterprises", 1, node("private", 4, internet));
    String[] names = { "INTEGER", "Integer32", "OCTET STRING", "DisplayString", "PhysAddress", "OBJECT IDENTIFIER",
        "IpAddress", "Counter", "Counter32", "Gauge", "Gauge32", "Unsigned32", "TimeTicks", "Counter64" };
    byte[] types = { 2, 2, 4, 4, 4, 6, 64, 65, 65, 66, 66, 66, 67, 70 };
    for (int i = 0; i < names.length; i++) syntaxList.put(names[i], new LeafSyntax(names[i], types[i]));
  }

  private MibNode node(String label, int subid, MibNode parent) {
    MibNode n = new MibNode();
    n.label = label;
    n.subid = subid;
    n.parent = parent;
    if (parent != null) parent.addChild(n);
    nodeList.put(label, n);
    return n;
  }

  public String getName() { return name; }
  public String getFileName() { return fileName; }

  public MibNode getMibNode(String label) {
    return label == null ? null : (MibNode) nodeList.get(label);
  }

  public MibNode getRootNode() {
    return getMibNode("iso");
  }

  public void errorToken(String msg, StreamTokenizer st) throws MibException {
    throw new MibException(msg + " (" + fileName + " line " + st.lineno() + ")");
  }

  /** The next token: a word, a quoted text (without its quotes) or a punctuation mark; null at the end. */
  public String getToken(StreamTokenizer st) throws IOException {
    if (pushed != null) {
      String t = pushed;
      pushed = null;
      return t;
    }
    while (true) {
      int t = st.nextToken();
      if (t == StreamTokenizer.TT_EOF) return null;
      if (t == StreamTokenizer.TT_EOL) continue;
      if (t == StreamTokenizer.TT_WORD && st.sval.startsWith("--")) {
        StringBuffer c = new StringBuffer("-- ").append(st.sval.substring(2));
        while ((t = st.nextToken()) != StreamTokenizer.TT_EOL && t != StreamTokenizer.TT_EOF) {
          if (c.length() > 3) c.append(' ');
          c.append(t == StreamTokenizer.TT_WORD ? st.sval : t == '"' ? "\"" + st.sval + "\"" : String.valueOf((char) t));
        }
        if (commentIsSignificant) return c.toString();
        continue;
      }
      if (t == StreamTokenizer.TT_WORD || t == '"') return st.sval;
      return String.valueOf((char) t);
    }
  }

  void pushBack(String tok) {
    pushed = tok;
  }

  /** The pieces of a syntax: its base name ("OCTET STRING", "SEQUENCE OF", ...) and a restriction "(...)" or "{...}" if one follows. */
  public Vector parseSyntax(StreamTokenizer st) throws MibException, IOException {
    Vector v = new Vector();
    String t = getToken(st);
    if (t == null) errorToken("SYNTAX: Unexpected end of data", st);
    if (t.equals("OCTET") || t.equals("OBJECT") || t.equals("SEQUENCE")) {
      String t2 = getToken(st);
      if (t2 == null) errorToken("SYNTAX: Unexpected end of data", st);
      t = t + " " + t2;
    }
    v.addElement(t);
    String n = getToken(st);
    if ("(".equals(n) || "{".equals(n)) v.addElement(readBalanced(n, st));
    else pushBack(n);
    return v;
  }

  private String readBalanced(String open, StreamTokenizer st) throws MibException, IOException {
    StringBuffer sb = new StringBuffer(open);
    int depth = 1;
    while (depth > 0) {
      String t = getToken(st);
      if (t == null) errorToken("Unexpected end of data in " + sb, st);
      if (t.equals("(") || t.equals("{")) depth++;
      else if (t.equals(")") || t.equals("}")) depth--;
      sb.append(t);
    }
    return sb.toString();
  }

  /** Reads the module: DEFINITIONS ::= BEGIN, imports, OBJECT IDENTIFIER and OBJECT-TYPE definitions, type assignments, END. */
  public void parse(Reader r) throws MibException, IOException {
    StreamTokenizer st = new StreamTokenizer(r);
    st.resetSyntax();
    st.wordChars('a', 'z');
    st.wordChars('A', 'Z');
    st.wordChars('0', '9');
    st.wordChars('-', '.');
    st.wordChars('_', '_');
    st.wordChars(':', ':');
    st.wordChars('=', '=');
    st.whitespaceChars(0, ' ');
    st.quoteChar('"');
    st.eolIsSignificant(true);
    name = getToken(st);
    if (name == null || !"DEFINITIONS".equals(getToken(st)) || !"::=".equals(getToken(st)) || !"BEGIN".equals(getToken(st)))
      errorToken("Module header 'NAME DEFINITIONS ::= BEGIN' expected", st);
    while (true) {
      String label = getToken(st);
      if (label == null) errorToken("END expected", st);
      if (label.equals("END")) break;
      if (label.equals("IMPORTS") || label.equals("EXPORTS")) {
        String t;
        while ((t = getToken(st)) != null && !t.equals(";")) ;
        continue;
      }
      String kind = getToken(st);
      if (kind == null) errorToken("Unexpected end of data after " + label, st);
      if (kind.equals("OBJECT-TYPE")) {
        parseObjectType(label, st);
      } else if (kind.equals("::=")) {
        parseTypeAssignment(label, st);
      } else {
        // OBJECT IDENTIFIER, MODULE-IDENTITY, OBJECT-IDENTITY and the like: the clauses up to ::= are passed over
        String t = kind;
        while (t != null && !t.equals("::=")) t = getToken(st);
        if (t == null) errorToken("::= expected for " + label, st);
        MibNode n = newNode();
        if (!kind.equals("OBJECT")) n.macroType = kind;
        new MibMacro(kind, null).updateChildlist(label, this, st, n);
      }
    }
  }

  protected MibNode newNode() {
    return new MibNode();
  }

  protected MibNode parseObjectType(String label, StreamTokenizer st) throws MibException, IOException {
    return new MibMacro("OBJECT-TYPE", null).parseObjectType(label, this, st);
  }

  /** "Row ::= SEQUENCE { a T, b T }" gives the row node its column names; "Name ::= syntax" a new type. */
  private void parseTypeAssignment(String label, StreamTokenizer st) throws MibException, IOException {
    String t = getToken(st);
    if ("SEQUENCE".equals(t)) {
      if (!"{".equals(getToken(st))) errorToken(label + ": '{' expected after SEQUENCE", st);
      Vector items = new Vector();
      int depth = 1;
      boolean expectName = true;
      while (depth > 0) {
        t = getToken(st);
        if (t == null) errorToken("Unexpected end of data in SEQUENCE " + label, st);
        if (t.equals("(") || t.equals("{")) depth++;
        else if (t.equals(")") || t.equals("}")) depth--;
        else if (t.equals(",") && depth == 1) expectName = true;
        else if (expectName && depth == 1) {
          items.addElement(t);
          expectName = false;
        }
      }
      for (java.util.Enumeration e = nodeList.elements(); e.hasMoreElements();) {
        MibNode n = (MibNode) e.nextElement();
        if (label.equals(n.rowName)) n.tableItems = items;
      }
      return;
    }
    pushBack(t);
    Vector v = parseSyntax(st);
    LeafSyntax base = (LeafSyntax) syntaxList.get(v.firstElement());
    if (base == null) errorToken(label + ": unknown syntax " + v.firstElement(), st);
    syntaxList.put(label, new LeafSyntax(label, base.getType()));
  }
}
