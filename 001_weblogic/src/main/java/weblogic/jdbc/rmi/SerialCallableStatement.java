/*
 * Presents a java.sql.CallableStatement that can be written to and read from a WebLogic object
 * stream, forwarding each call to the statement object held in rmi_cstmt. The constructor hands
 * that same object to SerialPreparedStatement, so the superclass forwards prepared-statement calls
 * while this class adds out-parameter reads, registration and named-parameter calls. The
 * index-based methods run the delegate call in try/catch and convert failures to SQLException.
 * Some of them rethrow an SQLException unchanged and others rewrap it. The name-based one-line
 * methods at the end forward with no handling at all. writeExternal and readExternal move
 * rmi_cstmt as one object in matching order.
 */
package weblogic.jdbc.rmi;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;

public class SerialCallableStatement extends weblogic.jdbc.rmi.SerialPreparedStatement
	implements java.sql.CallableStatement, java.io.Externalizable
{
	/**
	 * Receiver of every call in this class. It is null after the no-argument constructor until
	 * readExternal assigns it. While null, each index-based method fails with an SQLException
	 * built from the NullPointerException's toString, and each name-based method throws the
	 * NullPointerException itself.
	 */
	private java.sql.CallableStatement rmi_cstmt = null;

	// Constructor for Externalizable
	public SerialCallableStatement()
	{
		// The null delegate is a placeholder that readExternal overwrites, so an instance built
		// this way is only usable after deserialization.
		this(null);
	}

	/**
	 * The same object goes to the superclass and to rmi_cstmt, so both layers forward to one
	 * statement. Out-parameter values set by execution in one layer are therefore visible to
	 * getters in the other.
	 */
	public SerialCallableStatement(java.sql.CallableStatement rmi_cs)
	{
		super(rmi_cs);
		// Keeping the CallableStatement-typed reference lets the methods below call
		// CallableStatement-only operations without a cast.
		rmi_cstmt = rmi_cs;
	}

	/**
	 * Any failure, an SQLException included, becomes a new SQLException whose message is the
	 * original's toString. The SQLState and vendor code of a driver error are therefore not
	 * carried over. For example, an IllegalStateException with message closed reaches the caller
	 * as an SQLException with message java.lang.IllegalStateException: closed.
	 */
	@Override
	public java.sql.Array getArray(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getArray(parameterIndex);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Rewraps every exception the way getArray does. No SQLException from the delegate reaches the
	 * caller with its own state and code.
	 */
	@Override
	public BigDecimal getBigDecimal(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getBigDecimal(parameterIndex);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Get the value of a BigDecimal parameter as a java.math.BigDecimal object.
	 * @deprecated
	 */
	@SuppressWarnings("deprecation")
	@Override
	public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException
	{
		try
		{
			return rmi_cstmt.getBigDecimal(parameterIndex, scale);
		}
		catch(Exception e)
		{
			// Unlike the one-argument overload above, this one lets a delegate SQLException
			// through as thrown, keeping its SQLState and error code. Only other exceptions,
			// runtime ones included, are wrapped by their toString.
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Every exception is rewrapped, as in getArray.
	 */
	@Override
	public java.sql.Blob getBlob(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getBlob(parameterIndex);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	/**
	 * For an SQL NULL the JDBC contract returns false here. Callers tell a real false from NULL
	 * through wasNull, which asks the same delegate.
	 */
	@Override
	public boolean getBoolean(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getBoolean(parameterIndex);
		}
		catch(Exception e)
		{
			// Catching Exception also catches runtime exceptions from the delegate, such as a
			// NullPointerException when rmi_cstmt is null, and turns them into SQLException. A
			// genuine SQLException is rethrown unchanged so callers can still read its state.
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
	public byte getByte(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getByte(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * The array comes back from the delegate as is; this wrapper adds nothing but exception
	 * conversion.
	 */
	@Override
	public byte[] getBytes(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getBytes(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Rewraps every exception, SQLException included, like getArray.
	 */
	@Override
	public java.sql.Clob getClob(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getClob(parameterIndex);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	@Override
	public Date getDate(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getDate(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * The Calendar overloads of getDate, getTime and getTimestamp rewrap every exception. Their
	 * plain counterparts rethrow SQLException unchanged, so a caller sees different exception
	 * details depending on the overload.
	 */
	@Override
	public Date getDate(int parameterIndex, Calendar cal) throws SQLException
	{
		try
		{
			return rmi_cstmt.getDate(parameterIndex, cal);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	@Override
	public double getDouble(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getDouble(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
	public float getFloat(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getFloat(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
	public int getInt(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getInt(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
	public long getLong(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getLong(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * SQLException passes through. Other exceptions are wrapped with their toString as the
	 * message.
	 */
	@Override
	public Object getObject(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getObject(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * The raw Map is handed to the delegate untouched. Every exception, SQLException included, is
	 * rewrapped from its toString.
	 */
	@Override
	public Object getObject(int parameterIndex, Map map) throws SQLException
	{
		try
		{
			return rmi_cstmt.getObject(parameterIndex, map);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Rewraps every exception, as getArray does.
	 */
	@Override
	public java.sql.Ref getRef(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getRef(parameterIndex);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	@Override
	public short getShort(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getShort(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
	public String getString(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getString(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * SQLException is rethrown as is; other exceptions are wrapped.
	 */
	@Override
	public Time getTime(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getTime(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Rewraps every exception; see the note on the Calendar overloads of getDate.
	 */
	@Override
	public Time getTime(int parameterIndex, Calendar cal) throws SQLException
	{
		try
		{
			return rmi_cstmt.getTime(parameterIndex, cal);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	@Override
	public Timestamp getTimestamp(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getTimestamp(parameterIndex);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Same rewrapping behaviour as the other Calendar overloads.
	 */
	@Override
	public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException
	{
		try
		{
			return rmi_cstmt.getTimestamp(parameterIndex, cal);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Reads exactly the one object that writeExternal wrote and casts it to the internal
	 * CallableStatement type. A stream that is not a WLObjectInput, or an object of another type,
	 * fails with ClassCastException rather than IOException.
	 */
	@Override
	public void readExternal(java.io.ObjectInput in) throws IOException, ClassNotFoundException
	{
		WLObjectInput oi = (WLObjectInput)in;
		rmi_cstmt = (weblogic.jdbc.rmi.internal.CallableStatement)oi.readObjectWL();
	}

	/**
	 * Under JDBC an out parameter must be registered before execution for its getter to return a
	 * value. This forwards the index and java.sql.Types code unchanged, letting SQLException
	 * through.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException
	{
		try
		{
			rmi_cstmt.registerOutParameter(parameterIndex, sqlType);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * The third int goes to the delegate's three-int overload, which in JDBC is the scale used for
	 * numeric out types.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, int precision) throws SQLException
	{
		try
		{
			rmi_cstmt.registerOutParameter(parameterIndex, sqlType, precision);
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * This overload rewraps every exception, unlike the two registerOutParameter overloads above
	 * it.
	 */
	@Override
	public void registerOutParameter(int parameterIndex, int sqlType, String typeName) throws SQLException
	{
		try
		{
			rmi_cstmt.registerOutParameter(parameterIndex, sqlType, typeName);
		}
		catch(Exception e)
		{
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Reports on the last out-parameter read made through rmi_cstmt, so it is only meaningful
	 * right after a get call on this object.
	 */
	@Override
	public boolean wasNull() throws SQLException
	{
		try
		{
			return rmi_cstmt.wasNull();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	/**
	 * Writes only the delegate, through writeObjectWL. The stream must be a WLObjectOutput or the
	 * cast throws ClassCastException, and readExternal must read back exactly this one object.
	 */
	@Override
	public void writeExternal(java.io.ObjectOutput out) throws IOException
	{
		WLObjectOutput oo = (WLObjectOutput)out;
		oo.writeObjectWL(rmi_cstmt);
   }

  /**
   * From here on, calls forward directly with no try/catch. Any exception, runtime ones included,
   * reaches the caller exactly as the delegate threw it, unlike the index-based methods above.
   */
  public java.sql.Array getArray(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getArray(a0); }
  public java.math.BigDecimal getBigDecimal(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getBigDecimal(a0); }
  public java.sql.Blob getBlob(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getBlob(a0); }
  public boolean getBoolean(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getBoolean(a0); }
  public byte getByte(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getByte(a0); }
  public byte[] getBytes(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getBytes(a0); }
  /**
   * The int overload is index-based but, like its neighbours, has no exception conversion.
   */
  public java.io.Reader getCharacterStream(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getCharacterStream(a0); }
  public java.io.Reader getCharacterStream(int a0) throws java.sql.SQLException { return rmi_cstmt.getCharacterStream(a0); }
  public java.sql.Clob getClob(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getClob(a0); }
  public java.sql.Date getDate(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rmi_cstmt.getDate(a0, a1); }
  public java.sql.Date getDate(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getDate(a0); }
  public double getDouble(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getDouble(a0); }
  public float getFloat(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getFloat(a0); }
  public int getInt(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getInt(a0); }
  public long getLong(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getLong(a0); }
  public java.io.Reader getNCharacterStream(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getNCharacterStream(a0); }
  public java.io.Reader getNCharacterStream(int a0) throws java.sql.SQLException { return rmi_cstmt.getNCharacterStream(a0); }
  public java.sql.NClob getNClob(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getNClob(a0); }
  public java.sql.NClob getNClob(int a0) throws java.sql.SQLException { return rmi_cstmt.getNClob(a0); }
  public java.lang.String getNString(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getNString(a0); }
  public java.lang.String getNString(int a0) throws java.sql.SQLException { return rmi_cstmt.getNString(a0); }
  /**
   * Conversion of the value to T is left entirely to the delegate.
   */
  public <T> T getObject(java.lang.String a0, java.lang.Class<T> a1) throws java.sql.SQLException { return rmi_cstmt.getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0, java.util.Map<java.lang.String, java.lang.Class<?>> a1) throws java.sql.SQLException { return rmi_cstmt.getObject(a0, a1); }
  public java.lang.Object getObject(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getObject(a0); }
  /**
   * Index-based, yet it forwards without try/catch, unlike the older getObject(int) overloads.
   */
  public <T> T getObject(int a0, java.lang.Class<T> a1) throws java.sql.SQLException { return rmi_cstmt.getObject(a0, a1); }
  public java.sql.Ref getRef(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getRef(a0); }
  public java.sql.RowId getRowId(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getRowId(a0); }
  public java.sql.RowId getRowId(int a0) throws java.sql.SQLException { return rmi_cstmt.getRowId(a0); }
  public java.sql.SQLXML getSQLXML(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getSQLXML(a0); }
  public java.sql.SQLXML getSQLXML(int a0) throws java.sql.SQLException { return rmi_cstmt.getSQLXML(a0); }
  public short getShort(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getShort(a0); }
  public java.lang.String getString(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getString(a0); }
  public java.sql.Time getTime(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rmi_cstmt.getTime(a0, a1); }
  public java.sql.Time getTime(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getTime(a0); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0, java.util.Calendar a1) throws java.sql.SQLException { return rmi_cstmt.getTimestamp(a0, a1); }
  public java.sql.Timestamp getTimestamp(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getTimestamp(a0); }
  public java.net.URL getURL(java.lang.String a0) throws java.sql.SQLException { return rmi_cstmt.getURL(a0); }
  public java.net.URL getURL(int a0) throws java.sql.SQLException { return rmi_cstmt.getURL(a0); }
  /**
   * The name-based registration has the same ordering rule as the index-based one: register before
   * execution, read afterwards.
   */
  public void registerOutParameter(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { rmi_cstmt.registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(java.lang.String a0, int a1, int a2) throws java.sql.SQLException { rmi_cstmt.registerOutParameter(a0, a1, a2); }
  public void registerOutParameter(java.lang.String a0, int a1) throws java.sql.SQLException { rmi_cstmt.registerOutParameter(a0, a1); }
  /**
   * Stream setters pass the stream and its length through untouched. The int and long length forms
   * reach separate delegate overloads, and the form without a length reaches a third.
   */
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rmi_cstmt.setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rmi_cstmt.setAsciiStream(a0, a1, a2); }
  public void setAsciiStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rmi_cstmt.setAsciiStream(a0, a1); }
  public void setBigDecimal(java.lang.String a0, java.math.BigDecimal a1) throws java.sql.SQLException { rmi_cstmt.setBigDecimal(a0, a1); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, int a2) throws java.sql.SQLException { rmi_cstmt.setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rmi_cstmt.setBinaryStream(a0, a1, a2); }
  public void setBinaryStream(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rmi_cstmt.setBinaryStream(a0, a1); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1, long a2) throws java.sql.SQLException { rmi_cstmt.setBlob(a0, a1, a2); }
  public void setBlob(java.lang.String a0, java.io.InputStream a1) throws java.sql.SQLException { rmi_cstmt.setBlob(a0, a1); }
  public void setBlob(java.lang.String a0, java.sql.Blob a1) throws java.sql.SQLException { rmi_cstmt.setBlob(a0, a1); }
  public void setBoolean(java.lang.String a0, boolean a1) throws java.sql.SQLException { rmi_cstmt.setBoolean(a0, a1); }
  public void setByte(java.lang.String a0, byte a1) throws java.sql.SQLException { rmi_cstmt.setByte(a0, a1); }
  public void setBytes(java.lang.String a0, byte[] a1) throws java.sql.SQLException { rmi_cstmt.setBytes(a0, a1); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, int a2) throws java.sql.SQLException { rmi_cstmt.setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rmi_cstmt.setCharacterStream(a0, a1, a2); }
  public void setCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rmi_cstmt.setCharacterStream(a0, a1); }
  public void setClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rmi_cstmt.setClob(a0, a1, a2); }
  public void setClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rmi_cstmt.setClob(a0, a1); }
  public void setClob(java.lang.String a0, java.sql.Clob a1) throws java.sql.SQLException { rmi_cstmt.setClob(a0, a1); }
  public void setDate(java.lang.String a0, java.sql.Date a1, java.util.Calendar a2) throws java.sql.SQLException { rmi_cstmt.setDate(a0, a1, a2); }
  public void setDate(java.lang.String a0, java.sql.Date a1) throws java.sql.SQLException { rmi_cstmt.setDate(a0, a1); }
  public void setDouble(java.lang.String a0, double a1) throws java.sql.SQLException { rmi_cstmt.setDouble(a0, a1); }
  public void setFloat(java.lang.String a0, float a1) throws java.sql.SQLException { rmi_cstmt.setFloat(a0, a1); }
  public void setInt(java.lang.String a0, int a1) throws java.sql.SQLException { rmi_cstmt.setInt(a0, a1); }
  public void setLong(java.lang.String a0, long a1) throws java.sql.SQLException { rmi_cstmt.setLong(a0, a1); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rmi_cstmt.setNCharacterStream(a0, a1, a2); }
  public void setNCharacterStream(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rmi_cstmt.setNCharacterStream(a0, a1); }
  public void setNClob(java.lang.String a0, java.io.Reader a1, long a2) throws java.sql.SQLException { rmi_cstmt.setNClob(a0, a1, a2); }
  public void setNClob(java.lang.String a0, java.io.Reader a1) throws java.sql.SQLException { rmi_cstmt.setNClob(a0, a1); }
  public void setNClob(java.lang.String a0, java.sql.NClob a1) throws java.sql.SQLException { rmi_cstmt.setNClob(a0, a1); }
  public void setNString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { rmi_cstmt.setNString(a0, a1); }
  /**
   * The int is the java.sql.Types code. The String overload also passes a type name for
   * user-defined or REF types.
   */
  public void setNull(java.lang.String a0, int a1, java.lang.String a2) throws java.sql.SQLException { rmi_cstmt.setNull(a0, a1, a2); }
  public void setNull(java.lang.String a0, int a1) throws java.sql.SQLException { rmi_cstmt.setNull(a0, a1); }
  /**
   * The ints are the target SQL type and the scale in the JDBC signature, forwarded in that order.
   */
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2, int a3) throws java.sql.SQLException { rmi_cstmt.setObject(a0, a1, a2, a3); }
  public void setObject(java.lang.String a0, java.lang.Object a1, int a2) throws java.sql.SQLException { rmi_cstmt.setObject(a0, a1, a2); }
  public void setObject(java.lang.String a0, java.lang.Object a1) throws java.sql.SQLException { rmi_cstmt.setObject(a0, a1); }
  public void setRowId(java.lang.String a0, java.sql.RowId a1) throws java.sql.SQLException { rmi_cstmt.setRowId(a0, a1); }
  public void setSQLXML(java.lang.String a0, java.sql.SQLXML a1) throws java.sql.SQLException { rmi_cstmt.setSQLXML(a0, a1); }
  public void setShort(java.lang.String a0, short a1) throws java.sql.SQLException { rmi_cstmt.setShort(a0, a1); }
  public void setString(java.lang.String a0, java.lang.String a1) throws java.sql.SQLException { rmi_cstmt.setString(a0, a1); }
  public void setTime(java.lang.String a0, java.sql.Time a1, java.util.Calendar a2) throws java.sql.SQLException { rmi_cstmt.setTime(a0, a1, a2); }
  public void setTime(java.lang.String a0, java.sql.Time a1) throws java.sql.SQLException { rmi_cstmt.setTime(a0, a1); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1, java.util.Calendar a2) throws java.sql.SQLException { rmi_cstmt.setTimestamp(a0, a1, a2); }
  public void setTimestamp(java.lang.String a0, java.sql.Timestamp a1) throws java.sql.SQLException { rmi_cstmt.setTimestamp(a0, a1); }
  public void setURL(java.lang.String a0, java.net.URL a1) throws java.sql.SQLException { rmi_cstmt.setURL(a0, a1); }
}
