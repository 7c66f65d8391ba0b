package weblogic.servlet.internal.session;

import weblogic.utils.StackTraceUtils;

/**
 * Messages of the session manager, written to the server's standard error.
 */
public class HTTPSessionLogger {
  private static void log(String msg, Throwable t) {
    System.err.println("<HTTP Session> " + msg + (t == null ? "" : "\n" + StackTraceUtils.throwable2StackTrace(t)));
  }

  public static void logDeprecatedCall(String method) {
    log("Deprecated method called: " + method, null);
  }

  public static void logGetIdsException(Throwable t) {
    log("Could not read the session ids", t);
  }

  public static void logNoSession(String id, Throwable t) {
    log("Could not find session " + id, t);
  }

  public static void logSessionCreateFailure(String id, Throwable t) {
    log("Could not create session " + id, t);
  }

  public static void logSessionStats(String id, long lastAccess, long limit) {
    log("Session " + id + " last accessed at " + lastAccess + ", before " + limit + ": removing it", null);
  }

  public static void logUnableToRemoveSession(String id, Throwable t) {
    log("Could not remove session " + id, t);
  }
}
