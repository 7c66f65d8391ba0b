package com.adventnet.utils.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): helpers of the agent on object identifiers.
 */
public class utils_2 {

  /** Sub-identifiers as the dotted form of an object identifier, e.g. {1,3,6} gives ".1.3.6"; null gives null. */
  public static String intArrayToString(int[] oid) {
    if (oid == null) return null;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < oid.length; i++) sb.append('.').append(oid[i]);
    return sb.toString();
  }
}
