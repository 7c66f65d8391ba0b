package weblogic.jndi.internal;

/**
 * The root of the server's naming tree.
 */
public class RootNamingNode extends ServerNamingNode {
  private static RootNamingNode root;

  private RootNamingNode() {
    super(new EnvironmentContext(), null);
  }

  public static synchronized RootNamingNode getRoot() {
    if (root == null) root = new RootNamingNode();
    return root;
  }
}
