package weblogic.ejb20.internal;

import java.io.IOException;

import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.configuration.application.EJBDescriptorMBean;
import weblogic.utils.jars.VirtualJarFile;

/**
 * Makes the MBean of the deployment descriptors of an EJB module: one
 * EJBDescriptor, named after the module and a child of its component,
 * when the module has META-INF/ejb-jar.xml.
 */
public class EJBMBeanFactory {

  static final String EJB_JAR_DD = "META-INF/ejb-jar.xml";

  private final EJBComponentMBean component;

  public EJBMBeanFactory(EJBComponentMBean component) {
    this.component = component;
  }

  public EJBDescriptorMBean[] getMBeans(VirtualJarFile jar) throws IOException {
    if (jar.getEntry(EJB_JAR_DD) == null) return new EJBDescriptorMBean[0];
    try {
      EJBDescriptorMBean dd = (EJBDescriptorMBean) Admin.getMBeanHome().findOrCreateAdminMBean(
        component.getName(), "EJBDescriptor", Admin.getDomainName(), component);
      return new EJBDescriptorMBean[] { dd };
    } catch (MBeanCreationException e) {
      IOException ioe = new IOException("cannot make the descriptor MBean of " + component.getName());
      ioe.initCause(e);
      throw ioe;
    }
  }
}
