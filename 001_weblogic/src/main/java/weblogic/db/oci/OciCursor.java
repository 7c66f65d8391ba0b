/*
 * STAND-IN. The vendor drivers of the server (informix4, mssqlserver4, oci)
 * speak their database wire protocols or client libraries in base classes
 * that cannot be had here. This class stands in for the client library layer: it hands the
 * SQL on to the test database (PostgreSQL) through its JDBC driver, so that
 * the drivers' own classes run on it.
 */
package weblogic.db.oci;

import java.sql.SQLException;
import java.sql.Types;

/**
 * A cursor: a parsed SQL statement with its bound variables, out
 * parameters and select list, executed and fetched row by row.
 */
public class OciCursor {

  private final OciConnection conn;
  private final int maxfieldsize;
  private final int selPieceLength;
  private final String jdk_codeset;
  private String sql;
  private boolean callable;
  private java.sql.PreparedStatement stmt;
  private java.sql.ResultSet rs;
  private int rowsProcessed = -1;
  private boolean onRow = false;
  private final java.util.Hashtable cursorBinds = new java.util.Hashtable();
  public OciColumn[] selectcols = new OciColumn[1];

  public OciCursor(OciConnection conn, int maxfieldsize, int selPieceLength, boolean isCursorParam,
    String jdk_codeset) throws SQLException
  {
    this.conn = conn;
    this.maxfieldsize = maxfieldsize;
    this.selPieceLength = selPieceLength;
    this.jdk_codeset = jdk_codeset;
  }

  /**
   * Parses the statement; a procedure call (callable) can have out parameters.
   */
  public void parse(String sql, boolean callable) throws SQLException {
    close();
    this.sql = sql;
    this.callable = callable;
    stmt = callable ? conn.getConnection().prepareCall(sql) : conn.getConnection().prepareStatement(sql);
  }

  private java.sql.PreparedStatement stmt() throws SQLException {
    if (stmt == null) throw new SQLException("No statement has been parsed");
    return stmt;
  }

  private java.sql.CallableStatement call() throws SQLException {
    if (!callable) throw new SQLException("Not a procedure call: " + sql);
    return (java.sql.CallableStatement)stmt;
  }

  private void bind(int pos, Object value, boolean isNull, int sqlType) throws SQLException {
    if (isNull || value == null) stmt().setNull(pos, sqlType);
    else stmt().setObject(pos, value);
  }

  public void bindVariableByPosition(int pos, int value, boolean isNull, int sqlType, boolean in) throws SQLException {
    bind(pos, new Integer(value), isNull, sqlType);
  }

  public void bindVariableByPosition(int pos, long value, boolean isNull, int sqlType, boolean in) throws SQLException {
    bind(pos, new Long(value), isNull, sqlType);
  }

  public void bindVariableByPosition(int pos, float value, boolean isNull, int sqlType, boolean in) throws SQLException {
    bind(pos, new Float(value), isNull, sqlType);
  }

  public void bindVariableByPosition(int pos, double value, boolean isNull, int sqlType, boolean in) throws SQLException {
    bind(pos, new Double(value), isNull, sqlType);
  }

  public void bindVariableByPosition(int pos, String value, boolean isNull, int sqlType, boolean in) throws SQLException {
    if (!isNull && value != null && sqlType != Types.VARCHAR && sqlType != Types.CHAR && sqlType != Types.LONGVARCHAR)
      stmt().setObject(pos, value, sqlType);
    else
      bind(pos, value, isNull, sqlType);
  }

  public void bindVariableByPosition(int pos, byte[] value, boolean isNull, boolean isLong, int sqlType, boolean in)
    throws SQLException
  {
    if (isNull || value == null) stmt().setNull(pos, sqlType);
    else stmt().setBytes(pos, value);
  }

  public void bindVariableByPosition(int pos, DateHolder value, boolean isNull, int sqlType, boolean in)
    throws SQLException
  {
    if (isNull || value == null) stmt().setNull(pos, sqlType);
    else stmt().setTimestamp(pos, value.getTimestamp());
  }

  public void bindBlobVariableByPosition(int pos, OciLob lob, boolean isNull, int length, boolean piece, boolean in)
    throws SQLException
  {
    if (isNull || lob == null) stmt().setNull(pos, Types.BINARY);
    else stmt().setBytes(pos, lob.getBytes(1, (int)lob.length()));
  }

  public void bindClobVariableByPosition(int pos, OciLob lob, boolean isNull, int length, boolean piece, boolean in)
    throws SQLException
  {
    if (isNull || lob == null) stmt().setNull(pos, Types.VARCHAR);
    else stmt().setString(pos, lob.getSubString(1, (int)lob.length()));
  }

  /**
   * Binds an out parameter that returns a cursor; after execute that cursor
   * fetches its rows.
   */
  public void bindCursorByPosition(int pos, OciCursor cur) throws SQLException {
    call().registerOutParameter(pos, Types.OTHER);
    cursorBinds.put(new Integer(pos), cur);
  }

  public void bindOutParamByPosition(int pos, int sqlType, int externalType, int scale, boolean out) throws SQLException {
    if (scale > 0) call().registerOutParameter(pos, sqlType, scale);
    else call().registerOutParameter(pos, sqlType);
  }

  public void clearBinds() throws SQLException {
    stmt().clearParameters();
  }

  /**
   * Executes; true when the statement has a select list to fetch.
   */
  public boolean execute(int maxrows) throws SQLException {
    if (rs != null) rs.close();
    rs = null;
    onRow = false;
    stmt().setMaxRows(maxrows);
    boolean select = stmt().execute();
    if (select) {
      describe(stmt().getResultSet());
      rowsProcessed = 0;
    } else {
      rowsProcessed = stmt().getUpdateCount();
    }
    for (java.util.Enumeration e = cursorBinds.keys(); e.hasMoreElements(); ) {
      Integer pos = (Integer)e.nextElement();
      ((OciCursor)cursorBinds.get(pos)).describe((java.sql.ResultSet)call().getObject(pos.intValue()));
    }
    return select;
  }

  /**
   * Executes a statement given as text (no binds).
   */
  public boolean execute(String sql, int maxrows) throws SQLException {
    parse(sql, false);
    return execute(maxrows);
  }

  private void describe(java.sql.ResultSet r) throws SQLException {
    if (rs != null && rs != r) rs.close();
    rs = r;
    onRow = false;
    rowsProcessed = 0;
    java.sql.ResultSetMetaData md = r.getMetaData();
    selectcols = new OciColumn[md.getColumnCount() + 1];
    for (int i = 1; i < selectcols.length; i++) selectcols[i] = new OciColumn(md.getColumnLabel(i), md.getColumnType(i));
  }

  public boolean fetch() throws SQLException {
    if (rs == null) throw new SQLException("No select list to fetch");
    onRow = rs.next();
    if (onRow) rowsProcessed++;
    return onRow;
  }

  public boolean hasRow() {
    return onRow;
  }

  public int getRowsProcessed() {
    return rowsProcessed;
  }

  public int getSelectColumnCount() {
    return selectcols.length - 1;
  }

  public OciColumn getSelectColumn(int col) throws SQLException {
    if (col < 1 || col >= selectcols.length) throw new SQLException("No column " + col);
    return selectcols[col];
  }

  public int findColumn(String name) throws SQLException {
    for (int i = 1; i < selectcols.length; i++)
      if (selectcols[i].getName().equalsIgnoreCase(name)) return i;
    throw new SQLException("No column named " + name);
  }

  public java.sql.ResultSetMetaData getSelectMetaData() throws SQLException {
    if (rs == null) throw new SQLException("No select list");
    return rs.getMetaData();
  }

  /**
   * The value of a column of the current row (rec: the row in a fetched array,
   * here always the current one).
   */
  public OciValue getSelectValue(int col, int rec) throws SQLException {
    if (!onRow) throw new SQLException("No current row");
    getSelectColumn(col);
    return new OciValue(rs.getObject(col));
  }

  public OciValue getBindValue(int pos) throws SQLException {
    return new OciValue(call().getObject(pos));
  }

  public boolean isBlobColumn(int col) throws SQLException {
    int t = getSelectColumn(col).getSqlType();
    return t == Types.LONGVARBINARY || t == Types.LONGVARCHAR;
  }

  public boolean isOCI8ILobColumn(int col) throws SQLException {
    int t = getSelectColumn(col).externalType();
    return t == 112 || t == 113;
  }

  public void cancel() throws SQLException {
    if (stmt != null) stmt.cancel();
  }

  public void close() throws SQLException {
    if (rs != null) rs.close();
    if (stmt != null) stmt.close();
    rs = null;
    stmt = null;
    onRow = false;
  }

  public void oci_close() {
    try {
      close();
    } catch (SQLException e) {
    }
  }

  public void finalize() {
    oci_close();
  }
}
