package weblogic.management.configuration;

/**
 * The parser or entity resolution that an XML registry gives one kind of document.
 */
public interface XMLRegistryEntryMBean extends ConfigurationMBean {

}
