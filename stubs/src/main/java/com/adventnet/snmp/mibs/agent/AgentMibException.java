package com.adventnet.snmp.mibs.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an error in the agent part of a MIB.
 */
public class AgentMibException extends com.adventnet.snmp.mibs.MibException {

  public AgentMibException(String msg) {
    super(msg);
  }
}
