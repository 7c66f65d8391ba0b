package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * the text of an AGENTCLAUSE: commands separated by ';', each a name in capitals and
 * its arguments, e.g. "INSTANCES 1 2; TABLE users".
 */
public class AgentClause {

  private final String text;
  private final MibNode node;
  private final boolean runTime;
  private final Hashtable commands = new Hashtable();
  private final Vector order = new Vector();

  public AgentClause(String text, MibNode node, boolean runTime) {
    this.text = text;
    this.node = node;
    this.runTime = runTime;
  }

  public AgentClause(String text, MibNode node) {
    this(text, node, false);
  }

  public void parseClause() throws MibException {
    StringTokenizer st = new StringTokenizer(text, ";");
    while (st.hasMoreTokens()) {
      String c = st.nextToken().trim();
      if (c.length() == 0) continue;
      int sp = c.indexOf(' ');
      String name = sp < 0 ? c : c.substring(0, sp);
      if (!name.equals(name.toUpperCase()) || !Character.isLetter(name.charAt(0)))
        throw new MibException("Bad agent clause command '" + name + "' of " + node.getLabel());
      if (commands.containsKey(name))
        throw new MibException("Agent clause command " + name + " given twice for " + node.getLabel());
      commands.put(name, new AgentClauseCommand(name, sp < 0 ? "" : c.substring(sp + 1).trim()));
      order.addElement(name);
    }
  }

  public Hashtable getCommandTable() {
    return commands;
  }

  /** The first command of the clause, or null when it has none. */
  public AgentClauseCommand getAgentClauseCommand() {
    return order.isEmpty() ? null : (AgentClauseCommand) commands.get(order.firstElement());
  }

  public boolean isRunTime() {
    return runTime;
  }
}
