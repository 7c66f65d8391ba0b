package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an unchecked error of the agent's MIB handling.
 */
public class AgentRuntimeException extends RuntimeException {

  public AgentRuntimeException(String msg) {
    super(msg);
  }
}
