package weblogic.ejb20.cmp.rdbms.codegen;

import java.util.Iterator;
import java.util.List;
import weblogic.ejb20.cmp.rdbms.finders.Finder;
import weblogic.ejb20.cmp.rdbms.finders.ParamNode;

/**
 * Method names and declarations that the RDBMS code generator writes.
 */
public final class MethodUtils {
   private MethodUtils() {
   }

   private static String cap(String s) {
      return s.length() == 0 ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
   }

   /** "balance" gives "getBalance". */
   public static String getMethodName(String field) {
      return "get" + cap(field);
   }

   /** "balance" gives "setBalance". */
   public static String setMethodName(String field) {
      return "set" + cap(field);
   }

   /** The XXX of ResultSet.getXXX and PreparedStatement.setXXX for a type. */
   public static String getMethodPostfix(Class c) {
      c = ClassUtils.getObjectClass(c);
      if (c == Integer.class) return "Int";
      if (c == Character.class) return "String";
      if (c == byte[].class) return "Bytes";
      if (c == java.sql.Date.class) return "Date";
      if (ClassUtils.isObjectPrimitive(c) || c == java.math.BigDecimal.class
          || c == java.sql.Time.class || c == java.sql.Timestamp.class) {
         String n = c.getName();
         return n.substring(n.lastIndexOf('.') + 1);
      }
      return "Object";
   }

   public static String getPreparedStatementMethodPostfix(Class c) {
      return getMethodPostfix(c);
   }

   public static String getResultSetMethodPostfix(Class c) {
      return getMethodPostfix(c);
   }

   /**
    * The Java source that passes a value of the type to a PreparedStatement setter: a wrapper is
    * unwrapped ("x.intValue()"), a Character made a String; anything else is passed as it is.
    */
   public static String convertToPrimitive(Class c, String expr) {
      if (c.isPrimitive()) {
         return c == Character.TYPE ? "String.valueOf(" + expr + ")" : expr;
      }
      if (c == Character.class) return expr + ".toString()";
      for (int i = 0; i < 8; i++) {
         Class p = new Class[] {Boolean.TYPE, Byte.TYPE, Short.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE, Void.TYPE}[i];
         if (p != Void.TYPE && ClassUtils.getObjectClass(p) == c) return expr + "." + p.getName() + "Value()";
      }
      return expr;
   }

   /** "ejbFindBigAccounts" gives "findBigAccounts"; other names are returned as they are. */
   public static String convertToFinderName(String name) {
      return name.startsWith("ejbFind") ? "find" + name.substring(7) : name;
   }

   /** The name of the internal method that runs an ejbSelect: "ejbSelectX" gives "__WL_ejbSelectX". */
   public static String convertToEjbSelectInternalName(String name) {
      return RDBMSCodeGenerator.varPrefix() + name;
   }

   private static String params(List parms) {
      StringBuffer sb = new StringBuffer();
      for (Iterator i = parms.iterator(); i.hasNext();) {
         ParamNode p = (ParamNode) i.next();
         sb.append(ClassUtils.classToJavaSourceType(p.getParamClass())).append(' ').append(p.getParamName());
         if (i.hasNext()) sb.append(", ");
      }
      return sb.toString();
   }

   public static String getFinderMethodDeclaration(Finder f, String returnTypeName, String name, List parms) {
      return "public " + returnTypeName + " " + name + "(" + params(parms) + ")";
   }

   /**
    * public RT ejbFindX(params) throws FinderException: a finder of many beans returns its
    * collection type, one of a single bean the given (key) type.
    */
   public static String getFinderMethodDeclaration(Finder f, Class returnType) {
      String name = f.getName().startsWith("ejb") ? f.getName() : "ejb" + cap(f.getName());
      if (f.isMultiFinder()) returnType = f.getReturnClassType();
      return getFinderMethodDeclaration(f, ClassUtils.classToJavaSourceType(returnType), name,
                                        f.getExternalParmListMethodOrder())
         + " throws javax.ejb.FinderException";
   }

   public static String getEjbSelectInternalMethodDeclaration(Finder f, Class returnType) {
      return getFinderMethodDeclaration(f, ClassUtils.classToJavaSourceType(returnType),
                                        convertToEjbSelectInternalName(f.getName()),
                                        f.getFlattenedInternalParmAndInEntityParmList())
         + " throws javax.ejb.FinderException";
   }
}
