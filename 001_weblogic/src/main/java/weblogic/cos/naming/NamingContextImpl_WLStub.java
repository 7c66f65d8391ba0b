/*
 * Client-side proxy for the naming context interface: each of the nine operations turns a local
 * call into one remote request through the inherited ror reference. It writes the name components
 * and any bound object into the request, and for resolve, bind_new_context and new_context it
 * reads the returned object from the reply. Every request carries a reflected Method and an index
 * from 0 to 8, both taken from shared static state that ensureInitialized fills once under a lock,
 * so the constructors call it before any operation can run. Class objects for the parameter types
 * are looked up by name on first use and cached in static fields. Failures are narrowed so callers
 * see only Errors, runtime exceptions, the operation's declared naming exceptions or
 * RemoteException; write errors become MarshalException, read errors UnmarshalException, and any
 * other checked exception UnexpectedException.
 */
package weblogic.cos.naming;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;

import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Externalizable requires a public no-argument constructor, which the first constructor below
 * provides.
 */
public class NamingContextImpl_WLStub extends AbstractStub implements NamingContext, Remote, Externalizable, Stub {
   /**
    * Reflected NamingContext methods, one per remote operation; they stay null until
    * ensureInitialized runs, and each operation passes its own field to getOutboundRequest, so no
    * operation may run before initialization.
    */
   private static Method resolveMethod;
   private static Method bindNewContextMethod;
   private static Method newContextMethod;
   private static Method bindMethod;
   private static Method bindContextMethod;
   private static Method destroyMethod;
   private static Method rebindMethod;
   private static Method rebindContextMethod;
   private static Method unbindMethod;
   /**
    * Holds the same nine Method objects in the order of the request indices, resolve at 0 through
    * unbind at 8; the static block creates it while the fields are still null, so only
    * ensureInitialized fills its slots.
    */
   private static Method[] methods;
   /**
    * Monitor for ensureInitialized; the static block assigns it after methods, before any instance
    * can exist.
    */
   private static volatile Object lock;
   /**
    * Set true only after all nine lookups succeed; being volatile, a thread that reads true at the
    * unlocked check also sees the Method fields written before it.
    */
   private static volatile boolean initialized;
   private static final boolean verbose_methods = false;
   /**
    * Same number that get_weblogic_template_version returns as a literal, so changing one without
    * the other makes them disagree.
    */
   private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
   /**
    * Class objects for parameter and return types, each filled by classForName the first time an
    * expression finds it null and reused after that; the lock does not guard them.
    */
   static Class nameComponentArrayClass;
   static Class remoteClass;
   static Class namingContextClass;

   /**
    * Takes no reference and only makes the shared method table ready.
    */
   public NamingContextImpl_WLStub() {
      ensureInitialized();
   }

   /**
    * Hands the remote reference to the superclass, then fills the Method fields so every operation
    * has a non-null Method to send.
    */
   public NamingContextImpl_WLStub(RemoteReference reference) throws RemoteException {
      super(reference);
      ensureInitialized();
   }

   /**
    * Sends index 3 with the name path and the object to bind; there is no return value, so the
    * response is only closed. Example: an IOException while writing remote becomes
    * MarshalException, which is a RemoteException and so leaves through the RemoteException branch
    * of the handler.
    */
   public void bind(NameComponent[] components, Remote remote) throws NotFound, CannotProceed, InvalidName, AlreadyBound, RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            // The index must equal the slot of bindMethod in methods; both are 3.
            request = this.ror.getOutboundRequest(bindMethod, 3);

            try {
               MsgOutput output = request.getMsgOutput();
               // The JVM name of NameComponent[] is resolved once and cached; the declared type is
               // passed along with the value.
               output.writeObject(components, nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
               output.writeObject(remote, remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
            } catch (RemoteException e) {
               // RemoteException extends IOException, so it is caught first and rethrown unchanged
               // instead of being wrapped as a marshalling error.
               throw e;
            } catch (IOException e) {
               throw new MarshalException("error marshalling arguments", e);
            }
         } catch (RemoteException e) {
            // The same two cases for getOutboundRequest itself, which sits outside the inner try.
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         // If this throws, response stays null and the finally block skips close.
         response = request.sendReceive();
      } catch (Throwable e) {
         // Rethrows by type in a fixed order so only what bind declares escapes: Error and
         // RuntimeException first, then the naming exceptions, then RemoteException, which also
         // covers the MarshalException made above.
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof NotFound) {
            throw (NotFound)e;
         } else if (e instanceof CannotProceed) {
            throw (CannotProceed)e;
         } else if (e instanceof InvalidName) {
            throw (InvalidName)e;
         } else if (e instanceof AlreadyBound) {
            throw (AlreadyBound)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            // Any other checked exception is wrapped, since bind cannot declare it.
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      } finally {
         // Closing runs after success and failure alike; an IOException from close is dropped so
         // it cannot replace the exception already in flight or turn a finished call into a
         // failure.
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Same flow as bind with index 4, but the second argument is written with the NamingContext
    * class rather than the Remote class.
    */
   public void bind_context(NameComponent[] components, NamingContext context) throws NotFound, CannotProceed, InvalidName, AlreadyBound, RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(bindContextMethod, 4);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(components, nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
               output.writeObject(context, namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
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

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof NotFound) {
            throw (NotFound)e;
         } else if (e instanceof CannotProceed) {
            throw (CannotProceed)e;
         } else if (e instanceof InvalidName) {
            throw (InvalidName)e;
         } else if (e instanceof AlreadyBound) {
            throw (AlreadyBound)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Sends index 1 with the name path and reads back a NamingContext. Unlike the void operations,
    * the response is closed in the inner finally right after reading, and the result is the object
    * from the reply cast to NamingContext.
    */
   public NamingContext bind_new_context(NameComponent[] components) throws NotFound, AlreadyBound, CannotProceed, InvalidName, RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(bindNewContextMethod, 1);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(components, nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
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

         response = request.sendReceive();

         try {
            // An IOException or ClassNotFoundException while reading becomes UnmarshalException,
            // which the outer handler passes on as a RemoteException.
            NamingContext context = (NamingContext)response.getMsgInput().readObject(namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
            return context;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } finally {
            // Runs whether the read succeeded or failed, so the response is released on both paths
            // before the outer handler sees any exception.
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof NotFound) {
            throw (NotFound)e;
         } else if (e instanceof AlreadyBound) {
            throw (AlreadyBound)e;
         } else if (e instanceof CannotProceed) {
            throw (CannotProceed)e;
         } else if (e instanceof InvalidName) {
            throw (InvalidName)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Sends index 5 with no arguments, so getOutboundRequest is the only step before sending that
    * can raise an IOException; NotEmpty is the only naming exception passed through.
    */
   public void destroy() throws NotEmpty, RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(destroyMethod, 5);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof NotEmpty) {
            throw (NotEmpty)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Looks up the nine Method objects once and stores each both in its own field and in its slot
    * of methods. The lookups run under the lock and the flag is set after them, so only the first
    * caller performs them, and later callers return at the unlocked check without taking the lock.
    */
   private static void ensureInitialized() {
      if (!initialized) {
         try {
            synchronized(lock) {
               if (initialized) {
                  return;
               }

            // Each lookup names the exact parameter types, so getMethod matches only that
            // signature; a missing method throws NoSuchMethodException before initialized is set.
            resolveMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("resolve", nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
            // Slot numbers here are the indices the operations send, so adding or reordering an
            // operation means changing both places together.
            methods[0] = resolveMethod;
            bindNewContextMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("bind_new_context", nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
            methods[1] = bindNewContextMethod;
            newContextMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("new_context");
            methods[2] = newContextMethod;
            bindMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("bind", nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")), remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
            methods[3] = bindMethod;
            bindContextMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("bind_context", nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")), namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
            methods[4] = bindContextMethod;
            destroyMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("destroy");
            methods[5] = destroyMethod;
            rebindMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("rebind", nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")), remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
            methods[6] = rebindMethod;
            rebindContextMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("rebind_context", nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")), namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
            methods[7] = rebindContextMethod;
            unbindMethod = (namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext"))).getMethod("unbind", nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
            methods[8] = unbindMethod;
               // Set last: if any getMethod fails, the flag stays false and the next caller
               // repeats all the lookups.
               initialized = true;
            }
         } catch (NoSuchMethodException e) {
            // Converted to an Error so ensureInitialized needs no throws clause and a constructor
            // fails with an unchecked error.
            throw new NoSuchMethodError(e.toString());
         }
      }
   }

   /**
    * Returns the literal 4, equal to WEBLOGIC_TEMPLATE_VERSION.
    */
   protected final int get_weblogic_template_version() {
      return 4;
   }

   /**
    * Sends index 2 with no arguments and reads a NamingContext back; since it declares no naming
    * exceptions, every checked exception except RemoteException becomes UnexpectedException.
    */
   public NamingContext new_context() throws RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(newContextMethod, 2);
         } catch (RemoteException e) {
            throw e;
         } catch (IOException e) {
            throw new MarshalException("error marshalling arguments", e);
         }

         response = request.sendReceive();

         try {
            // Reading and closing follow the same pattern as bind_new_context, with read failures
            // turned into UnmarshalException.
            NamingContext context = (NamingContext)response.getMsgInput().readObject(namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
            return context;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Same flow as bind with index 6; AlreadyBound is not among the exceptions passed through, so
    * if it reached the handler it would be wrapped in UnexpectedException.
    */
   public void rebind(NameComponent[] components, Remote remote) throws NotFound, CannotProceed, InvalidName, RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(rebindMethod, 6);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(components, nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
               output.writeObject(remote, remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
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

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof NotFound) {
            throw (NotFound)e;
         } else if (e instanceof CannotProceed) {
            throw (CannotProceed)e;
         } else if (e instanceof InvalidName) {
            throw (InvalidName)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Same flow as bind_context with index 7 and, like rebind, without AlreadyBound in the
    * exceptions passed through.
    */
   public void rebind_context(NameComponent[] components, NamingContext context) throws NotFound, CannotProceed, InvalidName, RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(rebindContextMethod, 7);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(components, nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
               output.writeObject(context, namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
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

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof NotFound) {
            throw (NotFound)e;
         } else if (e instanceof CannotProceed) {
            throw (CannotProceed)e;
         } else if (e instanceof InvalidName) {
            throw (InvalidName)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Sends index 0 with the name path and returns the object read from the reply as a Remote; if
    * readObject yields null, the cast lets it through and null is returned.
    */
   public Remote resolve(NameComponent[] components) throws NotFound, CannotProceed, InvalidName, RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(resolveMethod, 0);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(components, nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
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

         response = request.sendReceive();

         try {
            // Reads with the cached Remote class; read failures become UnmarshalException and the
            // response is closed in the finally below.
            Remote remote = (Remote)response.getMsgInput().readObject(remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
            return remote;
         } catch (IOException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("Unmarshalling return", e);
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof NotFound) {
            throw (NotFound)e;
         } else if (e instanceof CannotProceed) {
            throw (CannotProceed)e;
         } else if (e instanceof InvalidName) {
            throw (InvalidName)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      }
   }

   /**
    * Sends index 8 with only the name path; the reply carries nothing to read, so the response is
    * just closed.
    */
   public void unbind(NameComponent[] components) throws NotFound, CannotProceed, InvalidName, RemoteException {
      Object result = null;
      InboundResponse response = null;

      try {
         OutboundRequest request;
         try {
            request = this.ror.getOutboundRequest(unbindMethod, 8);

            try {
               MsgOutput output = request.getMsgOutput();
               output.writeObject(components, nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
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

         response = request.sendReceive();
      } catch (Throwable e) {
         if (e instanceof Error) {
            throw (Error)e;
         } else if (e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else if (e instanceof NotFound) {
            throw (NotFound)e;
         } else if (e instanceof CannotProceed) {
            throw (CannotProceed)e;
         } else if (e instanceof InvalidName) {
            throw (InvalidName)e;
         } else if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else {
            throw new UnexpectedException("Undeclared checked exception", (Exception)e);
         }
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException e) {
         }

      }

   }

   /**
    * Calls ensureInitialized first so the slots are filled, then returns the shared static array
    * itself, so writing into the returned array changes it for every instance.
    */
   public Method[] wl_getMethods() {
      ensureInitialized();
      return methods;
   }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError, which is unchecked, so it can be
    * used inside field expressions and methods that do not declare it.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static {
      // The Method fields have no initializers, so all nine are null here and the array starts as
      // nine null slots that ensureInitialized fills later.
      methods = new Method[]{resolveMethod, bindNewContextMethod, newContextMethod, bindMethod, bindContextMethod, destroyMethod, rebindMethod, rebindContextMethod, unbindMethod};
      lock = new Object();
      // Explicitly false, which is also the default for a boolean field.
      initialized = false;
   }
}
