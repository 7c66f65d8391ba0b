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
    this.action = added ? ADD : REMOVE;
  }

  public ClusterMemberInfo getClusterMemberInfo() {
    return member;
  }

  public boolean isAdded() {
    return added;
  }

  public static final int ADD = 0;

  public static final int REMOVE = 1;

  private final int action;


  public ClusterMembersChangeEvent(Object source, int action, ClusterMemberInfo member) {
    super(source);
    this.action = action;
    this.member = member;
    this.added = action == ADD;
  }


  public int getAction() {
    return action;
  }
}
