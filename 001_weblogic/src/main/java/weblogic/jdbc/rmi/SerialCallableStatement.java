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

/**
 * Serializable client-side wrapper over a remote CallableStatement. Every getter and
 * registerOutParameter call goes straight to rmi_cstmt; only the exception type is adapted.
 */
public class SerialCallableStatement extends weblogic.jdbc.rmi.SerialPreparedStatement
	implements java.sql.CallableStatement, java.io.Externalizable
{
	/**
	 * This is the same object passed to the superclass, kept under its callable type so the
	 * out-parameter methods can reach it. It is null until the constructor or readExternal sets
	 * it.
	 */
	private java.sql.CallableStatement rmi_cstmt = null;

	// Constructor for Externalizable
	public SerialCallableStatement()
	{
		// Externalizable needs a public no-argument constructor. The delegate starts null and
		// readExternal fills it in.
		this(null);
	}

	public SerialCallableStatement(java.sql.CallableStatement rmi_cs)
	{
		super(rmi_cs);
		rmi_cstmt = rmi_cs;
	}

	@Override
	public java.sql.Array getArray(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getArray(parameterIndex);
		}
		catch(Exception e)
		{
			// Every exception here, an SQLException included, is replaced by a new SQLException
			// that holds only e.toString(). SQL state, vendor code and cause are not carried over.
			throw new SQLException(e.toString());
		}
	}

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
			// An SQLException from the delegate is rethrown unchanged. Anything else, such as a
			// remote failure, becomes an SQLException whose message is e.toString().
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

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

	@Override
	public boolean getBoolean(int parameterIndex) throws SQLException
	{
		try
		{
			return rmi_cstmt.getBoolean(parameterIndex);
		}
		catch(Exception e)
		{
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

	@Override
	public void readExternal(java.io.ObjectInput in) throws IOException, ClassNotFoundException
	{
		// This cast throws ClassCastException unless the stream is a WLObjectInput.
		WLObjectInput oi = (WLObjectInput)in;
		// Reads the single object that writeExternal wrote. It must be a
		// weblogic.jdbc.rmi.internal.CallableStatement or the cast throws.
		rmi_cstmt = (weblogic.jdbc.rmi.internal.CallableStatement)oi.readObjectWL();
	}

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

	@Override
	public boolean wasNull() throws SQLException
	{
		try
		{
			// Under JDBC this reports on the last out parameter read, so call it right after the
			// getter it checks.
			return rmi_cstmt.wasNull();
		}
		catch(Exception e)
		{
			if(e instanceof SQLException)
				throw (SQLException)e;
			throw new SQLException(e.toString());
		}
	}

	@Override
	public void writeExternal(java.io.ObjectOutput out) throws IOException
	{
		// Only the delegate is written, and readExternal reads back exactly this one object, so
		// the two methods must change together. The cast needs a WLObjectOutput stream.
		WLObjectOutput oo = (WLObjectOutput)out;
		oo.writeObjectWL(rmi_cstmt);
   }
}
