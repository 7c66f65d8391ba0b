package weblogic.management.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The deployment handlers of this server, in the order they were added.
 */
public class DeploymentHandlerHome {

  private static final List handlers = new ArrayList();

  public static synchronized void addDeploymentHandler(DeploymentHandler handler) {
    if (!handlers.contains(handler)) handlers.add(handler);
  }

  public static synchronized void removeDeploymentHandler(DeploymentHandler handler) {
    handlers.remove(handler);
  }

  /** A snapshot, so that handlers may be added or removed while a deployment runs. */
  public static synchronized Iterator getDeploymentHandlers() {
    return new ArrayList(handlers).iterator();
  }
}
