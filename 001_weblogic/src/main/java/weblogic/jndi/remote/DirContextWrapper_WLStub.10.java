package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client stub for a remote directory context; each method ships its arguments to the server and
 * maps failures onto the exceptions the interface declares.
 */
public class DirContextWrapper_WLStub extends AbstractStub implements RemoteDirContext, RemoteContext, Remote, Externalizable, Stub {
   private static Method $method_53;
   private static Method $method_54;
   static Class class$java$lang$String;
   static Class class$javax$naming$Name;

   public void unbind(String name) throws NamingException {
      Transaction transaction = null;

      try {
         // The caller's transaction is suspended so the remote call runs outside it; the finally
         // block resumes whatever this returned, null if this call itself threw.
         transaction = TxHelper.getTransactionManager().forceSuspend();
         InboundResponse response = null;

         try {
            OutboundRequest outboundRequest = null;

            try {
               // The number pairs with the Method object to select the remote method; the two must
               // stay in step.
               outboundRequest = this.ror.getOutboundRequest($method_53, 53);

               try {
                  outboundRequest.getMsgOutput().writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  // MarshalException is a checked RemoteException, so the catch below rewraps it
                  // as RemoteRuntimeException because unbind declares only NamingException.
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            outboundRequest.sendReceive();
         } catch (Throwable e) {
            // Errors and unchecked exceptions pass through unchanged, NamingException is declared,
            // and any other checked exception is wrapped.
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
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

   public void unbind(Name name) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         InboundResponse response = null;

         try {
            OutboundRequest outboundRequest = null;

            try {
               // Same call shape as unbind(String), but a different method number and argument
               // type.
               outboundRequest = this.ror.getOutboundRequest($method_54, 54);

               try {
                  outboundRequest.getMsgOutput().writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
               } catch (RemoteException e) {
                  throw e;
               } catch (IOException e) {
                  throw new MarshalException("error marshalling arguments", e);
               }
            } catch (RemoteException e) {
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }

            outboundRequest.sendReceive();
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof NamingException) {
               throw (NamingException)e;
            }

            throw new RemoteRuntimeException("Undeclared checked exception", e);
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

   public Method[] wl_getMethods() {
      // Must run before methods is read, since that field is filled in lazily.
      ensureInitialized();
      return methods;
   }

   // Resolves a class by name for the cached class fields above.
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The unchecked cast lets a checked Throwable escape without a throws clause for it.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
