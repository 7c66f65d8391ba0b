package weblogic.management.configuration.application;

/**
 * The deployment descriptors of an EJB module.
 */
public interface EJBDescriptorMBean extends weblogic.management.configuration.ConfigurationMBean {

}
