/*
 * Callable statement for the TDS driver, built on TdsPreparedStatement. callableStatementExecute
 * records whether a call returns a value and gives the statement a new result set to fill with
 * output values. getBigDecimal converts a fetched output value. The Calendar, LOB, Array, Ref,
 * type-map, typed-name and setNull methods throw SQLException.
 */
package weblogic.jdbc.mssqlserver4;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import weblogic.jdbcbase.mssqlserver4.BaseString;
import weblogic.jdbcbase.mssqlserver4.ITdsStatement;

public class TdsCallableStatement extends TdsPreparedStatement
			implements CallableStatement {

    TdsCallableStatement(TdsConnection conn, String sql) throws SQLException {
	super(conn, sql);
    }

    protected String callableStatementExecute(String query, 
      ITdsStatement stmt, int protocol) {
	// If we are a = call, then we need to get a result back
	// Check to see if we need a result
	int index = BaseString.indexOf(query, "?=", 0, true);
       
	// A query such as "{?= call f(?)}" contains "?=" and so marks the statement as needing a
	// result. "{call p(?)}" does not contain it and clears the flag.
	if (index != -1) stmt.setNeedsResult(true);
	else stmt.setNeedsResult(false);

	// A new output result set is created on every execution, using the protocol passed in by the
	// caller.
	TdsResultSet outRSet = new TdsResultSet(this);
	outRSet.setProtocol(protocol);
	// Let the stmt know to populate it.
	stmt.setOutResults(outRSet);

	// The query text is returned unchanged; only the statement's flags and output target are
	// altered.
	return query;
    }

    /**
     * This method and every one below it throw SQLException unconditionally, including the setNull
     * overload with a type name that this class overrides.
     */
    public Array getArray(int i) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    /**
     * Converts the parameter value to a BigDecimal; doubles in exponent
     * notation are converted by shifting the decimal point.
     */
    public java.math.BigDecimal getBigDecimal(int parameterIndex) 
      throws SQLException {

	Object tmp = getObject(parameterIndex);
	// A SQL NULL returns null before any conversion is attempted.
	if (wasNull()) return null;
	
	java.math.BigDecimal value=null;
	if (tmp instanceof java.math.BigDecimal) value = (java.math.BigDecimal)tmp;
	else if (tmp instanceof java.lang.Double) {
	    String s = ((Double)tmp).toString();
 	    // A Double goes through toString, which can use exponent notation. For 1.5E10 the string
 	    // splits into "1.5" and 10, and movePointRight(10) gives 15000000000; for 1.0E-5 the point
 	    // moves left instead, giving 0.000010. NaN and Infinity contain no 'E', fail to parse, and
 	    // become the "Could not parse" SQLException.
 	    int exp = s.indexOf('E');
	    try {
		if (exp == -1) value = new java.math.BigDecimal(s);
		else {
		    String base = s.substring(0, exp);
		    int mult = Integer.parseInt(s.substring(exp+1));
		    value = new java.math.BigDecimal(base).movePointRight(mult);
		}
	    } catch (NumberFormatException nfe) {
		throw new SQLException("Could not parse "+s);
	    }
	} else {
		// A BigInteger converts exactly. Any other value is parsed from its toString outside the
		// try, so non-numeric text raises NumberFormatException rather than SQLException.
		if (tmp instanceof java.math.BigInteger)
			value = new java.math.BigDecimal((java.math.BigInteger)tmp);
		else
			value = new java.math.BigDecimal(tmp.toString());
	}

	return value;
    }
    
    public Blob getBlob(int i) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    public Clob getClob(int i) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    public Date getDate(int i, Calendar cal) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    public Object getObject(int i, java.util.Map map) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    public Ref getRef(int i) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    public Time getTime(int i, Calendar cal) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    public Timestamp getTimestamp(int i, Calendar cal) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    public void registerOutParameter(int paramIndex, int sqlType,
      String typeName) throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

    public void setNull (int paramIndex, int sqlType, String typeName)
      throws SQLException {
	throw new java.sql.SQLException(
	  "This JDBC 2.0 method is not implemented");
    }

}
