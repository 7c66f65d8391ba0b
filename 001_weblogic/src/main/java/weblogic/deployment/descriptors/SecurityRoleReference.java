package weblogic.deployment.descriptors;

/**
 * A role name used in a component's code, linked to a security role of the application.
 */
public class SecurityRoleReference {
  private String roleName;
  private RoleDescriptor referencedRole;

  public SecurityRoleReference(String roleName, RoleDescriptor referencedRole) {
    this.roleName = roleName;
    this.referencedRole = referencedRole;
  }

  public String getRoleName() { return roleName; }
  public RoleDescriptor getReferencedRole() { return referencedRole; }
}
