package weblogic.management.application;

import weblogic.management.Admin;

/**
 * Facts about this server that the parts of the server ask the management
 * system for.
 */
public class Util {

  /** This server's name: the one the management system knows, else the one given with -Dweblogic.Name. */
  public static String getLocalServerName() {
    String name = Admin.getServerName();
    if (name == null) name = System.getProperty("weblogic.Name", System.getProperty("weblogic.server.name", "myserver"));
    return name;
  }
}
