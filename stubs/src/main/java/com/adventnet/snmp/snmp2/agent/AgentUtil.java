package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * helpers of request handlers: the SNMP errors, instance parts of object
 * identifiers and the decoding of table indexes.
 */
public class AgentUtil {

  /** Error status of SNMPv1 noSuchName; v2 answers noSuchInstance with the exception value 129. */
  static final int NO_SUCH_NAME = 2;
  static final int NO_ACCESS = 6;
  static final int READ_ONLY = 4;

  public static void throwNoSuchInstance(int version) throws AgentSnmpException {
    throw new AgentSnmpException("noSuchInstance", version == 0 ? NO_SUCH_NAME : 129);
  }

  public static void throwNoNextObject() throws AgentSnmpException {
    throw new AgentSnmpException("endOfMibView", 130);
  }

  public static void throwNoAccess(int version) throws AgentSnmpException {
    throw new AgentSnmpException("noAccess", version == 0 ? READ_ONLY : NO_ACCESS);
  }

  /** The sub-identifiers of oid from position start on (the node's sub-identifier and its instance). */
  public static int[] getInstance(int[] oid, int start) {
    if (start >= oid.length) return new int[0];
    int[] r = new int[oid.length - start];
    System.arraycopy(oid, start, r, 0, r.length);
    return r;
  }

  /** The column's object identifier followed by the instance. */
  public static SnmpOID getColumnarOid(int[] column, int[] instance) {
    int[] r = new int[column.length + instance.length];
    System.arraycopy(column, 0, r, 0, column.length);
    System.arraycopy(instance, 0, r, column.length, instance.length);
    return new SnmpOID(r);
  }

  /** The column's object identifier followed by a string instance: its length, then its characters. */
  public static SnmpOID getColumnarOid(int[] column, int len, int[] chars) {
    int[] inst = new int[chars.length + 1];
    inst[0] = len;
    System.arraycopy(chars, 0, inst, 1, chars.length);
    return getColumnarOid(column, inst);
  }

  /**
   * Decodes an instance into one value per index of the given types: an integer (2)
   * takes one sub-identifier, an IpAddress (64) four, a string a length and that many characters.
   * Returns null when the instance does not hold them all.
   */
  public static SnmpVar[] resolveIndex(int[] inst, byte[] types) {
    SnmpVar[] r = new SnmpVar[types.length];
    int p = 0;
    for (int i = 0; i < types.length; i++) {
      if (types[i] == 2) {
        if (p >= inst.length) return null;
        r[i] = new SnmpInt(inst[p++]);
      } else if (types[i] == 64) {
        if (p + 4 > inst.length) return null;
        r[i] = new SnmpString(inst[p] + "." + inst[p + 1] + "." + inst[p + 2] + "." + inst[p + 3]);
        p += 4;
      } else {
        if (p >= inst.length) return null;
        int n = inst[p++];
        if (p + n > inst.length) return null;
        StringBuffer sb = new StringBuffer();
        for (int k = 0; k < n; k++) sb.append((char) inst[p++]);
        r[i] = new SnmpString(sb.toString());
      }
    }
    return r;
  }
}
