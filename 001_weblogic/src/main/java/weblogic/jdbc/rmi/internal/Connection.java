package weblogic.jdbc.rmi.internal;

import java.rmi.Remote;

/**
 * A Connection of the server that clients call remotely.
 */
public interface Connection extends Remote, java.sql.Connection {
}
