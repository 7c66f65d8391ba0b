package weblogic.t3.srvr;

import weblogic.logging.MessageLogger;

/**
 * Each method logs one message of the T3SrvrLogLocalizer catalog with its arguments in order and returns
 * the message id.
 */
public class T3SrvrLogger {
  private static final String LOCALIZER_CLASS = "weblogic.i18n.T3SrvrLogLocalizer";

  public static String logAddedIPAddress(String address) {
    MessageLogger.log("000201", new Object[] {address}, LOCALIZER_CLASS);
    return "000201";
  }

  public static String logCancelShutdownEventFailed(Throwable t) {
    MessageLogger.log("000202", new Object[] {t}, LOCALIZER_CLASS);
    return "000202";
  }

  public static String logCancelShutdownHappened() {
    MessageLogger.log("000203", new Object[] {}, LOCALIZER_CLASS);
    return "000203";
  }

  public static String logCancelShutdownInitiated() {
    MessageLogger.log("000204", new Object[] {}, LOCALIZER_CLASS);
    return "000204";
  }

  public static String logCancelShutdownNoUnlockHappened() {
    MessageLogger.log("000205", new Object[] {}, LOCALIZER_CLASS);
    return "000205";
  }

  public static String logCancelShutdownRequested(String user) {
    MessageLogger.log("000206", new Object[] {user}, LOCALIZER_CLASS);
    return "000206";
  }

  public static String logCloseAndReopenSocket(int port) {
    MessageLogger.log("000207", new Object[] {port}, LOCALIZER_CLASS);
    return "000207";
  }

  public static String logConnectionRejectedFilterEx(String socket, Throwable t) {
    MessageLogger.log("000208", new Object[] {socket, t}, LOCALIZER_CLASS);
    return "000208";
  }

  public static String logConnectionRejectedMaxAddresses(int max) {
    MessageLogger.log("000209", new Object[] {max}, LOCALIZER_CLASS);
    return "000209";
  }

  public static String logErrorCreatingJVMRuntime(Throwable t) {
    MessageLogger.log("000210", new Object[] {t}, LOCALIZER_CLASS);
    return "000210";
  }

  public static String logErrorCreatingTimerRuntime(Throwable t) {
    MessageLogger.log("000211", new Object[] {t}, LOCALIZER_CLASS);
    return "000211";
  }

  public static String logFailedToSuspendServer(Throwable t) {
    MessageLogger.log("000212", new Object[] {t}, LOCALIZER_CLASS);
    return "000212";
  }

  public static String logKernelShutdown() {
    MessageLogger.log("000213", new Object[] {}, LOCALIZER_CLASS);
    return "000213";
  }

  public static String logListenFailed(int port, int failures, long since, Throwable t) {
    MessageLogger.log("000214", new Object[] {port, failures, since, t}, LOCALIZER_CLASS);
    return "000214";
  }

  public static String logListenRestored(int port) {
    MessageLogger.log("000215", new Object[] {port}, LOCALIZER_CLASS);
    return "000215";
  }

  public static String logListeningOnPortAndHost(String thread, int port, String host) {
    MessageLogger.log("000216", new Object[] {thread, port, host}, LOCALIZER_CLASS);
    return "000216";
  }

  public static String logListeningOnPortOnly(String thread, int port) {
    MessageLogger.log("000217", new Object[] {thread, port}, LOCALIZER_CLASS);
    return "000217";
  }

  public static String logLoadedLicense(String file) {
    MessageLogger.log("000218", new Object[] {file}, LOCALIZER_CLASS);
    return "000218";
  }

  public static String logLocalizerProblem(String id, Throwable t) {
    MessageLogger.log("000219", new Object[] {id, t}, LOCALIZER_CLASS);
    return "000219";
  }

  public static String logLockServerHappened() {
    MessageLogger.log("000220", new Object[] {}, LOCALIZER_CLASS);
    return "000220";
  }

  public static String logLockServerRequested(String user) {
    MessageLogger.log("000221", new Object[] {user}, LOCALIZER_CLASS);
    return "000221";
  }

  public static String logNoCancelShutdownNamelessUser() {
    MessageLogger.log("000222", new Object[] {}, LOCALIZER_CLASS);
    return "000222";
  }

  public static String logNoCancelShutdownNullUser() {
    MessageLogger.log("000223", new Object[] {}, LOCALIZER_CLASS);
    return "000223";
  }

  public static String logNoCancelShutdownTooLate() {
    MessageLogger.log("000224", new Object[] {}, LOCALIZER_CLASS);
    return "000224";
  }

  public static String logNoCreateSocketExceptOnly(Throwable t) {
    MessageLogger.log("000225", new Object[] {t}, LOCALIZER_CLASS);
    return "000225";
  }

  public static String logNoCreateSocketIPPort(String address, int port, Throwable t) {
    MessageLogger.log("000226", new Object[] {address, port, t}, LOCALIZER_CLASS);
    return "000226";
  }

  public static String logNoCreateSocketPortOnly(int port, Throwable t) {
    MessageLogger.log("000227", new Object[] {port, t}, LOCALIZER_CLASS);
    return "000227";
  }

  public static String logNoLockServerNamelessUser() {
    MessageLogger.log("000228", new Object[] {}, LOCALIZER_CLASS);
    return "000228";
  }

  public static String logNoLockServerNullUser() {
    MessageLogger.log("000229", new Object[] {}, LOCALIZER_CLASS);
    return "000229";
  }

  public static String logNoShutdownNamelessUser() {
    MessageLogger.log("000230", new Object[] {}, LOCALIZER_CLASS);
    return "000230";
  }

  public static String logNoShutdownNullUser() {
    MessageLogger.log("000231", new Object[] {}, LOCALIZER_CLASS);
    return "000231";
  }

  public static String logNoUnlockServerNamelessUser() {
    MessageLogger.log("000232", new Object[] {}, LOCALIZER_CLASS);
    return "000232";
  }

  public static String logNoUnlockServerNullUser() {
    MessageLogger.log("000233", new Object[] {}, LOCALIZER_CLASS);
    return "000233";
  }

  public static String logNotWaitingForShutdown() {
    MessageLogger.log("000234", new Object[] {}, LOCALIZER_CLASS);
    return "000234";
  }

  public static String logServerNotListening() {
    MessageLogger.log("000235", new Object[] {}, LOCALIZER_CLASS);
    return "000235";
  }

  public static String logServerStarted() {
    MessageLogger.log("000236", new Object[] {}, LOCALIZER_CLASS);
    return "000236";
  }

  public static String logShutdownCommandFailed(Throwable t) {
    MessageLogger.log("000237", new Object[] {t}, LOCALIZER_CLASS);
    return "000237";
  }

  public static String logShutdownCompleted() {
    MessageLogger.log("000238", new Object[] {}, LOCALIZER_CLASS);
    return "000238";
  }

  public static String logShutdownFromCommandLineOnly() {
    MessageLogger.log("000239", new Object[] {}, LOCALIZER_CLASS);
    return "000239";
  }

  public static String logShutdownFromFatalException(Throwable t) {
    MessageLogger.log("000240", new Object[] {t}, LOCALIZER_CLASS);
    return "000240";
  }

  public static String logShutdownInitiated() {
    MessageLogger.log("000241", new Object[] {}, LOCALIZER_CLASS);
    return "000241";
  }

  public static String logShutdownPendingFailed(Throwable t) {
    MessageLogger.log("000242", new Object[] {t}, LOCALIZER_CLASS);
    return "000242";
  }

  public static String logShutdownRequested(String user) {
    MessageLogger.log("000243", new Object[] {user}, LOCALIZER_CLASS);
    return "000243";
  }

  public static String logStartupBuildName(String build, String server) {
    MessageLogger.log("000244", new Object[] {build, server}, LOCALIZER_CLASS);
    return "000244";
  }

  public static String logUnlockServerHappened() {
    MessageLogger.log("000245", new Object[] {}, LOCALIZER_CLASS);
    return "000245";
  }

  public static String logUnlockServerRequested(String user) {
    MessageLogger.log("000246", new Object[] {user}, LOCALIZER_CLASS);
    return "000246";
  }

  public static String logWaitingForShutdown(int secs) {
    MessageLogger.log("000247", new Object[] {secs}, LOCALIZER_CLASS);
    return "000247";
  }

  public static String logRequestingThreadShutdown() {
    MessageLogger.log("000248", new Object[] {}, LOCALIZER_CLASS);
    return "000248";
  }

  public static String logWaitingThreadShutdown(int secs) {
    MessageLogger.log("000249", new Object[] {secs}, LOCALIZER_CLASS);
    return "000249";
  }

  public static String logNoCancelShutdownAlreadyNotShutting() {
    MessageLogger.log("000250", new Object[] {}, LOCALIZER_CLASS);
    return "000250";
  }

  public static String logReopeningSocketOnPort(int port) {
    MessageLogger.log("000251", new Object[] {port}, LOCALIZER_CLASS);
    return "000251";
  }

}
