package weblogic.j2ee;

import weblogic.logging.MessageLogger;

/**
 * Each method logs one message of the J2EELogLocalizer catalog with its arguments in order and
 * returns the message id: the deploy command waits for these.
 */
public class J2EELogger {
  private static final String LOCALIZER_CLASS = "weblogic.i18n.J2EELogLocalizer";

  public static String logErrorDeployingApplication(String application, Throwable t) {
    MessageLogger.log("160001", new Object[] {application, t}, LOCALIZER_CLASS);
    return "160001";
  }

  public static String logDeployedApplication(String application) {
    MessageLogger.log("160002", new Object[] {application}, LOCALIZER_CLASS);
    return "160002";
  }

  public static String logUndeployedApplication(String application) {
    MessageLogger.log("160003", new Object[] {application}, LOCALIZER_CLASS);
    return "160003";
  }

  public static String logErrorUndeployingApplication(String application, Throwable t) {
    MessageLogger.log("160005", new Object[] {application, t}, LOCALIZER_CLASS);
    return "160005";
  }
}
