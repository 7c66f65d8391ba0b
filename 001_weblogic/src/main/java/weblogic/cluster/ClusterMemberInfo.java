package weblogic.cluster;

import weblogic.rjvm.JVMID;

/**
 * A server of the cluster, known by the identity of its virtual machine.
 */
public interface ClusterMemberInfo {
  JVMID jvmid();
}
