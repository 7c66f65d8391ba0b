package weblogic.jdbc.rmi.internal;

import java.rmi.Remote;

/**
 * A DatabaseMetaData of the server that clients call remotely.
 */
public interface DatabaseMetaData extends Remote, java.sql.DatabaseMetaData {
}
