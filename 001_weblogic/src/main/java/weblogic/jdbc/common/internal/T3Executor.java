package weblogic.jdbc.common.internal;

import java.io.Reader;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import weblogic.rjvm.PeerGoneEvent;
import weblogic.rjvm.PeerGoneListener;
import weblogic.rjvm.RJVM;
import weblogic.security.acl.Security;

/**
 * The server side of the t3 JDBC driver: it executes the driver's messages on
 * the ConnectionEnv of each client connection, reserved from the connection
 * pool that the driver URL names (jdbc:weblogic:pool:NAME, or the property
 * connectionPoolID), else made over a connection of the named driver.
 * Statements, result sets, readers, blobs, clobs and arrays are registered in
 * the ConnectionEnv and known to the client by their keys; result sets by
 * "context/key".
 */
public class T3Executor implements MsgExecutor {
  private static long counter = 1;
  private static final Hashtable contexts = new Hashtable();
  // the peer-gone listener of each connection context and the JVM it listens to
  private static final Hashtable listeners = new Hashtable();

  // the verbs of ResultSetMsg that are calls of the same name on the result set: verb, name, arity
  private static final String CALLS =
    "205 getWarnings 0 206 clearWarnings 0 207 getCursorName 0 10403 getBigDecimal 1 10404 getBigDecimal 1 10405 isBeforeFirst 0 10406 isAfterLast 0 10407 isFirst 0 "
    + "10408 isLast 0 10409 beforeFirst 0 10410 afterLast 0 10411 first 0 10412 last 0 10413 getRow 0 "
    + "10414 absolute 1 10415 relative 1 10416 previous 0 10417 setFetchDirection 1 10418 getFetchDirection 0 "
    + "10419 setFetchSize 1 10420 getFetchSize 0 10421 getType 0 10422 getConcurrency 0 10423 rowUpdated 0 "
    + "10424 rowInserted 0 10425 rowDeleted 0 10443 updateObject 2 10462 updateObject 2 10464 insertRow 0 "
    + "10465 updateRow 0 10466 deleteRow 0 10467 refreshRow 0 10468 cancelRowUpdates 0 10469 moveToInsertRow 0 "
    + "10470 moveToCurrentRow 0 10472 getObject 2 10473 getRef 1 10477 getObject 2 10478 getRef 1 "
    + "10482 getDate 2 10483 getDate 2 10484 getTime 2 10485 getTime 2 10486 getTimestamp 2 10487 getTimestamp 2";
  private static final String[] UPDATES = { "updateNull", "updateBoolean", "updateByte", "updateShort", "updateInt",
    "updateLong", "updateFloat", "updateDouble", "updateBigDecimal", "updateString", "updateBytes", "updateDate",
    "updateTime", "updateTimestamp" };
  private static final HashMap calls = new HashMap();

  static {
    for (StringTokenizer t = new StringTokenizer(CALLS); t.hasMoreTokens(); )
      calls.put(new Integer(t.nextToken()), new Object[] { t.nextToken(), new Integer(t.nextToken()) });
    for (int i = 0; i < UPDATES.length; i++) {
      Object[] call = { UPDATES[i], new Integer(i == 0 ? 1 : 2) };
      calls.put(new Integer(10426 + i), call);
      calls.put(new Integer(10445 + i), call);
    }
  }

  public Object execute(Object msg, RJVM origin) throws Exception {
    try {
      if (msg instanceof ResultSetMsg) return resultSet((ResultSetMsg) msg);
      if (msg instanceof T3ReaderMsg) return reader((T3ReaderMsg) msg);
      if (msg instanceof ConnectionMsg) return connection((ConnectionMsg) msg, origin);
      throw new SQLException("Not a message of the t3 JDBC driver: " + msg);
    } catch (InvocationTargetException e) {
      throw plain(e.getTargetException());
    } catch (Exception e) {
      throw plain(e);
    }
  }

  /**
   * What the client gets of an exception: its message and codes (the
   * driver's own exception classes are not known there).
   */
  private static SQLException plain(Throwable t) {
    if (t instanceof SQLException) {
      SQLException e = (SQLException) t;
      return new SQLException(e.getMessage(), e.getSQLState(), e.getErrorCode());
    }
    return new SQLException(t.toString());
  }

  private static ConnectionEnv env(String id) throws SQLException {
    ConnectionEnv ce = (ConnectionEnv) contexts.get(id);
    if (ce == null) throw new SQLException("Connection " + id + " is closed");
    ce.checkIfEnabled();
    return ce;
  }

  private static Object value(Object v) {
    return v == null || v instanceof Serializable ? v : v.toString();
  }

  private Object connection(ConnectionMsg m, RJVM origin) throws Exception {
    if (m.verb == ConnectionMsg.CONNECT) return connect((String) m.args[0], (String) m.args[1],
      (Properties) m.args[2], (ConnectionState) m.args[3], origin);
    ConnectionEnv ce = env(m.conncontextid);
    switch (m.verb) {
    case ConnectionMsg.CREATE_STATEMENT:
      StatementHolder sh = new StatementHolder();
      sh.jstmt = ce.conn.jconn.createStatement();
      return ce.addStatement(sh);
    case ConnectionMsg.CLOSE:
      close(m.conncontextid);
      return null;
    default:
      Object target;
      Class type;
      if (m.key == null) {
        target = ce.conn.jconn;
        type = java.sql.Connection.class;
      } else if (ce.getStatement(m.key) != null) {
        target = ce.getStatement(m.key).stmt.jstmt;
        type = java.sql.Statement.class;
      } else if (ce.getBlob(m.key) != null) {
        target = ce.getBlob(m.key).getBlob();
        type = java.sql.Blob.class;
      } else if (ce.getClob(m.key) != null) {
        target = ce.getClob(m.key).getClob();
        type = java.sql.Clob.class;
      } else if (ce.getArray(m.key) != null) {
        target = ce.getArray(m.key).getArray();
        type = java.sql.Array.class;
      } else {
        throw new SQLException("No object " + m.key + " in connection " + m.conncontextid);
      }
      Object r = type.getMethod(m.method, m.types).invoke(target, m.args);
      if (type == java.sql.Statement.class && m.method.equals("close")) ce.dropStatement(m.key);
      if (r instanceof ResultSet)
        return new ResultSetMsg(null, m.conncontextid + "/" + ce.addResultSet(new ResultSetHolder((ResultSet) r)));
      return value(r);
    }
  }

  /**
   * Ends the connection context: its statements and result sets are closed, its uncommitted
   * work rolled back, and its ConnectionEnv goes back to its pool (or its connection is closed).
   */
  private static void close(String id) {
    Object[] l = (Object[]) listeners.remove(id);
    if (l != null) ((RJVM) l[0]).removePeerGoneListener((PeerGoneListener) l[1]);
    ConnectionEnv ce = (ConnectionEnv) contexts.remove(id);
    if (ce != null) ce.destroy();
  }

  /**
   * Makes the connection context of a client; it ends when the client closes it, or when the
   * client's JVM is gone.
   */
  private Object connect(String driverClass, String url, Properties props, ConnectionState state, RJVM origin)
    throws Exception
  {
    ConnectionEnv ce;
    if (url != null && url.startsWith("jdbc:weblogic:pool")) {
      String pool = weblogic.jdbcbase.pool.Driver.poolName(url, props);
      ce = ConnectionPool.reserve(Security.getCurrentUser(), pool);
      if (ce == null) throw new SQLException("No connection available in pool " + pool);
    } else {
      java.sql.Driver d = driverClass == null ? java.sql.DriverManager.getDriver(url)
        : (java.sql.Driver) Class.forName(driverClass).newInstance();
      java.sql.Connection c = d.connect(url, props);
      if (c == null) throw new SQLException("Driver " + d.getClass().getName() + " does not take the URL " + url);
      ce = new ConnectionEnv();
      ce.setConnection(c);
    }
    ce.conn.state = state;
    final String id;
    synchronized (contexts) {
      id = Long.toString(counter++);
      contexts.put(id, ce);
    }
    if (origin != null) {
      PeerGoneListener l = new PeerGoneListener() {
        public void peerGone(PeerGoneEvent e) {
          listeners.remove(id);
          close(id);
        }
      };
      listeners.put(id, new Object[] { origin, l });
      origin.addPeerGoneListener(l);
    }
    return new Object[] { id, String.valueOf(new DecimalFormatSymbols().getDecimalSeparator()) };
  }

  private Object reader(T3ReaderMsg m) throws Exception {
    ConnectionEnv ce = env(m.conncontextid);
    Reader r = ce.getReader(m.code);
    if (r == null) throw new SQLException("Reader " + m.code + " is closed");
    if (m.size < 0) {
      ce.removeReader(m.code);
      r.close();
      return null;
    }
    char[] buf = new char[m.size];
    int n = r.read(buf, 0, m.size);
    if (n < 0) return null;
    if (n == m.size) return buf;
    char[] part = new char[n];
    System.arraycopy(buf, 0, part, 0, n);
    return part;
  }

  private Object resultSet(ResultSetMsg m) throws Exception {
    ConnectionEnv ce = env(m.conncontextid);
    String key = m.tag.substring(m.tag.indexOf('/') + 1);
    ResultSetHolder h = ce.getResultSet(key);
    if (h == null) throw new SQLException("ResultSet " + m.tag + " is closed");
    final ResultSet rs = h.jresultset;
    boolean byName = m.columnstr != null;
    switch (m.verb) {
    case 201: // the next block of rows
      int n = Math.max(1, ce.conn.state == null ? 1 : ce.conn.state.cacherows);
      int cols = rs.getMetaData().getColumnCount();
      ArrayList rows = new ArrayList();
      while (rows.size() < n && rs.next()) {
        Object[] row = new Object[cols];
        for (int i = 0; i < cols; i++) row[i] = value(rs.getObject(i + 1));
        rows.add(row);
      }
      return rows.toArray(new Object[rows.size()][]);
    case 202: // the columns
      ResultSetMetaData md = rs.getMetaData();
      Object[][] c = new Object[md.getColumnCount()][];
      for (int i = 1; i <= c.length; i++)
        c[i - 1] = new Object[] { md.getColumnLabel(i), new Integer(md.getColumnType(i)), md.getColumnTypeName(i),
          md.getColumnClassName(i), new Integer(md.getColumnDisplaySize(i)), new Integer(md.getPrecision(i)),
          new Integer(md.getScale(i)), new Integer(md.isNullable(i)), Boolean.valueOf(md.isAutoIncrement(i)),
          Boolean.valueOf(md.isCaseSensitive(i)), Boolean.valueOf(md.isCurrency(i)), Boolean.valueOf(md.isSigned(i)),
          Boolean.valueOf(md.isSearchable(i)), Boolean.valueOf(md.isReadOnly(i)), Boolean.valueOf(md.isWritable(i)),
          Boolean.valueOf(md.isDefinitelyWritable(i)), md.getSchemaName(i), md.getTableName(i), md.getCatalogName(i),
          md.getColumnName(i) };
      return c;
    case 203: // close
      ce.dropResultSet(key);
      rs.close();
      return null;
    case 204:
      return Boolean.valueOf(rs.next());
    case 248:
      return value(rs.getObject(m.columnnum));
    case 10401:
    case 10402:
      Reader r = byName ? rs.getCharacterStream(m.columnstr) : rs.getCharacterStream(m.columnnum);
      return r == null ? null : ce.addReader(r);
    case 10474:
    case 10479:
      final java.sql.Blob b = byName ? rs.getBlob(m.columnstr) : rs.getBlob(m.columnnum);
      return b == null ? "NULL" : ce.addBlob(new IBlobHolder() {
        public java.sql.Blob getBlob() { return b; }
      });
    case 10475:
    case 10480:
      final java.sql.Clob cl = byName ? rs.getClob(m.columnstr) : rs.getClob(m.columnnum);
      return cl == null ? "NULL" : ce.addClob(new IClobHolder() {
        public java.sql.Clob getClob() { return cl; }
      });
    case 10476:
    case 10481:
      final java.sql.Array a = byName ? rs.getArray(m.columnstr) : rs.getArray(m.columnnum);
      return a == null ? "NULL" : ce.addArray(new IArrayHolder() {
        public java.sql.Array getArray() { return a; }
      });
    case 10444:
      rs.updateObject(m.columnnum, m.setval, m.scale);
      return null;
    case 10463:
      rs.updateObject(m.columnstr, m.setval, m.scale);
      return null;
    }
    Object[] call = (Object[]) calls.get(new Integer(m.verb));
    if (call == null) throw new SQLException("Unknown result set verb " + m.verb);
    int arity = ((Integer) call[1]).intValue();
    Method[] all = ResultSet.class.getMethods();
    for (int i = 0; i < all.length; i++) {
      Class[] p = all[i].getParameterTypes();
      if (!all[i].getName().equals(call[0]) || p.length != arity) continue;
      if (arity > 0 && p[0] != (byName ? String.class : int.class)) continue;
      if (arity > 1 && !accepts(p[1], m.setval)) continue;
      Object[] args = new Object[arity];
      if (arity > 0) args[0] = byName ? (Object) m.columnstr : (Object) new Integer(m.columnnum);
      if (arity > 1) args[1] = coerce(p[1], m.setval);
      return value(all[i].invoke(rs, args));
    }
    throw new SQLException("No result set method for verb " + m.verb);
  }

  private static boolean accepts(Class p, Object v) {
    if (v == null) return !p.isPrimitive() && p != Class.class;
    if (p == boolean.class) return v instanceof Boolean;
    if (p.isPrimitive()) return v instanceof Number;
    return p.isInstance(v);
  }

  /**
   * The value for a parameter of a primitive type: byte and short values come
   * as Integers.
   */
  private static Object coerce(Class p, Object v) {
    if (!p.isPrimitive() || p == boolean.class) return v;
    Number n = (Number) v;
    if (p == byte.class) return new Byte(n.byteValue());
    if (p == short.class) return new Short(n.shortValue());
    if (p == int.class) return new Integer(n.intValue());
    if (p == long.class) return new Long(n.longValue());
    if (p == float.class) return new Float(n.floatValue());
    return new Double(n.doubleValue());
  }
}
