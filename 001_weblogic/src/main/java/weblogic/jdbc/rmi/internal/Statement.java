package weblogic.jdbc.rmi.internal;

import java.rmi.Remote;

/**
 * A Statement of the server that clients call remotely.
 */
public interface Statement extends Remote, java.sql.Statement {
}
