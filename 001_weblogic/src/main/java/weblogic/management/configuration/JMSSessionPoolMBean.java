package weblogic.management.configuration;

/**
 * Configuration of the server's JMS: the attributes that the JMS code reads.
 */
public interface JMSSessionPoolMBean {
   String getName();

   void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback);

   JMSConnectionFactoryMBean getConnectionFactory();

   String getListenerClass();

   String getAcknowledgeMode();

   int getSessionsMaximum();

   boolean isTransacted();

}
