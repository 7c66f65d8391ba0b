package com.adventnet.utils.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * helpers of the agent on object identifiers, and its trace output.
 */
public class utils_2 {

  /** 0 is silent; 3 prints every trace and stack. Set by the system property snmp.debugLevel. */
  public static int debugLevel = Integer.getInteger("snmp.debugLevel", 0).intValue();

  public static boolean getDebug() {
    return debugLevel > 0;
  }

  public static void messageTrace(String msg) {
    if (debugLevel >= 3) System.err.println(msg);
  }

  public static void debugPrintLow(String msg) {
    if (debugLevel >= 1) System.err.println(msg);
  }

  public static void debugPrintMedium(String msg) {
    if (debugLevel >= 2) System.err.println(msg);
  }

  /** A pause for a debugger to attach: nothing to wait for here. */
  public static void wait_in() {
  }

  /** Sub-identifiers as the dotted form of an object identifier, e.g. {1,3,6} gives ".1.3.6"; null gives null. */
  public static String intArrayToString(int[] oid) {
    if (oid == null) return null;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < oid.length; i++) sb.append('.').append(oid[i]);
    return sb.toString();
  }

  public static String arrayToString(int[] oid) {
    return intArrayToString(oid);
  }

  public static boolean OIDequals(int[] a, int[] b) {
    return java.util.Arrays.equals(a, b);
  }

  /** The part of a after its prefix b, e.g. {1,3,6,1,0} less {1,3,6} gives {1,0}; empty when b is not shorter. */
  public static int[] diffOfIntArrays(int[] a, int[] b) {
    if (b.length >= a.length) return new int[0];
    int[] r = new int[a.length - b.length];
    System.arraycopy(a, b.length, r, 0, r.length);
    return r;
  }

  public static int[] addIntArrays(int[] a, int[] b) {
    int[] r = new int[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  /** A number or dotted numbers (an integer or an IpAddress) as sub-identifiers. */
  public static int[] stringToIntArray(String s) {
    java.util.StringTokenizer st = new java.util.StringTokenizer(s.trim(), ".");
    int[] r = new int[st.countTokens()];
    for (int i = 0; i < r.length; i++) r[i] = Integer.parseInt(st.nextToken().trim());
    return r;
  }

  /** The characters of a string as sub-identifiers. */
  public static int[] stringToIntegerArray(String s) {
    int[] r = new int[s.length()];
    for (int i = 0; i < r.length; i++) r[i] = s.charAt(i);
    return r;
  }
}
