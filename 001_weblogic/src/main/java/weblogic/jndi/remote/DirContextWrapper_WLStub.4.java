package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.Hashtable;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client-side stub for a remote directory context. Each call suspends the caller's transaction,
 * sends the request, reads one typed reply, then closes the reply and resumes the transaction in
 * that order.
 */
public class DirContextWrapper_WLStub extends AbstractStub implements RemoteDirContext, RemoteContext, Remote, Externalizable, Stub {
   /**
    * One Method per remote operation. The number in each name matches the index sent with it, so
    * $method_26 always travels with 26.
    */
   private static Method $method_7;
   private static Method $method_8;
   private static Method $method_26;
   private static Method $method_27;
   private static Method $method_28;
   private static Method $method_29;
   /**
    * Class handles filled on first use and reused after that. The value assigned on the first pass
    * is the one every later call reads.
    */
   static Class class$java$lang$String;
   static Class class$javax$naming$directory$Attributes;
   static Class class$javax$naming$Name;
   static Class array$Ljava$lang$String;
   static Class class$java$util$Hashtable;

   public Attributes getAttributes(String name) throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Attributes attributes;
      try {
         // The remote call runs with the caller's transaction suspended. The finally block resumes
         // it on every path, including when suspension itself fails and transaction is still null.
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Index 26 must stay paired with $method_26. Changing one without the other sends a
               // request under an index that does not match the Method.
               request = this.ror.getOutboundRequest($method_26, 26);

               try {
                  // RemoteException is a subclass of IOException, so its catch must come first.
                  // Otherwise an already-remote failure would be rewrapped as a MarshalException.
                  request.getMsgOutput().writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
               } catch (RemoteException remoteEx) {
                  throw remoteEx;
               } catch (IOException ioEx) {
                  String message = "error marshalling arguments";
                  throw new MarshalException(message, ioEx);
               }
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            // If anything before this line throws, response stays null and the finally block skips
            // the close.
            response = request.sendReceive();

            try {
               // A reply of another type fails the cast with ClassCastException. That is a
               // RuntimeException and passes through the mapping below unchanged.
               attributes = (Attributes)response.getMsgInput().readObject(class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               // UnmarshalException and MarshalException are checked RemoteExceptions, not
               // NamingExceptions. The mapping below therefore ends up wrapping them in
               // RemoteRuntimeException.
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return attributes;
         } catch (Throwable caught) {
            Throwable failure = caught;

            // Declared and unchecked exceptions pass through; anything else is wrapped.
            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  // RemoteRuntimeException is unchecked, so NamingException stays the only checked
                  // exception callers must handle.
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         // The close comes before the resume, and its IOException is swallowed. A failed close can
         // neither skip forceResume nor replace the result or exception already in flight.
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         // This resumes whatever forceSuspend returned, so the caller gets back the transaction it
         // had on entry.
         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }

   public Attributes getAttributes(String name, String[] attrIds) throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Attributes attributes;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Index 27 is paired with $method_27 for the (String, String[]) form.
               request = this.ror.getOutboundRequest($method_27, 27);

               try {
                  // Arguments go onto one stream in declaration order, name then attrIds.
                  // Reordering these writes changes what the stream carries.
                  MsgOutput msgOutput = request.getMsgOutput();
                  msgOutput.writeObject(name, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  // attrIds is written with the String[] class handle, not as a single String.
                  msgOutput.writeObject(attrIds, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
               } catch (RemoteException remoteEx) {
                  throw remoteEx;
               } catch (IOException ioEx) {
                  String message = "error marshalling arguments";
                  throw new MarshalException(message, ioEx);
               }
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               attributes = (Attributes)response.getMsgInput().readObject(class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return attributes;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         // Throwables are rethrown as they are. The cases that reach here were already mapped in
         // the inner handler.
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         // This runs after the response is closed, on success and failure alike.
         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }

   public Attributes getAttributes(Name name) throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Attributes attributes;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Index 28 is paired with $method_28 for the Name form. It differs from the String
               // form only in the class handle used to write the argument.
               request = this.ror.getOutboundRequest($method_28, 28);

               try {
                  request.getMsgOutput().writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
               } catch (RemoteException remoteEx) {
                  throw remoteEx;
               } catch (IOException ioEx) {
                  String message = "error marshalling arguments";
                  throw new MarshalException(message, ioEx);
               }
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               attributes = (Attributes)response.getMsgInput().readObject(class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return attributes;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }

   public Attributes getAttributes(Name name, String[] attrIds) throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Attributes attributes;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            OutboundRequest request;
            try {
               // Index 29 is paired with $method_29 for the (Name, String[]) form.
               request = this.ror.getOutboundRequest($method_29, 29);

               try {
                  MsgOutput msgOutput = request.getMsgOutput();
                  // Same order as the String overload: name first, then attrIds.
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  msgOutput.writeObject(attrIds, array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
               } catch (RemoteException remoteEx) {
                  throw remoteEx;
               } catch (IOException ioEx) {
                  String message = "error marshalling arguments";
                  throw new MarshalException(message, ioEx);
               }
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               attributes = (Attributes)response.getMsgInput().readObject(class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return attributes;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }

   public Hashtable getEnvironment() throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      Hashtable environment;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            // No arguments are written for this call, so only getOutboundRequest can fail during
            // marshalling. Index 8 must stay paired with $method_8.
            byte methodIndex = 8;

            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest($method_8, methodIndex);
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            // The request is sent with an empty argument list. The reply carries a single
            // Hashtable.
            response = request.sendReceive();

            try {
               // A reply that is not a Hashtable fails the cast. That ClassCastException passes
               // through unwrapped.
               environment = (Hashtable)response.getMsgInput().readObject(class$java$util$Hashtable != null ? class$java$util$Hashtable : (class$java$util$Hashtable = class$("java.util.Hashtable")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return environment;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }

   public String getNameInNamespace() throws NamingException {
      Object context = null;
      InboundResponse response = null;
      Transaction transaction = null;

      String nameInNamespace;
      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();

         try {
            // Index 7 must stay paired with $method_7. Like getEnvironment, this call writes no
            // arguments.
            byte methodIndex = 7;

            OutboundRequest request;
            try {
               request = this.ror.getOutboundRequest($method_7, methodIndex);
            } catch (RemoteException remoteEx) {
               throw remoteEx;
            } catch (IOException ioEx) {
               String message = "error marshalling arguments";
               throw new MarshalException(message, ioEx);
            }

            response = request.sendReceive();

            try {
               // The reply is read as a String. A null sent back is returned unchanged, since the
               // cast of null succeeds.
               nameInNamespace = (String)response.getMsgInput().readObject(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
            } catch (IOException ioEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, ioEx);
            } catch (ClassNotFoundException cnfEx) {
               String message = "Unmarshalling return";
               throw new UnmarshalException(message, cnfEx);
            }

            return nameInNamespace;
         } catch (Throwable caught) {
            Throwable failure = caught;

            try {
               if (failure instanceof Error) {
                  throw (Error)failure;
               } else if (failure instanceof RuntimeException) {
                  throw (RuntimeException)failure;
               } else if (failure instanceof NamingException) {
                  throw (NamingException)failure;
               } else {
                  throw new RemoteRuntimeException("Undeclared checked exception", failure);
               }
            } catch (Throwable mapped) {
               throw mapped;
            }
         }
      } catch (Throwable outer) {
         throw outer;
      } finally {
         try {
            if (response != null) {
               response.close();
            }
         } catch (IOException ignored) {
         }

         // This resumes the transaction suspended on entry, after the response is closed.
         TxHelper.getTransactionManager().forceResume(transaction);

      }
   }

}
