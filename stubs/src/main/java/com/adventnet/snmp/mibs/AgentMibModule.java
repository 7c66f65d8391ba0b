package com.adventnet.snmp.mibs;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * a MIB module read for an agent: its OBJECT-TYPEs are read by the agent macro
 * (com.adventnet.snmp.mibs.AgentMibMacro, found by name as it lives with the agent's code)
 * into agent nodes.
 */
public class AgentMibModule extends MibModule {

  /** Cleared by the macro when a definition has an error that does not stop the reading. */
  public boolean success = true;
  private final boolean runTime;
  /** The module's nodes whose parent it does not define itself. */
  private final Vector roots = new Vector();
  private MibMacro macro;

  public AgentMibModule(String fileName, boolean runTime) {
    super(fileName);
    this.runTime = runTime;
  }

  /** Whether the instances of the nodes are built while reading (for a running agent). */
  public boolean isRunTime() {
    return runTime;
  }

  public Vector getRootNodes() {
    return roots;
  }

  /** Records a node as a root of the module when its parent is a standard node or one of another module. */
  public void changeRoot(MibNode node, StreamTokenizer st) {
    if (node.parent != null && node.parent.moduleName == null && !roots.contains(node)) roots.addElement(node);
  }

  private static Class agentClass(String name) throws ClassNotFoundException {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return cl != null ? Class.forName(name, true, cl) : Class.forName(name);
  }

  protected MibNode newNode() {
    try {
      java.lang.reflect.Constructor c = agentClass("com.adventnet.snmp.mibs.AgentMibNode").getDeclaredConstructor();
      c.setAccessible(true);
      return (MibNode) c.newInstance();
    } catch (Exception e) {
      return super.newNode();
    }
  }

  protected MibNode parseObjectType(String label, StreamTokenizer st) throws MibException, IOException {
    if (macro == null) {
      try {
        java.lang.reflect.Constructor c = agentClass("com.adventnet.snmp.mibs.AgentMibMacro").getDeclaredConstructor(new Class[] { String.class, Vector.class });
        c.setAccessible(true);
        macro = (MibMacro) c.newInstance(new Object[] { "OBJECT-TYPE", null });
      } catch (Exception e) {
        throw new MibException("No agent macro: " + e);
      }
    }
    return macro.parseObjectType(label, this, st);
  }
}
