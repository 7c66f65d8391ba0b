package weblogic.ejb20.interfaces;

import java.util.Collection;

/**
 * A bean that clients call through a home and a remote interface (session and entity beans).
 */
public interface ClientDrivenBeanInfo extends BeanInfo {
   Class getBeanClass();

   String getRemoteInterfaceName();

   String getHomeInterfaceName();

   /** The MethodInfos of the remote interface's methods. */
   Collection getAllRemoteMethodInfos();

   /** The MethodInfos of the home interface's methods. */
   Collection getAllHomeMethodInfos();
}
