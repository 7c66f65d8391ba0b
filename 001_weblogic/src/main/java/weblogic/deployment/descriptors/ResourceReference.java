package weblogic.deployment.descriptors;

/**
 * A reference of a component to a resource (or, in a server descriptor, the JNDI name that binds
 * such a reference), under the name the component uses.
 */
public class ResourceReference {
  private String name;
  private String type;
  private String auth;
  private String jndiName;

  public ResourceReference(String name, String type, String auth) {
    this.name = name;
    this.type = type;
    this.auth = auth;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public String getAuth() {
    return auth;
  }

  public String getJNDINameString() {
    return jndiName;
  }

  public void setJNDIName(String jndiName) {
    this.jndiName = jndiName;
  }
}
