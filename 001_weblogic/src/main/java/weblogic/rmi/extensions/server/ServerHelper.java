package weblogic.rmi.extensions.server;

import weblogic.rjvm.RJVM;

/**
 * Keeps, for the thread that runs a remote call, the JVM the call came from.
 */
public final class ServerHelper {
  private static final ThreadLocal clientRJVM = new ThreadLocal();

  private ServerHelper() {
  }

  public static void setClientRJVM(RJVM rjvm) {
    clientRJVM.set(rjvm);
  }

  public static RJVM getClientRJVM() {
    return (RJVM) clientRJVM.get();
  }
}
