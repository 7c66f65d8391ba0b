package com.adventnet.snmp.mibs;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * a macro of a MIB (OBJECT-TYPE and the like) and the parsing of its clauses.
 */
public class MibMacro {

  protected String label;
  protected Vector tokens;

  public MibMacro(String label, Vector tok) {
    this.label = label;
    this.tokens = tok;
  }

  /** The base macro reads no OBJECT-TYPE of its own: a module for agents hands it to its own macro. */
  public MibNode parseObjectType(String label, MibModule module, StreamTokenizer st) throws MibException, IOException {
    module.errorToken("OBJECT-TYPE " + label + " needs an agent module", st);
    return null;
  }

  /** The access code of an ACCESS or MAX-ACCESS value, -1 when it is none. */
  public static int parseACCESS(String s) {
    if (s.equals("read-only")) return MibNode.READ_ONLY;
    if (s.equals("read-write")) return MibNode.READ_WRITE;
    if (s.equals("read-create")) return MibNode.READ_CREATE;
    if (s.equals("write-only")) return MibNode.WRITE_ONLY;
    if (s.equals("not-accessible")) return MibNode.NOT_ACCESSIBLE;
    if (s.equals("accessible-for-notify")) return MibNode.ACCESSIBLE_FOR_NOTIFY;
    return -1;
  }

  static String accessName(int access) {
    switch (access) {
      case MibNode.READ_ONLY: return "read-only";
      case MibNode.READ_WRITE: return "read-write";
      case MibNode.READ_CREATE: return "read-create";
      case MibNode.WRITE_ONLY: return "write-only";
      case MibNode.NOT_ACCESSIBLE: return "not-accessible";
      case MibNode.ACCESSIBLE_FOR_NOTIFY: return "accessible-for-notify";
    }
    return "";
  }

  /** The names of "{ a, b }" after INDEX or AUGMENTS (an IMPLIED mark is left out). */
  public Vector parseINDEX(MibModule m, StreamTokenizer st) throws MibException, IOException {
    Vector names = new Vector();
    String tok = m.getToken(st);
    if (!"{".equals(tok)) m.errorToken("INDEX: '{' expected", st);
    while (true) {
      tok = m.getToken(st);
      if (tok == null) m.errorToken("INDEX: Unexpected end of data", st);
      if (tok.equals("}")) break;
      if (tok.equals(",") || tok.equals("IMPLIED")) continue;
      names.addElement(tok);
    }
    return names;
  }

  /** The tokens of a DEFVAL, braces included, e.g. "{", "5", "}". */
  public void parseDEFVAL(MibModule m, StreamTokenizer st, Vector values) throws MibException, IOException {
    int depth = 0;
    do {
      String tok = m.getToken(st);
      if (tok == null) m.errorToken("DEFVAL: Unexpected end of data", st);
      if (tok.equals("{")) depth++;
      else if (tok.equals("}")) depth--;
      values.addElement(tok);
    } while (depth > 0);
  }

  /** Reads "{ parent subid }" after "::=" and links the node under its parent in the module. */
  public void updateChildlist(String label, MibModule m, StreamTokenizer st, MibNode node) throws MibException, IOException {
    String tok = m.getToken(st);
    if (!"{".equals(tok)) m.errorToken(label + ": '{' expected after ::=", st);
    String parentLabel = m.getToken(st);
    String sub = m.getToken(st);
    if (!"}".equals(m.getToken(st))) m.errorToken(label + ": '}' expected", st);
    MibNode parent = m.getMibNode(parentLabel);
    if (parent == null) m.errorToken(label + ": unknown parent " + parentLabel, st);
    try {
      node.subid = Integer.parseInt(sub);
    } catch (NumberFormatException e) {
      m.errorToken(label + ": bad sub-identifier " + sub, st);
    }
    node.label = label;
    node.parent = parent;
    node.moduleName = m.getName();
    parent.addChild(node);
    m.nodeList.put(label, node);
  }
}
