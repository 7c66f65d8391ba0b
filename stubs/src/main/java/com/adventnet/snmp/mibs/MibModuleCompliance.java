package com.adventnet.snmp.mibs;

import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * one MODULE part of a MODULE-COMPLIANCE: its groups and objects.
 */
public class MibModuleCompliance {
  public String mandatoryGroups;
  public Vector group;
  public Vector groupDescription;
  public Vector object;
  public Vector objectSyntax;
  public Vector objectWriteSyntax;
  public Vector objectAccess;
  public Vector objectDescription;
}
