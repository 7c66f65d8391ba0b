package weblogic.transaction.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.PreparedStatement;

import javax.sql.XAConnection;
import javax.transaction.RollbackException;
import javax.transaction.Transaction;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.junit.After;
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

  /**
   * A failed case leaves no transaction on the thread for the next one.
   */
  @After
  public void detach() {
    TxHelper.getTransactionManager().forceSuspend();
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
    XAResource refusing = wrap(b.getXAResource(), new Before() {
      public Object call(String method, Object[] args) throws Throwable {
        if (method.equals("prepare")) throw new XAException(XAException.XA_RBROLLBACK);
        return PASS;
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

  /**
   * Sees each call first: its result is returned, or PASS hands the call on.
   */
  private interface Before {
    Object call(String method, Object[] args) throws Throwable;
  }

  private static final Object PASS = new Object();

  /**
   * An XAResource over the given one whose calls first go to before.
   */
  private XAResource wrap(final XAResource xar, final Before before) {
    return (XAResource)java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { XAResource.class }, new java.lang.reflect.InvocationHandler() {
        public Object invoke(Object p, java.lang.reflect.Method m, Object[] args) throws Throwable {
          Object r = before.call(m.getName(), args);
          if (r != PASS) return r;
          try {
            return m.invoke(xar, args);
          } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      });
  }

  /**
   * While one thread is inside the XA start of a resource, a delist or an
   * enlist from another thread finds it busy, and so does the next one: the
   * busy flag stays with the thread that holds it.
   */
  @Test
  public void busyResourceStaysBusyForTheOwner() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    XAConnection a = Pg.xaConnect();
    final java.util.concurrent.CountDownLatch inStart = new java.util.concurrent.CountDownLatch(1);
    final java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
    final java.util.concurrent.atomic.AtomicInteger starts = new java.util.concurrent.atomic.AtomicInteger();
    final XAResource slow = wrap(a.getXAResource(), new Before() {
      public Object call(String method, Object[] args) throws Throwable {
        if (method.equals("start") && starts.incrementAndGet() == 1) {
          inStart.countDown();
          release.await();
        }
        return PASS;
      }
    });
    tm.begin();
    final Transaction tx = tm.getTransaction();
    Thread owner = new Thread() {
      public void run() {
        try {
          tx.enlistResource(slow);
        } catch (Exception e) {
        }
      }
    };
    owner.start();
    inStart.await();
    try {
      assertFalse(tx.delistResource(slow, XAResource.TMSUCCESS));
      assertFalse(tx.enlistResource(slow));
      assertFalse(tx.enlistResource(slow));
      assertEquals(1, starts.get());
    } finally {
      release.countDown();
      owner.join();
      tm.rollback();
      a.close();
    }
  }

  /**
   * A resource that already knows the Xid is joined, and the transaction
   * commits.
   */
  @Test
  public void duplicateXidIsJoined() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    XAConnection a = Pg.xaConnect();
    final XAResource ax = a.getXAResource();
    XAResource known = wrap(ax, new Before() {
      public Object call(String method, Object[] args) throws Throwable {
        if (method.equals("start") && ((Integer)args[1]).intValue() == XAResource.TMNOFLAGS) {
          ax.start((Xid)args[0], XAResource.TMNOFLAGS);
          throw new XAException(XAException.XAER_DUPID);
        }
        if (method.equals("start") && ((Integer)args[1]).intValue() == XAResource.TMJOIN) return null;
        return PASS;
      }
    });
    String note = Pg.unique("join");
    tm.begin();
    tm.getTransaction().enlistResource(known);
    insert(a, note);
    tm.commit();
    assertEquals(1, Pg.count("tx_test", note));
    a.close();
  }

  /**
   * Recovery rolls back every in-doubt branch it is given, even when the
   * resource rejects one of them (here one it does not know).
   */
  @Test
  public void recoveryRollbackGoesPastARejectedBranch() throws Exception {
    TransactionManager tm = TxHelper.getTransactionManager();
    XAConnection a = Pg.xaConnect(), b = Pg.xaConnect();
    XAResource ax = a.getXAResource();
    Xid unknown = XidImpl.create().newBranch("t"), doubt = XidImpl.create().newBranch("t");
    ax.start(doubt, XAResource.TMNOFLAGS);
    insert(a, Pg.unique("doubt"));
    ax.end(doubt, XAResource.TMSUCCESS);
    ax.prepare(doubt);
    tm.registerStaticResource("recoveryTest", b.getXAResource());
    try {
      try {
        new ServerSCInfo(((ServerTransactionManagerImpl)tm).getLocalCoordinatorURL()).rollback("recoveryTest", new Xid[] { unknown, doubt });
      } catch (javax.transaction.SystemException expected) {
      }
      Xid[] left = ax.recover(XAResource.TMSTARTRSCAN | XAResource.TMENDRSCAN);
      for (int i = 0; i < left.length; i++) assertFalse(XidImpl.create(left[i]).equals(doubt));
    } finally {
      tm.unregisterResource("recoveryTest");
      try {
        ax.rollback(doubt);
      } catch (XAException done) {
      }
      a.close();
      b.close();
    }
  }

  /** Ids begun after a restart differ from the ones begun before it, however many came each millisecond. */
  @Test
  public void idsDoNotRepeatAfterARestart() throws Exception {
    java.util.HashSet ids = new java.util.HashSet();
    for (int i = 0; i < 20000; i++) ids.add(XidImpl.create().toString());
    ClassLoader restarted = new java.net.URLClassLoader(new java.net.URL[] {
      XidImpl.class.getProtectionDomain().getCodeSource().getLocation() }, ClassLoader.getSystemClassLoader().getParent());
    java.lang.reflect.Method create = restarted.loadClass(XidImpl.class.getName()).getDeclaredMethod("create");
    create.setAccessible(true);
    assertFalse(ids.contains(create.invoke(null).toString()));
  }
}
