package com.adventnet.snmp.mibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.StringReader;
import java.util.Vector;

import org.junit.Test;

import com.adventnet.snmp.mibs.agent.AgentMibException;
import com.adventnet.snmp.mibs.agent.InstanceType;

/**
 * The agent macro reads the OBJECT-TYPEs of a MIB with their agent clauses,
 * comments and default values, and builds the instances of the variables.
 */
public class AgentMibMacroTest {

  static String mib() throws Exception {
    return new File(AgentMibMacroTest.class.getResource("SNMPT-AGENT-MIB.txt").toURI()).getPath();
  }

  @Test
  public void parsesTheAgentClausesAndBuildsTheInstances() throws Exception {
    AgentMibOperations ops = new AgentMibOperations();
    ops.loadMibModule(mib());

    AgentMibNode entry = (AgentMibNode) ops.getMibNode("snmptAcctEntry");
    assertTrue(entry.getCommands().getCommandTable().containsKey("INSTANCES"));
    assertSame(ops.getMibNode("snmptAcctIndex"), entry.getIndexNode());

    // the column's rows come from the agent clause of its table's entry
    AgentMibNode owner = (AgentMibNode) ops.getMibNode("snmptAcctOwner");
    assertSame(entry, owner.getTableDataNode());
    assertEquals(2, owner.instances.size());
    assertEquals(".2", com.adventnet.utils.agent.utils_2.intArrayToString(owner.nextInstance(new int[] { 1 }).getInstanceOID()));

    // the scalar's one instance holds its DEFVAL; the comment after an ACCESS clause is kept
    AgentMibNode name = (AgentMibNode) ops.getMibNode(".1.3.6.1.4.1.4242.1.0");
    assertEquals("snmptName", name.getLabel());
    InstanceType first = name.getFirstInstance();
    assertEquals("myserver", first.getValue());
    assertSame(first, name.currentInstance(new int[] { 0 }));
    assertEquals("-- settable", AgentMibNode.getSubClauseComment("access", name));
    assertTrue(AgentMibNode.getNodeFileString(ops.getMibNode("snmptAcctTable"), 1)
        .contains("INDEX\t{  snmptAcctIndex  }"));
  }

  @Test
  public void aRowOfAnUnknownTypeOutsideATableIsRefused() throws Exception {
    String text = "BAD-MIB DEFINITIONS ::= BEGIN\n"
        + "bad OBJECT IDENTIFIER ::= { enterprises 4243 }\n"
        + "badEntry OBJECT-TYPE\n SYNTAX BadEntry\n MAX-ACCESS not-accessible\n STATUS current\n"
        + " INDEX { badIndex }\n ::= { bad 1 }\nEND\n";
    try {
      new AgentMibOperations().loadMibModule("bad", new StringReader(text));
      fail();
    } catch (AgentMibException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Unknown Syntax 'BadEntry'"));
    }
  }

  @Test
  public void aLeafWithoutStatusIsRefused() throws Exception {
    String text = "BAD-MIB DEFINITIONS ::= BEGIN\n"
        + "bad OBJECT IDENTIFIER ::= { enterprises 4243 }\n"
        + "badName OBJECT-TYPE\n SYNTAX DisplayString\n MAX-ACCESS read-only\n ::= { bad 1 }\nEND\n";
    try {
      new AgentMibOperations().loadMibModule("bad", new StringReader(text));
      fail();
    } catch (MibException e) {
      assertTrue(e.getMessage(), e.getMessage().startsWith("Errors in MIB module"));
    }
  }
}
