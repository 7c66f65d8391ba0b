package com.adventnet.snmp.mibs.agent;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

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
}
