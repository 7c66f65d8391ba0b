package weblogic.management.configuration;

/**
 * Configuration of the server's JMS: the attributes that the JMS code reads.
 */
public interface JMSFileStoreMBean extends JMSStoreMBean {
   String getDirectory();

}
