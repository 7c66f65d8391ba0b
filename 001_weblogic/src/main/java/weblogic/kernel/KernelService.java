package weblogic.kernel;

/**
 * A service that the kernel starts and stops.
 */
public interface KernelService {
  public void initialize();

  public void shutdown();
}
