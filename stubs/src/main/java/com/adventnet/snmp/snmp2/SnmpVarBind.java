package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an object identifier and the value bound to it in a request.
 */
public class SnmpVarBind {

  private SnmpOID oid;
  private SnmpVar value;

  public SnmpVarBind(SnmpOID oid, SnmpVar value) {
    this.oid = oid;
    this.value = value;
  }

  public SnmpOID getObjectID() {
    return oid;
  }

  public void setObjectID(SnmpOID oid) {
    this.oid = oid;
  }

  public SnmpVar getVariable() {
    return value;
  }

  public void setVariable(SnmpVar value) {
    this.value = value;
  }

  public String toString() {
    return oid + "=" + value;
  }
}
