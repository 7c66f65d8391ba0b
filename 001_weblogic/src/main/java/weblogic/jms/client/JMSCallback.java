package weblogic.jms.client;

import javax.jms.JMSException;

import weblogic.jms.common.JMSEnvelope;
import weblogic.jms.common.JMSID;
import weblogic.jms.common.JMSTarget;
import weblogic.jms.extensions.ConsumerClosedException;

public class JMSCallback implements JMSCallbackRemote {
  private transient JMSConnection connection = null;
  private final java.util.HashMap early = new java.util.HashMap();
  private long delivered;

  /**
   * Each push runs on a thread of its own, so envelopes can come in out of order: they go on to
   * their sessions in the order of the sequence numbers the front end gave them.
   */
  public void pushEnvelope(JMSEnvelope env) {
    synchronized (early) {
      early.put(new Long(env.getSequenceNumber()), env);
      while ((env = (JMSEnvelope)early.remove(new Long(delivered + 1))) != null) {
        delivered++;
        deliver(env);
      }
    }
  }

  private void deliver(JMSEnvelope env) {
    // The target is read by removing it, then put back so the session still receives an envelope
    // that carries it.
    JMSTarget target = env.removeTarget();
    env.addTarget(target);
    JMSSession session = connection.sessionFind(target.getSessionId());
    // An envelope for an unknown session is dropped without error.
    if (session != null) {
      session.pushEnvelope(env);
    }
  }

  public void pushException(JMSException exception) {
    connection.onException(exception);
    connection.setRemoteDelegate(null);
  }

  public void pushException(JMSID sessionId,
                            JMSID consumerId,
                            JMSException exception)
  {
    JMSSession session = null;
    JMSConsumer consumer = null;
    if (sessionId != null) {
      session = connection.sessionFind(sessionId);
    }
    if (consumerId != null && session != null) {
      consumer = session.consumerFind(consumerId);
    }
    if (consumer != null) {
      // clear the id of the closed consumer
      consumer.setId(null);
    }
    weblogic.jms.common.JMSException wlse =
      new ConsumerClosedException(consumer, exception.toString(), null);
    wlse.setLinkedException(exception);
    // With no matching session, the exception is built but reaches no listener.
    if (session != null) session.onException(wlse);
  }

  public void setConnection(JMSConnection connection) {
    this.connection = connection;
  }

}
