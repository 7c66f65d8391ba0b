package com.adventnet.snmp.mibs;

import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * a node of a MIB tree with the clauses of its macro.
 */
public class MibNode {

  public static final int NOT_ACCESSIBLE = 0;
  public static final int READ_ONLY = 43690;
  public static final int WRITE_ONLY = 43691;
  public static final int READ_WRITE = 43706;
  public static final int READ_CREATE = 43708;
  public static final int ACCESSIBLE_FOR_NOTIFY = 43709;

  public String moduleName;
  public String label;
  public int subid;
  public MibNode parent;
  public Vector childList = new Vector();
  public LeafSyntax syntax;
  /** -999 until an ACCESS clause is read. */
  public int access = -999;
  public String status;
  public String description;
  public String reference;
  public Vector indexNames;
  public String defval;
  public String tableSequence;
  public String rowName;
  public Vector tableItems;
  public String units;
  public String macroType;
  public String lastupdated;
  public String organization;
  public String contactinfo;
  public String revision;
  public String revdescription;
  public Vector moduleCompliance;
  public String objectNames;
  public String notificationsNames;
  public String productrelease;

  public String getLabel() { return label; }
  public int getSubid() { return subid; }
  public MibNode getParent() { return parent; }
  public Vector getChildList() { return childList; }
  public LeafSyntax getSyntax() { return syntax; }
  public int getAccess() { return access; }
  public String getStatus() { return status; }
  public String getDescription() { return description; }
  public Vector getIndexNames() { return indexNames; }
  public String getDefval() { return defval; }
  public String getTableSequence() { return tableSequence; }
  public String getUnits() { return units; }
  public String getModuleName() { return moduleName; }

  /** The sub-identifiers from the root down to this node. */
  public int[] getOID() {
    int n = 0;
    for (MibNode m = this; m != null; m = m.parent) n++;
    int[] r = new int[n];
    for (MibNode m = this; m != null; m = m.parent) r[--n] = m.subid;
    return r;
  }

  public boolean isTable() {
    return tableSequence != null;
  }

  public boolean isTableEntry() {
    return parent != null && parent.isTable();
  }

  public boolean isTableColumn() {
    return syntax != null && parent != null && parent.isTableEntry();
  }

  public boolean isScalar() {
    return syntax != null && !isTableColumn();
  }

  /** Links a child in, keeping the children in the order of their sub-identifiers. */
  public void addChild(MibNode child) {
    int i = 0;
    while (i < childList.size() && ((MibNode) childList.elementAt(i)).subid < child.subid) i++;
    childList.insertElementAt(child, i);
  }

  /** The first leaf (a node with a syntax) after this node and its subtree in tree order, or null. */
  public MibNode getNextLeafNode() {
    MibNode n = this;
    while (n.parent != null) {
      Vector sib = n.parent.childList;
      for (int i = sib.indexOf(n) + 1; i < sib.size(); i++) {
        MibNode leaf = firstLeaf((MibNode) sib.elementAt(i));
        if (leaf != null) return leaf;
      }
      n = n.parent;
    }
    return null;
  }

  private static MibNode firstLeaf(MibNode n) {
    if (n.syntax != null) return n;
    for (int i = 0; i < n.childList.size(); i++) {
      MibNode leaf = firstLeaf((MibNode) n.childList.elementAt(i));
      if (leaf != null) return leaf;
    }
    return null;
  }

  /** The index nodes of this column's (or this entry's) table, looked up by name; null when there are none. */
  public Vector getIndexes(AgentMibOperations ops) {
    MibNode entry = isTableEntry() ? this : parent;
    if (entry == null || entry.indexNames == null) return null;
    Vector r = new Vector();
    for (int i = 0; i < entry.indexNames.size(); i++) {
      MibNode n = ops.getMibNode(String.valueOf(entry.indexNames.elementAt(i)).trim());
      if (n != null) r.addElement(n);
    }
    return r;
  }

  /** The default value in the Java form of its syntax: an Integer for integer types, else the text without quotes. */
  public Object decodeDefval() throws MibException {
    if (defval == null) return null;
    String v = defval.trim();
    if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) v = v.substring(1, v.length() - 1);
    if (syntax != null && syntax.getType() == 2) {
      try {
        return Integer.valueOf(v);
      } catch (NumberFormatException e) {
        throw new MibException("Bad DEFVAL " + defval + " for " + label);
      }
    }
    return v;
  }

  public String printAccess() {
    return MibMacro.accessName(access);
  }

  /** The node described as tagged lines. */
  public String toTagString() {
    StringBuffer sb = new StringBuffer();
    sb.append("<NAME>").append(label).append("</NAME>");
    sb.append("\n<OID>").append(com.adventnet.utils.agent.utils_2.intArrayToString(getOID())).append("</OID>");
    if (syntax != null) sb.append("\n<SYNTAX>").append(syntax.name).append("</SYNTAX>");
    if (access != -999) sb.append("\n<ACCESS>").append(printAccess()).append("</ACCESS>");
    if (status != null) sb.append("\n<STATUS>").append(status).append("</STATUS>");
    if (description != null) sb.append("\n<DESCRIPTION>").append(description).append("</DESCRIPTION>");
    return sb.toString();
  }

  public String toString() {
    return label;
  }
}
