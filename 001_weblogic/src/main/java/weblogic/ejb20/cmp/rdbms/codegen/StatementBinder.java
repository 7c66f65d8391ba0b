package weblogic.ejb20.cmp.rdbms.codegen;

/**
 * Names the PreparedStatement setter for a type that JDBC binds directly.
 */
public final class StatementBinder {
   private StatementBinder() {
   }

   /** "Int" for int and Integer (setInt), "String", "BigDecimal", "Bytes" for byte[], ... */
   public static String getStatementTypeNameForClass(Class c) {
      return MethodUtils.getPreparedStatementMethodPostfix(c);
   }
}
