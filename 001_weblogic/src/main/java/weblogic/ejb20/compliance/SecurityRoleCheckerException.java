package weblogic.ejb20.compliance;

/**
 * A security role of a jar that no principal is mapped to.
 */
public class SecurityRoleCheckerException extends Exception {
   private final String section;
   private final String jarFileName;
   private final String roleName;

   public SecurityRoleCheckerException(String section, String jarFileName, String roleName) {
      super("No principals were mapped for the security role " + roleName + " in " + jarFileName);
      this.section = section;
      this.jarFileName = jarFileName;
      this.roleName = roleName;
   }

   public String getSection() {
      return section;
   }

   public String getJarFileName() {
      return jarFileName;
   }

   public String getRoleName() {
      return roleName;
   }
}
