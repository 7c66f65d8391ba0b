/*
 * A point-to-point destination: each message goes either straight to a waiting reader or into
 * messageList, from which consumers pull. Sends enter through the five-argument addMessage, which
 * drops expired messages, checks shutdown, pause and quota, settles persistence, and then either
 * records a transaction entry or calls the private addMessage to deliver. addReader and
 * removeMessage both take matching messages off the list through removeMessages, and
 * restoreMessage puts a returned reference back through the same delivery path. Locks are taken on
 * the session (or on the consumer if it has none) before the consumer itself.
 */
package weblogic.jms.backend;

import java.rmi.RemoteException;

import javax.jms.JMSException;

import weblogic.jms.common.JMSID;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreRequest;
import weblogic.management.ManagementException;
import weblogic.rmi.extensions.AsyncResult;
import weblogic.rmi.extensions.server.FutureResponse;
import weblogic.utils.expressions.Expression;
import weblogic.utils.expressions.ExpressionEvaluationException;

public class BEQueue extends BEDestination {

    public BEQueue(JMSID destinationId, String name, BackEnd backEnd, String fname, boolean temporary) throws ManagementException {
        super(destinationId, name, backEnd, fname, temporary);
    }

    /**
     * Goes straight into messageList, with no reader matching and no statistics change;
     * removeBootMessage undoes it.
     */
    public void addBootMessage(BEMessageReference bemref) {
        this.messageList.add(bemref);
    }

    /**
     * A listener consumer is registered as a reader at once, so any backlog already in messageList
     * is offered to it.
     */
    synchronized void addConsumer(BEConsumer c) throws JMSException {
        super.addConsumer(c);

        if (c.hasListener()) {
            addReader(c);
        }
    }

    /**
     * Gives the reference to the first reader, from firstReader onward, whose selector matches and
     * that is not stopped. A null selector matches everything, and a selector that throws
     * ExpressionEvaluationException or ClassCastException counts as no match. If no reader takes
     * the reference, insertMsg puts it into messageList.
     */
    private synchronized void addMessage(BEMessageReference bemref) {
        MessageImpl msg = bemref.getMessage();
        BEConsumer  cn  = this.firstReader;

        while(cn != null) {
            Expression c  = cn.getExpression();

            boolean expMatch = true;

            try {
                if ((c != null) && !c.evaluate(msg)) {
                    expMatch = false;
                }
            } catch(ExpressionEvaluationException e) {
                expMatch = false;
            } catch(ClassCastException e) {
                expMatch = false;
            }
            if (expMatch) {
                BESession beSession = cn.getSession();
                synchronized (beSession != null ? beSession : cn) {
                    synchronized (cn) {
                        if (!cn.isStopped()) {
                            cn.addMessages(bemref, false);
                            break;
                        }
                        // A matching but stopped reader is skipped.
                        cn = cn.getNextReader();
                    }
                }
            } else {
                cn = cn.getNextReader();
            }
        }

        // The reader that took the message is removed and, if it has a listener, passed back
        // through addReader, which may hand it more listed messages. The message then moves from
        // the current count to the pending count.
        if (cn != null) {
            removeReader(cn);

            if (cn.hasListener()) {
                addReader(cn);
            }
            backEnd.getStatistics().moveCurrentCountToPendingCount(msg, this.statistics, null);
        } else {
            messageList.insertMsg(bemref, this);
        }
    }

    /**
     * bemref is null for a fresh send and non-null for an existing reference; sendResult and
     * sendFuture carry the reply and may be null.
     */
    void addMessage(MessageImpl message, BEMessageReference bemref, boolean inTransaction, AsyncResult sendResult, FutureResponse sendFuture) {
        long expTime = message.getJMSExpiration();

        // An expiration of 0 means the message never expires. An expired message is discarded, yet
        // the sender still receives its id as on success. An existing reference also releases its
        // pending count and store entry.
        if ((expTime != 0) && (expTime < System.currentTimeMillis())) {
            try {
                if (bemref != null) {
                    this.backEnd.getStatistics().decrementPendingCount(message, this.statistics);

                    if (message.getDurableState() != null) {
                        this.store.asyncDelete((StoreEntry) message.getDurableState());
                    }
                }

                if (sendResult != null) {
                    sendResult.setResult(message.getId());
                    sendFuture.send();
                }
            } catch (RemoteException re) {
            }

            return;
        }

        // The shutdown, pause and quota checks run only when there is a sendResult; any failure is
        // returned as the JMSException and the message is dropped.
        if (sendResult != null) {
            try {
                checkShutdown();
                if (isPaused()) {
                    throw new weblogic.jms.common.IllegalStateException("Destination " + name + " is paused");
                }
                getBackEnd().isQuotaExceeded(this, message, inTransaction);
            } catch (JMSException je) {
                try {
                    sendResult.setResult(je);
                    sendFuture.send();
                } catch (RemoteException re) {
                }
                return;
            }
        }

        StoreRequest sr = null;

        if (bemref == null) {
            bemref = new BEMessageReference(message);

            // Without a store, or without a transaction to enlist in, a persistent message is
            // downgraded to non-persistent, so the reply at the end is sent at once.
            if (message.getJMSDeliveryMode() == javax.jms.DeliveryMode.PERSISTENT) {
                if (this.store == null) {
                    try {
                        message.setJMSDeliveryMode(javax.jms.DeliveryMode.NON_PERSISTENT);
                    } catch (JMSException je) {
                        try {
                            sendResult.setResult(je);
                            sendFuture.send();
                        } catch (RemoteException re) {
                        }

                        return;
                    }
                } else if (inTransaction) {
                    // With an enlisted transaction the message carries its XA id and is written in
                    // the PREADD state with no listener, so the reply comes from the end of this
                    // method.
                    BEXATran tran = this.backEnd.getBEXAResource().enlist();

                    if (tran == null) {
                        try {
                            message.setJMSDeliveryMode(javax.jms.DeliveryMode.NON_PERSISTENT);
                        } catch (JMSException je) {
                            try {
                                sendResult.setResult(je);
                                sendFuture.send();
                            } catch (RemoteException re) {
                            }

                            return;
                        }
                    } else {
                        message.setBEXAXid(tran.getBEXAXid());

                        sr = this.store.asyncWrite(message, BEStore.STORE_STATE_PREADD);

                        message.setDurableState(sr.getStoreEntry());
                    }
                } else {
                    // Outside a transaction the write carries a BEMessageWriteListener that
                    // replies when the write completes. The final reply below is skipped for this
                    // persistent case.
                    synchronized (message) {
                        message.setDurableState(this.store.asyncWrite(message, BEStore.STORE_STATE_NONE,
                                                              new BEMessageWriteListener(
                                                                    this.backEnd,
                                                                    message,
                                                                    sendResult,
                                                                    sendFuture,
                                                                    this)).getStoreEntry());
                    }
                }
            }
        }

        // A transactional message is not delivered now. It is recorded on the XA resource as a
        // BEXATranEntrySend together with its store request (null when it was not written).
        if (inTransaction) {
            BEXATranEntrySend te = new BEXATranEntrySend(this,
                                                         message,
                                                         sr,
                                                         sr == null
                                                         ? null
                                                         : sr.getStoreEntry());

            this.backEnd.getBEXAResource().addNewTranEntry(te);
        } else {
            if (sendResult == null) {
                this.backEnd.getStatistics().movePendingCountToCurrentCount(message, this.statistics);
            }
            addMessage(bemref);
        }

        // Example: a non-persistent send outside a transaction is answered here with its id right
        // after delivery, while a persistent one is answered by the store listener.
        if (inTransaction || ((sendResult != null) && (message.getJMSDeliveryMode() != javax.jms.DeliveryMode.PERSISTENT))) {
            try {
                sendResult.setResult(message.getId());
                sendFuture.send();
            } catch (RemoteException re) {
            }
        }
    }

    /**
     * A listener consumer that is not stopped first gets up to getWindowCurrent() matching
     * messages in one chain. If its window is then 0 or less, it stays off the reader list;
     * otherwise, and for stopped or listener-less consumers, it is added unless already on the
     * list.
     */
    void addReader(BEConsumer c) {
        BESession beSession = c.getSession();

        synchronized (beSession != null ? beSession : c) {
            synchronized (c) {
                if (c.hasListener() && !c.isStopped()) {
                    BEMessageReference bemref = removeMessages(c,
                                                               c.getWindowCurrent());
                    if (bemref != null) {
                        c.addMessages(bemref, false);
                    }
                    if (c.getWindowCurrent() <= 0) {
                        return;
                    }
                }
                if (!c.getOnReaderList()) {
                    super.addReader(c);
                }
            }
        }
    }

    public void removeBootMessage(BEMessageReference bemref) {
        this.messageList.remove(bemref);
    }

    synchronized void removeConsumer(BEConsumer c) {
        if (c.isActive()) {
            removeReader(c);
        }
        super.removeConsumer(c);
    }

    /**
     * Synchronous receive of at most one message; a stopped consumer gets none. A taken reference
     * is recorded as a BEXATranEntryReceive inside a transaction, or otherwise added to the
     * session's unacknowledged messages when there is a reply handle. When nothing is taken and
     * messageResult is set, the consumer is registered as a waiting reader with the timeout.
     */
    synchronized BEMessageReference removeMessage(BEConsumer c, long timeout, boolean inTransaction, AsyncResult messageResult, FutureResponse messageFuture)
        throws JMSException {

        checkShutdown();

        BEMessageReference bemref = null;

        if (!c.isStopped()) {
            bemref = removeMessages(c, 1);

            if (bemref != null) {
                if (inTransaction) {
                    BEXATranEntryReceive te = new BEXATranEntryReceive(this, bemref);
                    this.backEnd.getBEXAResource().addNewTranEntry(te);
                } else if (messageResult != null) {
                    BESession beSession = c.getSession();
                    beSession.addUnackedMessage(bemref);
                }

                return  bemref;
            }
        }
        if (messageResult != null) {
            addReader(c, timeout, inTransaction, messageResult, messageFuture);
        }
        return null;
    }

    /**
     * Collects up to max references matching the consumer's selector and links them by setNext; it
     * returns the head, or null when none match. Expired entries met on the way are removed,
     * uncounted and deleted from the store without counting toward max, while non-matching entries
     * stay. Example: for A(expired), B(no match), C, D, E with max 2, the method returns C then D,
     * drops A, and leaves B and E listed.
     */
    BEMessageReference removeMessages(BEConsumer c, int max) {

        BEMessageReference tempbemref  = null;
        BEMessageReference pbemref     = null;
        BEMessageReference firstbemref = messageList.getFirst();
        Expression         exp         = c.getExpression();
        long currTime                  = System.currentTimeMillis();

        while(firstbemref != null && max > 0) {
            // The next link is read before the entry is removed or relinked, so the walk continues
            // along the original list.
            BEMessageReference nextbemref = firstbemref.getNext();
            MessageImpl msg = firstbemref.getMessage();
            long expTime = msg.getJMSExpiration();

            if ((expTime != 0) && (expTime < currTime)) {
                this.statistics.decrementCurrentCount(msg);
                this.backEnd.getStatistics().decrementCurrentCount(msg);
                firstbemref.setMessage((MessageImpl) null);
                messageList.remove(firstbemref);

                if (msg.getDurableState() != null) {
                    this.store.asyncDelete((StoreEntry) msg.getDurableState());
                }
            } else {
                boolean expMatch = true;

                try {
                    if ((exp != null) && !exp.evaluate(msg)) {
                        expMatch = false;
                    }
                } catch(ExpressionEvaluationException e) {
                    expMatch = false;
                } catch(ClassCastException e) {
                    expMatch = false;
                }

                if (expMatch) {
                    this.backEnd.getStatistics().moveCurrentCountToPendingCount(msg, this.statistics, null);

                    messageList.remove(firstbemref);
                    firstbemref.setConsumer(c);
                    firstbemref.getMessageId().setInstance(c.getId().getCounter());

                    if (pbemref == null) {
                        tempbemref = firstbemref;
                    } else {
                        pbemref.setNext(firstbemref);
                    }

                    pbemref = firstbemref;
                    max--;
                }
            }
            firstbemref = nextbemref;
        }

        return tempbemref;
    }

    /**
     * Takes back a reference whose delivery was undone. An expired one is deleted from the store,
     * dropped from the pending count and emptied. Otherwise a non-null consumer gets one window
     * slot back, the count moves from pending to current, and the unassigned reference goes
     * through addMessage, which either hands it to a reader or returns it to messageList.
     */
    void restoreMessage(BEConsumer c, BEMessageReference bemref) throws JMSException {

        MessageImpl msg     = bemref.getMessage();
        long        expTime = msg.getJMSExpiration();

        if ((expTime != 0) && (expTime < System.currentTimeMillis())) {
            if (msg.getDurableState() != null) {
                this.store.asyncDelete((StoreEntry) msg.getDurableState());
            }

            backEnd.getStatistics().decrementPendingCount(msg, this.statistics);
            bemref.setMessage(null);
        } else {
            if (c != null) {
                c.incrementWindowCurrent(1);
            }

            backEnd.getStatistics().movePendingCountToCurrentCount(msg, this.statistics);

            bemref.setConsumer(null);
            addMessage(bemref);
        }
    }

    void sort() {
        this.messageList.sortList(getDestinationKeys());
    }
}
