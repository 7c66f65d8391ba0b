package weblogic.management.runtime;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;

/**
 * The running state of a deployed message-driven bean: the JMS connection, sessions and
 * consumers that feed it from its destination.
 */
public interface EJBMessageDrivenRuntimeMBean extends EJBRuntimeMBean {
  String getDestinationName();

  MessageConsumer[] getMessageConsumers();

  void setMessageConsumers(MessageConsumer[] c);

  Session[] getSessions();

  void setSessions(Session[] s);

  Connection getConnection();

  void setConnection(Connection c);
}
