package weblogic.jms.frontend;

import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;

/**
 * The front end's side of an asynchronous back-end call: the back end sets the result and sends
 * the response; the front end waits for it.
 */
final class FEAsyncResult implements AsyncResult, FutureResponse {
   private Object result;
   private boolean sent;

   public synchronized void setResult(Object result) {
      this.result = result;
   }

   public synchronized void send() {
      this.sent = true;
      this.notifyAll();
   }

   public synchronized void sendThrowable(Throwable t) {
      this.result = t;
      this.send();
   }

   /**
    * The reply stays in this virtual machine: there is no message stream to write it to.
    */
   public weblogic.rmi.spi.MsgOutput getMsgOutput() throws java.rmi.RemoteException {
      throw new java.rmi.RemoteException("A local reply has no message stream");
   }

   public void setTxContext(Object txContext) {
   }

   public void close() {
   }

   /**
    * Waits for the response; a Throwable result is thrown as a JMS exception.
    */
   synchronized Object waitForResult() throws javax.jms.JMSException {
      while(!this.sent) {
         try {
            this.wait();
         } catch (InterruptedException e) {
            throw new weblogic.jms.common.JMSException("Interrupted waiting for the JMS server");
         }
      }
      if (this.result instanceof javax.jms.JMSException) {
         throw (javax.jms.JMSException)this.result;
      }
      if (this.result instanceof Throwable) {
         throw new weblogic.jms.common.JMSException(this.result.toString(), (Throwable)this.result);
      }
      return this.result;
   }
}
