package com.adventnet.snmp.mibs;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * an error in a MIB or in a lookup of its nodes.
 */
public class MibException extends Exception {

  public MibException(String msg) {
    super(msg);
  }
}
