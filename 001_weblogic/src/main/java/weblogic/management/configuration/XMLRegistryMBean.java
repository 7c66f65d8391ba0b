package weblogic.management.configuration;

/**
 * The XML parsers and transformers that the server uses for documents of given kinds.
 */
public interface XMLRegistryMBean extends ConfigurationMBean {

}
