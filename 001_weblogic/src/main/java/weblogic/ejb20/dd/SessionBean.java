package weblogic.ejb20.dd;

/**
 * A session bean of a deployment descriptor.
 */
public class SessionBean extends EJBean {
   private boolean isStateful;
   private String replicationType;
   private String statefulSessionPersistentStoreDir;

   public boolean isStateful() {
      return isStateful;
   }

   public void setStateful(boolean b) {
      isStateful = b;
   }

   public String getReplicationType() {
      return replicationType;
   }

   public void setReplicationType(String s) {
      replicationType = s;
   }

   public String getStatefulSessionPersistentStoreDir() {
      return statefulSessionPersistentStoreDir;
   }

   public void setStatefulSessionPersistentStoreDir(String s) {
      statefulSessionPersistentStoreDir = s;
   }
}
