package weblogic.ejb20.dd;

/**
 * A security-role-ref of a bean.
 */
public class SecurityRoleReference {
   private String description;
   private String roleName;
   private String referencedRole;

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public String getRoleName() {
      return roleName;
   }

   public void setRoleName(String s) {
      roleName = s;
   }

   public String getReferencedRole() {
      return referencedRole;
   }

   public void setReferencedRole(String s) {
      referencedRole = s;
   }
}
