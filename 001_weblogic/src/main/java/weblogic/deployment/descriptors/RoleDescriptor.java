package weblogic.deployment.descriptors;

/**
 * A security role of an application.
 */
public class RoleDescriptor {
  private String name;
  private String description;

  public RoleDescriptor(String name, String description) {
    this.name = name;
    this.description = description;
  }

  public String getName() { return name; }
  public String getDescription() { return description; }
}
