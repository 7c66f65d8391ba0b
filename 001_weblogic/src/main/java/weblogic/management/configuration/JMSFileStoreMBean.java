package weblogic.management.configuration;

/**
 * A JMS store in files of a folder.
 */
public interface JMSFileStoreMBean extends JMSStoreMBean {

   String getDirectory();
   void setDirectory(String directory) throws javax.management.InvalidAttributeValueException;
}
