package weblogic.cluster;

import weblogic.rjvm.JVMID;

/**
 * A member of the server's cluster, known by its JVM id.
 */
public interface ClusterMemberInfo {
  JVMID jvmid();
}
