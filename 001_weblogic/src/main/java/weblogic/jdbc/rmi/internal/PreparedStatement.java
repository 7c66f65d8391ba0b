/*
 * Declares a prepared statement that is both a java.sql.PreparedStatement and an RMI Remote type.
 */
package weblogic.jdbc.rmi.internal;

import java.rmi.Remote;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;

/**
 * Remote prepared statement that can also take stream parameters
 * supplied through a BlockGetter.
 **/
public interface PreparedStatement extends Remote, java.sql.PreparedStatement {
    /**
     * Each setter takes a parameter index, a BlockGetter, an offset and a length, and never a
     * java.io stream.
     */
    public void setAsciiStream(int parameterIndex, 
                               BlockGetter x, 
                               int offset, int length) throws SQLException;
    public void setBinaryStream(int parameterIndex, 
                                BlockGetter x, 
                                int offset, int length) throws SQLException;
    public void setUnicodeStream(int parameterIndex, 
                                 BlockGetter x, 
                                 int offset, int length) throws SQLException;
  
}
