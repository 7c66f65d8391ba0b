package weblogic.ejb20.cmp11.rdbms.finders;

import weblogic.ejb20.cmp.rdbms.RDBMSException;

/**
 * Turns a finder query of the server's prefix query language (WLQL) into an EJB-QL WHERE clause
 * over the bean's fields: "(&amp; (&gt; balance $0) (like accountType 'S%'))" gives
 * "WHERE ((balance &gt; ?1) AND (accountType LIKE 'S%'))". Operators: = &lt; &gt; &lt;= &gt;= and
 * != (&lt;&gt;), &amp; (AND), | (OR), ! (NOT), like, isNull, isNotNull, orderBy; $n is the
 * method's parameter n (from 0).
 */
public final class WLQLtoEJBQL {
   private final String text;
   private int pos;

   private WLQLtoEJBQL(String text) {
      this.text = text;
   }

   public static String doWLQLtoEJBQL(String wlql) throws RDBMSException {
      WLQLtoEJBQL c = new WLQLtoEJBQL(wlql);
      String where = c.expr();
      String orderBy = c.orderBy;
      c.skip();
      if (c.pos != wlql.length()) {
         throw new RDBMSException("Unexpected text at " + c.pos + " in WLQL query '" + wlql + "'");
      }
      StringBuffer sb = new StringBuffer();
      if (where != null) sb.append("WHERE ").append(where);
      if (orderBy != null) sb.append(sb.length() > 0 ? " " : "").append("ORDERBY ").append(orderBy);
      return sb.toString();
   }

   private String orderBy;

   private void skip() {
      while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
   }

   private RDBMSException error(String what) {
      return new RDBMSException(what + " at " + pos + " in WLQL query '" + text + "'");
   }

   private String token() throws RDBMSException {
      skip();
      if (pos >= text.length()) throw error("Unexpected end");
      char c = text.charAt(pos);
      int start = pos;
      if (c == '\'' || c == '"') {
         int end = text.indexOf(c, pos + 1);
         if (end == -1) throw error("Unclosed string");
         pos = end + 1;
         return "'" + text.substring(start + 1, end).replace("'", "''") + "'";
      }
      if (c == '(' || c == ')') {
         pos++;
         return String.valueOf(c);
      }
      while (pos < text.length() && !Character.isWhitespace(text.charAt(pos))
             && text.charAt(pos) != '(' && text.charAt(pos) != ')') pos++;
      String t = text.substring(start, pos);
      if (t.startsWith("$")) {
         try {
            return "?" + (Integer.parseInt(t.substring(1)) + 1);
         } catch (NumberFormatException e) {
            throw error("Bad parameter " + t);
         }
      }
      return t;
   }

   /** One expression; null for an orderBy, which is kept apart. */
   private String expr() throws RDBMSException {
      String t = token();
      if (!t.equals("(")) return t;
      String op = token();
      java.util.List args = new java.util.ArrayList();
      while (true) {
         skip();
         if (pos < text.length() && text.charAt(pos) == ')') {
            pos++;
            break;
         }
         String a = expr();
         if (a != null) args.add(a);
      }
      String bin = null;
      if (op.equals("=") || op.equals("<") || op.equals(">") || op.equals("<=") || op.equals(">=")) bin = op;
      else if (op.equals("!=")) bin = "<>";
      else if (op.equalsIgnoreCase("like")) bin = "LIKE";
      if (bin != null) {
         if (args.size() != 2) throw error("'" + op + "' takes two operands");
         return "(" + args.get(0) + " " + bin + " " + args.get(1) + ")";
      }
      if (op.equals("&") || op.equals("|")) {
         if (args.size() < 2) throw error("'" + op + "' takes two or more operands");
         StringBuffer sb = new StringBuffer("(");
         for (int i = 0; i < args.size(); i++) {
            if (i > 0) sb.append(op.equals("&") ? " AND " : " OR ");
            sb.append(args.get(i));
         }
         return sb.append(")").toString();
      }
      if (op.equals("!")) {
         if (args.size() != 1) throw error("'!' takes one operand");
         return "NOT " + args.get(0);
      }
      if (op.equalsIgnoreCase("isNull") || op.equalsIgnoreCase("isNotNull")) {
         if (args.size() != 1) throw error("'" + op + "' takes one operand");
         return args.get(0) + (op.equalsIgnoreCase("isNull") ? " IS NULL" : " IS NOT NULL");
      }
      if (op.equalsIgnoreCase("orderBy")) {
         StringBuffer sb = new StringBuffer();
         for (int i = 0; i < args.size(); i++) {
            if (i > 0) sb.append(", ");
            sb.append(args.get(i));
         }
         orderBy = sb.toString();
         return null;
      }
      throw error("Unknown operator '" + op + "'");
   }
}
