package weblogic.ejb20.cmp.rdbms.finders;

import antlr.TokenBuffer;
import java.io.ByteArrayInputStream;
import java.util.Vector;
import weblogic.ejb20.ejbc.EJBCException;

/**
 * Parses the finder string of an IN over a remote relationship, "EjbName.findMethod(arg, ...)",
 * into a REMOTE_FINDER node whose terms are the bean name, the method name and the arguments
 * (parameters, literals or ids, as the EJB-QL parser reads values).
 */
public class RemoteFinderParser {
   public Expression parse(String finderString) throws EJBCException {
      int open = finderString.indexOf('(');
      int close = finderString.lastIndexOf(')');
      String call = open == -1 ? "" : finderString.substring(0, open).trim();
      int dot = call.lastIndexOf('.');
      if (open == -1 || close < open || dot <= 0 || dot == call.length() - 1) {
         throw new EJBCException("Couldn't parse remote finder '" + finderString
                                 + "', expected EjbName.finderMethod(arguments)");
      }
      Vector terms = new Vector();
      terms.addElement(new Expression(Expression.ID, call.substring(0, dot)));
      terms.addElement(new Expression(Expression.ID, call.substring(dot + 1)));
      String args = finderString.substring(open + 1, close).trim();
      if (args.length() > 0) {
         try {
            ExpressionLexer lexer = new ExpressionLexer(new ByteArrayInputStream(args.getBytes("UTF8")));
            ExpressionParser p = new ExpressionParser();
            p.setTokenBuffer(new TokenBuffer(lexer));
            terms.addAll(p.value_list());
            if (p.LA(1) != ExpressionParserTokenTypes.EOF) {
               throw new EJBCException("Unexpected text in remote finder arguments '" + args + "'");
            }
         } catch (EJBCException e) {
            throw e;
         } catch (Exception e) {
            throw new EJBCException("Couldn't parse remote finder arguments '" + args + "': " + e);
         }
      }
      return new Expression(Expression.REMOTE_FINDER, null, terms);
   }
}
