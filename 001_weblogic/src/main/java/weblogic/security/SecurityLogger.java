package weblogic.security;

import weblogic.logging.MessageLogger;

/**
 * Each method logs one message of the SecurityLogLocalizer catalog with its arguments in order and returns
 * the message id.
 */
public class SecurityLogger {
  private static final String LOCALIZER_CLASS = "weblogic.i18n.SecurityLogLocalizer";

  public static String logFailedToSwitchGroupError(String group) {
    MessageLogger.log("090001", new Object[] {group}, LOCALIZER_CLASS);
    return "090001";
  }

  public static String logFailedToSwitchUserError(String user) {
    MessageLogger.log("090002", new Object[] {user}, LOCALIZER_CLASS);
    return "090002";
  }

  public static String logNotListeningForSSLInfo(String reason) {
    MessageLogger.log("090003", new Object[] {reason}, LOCALIZER_CLASS);
    return "090003";
  }

  public static String logNotListeningOnAdminPortInfo(String reason) {
    MessageLogger.log("090004", new Object[] {reason}, LOCALIZER_CLASS);
    return "090004";
  }

  public static String logSwitchedToGroupInfo(String group) {
    MessageLogger.log("090005", new Object[] {group}, LOCALIZER_CLASS);
    return "090005";
  }

  public static String logSwitchedToUserInfo(String user) {
    MessageLogger.log("090006", new Object[] {user}, LOCALIZER_CLASS);
    return "090006";
  }

}
