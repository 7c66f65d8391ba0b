package weblogic.management.configuration;

<<<<<<< HEAD
import javax.management.InvalidAttributeValueException;

/**
 * The settings of the server kernel: log, execute queues, sockets.
 */
public interface KernelMBean extends ConfigurationMBean {

  LogMBean getLog();

  boolean isStdoutEnabled();

  void setStdoutEnabled(boolean value) throws InvalidAttributeValueException;

  int getStdoutSeverityLevel();

  boolean isStdoutDebugEnabled();

  boolean isLogRemoteExceptionsEnabled();

  String getDefaultProtocol();

  String getDefaultSecureProtocol();

  int getCompleteT3MessageTimeout();

  int getMaxT3MessageSize();

  int getThreadPoolSize();

=======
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
>>>>>>> part/rmi
}
