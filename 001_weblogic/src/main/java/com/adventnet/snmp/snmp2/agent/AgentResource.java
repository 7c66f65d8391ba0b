/*
 * Holds the working state for one SnmpPDU handled by an SnmpAgent: the request and derived PDUs,
 * error status and index, and a table of listener holders for this request.
 */
package com.adventnet.snmp.snmp2.agent;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVacm;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.util.Hashtable;
import java.util.Vector;

class AgentResource {
	SnmpAgent agent;
	SnmpPDU pdu;
	SnmpPDU newPdu;
	SnmpPDU copiedPdu;
	AgentNode requestCell;
	Hashtable multiVarBindListenerHolders;
	int errstat;
	int errIndex;
	int getbulkErrValue;
	SnmpVarBind getbulkVarbind;
	boolean setFailed = false;
	Vector originalOIDList;
	SnmpVacm vacm;
	VarBindRequestListenerHolder prevHolder;
	AgentNode prevNode;
	boolean reqResponseSame = false;

	AgentResource(SnmpAgent agent, SnmpPDU pdu) {
		this.agent = agent;
		this.pdu = pdu;
		// The agent's VACM is read once here and kept for the life of this request state.
		this.vacm = agent.getSnmpVacm();
		multiVarBindListenerHolders = new Hashtable();
		requestCell = null;
		// Error status, error index and getbulk error all start at zero, the SNMP value for no
		// error recorded yet.
		errstat = 0;
		errIndex = 0;
		getbulkErrValue = 0;
	}
}
