package com.adventnet.snmp.mibs;

import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * the syntax of a MIB variable: its name and its ASN.1 type tag
 * (2 INTEGER, 4 OCTET STRING, 6 OBJECT IDENTIFIER, 64 IpAddress, 65 Counter, 66 Gauge, 67 TimeTicks).
 */
public class LeafSyntax {

  public String name;
  byte type;

  public LeafSyntax(String name, byte type) {
    this.name = name;
    this.type = type;
  }

  /**
   * A syntax derived from a base one by the pieces that a SYNTAX clause gave, e.g.
   * [OCTET STRING, (SIZE(0..255))]: named by the pieces, typed as the base.
   */
  public LeafSyntax(String label, Vector pieces, LeafSyntax base) throws MibException {
    if (base == null) throw new MibException("No base syntax for " + label);
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < pieces.size(); i++) {
      if (i > 0) sb.append(' ');
      sb.append(pieces.elementAt(i));
    }
    this.name = sb.toString();
    this.type = base.type;
  }

  public byte getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public String toString() {
    return name;
  }
}
