package weblogic.jndi.remote;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

/**
 * Client-side stub whose methods all follow one pattern. Each suspends the caller's transaction,
 * writes the arguments into an outbound request keyed by a Method and an index, and waits for the
 * reply. It reads a return value only when one is declared, then resumes the transaction on every
 * exit path.
 */
public class DirContextWrapper_WLStub extends AbstractStub implements RemoteDirContext, RemoteContext, Remote, Externalizable, Stub {
   /**
    * Method handles sent with each outbound request. Each is used by exactly one stub method,
    * paired with the number in its name.
    */
   private static Method $method_3;
   private static Method $method_4;
   private static Method $method_43;
   private static Method $method_44;
   private static Method $method_45;
   private static Method $method_46;
   private static Method $method_47;
   private static Method $method_48;
   private static Method $method_49;
   private static Method $method_50;
   /**
    * Class objects used as the declared type for each writeObject and readObject. Each field is
    * filled on first use from class$ with the type name, then reused.
    */
   static Class class$java$lang$String;
   static Class class$java$lang$Object;
   static Class class$javax$naming$directory$Attributes;
   static Class class$javax$naming$Name;
   /**
    * Holds the class for ModificationItem[], looked up by its array descriptor name.
    */
   static Class array$Ljavax$naming$directory$ModificationItem;

   public Object lookupLink(String s) throws NamingException {
      Object o = null;
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         // The remote call runs with the caller's transaction suspended. The returned value is
         // kept so the outer finally can hand it back, even when the call fails.
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;

         try {
            try {
               // The Method field and the integer travel together; here both are 3. When adding or
               // changing a method, keep the number in the field name and the number passed here
               // in step.
               outboundRequest = ror.getOutboundRequest($method_3, 3);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  // The arguments go onto the wire in the order they are written, which is the
                  // parameter order. Reordering these writes changes what this method index sends.
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
               } catch (RemoteException e) {
                  // RemoteException is a subclass of IOException, so this catch must stay above
                  // the IOException one. That keeps a RemoteException unwrapped instead of turning
                  // it into a MarshalException.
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

            Object result;
            try {
               // The reply is read with Object as its declared type. A reply whose class cannot be
               // loaded locally surfaces as ClassNotFoundException and is reported as
               // UnmarshalException.
               result = response.getMsgInput().readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            return result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else if (e instanceof NamingException) {
               throw (NamingException)e;
            } else {
               throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
         } finally {
            // response is still null if sendReceive failed, hence the check. An IOException from
            // close is swallowed so it cannot replace the result being returned or the exception
            // already in flight.
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } finally {
         // Runs on success and on every exception, so the caller's thread always gets its
         // transaction back. If forceSuspend itself threw, this is passed null.
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Same call as lookupLink(String) but sends a Name, under method index 4.
    */
   public Object lookupLink(Name name) throws NamingException {
      Object o = null;
      InboundResponse response = null;
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_4, 4);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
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

            Object result;
            try {
               result = response.getMsgInput().readObject(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
            } catch (IOException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            } catch (ClassNotFoundException e) {
               throw new UnmarshalException("Unmarshalling return", e);
            }

            return result;
         } catch (Throwable e) {
            if (e instanceof Error) {
               throw (Error)e;
            } else if (e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else if (e instanceof NamingException) {
               throw (NamingException)e;
            } else {
               throw new RemoteRuntimeException("Undeclared checked exception", e);
            }
         } finally {
            try {
               if (response != null) {
                  response.close();
               }
            } catch (IOException e) {
            }

         }
      } finally {
         // Resumes the suspended transaction on every exit path, including a return from inside
         // the try.
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Sends the String name, the int and the Attributes under index 44, and expects no return
    * value.
    */
   public void modifyAttributes(String s, int i, Attributes attributes) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_44, 44);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  // The int goes out as a raw int between the two objects, not as a boxed object.
                  msgOutput.writeInt(i);
                  msgOutput.writeObject(attributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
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

            // The reply is not read because the method is void. It only has to arrive without an
            // exception.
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
         // Resumes the suspended transaction whether the call succeeded or threw.
         TxHelper.getTransactionManager().forceResume(transaction);
      }
   }

   /**
    * Sends the String name and a ModificationItem array under index 43.
    */
   public void modifyAttributes(String s, ModificationItem[] items) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_43, 43);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  // The array is written as one object, with ModificationItem[] as its declared
                  // type.
                  msgOutput.writeObject(items, array$Ljavax$naming$directory$ModificationItem != null ? array$Ljavax$naming$directory$ModificationItem : (array$Ljavax$naming$directory$ModificationItem = class$("[Ljavax.naming.directory.ModificationItem;")));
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

   /**
    * Name form of the int-and-Attributes overload, under index 46. The write order is name, int,
    * attributes.
    */
   public void modifyAttributes(Name name, int i, Attributes attributes) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_46, 46);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  msgOutput.writeInt(i);
                  msgOutput.writeObject(attributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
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

   /**
    * Name form of the ModificationItem overload, under index 45.
    */
   public void modifyAttributes(Name name, ModificationItem[] items) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_45, 45);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  msgOutput.writeObject(items, array$Ljavax$naming$directory$ModificationItem != null ? array$Ljavax$naming$directory$ModificationItem : (array$Ljavax$naming$directory$ModificationItem = class$("[Ljavax.naming.directory.ModificationItem;")));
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

   /**
    * Sends a String name and an arbitrary object under index 47. The object is written with Object
    * as its declared type.
    */
   public void rebind(String s, Object o) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_47, 47);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  msgOutput.writeObject(o, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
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

   /**
    * Like rebind(String, Object) plus Attributes, under index 48. The write order is name, object,
    * attributes.
    */
   public void rebind(String s, Object o, Attributes attributes) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_48, 48);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                  msgOutput.writeObject(o, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
                  msgOutput.writeObject(attributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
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

   /**
    * Name form of rebind(String, Object), under index 49.
    */
   public void rebind(Name name, Object o) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_49, 49);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  msgOutput.writeObject(o, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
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

   /**
    * Name form of the three-argument rebind, under index 50. The write order is name, object,
    * attributes.
    */
   public void rebind(Name name, Object o, Attributes attributes) throws NamingException {
      Transaction transaction = null;

      try {
         transaction = TxHelper.getTransactionManager().forceSuspend();
         OutboundRequest outboundRequest = null;
         InboundResponse response = null;

         try {
            try {
               outboundRequest = ror.getOutboundRequest($method_50, 50);

               try {
                  MsgOutput msgOutput = outboundRequest.getMsgOutput();
                  msgOutput.writeObject(name, class$javax$naming$Name != null ? class$javax$naming$Name : (class$javax$naming$Name = class$("javax.naming.Name")));
                  msgOutput.writeObject(o, class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
                  msgOutput.writeObject(attributes, class$javax$naming$directory$Attributes != null ? class$javax$naming$directory$Attributes : (class$javax$naming$directory$Attributes = class$("javax.naming.directory.Attributes")));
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
}
