package weblogic.ejb20.dd;

/**
 * A resource-env-ref of a bean.
 */
public class ResourceEnvironmentReference {
   private String description;
   private String resourceEnvironmentRefName;
   private String resourceEnvironmentRefType;
   private String _JNDIName;

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getResourceEnvironmentRefName() {
      return resourceEnvironmentRefName;
   }

   public void setResourceEnvironmentRefName(String s) {
      resourceEnvironmentRefName = s;
   }

   public String getResourceEnvironmentRefType() {
      return resourceEnvironmentRefType;
   }

   public void setResourceEnvironmentRefType(String s) {
      resourceEnvironmentRefType = s;
   }

   public String getJNDIName() {
      return _JNDIName;
   }

   public void setJNDIName(String s) {
      _JNDIName = s;
   }
}
