package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an OCTET STRING value.
 */
public class SnmpString extends SnmpVar {

  private final String value;

  public SnmpString(String value) {
    this.value = value;
  }

  public Object getVarObject() {
    return value;
  }
}
