package weblogic.ejb20.interfaces;

/**
 * What the container knows of one deployed entity bean.
 */
public interface EntityBeanInfo extends ClientDrivenBeanInfo {
   String getPrimaryKeyClassName();

   /** The home made by deploy, null before. */
   Object getEjbHome();

   boolean getIsBeanManagedPersistence();

   /** Null for a bean-managed bean. */
   CMPInfo getCMPInfo();
}
