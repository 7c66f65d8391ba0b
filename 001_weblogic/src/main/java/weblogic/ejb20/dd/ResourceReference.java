package weblogic.ejb20.dd;

/**
 * A resource-ref of a bean.
 */
public class ResourceReference {
   private String description;
   private String name;
   private String resourceType;
   private String resourceAuthMode;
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

   public String getResourceType() {
      return resourceType;
   }

   public void setResourceType(String s) {
      resourceType = s;
   }

   public String getResourceAuthMode() {
      return resourceAuthMode;
   }

   public void setResourceAuthMode(String s) {
      resourceAuthMode = s;
   }

   public String getJNDIName() {
      return _JNDIName;
   }

   public void setJNDIName(String s) {
      _JNDIName = s;
   }
}
