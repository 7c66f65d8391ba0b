package weblogic.transaction.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.PreparedStatement;

import javax.sql.XAConnection;
import javax.transaction.RollbackException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

import org.junit.BeforeClass;
import org.junit.Test;

import weblogic.jdbc.testutil.Pg;
import weblogic.transaction.TransactionManager;
import weblogic.transaction.TxHelper;

/**
 * Transactions of the server's transaction manager over two XA connections of
 * PostgreSQL, through ServerResourceInfo and ResourceDescriptor.
 */
public class ServerTransactionTest {

  @BeforeClass
  public static void table() throws Exception {
    Pg.exec("create table if not exists tx_test (id serial, note varchar(80))");
  }

  private static void insert(XAConnection x, String note) throws Exception {
    PreparedStatement ps = x.getConnection().prepareStatement("insert into tx_test (note) values (?)");
    ps.setString(1, note);
    ps.executeUpdate();
    ps.close();
  }

  @Test
  public void twoPhaseCommitReachesBothConnections() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    XAConnection a = Pg.xaConnect(), b = Pg.xaConnect();
    String note = Pg.unique("2pc");
    tm.begin();
    tm.getTransaction().enlistResource(a.getXAResource());
    tm.getTransaction().enlistResource(b.getXAResource());
    insert(a, note);
    insert(b, note);
    assertEquals(0, Pg.count("tx_test", note));
    tm.commit();
    assertNull(TxHelper.getTransaction());
    assertEquals(2, Pg.count("tx_test", note));
    a.close();
    b.close();
  }

  @Test
  public void rollbackUndoesTheWork() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    XAConnection a = Pg.xaConnect();
    String note = Pg.unique("rb");
    tm.begin();
    tm.getTransaction().enlistResource(a.getXAResource());
    insert(a, note);
    tm.rollback();
    assertEquals(0, Pg.count("tx_test", note));
    a.close();
  }

  /**
   * A participant that refuses to prepare makes the transaction roll back
   * at every participant.
   */
  @Test
  public void failedPrepareRollsBackAll() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    XAConnection a = Pg.xaConnect(), b = Pg.xaConnect();
    final XAResource bx = b.getXAResource();
    XAResource refusing = (XAResource)java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { XAResource.class }, new java.lang.reflect.InvocationHandler() {
        public Object invoke(Object p, java.lang.reflect.Method m, Object[] args) throws Throwable {
          if (m.getName().equals("prepare")) throw new XAException(XAException.XA_RBROLLBACK);
          try {
            return m.invoke(bx, args);
          } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      });
    String note = Pg.unique("refuse");
    tm.begin();
    tm.getTransaction().enlistResource(a.getXAResource());
    tm.getTransaction().enlistResource(refusing);
    insert(a, note);
    insert(b, note);
    try {
      tm.commit();
      fail("commit must fail");
    } catch (RollbackException expected) {
    }
    assertEquals(0, Pg.count("tx_test", note));
    a.close();
    b.close();
  }

  @Test
  public void markedRollbackOnlyCannotCommit() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    XAConnection a = Pg.xaConnect();
    String note = Pg.unique("ro");
    tm.begin();
    tm.getTransaction().enlistResource(a.getXAResource());
    insert(a, note);
    tm.setRollbackOnly();
    try {
      tm.commit();
      fail("commit must fail");
    } catch (RollbackException expected) {
    }
    assertEquals(0, Pg.count("tx_test", note));
    a.close();
  }
}
