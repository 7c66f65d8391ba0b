package weblogic.management.logging;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;

import javax.management.InstanceNotFoundException;

import weblogic.management.Admin;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.runtime.DomainLogHandlerRuntimeMBean;
import weblogic.management.runtime.LogBroadcasterRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.management.runtime.ServerRuntimeMBean;

/**
 * The logger of a server that sends each log message as a
 * WebLogicLogNotification from the runtime MBean TheLogBroadcaster; the
 * domain log handler of the administration server listens to it.
 */
public class LogBroadcaster extends RuntimeMBeanDelegate
  implements LogBroadcasterRuntimeMBean, weblogic.logging.Logger
{
  private static long sequence = 0;

  public LogBroadcaster() throws ManagementException {
    super("TheLogBroadcaster", "LogBroadcasterRuntime");
  }

  public void open() throws IOException {
  }

  public void close() throws IOException {
  }

  public void flush() {
  }

  public void log(int severity, String source, long time, String message) throws IOException {
    broadcast(source, 0, severity, new Date(time), message, null);
  }

  public void log(int severity, String source, long time, String message, Throwable t)
    throws IOException
  {
    broadcast(source, 0, severity, new Date(time), message, t);
  }

  public void log(String id, int severity, String subsystem, Date date, Object[] args,
                  String message, Throwable[] throwables)
    throws IOException
  {
    int messageId;
    try {
      messageId = Integer.parseInt(id);
    } catch (NumberFormatException e) {
      messageId = 0;
    }
    broadcast(subsystem, messageId, severity, date, message,
              throwables != null && throwables.length > 0 ? throwables[0] : null);
  }

  private void broadcast(String subsystem, int messageId, int severity, Date date, String message,
                         Throwable t)
  {
    long seq;
    synchronized (LogBroadcaster.class) {
      seq = ++sequence;
    }
    String machine;
    try {
      machine = InetAddress.getLocalHost().getHostName();
    } catch (IOException e) {
      machine = "localhost";
    }
    // the user and transaction of the record, as the server's own log writes them
    String user = weblogic.security.acl.Security.getThreadCurrentUserName();
    weblogic.transaction.Transaction tx = weblogic.transaction.TxHelper.getTransaction();
    Object xid = tx == null ? null : tx.getXID();
    sendNotification(new WebLogicLogNotification(
      getObjectName(), seq, date.getTime(), subsystem == null ? "Unknown" : subsystem.replace('.', '_'),
      messageId, severity, message, machine, Admin.getServerName(),
      Thread.currentThread().getName(), user == null ? "" : user, xid == null ? "" : xid.toString(), t));
  }

  /**
   * Asks the domain log handler of the administration server to listen to
   * this server's log.
   */
  public void pingLogHandlerOnAdminServer() throws InstanceNotFoundException {
    MBeanHome adminHome = Admin.getAdminMBeanHome();
    if (adminHome == null) throw new InstanceNotFoundException("no administration server");
    DomainLogHandlerRuntimeMBean handler = (DomainLogHandlerRuntimeMBean)
      adminHome.getRuntimeMBean("TheDomainLogHandler", "DomainLogHandlerRuntime");
    ServerRuntimeMBean runtime = Admin.getLocalServer().getServerRuntime();
    String host = runtime == null ? null : runtime.getListenAddress();
    int port = runtime == null ? Admin.getLocalServer().getListenPort() : runtime.getListenPort();
    handler.registerToMe(Admin.getServerName(), new Integer(port), host, false);
  }
}
