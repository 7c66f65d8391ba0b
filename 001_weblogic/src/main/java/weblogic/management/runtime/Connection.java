package weblogic.management.runtime;

/**
 * What the server tells of one of its connections to another JVM.
 */
public interface Connection {
  public long getBytesReceivedCount();

  public long getBytesSentCount();

  public long getConnectTime();

  public String[] getInboundClasses();

  public String[] getInboundStrings();

  public long getMessagesReceivedCount();

  public long getMessagesSentCount();

  public String[] getOutboundClasses();

  public String[] getOutboundStrings();

  public String getProtocol();

  public String getRemoteAddress();

  public String getRemoteJVMID();

  public String[] getUsers();
}
