/*
 * Wraps a PreparedStatement and forwards each JDBC call to the one statement held in rmi_pstmt,
 * while the wrapper itself can be written to and read from an object stream. Calls that bind
 * parameters, run the statement or add to a batch pass straight through, and executeQuery also
 * wraps the returned ResultSet in a SerialResultSet. Methods with a catch either rethrow an
 * SQLException unchanged and turn anything else into a new SQLException built from its toString
 * text, or wrap every exception that way. The one-line JDBC methods at the end forward with no
 * catch at all. writeExternal and readExternal move only the wrapped statement, through the
 * WebLogic stream extensions.
 */
package weblogic.jdbc.rmi;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

/**
 * The same wrapped statement is also handed to the SerialStatement constructor, so the superclass
 * and this class start out with one shared target.
 */
public class SerialPreparedStatement
        extends SerialStatement
        implements PreparedStatement, Externalizable {

    /**
     * Target of every call in this class; after the no-argument constructor it stays null until
     * readExternal fills it.
     */
    private PreparedStatement rmi_pstmt;

    /**
     * Externalizable creates the instance through a public no-argument constructor and only then
     * calls readExternal, so this constructor must stay public.
     */
    public SerialPreparedStatement() {
        this(null);
    }


    /**
     * Stores the given statement in the superclass and in rmi_pstmt; the argument is not checked
     * here.
     */
    public SerialPreparedStatement(PreparedStatement _pstmt) {
        super(_pstmt);
        rmi_pstmt = null;
        rmi_pstmt = _pstmt;
    }


    public void addBatch()
            throws SQLException {
        // Adds the current parameter values to the wrapped statement's batch. An SQLException is
        // rethrown as is, so its SQL state and vendor code survive. Any other exception, checked
        // or runtime, becomes a new SQLException that holds only its toString text and does not
        // chain it as the cause.
        try {
            rmi_pstmt.addBatch();
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void clearParameters()
            throws SQLException {
        try {
            // Clears all bound values on the wrapped statement; failures follow the same
            // rethrow-or-wrap rule as addBatch.
            rmi_pstmt.clearParameters();
        }
        catch (Exception e) {
            if (e instanceof SQLException){
                throw (SQLException)e;
            }
            else{
                throw new SQLException(e.toString());
            }
        }
    }


    public boolean execute()
            throws SQLException {
        try {
            // Returns the wrapped statement's result unchanged; as JDBC defines, true means the
            // first result is a ResultSet.
            return rmi_pstmt.execute();
        }
        catch (Exception e) {
            if (e instanceof SQLException)
            {
                throw (SQLException)e;
            }
            else
            {
                throw new SQLException(e.toString());
            }
        }
    }


    public ResultSet executeQuery()
            throws SQLException {
        try {
            // Unlike execute, the ResultSet is wrapped in a SerialResultSet, so callers get the
            // wrapper rather than the object the wrapped statement returned.
            return new SerialResultSet(rmi_pstmt.executeQuery());
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public int executeUpdate()
            throws SQLException {
        try {
            // The update count from the wrapped statement is returned as is.
            return rmi_pstmt.executeUpdate();
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public ResultSetMetaData getMetaData()
            throws SQLException {
        try {
            // The metadata object is returned without a wrapper, unlike the ResultSet in
            // executeQuery.
            return rmi_pstmt.getMetaData();
        }
        catch (Exception e) {
            // Every exception is wrapped here, an SQLException included, so the new exception has
            // no SQL state, a vendor code of zero, and only the original's text.
            throw new SQLException(e.toString());
        }
    }


    public void readExternal(ObjectInput objectinput)
            throws IOException, ClassNotFoundException {
        // Reads back the single object that writeExternal wrote. The stream must be a
        // WLObjectInput and the object a weblogic.jdbc.rmi.internal.PreparedStatement, or a
        // ClassCastException leaves this method, because it has no catch.
        rmi_pstmt = (weblogic.jdbc.rmi.internal.PreparedStatement)((WLObjectInput)objectinput).readObjectWL();

    }


    /**
     * The index is passed through unchecked and counts from 1 as in JDBC; every exception is
     * wrapped, as in getMetaData.
     */
    public void setArray(int i, Array array)
            throws SQLException{
                try {
                    rmi_pstmt.setArray(i,  array);
                }catch (Exception e){
                    throw new SQLException(e.toString());
                }
            }


    public void setAsciiStream(int i, InputStream inputstream, int length)
            throws SQLException {
        try {
            // The stream is handed on unread together with its byte length, which the wrapped
            // statement uses to know how much to take.
            rmi_pstmt.setAsciiStream(i, inputstream, length);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setBigDecimal(int i, BigDecimal bigdecimal)
            throws SQLException {
        try {
            // A null BigDecimal is forwarded as is and left for the wrapped statement to handle.
            rmi_pstmt.setBigDecimal(i, bigdecimal);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setBinaryStream(int i, InputStream inputstream, int length)
            throws SQLException {
        try {
            // Like setAsciiStream, the stream and its byte length go straight to the wrapped
            // statement.
            rmi_pstmt.setBinaryStream(i, inputstream, length);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setBlob(int i, Blob blob)
            throws SQLException {
        try {
            // Every exception is wrapped, an SQLException included, so the original SQL state is
            // lost.
            rmi_pstmt.setBlob(i, blob);
        }
        catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }


    public void setBoolean(int i, boolean value)
            throws SQLException {
        try { 
            // Primitive setters from here on share the rethrow-or-wrap rule of addBatch.
            rmi_pstmt.setBoolean(i, value);
        }
        catch ( Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;   
            }
            else {
                throw new SQLException(e.toString());  
            }
        }
    }


    public void setByte(int i, byte value)
            throws SQLException {
        try {
            rmi_pstmt.setByte(i, value);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
               throw new SQLException(e.toString());
            }
        }
    }


    public void setBytes(int i, byte bytes[])
            throws SQLException {
        try {
            rmi_pstmt.setBytes(i, bytes);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setCharacterStream(int i, Reader reader, int length)
            throws SQLException {
        try {
            // length counts characters from the Reader, not bytes; every exception is wrapped.
            rmi_pstmt.setCharacterStream(i, reader, length);
        }
        catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }


    public void setClob(int i, Clob clob)
            throws SQLException {
        try {
            // Every exception is wrapped here, the same as setBlob.
            rmi_pstmt.setClob(i, clob);
        }
        catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }


    public void setDate(int i, Date date)
            throws SQLException {
        try {
            rmi_pstmt.setDate(i, date);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setDate(int i, Date date, Calendar calendar)
            throws SQLException{
                try{
                    // The Calendar goes along so the wrapped statement can build the date value in
                    // that calendar's time zone; every exception is wrapped.
                    rmi_pstmt.setDate(i,  date,  calendar);
                }
                catch (Exception e) {
                    throw new SQLException(e.toString());
                }
            }


    public void setDouble(int i, double d)
            throws SQLException {
        try {
            rmi_pstmt.setDouble(i, d);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setFloat(int i, float f)
            throws SQLException {
        try {
            rmi_pstmt.setFloat(i, f);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setInt(int i, int value)
            throws SQLException {
        try {
            rmi_pstmt.setInt(i, value);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setLong(int i, long l)
            throws SQLException {
        try {
            rmi_pstmt.setLong(i, l);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setNull(int i, int sqlType)
            throws SQLException {
        try {
            // sqlType is a java.sql.Types code and is passed through unchecked.
            rmi_pstmt.setNull(i, sqlType);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setNull(int i, int sqlType, String typeName)
            throws SQLException {
        try {
            // The extra typeName is the name JDBC expects for user-defined and REF parameters;
            // every exception is wrapped, unlike the two-argument setNull.
            rmi_pstmt.setNull(i,sqlType,typeName);
        }
        catch (Exception e) {
            throw new SQLException(e.toString());
        }
    }


    public void setObject(int i, Object obj)
            throws SQLException {
        try {
            // With no target type, the wrapped statement picks the SQL type from the object's Java
            // class.
            rmi_pstmt.setObject(i, obj);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setObject(int i, Object obj, int targetSqlType)
            throws SQLException {
        try {
            // targetSqlType is a java.sql.Types code that the wrapped statement converts the
            // object to.
            rmi_pstmt.setObject(i, obj, targetSqlType);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setObject(int i, Object obj, int targetSqlType, int scale)
            throws SQLException {
        try {
            // scale matters only for the target types that take one, such as DECIMAL and NUMERIC,
            // and is forwarded unchanged.
            rmi_pstmt.setObject(i, obj, targetSqlType, scale);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;  
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setRef(int i, Ref ref)
            throws SQLException{
                try {
                    // Every exception is wrapped, the same as the other JDBC 2 setters such as
                    // setArray and setBlob.
                    rmi_pstmt.setRef(i,  ref);
                }
                catch (Exception e) {
                    throw new SQLException(e.toString());
                }
            }


    public void setShort(int i, short value)
            throws SQLException {
        try{
            rmi_pstmt.setShort(i, value);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setString(int i, String s)
            throws SQLException {
        try {
            // A null String is forwarded and left for the wrapped statement to handle.
            rmi_pstmt.setString(i, s);
        }
        catch (Exception e ) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setTime(int i, Time time)
            throws SQLException {
        try {
            rmi_pstmt.setTime(i, time);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setTime(int i, Time time, Calendar calendar)
            throws SQLException{
                try {
                    // Like the Calendar form of setDate, every exception is wrapped.
                    rmi_pstmt.setTime(i,  time,  calendar);
                }
                catch (Exception e) {
                    throw new SQLException(e.toString());
                }
            }


    public void setTimestamp(int i, Timestamp timestamp)
            throws SQLException {
        try {
            rmi_pstmt.setTimestamp(i, timestamp);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    public void setTimestamp(int i, Timestamp timestamp, Calendar calendar)
            throws SQLException{
                try {
                    // The Calendar is forwarded for building the timestamp; every exception is
                    // wrapped.
                    rmi_pstmt.setTimestamp(i,  timestamp, calendar);
                }
                catch (Exception e) {
                    throw new SQLException(e.toString());
                }
            }


    public void setUnicodeStream(int i, InputStream inputstream, int length)
            throws SQLException {
        try {
            // length is the byte count of the stream, passed through with the stream unread.
            rmi_pstmt.setUnicodeStream(i, inputstream, length);
        }
        catch (Exception e) {
            if (e instanceof SQLException) {
                throw (SQLException)e;
            }
            else {
                throw new SQLException(e.toString());
            }
        }
    }


    /**
     * Writes only rmi_pstmt through writeObjectWL and needs a WLObjectOutput stream; readExternal
     * reads back exactly this one object.
     */
    public void writeExternal(ObjectOutput objectoutput)
            throws IOException {
        ((WLObjectOutput)objectoutput).writeObjectWL(rmi_pstmt);

    }

  /**
   * From here on, methods forward with no catch, so an SQLException from the wrapped statement
   * reaches the caller unchanged and runtime exceptions are not converted.
   */
  public java.sql.ParameterMetaData getParameterMetaData() throws java.sql.SQLException { return rmi_pstmt.getParameterMetaData(); }
  /**
   * The long-length stream overloads pass the length through as a long; the forms without a length
   * leave the wrapped statement to read the stream to its end.
   */
  public void setAsciiStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rmi_pstmt.setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { rmi_pstmt.setAsciiStream(a0, a1); }
  public void setBinaryStream(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rmi_pstmt.setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(int a0, java.io.InputStream a1) throws java.sql.SQLException { rmi_pstmt.setBinaryStream(a0, a1); }
  /**
   * Blob and Clob content can also be supplied as a stream or Reader, forwarded the same way
   * without conversion.
   */
  public void setBlob(int a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rmi_pstmt.setBlob(a0, a1, a2); }
  public void setBlob(int a0, java.io.InputStream a1) throws java.sql.SQLException { rmi_pstmt.setBlob(a0, a1); }
  public void setCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rmi_pstmt.setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { rmi_pstmt.setCharacterStream(a0, a1); }
  public void setClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rmi_pstmt.setClob(a0, a1, a2); }
  public void setClob(int a0, java.io.Reader a1) throws java.sql.SQLException { rmi_pstmt.setClob(a0, a1); }
  /**
   * The N-variants carry national-character data and are forwarded unchanged like the rest.
   */
  public void setNCharacterStream(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rmi_pstmt.setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(int a0, java.io.Reader a1) throws java.sql.SQLException { rmi_pstmt.setNCharacterStream(a0, a1); }
  public void setNClob(int a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rmi_pstmt.setNClob(a0, a1, a2); }
  public void setNClob(int a0, java.io.Reader a1) throws java.sql.SQLException { rmi_pstmt.setNClob(a0, a1); }
  public void setNClob(int a0, java.sql.NClob a1) throws java.sql.SQLException { rmi_pstmt.setNClob(a0, a1); }
  public void setNString(int a0, java.lang.String a1) throws java.sql.SQLException { rmi_pstmt.setNString(a0, a1); }
  /**
   * RowId, SQLXML and URL parameters are forwarded as given.
   */
  public void setRowId(int a0, java.sql.RowId a1) throws java.sql.SQLException { rmi_pstmt.setRowId(a0, a1); }
  public void setSQLXML(int a0, java.sql.SQLXML a1) throws java.sql.SQLException { rmi_pstmt.setSQLXML(a0, a1); }
  public void setURL(int a0, java.net.URL a1) throws java.sql.SQLException { rmi_pstmt.setURL(a0, a1); }
}
