package weblogic.management.xml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The contents of the running-managed-servers file: the managed servers that
 * were running, with a description and the version of the file.
 */
public class ManagedServerDescriptor {

  private String serverVersion;
  private String description;
  private final List managedServers = new ArrayList();

  public void setServerVersion(String serverVersion) { this.serverVersion = serverVersion; }

  public String getServerVersion() { return serverVersion; }

  public void setDescription(String description) { this.description = description; }

  public String getDescription() { return description; }

  public void addManagedServer(ManagedServer server) { managedServers.add(server); }

  public Collection getAllManagedServers() { return managedServers; }
}
