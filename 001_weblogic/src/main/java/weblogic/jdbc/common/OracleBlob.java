package weblogic.jdbc.common;

import java.io.OutputStream;
import java.sql.SQLException;

/**
 * A blob that can be written through an output stream.
 */
public interface OracleBlob {

  public OutputStream getBinaryOutputStream() throws SQLException;
}
