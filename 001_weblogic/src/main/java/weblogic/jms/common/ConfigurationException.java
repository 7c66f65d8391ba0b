package weblogic.jms.common;

/**
 * A JMS configuration (server, store, destination, template) that cannot be used.
 */
public class ConfigurationException extends JMSException {
   public ConfigurationException(String reason) {
      super(reason);
   }

   public ConfigurationException(String reason, Throwable t) {
      super(reason, t);
   }
}
