package weblogic.servlet;

import weblogic.utils.StackTraceUtils;

/**
 * Messages of the HTTP server, written to the server's standard error.
 */
public class HTTPLogger {
  private static void log(String msg, Throwable t) {
    System.err.println("<HTTP> " + msg + (t == null ? "" : "\n" + StackTraceUtils.throwable2StackTrace(t)));
  }

  public static void logBoundURL(String ctx, String url, String name) {
    log(ctx + ": bound URL " + url + " to " + name, null);
  }

  public static void logCastingError(String ctx, String name, Throwable t) {
    log(ctx + ": servlet " + name + " is not a javax.servlet.Servlet", t);
  }

  public static void logContentLength(int contentLength, int bytesRead) {
    log("Content length " + contentLength + " but " + bytesRead + " bytes read", null);
  }

  public static void logCreatedDoubleBufferedLogStream(String ctx, String file) {
    log(ctx + ": created buffered access log " + file, null);
  }

  public static void logCreatedLogStream(String ctx, String file) {
    log(ctx + ": created access log " + file, null);
  }

  public static void logDestroyingServlets(String ctx) {
    log(ctx + ": destroying servlets", null);
  }

  public static void logErrorUnregisteringServletRuntime(String name, Throwable t) {
    log("could not unregister servlet runtime " + name, t);
  }

  public static void logErrorReadingWebApp(String ctx, String path, Throwable t) {
    log(ctx + ": error reading web application " + path, t);
  }

  public static void logGenerationError(String ctx, Throwable t) {
    log(ctx + ": could not generate the request event", t);
  }

  public static void logHTTPReadError(String ctx, Throwable t) {
    log(ctx + ": error reading the HTTP request", t);
  }

  public static void logInit(String ctx) {
    log(ctx + ": initialized", null);
  }

  public static void logInstantiateError(String ctx, String name, Throwable t) {
    log(ctx + ": could not instantiate servlet " + name, t);
  }

  public static void logInstantiationError(String ctx, String name, Throwable t) {
    log(ctx + ": could not take an instance of servlet " + name, t);
  }

  public static void logInvalidVersion(String ctx) {
    log(ctx + ": invalid server version", null);
  }

  public static void logLoadError(String ctx, String path, Throwable t) {
    log(ctx + ": error loading web application " + path, t);
  }

  public static void logLoadingFromDir(String ctx, String name, String path) {
    log(ctx + ": loading web application " + name + " from directory " + path, null);
  }

  public static void logLoadingFromWAR(String ctx, String name, String path) {
    log(ctx + ": loading web application " + name + " from archive " + path, null);
  }

  public static void logLoadingWebApp(String ctx, String name) {
    log(ctx + ": loading web application " + name, null);
  }

  public static void logLogCloseError(String ctx, Throwable t) {
    log(ctx + ": error closing the access log", t);
  }

  public static void logLogFlushError(String ctx, Throwable t) {
    log(ctx + ": error flushing the access log", t);
  }

  public static void logLogFormatError(String ctx) {
    log(ctx + ": bad access log format", null);
  }

  public static void logLogOpenError(String ctx, java.io.File file, Throwable t) {
    log(ctx + ": could not open the access log " + file, t);
  }

  public static void logNoJNDIContext(String ctx, String err) {
    log(ctx + ": no naming context: " + err, null);
  }

  public static void logNullURL(String ctx, String name) {
    log(ctx + ": no URL for resource " + name, null);
  }

  public static void logParameterError(String ctx, Throwable t) {
    log(ctx + ": bad parameter", t);
  }

  public static void logParseError(String ctx, String path, Throwable t) {
    log(ctx + ": could not parse the descriptor of " + path, t);
  }

  public static void logPermUnavailable(String ctx, String name) {
    log(ctx + ": servlet " + name + " is permanently unavailable", null);
  }

  public static void logServletLoadError(String ctx, String name, Throwable t) {
    log(ctx + ": could not load servlet " + name, t);
  }

  public static void logSetContext(String ctx, String context, String server) {
    log(ctx + ": " + context + " is the default context of " + server, null);
  }

  public static void logShutdown(String ctx) {
    log(ctx + ": shut down", null);
  }

  public static void logSpecifySecurePort() {
    log("No secure port given: using the default", null);
  }

  public static void logStarted(String ctx) {
    log(ctx + ": started", null);
  }

  public static void logTimeUnavailable(String ctx, String name, long secs) {
    log(ctx + ": servlet " + name + " is unavailable for " + secs + " more seconds", null);
  }

  public static void logURLParseError(String ctx, String url) {
    log(ctx + ": could not parse URL " + url, null);
  }

  public static void logUnableToBindURL(String ctx, String url, String name, String err) {
    log(ctx + ": could not bind URL " + url + " to " + name + ": " + err, null);
  }

  public static void logUnableToFindWebApp(String ctx, String path, Throwable t) {
    log(ctx + ": web application not found at " + path, t);
  }

  public static void logUnableToLoadWebApp(String ctx, String name) {
    log(ctx + ": could not load web application " + name, null);
  }

  public static void logUnableToObtainHostName(String ctx, Throwable t) {
    log(ctx + ": could not obtain the host name", t);
  }

  public static void logUnableToRegisterServlet(String ctx, String name) {
    log(ctx + ": could not register servlet " + name, null);
  }
}
