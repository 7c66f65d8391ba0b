package weblogic.ejb20.cmp.rdbms.codegen;

import java.math.BigDecimal;
import java.sql.Types;
import weblogic.ejb20.persistence.spi.CMPBeanDescriptor;

/**
 * Class helpers of the RDBMS code generator: Java source names of types, their default values,
 * their wrappers and the SQL types they map to.
 */
public final class ClassUtils {
   private static final Class[] PRIMS = {
      Boolean.TYPE, Byte.TYPE, Character.TYPE, Short.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE
   };
   private static final Class[] WRAPPERS = {
      Boolean.class, Byte.class, Character.class, Short.class, Integer.class, Long.class, Float.class, Double.class
   };

   private ClassUtils() {
   }

   /** "int", "java.lang.String", "byte[]". */
   public static String classToJavaSourceType(Class c) {
      if (c.isArray()) {
         return classToJavaSourceType(c.getComponentType()) + "[]";
      }
      return c.getName().replace('$', '.');
   }

   /** The Java source of a type's default value: 0, false, '\0' or null. */
   public static String getDefaultValue(Class c) {
      if (c == Boolean.TYPE) return "false";
      if (c == Character.TYPE) return "'\\0'";
      if (c == Long.TYPE) return "0L";
      if (c == Float.TYPE) return "0.0f";
      if (c == Double.TYPE) return "0.0d";
      if (c.isPrimitive()) return "0";
      return "null";
   }

   /** The wrapper class of a primitive type; any other class is returned as it is. */
   public static Class getObjectClass(Class c) {
      for (int i = 0; i < PRIMS.length; i++) {
         if (PRIMS[i] == c) return WRAPPERS[i];
      }
      return c;
   }

   /** True for the wrapper classes and String, which can stand for a simple primary key. */
   public static boolean isObjectPrimitive(Class c) {
      if (c == String.class) return true;
      for (int i = 0; i < WRAPPERS.length; i++) {
         if (WRAPPERS[i] == c) return true;
      }
      return false;
   }

   /** True for the types JDBC binds directly; others are stored serialized. */
   public static boolean isValidSQLType(Class c) {
      c = getObjectClass(c);
      return isObjectPrimitive(c) || c == BigDecimal.class || c == byte[].class
         || c == java.sql.Date.class || c == java.sql.Time.class || c == java.sql.Timestamp.class;
   }

   /** The java.sql.Types value to bind a null of the type with. */
   public static int getSQLTypeForClass(Class c) {
      c = getObjectClass(c);
      if (c == String.class || c == Character.class) return Types.VARCHAR;
      if (c == Integer.class) return Types.INTEGER;
      if (c == Long.class) return Types.BIGINT;
      if (c == Short.class) return Types.SMALLINT;
      if (c == Byte.class) return Types.TINYINT;
      if (c == Boolean.class) return Types.BIT;
      if (c == Float.class) return Types.REAL;
      if (c == Double.class) return Types.DOUBLE;
      if (c == BigDecimal.class) return Types.NUMERIC;
      if (c == java.sql.Date.class) return Types.DATE;
      if (c == java.sql.Time.class) return Types.TIME;
      if (c == java.sql.Timestamp.class) return Types.TIMESTAMP;
      return Types.VARBINARY;
   }

   /** Loads a class named as in Java source: primitives and "X[]" included. */
   public static Class nameToClass(String name, ClassLoader loader) throws ClassNotFoundException {
      name = name.trim();
      if (name.endsWith("[]")) {
         Class comp = nameToClass(name.substring(0, name.length() - 2), loader);
         return java.lang.reflect.Array.newInstance(comp, 0).getClass();
      }
      for (int i = 0; i < PRIMS.length; i++) {
         if (PRIMS[i].getName().equals(name)) return PRIMS[i];
      }
      return loader == null ? Class.forName(name) : Class.forName(name, true, loader);
   }

   /** The name of the generated class holding the related beans of a multi-valued field. */
   public static String setClassName(CMPBeanDescriptor bd, String field) {
      return bd.getGeneratedBeanClassName() + "_" + field + "_Set";
   }
}
