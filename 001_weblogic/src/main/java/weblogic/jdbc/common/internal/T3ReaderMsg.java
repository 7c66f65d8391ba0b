package weblogic.jdbc.common.internal;

import java.io.Serializable;

/**
 * The request of a t3 reader: the next block of up to size characters of the
 * reader registered under code in the connection context (a negative size
 * closes it).
 */
public class T3ReaderMsg implements Msg, Serializable {
  public String conncontextid;
  public String code;
  public int size;

  public T3ReaderMsg(String conncontextid) {
    this.conncontextid = conncontextid;
  }

  public String executeClassName() {
    return T3Executor.class.getName();
  }
}
