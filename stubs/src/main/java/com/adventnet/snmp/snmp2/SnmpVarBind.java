package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): an object identifier and the value bound to it in a request.
 */
public class SnmpVarBind {

  private final String oid;
  private Object value;

  public SnmpVarBind(String oid, Object value) {
    this.oid = oid;
    this.value = value;
  }

  public String getObjectID() {
    return oid;
  }

  public Object getVariable() {
    return value;
  }

  public void setVariable(Object value) {
    this.value = value;
  }

  public String toString() {
    return oid + "=" + value;
  }
}
