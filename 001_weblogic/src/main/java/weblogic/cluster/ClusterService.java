package weblogic.cluster;

import java.io.IOException;
import java.util.Vector;
import weblogic.server.Server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import weblogic.rjvm.JVMID;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The cluster service of a server: the servers it knows in its cluster and the listeners told
 * when they change. A server out of a cluster knows only itself.
 */
public class ClusterService implements ServerService {
  private static ClusterService services;
  private final ArrayList remote = new ArrayList();
  private final ArrayList listeners = new ArrayList();
  private boolean communicating;

  public static synchronized ClusterService getServices() {
    if (services == null) services = new ClusterService();
    return services;
  }

  public static ClusterService getClusterService() {
    return getServices();
  }

  public void initialize() throws ServiceFailureException {
    synchronized (ClusterService.class) {
      if (services == null) services = this;
    }
  }

  public void start() throws ServiceFailureException {
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() throws ServiceFailureException {
    communicating = false;
  }

  public void startCommunication() {
    communicating = true;
  }

  public boolean isCommunicating() {
    return communicating;
  }

  public synchronized void addClusterMembersListener(ClusterMembersChangeListener l) {
    listeners.add(l);
  }

  public synchronized void removeClusterMembersListener(ClusterMembersChangeListener l) {
    listeners.remove(l);
  }

  /**
   * A copy of the other servers of the cluster.
   */
  public synchronized Collection getRemoteMembers() {
    return new ArrayList(remote);
  }

  public ClusterMemberInfo getLocalMember() {
    return new ClusterMemberInfo() {
      public JVMID jvmid() {
        return JVMID.localID();
      }
    };
  }

  /**
   * A server joined (added) or left the cluster; the listeners are told.
   */
  public void memberChanged(ClusterMemberInfo member, boolean added) {
    ArrayList ls;
    synchronized (this) {
      if (added) remote.add(member); else remote.remove(member);
      ls = new ArrayList(listeners);
    }
    ClusterMembersChangeEvent e = new ClusterMembersChangeEvent(this, member, added);
    for (Iterator i = ls.iterator(); i.hasNext();) ((ClusterMembersChangeListener) i.next()).clusterMembersChanged(e);
  }

  private static ClusterService singleton = null;

  private final ArrayList remoteMembers = new ArrayList();


  public ClusterService() {
    synchronized (ClusterService.class) {
      if (singleton == null) singleton = this;
    }
  }
}
