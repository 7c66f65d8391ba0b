package weblogic.jms.backend;

import java.util.ArrayList;

import javax.jms.DeliveryMode;

import weblogic.jms.common.InvalidSelectorException;
import weblogic.jms.common.MessageImpl;
import weblogic.utils.expressions.Expression;
import weblogic.utils.expressions.ExpressionEvaluationException;

/**
 * A message selector (the conditional expression syntax of JMS) compiled to an Expression on
 * messages: OR, AND, NOT, comparisons, arithmetic, BETWEEN, IN, LIKE, IS NULL, header fields and
 * properties. An unknown value (a missing property) makes the selector false.
 */
final class BESelector implements Expression {
   private static final Object UNKNOWN = null;
   private final Node root;
   private final String text;

   private BESelector(String text, Node root) {
      this.text = text;
      this.root = root;
   }

   /**
    * No selector, or an empty one, gives no expression: every message matches.
    */
   static Expression parse(String selector) throws InvalidSelectorException {
      if (selector == null || selector.trim().length() == 0) {
         return null;
      }
      Parser parser = new Parser(selector);
      Node root = parser.orExpr();
      if (parser.peek() != null) {
         throw new InvalidSelectorException("Unexpected '" + parser.peek() + "' in selector: " + selector);
      }
      return new BESelector(selector, root);
   }

   static Expression parseQuietly(String selector) {
      try {
         return parse(selector);
      } catch (InvalidSelectorException e) {
         return null;
      }
   }

   public boolean evaluate(Object target) throws ExpressionEvaluationException {
      return Boolean.TRUE.equals(this.root.eval((MessageImpl)target));
   }

   public String toString() {
      return this.text;
   }

   interface Node {
      Object eval(MessageImpl m) throws ExpressionEvaluationException;
   }

   static Object field(MessageImpl m, String name) {
      if ("JMSPriority".equals(name)) {
         return new Integer(m.getJMSPriority());
      } else if ("JMSMessageID".equals(name)) {
         return m.getJMSMessageID();
      } else if ("JMSTimestamp".equals(name)) {
         return new Long(m.getJMSTimestamp());
      } else if ("JMSCorrelationID".equals(name)) {
         return m.getJMSCorrelationID();
      } else if ("JMSType".equals(name)) {
         return m.getJMSType();
      } else if ("JMSDeliveryMode".equals(name)) {
         return m.getJMSDeliveryMode() == DeliveryMode.PERSISTENT ? "PERSISTENT" : "NON_PERSISTENT";
      } else if ("JMSRedelivered".equals(name)) {
         return new Boolean(m.getJMSRedelivered());
      } else if ("JMSExpiration".equals(name)) {
         return new Long(m.getJMSExpiration());
      }
      return m.getObjectProperty(name);
   }

   /**
    * The first node that the XPath selects in an XML message's body, as XML text (null for other
    * messages or when nothing matches).
    */
   static Object xpath(MessageImpl m, String quotedPath) throws ExpressionEvaluationException {
      if (!(m instanceof weblogic.jms.common.XMLMessageImpl)) {
         return null;
      }
      try {
         return new weblogic.utils.expressions.XMLSelection().filter((org.w3c.dom.Document)((weblogic.jms.common.XMLMessageImpl)m).parse(), quotedPath);
      } catch (Exception e) {
         throw new ExpressionEvaluationException("XPath selection failed: " + e);
      }
   }

   static int compare(Object a, Object b) throws ExpressionEvaluationException {
      if (a instanceof Number && b instanceof Number) {
         double x = ((Number)a).doubleValue();
         double y = ((Number)b).doubleValue();
         return x < y ? -1 : (x > y ? 1 : 0);
      }
      if (a instanceof String && b instanceof String) {
         return ((String)a).compareTo((String)b);
      }
      if (a instanceof Boolean && b instanceof Boolean) {
         return a.equals(b) ? 0 : 1;
      }
      throw new ExpressionEvaluationException("Cannot compare " + a + " and " + b);
   }

   static Number arith(char op, Object a, Object b) throws ExpressionEvaluationException {
      if (!(a instanceof Number) || !(b instanceof Number)) {
         throw new ExpressionEvaluationException("Not a number");
      }
      boolean integral = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
      if (integral && op != '/') {
         long x = ((Number)a).longValue();
         long y = ((Number)b).longValue();
         return new Long(op == '+' ? x + y : (op == '-' ? x - y : x * y));
      }
      double x = ((Number)a).doubleValue();
      double y = ((Number)b).doubleValue();
      return new Double(op == '+' ? x + y : (op == '-' ? x - y : (op == '*' ? x * y : x / y)));
   }

   static boolean like(String value, String pattern, char escape) {
      StringBuffer regex = new StringBuffer();
      for(int i = 0; i < pattern.length(); ++i) {
         char c = pattern.charAt(i);
         if (c == escape && i + 1 < pattern.length()) {
            regex.append(java.util.regex.Pattern.quote(String.valueOf(pattern.charAt(++i))));
         } else if (c == '%') {
            regex.append(".*");
         } else if (c == '_') {
            regex.append('.');
         } else {
            regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
         }
      }
      return java.util.regex.Pattern.compile(regex.toString(), java.util.regex.Pattern.DOTALL).matcher(value).matches();
   }

   /**
    * A recursive descent parser over the selector's tokens.
    */
   static final class Parser {
      private final ArrayList tokens = new ArrayList();
      private int pos;

      Parser(String s) throws InvalidSelectorException {
         int i = 0;
         while(i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
               ++i;
            } else if (c == '\'') {
               StringBuffer b = new StringBuffer();
               ++i;
               while(true) {
                  if (i >= s.length()) {
                     throw new InvalidSelectorException("Unterminated string in selector: " + s);
                  }
                  if (s.charAt(i) == '\'') {
                     if (i + 1 < s.length() && s.charAt(i + 1) == '\'') {
                        b.append('\'');
                        i += 2;
                        continue;
                     }
                     ++i;
                     break;
                  }
                  b.append(s.charAt(i++));
               }
               this.tokens.add(new StringBuffer(b.toString()));
            } else if (Character.isDigit(c) || c == '.' && i + 1 < s.length() && Character.isDigit(s.charAt(i + 1))) {
               int start = i;
               while(i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '.' || (s.charAt(i) == '-' || s.charAt(i) == '+') && (s.charAt(i - 1) == 'e' || s.charAt(i - 1) == 'E'))) {
                  ++i;
               }
               String n = s.substring(start, i);
               try {
                  if (n.indexOf('.') >= 0 || n.indexOf('e') >= 0 || n.indexOf('E') >= 0) {
                     this.tokens.add(new Double(n));
                  } else {
                     this.tokens.add(new Long(n.endsWith("L") || n.endsWith("l") ? n.substring(0, n.length() - 1) : n));
                  }
               } catch (NumberFormatException e) {
                  throw new InvalidSelectorException("Bad number '" + n + "' in selector: " + s);
               }
            } else if (Character.isJavaIdentifierStart(c)) {
               int start = i;
               while(i < s.length() && Character.isJavaIdentifierPart(s.charAt(i))) {
                  ++i;
               }
               this.tokens.add(s.substring(start, i));
            } else if (c == '<' || c == '>') {
               if (i + 1 < s.length() && (s.charAt(i + 1) == '=' || c == '<' && s.charAt(i + 1) == '>')) {
                  this.tokens.add(s.substring(i, i + 2));
                  i += 2;
               } else {
                  this.tokens.add(String.valueOf(c));
                  ++i;
               }
            } else if ("=+-*/(),".indexOf(c) >= 0) {
               this.tokens.add(String.valueOf(c));
               ++i;
            } else {
               throw new InvalidSelectorException("Unexpected character '" + c + "' in selector: " + s);
            }
         }
      }

      Object peek() {
         return this.pos < this.tokens.size() ? this.tokens.get(this.pos) : null;
      }

      boolean accept(String word) {
         Object t = this.peek();
         if (t instanceof String && ((String)t).equalsIgnoreCase(word)) {
            ++this.pos;
            return true;
         }
         return false;
      }

      void expect(String word) throws InvalidSelectorException {
         if (!this.accept(word)) {
            throw new InvalidSelectorException("Expected '" + word + "' but found '" + this.peek() + "'");
         }
      }

      Node orExpr() throws InvalidSelectorException {
         final Node left = this.andExpr();
         if (!this.accept("OR")) {
            return left;
         }
         final Node right = this.orExpr();
         return new Node() {
            public Object eval(MessageImpl m) throws ExpressionEvaluationException {
               Object a = left.eval(m);
               if (Boolean.TRUE.equals(a)) {
                  return Boolean.TRUE;
               }
               Object b = right.eval(m);
               if (Boolean.TRUE.equals(b)) {
                  return Boolean.TRUE;
               }
               return a == UNKNOWN || b == UNKNOWN ? UNKNOWN : Boolean.FALSE;
            }
         };
      }

      Node andExpr() throws InvalidSelectorException {
         final Node left = this.notExpr();
         if (!this.accept("AND")) {
            return left;
         }
         final Node right = this.andExpr();
         return new Node() {
            public Object eval(MessageImpl m) throws ExpressionEvaluationException {
               Object a = left.eval(m);
               if (Boolean.FALSE.equals(a)) {
                  return Boolean.FALSE;
               }
               Object b = right.eval(m);
               if (Boolean.FALSE.equals(b)) {
                  return Boolean.FALSE;
               }
               return a == UNKNOWN || b == UNKNOWN ? UNKNOWN : Boolean.TRUE;
            }
         };
      }

      Node notExpr() throws InvalidSelectorException {
         if (this.accept("NOT")) {
            final Node inner = this.notExpr();
            return new Node() {
               public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                  Object a = inner.eval(m);
                  return a == UNKNOWN ? UNKNOWN : new Boolean(!Boolean.TRUE.equals(a));
               }
            };
         }
         return this.predicate();
      }

      Node predicate() throws InvalidSelectorException {
         final Node left = this.sum();
         Object t = this.peek();
         if (t instanceof String) {
            final String op = (String)t;
            if (op.equals("=") || op.equals("<>") || op.equals("<") || op.equals(">") || op.equals("<=") || op.equals(">=")) {
               ++this.pos;
               final Node right = this.sum();
               return new Node() {
                  public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                     Object a = left.eval(m);
                     Object b = right.eval(m);
                     if (a == UNKNOWN || b == UNKNOWN) {
                        return UNKNOWN;
                     }
                     if ((op.equals("=") || op.equals("<>")) && a.getClass() != b.getClass() && !(a instanceof Number && b instanceof Number)) {
                        return new Boolean(op.equals("<>"));
                     }
                     int c = BESelector.compare(a, b);
                     boolean r = op.equals("=") ? c == 0 : (op.equals("<>") ? c != 0 : (op.equals("<") ? c < 0 : (op.equals(">") ? c > 0 : (op.equals("<=") ? c <= 0 : c >= 0))));
                     return new Boolean(r);
                  }
               };
            }
            final boolean negated = this.accept("NOT");
            if (this.accept("BETWEEN")) {
               final Node low = this.sum();
               this.expect("AND");
               final Node high = this.sum();
               return new Node() {
                  public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                     Object v = left.eval(m);
                     Object a = low.eval(m);
                     Object b = high.eval(m);
                     if (v == UNKNOWN || a == UNKNOWN || b == UNKNOWN) {
                        return UNKNOWN;
                     }
                     boolean r = BESelector.compare(v, a) >= 0 && BESelector.compare(v, b) <= 0;
                     return new Boolean(r != negated);
                  }
               };
            } else if (this.accept("IN")) {
               this.expect("(");
               final ArrayList values = new ArrayList();
               do {
                  Object v = this.peek();
                  if (!(v instanceof StringBuffer)) {
                     throw new InvalidSelectorException("IN takes string literals");
                  }
                  ++this.pos;
                  values.add(v.toString());
               } while(this.accept(","));
               this.expect(")");
               return new Node() {
                  public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                     Object v = left.eval(m);
                     return v == UNKNOWN ? UNKNOWN : new Boolean(values.contains(v) != negated);
                  }
               };
            } else if (this.accept("LIKE")) {
               Object p = this.peek();
               if (!(p instanceof StringBuffer)) {
                  throw new InvalidSelectorException("LIKE takes a string literal");
               }
               ++this.pos;
               final String pattern = p.toString();
               char escape = '\uffff';
               if (this.accept("ESCAPE")) {
                  Object e = this.peek();
                  if (!(e instanceof StringBuffer) || e.toString().length() != 1) {
                     throw new InvalidSelectorException("ESCAPE takes one character");
                  }
                  ++this.pos;
                  escape = e.toString().charAt(0);
               }
               final char esc = escape;
               return new Node() {
                  public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                     Object v = left.eval(m);
                     return v == UNKNOWN ? UNKNOWN : new Boolean(BESelector.like(v.toString(), pattern, esc) != negated);
                  }
               };
            } else if (negated) {
               throw new InvalidSelectorException("Expected BETWEEN, IN or LIKE after NOT");
            } else if (this.accept("IS")) {
               final boolean not = this.accept("NOT");
               this.expect("NULL");
               return new Node() {
                  public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                     return new Boolean((left.eval(m) == null) != not);
                  }
               };
            }
         }
         return left;
      }

      Node sum() throws InvalidSelectorException {
         Node left = this.product();
         while(true) {
            final char op = this.accept("+") ? '+' : (this.accept("-") ? '-' : 0);
            if (op == 0) {
               return left;
            }
            final Node a = left;
            final Node b = this.product();
            left = new Node() {
               public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                  Object x = a.eval(m);
                  Object y = b.eval(m);
                  return x == UNKNOWN || y == UNKNOWN ? UNKNOWN : BESelector.arith(op, x, y);
               }
            };
         }
      }

      Node product() throws InvalidSelectorException {
         Node left = this.unary();
         while(true) {
            final char op = this.accept("*") ? '*' : (this.accept("/") ? '/' : 0);
            if (op == 0) {
               return left;
            }
            final Node a = left;
            final Node b = this.unary();
            left = new Node() {
               public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                  Object x = a.eval(m);
                  Object y = b.eval(m);
                  return x == UNKNOWN || y == UNKNOWN ? UNKNOWN : BESelector.arith(op, x, y);
               }
            };
         }
      }

      Node unary() throws InvalidSelectorException {
         if (this.accept("-")) {
            final Node inner = this.unary();
            return new Node() {
               public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                  Object v = inner.eval(m);
                  return v == UNKNOWN ? UNKNOWN : BESelector.arith('-', new Long(0L), v);
               }
            };
         }
         this.accept("+");
         return this.primary();
      }

      Node primary() throws InvalidSelectorException {
         Object t = this.peek();
         if (t == null) {
            throw new InvalidSelectorException("Unexpected end of selector");
         }
         ++this.pos;
         if (t instanceof StringBuffer || t instanceof Number) {
            final Object value = t instanceof StringBuffer ? t.toString() : t;
            return new Node() {
               public Object eval(MessageImpl m) {
                  return value;
               }
            };
         }
         final String word = (String)t;
         if (word.equals("(")) {
            Node inner = this.orExpr();
            this.expect(")");
            return inner;
         }
         if (word.equalsIgnoreCase("TRUE") || word.equalsIgnoreCase("FALSE")) {
            final Boolean value = new Boolean(word.equalsIgnoreCase("TRUE"));
            return new Node() {
               public Object eval(MessageImpl m) {
                  return value;
               }
            };
         }
         if (!Character.isJavaIdentifierStart(word.charAt(0))) {
            throw new InvalidSelectorException("Unexpected '" + word + "' in selector");
         }
         if (word.equalsIgnoreCase("JMS_BEA_SELECT") && "(".equals(this.peek())) {
            ++this.pos;
            Object method = this.peek();
            ++this.pos;
            this.expect(",");
            Object path = this.peek();
            ++this.pos;
            this.expect(")");
            if (!(method instanceof StringBuffer) || !"xpath".equalsIgnoreCase(method.toString()) || !(path instanceof StringBuffer)) {
               throw new InvalidSelectorException("JMS_BEA_SELECT takes 'xpath' and an XPath string");
            }
            final String quoted = "'" + path + "'";
            return new Node() {
               public Object eval(MessageImpl m) throws ExpressionEvaluationException {
                  return BESelector.xpath(m, quoted);
               }
            };
         }
         return new Node() {
            public Object eval(MessageImpl m) {
               return BESelector.field(m, word);
            }
         };
      }
   }
}
