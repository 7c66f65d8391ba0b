package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): a protocol data unit: the request's variable bindings.
 */
public class SnmpPDU {

  private final java.util.Vector varBinds = new java.util.Vector();

  public void addVariableBinding(SnmpVarBind vb) {
    varBinds.addElement(vb);
  }

  public java.util.Vector getVariableBindings() {
    return varBinds;
  }
}
