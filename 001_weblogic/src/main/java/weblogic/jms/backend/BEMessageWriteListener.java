/*
 * Handles the completion of an asynchronous store write of a sent message and answers the waiting
 * sender. For a topic, a failed write is logged and reported to the sender as a JMSException
 * linked to the IOException, and the pending count is decremented. A successful topic write hands
 * the message and both reply handles to BETopic.addMessageToConsumers. For a queue, the sender
 * gets the message id on success or the JMSException on failure. BEQueue.addMessage has already
 * delivered or listed the message and skips its own reply in this non-transactional persistent
 * case, so this listener is what answers.
 */
package weblogic.jms.backend;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.jms.JMSException;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreListener;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;

class BEMessageWriteListener implements StoreListener {

   private BackEnd       backEnd;
   private AsyncResult   sendResult;
   private FutureResponse    sendFuture;
   private MessageImpl   message;
   private BEDestination beDestination;

   
   BEMessageWriteListener(BackEnd       backEnd,
                          MessageImpl   message,
                          AsyncResult   sendResult,
                          FutureResponse    sendFuture,
                          BEDestination beDestination) {
       this.backEnd       = backEnd;
       this.message       = message;
       this.sendResult    = sendResult;
       this.sendFuture    = sendFuture;
       this.beDestination = beDestination;
   }
   
   public final void storeIOComplete(StoreEntry se, IOException ex) {
      
      if (this.beDestination instanceof BETopic) {
         if (ex != null) {
            JMSLogger.logStoreErrorWritingTopicMsg(backEnd.getName(),
                                                   this.beDestination.getName(),
                                                   ex);
            try {
               JMSException je = new weblogic.jms.common.JMSException(ex.toString());
               je.setLinkedException(ex);
               sendResult.setResult(je);
               sendFuture.send();
            } catch (RemoteException re) {
            }

            // Runs after the reply attempt even when send threw, so the message always leaves the
            // pending statistics on a failed topic write.
            this.beDestination.getBackEnd().getStatistics().decrementPendingCount(
                                            this.message, 
                                            this.beDestination.getStatistics());
         } else {
            ((BETopic)beDestination).addMessageToConsumers(message, sendResult, sendFuture, false);
         }
      } else {  // beDestination is a Queue

         // The result starts as the message id and is replaced only on a write error, so one
         // setResult/send pair covers both outcomes; a RemoteException from the reply is ignored.
         try {
            Object result = message.getId();

            if (ex != null) {
               JMSLogger.logStoreErrorWritingQueueMsg(backEnd.getName(),
                                                      this.beDestination.getName(),
                                                      ex);
               JMSException je = new weblogic.jms.common.JMSException(ex.toString());
               je.setLinkedException(ex);
               result = je;
            }

            sendResult.setResult(result);
            sendFuture.send();
         } catch (RemoteException re) {
         }
      }
   }
      
   public final String toString() {
      StringBuffer b = new StringBuffer("(mRefLstnr=");

      b.append(" msg=");
      b.append(message);
      b.append(")");

      return b.toString();
   }
}
