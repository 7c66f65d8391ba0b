package weblogic.rmi.extensions;

import java.rmi.Remote;

/**
 * Marks a remote interface whose calls carry no transaction context.
 */
public interface NonTransactionalRemote extends Remote {
}
