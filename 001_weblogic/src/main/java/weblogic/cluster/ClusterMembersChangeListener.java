package weblogic.cluster;

/**
 * Told when the members of the cluster change.
 */
public interface ClusterMembersChangeListener extends java.util.EventListener {
  void clusterMembersChanged(ClusterMembersChangeEvent event);
}
