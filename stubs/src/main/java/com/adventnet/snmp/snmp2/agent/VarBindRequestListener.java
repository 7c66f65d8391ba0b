package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): a handler of get, get-next and set requests for the variables registered under it.
 */
public interface VarBindRequestListener {

  void getRequest(VarBindRequestEvent event) throws AgentSnmpException;

  void getNextRequest(VarBindRequestEvent event) throws AgentSnmpException;

  void setRequest(VarBindRequestEvent event) throws AgentSnmpException;
}
