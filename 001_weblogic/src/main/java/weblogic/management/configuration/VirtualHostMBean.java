package weblogic.management.configuration;

/**
 * A virtual host: an HTTP server answering for some host names.
 */
public interface VirtualHostMBean extends WebServerMBean {

  String[] getVirtualHostNames();

}
