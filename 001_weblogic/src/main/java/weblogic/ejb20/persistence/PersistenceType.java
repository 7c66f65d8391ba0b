package weblogic.ejb20.persistence;

import java.io.InputStream;

import weblogic.ejb20.persistence.spi.PersistenceManager;

/**
 * An installed persistence type: its identifier and version, the CMP version and server version
 * it is written for, and how it makes the store of a bean from the bean's type-storage file.
 */
public abstract class PersistenceType {
  private final String identifier;
  private final String version;
  private final String cmpVersion;
  private final String weblogicVersion;

  protected PersistenceType(String identifier, String version, String cmpVersion, String weblogicVersion) {
    this.identifier = identifier;
    this.version = version;
    this.cmpVersion = cmpVersion;
    this.weblogicVersion = weblogicVersion;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getVersion() {
    return version;
  }

  public String getCmpVersion() {
    return cmpVersion;
  }

  public String getWeblogicVersion() {
    return weblogicVersion;
  }

  /** The class that the type generates from a bean class: the bean class, '_' and the identifier. */
  public String getGeneratedBeanClassName(String beanClassName) {
    return beanClassName + "_" + identifier;
  }

  /** The store of the bean, read from its type-storage file. */
  public abstract PersistenceManager createPersistenceManager(InputStream typeStorage, Class beanClass)
    throws PersistenceException;
}
