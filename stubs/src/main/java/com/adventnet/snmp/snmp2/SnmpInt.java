package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an INTEGER value.
 */
public class SnmpInt extends SnmpVar {

  private final int value;

  public SnmpInt(int value) {
    this.value = value;
  }

  public Object getVarObject() {
    return Integer.valueOf(value);
  }
}
