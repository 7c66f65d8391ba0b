package weblogic.cluster;

/**
 * Told when servers join or leave the cluster.
 */
public interface ClusterMembersChangeListener extends java.util.EventListener {
  void clusterMembersChanged(ClusterMembersChangeEvent event);
}
