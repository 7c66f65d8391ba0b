/*
 * Turns calls on the two request-reply coordinator interfaces (Coordinator, SubCoordinator) and
 * the two one-way ones (CoordinatorOneway, SubCoordinatorOneway) into remote requests sent through
 * an inherited remote reference. Each public call first suspends the caller's transaction. It then
 * asks the reference for an outbound request keyed by a reflected Method and that Method's index
 * in a shared table, writes the arguments in parameter order, and sends either one-way or with a
 * blocking send-receive. The transaction is restored in a finally block. The Method fields, the
 * methods table and the lazily loaded Class objects are static state built once by
 * ensureInitialized, which both constructors and wl_getMethods call first. Errors, runtime
 * exceptions and each method's declared exceptions pass through unchanged, while any other checked
 * throwable becomes UnexpectedException.
 */
package weblogic.transaction.internal;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.RollbackException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.xa.Xid;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Methods that come from the one-way interfaces use sendOneWay and never read a reply, while
 * commit, both rollback overloads and recover block in sendReceive. Externalizable is why the
 * public no-argument constructor below has to exist.
 */
public class CoordinatorImpl_WLStub extends AbstractStub implements Coordinator, SubCoordinator, CoordinatorOneway, SubCoordinatorOneway, Remote, Externalizable, Stub {
   /**
    * Reflected interface methods, one per remote operation, all null until ensureInitialized looks
    * each one up by name and parameter types. Each is passed to getOutboundRequest to say which
    * operation a request carries, and overloads get separate fields, such as rollbackStringMethod
    * and rollbackContextMethod.
    */
   private static Method recoverMethod;
   private static Method ackCommitMethod;
   private static Method ackPrePrepareMethod;
   private static Method ackPrepareMethod;
   private static Method ackRollbackMethod;
   private static Method checkStatusMethod;
   private static Method commitMethod;
   private static Method nakCommitMethod;
   private static Method nakRollbackMethod;
   private static Method rollbackStringMethod;
   private static Method rollbackContextMethod;
   private static Method startCommitMethod;
   private static Method startPrePrepareAndChainMethod;
   private static Method startPrepareMethod;
   private static Method startRollbackNamesMethod;
   private static Method startRollbackContextMethod;
   private static Method startRollbackXidsMethod;
   /**
    * Table of the 17 reflected methods, in which each slot's position is the index passed with
    * that Method to getOutboundRequest; for example slot 7 holds nakCommitMethod and nakCommit
    * sends index 7. It starts full of nulls and ensureInitialized fills every slot.
    */
   private static Method[] methods;
   /**
    * Monitor for the one-time setup. It is created in the static initializer, which the JVM
    * finishes before any constructor or static method of this class runs, so synchronized(lock)
    * never sees null.
    */
   private static volatile Object lock;
   /**
    * Set true only as the last step of ensureInitialized. Because it is volatile, a thread that
    * reads true also sees every Method field and table slot written before it, which lets the fast
    * path skip the lock.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * Same value that get_weblogic_template_version returns as a literal.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Lazily cached Class objects for parameter and return types, package-private and
    * unsynchronized. Each use site loads by name only when the field is null; two threads racing
    * on an empty field both load and store, and Class.forName with the same loader yields the same
    * Class. "[Ljavax.transaction.xa.Xid;" and "[Ljava.lang.String;" are the JVM binary names of
    * Xid[] and String[].
    */
   static Class xidClass;
   static Class stringClass;
   static Class propagationContextClass;
   static Class xidArrayClass;
   static Class subCoordinatorClass;
   static Class coordinatorOnewayClass;
   static Class coordinatorClass;
   static Class subCoordinatorOnewayClass;
   static Class stringArrayClass;

   /**
    * An Externalizable class requires a public no-argument constructor. This one only makes sure
    * the shared reflection table is built and sets no remote reference itself.
    */
   public CoordinatorImpl_WLStub() {
      ensureInitialized();
   }

   /**
    * Binds the stub to a remote reference through the superclass, then makes sure the shared
    * reflection state exists. Every remote call below sends through the inherited ror field.
    */
   public CoordinatorImpl_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * One-way notice carrying a transaction id and a server name. Every remote method below repeats
    * these steps: suspend the caller's transaction, build a request (here for ackCommitMethod at
    * table index 1), write each argument under its declared type, send, and resume the transaction
    * in the outer finally whether or not the send failed.
    */
   public void ackCommit(Xid xid, String serverName) throws RemoteException {
      Transaction transaction = null;

      try {
         // The suspend comes before any marshalling, so the request is built and sent with the
         // caller's transaction suspended. The returned object is kept for forceResume. Since
         // transaction starts as null, forceResume receives null if forceSuspend itself throws.
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               // The second argument must equal ackCommitMethod's slot in methods, which is 1. If
               // the table is reordered without updating these literals, a Method is paired with
               // the wrong index.
               request = this.ror.getOutboundRequest(ackCommitMethod, 1);
               MsgOutput output;
               // Both branches write under the Xid type and differ only in the value passed, so a
               // null xid is marshalled the same way as a present one rather than rejected here.
               if (xid == null) {
                  output = request.getMsgOutput();
                  // The ternary loads javax.transaction.xa.Xid only while the cache is empty and
                  // reuses the cached Class afterwards. loadClass turns a missing class into
                  // NoClassDefFoundError, which reaches the outer catch and leaves through its
                  // Error branch.
                  output.writeObject((Object)null, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xid, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               }

               // Arguments are written in parameter order, xid and then serverName, and this write
               // order is the layout of the request body.
               output = request.getMsgOutput();
               output.writeObject(serverName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               // Any other I/O failure while writing arguments becomes MarshalException, which is
               // a RemoteException, so it leaves through the outer catch's RemoteException branch
               // unchanged.
               throw new MarshalException("error marshalling arguments", e);
            }

            // This is a one-way send: no reply is read, so response stays null and the close in
            // the inner finally does nothing for this call.
            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               // Closing the reply releases it. An IOException from close is swallowed so that it
               // cannot replace the exception or result already on its way out.
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         // Passes the suspended transaction to forceResume on every path: after success, after any
         // exception from the inner block, and even when forceSuspend threw.
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * One-way notice carrying a whole PropagationContext, with index 2 paired to
    * ackPrePrepareMethod. It goes through the same suspend, marshal, send and resume steps as
    * ackCommit, but with a single argument.
    */
   public void ackPrePrepare(PropagationContext context) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(ackPrePrepareMethod, 2);
               MsgOutput output;
               if (context == null) {
                  output = request.getMsgOutput();
                  // The null branch and the other branch write under the same PropagationContext
                  // class, loaded once by name and then cached.
                  output.writeObject((Object)null, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(context, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            // Reached only by a checked throwable that is not a RemoteException. Wrapping it in
            // UnexpectedException, itself a java.rmi RemoteException subclass, keeps the method
            // within its single declared exception.
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * One-way notice with a transaction id, a server name and an int code. Index 3 pairs with
    * ackPrepareMethod, whose lookup in ensureInitialized uses Integer.TYPE for the code.
    */
   public void ackPrepare(Xid xid, String serverName, int code) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(ackPrepareMethod, 3);
               MsgOutput output;
               if (xid == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xid, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               }

               output = request.getMsgOutput();
               output.writeObject(serverName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output = request.getMsgOutput();
               // The code is written as a primitive with writeInt, not as an object, so it has no
               // null case and takes no type argument. Zero and negative values are written as
               // they are.
               output.writeInt(code);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Same argument layout as ackCommit, xid and then serverName, but sent under ackRollbackMethod
    * at index 4. Within this stub only the Method and index tell the two requests apart.
    */
   public void ackRollback(Xid xid, String serverName) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(ackRollbackMethod, 4);
               MsgOutput output;
               if (xid == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xid, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               }

               output = request.getMsgOutput();
               output.writeObject(serverName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * One-way status query for a batch of transaction ids, with index 5 paired to
    * checkStatusMethod. The array is marshalled as one object under the Xid[] type, so a null or
    * empty array is sent as given.
    */
   public void checkStatus(Xid[] xids, String serverName) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(checkStatusMethod, 5);
               MsgOutput output;
               if (xids == null) {
                  output = request.getMsgOutput();
                  // The Xid[] class is looked up by its binary array name and cached in
                  // xidArrayClass, which recover, rollback(String, Xid[]) and startRollback(Xid[])
                  // share.
                  output.writeObject((Object)null, xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xids, xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")));
               }

               output = request.getMsgOutput();
               output.writeObject(serverName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Blocking commit for the transaction described by context, at index 6. Unlike the
    * acknowledgements it uses sendReceive, so the caller waits, and the catch below passes each
    * declared transaction exception on with its own type.
    */
   public void commit(PropagationContext context) throws RollbackException, HeuristicMixedException, HeuristicRollbackException, SecurityException, SystemException, IllegalStateException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(commitMethod, 6);
               MsgOutput output;
               if (context == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(context, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            // commit waits for the reply with sendReceive, unlike the one-way acknowledgements.
            // The reply carries no value; it is kept only so the finally block can close it.
            response = request.sendReceive();
         } catch (Throwable e) {
            // The rethrow order is Error, then RuntimeException, then each declared checked type,
            // then RemoteException. A HeuristicMixedException therefore reaches the caller as
            // itself, while a checked exception missing from the throws clause arrives wrapped in
            // UnexpectedException.
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RollbackException) {
               throw (RollbackException)e;
            }

            if (e instanceof HeuristicMixedException) {
               throw (HeuristicMixedException)e;
            }

            if (e instanceof HeuristicRollbackException) {
               throw (HeuristicRollbackException)e;
            }

            if (e instanceof SecurityException) {
               throw (SecurityException)e;
            }

            if (e instanceof SystemException) {
               throw (SystemException)e;
            }

            if (e instanceof IllegalStateException) {
               throw (IllegalStateException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         // Passes the suspended transaction to forceResume even when commit fails with
         // RollbackException or a heuristic exception.
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Builds the shared reflection state once per class using double-checked locking. The volatile
    * read skips the lock once initialized is true, and the second check under the lock stops a
    * waiting thread from redoing work that is already done. Each operation is looked up with
    * getMethod on the interface that declares it, stored in its field and copied into its slot.
    */
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               // A thread that waited for the lock while another thread finished setup returns
               // here without repeating the lookups.
               if (initialized) {
                  return;
               }

            // recover is looked up on SubCoordinator with two String parameters and goes to slot
            // 0, matching the index that recover passes to getOutboundRequest.
            recoverMethod = (subCoordinatorClass != null ? subCoordinatorClass : (subCoordinatorClass = loadClass("weblogic.transaction.internal.SubCoordinator"))).getMethod("recover", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[0] = recoverMethod;
            // One-way operations are resolved on CoordinatorOneway or SubCoordinatorOneway rather
            // than on the request-reply interfaces, so ackCommit is found on CoordinatorOneway
            // with (Xid, String).
            ackCommitMethod = (coordinatorOnewayClass != null ? coordinatorOnewayClass : (coordinatorOnewayClass = loadClass("weblogic.transaction.internal.CoordinatorOneway"))).getMethod("ackCommit", xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[1] = ackCommitMethod;
            ackPrePrepareMethod = (coordinatorOnewayClass != null ? coordinatorOnewayClass : (coordinatorOnewayClass = loadClass("weblogic.transaction.internal.CoordinatorOneway"))).getMethod("ackPrePrepare", propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
            methods[2] = ackPrePrepareMethod;
            // The primitive int parameter is matched with Integer.TYPE. The boxed Integer class
            // would not match, and getMethod would then throw NoSuchMethodException.
            ackPrepareMethod = (coordinatorOnewayClass != null ? coordinatorOnewayClass : (coordinatorOnewayClass = loadClass("weblogic.transaction.internal.CoordinatorOneway"))).getMethod("ackPrepare", xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Integer.TYPE);
            methods[3] = ackPrepareMethod;
            ackRollbackMethod = (coordinatorOnewayClass != null ? coordinatorOnewayClass : (coordinatorOnewayClass = loadClass("weblogic.transaction.internal.CoordinatorOneway"))).getMethod("ackRollback", xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[4] = ackRollbackMethod;
            checkStatusMethod = (coordinatorOnewayClass != null ? coordinatorOnewayClass : (coordinatorOnewayClass = loadClass("weblogic.transaction.internal.CoordinatorOneway"))).getMethod("checkStatus", xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[5] = checkStatusMethod;
            commitMethod = (coordinatorClass != null ? coordinatorClass : (coordinatorClass = loadClass("weblogic.transaction.internal.Coordinator"))).getMethod("commit", propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
            methods[6] = commitMethod;
            // nakCommit and nakRollback share the signature (Xid, String, short, String), with
            // Short.TYPE standing for the primitive short status.
            nakCommitMethod = (coordinatorOnewayClass != null ? coordinatorOnewayClass : (coordinatorOnewayClass = loadClass("weblogic.transaction.internal.CoordinatorOneway"))).getMethod("nakCommit", xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Short.TYPE, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[7] = nakCommitMethod;
            nakRollbackMethod = (coordinatorOnewayClass != null ? coordinatorOnewayClass : (coordinatorOnewayClass = loadClass("weblogic.transaction.internal.CoordinatorOneway"))).getMethod("nakRollback", xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), Short.TYPE, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            methods[8] = nakRollbackMethod;
            // The two rollback overloads are told apart only by parameter types: (String, Xid[])
            // on SubCoordinator fills slot 9 and (PropagationContext) on Coordinator fills slot
            // 10.
            rollbackStringMethod = (subCoordinatorClass != null ? subCoordinatorClass : (subCoordinatorClass = loadClass("weblogic.transaction.internal.SubCoordinator"))).getMethod("rollback", stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")));
            methods[9] = rollbackStringMethod;
            rollbackContextMethod = (coordinatorClass != null ? coordinatorClass : (coordinatorClass = loadClass("weblogic.transaction.internal.Coordinator"))).getMethod("rollback", propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
            methods[10] = rollbackContextMethod;
            // startCommit ends with two primitive booleans, so Boolean.TYPE appears twice in its
            // parameter list.
            startCommitMethod = (subCoordinatorOnewayClass != null ? subCoordinatorOnewayClass : (subCoordinatorOnewayClass = loadClass("weblogic.transaction.internal.SubCoordinatorOneway"))).getMethod("startCommit", xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")), Boolean.TYPE, Boolean.TYPE);
            methods[11] = startCommitMethod;
            startPrePrepareAndChainMethod = (subCoordinatorOnewayClass != null ? subCoordinatorOnewayClass : (subCoordinatorOnewayClass = loadClass("weblogic.transaction.internal.SubCoordinatorOneway"))).getMethod("startPrePrepareAndChain", propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")), Integer.TYPE);
            methods[12] = startPrePrepareAndChainMethod;
            startPrepareMethod = (subCoordinatorOnewayClass != null ? subCoordinatorOnewayClass : (subCoordinatorOnewayClass = loadClass("weblogic.transaction.internal.SubCoordinatorOneway"))).getMethod("startPrepare", xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")), Integer.TYPE);
            methods[13] = startPrepareMethod;
            // There are three startRollback overloads: Xid[] for slot 14, (Xid, String, String[])
            // for slot 15 and PropagationContext for slot 16. The last is declared on
            // CoordinatorOneway and the other two on SubCoordinatorOneway.
            startRollbackXidsMethod = (subCoordinatorOnewayClass != null ? subCoordinatorOnewayClass : (subCoordinatorOnewayClass = loadClass("weblogic.transaction.internal.SubCoordinatorOneway"))).getMethod("startRollback", xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")));
            methods[14] = startRollbackXidsMethod;
            startRollbackNamesMethod = (subCoordinatorOnewayClass != null ? subCoordinatorOnewayClass : (subCoordinatorOnewayClass = loadClass("weblogic.transaction.internal.SubCoordinatorOneway"))).getMethod("startRollback", xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
            methods[15] = startRollbackNamesMethod;
            startRollbackContextMethod = (coordinatorOnewayClass != null ? coordinatorOnewayClass : (coordinatorOnewayClass = loadClass("weblogic.transaction.internal.CoordinatorOneway"))).getMethod("startRollback", propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
            methods[16] = startRollbackContextMethod;
               // Written only after all 17 slots are set. Publishing it earlier would let the
               // unlocked fast path return while some Method fields were still null.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.toString());
         }
      }

   }

   /**
    * Returns the same value as WEBLOGIC_TEMPLATE_VERSION. The method is final, so subclasses
    * cannot report a different template version.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * One-way negative reply for a commit, at index 7. Its four arguments are written in this
    * order: xid, serverName, the status via writeShort, and reason as a String.
    */
   public void nakCommit(Xid xid, String serverName, short status, String reason) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(nakCommitMethod, 7);
               MsgOutput output;
               if (xid == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xid, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               }

               output = request.getMsgOutput();
               output.writeObject(serverName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output = request.getMsgOutput();
               // writeShort sends the status as a primitive between the two String objects, which
               // fixes its place in the request as the third argument.
               output.writeShort(status);
               output = request.getMsgOutput();
               output.writeObject(reason, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Same four-argument layout as nakCommit, xid, serverName, short status and reason, but sent
    * under nakRollbackMethod at index 8.
    */
   public void nakRollback(Xid xid, String serverName, short status, String reason) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(nakRollbackMethod, 8);
               MsgOutput output;
               if (xid == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xid, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               }

               output = request.getMsgOutput();
               output.writeObject(serverName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output = request.getMsgOutput();
               output.writeShort(status);
               output = request.getMsgOutput();
               output.writeObject(reason, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * The only method that returns data. It suspends, marshals resourceName and serverName, calls
    * sendReceive, then reads one Xid[] from the reply. The outermost try passes any throwable
    * through rethrowUnchecked.
    */
   public Xid[] recover(String resourceName, String serverName) throws SystemException, RemoteException {
	   // Every throwable from the body, declared or not, reaches the catch at the end, which
	   // rethrows the same object, so the caller sees exactly the throwable raised inside.
	   try {
      InboundResponse response = null;
      Transaction transaction = null;

      Xid[] xids;
      try {
    	  // xids is set only from the reply; on any failure the method throws instead of returning
    	  // it.
    	  xids = null;
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         response = null;

         try {
            OutboundRequest request;
            try {
               // Unlike the methods that take an Xid, there is no null branch here: both Strings
               // are written directly under the String type, resourceName first.
               request = this.ror.getOutboundRequest(recoverMethod, 0);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(resourceName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output = request.getMsgOutput();
               output.writeObject(serverName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            // recover is the only call here that reads the reply. It is held in response so the
            // finally block below can close it.
            response = request.sendReceive();

            try {
               // The reply body is read as a single Xid[] object. An I/O failure or an unknown
               // class in the stream becomes UnmarshalException, which is a RemoteException and
               // leaves through that branch of the catch below.
               xids = (Xid[])response.getMsgInput().readObject(xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            // The array is returned only after the inner finally has closed the response and the
            // outer finally has resumed the transaction.
            return xids;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof SystemException) {
               throw (SystemException)e;
            }

            // SystemException is checked before RemoteException because the interface method
            // declares both. The UnmarshalException thrown above is already a RemoteException, so
            // it is not wrapped again.
            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } finally {
         // Because this finally sits outside the response handling, the transaction is resumed
         // only after the reply has been closed.
         TxHelper.getTransactionManager().forceResume(transaction);
      }
	   } catch (Throwable thrown) {
		      // rethrowUnchecked never returns. Putting throw in front of the call tells the
		      // compiler this path ends, so recover needs no trailing return statement.
		      throw rethrowUnchecked(thrown);
		   }
   }

   /**
    * Blocking batch rollback at index 9 that writes serverName and then xids, with no null
    * branches. Like commit, it waits in sendReceive but reads nothing from the reply, which is
    * only closed.
    */
   public void rollback(String serverName, Xid[] xids) throws SystemException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(rollbackStringMethod, 9);
               MsgOutput output = request.getMsgOutput();
               output.writeObject(serverName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output = request.getMsgOutput();
               output.writeObject(xids, xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof SystemException) {
               throw (SystemException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Blocking rollback of the transaction described by context, at index 10. It declares
    * SystemException and IllegalStateException besides RemoteException, and the catch below passes
    * them through typed.
    */
   public void rollback(PropagationContext context) throws SystemException, IllegalStateException, RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(rollbackContextMethod, 10);
               MsgOutput output;
               if (context == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(context, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            response = request.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof SystemException) {
               throw (SystemException)e;
            }

            if (e instanceof IllegalStateException) {
               throw (IllegalStateException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * One-way start of commit processing at index 11. Its five arguments go in this order: xid,
    * coordinatorName, resourceNames as a String[] object, and two primitive booleans written with
    * writeBoolean.
    */
   public void startCommit(Xid xid, String coordinatorName, String[] resourceNames, boolean flag, boolean otherFlag) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(startCommitMethod, 11);
               MsgOutput output;
               if (xid == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xid, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               }

               output = request.getMsgOutput();
               output.writeObject(coordinatorName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output = request.getMsgOutput();
               // resourceNames has no null branch: it is written as one String[] object whether it
               // is null, empty or filled.
               output.writeObject(resourceNames, stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
               output = request.getMsgOutput();
               // The two booleans are sent as primitives in declaration order and nothing in the
               // request names them, so swapping flag and otherFlag at a call site swaps them in
               // the request.
               output.writeBoolean(flag);
               output = request.getMsgOutput();
               output.writeBoolean(otherFlag);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * One-way start of pre-prepare at index 12. It writes the PropagationContext under its class,
    * then the int index with writeInt.
    */
   public void startPrePrepareAndChain(PropagationContext context, int index) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(startPrePrepareAndChainMethod, 12);
               MsgOutput output;
               if (context == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(context, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               }

               output = request.getMsgOutput();
               output.writeInt(index);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * One-way start of prepare at index 13. It begins with the same three arguments as startCommit
    * (xid, coordinatorName, resourceNames) and ends with one int written by writeInt instead of
    * two booleans.
    */
   public void startPrepare(Xid xid, String coordinatorName, String[] resourceNames, int value) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(startPrepareMethod, 13);
               MsgOutput output;
               if (xid == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xid, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               }

               output = request.getMsgOutput();
               output.writeObject(coordinatorName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output = request.getMsgOutput();
               output.writeObject(resourceNames, stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
               output = request.getMsgOutput();
               output.writeInt(value);
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * This overload sends index 15 with startRollbackNamesMethod, even though it appears before the
    * Xid[] overload that uses 14. Each index follows the methods table, not the order of methods
    * in this class.
    */
   public void startRollback(Xid xid, String coordinatorName, String[] resourceNames) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(startRollbackNamesMethod, 15);
               MsgOutput output;
               if (xid == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xid, xidClass != null ? xidClass : (xidClass = loadClass("javax.transaction.xa.Xid")));
               }

               output = request.getMsgOutput();
               output.writeObject(coordinatorName, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
               output = request.getMsgOutput();
               output.writeObject(resourceNames, stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * One-way rollback start for a whole PropagationContext at index 16, the last slot of methods.
    */
   public void startRollback(PropagationContext context) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(startRollbackContextMethod, 16);
               MsgOutput output;
               if (context == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(context, propagationContextClass != null ? propagationContextClass : (propagationContextClass = loadClass("weblogic.transaction.internal.PropagationContext")));
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * One-way rollback start for a batch of transaction ids at index 14. A null array and a present
    * array are both written under the Xid[] type.
    */
   public void startRollback(Xid[] xids) throws RemoteException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         Object result = null;
         InboundResponse response = null;

         try {
            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest(startRollbackXidsMethod, 14);
               MsgOutput output;
               if (xids == null) {
                  output = request.getMsgOutput();
                  output.writeObject((Object)null, xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")));
               } else {
                  output = request.getMsgOutput();
                  output.writeObject(xids, xidArrayClass != null ? xidArrayClass : (xidArrayClass = loadClass("[Ljavax.transaction.xa.Xid;")));
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            request.sendOneWay();
            response = null;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof RemoteException) {
               throw (RemoteException)e;
            }

            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }

      } finally {
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Runs the one-time setup first, so callers never see the nulls the table starts with. It
    * returns the shared array itself, so a caller that writes into it changes the table for every
    * stub.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Class.forName here uses the loader that defined this stub class. Turning
    * ClassNotFoundException into the unchecked NoClassDefFoundError lets the lookup sit inside the
    * ternary caches and the reflection setup, where a checked exception could not be thrown.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
   // Rethrows any throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
	      // The cast to the type variable T is unchecked and erased at run time, so no
	      // ClassCastException occurs and the original throwable is thrown as it is. At the call
	      // in recover, T is inferred as RuntimeException, so no throws clause is demanded, and
	      // the declared return value is never produced.
	      throw (T)thrown;
	   }

   static {
      // The array literal copies the current values of the Method fields, which are all still null
      // at this point, so methods starts as 17 null slots. ensureInitialized therefore assigns
      // each slot directly, because reassigning a field does not update the array.
      methods = new Method[]{recoverMethod, ackCommitMethod, ackPrePrepareMethod, ackPrepareMethod, ackRollbackMethod, checkStatusMethod, commitMethod, nakCommitMethod, nakRollbackMethod, rollbackStringMethod, rollbackContextMethod, startCommitMethod, startPrePrepareAndChainMethod, startPrepareMethod, startRollbackXidsMethod, startRollbackNamesMethod, startRollbackContextMethod};
      // Creating lock here, before any instance exists, is what lets the first constructor's call
      // to ensureInitialized synchronize on it.
      lock = new Object();
      initialized = false;
   }
}
