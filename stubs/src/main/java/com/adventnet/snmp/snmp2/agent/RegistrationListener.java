package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): told when a handler registers under an object identifier.
 */
public interface RegistrationListener extends java.util.EventListener {

  void registrationPerformed(RegistrationEvent event);
}
