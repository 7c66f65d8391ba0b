package weblogic.ejb20.cmp.rdbms.finders;

import java.util.Vector;

/**
 * One node of the tree that ExpressionParser builds from an EJB-QL query: a type from
 * ExpressionTypes, up to four child terms (or a first term and a list), and the text of a leaf.
 */
public class Expression implements ExpressionTypes {
   public int type;
   public Expression term1;
   public Expression term2;
   public Expression term3;
   public Expression term4;
   public Vector terms;
   public int termCount;
   private String sval;

   public Expression(int type) {
      this.type = type;
   }

   public Expression(int type, String sval) {
      this.type = type;
      this.sval = sval;
   }

   public Expression(int type, Expression t1) {
      this(type, t1, null, null, null);
   }

   public Expression(int type, Expression t1, Expression t2) {
      this(type, t1, t2, null, null);
   }

   public Expression(int type, Expression t1, Expression t2, Expression t3) {
      this(type, t1, t2, t3, null);
   }

   public Expression(int type, Expression t1, Expression t2, Expression t3, Expression t4) {
      this.type = type;
      this.term1 = t1;
      this.term2 = t2;
      this.term3 = t3;
      this.term4 = t4;
      termCount = t4 != null ? 4 : t3 != null ? 3 : t2 != null ? 2 : t1 != null ? 1 : 0;
   }

   public Expression(int type, Expression t1, Vector terms) {
      this.type = type;
      this.term1 = t1;
      this.terms = terms;
      this.termCount = t1 == null ? 0 : 1;
   }

   public int type() {
      return type;
   }

   public String getSval() {
      return sval;
   }

   public long getIval() {
      return Long.parseLong(sval.trim());
   }

   public int numTerms() {
      return termCount;
   }

   /**
    * Classifies a FINDERSTRING_OR_ID token: "@@x" is an entity object cast (ENTITY_OBJECT_CAST),
    * a text naming a finder call such as "Bean.findX(?1)" is a FINDERSTRING, anything else an ID.
    */
   public static int finderStringOrId(String text) {
      if (text.startsWith("@@")) {
         return ENTITY_OBJECT_CAST;
      }
      if (text.indexOf('(') != -1) {
         return FINDERSTRING;
      }
      return ID;
   }

   /**
    * "@@o" gives "o".
    */
   public static String getSelectCast(String text) {
      return text.startsWith("@@") ? text.substring(2) : text;
   }

   /**
    * INTEGER for a literal without fraction or exponent, FLOAT otherwise.
    */
   public static int numType(String text) {
      return (text.indexOf('.') != -1 || text.indexOf('e') != -1 || text.indexOf('E') != -1) ? FLOAT : INTEGER;
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append('[').append(type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : String.valueOf(type));
      if (sval != null) sb.append(' ').append(sval);
      if (term1 != null) sb.append(' ').append(term1);
      if (term2 != null) sb.append(' ').append(term2);
      if (term3 != null) sb.append(' ').append(term3);
      if (term4 != null) sb.append(' ').append(term4);
      if (terms != null) sb.append(' ').append(terms);
      return sb.append(']').toString();
   }
}
