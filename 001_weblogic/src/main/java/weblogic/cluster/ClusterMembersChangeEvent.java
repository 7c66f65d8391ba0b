package weblogic.cluster;

import java.util.EventObject;

/**
 * A server joined or left the cluster.
 */
public class ClusterMembersChangeEvent extends EventObject {
  private final ClusterMemberInfo member;
  private final boolean added;

  public ClusterMembersChangeEvent(Object source, ClusterMemberInfo member, boolean added) {
    super(source);
    this.member = member;
    this.added = added;
  }

  public ClusterMemberInfo getClusterMemberInfo() {
    return member;
  }

  public boolean isAdded() {
    return added;
  }
}
