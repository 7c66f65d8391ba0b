package weblogic.rmi.server;

/**
 * Told when no client holds a reference to the remote object any more.
 */
public interface Unreferenced {
  public void unreferenced();
}
