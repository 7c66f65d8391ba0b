package weblogic.ejb20.interfaces;

import java.util.Collection;
import java.util.jar.JarFile;
import javax.naming.Context;
import javax.naming.Name;
import weblogic.ejb20.EJBDeploymentException;
import weblogic.ejb20.dd.CachingDescriptor;
import weblogic.management.runtime.EJBComponentRuntimeMBean;

/**
 * What the container knows of one deployed bean.
 */
public interface BeanInfo {
   CachingDescriptor getCachingDescriptor();

   /** The trans-timeout-seconds of the bean's transaction descriptor. */
   int getTransactionTimeoutSeconds();

   String getEJBName();

   /** The name the bean's home is bound under. */
   Name getJNDIName();

   Collection getAllEnvironmentEntries();

   Collection getAllResourceReferences();

   Collection getAllEJBReferences();

   /**
    * Makes the bean's home, gives it the bean's environment and binds it in context under the
    * bean's JNDI name.
    */
   void deploy(Context context, Context envContext, JarFile jar, DeploymentInfo info,
               EJBComponentRuntimeMBean rt) throws EJBDeploymentException;
}
