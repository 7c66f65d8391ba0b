package com.adventnet.snmp.mibs.agent;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Stand-in for the SNMP toolkit class of that name (outside code): 
 * one command of an AGENTCLAUSE, a name and its arguments, e.g. "INSTANCES 1 2 3"
 * (the rows of a table: an integer index as it is, any other as a string).
 */
public class AgentClauseCommand {

  private final String name;
  private final String args;

  public AgentClauseCommand(String name, String args) {
    this.name = name;
    this.args = args;
  }

  public String getName() {
    return name;
  }

  public String getArgs() {
    return args;
  }

  /** One instance per argument, each holding the column's default value. */
  public Vector makeInstances(MibNode node) throws MibException {
    Vector r = new Vector();
    StringTokenizer st = new StringTokenizer(args);
    while (st.hasMoreTokens()) {
      String a = st.nextToken();
      int[] inst;
      try {
        inst = new int[] { Integer.parseInt(a) };
      } catch (NumberFormatException e) {
        inst = new int[a.length() + 1];
        inst[0] = a.length();
        for (int i = 0; i < a.length(); i++) inst[i + 1] = a.charAt(i);
      }
      r.addElement(new InstanceType(inst, node.getDefval()));
    }
    return r;
  }

  /** The command written back as a clause of the MIB. */
  public String getAgentClauseString() {
    return "\tAGENTCLAUSE\t\"" + name + (args.length() > 0 ? " " + args : "") + "\"\n";
  }
}
