package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an OBJECT IDENTIFIER value.
 */
public class SnmpOID extends SnmpVar {

  private final int[] subids;

  public SnmpOID(int[] subids) {
    this.subids = subids.clone();
  }

  /** Parses the dotted form, with or without a leading dot, e.g. ".1.3.6". */
  public SnmpOID(String dotted) {
    java.util.StringTokenizer st = new java.util.StringTokenizer(dotted, ".");
    subids = new int[st.countTokens()];
    for (int i = 0; i < subids.length; i++) subids[i] = Integer.parseInt(st.nextToken().trim());
  }

  /** The sub-identifiers (an int[]). */
  public Object toValue() {
    return toIntArray();
  }

  public int[] toIntArray() {
    return subids.clone();
  }

  public Object getVarObject() {
    return toString();
  }

  public String toString() {
    return com.adventnet.utils.agent.utils_2.intArrayToString(subids);
  }
}
