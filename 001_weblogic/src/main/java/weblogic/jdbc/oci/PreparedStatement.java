/*
 * Binds LOB and character-stream parameters for prepared statements on the shared OCI cursor.
 * setBlob and setClob unwrap this package's Blob or Clob to its OciLob and bind it under the
 * ociconn lock; a null argument is bound with setNull and the matching LOB type.
 * setCharacterStream streams the Reader in pieces when the connection's insPieceLength is
 * positive, and otherwise reads it fully into memory and binds it as a String.
 */
package weblogic.jdbc.oci;

import java.io.Reader;
import java.sql.Array;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Types;

import weblogic.db.oci.OciLob;

public class PreparedStatement extends Statement implements java.sql.PreparedStatement
{
  public void addBatch() throws SQLException {
    throw new SQLException("This JDBC 2.0 method is not implemented for PreparedStatements");
  }

  public void setArray(int parameterIndex, Array x) throws SQLException {
    throw new SQLException("This JDBC 2.0 method is not implemented");
  }

  public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException {
    this.checkIfClosed();
    if (x != null) {
      // The cast accepts only this package's Blob; another java.sql.Blob implementation causes a
      // ClassCastException.
      OciLob val = ((Blob)x).getOciLob();
      synchronized (ociconn) {
        ocicursor.bindBlobVariableByPosition(parameterIndex, val, false, -1, false, true);
      }
    } else {
      this.setNull(parameterIndex, Types.BLOB);
    }
  }

  public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
    this.checkIfClosed();
    // A null Reader is bound as a CLOB null rather than read.
    if (reader == null) {
      this.setNull(parameterIndex, Types.CLOB);
      return;
    }
    int pieceSize = ((weblogic.jdbcbase.oci.Connection)super.connection).insPieceLength;
    // A positive insPieceLength means piece-wise inserts; the value is handed to setReader as the
    // piece size.
    if (pieceSize > 0) {
      this.setReader(parameterIndex, reader, length, pieceSize, 4);
    } else {      // without piece-wise inserts, read the whole length into a
                  // buffer and bind it as a string.
      char [] chars = new char[length];
      int read = 0;
      try {
        // Read calls repeat until length chars have been read or the Reader reaches end of stream.
        int n;
        // The loop ends on a full buffer or when read returns 0 or -1; e.g. for length 10, reads
        // of 6 then 4 give read = 10.
        while (read < length && (n = reader.read(chars, read, length - read)) > 0)
          read += n;
      } catch (java.io.IOException ie) {
        // The message counts chars read, though it calls them bytes.
        throw new SQLException("Read failed on input stream: " + ie.getMessage() + " Only " + read + " bytes could be read out of " + length + " expected.");
      }
      // Rejects end of stream before any chars were read, unless length is 0.
      if (read <= 0 && length > 0)
        throw new SQLException("Unable to read from Reader");
      else if (read < length)
        throw new SQLException("Only " + read + " chars could be read out of " + length + " expected.");

      // The buffer is exactly length chars, so the bound String has that length.
      this.setString(parameterIndex, new String(chars));
    }
  }

  public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException {
    this.checkIfClosed();
    if (x != null) {
      // As in setBlob, only this package's Clob is accepted by the cast.
      OciLob val = ((Clob)x).getOciLob();
      synchronized (ociconn) {
        ocicursor.bindClobVariableByPosition(parameterIndex, val, false, -1, false, true);
      }
    } else {
      this.setNull(parameterIndex, Types.CLOB);
    }
  }

  public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {

    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public void setRef(int i, Ref x) throws SQLException {

    throw new SQLException("This JDBC 2.0 method is not implemented");
  }


  public java.sql.ResultSetMetaData getMetaData() throws SQLException {

    throw new SQLException("This JDBC 2.0 method is not implemented");
  }
}
