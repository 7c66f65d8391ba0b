package weblogic.ejb20.cmp.rdbms.finders;

import antlr.CommonToken;
import antlr.NoViableAltForCharException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Splits an EJB-QL query into the tokens ExpressionParser reads. Keywords are recognised in the
 * spellings the parser lists (SELECT or select, ...). Identifiers, paths ("o.balance",
 * "o.customer=>name"), entity object casts ("@@o") and remote finder strings (a double-quoted
 * "Bean.findX(?1)") all come as FINDERSTRING_OR_ID; "?n" is a VARIABLE whose text is n, and a
 * single-quoted literal is a STRING whose text has the quotes removed ('' stands for one quote).
 */
public class ExpressionLexer implements TokenStream, ExpressionParserTokenTypes {
   private static final Hashtable literals = new Hashtable();

   static {
      String[] names = ExpressionParser._tokenNames;
      for (int i = 0; i < names.length; i++) {
         if (names[i].startsWith("\"")) {
            literals.put(names[i].substring(1, names[i].length() - 1), new Integer(i));
         }
      }
   }

   private final String input;
   private int pos = 0;
   private int line = 1;
   private int lineStart = 0;

   public ExpressionLexer(InputStream in) throws IOException {
      ByteArrayOutputStream bout = new ByteArrayOutputStream();
      byte[] buf = new byte[512];
      int n;
      while ((n = in.read(buf)) > 0) {
         bout.write(buf, 0, n);
      }
      this.input = new String(bout.toByteArray(), "UTF8");
   }

   private char LA(int i) {
      int p = pos + i - 1;
      return p < input.length() ? input.charAt(p) : (char) -1;
   }

   private Token token(int type, String text, int col) {
      CommonToken t = new CommonToken(type, text);
      t.setLine(line);
      t.setColumn(col);
      return t;
   }

   private static boolean idStart(char c) {
      return Character.isLetter(c) || c == '_' || c == '$';
   }

   private static boolean idPart(char c) {
      return Character.isLetterOrDigit(c) || c == '_' || c == '$';
   }

   private TokenStreamException error(char c) {
      return new TokenStreamRecognitionException(
         new NoViableAltForCharException(c, null, line, pos - lineStart + 1));
   }

   public Token nextToken() throws TokenStreamException {
      char c = LA(1);
      while (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
         pos++;
         if (c == '\n') {
            line++;
            lineStart = pos;
         }
         c = LA(1);
      }
      int col = pos - lineStart + 1;
      if (c == (char) -1) {
         return token(Token.EOF_TYPE, "<EOF>", col);
      }
      int start = pos;
      switch (c) {
      case '(':
         pos++;
         return token(LPAREN, "(", col);
      case ')':
         pos++;
         return token(RPAREN, ")", col);
      case ',':
         pos++;
         return token(COMMA, ",", col);
      case '+':
         pos++;
         return token(PLUS, "+", col);
      case '-':
         pos++;
         return token(MINUS, "-", col);
      case '*':
         pos++;
         return token(TIMES, "*", col);
      case '/':
         pos++;
         return token(DIV, "/", col);
      case '=':
         pos++;
         return token(EQ, "=", col);
      case '<':
         pos++;
         if (LA(1) == '>') {
            pos++;
            return token(NTEQ, "<>", col);
         }
         if (LA(1) == '=') {
            pos++;
            return token(LTEQ, "<=", col);
         }
         return token(LT, "<", col);
      case '>':
         pos++;
         if (LA(1) == '=') {
            pos++;
            return token(GTEQ, ">=", col);
         }
         return token(GT, ">", col);
      case '?': {
         pos++;
         int s = pos;
         while (Character.isDigit(LA(1))) pos++;
         if (s == pos) {
            throw error(LA(1));
         }
         return token(VARIABLE, input.substring(s, pos), col);
      }
      case '\'': {
         pos++;
         StringBuffer sb = new StringBuffer();
         while (true) {
            char d = LA(1);
            if (d == (char) -1) {
               throw error(d);
            }
            pos++;
            if (d == '\'') {
               if (LA(1) == '\'') {
                  pos++;
                  sb.append('\'');
                  continue;
               }
               break;
            }
            sb.append(d);
         }
         return token(STRING, sb.toString(), col);
      }
      case '"': {
         pos++;
         int s = pos;
         while (LA(1) != '"') {
            if (LA(1) == (char) -1) {
               throw error(LA(1));
            }
            pos++;
         }
         String text = input.substring(s, pos);
         pos++;
         return token(FINDERSTRING_OR_ID, text, col);
      }
      case '@':
         if (LA(2) == '@' && idStart(LA(3))) {
            pos += 2;
            scanPath();
            return token(FINDERSTRING_OR_ID, input.substring(start, pos), col);
         }
         throw error(c);
      default:
         if (Character.isDigit(c) || (c == '.' && Character.isDigit(LA(2)))) {
            while (Character.isDigit(LA(1))) pos++;
            if (LA(1) == '.' && Character.isDigit(LA(2))) {
               pos++;
               while (Character.isDigit(LA(1))) pos++;
            } else if (LA(1) == '.' && start == pos) {
               pos++;
               while (Character.isDigit(LA(1))) pos++;
            }
            if ((LA(1) == 'e' || LA(1) == 'E')
                && (Character.isDigit(LA(2)) || ((LA(2) == '+' || LA(2) == '-') && Character.isDigit(LA(3))))) {
               pos += 2;
               while (Character.isDigit(LA(1))) pos++;
            }
            return token(NUMBER, input.substring(start, pos), col);
         }
         if (idStart(c)) {
            scanPath();
            String text = input.substring(start, pos);
            Integer lit = (Integer) literals.get(text);
            return token(lit != null ? lit.intValue() : FINDERSTRING_OR_ID, text, col);
         }
         throw error(c);
      }
   }

   /**
    * An identifier, followed by more identifiers joined by '.' or "=>".
    */
   private void scanPath() {
      while (true) {
         while (idPart(LA(1))) pos++;
         if (LA(1) == '.' && idStart(LA(2))) {
            pos++;
         } else if (LA(1) == '=' && LA(2) == '>' && idStart(LA(3))) {
            pos += 2;
         } else {
            return;
         }
      }
   }
}
