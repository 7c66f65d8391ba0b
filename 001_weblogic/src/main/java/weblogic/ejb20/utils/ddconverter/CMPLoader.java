package weblogic.ejb20.utils.ddconverter;

import java.util.ArrayList;
import java.util.List;
import weblogic.ejb20.cmp.rdbms.RDBMSBean;

/**
 * Base of the loaders that convert an old RDBMS descriptor into the RDBMSBean of the current
 * persistence: the state of the element being read, and the converter's log.
 */
public abstract class CMPLoader {
   /** Messages of the conversion. */
   public static final class Messages {
      public String qlConversion(String wlql, String error) {
         return "The finder query '" + wlql + "' could not be converted to EJB-QL: " + error;
      }

      public String useQuotedNames() {
         return "The option use-quoted-names is not converted; quote names in the table and column names instead.";
      }

      public String invalidFinderDecl(String name, String query, String trace) {
         return "The finder " + name + " with query '" + query + "' is invalid and was left out: " + trace;
      }

      public String noFinderExpression() {
         return "finder-expression elements are not converted; write them into the finder query.";
      }

      public String dataSource(String pool) {
         return "The pool-name " + pool + " is used as the name of the data source.";
      }
   }

   /** Collects the conversion's errors and warnings and shows them on standard error. */
   public static final class Log {
      private final List errors = new ArrayList();
      private final List warnings = new ArrayList();

      public void logError(String msg) {
         errors.add(msg);
         System.err.println("<Error> " + msg);
      }

      public void logWarning(String msg) {
         warnings.add(msg);
         System.err.println("<Warning> " + msg);
      }

      public List getErrors() {
         return errors;
      }

      public List getWarnings() {
         return warnings;
      }
   }

   static final Messages fmt = new Messages();

   protected final Log log = new Log();
   protected RDBMSBean rdbmsBean;
   protected String currentMethodName;
   protected List currentMethodParams;
   protected String currentQueryText;
   protected Boolean currentFinderOption;
   private String currentField;
   private String isolationLevel;

   public CMPLoader() {
      resetFinderParams();
   }

   public RDBMSBean getRDBMSBean() {
      return rdbmsBean;
   }

   public Log getLog() {
      return log;
   }

   protected String getCurrentField() {
      return currentField;
   }

   protected void setCurrentField(String f) {
      currentField = f;
   }

   /** Clears the finder state after a finder element. */
   protected void resetFinderParams() {
      currentMethodName = null;
      currentMethodParams = new ArrayList();
      currentQueryText = null;
      currentFinderOption = null;
   }

   protected void setIsolationlevel(String level) {
      isolationLevel = level;
   }

   /** The transaction-isolation option read, a java.sql.Connection TRANSACTION_ name. */
   public String getIsolationLevel() {
      return isolationLevel;
   }
}
