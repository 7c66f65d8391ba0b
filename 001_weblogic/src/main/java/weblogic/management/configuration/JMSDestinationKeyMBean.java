package weblogic.management.configuration;

/**
 * Configuration of the server's JMS: the attributes that the JMS code reads.
 */
public interface JMSDestinationKeyMBean {
   String getName();

   String getProperty();

   String getKeyType();

   String getDirection();

}
