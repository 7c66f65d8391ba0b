package weblogic.ejb20.dd;

/**
 * An entity bean of a deployment descriptor.
 */
public class EntityBean extends EJBean {
   private String primaryKeyClassName;
   private String isModifiedMethodName;
   private boolean isBeanManagedPersistence;
   private boolean isReentrant;
   private boolean delayUpdatesUntilEndOfTx = true;
   private boolean dbIsShared = true;
   private CMPDescriptor _CMPDescriptor;

   public String getPrimaryKeyClassName() {
      return primaryKeyClassName;
   }

   public void setPrimaryKeyClassName(String s) {
      primaryKeyClassName = s;
   }

   public String getIsModifiedMethodName() {
      return isModifiedMethodName;
   }

   public void setIsModifiedMethodName(String s) {
      isModifiedMethodName = s;
   }

   public boolean isBeanManagedPersistence() {
      return isBeanManagedPersistence;
   }

   public void setBeanManagedPersistence(boolean b) {
      isBeanManagedPersistence = b;
   }

   public boolean isReentrant() {
      return isReentrant;
   }

   public void setReentrant(boolean b) {
      isReentrant = b;
   }

   public boolean delayUpdatesUntilEndOfTx() {
      return delayUpdatesUntilEndOfTx;
   }

   public void setDelayUpdatesUntilEndOfTx(boolean b) {
      delayUpdatesUntilEndOfTx = b;
   }

   public boolean dbIsShared() {
      return dbIsShared;
   }

   public void setDbIsShared(boolean b) {
      dbIsShared = b;
   }

   public CMPDescriptor getCMPDescriptor() {
      return _CMPDescriptor;
   }

   public void setCMPDescriptor(CMPDescriptor o) {
      _CMPDescriptor = o;
   }
}
