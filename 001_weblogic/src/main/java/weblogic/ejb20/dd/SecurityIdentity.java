package weblogic.ejb20.dd;

/**
 * The security-identity of a bean: the caller's identity or a run-as role.
 */
public class SecurityIdentity {
   private String description;
   private boolean useCallerIdentity;
   private String runAsIdentity;
   private String runAsIdentityDescription;
   private String runAsIdentityRoleName;

   public String getDescription() {
      return description;
   }

   public void setDescription(String s) {
      description = s;
   }

   public boolean useCallerIdentity() {
      return useCallerIdentity;
   }

   public void setUseCallerIdentity(boolean b) {
      useCallerIdentity = b;
   }

   public String getRunAsIdentity() {
      return runAsIdentity;
   }

   public void setRunAsIdentity(String s) {
      runAsIdentity = s;
   }

   public String getRunAsIdentityDescription() {
      return runAsIdentityDescription;
   }

   public void setRunAsIdentityDescription(String s) {
      runAsIdentityDescription = s;
   }

   public String getRunAsIdentityRoleName() {
      return runAsIdentityRoleName;
   }

   public void setRunAsIdentityRoleName(String s) {
      runAsIdentityRoleName = s;
   }
}
