package weblogic.jdbc.rmi.internal;

import java.rmi.Remote;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;

/**
 * A ResultSet of the server that clients call remotely. A stream column is
 * read in blocks: registerStream registers the column's stream (type 0 ascii,
 * 1 unicode, 2 binary) with the result set's BlockGetter and gives its id.
 */
public interface ResultSet extends Remote, java.sql.ResultSet {

  public BlockGetter getBlockGetter() throws SQLException;

  public int registerStream(int columnIndex, int type) throws SQLException;

  public int registerStream(String columnName, int type) throws SQLException;
}
