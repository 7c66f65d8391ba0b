package weblogic.ejb20.deployer;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import weblogic.ejb20.dd.CMPDescriptor;
import weblogic.ejb20.interfaces.CMPInfo;
import weblogic.ejb20.interfaces.PersistenceTypeUse;
import weblogic.ejb20.persistence.PersistenceType;
import weblogic.ejb20.persistence.spi.EjbEntityRef;
import weblogic.ejb20.persistence.spi.Relationships;

/**
 * The container-managed persistence of an entity bean: what its descriptor says, the installed
 * persistence type it uses, and for 2.0 CMP the other beans and relationships of the jar.
 */
public class CMPInfoImpl implements CMPInfo {
  private final CMPDescriptor cmp;
  private final Collection entityRefs = new HashSet();
  private PersistenceType persistenceType;
  private Map beanMap;
  private Relationships relationships;
  private Map dependentMap;

  public CMPInfoImpl(CMPDescriptor cmp) {
    this.cmp = cmp;
  }

  public String getCMPVersion() {
    return cmp.getCMPVersion();
  }

  public boolean uses20CMP() {
    return "2.x".equalsIgnoreCase(cmp.getCMPVersion());
  }

  public PersistenceTypeUse getPersistenceUse() {
    return cmp.getPersistenceUse();
  }

  public Collection getAllEJBEntityReferences() {
    return entityRefs;
  }

  public void addEjbEntityRef(EjbEntityRef ref) {
    entityRefs.add(ref);
  }

  public PersistenceType getPersistenceType() {
    return persistenceType;
  }

  public void setPersistenceType(PersistenceType pt) {
    persistenceType = pt;
  }

  /** The CMPBeanDescriptors of the jar's 2.0 CMP beans by ejb-name. */
  public void setBeanMap(Map m) {
    beanMap = m;
  }

  public void setRelationships(Relationships r) {
    relationships = r;
  }

  public void setDependentMap(Map m) {
    dependentMap = m;
  }
}
