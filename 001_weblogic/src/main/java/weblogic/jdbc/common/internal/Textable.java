package weblogic.jdbc.common.internal;

import java.io.InputStream;
import java.sql.SQLException;

/**
 * A driver statement that writes a text or image column through its text
 * pointer.
 */
public interface Textable {

  public int executeWriteText(String tablename, String colname, byte[] textptr,
    boolean update_logical_ptr, InputStream stream, int length, byte[] newtimestamp) throws SQLException;

  public int executeWriteText(String tablename, String colname, byte[] textptr,
    boolean update_logical_ptr, byte[] data, int offset, int length, byte[] newtimestamp) throws SQLException;
}
