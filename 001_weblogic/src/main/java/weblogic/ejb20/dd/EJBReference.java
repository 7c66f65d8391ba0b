package weblogic.ejb20.dd;

/**
 * An ejb-ref of a bean.
 */
public class EJBReference {
   private String description;
   private String name;
   private String refType;
   private String homeInterfaceName;
   private String remoteInterfaceName;
   private String linkedEjbName;
   private String _JNDIName;

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getName() {
      return name;
   }

   public void setName(String s) {
      name = s;
   }

   public String getRefType() {
      return refType;
   }

   public void setRefType(String s) {
      refType = s;
   }

   public String getHomeInterfaceName() {
      return homeInterfaceName;
   }

   public void setHomeInterfaceName(String s) {
      homeInterfaceName = s;
   }

   public String getRemoteInterfaceName() {
      return remoteInterfaceName;
   }

   public void setRemoteInterfaceName(String s) {
      remoteInterfaceName = s;
   }

   public String getLinkedEjbName() {
      return linkedEjbName;
   }

   public void setLinkedEjbName(String s) {
      linkedEjbName = s;
   }

   public String getJNDIName() {
      return _JNDIName;
   }

   public void setJNDIName(String s) {
      _JNDIName = s;
   }
}
