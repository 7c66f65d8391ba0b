package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): a node of the agent's registration tree.
 */
public class AgentNode {

  private final int[] oid;

  public AgentNode(int[] oid) {
    this.oid = oid;
  }

  public int[] getOID() {
    return oid;
  }
}
