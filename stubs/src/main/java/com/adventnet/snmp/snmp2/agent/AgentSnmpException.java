package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): an SNMP error that a handler reports for one variable binding (its error status).
 */
public class AgentSnmpException extends Exception {

  private final int errorStatus;

  public AgentSnmpException(String msg, int errorStatus) {
    super(msg);
    this.errorStatus = errorStatus;
  }

  public int getErrorStatus() {
    return errorStatus;
  }
}
