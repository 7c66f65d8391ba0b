package weblogic.management.configuration;

/**
 * The persistent store of a JMS server.
 */
public interface JMSStoreMBean extends ConfigurationMBean {

   String getName();


   void addNotificationListener(javax.management.NotificationListener listener, javax.management.NotificationFilter filter, Object handback);
}
