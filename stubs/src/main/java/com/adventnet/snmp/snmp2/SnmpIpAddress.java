package com.adventnet.snmp.snmp2;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an IpAddress value in dotted form.
 */
public class SnmpIpAddress extends SnmpString {

  public SnmpIpAddress(String value) {
    super(value);
  }
}
