package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpOID;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * the MIB modules loaded by an agent and the lookup of their nodes.
 */
public class AgentMibOperations {

  private final Vector modules = new Vector();
  private boolean runTime = true;

  public void setRunTime(boolean runTime) {
    this.runTime = runTime;
  }

  /** Reads a MIB file; a module with errors is refused. */
  public AgentMibModule loadMibModule(String fileName) throws MibException, IOException {
    Reader r = new FileReader(fileName);
    try {
      return loadMibModule(fileName, r);
    } finally {
      r.close();
    }
  }

  public AgentMibModule loadMibModule(String fileName, Reader r) throws MibException, IOException {
    AgentMibModule m = new AgentMibModule(fileName, runTime);
    m.parse(r);
    if (!m.success) throw new MibException("Errors in MIB module " + m.getName());
    modules.addElement(m);
    return m;
  }

  public Enumeration getMibModules() {
    return modules.elements();
  }

  /** A node by its label, or by its dotted object identifier when the name starts with a digit or a dot. */
  public MibNode getMibNode(String name) {
    if (name.length() > 0 && (name.charAt(0) == '.' || Character.isDigit(name.charAt(0)))) return getMibNode(new SnmpOID(name));
    for (Enumeration e = modules.elements(); e.hasMoreElements();) {
      MibNode n = ((MibModule) e.nextElement()).getMibNode(name);
      if (n != null && n.moduleName != null) return n;
    }
    return null;
  }

  /** The deepest node of the loaded modules whose object identifier begins the given one (a variable's instance follows it). */
  public MibNode getMibNode(SnmpOID oid) {
    int[] s = oid.toIntArray();
    MibNode best = null;
    int bestDepth = 0;
    for (Enumeration e = modules.elements(); e.hasMoreElements();) {
      MibNode n = ((MibModule) e.nextElement()).getRootNode();
      if (s.length == 0 || n.subid != s[0]) continue;
      int d = 1;
      while (d < s.length) {
        MibNode next = null;
        for (int i = 0; i < n.childList.size(); i++) {
          MibNode c = (MibNode) n.childList.elementAt(i);
          if (c.subid == s[d]) next = c;
        }
        if (next == null) break;
        n = next;
        d++;
      }
      if (d > bestDepth) {
        best = n;
        bestDepth = d;
      }
    }
    return best;
  }
}
