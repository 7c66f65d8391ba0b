package weblogic.cluster;

/**
 * Told when servers join or leave the cluster.
 */
public interface ClusterMembersChangeListener {
  void clusterMembersChanged(ClusterMembersChangeEvent event);
}
