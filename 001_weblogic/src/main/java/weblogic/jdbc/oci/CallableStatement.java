/*
 * Reads and registers OUT parameters of stored-procedure calls through the shared OCI cursor.
 * getBigDecimal turns whatever getObject returns into a BigDecimal. getBlob and getClob fetch the
 * bind value from ocicursor, record whether it was NULL in nullvalid and lastvalnull, and hand the
 * wrapped LOB to the connection's addLob. registerOutParameter maps a java.sql.Types code to an
 * Oracle external datatype and binds it, except for Types.OTHER, which binds a new OciCursor kept
 * in cursorparams under its index. Cursor access holds the ociconn lock so statements sharing one
 * connection do not interleave.
 */
package weblogic.jdbc.oci;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Hashtable;

import weblogic.db.oci.OciCursor;
import weblogic.db.oci.OciValue;
import weblogic.jdbc.common.OracleCallableStatement;

public class CallableStatement extends PreparedStatement implements
  java.sql.CallableStatement, OracleCallableStatement
{
  public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
    Object o = this.getObject(parameterIndex);
    // The null test depends on wasNull describing the getObject call just made.
    if (this.wasNull())
      return null;
    BigDecimal bd = null;
    if (o instanceof BigDecimal) {
      bd = (BigDecimal)o;
    } else if (o instanceof Double) {
      String out;
      int index;
      out = ((Double)o).toString();
      try {
        index = out.indexOf('E');
        if (index == -1) {
          bd = new BigDecimal(out);
        } else {
          String leftSide = out.substring(0,index);
          int E_value = Integer.parseInt(out.substring(index+1));
          bd = new BigDecimal(leftSide).movePointRight(E_value);
        }
      } catch (NumberFormatException nfe) {
        // A malformed mantissa or exponent is reported as an SQLException holding the text.
        throw new SQLException("Could not parse " +out);
      }

    } else if (o instanceof java.math.BigInteger) {
      bd = new BigDecimal((java.math.BigInteger)o);
    } else {
      // Any other type is parsed from toString, so Integer 42 gives 42; text that is not a number
      // makes the BigDecimal constructor throw NumberFormatException, which is not caught here.
      String string = o.toString();
      bd = new BigDecimal(string);
    }
    return bd;
  }

  public Array getArray(int i)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public java.sql.Blob getBlob(int parameterIndex) throws SQLException {
    this.checkIfClosed();
    synchronized (ociconn) {
      try {
        // The cursor lookup and the null flags change under the connection lock, so a parallel
        // call cannot read a half-updated state.
        OciValue newval = ocicursor.getBindValue(parameterIndex);
        nullvalid = true;
        if (newval.isNull()) {
          lastvalnull = true;
          return null;
        } else {
          lastvalnull = false;
        }
        // The LOB keeps the cursor and parameter index it came from.
        Blob ret = new Blob(ocicursor, parameterIndex, newval);
        ((weblogic.jdbcbase.oci.Connection)super.connection).addLob(ret);

        return ret;
      } catch (Exception e) {
        // Any failure, including the bind lookup, is rethrown as SQLException with the original
        // exception class name prefixed.
        throw new SQLException(e.getClass().getName() + " - " + e.getMessage());
      }
    }
  }

  public java.sql.Clob getClob(int parameterIndex) throws SQLException {
    this.checkIfClosed();
    synchronized (ociconn) {
      try {
        OciValue newval = ocicursor.getBindValue(parameterIndex);
        nullvalid = true;
        if (newval.isNull()) {
          lastvalnull = true;
          return null;
        } else {
          lastvalnull = false;
        }
        // Unlike Blob, a Clob is also given the connection's jdk_codeset.
        Clob ret = new Clob(ocicursor, parameterIndex, ociconn.jdk_codeset, newval);
        ((weblogic.jdbcbase.oci.Connection)super.connection).addLob(ret);
        return ret;
      } catch (Exception e) {
        throw new SQLException(e.getClass().getName() + " - " + e.getMessage());
      }
    }
  }

  public Date getDate(int parameterIndex, Calendar cal)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public Object getObject(int parameterIndex, java.util.Map map)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public Ref getRef(int i)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public java.sql.ResultSet getResultSet(int parameterIndex)
    throws SQLException {

    return super.getResultSet(parameterIndex);
  }

  public Time getTime(int parameterIndex, Calendar cal)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public Timestamp getTimestamp(int parameterIndex, Calendar cal)
    throws SQLException {throw new SQLException("This JDBC 2.0 method is not implemented");}

  public void registerOutParameter(int parameterIndex, int sqlType, int scale)
    throws SQLException {
    // value holds the Oracle external datatype code for the out bind
    int value = 0;
    this.checkIfClosed();
    synchronized (ociconn) {
      // An unlisted type reaches the default branch and throws before anything is bound.
      switch (sqlType) {
        case Types.BIT             :
        case Types.TINYINT         :
        case Types.INTEGER         :
        case Types.SMALLINT        :
          value = 3; // SQLT_INT
          break;

        // BIGINT, NUMERIC and DECIMAL are bound as strings, not as SQLT_INT.
        case Types.BIGINT          :
        case Types.NUMERIC         :
        case Types.DECIMAL         :
          value = 5; // SQLT_STR
          break;

        case Types.LONGVARBINARY   :
          value = 24; // SQLT_LBI
          break;

        case Types.VARBINARY       :
        case Types.BINARY          :
          value = 23; // SQLT_BIN
          break;

        case Types.LONGVARCHAR     :
        case Types.CHAR            :
        case Types.VARCHAR         :
          value = 5; // SQLT_STR
          break;

        case Types.FLOAT           :
        case Types.REAL            :
        case Types.DOUBLE          :
          value = 4; // SQLT_FLT
          break;

        case Types.DATE            :
        case Types.TIME            :
        case Types.TIMESTAMP       :
          value = 12; // SQLT_DAT
          break;

        case Types.OTHER           :
          // cursorparams is created on the first cursor registration.
          if (cursorparams == null)
            cursorparams = new Hashtable();

          Integer integ = new Integer(parameterIndex);

          // Registering the same index again closes and discards the earlier cursor, so at most
          // one cursor is kept per index.
          if (cursorparams.containsKey(integ)) {
            OciCursor oldcursor = (OciCursor)cursorparams.get(integ);
            oldcursor.oci_close();
            oldcursor.finalize();
            cursorparams.remove(integ);
          }
          OciCursor cur = null;
          try {
            cur = new OciCursor(ociconn, super.maxfieldsize, ((weblogic.jdbcbase.oci.Connection)super.connection).selPieceLength, true, super.jdk_codeset);
            ocicursor.bindCursorByPosition(parameterIndex,cur);
            cursorparams.put(integ, cur);
          } catch (Exception e) {
            if (cur != null) {
              cur.oci_close();
              cur.finalize();
            }
            throw new SQLException(e.getMessage());
          }
          value = 102; // SQLT_CUR

          // Cursor parameters return here, since bindCursorByPosition has already bound the slot
          // and bindOutParamByPosition must not run for it.
          return; // we're done, no need to do anything else....

        case Types.BLOB            :
          value = 113; // SQLT_BLOB
          break;

        case Types.CLOB            :
          value = 112; // SQLT_CLOB
          break;

        default                    :
          throw new SQLException("Unknown type: " + sqlType);
      }

      try {
        // scale is passed to the bind as given for every mapped type.
        ocicursor.bindOutParamByPosition(parameterIndex, sqlType, value, scale, true);
      } catch (Exception e) {
        throw new SQLException(e.getClass().getName() + " - " + e.getMessage());
      }
    }
  }

  public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws
      SQLException {

    throw new SQLException("This JDBC 2.0 method is not implemented");
  }
}
