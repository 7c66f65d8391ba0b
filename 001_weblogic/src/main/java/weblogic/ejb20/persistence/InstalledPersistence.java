package weblogic.ejb20.persistence;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import weblogic.ejb20.cmp11.rdbms.BeanLoader;
import weblogic.ejb20.cmp11.rdbms.InvalidBeanException;
import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.ejb20.persistence.spi.PersistenceManager;

/**
 * The persistence types installed in the server: the EJB 1.1 RDBMS type that the server ships.
 */
public class InstalledPersistence {
  private final List types = new ArrayList();

  public InstalledPersistence() {
    types.add(new PersistenceType("WebLogic_CMP_RDBMS", "5.1.0", "1.x", "6") {
      public PersistenceManager createPersistenceManager(InputStream typeStorage, Class beanClass)
        throws PersistenceException {
        try {
          return new PersistenceManagerImpl(new BeanLoader().getRDBMSBean(typeStorage), beanClass);
        } catch (InvalidBeanException e) {
          throw new PersistenceException("Invalid RDBMS descriptor of " + beanClass.getName() + ": " + e.getMessage());
        }
      }
    });
  }

  /** The installed type of that identifier and version, or null. */
  public PersistenceType getInstalledType(String identifier, String version) {
    for (Iterator i = types.iterator(); i.hasNext();) {
      PersistenceType pt = (PersistenceType) i.next();
      if (pt.getIdentifier().equals(identifier) && pt.getVersion().equals(version)) return pt;
    }
    return null;
  }

  public Collection getInstalledTypes() {
    return types;
  }
}
