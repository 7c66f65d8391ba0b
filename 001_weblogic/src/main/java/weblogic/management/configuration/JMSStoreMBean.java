package weblogic.management.configuration;

/**
 * Configuration of the server's JMS: the attributes that the JMS code reads.
 */
public interface JMSStoreMBean {
   String getName();

   void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback);

}
