package weblogic.ejb20.deployer;

import java.util.Collection;
import java.util.Iterator;

import javax.naming.CompositeName;
import javax.naming.InvalidNameException;
import javax.naming.Name;

import weblogic.ejb20.dd.CachingDescriptor;
import weblogic.ejb20.dd.DD;
import weblogic.ejb20.dd.EJBean;
import weblogic.ejb20.dd.EntityBean;
import weblogic.ejb20.ejbc.BadClasspathException;
import weblogic.ejb20.interfaces.BeanInfo;

/**
 * What the deployer knows of one bean of a jar, made from the bean's descriptor.
 */
public abstract class BeanInfoImpl implements BeanInfo {
  protected final EJBean bean;
  protected final ClassLoader classLoader;

  protected BeanInfoImpl(EJBean bean, ClassLoader cl) {
    this.bean = bean;
    this.classLoader = cl;
  }

  /**
   * The info of a bean of the descriptor. The container runs entity beans; a jar with another
   * kind of bean cannot be deployed.
   */
  public static BeanInfoImpl createBeanInfoImpl(EJBean bean, ClassLoader cl, DD dd)
    throws ClassNotFoundException, BadClasspathException
  {
    if (bean instanceof EntityBean) {
      return new EntityBeanInfoImpl((EntityBean) bean, cl);
    }
    throw new BadClasspathException("Bean '" + bean.getEJBName() + "' is a " + bean.getClass().getName()
                                    + ": this container deploys entity beans only");
  }

  /** The MethodInfos of all methods of the bean's interfaces. */
  public abstract Iterator getAllMethodInfosIterator();

  public CachingDescriptor getCachingDescriptor() {
    return bean.getCachingDescriptor();
  }

  public int getTransactionTimeoutSeconds() {
    return bean.getTransactionTimeoutSeconds();
  }

  public String getEJBName() {
    return bean.getEJBName();
  }

  /** The bean's jndi-name; a bean without one is bound under its ejb-name. */
  public Name getJNDIName() {
    String n = bean.getJNDIName() != null ? bean.getJNDIName() : bean.getEJBName();
    try {
      return new CompositeName(n);
    } catch (InvalidNameException e) {
      throw new IllegalArgumentException("Bad JNDI name " + n + " of bean " + bean.getEJBName());
    }
  }

  public Collection getAllEnvironmentEntries() {
    return bean.getAllEnvironmentEntries();
  }

  public Collection getAllResourceReferences() {
    return bean.getAllResourceReferences();
  }

  public Collection getAllEJBReferences() {
    return bean.getAllEJBReferences();
  }

  public ClassLoader getClassLoader() {
    return classLoader;
  }
}
