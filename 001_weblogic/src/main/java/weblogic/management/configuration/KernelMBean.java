package weblogic.management.configuration;

/**
 * Settings of the kernel that the remote-call layer reads.
 */
public interface KernelMBean {
  public boolean isLogRemoteExceptionsEnabled();

  public String getDefaultProtocol();

  public String getDefaultSecureProtocol();

  public int getCompleteT3MessageTimeout();

  public int getMaxT3MessageSize();

  public int getThreadPoolSize();
}
