package weblogic.management;

import java.io.File;

import javax.management.MalformedObjectNameException;

import weblogic.management.configuration.ConfigurationException;
import weblogic.management.internal.RemoteMBeanServerImpl;
import weblogic.management.internal.xml.XmlFileRepository;

/**
 * The administration server's hold of the domain: its MBean server, and the
 * repository from which the domain's configuration is loaded. The domain is
 * the one named by -Dweblogic.Domain (mydomain if none); its config.xml is in
 * the folder config/DOMAIN under the folder the server runs in.
 */
public class AdminServer {

  public static final String DOMAIN_PROP = "weblogic.Domain";
  public static final String DEFAULT_DOMAIN = "mydomain";
  public static final String REPOSITORY_NAME = "Default";

  private static XmlFileRepository repository;

  private final RemoteMBeanServerImpl mbeanServer;

  public AdminServer() {
    mbeanServer = new RemoteMBeanServerImpl();
  }

  public RemoteMBeanServer getMBeanServer() {
    return mbeanServer;
  }

  /** Loads the domain's configuration into MBeans; returns the domain's name. */
  public String configure() throws ConfigurationException {
    String domainName = System.getProperty(DOMAIN_PROP, DEFAULT_DOMAIN);
    try {
      XmlFileRepository repo = new XmlFileRepository();
      mbeanServer.registerMBean(repo, new WebLogicObjectName(REPOSITORY_NAME, "Repository", domainName));
      repository = repo;
      File configDir = new File("config");
      configDir.mkdirs();
      repo.setDirectories(new String[] { configDir.getPath() });
      repo.loadDomain(domainName);
    } catch (ConfigurationException e) {
      throw e;
    } catch (MalformedObjectNameException e) {
      throw new ConfigurationException(e);
    } catch (Exception e) {
      throw new ConfigurationException("loading domain " + domainName, e);
    }
    return domainName;
  }

  /** Keeps the configuration the server booted with as config.xml.booted. */
  public static void backupConfiguration() {
    if (repository != null) repository.backupConfiguration();
  }
}
