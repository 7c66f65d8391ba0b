package weblogic.rmi;

/**
 * The server's own marker of remote interfaces.
 */
public interface Remote extends java.rmi.Remote {
}
