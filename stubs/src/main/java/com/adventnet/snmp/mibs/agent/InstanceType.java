package com.adventnet.snmp.mibs.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an instance of a MIB variable: its instance part and its value.
 */
public class InstanceType {

  private final int[] oid;
  private Object value;

  public InstanceType(int[] oid, Object value) {
    this.oid = oid;
    this.value = value;
  }

  public int[] getInstanceOID() {
    return oid;
  }

  public Object getValue() {
    return value;
  }

  public String toString() {
    return com.adventnet.utils.agent.utils_2.intArrayToString(oid) + "=" + value;
  }
}
