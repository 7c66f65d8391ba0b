package com.adventnet.snmp.mibs.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * the comments kept beside the clauses of an OBJECT-TYPE.
 */
public class CommentClass {
  public String node;
  public String objType;
  public String units;
  public String syntax;
  public String access;
  public String status;
  public String description;
  public String reference;
  public String agentclause;
  public String index;
  public String defval;
}
