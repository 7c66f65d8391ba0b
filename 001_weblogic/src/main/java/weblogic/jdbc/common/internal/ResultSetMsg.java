package weblogic.jdbc.common.internal;

import java.io.Serializable;

/**
 * The request of a t3 result set: the verb (the call to make on the server's
 * result set) and its column, by number or by name, and value. The tag names
 * the result set in its connection context on the server
 * ("context/resultset"), so the context id is known from the tag.
 */
public class ResultSetMsg implements Msg, Serializable {
  public String sql;
  public String tag;
  public String conncontextid;
  public boolean isRequestOnly = false;
  public short verb;
  public int columnnum;
  public String columnstr;
  public Object setval;
  public int scale;

  public ResultSetMsg(String sql, String tag) {
    this.sql = sql;
    this.tag = tag;
    int i = tag.indexOf('/');
    conncontextid = i < 0 ? tag : tag.substring(0, i);
  }

  public String executeClassName() {
    return T3Executor.class.getName();
  }

  public void verb(short verb) {
    this.verb = verb;
    columnnum = 0;
    columnstr = null;
    setval = null;
  }

  public void verb(short verb, int col) {
    verb(verb);
    columnnum = col;
  }

  public void verb(short verb, String col) {
    verb(verb);
    columnstr = col;
  }

  public void verb(short verb, int col, Object val) {
    verb(verb, col);
    setval = val;
  }

  public void verb(short verb, String col, Object val) {
    verb(verb, col);
    setval = val;
  }
}
