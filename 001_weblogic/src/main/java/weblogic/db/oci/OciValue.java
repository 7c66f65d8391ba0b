/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for the client library layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.db.oci;

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * A value read from a cursor (a column of the current row, or an out
 * parameter), with its conversions.
 */
public class OciValue {

  private final Object value;

  public OciValue(Object value) {
    this.value = value;
  }

  public boolean isNull() {
    return value == null;
  }

  /**
   * The value as a Java object; lobs as OciLob, strings cut to maxfieldsize
   * when it is positive.
   */
  public Object asObject(int maxfieldsize) {
    if (value instanceof String && maxfieldsize > 0 && ((String)value).length() > maxfieldsize)
      return ((String)value).substring(0, maxfieldsize);
    if (value instanceof java.sql.Blob || value instanceof java.sql.Clob) {
      try {
        return value instanceof java.sql.Blob
          ? new OciLob(((java.sql.Blob)value).getBytes(1, (int)((java.sql.Blob)value).length()))
          : new OciLob(((java.sql.Clob)value).getSubString(1, (int)((java.sql.Clob)value).length()));
      } catch (SQLException e) {
        throw new RuntimeException(e.getMessage(), e);
      }
    }
    return value;
  }

  public Object asObject() {
    return asObject(0);
  }

  public String toString(int maxfieldsize) {
    Object o = asObject(maxfieldsize);
    if (o == null) return null;
    if (o instanceof byte[]) return new String((byte[])o);
    if (o instanceof OciLob) {
      Object v = ((OciLob)o).getValue();
      return v instanceof byte[] ? new String((byte[])v) : (String)v;
    }
    return o.toString();
  }

  public String toString() {
    return toString(0);
  }

  private Number number() throws SQLException {
    if (value == null) return new Integer(0);
    if (value instanceof Number) return (Number)value;
    if (value instanceof Boolean) return new Integer(((Boolean)value).booleanValue() ? 1 : 0);
    try {
      return new BigDecimal(value.toString().trim());
    } catch (NumberFormatException e) {
      throw new SQLException("Cannot convert " + value + " to a number");
    }
  }

  public boolean asBoolean() throws SQLException {
    if (value instanceof Boolean) return ((Boolean)value).booleanValue();
    return number().intValue() != 0;
  }

  public int asInt() throws SQLException { return number().intValue(); }
  public long asLong() throws SQLException { return number().longValue(); }
  public double asDouble() throws SQLException { return number().doubleValue(); }

  public BigDecimal asBigDecimal() throws SQLException {
    if (value == null) return null;
    Number n = number();
    return n instanceof BigDecimal ? (BigDecimal)n : new BigDecimal(n.toString());
  }

  public byte[] asBytes() {
    if (value == null) return null;
    if (value instanceof byte[]) return (byte[])value;
    Object o = asObject(0);
    if (o instanceof OciLob) {
      Object v = ((OciLob)o).getValue();
      return v instanceof byte[] ? (byte[])v : v.toString().getBytes();
    }
    return value.toString().getBytes();
  }

  public java.sql.Timestamp asTimestamp() throws SQLException {
    if (value == null) return null;
    if (value instanceof java.sql.Timestamp) return (java.sql.Timestamp)value;
    if (value instanceof java.util.Date) return new java.sql.Timestamp(((java.util.Date)value).getTime());
    try {
      return java.sql.Timestamp.valueOf(value.toString());
    } catch (IllegalArgumentException e) {
      throw new SQLException("Cannot convert " + value + " to a timestamp");
    }
  }

  public java.sql.Date asDate() throws SQLException {
    if (value == null) return null;
    if (value instanceof java.sql.Date) return (java.sql.Date)value;
    if (value instanceof String && ((String)value).length() == 10) {
      try {
        return java.sql.Date.valueOf((String)value);
      } catch (IllegalArgumentException e) {
        throw new SQLException("Cannot convert " + value + " to a date");
      }
    }
    return new java.sql.Date(asTimestamp().getTime());
  }

  public java.sql.Time asTime() throws SQLException {
    if (value == null) return null;
    if (value instanceof java.sql.Time) return (java.sql.Time)value;
    if (value instanceof String && ((String)value).length() == 8) {
      try {
        return java.sql.Time.valueOf((String)value);
      } catch (IllegalArgumentException e) {
        throw new SQLException("Cannot convert " + value + " to a time");
      }
    }
    return new java.sql.Time(asTimestamp().getTime());
  }
}
