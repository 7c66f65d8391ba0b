package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): the variable bindings of a request handed to a handler, their nodes, and the bindings that failed.
 */
public class VarBindRequestEvent {

  private final Object source;
  private final java.util.Vector varBindList;
  private final java.util.Vector leafNodes;
  private java.util.Vector failedList = new java.util.Vector();
  private int version;

  /** A request of the given SNMP version (0 for v1, 1 for v2c). */
  public VarBindRequestEvent(Object source, java.util.Vector varBindList, java.util.Vector leafNodes, int version) {
    this(source, varBindList, leafNodes);
    this.version = version;
  }

  public VarBindRequestEvent(Object source, java.util.Vector varBindList, java.util.Vector leafNodes) {
    this.source = source;
    this.varBindList = varBindList;
    this.leafNodes = leafNodes;
  }

  public Object getSource() {
    return source;
  }

  public int getVersion() {
    return version;
  }

  public java.util.Vector getVarBindList() {
    return varBindList;
  }

  public java.util.Vector getLeafNodes() {
    return leafNodes;
  }

  public java.util.Vector getFailedList() {
    return failedList;
  }

  public void setFailedList(java.util.Vector failedList) {
    this.failedList = failedList;
  }
}
