package weblogic.cluster;

import java.util.EventObject;

/**
 * A member joined or left the cluster.
 */
public class ClusterMembersChangeEvent extends EventObject {
  public static final int ADD = 0;
  public static final int REMOVE = 1;
  private final int action;
  private final ClusterMemberInfo member;

  public ClusterMembersChangeEvent(Object source, int action, ClusterMemberInfo member) {
    super(source);
    this.action = action;
    this.member = member;
  }

  public int getAction() {
    return action;
  }

  public ClusterMemberInfo getClusterMemberInfo() {
    return member;
  }
}
