package com.adventnet.snmp.snmp2.agent;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): the registration (or change) of a handler under an object identifier.
 */
public class RegistrationEvent extends java.util.EventObject {

  private final String oid;
  private final int[] subids;
  private final String kind;

  /** A registration of a handler under the object identifier. */
  public RegistrationEvent(Object source, String oid, int[] subids) {
    this(source, oid, subids, "register");
  }

  public RegistrationEvent(Object source, String oid, int[] subids, String kind) {
    super(source);
    this.oid = oid;
    this.subids = subids;
    this.kind = kind;
  }

  public String getOID() {
    return oid;
  }

  public int[] getSubidList() {
    return subids;
  }

  public String getKind() {
    return kind;
  }
}
