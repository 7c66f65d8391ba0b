package weblogic.jdbc.jta;

import java.sql.Connection;
import java.util.Hashtable;

/**
 * Debug output of the JDBC pools and JTA wrappers. A pool or data source
 * writes messages up to the level given by the system property
 * weblogic.jdbc.debugLevel (10 calls, 20 also connections and statements).
 */
public class JdbcDebug {

  private static final Hashtable counts = new Hashtable();

  public static boolean isEnabled(Object source, int level) {
    return Integer.getInteger("weblogic.jdbc.debugLevel", 0).intValue() >= level;
  }

  private static void print(Object source, String kind, String msg) {
    System.out.println("<JDBC> <" + source + "> " + kind + msg);
  }

  public static void enter(Object source, String msg) {
    print(source, "> ", msg);
  }

  public static void leave(Object source, String msg) {
    print(source, "< ", msg);
  }

  public static void log(Object source, String msg) {
    print(source, "", msg);
  }

  public static void err(Object source, String msg, Throwable t) {
    print(source, "*** ", msg + ": " + t);
  }

  private static int count(Object source, String what, int delta) {
    String key = source + "/" + what;
    synchronized (counts) {
      Integer n = (Integer)counts.get(key);
      int v = (n == null ? 0 : n.intValue()) + delta;
      counts.put(key, new Integer(v));
      return v;
    }
  }

  public static void incNumConn(Object source) { log(source, "connections: " + count(source, "conn", 1)); }
  public static void decNumConn(Object source) { log(source, "connections: " + count(source, "conn", -1)); }
  public static void incNumStmt(Object source) { log(source, "statements: " + count(source, "stmt", 1)); }
  public static void decNumStmt(Object source) { log(source, "statements: " + count(source, "stmt", -1)); }
  public static void incNumRS(Object source) { log(source, "result sets: " + count(source, "rs", 1)); }
  public static void decNumRS(Object source) { log(source, "result sets: " + count(source, "rs", -1)); }

  public static String txIsolationToString(int level) {
    switch (level) {
    case Connection.TRANSACTION_NONE: return "TRANSACTION_NONE";
    case Connection.TRANSACTION_READ_UNCOMMITTED: return "TRANSACTION_READ_UNCOMMITTED";
    case Connection.TRANSACTION_READ_COMMITTED: return "TRANSACTION_READ_COMMITTED";
    case Connection.TRANSACTION_REPEATABLE_READ: return "TRANSACTION_REPEATABLE_READ";
    case Connection.TRANSACTION_SERIALIZABLE: return "TRANSACTION_SERIALIZABLE";
    default: return "UNKNOWN(" + level + ")";
    }
  }
}
