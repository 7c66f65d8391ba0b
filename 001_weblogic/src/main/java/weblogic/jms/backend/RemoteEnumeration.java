package weblogic.jms.backend;

import java.rmi.Remote;
import java.util.Enumeration;

/**
 * An enumeration that a client walks remotely (the messages of a browsed queue).
 */
public interface RemoteEnumeration extends Enumeration, Remote {
}
