package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): a variable binding of a request that failed, with its position and error.
 */
public class VarBindAndFailure {

  private final AgentSnmpException failure;
  private final int index;

  public VarBindAndFailure(AgentSnmpException failure, int index) {
    this.failure = failure;
    this.index = index;
  }

  public AgentSnmpException getFailure() {
    return failure;
  }

  public int getIndex() {
    return index;
  }
}
