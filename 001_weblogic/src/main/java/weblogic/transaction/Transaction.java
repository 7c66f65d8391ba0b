package weblogic.transaction;

import java.io.Serializable;

import javax.transaction.xa.Xid;

/**
 * A global transaction of the server: the JTA transaction with its id, name,
 * properties and remaining time.
 */
public interface Transaction extends javax.transaction.Transaction {

  public Xid getXID();

  public String getName();

  public String getStatusAsString();

  public long getTimeToLiveMillis();

  public Serializable getProperty(String name);

  public void setProperty(String name, Serializable value);

  public void setRollbackOnly(Throwable reason);
}
