package weblogic.ejb20.interfaces;

import java.util.Collection;

/**
 * What the container knows of one deployed ejb-jar: its beans.
 */
public interface DeploymentInfo {
   /** The BeanInfos of all beans of the jar. */
   Collection getBeanInfos();

   BeanInfo getBeanInfo(String ejbName);

   ClassLoader getClassLoader();
}
