package weblogic.rmi.extensions;

/**
 * Identity of the JVM that hosts a remote object.
 */
public interface HostID {
}
