package weblogic.ejb20.deployer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.naming.Context;

import weblogic.ejb20.EJBDeploymentException;
import weblogic.ejb20.dd.CMPDescriptor;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.interfaces.CMPInfo;
import weblogic.ejb20.interfaces.DeploymentInfo;
import weblogic.ejb20.interfaces.EntityBeanInfo;
import weblogic.ejb20.internal.EntityEJBHome;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.persistence.PersistenceException;
import weblogic.ejb20.persistence.PersistenceType;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.ejb20.utils.MultiIterator;
import weblogic.management.runtime.EJBComponentRuntimeMBean;

/**
 * What the deployer knows of an entity bean: its classes, the methods of its interfaces, its
 * container-managed persistence, and once deployed its home.
 */
public class EntityBeanInfoImpl extends BeanInfoImpl implements EntityBeanInfo {
  private final EntityBean ebean;
  private final Class beanClass;
  private final Class homeInterface;
  private final Class remoteInterface;
  private final Class primaryKeyClass;
  private final List remoteMethodInfos = new ArrayList();
  private final List homeMethodInfos = new ArrayList();
  private final CMPInfoImpl cmpInfo;
  private EntityEJBHome home;

  public EntityBeanInfoImpl(EntityBean bean, ClassLoader cl) throws ClassNotFoundException {
    super(bean, cl);
    this.ebean = bean;
    beanClass = Class.forName(bean.getBeanClassName(), false, cl);
    homeInterface = Class.forName(bean.getHomeInterfaceName(), false, cl);
    remoteInterface = Class.forName(bean.getRemoteInterfaceName(), false, cl);
    primaryKeyClass = Class.forName(bean.getPrimaryKeyClassName(), false, cl);
    addMethodInfos(remoteMethodInfos, remoteInterface);
    addMethodInfos(homeMethodInfos, homeInterface);
    cmpInfo = bean.isBeanManagedPersistence() ? null : new CMPInfoImpl(bean.getCMPDescriptor());
  }

  /** The methods the interface declares itself or takes from an application interface. */
  private static void addMethodInfos(List l, Class intf) {
    Method[] ms = intf.getMethods();
    for (int i = 0; i < ms.length; i++) {
      if (ms[i].getDeclaringClass().getName().startsWith("javax.ejb.")) continue;
      l.add(new MethodInfoImpl(ms[i]));
    }
  }

  public Iterator getAllMethodInfosIterator() {
    MultiIterator it = new MultiIterator();
    it.addIterator(remoteMethodInfos.iterator());
    it.addIterator(homeMethodInfos.iterator());
    return it;
  }

  public Collection getAllRemoteMethodInfos() {
    return remoteMethodInfos;
  }

  public Collection getAllHomeMethodInfos() {
    return homeMethodInfos;
  }

  public Class getBeanClass() {
    return beanClass;
  }

  public String getRemoteInterfaceName() {
    return remoteInterface.getName();
  }

  public String getHomeInterfaceName() {
    return homeInterface.getName();
  }

  public Class getRemoteInterfaceClass() {
    return remoteInterface;
  }

  public Class getPrimaryKeyClass() {
    return primaryKeyClass;
  }

  public String getPrimaryKeyClassName() {
    return primaryKeyClass.getName();
  }

  public boolean getIsBeanManagedPersistence() {
    return ebean.isBeanManagedPersistence();
  }

  public CMPInfo getCMPInfo() {
    return cmpInfo;
  }

  public CMPDescriptor getCMPDescriptor() {
    return ebean.getCMPDescriptor();
  }

  public Object getEjbHome() {
    return home;
  }

  /**
   * The class whose instances run the calls: the bean class itself for bean-managed
   * persistence, else the class its persistence type generated from it.
   */
  public String getInstanceClassName() {
    if (cmpInfo == null || cmpInfo.getPersistenceType() == null) return beanClass.getName();
    return cmpInfo.getPersistenceType().getGeneratedBeanClassName(beanClass.getName());
  }

  /** The type-storage file that the bean's descriptor gives for its persistence type. */
  private InputStream typeStorage(JarFile jar, PersistenceType pt) throws IOException, PersistenceException {
    for (Iterator i = ebean.getCMPDescriptor().getPersistenceTypeAnnotations().iterator(); i.hasNext();) {
      CMPDescriptor.PersistenceTypeInfo pti = (CMPDescriptor.PersistenceTypeInfo) i.next();
      if (pti.getIdentifier().equals(pt.getIdentifier()) && pti.getVersion().equals(pt.getVersion())) {
        ZipEntry e = jar.getEntry(pti.getFileName());
        if (e == null) {
          throw new PersistenceException("The type-storage " + pti.getFileName() + " of bean '" + getEJBName()
                                         + "' is not in " + jar.getName());
        }
        return jar.getInputStream(e);
      }
    }
    throw new PersistenceException("Bean '" + getEJBName() + "' declares no persistence-type for "
                                   + pt.getIdentifier() + " " + pt.getVersion());
  }

  /**
   * Makes the bean's generated home, deploys it with the store of its persistence type and binds
   * it under the bean's JNDI name.
   */
  public void deploy(Context context, Context envContext, JarFile jar, DeploymentInfo info,
                     EJBComponentRuntimeMBean rt) throws EJBDeploymentException {
    NamingConvention nc = new NamingConvention(beanClass.getName(), getRemoteInterfaceName(),
                                               getHomeInterfaceName(), getPrimaryKeyClassName());
    try {
      Class instanceClass = Class.forName(getInstanceClassName(), true, classLoader);
      PersistenceManager pm = null;
      if (cmpInfo != null) {
        InputStream in = typeStorage(jar, cmpInfo.getPersistenceType());
        try {
          pm = cmpInfo.getPersistenceType().createPersistenceManager(in, beanClass);
        } finally {
          in.close();
        }
      }
      EntityEJBHome h = (EntityEJBHome) Class.forName(nc.getHomeClassName(), true, classLoader).newInstance();
      h.deploy(getJNDIName().toString(), instanceClass, pm, this);
      // each business method of the remote object gets the principals its method permissions give
      java.lang.reflect.Field[] fields = h.getClass().getFields();
      for (int i = 0; i < fields.length; i++) {
        if (!fields[i].getName().startsWith("md_eo_") || fields[i].getType() != MethodDescriptor.class) continue;
        MethodDescriptor md = (MethodDescriptor) fields[i].get(h);
        String signature = new MethodInfoImpl(md.getMethod()).getSignature();
        for (Iterator j = remoteMethodInfos.iterator(); j.hasNext();) {
          MethodInfoImpl mi = (MethodInfoImpl) j.next();
          if (mi.getSignature().equals(signature)) md.setPrincipals(mi.getAccessControlList().getAllPrincipals());
        }
      }
      context.bind(getJNDIName(), h);
      home = h;
    } catch (Exception e) {
      throw new EJBDeploymentException("Could not deploy bean '" + getEJBName() + "'", e);
    }
  }
}
