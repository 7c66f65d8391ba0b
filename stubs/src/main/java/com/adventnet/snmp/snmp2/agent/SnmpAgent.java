package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): an agent and its access control.
 */
public class SnmpAgent {

  private final com.adventnet.snmp.snmp2.SnmpVacm vacm = new com.adventnet.snmp.snmp2.SnmpVacm();

  public com.adventnet.snmp.snmp2.SnmpVacm getSnmpVacm() {
    return vacm;
  }
}
