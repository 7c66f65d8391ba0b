package com.adventnet.snmp.snmp2.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVarBind;

/**
 * The request handler splits a request into its variable bindings, hands
 * each with its node to the per-binding hook, and reports the bindings the
 * hook refused by their position.
 */
public class SimpleRequestHandlerTest {

  /** Answers gets from a table of values; refuses sets of read-only variables. */
  static class Table extends SimpleRequestHandler {
    protected void processGetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent e)
      throws AgentSnmpException
    {
      if (vb.getObjectID().toString().equals(".1.3.6.1.2.1.1.5.0")) vb.setVariable(new SnmpString("myserver"));
      else throw new AgentSnmpException("noSuchName " + vb.getObjectID(), 2);
    }

    protected void processSetRequest(SnmpVarBind vb, AgentNode node, VarBindRequestEvent e)
      throws AgentSnmpException
    {
      throw new AgentSnmpException("readOnly " + vb.getObjectID(), 4);
    }

    protected int[] getOidRep() {
      return new int[] { 1, 3, 6, 1, 2, 1, 1 };
    }
  }

  static VarBindRequestEvent request(String[] oids) {
    Vector vbs = new Vector();
    Vector nodes = new Vector();
    for (int i = 0; i < oids.length; i++) {
      vbs.addElement(new SnmpVarBind(new SnmpOID(oids[i]), null));
      nodes.addElement(new AgentNode(new int[] { 1, 3, 6, 1, 2, 1, 1, i }));
    }
    return new VarBindRequestEvent(null, vbs, nodes);
  }

  @Test
  public void getAnswersEachBindingAndListsTheRefusedOnesByPosition() throws Exception {
    VarBindRequestEvent e = request(new String[] { ".1.3.6.1.2.1.1.9.0", ".1.3.6.1.2.1.1.5.0" });
    new Table().getRequest(e);
    assertEquals("myserver", ((SnmpVarBind) e.getVarBindList().elementAt(1)).getVariable().getVarObject());
    assertEquals(1, e.getFailedList().size());
    VarBindAndFailure f = (VarBindAndFailure) e.getFailedList().elementAt(0);
    assertEquals(0, f.getIndex());
    assertEquals(2, f.getFailure().getErrorStatus());
  }

  @Test
  public void setFailuresAreCollectedAndARegistrationIsAnnouncedUnderTheHandlersOid() throws Exception {
    VarBindRequestEvent e = request(new String[] { ".1.3.6.1.2.1.1.5.0", ".1.3.6.1.2.1.1.6.0" });
    Table t = new Table();
    t.setRequest(e);
    assertEquals(2, e.getFailedList().size());
    assertEquals(1, ((VarBindAndFailure) e.getFailedList().elementAt(1)).getIndex());

    final List seen = new ArrayList();
    t.addRegistrationListener(new RegistrationListener() {
      public void registrationPerformed(RegistrationEvent ev) {
        seen.add(ev);
      }
    });
    RegistrationEvent ev = (RegistrationEvent) seen.get(0);
    assertSame(t, ev.getSource());
    assertEquals(".1.3.6.1.2.1.1", ev.getOID());
    assertEquals("modify", ev.getKind());
  }
}
