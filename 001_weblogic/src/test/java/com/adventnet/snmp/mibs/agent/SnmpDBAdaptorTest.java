package com.adventnet.snmp.mibs.agent;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentNode;
import com.adventnet.snmp.snmp2.agent.VarBindAndFailure;
import com.adventnet.snmp.snmp2.agent.VarBindRequestEvent;

/**
 * The database adaptor answers gets and sets of the variables of a MIB from
 * tables of the test database: a scalar through the SQL it is given, a table
 * column from the table named after the MIB table.
 */
public class SnmpDBAdaptorTest {

  static final String URL = "jdbc:postgresql://" + System.getProperty("pg.host", "127.0.0.1") + ":"
      + System.getProperty("pg.port", "5432") + "/" + System.getProperty("pg.db", "weblogic");
  static final String USER = System.getProperty("pg.user", "weblogic");
  static final String PASSWORD = System.getProperty("pg.password", "weblogic");

  static final String NAME = ".1.3.6.1.4.1.4242.1.0";
  static final String OWNER = ".1.3.6.1.4.1.4242.2.1.2.";
  static final String INDEX = ".1.3.6.1.4.1.4242.2.1.1.";

  SnmpDBAdaptor adaptor;

  static Connection connect() throws Exception {
    return DriverManager.getConnection(URL, USER, PASSWORD);
  }

  @Before
  public void setUp() throws Exception {
    Connection c = connect();
    try {
      Statement st = c.createStatement();
      st.execute("DROP TABLE IF EXISTS snmptscalar");
      st.execute("DROP TABLE IF EXISTS snmptacct");
      st.execute("CREATE TABLE snmptscalar (name VARCHAR(64))");
      st.execute("CREATE TABLE snmptacct (snmptacctindex INTEGER, snmptacctowner VARCHAR(64))");
      PreparedStatement ps = c.prepareStatement("INSERT INTO snmptscalar VALUES (?)");
      ps.setString(1, "myserver");
      ps.executeUpdate();
      ps = c.prepareStatement("INSERT INTO snmptacct VALUES (?, ?)");
      ps.setInt(1, 1);
      ps.setString(2, "alice");
      ps.executeUpdate();
    } finally {
      c.close();
    }
    adaptor = new SnmpDBAdaptor();
    adaptor.setDriverName("org.postgresql.Driver");
    adaptor.setUrlList(new String[] { URL });
    adaptor.setUserName(USER);
    adaptor.setPassword(PASSWORD);
    adaptor.setMibFiles(new File(SnmpDBAdaptorTest.class.getResource("/com/adventnet/snmp/mibs/SNMPT-AGENT-MIB.txt").toURI()).getPath());
    adaptor.setSqlGetForScalar("select name from snmptscalar");
    adaptor.setSqlSetForScalar("update snmptscalar set name = $value");
  }

  static VarBindRequestEvent request(String[] oids, SnmpVar[] values) {
    Vector vbs = new Vector();
    Vector nodes = new Vector();
    for (int i = 0; i < oids.length; i++) {
      vbs.addElement(new SnmpVarBind(new SnmpOID(oids[i]), values == null ? null : values[i]));
      nodes.addElement(new AgentNode(new int[0]));
    }
    return new VarBindRequestEvent(null, vbs, nodes, 1);
  }

  static Object value(VarBindRequestEvent e, int i) {
    return ((SnmpVarBind) e.getVarBindList().elementAt(i)).getVariable().getVarObject();
  }

  static String owner(int row) throws Exception {
    Connection c = connect();
    try {
      PreparedStatement ps = c.prepareStatement("SELECT snmptacctowner FROM snmptacct WHERE snmptacctindex = ?");
      ps.setInt(1, row);
      ResultSet rs = ps.executeQuery();
      return rs.next() ? rs.getString(1) : null;
    } finally {
      c.close();
    }
  }

  @Test
  public void getAndSetAScalarAndATableColumn() throws Exception {
    VarBindRequestEvent get = request(new String[] { NAME, OWNER + "1" }, null);
    adaptor.getRequest(get);
    assertEquals(0, get.getFailedList().size());
    assertEquals("myserver", value(get, 0));
    assertEquals("alice", value(get, 1));

    // a set updates the scalar and the existing row, and inserts a row that is missing
    VarBindRequestEvent set = request(new String[] { NAME, OWNER + "1", OWNER + "3" },
        new SnmpVar[] { new SnmpString("o'srv"), new SnmpString("bob"), new SnmpString("carol") });
    adaptor.setRequest(set);
    assertEquals(0, set.getFailedList().size());
    assertEquals("bob", owner(1));
    assertEquals("carol", owner(3));

    get = request(new String[] { NAME }, null);
    adaptor.getRequest(get);
    assertEquals("o'srv", value(get, 0));
  }

  @Test
  public void aSetOfAReadOnlyColumnFailsWithNoAccess() throws Exception {
    VarBindRequestEvent set = request(new String[] { INDEX + "1" }, new SnmpVar[] { new SnmpString("7") });
    adaptor.setRequest(set);
    assertEquals(1, set.getFailedList().size());
    assertEquals(6, ((VarBindAndFailure) set.getFailedList().elementAt(0)).getFailure().getErrorStatus());
    assertEquals("alice", owner(1));
  }

  @Test
  public void aGetOfAMissingRowAndAGetOrSetOutsideTheMibFailWithNoSuchInstance() throws Exception {
    VarBindRequestEvent get = request(new String[] { INDEX + "2", ".2.1" }, null);
    adaptor.getRequest(get);
    assertEquals(2, get.getFailedList().size());
    assertEquals(129, ((VarBindAndFailure) get.getFailedList().elementAt(0)).getFailure().getErrorStatus());
    VarBindRequestEvent set = request(new String[] { ".2.1" }, new SnmpVar[] { new SnmpString("x") });
    adaptor.setRequest(set);
    assertEquals(129, ((VarBindAndFailure) set.getFailedList().elementAt(0)).getFailure().getErrorStatus());
  }

  @Test
  public void aSetOfATableColumnNeedsNoEarlierGet() throws Exception {
    VarBindRequestEvent set = request(new String[] { OWNER + "1" }, new SnmpVar[] { new SnmpString("bob") });
    adaptor.setRequest(set);
    assertEquals(0, set.getFailedList().size());
    assertEquals("bob", owner(1));
  }

  static final String PAIR_MIB = "SNMPT-PAIR-MIB DEFINITIONS ::= BEGIN\n"
      + "snmptp OBJECT IDENTIFIER ::= { enterprises 4244 }\n"
      + "snmptPairTable OBJECT-TYPE\n SYNTAX SEQUENCE OF SnmptPairEntry\n MAX-ACCESS not-accessible\n STATUS current\n ::= { snmptp 1 }\n"
      + "snmptPairEntry OBJECT-TYPE\n SYNTAX SnmptPairEntry\n MAX-ACCESS not-accessible\n STATUS current\n"
      + " INDEX { snmptPairA, snmptPairB }\n ::= { snmptPairTable 1 }\n"
      + "SnmptPairEntry ::= SEQUENCE { snmptPairA INTEGER, snmptPairB INTEGER, snmptPairV DisplayString }\n"
      + "snmptPairA OBJECT-TYPE\n SYNTAX INTEGER\n MAX-ACCESS read-only\n STATUS current\n ::= { snmptPairEntry 1 }\n"
      + "snmptPairB OBJECT-TYPE\n SYNTAX INTEGER\n MAX-ACCESS read-only\n STATUS current\n ::= { snmptPairEntry 2 }\n"
      + "snmptPairV OBJECT-TYPE\n SYNTAX DisplayString\n MAX-ACCESS read-write\n STATUS current\n ::= { snmptPairEntry 3 }\n"
      + "snmptNameTable OBJECT-TYPE\n SYNTAX SEQUENCE OF SnmptNameEntry\n MAX-ACCESS not-accessible\n STATUS current\n ::= { snmptp 2 }\n"
      + "snmptNameEntry OBJECT-TYPE\n SYNTAX SnmptNameEntry\n MAX-ACCESS not-accessible\n STATUS current\n"
      + " INDEX { snmptNameKey }\n ::= { snmptNameTable 1 }\n"
      + "SnmptNameEntry ::= SEQUENCE { snmptNameKey DisplayString, snmptNameCity DisplayString }\n"
      + "snmptNameKey OBJECT-TYPE\n SYNTAX DisplayString\n MAX-ACCESS read-only\n STATUS current\n ::= { snmptNameEntry 1 }\n"
      + "snmptNameCity OBJECT-TYPE\n SYNTAX DisplayString\n MAX-ACCESS read-write\n STATUS current\n ::= { snmptNameEntry 2 }\n"
      + "END\n";

  void usePairMib(String... sql) throws Exception {
    Connection c = connect();
    try {
      Statement st = c.createStatement();
      for (int i = 0; i < sql.length; i++) st.execute(sql[i]);
    } finally {
      c.close();
    }
    AgentMibOperations ops = new AgentMibOperations();
    ops.loadMibModule("pair", new StringReader(PAIR_MIB));
    adaptor.setAgentMibOperations(ops);
  }

  @Test
  public void aGetOfATwoIndexTableReadsTheRowOfBothIndexes() throws Exception {
    usePairMib("DROP TABLE IF EXISTS snmptpair",
        "CREATE TABLE snmptpair (snmptpaira INTEGER, snmptpairb INTEGER, snmptpairv VARCHAR(64))",
        "INSERT INTO snmptpair VALUES (1, 1, 'first'), (1, 2, 'second')");
    VarBindRequestEvent get = request(new String[] { ".1.3.6.1.4.1.4244.1.1.3.1.2" }, null);
    adaptor.getRequest(get);
    assertEquals(0, get.getFailedList().size());
    assertEquals("second", value(get, 0));
  }

  @Test
  public void aGetNextFindsARowWhoseStringIndexHoldsAQuote() throws Exception {
    usePairMib("DROP TABLE IF EXISTS snmptname",
        "CREATE TABLE snmptname (snmptnamekey VARCHAR(64), snmptnamecity VARCHAR(64))",
        "INSERT INTO snmptname VALUES ('o''neil', 'Dublin')");
    String city = ".1.3.6.1.4.1.4244.2.1.2";
    VarBindRequestEvent next = request(new String[] { city }, null);
    adaptor.getNextRequest(next);
    assertEquals(0, next.getFailedList().size());
    assertEquals("Dublin", value(next, 0));
    assertEquals(city + ".6.111.39.110.101.105.108",
        ((SnmpVarBind) next.getVarBindList().elementAt(0)).getObjectID().toString());
  }
}
