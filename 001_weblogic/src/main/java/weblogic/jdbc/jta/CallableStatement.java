/*
 * Wraps the driver's callable statement so that callers reach it only through this connection
 * layer. Each method first calls the inherited checkIfClosed and then makes the same call, with
 * the same arguments, on the wrapped statement held in the inherited rmStmt, returning the
 * driver's result unchanged. The index-based methods near the top reach that statement through
 * getRMCallableStmt, while the name-based and later JDBC methods further down cast rmStmt inline,
 * which has the same effect. No state is kept here, so the order of calls and their meaning are
 * those of the driver statement.
 */
package weblogic.jdbc.jta;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Adds the members that java.sql.CallableStatement declares beyond PreparedStatement: reading
 * output parameters, registering them, and setting parameters by name.
 */
class CallableStatement extends PreparedStatement implements java.sql.CallableStatement {
	/**
	 * Connection.prepareCall passes itself and the statement returned by the physical connection's
	 * prepareCall, so for instances built there the cast in getRMCallableStmt holds.
	 */
	CallableStatement(Connection conn, java.sql.Statement stmt) {
		super(conn, stmt);
	}
	/**
	 * Index-based getters read an output parameter by its 1-based JDBC position, normally after
	 * the statement has run; the closed check comes first, so a closed wrapper fails before the
	 * driver is asked.
	 */
	public Array getArray(int xx) throws SQLException {	
		checkIfClosed();
		return getRMCallableStmt().getArray(xx);
	}
	/**
	 * The BigDecimal comes back exactly as the driver builds it, with no rescaling here.
	 */
	public BigDecimal getBigDecimal(int xx) throws SQLException {		
		checkIfClosed();
		return getRMCallableStmt().getBigDecimal(xx);
	}
	/**
	 * yy is the scale argument of this JDBC overload and is forwarded as given; the result is not
	 * rounded in this class.
	 */
	public BigDecimal getBigDecimal(int xx, int yy) 
		throws SQLException 
	{				
		checkIfClosed();
		return getRMCallableStmt().getBigDecimal(xx, yy);
	}
	/**
	 * The Blob is returned as the driver's own object, not wrapped, so how long it stays usable
	 * depends on the driver statement.
	 */
	public Blob getBlob(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getBlob(xx);
	}

	/**
	 * For SQL NULL the primitive getters return whatever the driver returns, which for JDBC is
	 * false or zero; call wasNull right after to tell the two apart.
	 */
	public boolean getBoolean(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getBoolean(xx);
	}

	public byte getByte(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getByte(xx);
	}

	/**
	 * The byte array is handed back as the driver returns it; this class makes no copy of its own.
	 */
	public byte[] getBytes(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getBytes(xx);
	}

	public Clob getClob(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getClob(xx);
	}

	/**
	 * With no Calendar the driver decides which time zone to use when it builds the Date.
	 */
	public Date getDate(int xx) throws SQLException {							
		checkIfClosed();
		return getRMCallableStmt().getDate(xx);
	}

	/**
	 * yy is the Calendar the driver uses to construct the date when the database value has no time
	 * zone; it is passed through untouched.
	 */
	public Date getDate(int xx, Calendar yy) 
		throws SQLException 
	{								
		checkIfClosed();
		return getRMCallableStmt().getDate(xx, yy);
	}

	public double getDouble(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getDouble(xx);
	}

	public float getFloat(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getFloat(xx);
	}

	public int getInt(int xx) throws SQLException {							
		checkIfClosed();
		return getRMCallableStmt().getInt(xx);
	}

	public long getLong(int xx) throws SQLException {							 
		checkIfClosed();
		return getRMCallableStmt().getLong(xx);
	}

	/**
	 * The Java type of the result follows the driver's default mapping for the registered SQL
	 * type.
	 */
	public Object getObject(int xx) throws SQLException {					
		checkIfClosed();
		return getRMCallableStmt().getObject(xx);
	}

	/**
	 * The caller's type map goes straight to the driver. Connection.getTypeMap returns null and
	 * setTypeMap always throws, so passing a map per call like this is the only way custom type
	 * mappings reach the driver through this wrapper.
	 */
	public Object getObject(int xx, Map yy) throws SQLException {					
		checkIfClosed();
		return getRMCallableStmt().getObject(xx, yy);
	}

	/**
	 * Casts the inherited rmStmt to the callable type; if the wrapped statement were not callable,
	 * a ClassCastException would be raised on first use. It does not check for closing itself, so
	 * each caller runs checkIfClosed before using it.
	 */
	private java.sql.CallableStatement getRMCallableStmt() {
		return (java.sql.CallableStatement)rmStmt;
	}

	public Ref getRef(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getRef(xx);
	}

	/**
	 * Same pattern as the other primitive getters: the closed check, then a direct read from the
	 * driver.
	 */
	public short getShort(int xx) throws SQLException {							 
	    checkIfClosed();
		return getRMCallableStmt().getShort(xx);
	}

	public String getString(int xx) throws SQLException {						
	    checkIfClosed();
		return getRMCallableStmt().getString(xx);
	}

	public Time getTime(int xx) throws SQLException {						 
	    checkIfClosed();
		return getRMCallableStmt().getTime(xx);
	}

	/**
	 * The Calendar overload lets the driver interpret a zone-less TIME value in the caller's zone.
	 */
	public Time getTime(int xx, Calendar yy) 
		throws SQLException 
	{						        
	   checkIfClosed();
	   return getRMCallableStmt().getTime(xx, yy);
	}
	public Timestamp getTimestamp(int xx) throws SQLException {		
	   checkIfClosed();
	   return getRMCallableStmt().getTimestamp(xx);
	}

	/**
	 * As with getTime, the Calendar only affects how the driver builds the Timestamp; nothing here
	 * adjusts it.
	 */
	public Timestamp getTimestamp(int xx, Calendar yy)
		throws SQLException 
	{						   
	   checkIfClosed();
	   return getRMCallableStmt().getTimestamp(xx, yy);
	}

	/**
	 * yy is a java.sql.Types code. Under JDBC an output parameter must be registered before the
	 * statement is executed, and the getters above can read it only afterwards.
	 */
	public void registerOutParameter(int xx, int yy)
		throws SQLException 
	{						   			
	   checkIfClosed();
	   getRMCallableStmt().registerOutParameter(xx ,yy);
	}

	/**
	 * zz is the scale the driver should use for NUMERIC or DECIMAL output values.
	 */
	public void registerOutParameter(int xx, int yy, int zz)
		throws SQLException
	{						   									
	 checkIfClosed();
	 getRMCallableStmt().registerOutParameter(xx, yy, zz);
	}

	/**
	 * zz names a user-defined or REF type for the output parameter and is forwarded verbatim.
	 */
	public void registerOutParameter(int xx, int yy, String zz) 
		throws SQLException
	{								
	  checkIfClosed();
	  getRMCallableStmt().registerOutParameter(xx, yy, zz);
	}

	/**
	 * wasNull reports on the last value read from the driver statement; because every getter here
	 * forwards to that same statement, the order of calls on this wrapper carries over one to one.
	 */
	public boolean wasNull() throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().wasNull();
	}	

  /**
   * The name-based getters below cast rmStmt inline instead of calling getRMCallableStmt; the
   * behaviour is the same: the closed check, then one forwarded call.
   */
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getArray(a0); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getBigDecimal(a0); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getBlob(a0); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getBoolean(a0); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getByte(a0); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getBytes(a0); }
  /**
   * Character streams come back as the driver's Reader; reading it after the statement is closed
   * depends on the driver.
   */
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getCharacterStream(a0); }
  /**
   * The index-based stream getters sit in this block too, next to their name-based twins.
   */
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getCharacterStream(a0); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getClob(a0); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getDate(a0, a1); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getDate(a0); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getDouble(a0); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getFloat(a0); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getInt(a0); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getLong(a0); }
  /**
   * The N-variants pass through to the driver's national-character handling; no conversion is done
   * here.
   */
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getNCharacterStream(a0); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getNCharacterStream(a0); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getNClob(a0); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getNClob(a0); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getNString(a0); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getNString(a0); }
  /**
   * The conversion to the requested class a1 is done entirely by the driver; an unsupported class
   * surfaces as the driver's SQLException.
   */
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getObject(a0); }
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getObject(a0, a1); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getRef(a0); }
  /**
   * RowId values are returned as driver objects and keep whatever validity the driver gives them.
   */
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getRowId(a0); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getRowId(a0); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getSQLXML(a0); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getSQLXML(a0); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getShort(a0); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getString(a0); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getTime(a0, a1); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getTime(a0); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getTimestamp(a0); }
  /**
   * The driver builds the URL; a value it cannot turn into a URL raises its SQLException
   * unchanged.
   */
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getURL(a0); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { checkIfClosed(); return ((java.sql.CallableStatement)rmStmt).getURL(a0); }
  /**
   * Name-based registration follows the same rule as the index form: it must be called before the
   * statement is executed.
   */
  public void registerOutParameter(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(java.lang.String a0, int a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).registerOutParameter(a0, a1); }
  /**
   * The name-based setters below supply input parameters by name. The int- and long-length
   * overloads pass a2 on as given, and the forms without a length leave the driver to read to the
   * end of the stream.
   */
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setAsciiStream(a0, a1); }
  public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBigDecimal(a0, a1); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBinaryStream(a0, a1); }
  /**
   * a2 is the number of bytes the driver should read from the stream for the BLOB parameter.
   */
  public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBlob(a0, a1, a2); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBlob(a0, a1); }
  /**
   * An existing Blob is passed by reference to the driver rather than being read here.
   */
  public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBlob(a0, a1); }
  public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBoolean(a0, a1); }
  public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setByte(a0, a1); }
  public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setBytes(a0, a1); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setCharacterStream(a0, a1); }
  public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setClob(a0, a1, a2); }
  public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setClob(a0, a1); }
  public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setClob(a0, a1); }
  /**
   * As with the getters, a2 is the Calendar used to interpret the date and is forwarded untouched.
   */
  public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setDate(a0, a1, a2); }
  public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setDate(a0, a1); }
  public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setDouble(a0, a1); }
  public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setFloat(a0, a1); }
  public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setInt(a0, a1); }
  public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setLong(a0, a1); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setNCharacterStream(a0, a1); }
  public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setNClob(a0, a1, a2); }
  public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setNClob(a0, a1); }
  public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setNClob(a0, a1); }
  public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setNString(a0, a1); }
  /**
   * a1 is the java.sql.Types code and a2 the SQL type name, needed for user-defined and REF
   * parameters.
   */
  public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setNull(a0, a1, a2); }
  public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setNull(a0, a1); }
  /**
   * a2 is the target SQL type and a3 the scale, used for numeric targets; the driver does the
   * conversion.
   */
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setObject(a0, a1, a2, a3); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setObject(a0, a1, a2); }
  public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setObject(a0, a1); }
  public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setRowId(a0, a1); }
  public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setSQLXML(a0, a1); }
  public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setShort(a0, a1); }
  /**
   * The string is bound by the driver; no trimming or length check is done here.
   */
  public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setString(a0, a1); }
  public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setTime(a0, a1, a2); }
  public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setTime(a0, a1); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setTimestamp(a0, a1, a2); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setTimestamp(a0, a1); }
  /**
   * Last of the forwarded setters; like the rest, it only guards against a closed wrapper and
   * delegates.
   */
  public void setURL(java.lang.String a0, java.net.URL a1) throws java.sql.SQLException { checkIfClosed(); ((java.sql.CallableStatement)rmStmt).setURL(a0, a1); }
}
