/*
 * Turns an EJB-QL finder query string into a tree of Expression nodes, using an ANTLR
 * recursive-descent parser with two tokens of lookahead. parse encodes the text, feeds it to an
 * ExpressionLexer through a TokenBuffer held by this instance, and calls rootExpression.
 * rootExpression gathers the optional SELECT, FROM, WHERE and ORDERBY clauses through
 * getExpressions. Conditions descend by precedence from logicalOrExpression through the AND, NOT,
 * relational, additive, multiplicative and prefix levels down to primaryExpression and value, and
 * each level builds left-nested Expression nodes whose first constructor argument is an integer
 * type code. Parenthesised conditions re-enter conditionalExpression, which also parses nested
 * SELECT subqueries, and an IN list holding a single finder string is handed to a separate
 * RemoteFinderParser.
 */
package weblogic.ejb20.cmp.rdbms.finders;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;
import java.util.Vector;

import weblogic.ejb20.ejbc.EJBCException;

/**
 * Token type numbers in LA, match and the case labels are indexes into _tokenNames, for example 63
 * is PLUS and 27 is LPAREN. Each keyword appears there as an upper-case and a lower-case token, so
 * every keyword choice in the rules tests a pair of types.
 */
public class ExpressionParser extends LLkParser implements ExpressionParserTokenTypes {

	
	// Parse the given EJB-QL string and
	// return the object tree.
	
	public Expression parse (String parseMe) throws EJBCException {
		try {	
			// The text is encoded as UTF-8 bytes because the lexer reads a byte stream. Any
			// exception from encoding, lexing or parsing is caught below and replaced by an
			// EJBCException whose message quotes the input.
			byte[] parseBytes = parseMe.getBytes("UTF8");
			ByteArrayInputStream in = new ByteArrayInputStream(parseBytes);
			ExpressionLexer lexer = new ExpressionLexer(in);
			// Each call replaces the token buffer that every rule method reads through LA and LT,
			// so calls on one instance must not overlap.
			this.setTokenBuffer(new TokenBuffer(lexer));
			
			return this.rootExpression();
		}
		catch (Exception e) {
			throw new EJBCException("Couldn't parse '" + parseMe +
			                        "' into Expression. ");	
			                        
		}
	}

/**
 * Lookahead depth is 2 because orderByExpression and in_list decide on LA(2). The token source is
 * supplied later, by parse.
 */
public ExpressionParser() {
  super(2);
}

/**
 * Takes a caller-supplied token buffer and lookahead depth, and sets tokenNames so ANTLR error
 * messages can name tokens.
 */
protected ExpressionParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

public ExpressionParser(TokenBuffer tokenBuf) {
  this(tokenBuf,2);
}

/**
 * Builds the parser directly over a lexer or another token stream, with the given lookahead depth.
 */
protected ExpressionParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public ExpressionParser(TokenStream lexer) {
  this(lexer,2);
}

/**
 * Shares input state with another parser, at the fixed lookahead depth of 2.
 */
public ExpressionParser(ParserSharedInputState state) {
  super(state,2);
  tokenNames = _tokenNames;
}

	/**
	 * Parses terms joined by PLUS or MINUS and folds them left-associatively: for a - b + c the
	 * loop first builds (21, a, b) and then (22, that, c). PLUS maps to type 22 and MINUS to 21.
	 * Terms come from multiplicativeExpression, so TIMES and DIV bind tighter.
	 */
	public final Expression  additiveExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		Expression expr1=null, expr2=null;
		
		expr1=multiplicativeExpression();
		expr = expr1;
		{
		_loop180:
		do {
			// The loop stops at the first token that is not PLUS or MINUS and leaves it for the
			// caller. A lone term is returned without a wrapper node.
			if ((LA(1)==63||LA(1)==64)) {
				int op;
				switch ( LA(1)) {
				case 63:
				{
					match(63);
					op = 22;
					break;
				}
				case 64:
				{
					match(64);
					op = 21;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				expr2=multiplicativeExpression();
				expr = new Expression(op,expr,expr2);
			}
			else {
				break _loop180;
			}
			
		} while (true);
		}
		return expr;
	}
	
	/**
	 * Handles the part of x [NOT] BETWEEN lo AND hi that follows any NOT, which
	 * relationalExpression has already consumed and passes in as neg. Both bounds are parsed with
	 * additiveExpression rather than a logical rule, so the AND between them is matched here and
	 * is not taken as a logical AND.
	 */
	public final Expression  betweenExpression(
		Expression expr, boolean neg
	) throws RecognitionException, TokenStreamException {
		Expression expr2 = null;
		
		Expression expr1 = null;
		
		{
		switch ( LA(1)) {
		case 57:
		{
			match(57);
			break;
		}
		case 58:
		{
			match(58);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		expr1=additiveExpression();
		{
		switch ( LA(1)) {
		case 41:
		{
			match(41);
			break;
		}
		case 42:
		{
			match(42);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		expr2=additiveExpression();
		// Without NOT the result is (0, (9, x, lo), (8, x, hi)), using the codes
		// relationalExpression gives GTEQ and LTEQ and the code logicalAndExpression gives AND.
		// With NOT it is (1, (6, x, lo), (7, x, hi)), using the LT, GT and OR codes. Both children
		// point to the same x node.
		if(neg == true) {
			// outside the range: below the lower or above the upper bound
			expr1 = new Expression(6, expr, expr1);
			expr2 = new Expression(7, expr, expr2);
			expr=new Expression(1, expr1, expr2);
			return expr;
		}
		else {
			expr1 = new Expression(9, expr, expr1);
		  expr2 = new Expression(8, expr, expr2);
		  expr = new Expression(0, expr1, expr2);
		  return expr;
		}
	}
	
	/**
	 * Maps TRUE or true to a type-14 node and FALSE or false to a type-15 node. The token text is
	 * not kept, because the type alone carries the value.
	 */
	public final Expression  bool() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		expr=null;
		
		{
		switch ( LA(1)) {
		case 69:
		case 70:
		{
			{
			switch ( LA(1)) {
			case 69:
			{
				match(69);
				break;
			}
			case 70:
			{
				match(70);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			expr = new Expression(14);
			break;
		}
		case 71:
		case 72:
		{
			{
			switch ( LA(1)) {
			case 71:
			{
				match(71);
				break;
			}
			case 72:
			{
				match(72);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			expr = new Expression(15);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		return expr;
	}
	
	/**
	 * Entry point for every condition. A leading SELECT or select starts a subquery, and each
	 * other allowed start token goes to logicalOrExpression. Both the WHERE clause and
	 * parenthesised conditions in primaryExpression arrive here, so a subquery inside a condition
	 * is written as (SELECT ...).
	 */
	public final Expression  conditionalExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		expr = null;
		
		{
		switch ( LA(1)) {
		case 4:
		case 5:
		{
			{
			switch ( LA(1)) {
			case 4:
			{
				match(4);
				break;
			}
			case 5:
			{
				match(5);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			
				// Collects the subquery's clauses in a fixed order: the select item first, then
				// FROM, WHERE and ORDERBY when they are present.
				Vector v = new Vector();
				Expression element=null;
				Expression attribExpr=null;
				Expression attributeRange = null;
				Expression whereExpr=null;
				Expression exprOrderBy=null;
				Expression fromExpr=null; 
				int attribute = 0;  
				// expression type of the aggregate function, 0 for a plain select item
				int function = 0;
			
			{
			// A subquery's select item is either a single id or '@@' token, or an aggregate call.
			// Unlike selectExpression, this rule accepts neither DISTINCT nor DISTINCT_USING_SQL
			// before a plain item.
			switch ( LA(1)) {
			case 8:
			{
				Token t = LT(1);
				match(8);
				int type = Expression.finderStringOrId(t.getText());
				// The message calls classification 17 an ID and 40 the '@@' form. For any other
				// kind, reportError is called and the else branch below still builds a type-17
				// node from the token.
				if (type != 17 && type != 40) {
				  reportError(" Error SELECT expected an ID or '@@', but instead got: " +
				               t.getText());
				}
				if (type == 40) {
				  String tmpStr  = Expression.getSelectCast(t.getText());
				  element = new Expression(34, 
				                  new Expression(40, tmpStr));
				}
				else {
				  element = new Expression(34, 
				                  new Expression(17, t.getText()));
				}
				break;
			}
			case 25:
			case 26:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			{
				// Each aggregate keyword pair sets one function code: MIN 44, MAX 45, AVG 46, SUM
				// 47 and COUNT 48.
				switch ( LA(1)) {
				case 25:
				{
					match(25);
					function = 44;
					break;
				}
				case 26:
				{
					match(26);
					function = 44;
					break;
				}
				case 31:
				{
					match(31);
					function = 45;
					break;
				}
				case 32:
				{
					match(32);
					function = 45;
					break;
				}
				case 33:
				{
					match(33);
					function = 46;
					break;
				}
				case 34:
				{
					match(34);
					function = 46;
					break;
				}
				case 35:
				{
					match(35);
					function = 47;
					break;
				}
				case 36:
				{
					match(36);
					function = 47;
					break;
				}
				case 37:
				{
					match(37);
					function = 48;
					break;
				}
				case 38:
				{
					match(38);
					function = 48;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				match(27);
				{
				// An optional DISTINCT inside the parentheses marks the range with a type-51 node.
				switch ( LA(1)) {
				case 9:
				case 10:
				{
					{
					switch ( LA(1)) {
					case 9:
					{
						match(9);
						break;
					}
					case 10:
					{
						match(10);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					attribute = 1;
					attributeRange = new Expression(51);
					break;
				}
				case 8:
				case 28:
				case 29:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				{
				// An optional ANY may follow. If both DISTINCT and ANY appear, this later
				// assignment replaces the type-51 range node with a type-49 node, so at most one
				// range node reaches the tree.
				switch ( LA(1)) {
				case 28:
				case 29:
				{
					{
					switch ( LA(1)) {
					case 28:
					{
						match(28);
						break;
					}
					case 29:
					{
						match(29);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					attribute = 1;
					attributeRange = new Expression(49);
					break;
				}
				case 8:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				// The aggregate argument must be one id token followed by RPAREN. For
				// COUNT(DISTINCT e) the item becomes (34, (48, e, (51))).
				attribExpr = id();
				match(30);
				// attribute is set only when DISTINCT or ANY was seen. It chooses between the
				// two-child and the one-child form of the aggregate node.
				if (attribute != 0) {
				   element = new Expression(34, 
				             new Expression(function, attribExpr, attributeRange));
				}
				else {
				  element = new Expression(34, 
				             new Expression(function, attribExpr));
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			// The FROM, WHERE and ORDERBY helpers each return null when their clause is absent, so
			// only clauses that are present are added, and their order is kept.
			v.addElement(element);
			/* Check for the from clause */
			
			fromExpr = fromExpression();
			if(fromExpr != null) {
			   v.addElement(fromExpr);
			}
			/* Check for the whereExpression */
			
			whereExpr = whereExpression(); 
			if (whereExpr != null) {
			   v.addElement(whereExpr);
			}
			exprOrderBy = orderByExpression();
			if (exprOrderBy !=null) {
			   v.addElement(exprOrderBy);
			}
			
			// The select item is added on every path that reaches this point, so len is between 1
			// and 4, and it picks the type-43 constructor with that many children. A subquery with
			// a WHERE clause but no FROM has len 2 and becomes (43, select, where).
			int len = v.size();
			Enumeration elements = v.elements();
			if(len==4) {
			   expr = new Expression(43, 
			                       (Expression)elements.nextElement(), 
			                       (Expression)elements.nextElement(),
			                       (Expression)elements.nextElement(),
			                       (Expression)elements.nextElement());
			}
			else if(len==3) {
			   expr = new Expression(43, 
			                       (Expression)elements.nextElement(), 
			                       (Expression)elements.nextElement(),
			                       (Expression)elements.nextElement());
			}
			else if(len==2) {
			   expr = new Expression(43, 
			                       (Expression)elements.nextElement(), 
			                       (Expression)elements.nextElement());
			}
			else if(len==1) {
			   expr = new Expression(43, 
			                         (Expression)elements.nextElement());
			}
			else {
			  this.reportError("Expected 1-4 EJB-QL SubQuery Elements: " +
			                   "{SELECT, FROM, WHERE, WL_ORDER_BY} instead got: " + len);  
			}
			break;
		}
		case 8:
		case 27:
		case 43:
		case 44:
		case 53:
		case 54:
		case 63:
		case 64:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		{
			// Every other allowed start token begins a plain condition, which starts at the
			// lowest-precedence level.
			expr = logicalOrExpression();
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		return expr;
	}
	
	/**
	 * Returns the operand after ESCAPE or escape, read like a LIKE pattern from a VARIABLE or
	 * STRING. When the next token is one that may follow a LIKE clause it returns null, and any
	 * other token raises NoViableAltException.
	 */
	public final Expression  escapeExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		expr = null;
		
		{
		switch ( LA(1)) {
		case 61:
		case 62:
		{
			{
			switch ( LA(1)) {
			case 61:
			{
				match(61);
				break;
			}
			case 62:
			{
				match(62);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			expr=like_value();
			break;
		}
		case 1:
		case 15:
		case 16:
		case 22:
		case 23:
		case 24:
		case 30:
		case 39:
		case 40:
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 57:
		case 58:
		case 59:
		case 60:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		return expr;
	}
	
	/**
	 * Parses an optional FROM clause into (27, (27), list), with one list entry per declaration. A
	 * bare second id or an AS gives type 39, FOR gives 29 and IN gives 28, each with the two ids
	 * as type-17 children. If the next token is EOF, WHERE, an ORDERBY spelling or RPAREN, the
	 * clause is absent and null is returned.
	 */
	public final Expression  fromExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		expr = null;
		
		Token id1, id2, id3;
		Vector ids = new Vector();
		
		{
		switch ( LA(1)) {
		case 11:
		case 12:
		{
			{
			switch ( LA(1)) {
			case 11:
			{
				match(11);
				break;
			}
			case 12:
			{
				match(12);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			// The leading id of the first declaration must classify as an ID, or an error is
			// reported.
			id1 = LT(1);
			match(8);
			if(Expression.finderStringOrId(id1.getText())!= 17) {
			  this.reportError(" Error FOR expected an ID, but instead got: "
			                   + id1.getText());
			}
			{
			switch ( LA(1)) {
			case 8:
			{
				id2 = LT(1);
				match(8);
				// In the two-id form any classification other than 35 passes for the second token,
				// while the FOR, IN and AS forms below require exactly the ID kind 17.
				if(Expression.finderStringOrId(id2.getText())== 35) {
				  this.reportError(" Error FOR expected an ID, but instead got: "
				                   + id2.getText());
				}
				ids.addElement(new 
				     Expression(39,
				                new Expression(17, id1.getText()),
				                new Expression(17, id2.getText())));
				break;
			}
			case 13:
			case 14:
			{
				{
				switch ( LA(1)) {
				case 13:
				{
					match(13);
					break;
				}
				case 14:
				{
					match(14);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				id2 = LT(1);
				match(8);
				if(Expression.finderStringOrId(id2.getText())!= 17) {
				  this.reportError(" Error FOR expected an ID, but instead got: "
				                   + id2.getText());
				}
				ids.addElement(new 
				               Expression(29,
				                          new Expression(17, id1.getText()),
				                          new Expression(17, id2.getText())));
				break;
			}
			case 15:
			case 16:
			{
				{
				switch ( LA(1)) {
				case 15:
				{
					match(15);
					break;
				}
				case 16:
				{
					match(16);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				id2 = LT(1);
				match(8);
				if(Expression.finderStringOrId(id2.getText())!= 17) {
				  this.reportError(" Error FOR expected an ID, but instead got: "
				                   + id2.getText());
				}
				ids.addElement(new 
				               Expression(28,
				                          new Expression(17, id1.getText()),
				                          new Expression(17, id2.getText())));
				break;
			}
			case 17:
			case 18:
			{
				{
				switch ( LA(1)) {
				case 17:
				{
					match(17);
					break;
				}
				case 18:
				{
					match(18);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				id2 = LT(1);
				match(8);
				if(Expression.finderStringOrId(id2.getText())!= 17) {
				  this.reportError(" Error FOR expected an ID, but instead got: "
				                   + id2.getText());
				}
				ids.addElement(new 
				               Expression(39,
				                          new Expression(17, id1.getText()),
				                          new Expression(17, id2.getText())));
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			{
			// Each COMMA introduces a further declaration in the same four forms, with id2 and id3
			// reused for the pair. The loop ends at the first token that is not a COMMA.
			_loop36:
			do {
				if ((LA(1)==19)) {
					match(19);
					id2 = LT(1);
					match(8);
					if(Expression.finderStringOrId(id2.getText())!= 17) {
					  this.reportError(" Error FOR expected an ID, but instead got: "
					                   + id2.getText());
					}
					{
					switch ( LA(1)) {
					case 8:
					{
						id3 = LT(1);
						match(8);
						if(Expression.finderStringOrId(id3.getText())== 35) {
						  this.reportError(" Error FOR expected an ID, but instead got: "
						                    + id3.getText());
						}
						ids.addElement(new 
						               Expression(39,
						                          new Expression(17, id2.getText()),
						                          new Expression(17, id3.getText())));
						break;
					}
					case 13:
					case 14:
					{
						{
						switch ( LA(1)) {
						case 13:
						{
							match(13);
							break;
						}
						case 14:
						{
							match(14);
							break;
						}
						default:
						{
							throw new NoViableAltException(LT(1), getFilename());
						}
						}
						}
						id3 = LT(1);
						match(8);
						if(Expression.finderStringOrId(id3.getText())!= 17) {
						  this.reportError(" Error FOR expected an ID, but instead got: "
						                    + id3.getText());
						}
						ids.addElement(new 
						               Expression(29,
						                          new Expression(17, id2.getText()),
						                          new Expression(17, id3.getText())));
						break;
					}
					case 15:
					case 16:
					{
						{
						switch ( LA(1)) {
						case 15:
						{
							match(15);
							break;
						}
						case 16:
						{
							match(16);
							break;
						}
						default:
						{
							throw new NoViableAltException(LT(1), getFilename());
						}
						}
						}
						id3 = LT(1);
						match(8);
						if(Expression.finderStringOrId(id3.getText())!= 17) {
						  this.reportError(" Error FOR expected an ID, but instead got: "
						                    + id3.getText());
						}
						ids.addElement(new 
						               Expression(28,
						                          new Expression(17, id2.getText()),
						                          new Expression(17, id3.getText())));
						break;
					}
					case 17:
					case 18:
					{
						{
						switch ( LA(1)) {
						case 17:
						{
							match(17);
							break;
						}
						case 18:
						{
							match(18);
							break;
						}
						default:
						{
							throw new NoViableAltException(LT(1), getFilename());
						}
						}
						}
						id3 = LT(1);
						match(8);
						if(Expression.finderStringOrId(id3.getText())!= 17) {
						  this.reportError(" Error FOR expected an ID, but instead got: "
						                    + id3.getText());
						}
						ids.addElement(new 
						               Expression(39,
						                          new Expression(17, id2.getText()),
						                          new Expression(17, id3.getText())));
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
				}
				else {
					break _loop36;
				}
				
			} while (true);
			}
			// For FROM a AS b, c IN d the result is (27, (27), [(39, a, b), (28, c, d)]).
			expr = new Expression(27, 
			                        new Expression(27), ids);
			break;
		}
		case 1:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 30:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		return expr;
	}
	
	/**
	 * Parses the top-level clauses in the fixed order SELECT, FROM, WHERE, ORDERBY and returns
	 * only those present, so a query with only a WHERE clause yields a one-element vector. The
	 * order of these calls fixes the order of the children in the root node that rootExpression
	 * builds.
	 */
	public final Vector  getExpressions() throws RecognitionException, TokenStreamException {
		Vector v;
		
		v=new Vector();
		Expression selectExpr = null;
		Expression fromExpr = null;
		Expression whereExpr = null;
		Expression orderBy = null;
		
		selectExpr=selectExpression();
		if (selectExpr != null) {
		   v.addElement(selectExpr);
		}
		
		fromExpr=fromExpression();
		if(fromExpr != null) {
		   v.addElement(fromExpr);
		}
		/* Check for the whereExpression */
		
		whereExpr = whereExpression(); 
		if (whereExpr != null) {
		   v.addElement(whereExpr);
		}
		orderBy = orderByExpression();
		if (orderBy != null) {
		   v.addElement(orderBy);
		}
	return v;
	}
	
	/**
	 * Matches one FINDERSTRING_OR_ID token and returns it as a type-17 node. If
	 * Expression.finderStringOrId does not classify the text as an ID, reportError is called and
	 * the node is built anyway.
	 */
	public final Expression  id() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		Token t = LT(1);
		{
			match(8);
			if(Expression.finderStringOrId(t.getText())!= 17) {
			  this.reportError(" Error expected an ID, but instead got: "
			                    + t.getText());
			}
			expr = new Expression(17, t.getText());
		}
		return expr;
	}
	
	/**
	 * Reads one or more comma-separated ids for ORDERBY. The list cannot be empty, because the
	 * first id is matched unconditionally.
	 */
	public final Vector  ident_list() throws RecognitionException, TokenStreamException {
		Vector vect;
		
		vect=new Vector();
		Expression exp=null;
		
		{
		exp=id();
		vect.addElement(exp);
		exp = null;
		{
		_loop146:
		do {
			if ((LA(1)==19)) {
				match(19);
				exp=id();
				vect.addElement(exp);
				exp = null;
			}
			else {
				break _loop146;
			}
			
		} while (true);
		}
		}
		return vect;
	}
	
	/**
	 * Parses IN ( list ) after the left operand and after any NOT, which is already consumed, into
	 * (13, x, items). When neg is set it wraps that in (2, ...), the same wrapper
	 * logicalNotExpression uses for a leading NOT.
	 */
	public final Expression  inExpression(
		Expression expr, boolean neg
	) throws RecognitionException, TokenStreamException {
		
		{
		switch ( LA(1)) {
		case 15:
		{
			match(15);
			break;
		}
		case 16:
		{
			match(16);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		match(27);
		Vector items=in_list();
		match(30);
		Expression e = new Expression(13, expr, items);
		if(neg == true ){
		 e = new Expression(2, e);
		}
		return e;
	}
	
	/**
	 * Chooses with two tokens of lookahead. A single FINDERSTRING_OR_ID followed directly by
	 * RPAREN is treated as a nested finder and parsed by RemoteFinderParser, giving a one-element
	 * vector. Otherwise the first token must be in _tokenSet_2 and the second a COMMA or RPAREN,
	 * and value_list reads the items.
	 */
	public final Vector  in_list() throws RecognitionException, TokenStreamException {
		Vector vect;
		vect = new Vector();
		Token t = null;
		
		if ((LA(1)==8) && (LA(2)==30)) {
			
			t = LT(1);
			match(8);
			// Any lone token of this type takes this branch, so a single plain ID in the list
			// reaches this check and is reported. The message calls classification 35 a
			// FINDERSTRING.
			if(Expression.finderStringOrId(t.getText())!= 35) {
			  this.reportError(" Error IN expected a FINDERSTRING, but instead got: "
			                   + t.getText());
			}
			RemoteFinderParser fp = new RemoteFinderParser();
			Expression e=null;
			try {
				e = fp.parse(t.getText());
			} catch (Exception ex) {
			  // A failed nested parse ends this parse with its message.
			  throw new RecognitionException(ex.toString());
			}
			vect.addElement(e); 
		}
		else if ((_tokenSet_2.member(LA(1))) && ((LA(2)==19||LA(2)==30))) {
			
			vect = value_list();
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		
		return vect;
	}
	
	/**
	 * Parses LIKE pattern [ESCAPE operand] into (11, x, pattern, escape), where escape is null
	 * when absent, and wraps the node in (2, ...) for NOT LIKE. The pattern can only be a VARIABLE
	 * or a STRING, not an id or a number.
	 */
	public final Expression  likeExpression(
		Expression expr, boolean neg
	) throws RecognitionException, TokenStreamException {
		
		{
		switch ( LA(1)) {
		case 59:
		{
			match(59);
			break;
		}
		case 60:
		{
			match(60);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		Expression pat = like_value();
		Expression escape = escapeExpression();
		Expression e = new Expression(11, expr, pat, escape);
		if(neg==true) {
		  e = new Expression(2, e);
		}
		return e;
	}
	
	/**
	 * Used for both the LIKE pattern and the ESCAPE operand: a VARIABLE becomes a type-25 node and
	 * a STRING a type-18 node, and any other token raises NoViableAltException.
	 */
	public final Expression  like_value() throws RecognitionException, TokenStreamException {
		Expression pat;
		pat = null;
		
		{
		switch ( LA(1)) {
		case 67:
		{
			pat=variable();
			break;
		}
		case 68:
		{
			pat=string();
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		return pat;
	}
	
	/**
	 * Folds NOT-level operands joined by AND or and into left-nested type-0 nodes, so a AND b AND
	 * c becomes (0, (0, a, b), c). AND binds tighter than OR because logicalOrExpression calls
	 * this method for each of its operands.
	 */
	public final Expression  logicalAndExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		Expression expr1 = null, expr2 = null;
		
		expr1=logicalNotExpression();
			expr=expr1;
		
		{
		_loop103:
		do {
			if ((LA(1)==41||LA(1)==42)) {
				{
				switch ( LA(1)) {
				case 41:
				{
					match(41);
					break;
				}
				case 42:
				{
					match(42);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				expr2=logicalNotExpression();
				expr = new Expression(0,expr,expr2);
			}
			else {
				break _loop103;
			}
			
		} while (true);
		}
		return expr;
	}
	
	/**
	 * Consumes at most one leading NOT and wraps the relational expression that follows in a
	 * type-2 node. NOT NOT x raises NoViableAltException because NOT cannot start a relational
	 * expression, while NOT (NOT x) parses through the parenthesised path.
	 */
	public final Expression  logicalNotExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		Expression expr1 = null;
		boolean hasNot = false;
		expr = null;
		
		{
		switch ( LA(1)) {
		case 43:
		case 44:
		{
			{
			switch ( LA(1)) {
			case 43:
			{
				match(43);
				break;
			}
			case 44:
			{
				match(44);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			hasNot = true;
			break;
		}
		case 8:
		case 27:
		case 53:
		case 54:
		case 63:
		case 64:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		{
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		}
		expr1 = relationalExpression();
		
		if(hasNot == true) { 
		  expr = new Expression(2, expr1);
		}
		else {
		  expr = expr1;
		}
		
		return expr;
	}
	
	/**
	 * Lowest-precedence level: folds AND-level operands joined by OR or or into left-nested type-1
	 * nodes. For example, a OR b AND c gives (1, a, (0, b, c)).
	 */
	public final Expression  logicalOrExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		Expression expr1 = null, expr2 = null;
		
		expr1=logicalAndExpression();
			expr=expr1;
		
		{
		_loop99:
		do {
			if ((LA(1)==39||LA(1)==40)) {
				{
				switch ( LA(1)) {
				case 39:
				{
					match(39);
					break;
				}
				case 40:
				{
					match(40);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				expr2=logicalAndExpression();
				expr = new Expression(1, expr,expr2);
			}
			else {
				break _loop99;
			}
			
		} while (true);
		}
		return expr;
	}
	
	/**
	 * Folds prefix-level operands joined by TIMES (type 23) or DIV (type 24) left-associatively,
	 * so a / b * c gives (23, (24, a, b), c).
	 */
	public final Expression  multiplicativeExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		Expression expr1=null, expr2=null;
		
		expr1=prefixExpression();
		expr = expr1;
		{
		_loop184:
		do {
			if ((LA(1)==65||LA(1)==66)) {
				int op;
				switch ( LA(1)) {
				case 65:
				{
					match(65);
					op = 23;
					break;
				}
				case 66:
				{
					match(66);
					op = 24;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				expr2=prefixExpression();
				expr = new Expression(op,expr,expr2);
			}
			else {
				break _loop184;
			}
			
		} while (true);
		}
		return expr;
	}
	
	/**
	 * Expression.numType chooses the node type from the literal text, and the text itself is kept
	 * as the node value.
	 */
	public final Expression  number() throws RecognitionException, TokenStreamException {
		Token t = LT(1);
		match(73);
		int type = Expression.numType(t.getText());
		return new Expression(type, t.getText());
	}
	
	/**
	 * Uses two tokens of lookahead. Any of the three ORDERBY spellings followed by a
	 * FINDERSTRING_OR_ID starts the clause and gives (36, (36), ids). A pair that matches
	 * _tokenSet_0 and _tokenSet_1 means no clause, and null is returned. Anything else raises
	 * NoViableAltException.
	 */
	public final Expression  orderByExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		if ((LA(1)>=22 && LA(1)<=24) && (LA(2)==8)) {
			{
			switch ( LA(1)) {
			case 22:
			{
				match(22);
				break;
			}
			case 23:
			{
				match(23);
				break;
			}
			case 24:
			{
				match(24);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			Vector items = ident_list();
			expr = new Expression(36, new Expression(36), items);
		}
		else if ((_tokenSet_0.member(LA(1))) && (_tokenSet_1.member(LA(2)))) {
			expr = null;
		}
		else {
			throw new NoViableAltException(LT(1), getFilename());
		}
		return expr;
	}
	
	/**
	 * Drops any number of leading PLUS signs and turns each MINUS into a multiplication. Through
	 * the recursion, - - x gives (23, -1, (23, -1, x)).
	 */
	public final Expression  prefixExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		switch ( LA(1)) {
		case 8:
		case 27:
		case 53:
		case 54:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		{
			expr=primaryExpression();
			break;
		}
		case 63:
		{
			match(63);
			expr=prefixExpression();
			break;
		}
		case 64:
		{
			match(64);
			Expression operand = prefixExpression();
			// unary minus is a multiplication by -1
			expr = new Expression(23, new Expression(19, "-1"), operand);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return expr;
	}
	
	/**
	 * Literals and ids go to value. LPAREN re-enters conditionalExpression, so both grouped
	 * conditions and subqueries are allowed, and each must be closed by RPAREN. A bare NULL or
	 * null becomes a type-16 node.
	 */
	public final Expression  primaryExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		switch ( LA(1)) {
		case 8:
		case 67:
		case 68:
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
		{
			expr=value();
			break;
		}
		case 27:
		{
			match(27);
			expr=conditionalExpression();
			match(30);
			break;
		}
		case 53:
		case 54:
		{
			{
			switch ( LA(1)) {
			case 53:
			{
				match(53);
				break;
			}
			case 54:
			{
				match(54);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			expr = new Expression(16);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return expr;
	}
	
	/**
	 * Reads an additive expression and then, in a loop, applies any number of postfix predicates
	 * to the result so far. It returns when the next token starts none of them. Comparisons map
	 * NTEQ to 10, EQ to 5, LT to 6, GT to 7, LTEQ to 8 and GTEQ to 9, with an additive right side,
	 * so a = b = c chains as (5, (5, a, b), c).
	 */
	public final Expression  relationalExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		boolean neg = false;
		expr = additiveExpression();
		while (true) {
			// neg is cleared on each pass, so a NOT consumed for one predicate does not carry into
			// the next.
			neg = false;
			switch ( LA(1)) {
			case 15:
			case 16:
			case 43:
			case 44:
			case 57:
			case 58:
			case 59:
			case 60:
			{
				// A NOT here is the infix NOT of NOT IN, NOT BETWEEN and NOT LIKE. It is matched
				// before the dispatch below and passed on as neg, and a NOT followed by anything
				// else raises NoViableAltException.
				switch ( LA(1)) {
				case 15:
				case 16:
				case 57:
				case 58:
				case 59:
				case 60:
				{
					break;
				}
				case 43:
				case 44:
				{
					{
					switch ( LA(1)) {
					case 43:
					{
						match(43);
						break;
					}
					case 44:
					{
						match(44);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					neg = true;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				// Each branch continues the loop, so predicates stack. For example, x LIKE 'a%' IS
				// NULL wraps the type-11 LIKE node in a type-3 node.
				switch ( LA(1)) {
				case 15:
				case 16:
				{
					expr = inExpression(expr, neg);
					continue;
				}
				case 57:
				case 58:
				{
					expr = betweenExpression(expr, neg);
					continue;
				}
				case 59:
				case 60:
				{
					expr = likeExpression(expr, neg);
					continue;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
			}
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			{
				int op;
				switch ( LA(1)) {
				case 45:
				{
					match(45);
					op = 10;
					break;
				}
				case 46:
				{
					match(46);
					op = 5;
					break;
				}
				case 47:
				{
					match(47);
					op = 6;
					break;
				}
				case 48:
				{
					match(48);
					op = 7;
					break;
				}
				case 49:
				{
					match(49);
					op = 8;
					break;
				}
				case 50:
				{
					match(50);
					op = 9;
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				Expression expr2 = additiveExpression();
				expr = new Expression(op, expr, expr2);
				continue;
			}
			case 51:
			case 52:
			{
				{
				switch ( LA(1)) {
				case 51:
				{
					match(51);
					break;
				}
				case 52:
				{
					match(52);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				// After IS an optional NOT sets neg. The next keyword must then be NULL or EMPTY,
				// and anything else raises NoViableAltException.
				switch ( LA(1)) {
				case 43:
				case 44:
				{
					{
					switch ( LA(1)) {
					case 43:
					{
						match(43);
						break;
					}
					case 44:
					{
						match(44);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					neg = true;
					break;
				}
				case 53:
				case 54:
				case 55:
				case 56:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				switch ( LA(1)) {
				case 53:
				case 54:
				{
					{
					switch ( LA(1)) {
					case 53:
					{
						match(53);
						break;
					}
					case 54:
					{
						match(54);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					// IS [NOT] NULL
					int type = neg ? 4 : 3;
					expr = new Expression(type, expr);
					continue;
				}
				case 55:
				case 56:
				{
					{
					switch ( LA(1)) {
					case 55:
					{
						match(55);
						break;
					}
					case 56:
					{
						match(56);
						break;
					}
					default:
					{
						throw new NoViableAltException(LT(1), getFilename());
					}
					}
					}
					// IS [NOT] EMPTY
					int type = neg ? 42 : 41;
					expr = new Expression(type, expr);
					continue;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
			}
			default:
			{
				// Any other token, such as AND, OR, RPAREN or EOF, ends the chain and is left for
				// the enclosing rule.
				return expr;
			}
			}
		}
	}
	
	/**
	 * Wraps the clauses from getExpressions in one type-33 node with one child per clause found,
	 * keeping the SELECT, FROM, WHERE, ORDERBY order. For example, SELECT x FROM y gives (33,
	 * select, from).
	 */
	public final Expression  rootExpression() throws RecognitionException, TokenStreamException {
		Expression expr = null;
		
		Vector v = getExpressions();
		int len = v.size();
		Enumeration elements = v.elements();
		if(len==4) {
		   expr = new Expression(33, 
		                       (Expression)elements.nextElement(), 
		                       (Expression)elements.nextElement(),
		                       (Expression)elements.nextElement(),
		                       (Expression)elements.nextElement());
		}
		else if(len==3) {
		   expr = new Expression(33, 
		                       (Expression)elements.nextElement(), 
		                       (Expression)elements.nextElement(),
		                       (Expression)elements.nextElement());
		}
		else if(len==2) {
		   expr = new Expression(33, 
		                       (Expression)elements.nextElement(), 
		                       (Expression)elements.nextElement());
		}
		else if(len==1) {
		   expr = new Expression(33, 
		                         (Expression)elements.nextElement());
		}
		else {
		  // An empty query leaves len at 0. The inherited ANTLR reportError prints rather than
		  // throws, so null is returned and parse passes it back to its caller without an
		  // exception.
		  this.reportError("Expected 1-4 EJB-QL Elements: " +
		                   "{SELECT, FROM, WHERE, WL_ORDER_BY} instead got: " + len);  
		}
		return expr;
	}
	
	/**
	 * Parses an optional leading SELECT clause into a type-34 node. If the first token is EOF or
	 * can begin FROM, WHERE or ORDERBY, it returns null. The item may be preceded by
	 * DISTINCT_USING_SQL, which adds a type-52 child before it, or by DISTINCT, which adds a
	 * type-51 child.
	 */
	public final Expression  selectExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		switch ( LA(1)) {
		case 1:
		case 11:
		case 12:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		{
			expr = null;
			break;
		}
		case 4:
		case 5:
		{
			{
			switch ( LA(1)) {
			case 4:
			{
				match(4);
				break;
			}
			case 5:
			{
				match(5);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			switch ( LA(1)) {
			case 6:
			case 7:
			{
				{
				switch ( LA(1)) {
				case 6:
				{
					match(6);
					break;
				}
				case 7:
				{
					match(7);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				Expression distinct = new Expression(52);
				Token t = LT(1);
				match(8);
				// The item token is classified as in the subquery rule. '@@' items are rewritten
				// by Expression.getSelectCast into a type-40 node, and every other kind becomes a
				// type-17 node, after an error report when it is not an ID.
				int type = Expression.finderStringOrId(t.getText());
				if (type != 17 && type != 40) {
				  reportError(" Error SELECT expected an ID or '@@', but instead got: " +
				               t.getText());
				}
				if (type == 40) {
				  String tmpStr = Expression.getSelectCast(t.getText());
				  expr = new Expression(34, distinct, new Expression(40, tmpStr));
				}
				else {
				  expr = new Expression(34, distinct, new Expression(17, t.getText()));
				}
				break;
			}
			case 8:
			{
				Token t = LT(1);
				match(8);
				int type = Expression.finderStringOrId(t.getText());
				if (type != 17 && type != 40) {
				  reportError(" Error SELECT expected an ID or '@@', but instead got: " +
				               t.getText());
				}
				if (type == 40) {
				  String tmpStr = Expression.getSelectCast(t.getText());
				  expr = new Expression(34, new Expression(40, tmpStr));
				}
				else {
				  expr = new Expression(34, new Expression(17, t.getText()));
				}
				break;
			}
			case 9:
			case 10:
			{
				{
				switch ( LA(1)) {
				case 9:
				{
					match(9);
					break;
				}
				case 10:
				{
					match(10);
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				}
				Expression distinct = new Expression(51);
				Token t = LT(1);
				match(8);
				int type = Expression.finderStringOrId(t.getText());
				if (type != 17 && type != 40) {
				  reportError(" Error SELECT expected an ID or '@@', but instead got: " +
				               t.getText());
				}
				if (type == 40) {
				  String tmpStr = Expression.getSelectCast(t.getText());
				  expr = new Expression(34, distinct, new Expression(40, tmpStr));
				}
				else {
				  expr = new Expression(34, distinct, new Expression(17, t.getText()));
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return expr;
	}
	
	/**
	 * Returns the STRING token's text as a type-18 node.
	 */
	public final Expression  string() throws RecognitionException, TokenStreamException {
		Token t = LT(1);
		match(68);
		return new Expression(18, t.getText());
	}
	
	/**
	 * Dispatches a single-token operand by its type: id, VARIABLE, STRING, the four boolean
	 * spellings, or NUMBER. NULL is handled in primaryExpression rather than here, so it cannot
	 * appear in an IN value list.
	 */
	public final Expression  value() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		switch ( LA(1)) {
		case 8:
		{
			expr=id();
			break;
		}
		case 67:
		{
			expr=variable();
			break;
		}
		case 68:
		{
			expr=string();
			break;
		}
		case 69:
		case 70:
		case 71:
		case 72:
		{
			expr=bool();
			break;
		}
		case 73:
		{
			expr=number();
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return expr;
	}
	
	/**
	 * Reads one or more comma-separated values, the first being required. The loop stops at the
	 * first token that is not a COMMA, which inExpression then requires to be RPAREN.
	 */
	public final Vector  value_list() throws RecognitionException, TokenStreamException {
		Vector vect;
		
		vect=new Vector();
		
		vect.addElement(value());
		{
		_loop150:
		do {
			if ((LA(1)==19)) {
				match(19);
				vect.addElement(value());
			}
			else {
				break _loop150;
			}
			
		} while (true);
		}
		return vect;
	}
	
	/**
	 * Returns the VARIABLE token's text as a type-25 node.
	 */
	public final Expression  variable() throws RecognitionException, TokenStreamException {
		Token t = LT(1);
		match(67);
		return new Expression(25, t.getText());
	}
	
	/**
	 * Returns null when the next token is EOF, an ORDERBY spelling or RPAREN, so the clause is
	 * optional both at top level and inside a subquery. Otherwise WHERE is matched and the
	 * condition is wrapped in a type-26 node.
	 */
	public final Expression  whereExpression() throws RecognitionException, TokenStreamException {
		Expression expr;
		
		switch ( LA(1)) {
		case 1:
		case 22:
		case 23:
		case 24:
		case 30:
		{
			expr = null;
			break;
		}
		case 20:
		case 21:
		{
			{
			switch ( LA(1)) {
			case 20:
			{
				match(20);
				break;
			}
			case 21:
			{
				match(21);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			}
			Expression condition = conditionalExpression();
			expr = new Expression(26, condition);
			break;
		}
		default:
		{
			throw new NoViableAltException(LT(1), getFilename());
		}
		}
		return expr;
	}
	
	
	/**
	 * The position of each name is the token type number used by LA, match and the case labels in
	 * the rule methods. Quoted entries are literal keywords.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"\"SELECT\"",
		"\"select\"",
		"\"DISTINCT_USING_SQL\"",
		"\"distinct_using_sql\"",
		"FINDERSTRING_OR_ID",
		"\"DISTINCT\"",
		"\"distinct\"",
		"\"FROM\"",
		"\"from\"",
		"\"FOR\"",
		"\"for\"",
		"\"IN\"",
		"\"in\"",
		"\"AS\"",
		"\"as\"",
		"COMMA",
		"\"WHERE\"",
		"\"where\"",
		"\"ORDERBY\"",
		"\"orderby\"",
		"\"orderBy\"",
		"\"MIN\"",
		"\"min\"",
		"LPAREN",
		"\"ANY\"",
		"\"any\"",
		"RPAREN",
		"\"MAX\"",
		"\"max\"",
		"\"AVG\"",
		"\"avg\"",
		"\"SUM\"",
		"\"sum\"",
		"\"COUNT\"",
		"\"count\"",
		"\"OR\"",
		"\"or\"",
		"\"AND\"",
		"\"and\"",
		"\"NOT\"",
		"\"not\"",
		"NTEQ",
		"EQ",
		"LT",
		"GT",
		"LTEQ",
		"GTEQ",
		"\"IS\"",
		"\"is\"",
		"\"NULL\"",
		"\"null\"",
		"\"EMPTY\"",
		"\"empty\"",
		"\"BETWEEN\"",
		"\"between\"",
		"\"LIKE\"",
		"\"like\"",
		"\"ESCAPE\"",
		"\"escape\"",
		"PLUS",
		"MINUS",
		"TIMES",
		"DIV",
		"VARIABLE",
		"STRING",
		"\"TRUE\"",
		"\"true\"",
		"\"FALSE\"",
		"\"false\"",
		"NUMBER",
		"DIGIT",
		"LETTER",
		"DOT",
		"AT",
		"REMOTE_INTERFACE_REF",
		"ID",
		"FINDERSTRING",
		"INT",
		"REAL",
		"E",
		"WS"
	};
	
	/**
	 * Each long holds 64 membership bits for consecutive token types, as antlr BitSet expects.
	 * _tokenSet_0 is the first-token set that orderByExpression uses to recognise an absent
	 * clause.
	 */
	private static long[] mk_tokenSet_0() {
		long[] data = { 1103101954L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	/**
	 * Second-token set, paired with _tokenSet_0 in orderByExpression's two-token test.
	 */
	private static long[] mk_tokenSet_1() {
		long[] data = { -7052637565114810110L, 7L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	/**
	 * First-token set that in_list checks before reading a value list.
	 */
	private static long[] mk_tokenSet_2() {
		long[] data = { 256L, 1016L, 0L, 0L};
		return data;
	}
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	
}
