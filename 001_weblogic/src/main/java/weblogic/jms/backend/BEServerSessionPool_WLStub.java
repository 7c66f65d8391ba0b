/*
 * Client-side proxy for BEServerSessionPoolRemote that forwards each call over a RemoteReference.
 * Each method asks `ror` for an OutboundRequest, keyed by a Method object and its slot in
 * `methods`. It then writes any argument, sends and waits for the response, reads any return
 * value, and closes the response. The Method objects are looked up once in ensureInitialized and
 * shared by all instances, which is why both constructors and wl_getMethods call it before any
 * request is built. Argument-writing IOExceptions become MarshalException, return-reading failures
 * become UnmarshalException, and undeclared checked exceptions become UnexpectedException.
 */
package weblogic.jms.backend;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import javax.jms.JMSException;
import javax.jms.ServerSession;

import weblogic.rjvm.JVMID;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.OutboundRequest;

public class BEServerSessionPool_WLStub extends AbstractStub implements BEServerSessionPoolRemote, Remote, Externalizable, Stub {
   private static Method getServerSessionMethod;
   private static Method closeMethod;
   /**
    * Built while both Method fields are still null, so both slots stay null until
    * ensureInitialized fills them. A method's index here is the number it passes to
    * getOutboundRequest.
    */
   private static Method[] methods = {getServerSessionMethod, closeMethod};
   /**
    * Volatile so that the unlocked check of `initialized` sees the Method fields written under the
    * lock.
    */
   private static volatile Object lock = new Object();
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * These Class caches are filled on first use through class$ without locking; a race only
    * repeats the Class.forName lookup.
    */
   static Class bEServerSessionPoolRemoteClass;
   static Class jvmidClass;
   static Class serverSessionClass;

   public BEServerSessionPool_WLStub() {
      this.ensureInitialized();
   }

   public BEServerSessionPool_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      this.ensureInitialized();
   }

   public void close() throws JMSException, RemoteException {
      Object unused = null;
      InboundResponse response = null;
      OutboundRequest outboundRequest = null;

      try {
         try {
            // Index 1 matches close's slot in `methods`.
            outboundRequest = this.ror.getOutboundRequest(closeMethod, 1);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = outboundRequest.sendReceive();
      } catch (Throwable e) {
         // Unchecked throwables are tested first so they pass through unchanged. The two declared
         // checked types are rethrown as they are, and anything else is wrapped.
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof JMSException) {
            throw (JMSException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      } finally {
         // A failure while closing the response is ignored, so it cannot replace the call's result
         // or the exception already in flight.
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
            ;
         }
      }

   }

   private static void ensureInitialized() {
      if (!initialized) {
         try {
            // The lookups run under the lock and the flag is set after them, so only the first
            // caller resolves the Method objects; later callers wait until they are done.
            synchronized(lock) {
               if (initialized) {
                  return;
               }

            getServerSessionMethod = (bEServerSessionPoolRemoteClass != null ? bEServerSessionPoolRemoteClass : (bEServerSessionPoolRemoteClass = class$("weblogic.jms.backend.BEServerSessionPoolRemote"))).getMethod("getServerSession", jvmidClass != null ? jvmidClass : (jvmidClass = class$("weblogic.rjvm.JVMID")));
            methods[0] = getServerSessionMethod;
            closeMethod = (bEServerSessionPoolRemoteClass != null ? bEServerSessionPoolRemoteClass : (bEServerSessionPoolRemoteClass = class$("weblogic.jms.backend.BEServerSessionPoolRemote"))).getMethod("close");
            methods[1] = closeMethod;
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // An unchecked error lets the constructors, which declare no reflection exceptions,
            // still fail when the interface lacks one of the methods.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   public ServerSession getServerSession(JVMID jvmid) throws JMSException, RemoteException {
      try {
         Object unused = null;
         InboundResponse response = null;
         OutboundRequest outboundRequest = null;

         ServerSession session;
         try {
            try {
               outboundRequest = this.ror.getOutboundRequest(getServerSessionMethod, 0);

               try {
                  // The argument is written with its declared parameter type JVMID, which the
                  // reading side uses to decode it.
                  outboundRequest.getMsgOutput().writeObject(jvmid, jvmidClass != null ? jvmidClass : (jvmidClass = class$("weblogic.rjvm.JVMID")));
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

            response = outboundRequest.sendReceive();

            try {
               // The return value is read with the declared return type ServerSession and then
               // cast.
               session = (ServerSession)response.getMsgInput().readObject(serverSessionClass != null ? serverSessionClass : (serverSessionClass = class$("javax.jms.ServerSession")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            }

            if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            }

            if (e instanceof JMSException) {
               throw (JMSException)e;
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
               ;
            }
         }

         return session;
      } catch (Throwable undeclared) {
         // rethrow throws the same throwable unchanged. Declaring a RuntimeException return type
         // only lets this be a throw statement, so nothing is wrapped here.
         throw rethrow(undeclared);
      }
   }

   /**
    * Returns the same value as WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   public Method[] wl_getMethods() {
      this.ensureInitialized();
      return methods;
   }

   /**
    * Turns a failed class lookup into NoClassDefFoundError, so callers of these lazy lookups need
    * not declare a checked exception.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // Rethrows any throwable without the compiler requiring it to be declared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
