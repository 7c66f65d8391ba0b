package weblogic.cluster;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import weblogic.rjvm.JVMID;
import weblogic.server.Server;
import weblogic.server.ServerService;

/**
 * The cluster service, as far as the server's start and the servlet engine call it: this server
 * as the local member, the remote members known (none: the multicast exchange between the members
 * of a cluster is not part of this build, so a server that is configured into a cluster cannot
 * start its communication), and the listeners told of membership changes.
 */
public final class ClusterService implements ServerService {
  private static ClusterService singleton = null;
  private final Vector listeners = new Vector();
  private final ArrayList remoteMembers = new ArrayList();

  public ClusterService() {
    synchronized (ClusterService.class) {
      if (singleton == null) singleton = this;
    }
  }

  public static synchronized ClusterService getClusterService() {
    if (singleton == null) singleton = new ClusterService();
    return singleton;
  }

  public static ClusterService getServices() {
    return getClusterService();
  }

  public void initialize() {
  }

  public void start() {
  }

  public void suspend() {
  }

  public void shutdown() {
  }

  /**
   * Nothing to do for a server outside a cluster.
   */
  public void startCommunication() throws IOException {
    if (Server.getConfig() != null && Server.getConfig().getCluster() != null) {
      throw new IOException("Cluster " + Server.getConfig().getCluster().getName()
        + ": communication between cluster members is not available");
    }
  }

  /**
   * A copy of the remote members, which the caller may change.
   */
  public synchronized Collection getRemoteMembers() {
    return new ArrayList(remoteMembers);
  }

  public ClusterMemberInfo getLocalMember() {
    return new ClusterMemberInfo() {
      public JVMID jvmid() {
        return JVMID.localID();
      }
    };
  }

  public void addClusterMembersListener(ClusterMembersChangeListener l) {
    listeners.addElement(l);
  }

  public void removeClusterMembersListener(ClusterMembersChangeListener l) {
    listeners.removeElement(l);
  }
}
