package weblogic.deployment.descriptors;

/**
 * A reference of a component to an enterprise bean, under the name the component uses.
 */
public class EJBReference {
  private String name;
  private String type;
  private String home;
  private String remote;
  private String link;
  private String jndiName;

  public EJBReference(String name, String type, String home, String remote, String link) {
    this.name = name;
    this.type = type;
    this.home = home;
    this.remote = remote;
    this.link = link;
  }

  public String getName() { return name; }
  public String getType() { return type; }
  public String getHome() { return home; }
  public String getRemote() { return remote; }
  public String getLink() { return link; }
  public String getJNDIName() { return jndiName; }

  public void setJNDIName(String jndiName) {
    this.jndiName = jndiName;
  }
}
