package weblogic.jdbc.common.internal;

import java.io.Serializable;

/**
 * The request of a t3 connection: to connect (args: driver class, driver URL,
 * properties, connection state), to make a statement, to close, or to call a
 * JDBC method on the connection or on an object registered in its context
 * (statement, blob, clob, array, result set) under key.
 */
public class ConnectionMsg implements Msg, Serializable {
  public static final short CONNECT = 1, CREATE_STATEMENT = 2, CLOSE = 3, CALL = 4;

  public short verb;
  public String conncontextid;
  public String key;
  public String method;
  public Class[] types;
  public Object[] args;

  public ConnectionMsg(short verb, String conncontextid, String key, String method, Class[] types, Object[] args) {
    this.verb = verb;
    this.conncontextid = conncontextid;
    this.key = key;
    this.method = method;
    this.types = types;
    this.args = args;
  }

  public String executeClassName() {
    return T3Executor.class.getName();
  }
}
