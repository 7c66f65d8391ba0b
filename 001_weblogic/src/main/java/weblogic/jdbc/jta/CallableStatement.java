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
 * Application-facing callable statement; every method checks that the statement is open, then
 * delegates to the underlying driver's statement.
 */
class CallableStatement extends PreparedStatement implements java.sql.CallableStatement {
	CallableStatement(Connection conn, java.sql.Statement stmt) {
		super(conn, stmt);
	}
	public Array getArray(int xx) throws SQLException {	
		checkIfClosed();
		// Indexes and null rules are those of the driver; nothing is translated here.
		return getRMCallableStmt().getArray(xx);
	}
	public BigDecimal getBigDecimal(int xx) throws SQLException {		
		checkIfClosed();
		return getRMCallableStmt().getBigDecimal(xx);
	}
	public BigDecimal getBigDecimal(int xx, int yy) 
		throws SQLException 
	{				
		checkIfClosed();
		return getRMCallableStmt().getBigDecimal(xx, yy);
	}
	public Blob getBlob(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getBlob(xx);
	}

	public boolean getBoolean(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getBoolean(xx);
	}

	public byte getByte(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getByte(xx);
	}

	public byte[] getBytes(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getBytes(xx);
	}

	public Clob getClob(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getClob(xx);
	}

	public Date getDate(int xx) throws SQLException {							
		checkIfClosed();
		return getRMCallableStmt().getDate(xx);
	}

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

	public Object getObject(int xx) throws SQLException {					
		checkIfClosed();
		return getRMCallableStmt().getObject(xx);
	}

	public Object getObject(int xx, Map yy) throws SQLException {					
		checkIfClosed();
		return getRMCallableStmt().getObject(xx, yy);
	}

	/**
	 * The cast holds only if rmStmt was built by prepareCall; Connection.prepareCall creates this
	 * class only from those results. Any other statement type fails here with ClassCastException.
	 */
	private java.sql.CallableStatement getRMCallableStmt() {
		return (java.sql.CallableStatement)rmStmt;
	}

	public Ref getRef(int xx) throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().getRef(xx);
	}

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

	public Timestamp getTimestamp(int xx, Calendar yy)
		throws SQLException 
	{						   
	   checkIfClosed();
	   return getRMCallableStmt().getTimestamp(xx, yy);
	}

	/**
	 * Out parameters go straight to the driver statement, so later getters and wasNull read back
	 * the same registration.
	 */
	public void registerOutParameter(int xx, int yy)
		throws SQLException 
	{						   			
	   checkIfClosed();
	   getRMCallableStmt().registerOutParameter(xx ,yy);
	}

	public void registerOutParameter(int xx, int yy, int zz)
		throws SQLException
	{						   									
	 checkIfClosed();
	 getRMCallableStmt().registerOutParameter(xx, yy, zz);
	}

	public void registerOutParameter(int xx, int yy, String zz) 
		throws SQLException
	{								
	  checkIfClosed();
	  getRMCallableStmt().registerOutParameter(xx, yy, zz);
	}

	/**
	 * Reports on the last getter called on the underlying statement, so a getter and its wasNull
	 * check must use the same object.
	 */
	public boolean wasNull() throws SQLException {						
		checkIfClosed();
		return getRMCallableStmt().wasNull();
	}	
}
