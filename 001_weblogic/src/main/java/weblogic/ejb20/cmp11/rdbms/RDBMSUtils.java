package weblogic.ejb20.cmp11.rdbms;

import weblogic.utils.StackTraceUtils;

/**
 * Helpers of the EJB 1.1 RDBMS persistence for the classes it generates.
 */
public final class RDBMSUtils {
   private RDBMSUtils() {
   }

   public static String throwable2StackTrace(Throwable t) {
      return StackTraceUtils.throwable2StackTrace(t);
   }
}
