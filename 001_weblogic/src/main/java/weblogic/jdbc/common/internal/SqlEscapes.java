package weblogic.jdbc.common.internal;

import java.sql.SQLException;

/**
 * Expands the JDBC escape clauses of SQL text: {d 'date'}, {t 'time'},
 * {ts 'timestamp'}, {fn function(...)}, {oj outer-join}, {escape 'c'}.
 * {call ...} and {? = call ...} are left for the driver of the database.
 * Quoted strings and identifiers are copied as they are.
 */
public final class SqlEscapes {

  private SqlEscapes() {}

  public static String expand(String sql) throws SQLException {
    if (sql == null || sql.indexOf('{') < 0) return sql;
    StringBuffer out = new StringBuffer(sql.length());
    int end = expand(sql, 0, out, false);
    if (end != sql.length()) throw new SQLException("Unbalanced '}' in SQL: " + sql);
    return out.toString();
  }

  /**
   * Copies sql from i to out, expanding escapes, up to the end or (inside an
   * escape) up to its closing brace; returns the index after what was read.
   */
  private static int expand(String sql, int i, StringBuffer out, boolean inEscape) throws SQLException {
    int n = sql.length();
    while (i < n) {
      char c = sql.charAt(i);
      if (c == '\'' || c == '"') {
        int j = sql.indexOf(c, i + 1);
        while (j > 0 && j + 1 < n && sql.charAt(j + 1) == c) j = sql.indexOf(c, j + 2);
        if (j < 0) throw new SQLException("Unterminated quoted string in SQL: " + sql);
        out.append(sql.substring(i, j + 1));
        i = j + 1;
      } else if (c == '{') {
        i = escape(sql, i + 1, out);
      } else if (c == '}') {
        if (!inEscape) throw new SQLException("Unbalanced '}' in SQL: " + sql);
        return i;
      } else {
        out.append(c);
        i++;
      }
    }
    if (inEscape) throw new SQLException("Unterminated escape clause in SQL: " + sql);
    return i;
  }

  private static int escape(String sql, int i, StringBuffer out) throws SQLException {
    int n = sql.length();
    while (i < n && Character.isWhitespace(sql.charAt(i))) i++;
    int k = i;
    while (k < n && (Character.isLetter(sql.charAt(k)) || sql.charAt(k) == '?' || sql.charAt(k) == '=')) k++;
    String keyword = sql.substring(i, k).toLowerCase();
    StringBuffer body = new StringBuffer();
    int close = expand(sql, k, body, true);
    String b = body.toString().trim();
    if (keyword.equals("d")) out.append("DATE ").append(b);
    else if (keyword.equals("t")) out.append("TIME ").append(b);
    else if (keyword.equals("ts")) out.append("TIMESTAMP ").append(b);
    else if (keyword.equals("fn") || keyword.equals("oj")) out.append(b);
    else if (keyword.equals("escape")) out.append("ESCAPE ").append(b);
    else out.append('{').append(sql.substring(i, k)).append(body).append('}');
    return close + 1;
  }
}
