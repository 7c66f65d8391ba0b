package weblogic.utils;

/**
 * A named debug switch, read from the system property weblogic.debug.&lt;name&gt;
 * and settable at run time.
 */
public class DebugAttribute {

  private final String name;
  private boolean enabled;

  public DebugAttribute(String name) {
    this.name = name;
    this.enabled = Boolean.getBoolean("weblogic.debug." + name);
  }

  public String getName() {
    return name;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean b) {
    enabled = b;
  }
}
