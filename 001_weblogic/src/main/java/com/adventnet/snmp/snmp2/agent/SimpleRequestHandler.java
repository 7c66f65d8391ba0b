package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.utils_2;

import java.util.Vector;

/**
 * Base handler that splits each event into single varBinds. The per-varBind hooks do nothing here,
 * so every varBind succeeds unless a subclass overrides them.
 */
public class SimpleRequestHandler implements VarBindRequestListener {
	/**
	 * Processes the get for the varBinds present in the VarBindRequestEvent.
	 * 
	 * Each varBind is passed, together with its leaf node, to
	 * processGetRequest. Failures are collected and set as the failed list
	 * of the event.
	 * 
	 * @param event
	 *            a VarBindRequestEvent containing the varBindList that needs to
	 *            be processed and failedList that has to be set.
	 * 
	 * @throws AgentSnmpException
	 *             declared by the VarBindRequestListener interface.
	 */
	public void getRequest(VarBindRequestEvent event)
			throws AgentSnmpException {
		Vector leafNodes = event.getLeafNodes();
		Vector varBindList = event.getVarBindList();
		Vector failedVarBinds = new Vector();
		int len = varBindList.size();
		AgentNode leafNode;
		SnmpVarBind mvb;
		for (int j = 0; j < len; j++) {

			// Leaf nodes are matched to varBinds by position, so leafNodes must hold at least as
			// many entries as varBindList.
			leafNode = (AgentNode) leafNodes.elementAt(j);
			mvb = (SnmpVarBind) varBindList.elementAt(j);
			try {
				processGetRequest(mvb, leafNode, event);
			} catch (AgentSnmpException ex) {
				// Only AgentSnmpException is caught, and the loop goes on. Index j is the
				// varBind's position in this event's list.
				failedVarBinds.addElement(new VarBindAndFailure(ex, j));
			}
		}
		// This is set on every call and is empty when no varBind failed.
		event.setFailedList(failedVarBinds);
		return;
	}

	/**
	 * Processes the GetNext request for the varBinds present in the
	 * VarBindList by passing each of them to processGetNextRequest.
	 * Failures are collected and set as the failed list of the event.
	 */
	public void getNextRequest(VarBindRequestEvent event)
			throws AgentSnmpException {
		Vector leafNodes = event.getLeafNodes();
		Vector varBindList = event.getVarBindList();
		Vector failedVarBinds = new Vector();
		int len = varBindList.size();
		AgentNode leafNode;
		SnmpVarBind mvb;
		for (int j = 0; j < len; j++) {
			leafNode = (AgentNode) leafNodes.elementAt(j);
			mvb = (SnmpVarBind) varBindList.elementAt(j);
			try{
				processGetNextRequest(mvb, leafNode, event);
			}catch(AgentSnmpException ex) {
				failedVarBinds.addElement(new VarBindAndFailure(ex, j));
			}
		}
		event.setFailedList(failedVarBinds);
	}
	/**
	 * Performs the set request for the given varbinds by passing each of
	 * them to processSetRequest. Failures are collected and set as the
	 * failed list of the event.
	 */
	public void setRequest(VarBindRequestEvent event)
			throws AgentSnmpException {
		Vector leafNodes = event.getLeafNodes();
		Vector varBindList = event.getVarBindList();
		Vector failedVarBinds = new Vector();
		int len = varBindList.size();
		AgentNode leafNode;
		SnmpVarBind mvb;
		for (int j = 0; j < len; j++) {
			leafNode = (AgentNode) leafNodes.elementAt(j);
			mvb = (SnmpVarBind) varBindList.elementAt(j);
			try {
				processSetRequest(mvb, leafNode, event);
			} catch (AgentSnmpException ex) {
				failedVarBinds.addElement(new VarBindAndFailure(ex, j));
			}
		}
		event.setFailedList(failedVarBinds);
		return;
	}
	/**
	 * The listener is notified at once with a "modify" event and is not kept. The base getOidRep
	 * and getSubidList return null, so subclasses that register should override them.
	 */
	public void addRegistrationListener (RegistrationListener listener){
		int[] oids = getOidRep();
		listener.registrationPerformed(
				new RegistrationEvent(
						this,
						utils_2.intArrayToString(oids),
						getSubidList(),
						"modify"));
	}
	/**
	 * Nothing is stored on add, so there is nothing to remove.
	 */
	public void removeRegistrationListener (RegistrationListener listener){
	}
	/**
	 * Called for each varBind of a get request. Does nothing here;
	 * subclasses override it and may throw AgentSnmpException to mark the
	 * varBind as failed.
	 * 
	 * @param boundVar the corresponding SnmpVarBind.
	 * @param node
	 *            AgentNode, which is corresponding to the SnmpVarBind to be
	 *            processed.
	 */
	protected void processGetRequest(SnmpVarBind boundVar, AgentNode node, VarBindRequestEvent event)
	throws AgentSnmpException  {
		
	}

	// Called for each varBind of a set request; subclasses override it.
	protected void processSetRequest(SnmpVarBind var,AgentNode node, VarBindRequestEvent event) throws AgentSnmpException {
		
	}

	// Called for each varBind of a get-next request; subclasses override it.
	protected void processGetNextRequest(SnmpVarBind var,
			AgentNode node, VarBindRequestEvent event) throws AgentSnmpException{

	}
	/**
	 * Subclasses supply the registered OID as sub-identifiers.
	 */
	protected int[] getOidRep() {
		return null;
	}
	protected int[] getSubidList() {
		return null;
	}

}
