package weblogic.jdbc.rmi.internal;

/**
 * A CallableStatement of the server that clients call remotely.
 */
public interface CallableStatement extends PreparedStatement, java.sql.CallableStatement {
}
