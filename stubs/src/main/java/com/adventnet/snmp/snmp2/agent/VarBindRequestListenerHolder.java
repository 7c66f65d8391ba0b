package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): the handler that serves a group of variable bindings of one request.
 */
public class VarBindRequestListenerHolder {

  private final VarBindRequestListener listener;

  public VarBindRequestListenerHolder(VarBindRequestListener listener) {
    this.listener = listener;
  }

  public VarBindRequestListener getListener() {
    return listener;
  }
}
