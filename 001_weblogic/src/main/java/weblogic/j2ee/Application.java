package weblogic.j2ee;

/**
 * A deployed application, the owner of its components.
 */
public class Application {
  private final String name;

  public Application(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
