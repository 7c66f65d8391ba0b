package weblogic.ejb20.interfaces;

/**
 * What the container knows of one deployed session bean.
 */
public interface SessionBeanInfo extends BeanInfo {
   /**
    * 2 is in-memory replication.
    */
   int getReplicationType();
}
