package weblogic.i18ntools;

import weblogic.logging.MessageLogger;

/**
 * Each method logs one message of the L10nLogLocalizer catalog with its arguments in order and returns
 * the message id.
 */
public class L10nLogger {
  private static final String LOCALIZER_CLASS = "weblogic.i18n.L10nLogLocalizer";

  public static String logGetDomain() {
    MessageLogger.log("020000", new Object[] {}, LOCALIZER_CLASS);
    return "020000";
  }

  public static String logCreateI18nMBean() {
    MessageLogger.log("020001", new Object[] {}, LOCALIZER_CLASS);
    return "020001";
  }

  public static String logPropertiesPath(String path) {
    MessageLogger.log("020002", new Object[] {path}, LOCALIZER_CLASS);
    return "020002";
  }

  public static String logUserPropPath(String path) {
    MessageLogger.log("020003", new Object[] {path}, LOCALIZER_CLASS);
    return "020003";
  }

  public static String logNoProps(String path, Throwable t) {
    MessageLogger.log("020004", new Object[] {path, t}, LOCALIZER_CLASS);
    return "020004";
  }

  public static String logNoUserProps(String path) {
    MessageLogger.log("020005", new Object[] {path}, LOCALIZER_CLASS);
    return "020005";
  }

  public static String logGetBundle(String bundle) {
    MessageLogger.log("020006", new Object[] {bundle}, LOCALIZER_CLASS);
    return "020006";
  }

  public static String logGetI18nMBean() {
    MessageLogger.log("020007", new Object[] {}, LOCALIZER_CLASS);
    return "020007";
  }

  public static String logRefresh() {
    MessageLogger.log("020008", new Object[] {}, LOCALIZER_CLASS);
    return "020008";
  }

}
