package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): the view-based access control of an agent (no views: every variable is reachable).
 */
public class SnmpVacm {
}
