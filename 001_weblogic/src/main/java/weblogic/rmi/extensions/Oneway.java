package weblogic.rmi.extensions;

import java.rmi.Remote;

/**
 * Marks a remote interface whose calls return nothing and are sent without waiting for a reply.
 */
public interface Oneway extends Remote {
}
