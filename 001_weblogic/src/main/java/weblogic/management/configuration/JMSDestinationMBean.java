package weblogic.management.configuration;

/**
 * Configuration of the server's JMS: the attributes that the JMS code reads.
 */
public interface JMSDestinationMBean extends JMSTemplateMBean {
   String getJNDIName();

   String getStoreEnabled();

   JMSTemplateMBean getTemplate();

}
