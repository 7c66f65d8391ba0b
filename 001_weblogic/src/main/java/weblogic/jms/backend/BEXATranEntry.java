package weblogic.jms.backend;

import javax.jms.JMSException;

/**
 * One piece of work of a transaction on the JMS back end (a send, a receive or a durable
 * delivery), done or undone when the transaction ends.
 */
abstract class BEXATranEntry {
   BEXATranEntry next;

   abstract void commit() throws JMSException;

   abstract void rollback() throws JMSException;
}
