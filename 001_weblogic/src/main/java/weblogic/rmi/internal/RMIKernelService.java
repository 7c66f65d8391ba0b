/*
 * Kernel service whose initialize only starts the DGC client; shutdown does nothing.
 */
package weblogic.rmi.internal;

import weblogic.kernel.KernelService;
import weblogic.rmi.internal.dgc.DGCClientImpl;

public class RMIKernelService implements KernelService {
  public void initialize() {
    DGCClientImpl.initialize();
  }

  public void shutdown() {
  }
}
