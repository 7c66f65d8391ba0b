package weblogic.jdbc.rmi.internal;

import java.rmi.Remote;

/**
 * A ResultSetMetaData of the server that clients call remotely.
 */
public interface ResultSetMetaData extends Remote, java.sql.ResultSetMetaData {
}
