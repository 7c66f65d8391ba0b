package weblogic.logging;

import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;
import weblogic.kernel.Kernel;

/**
 * Logs a catalogued message by its id: through the kernel's log manager once the kernel is
 * initialized, else on standard error with the text from the catalog (or the id and arguments when
 * the catalog lacks it).
 */
public class MessageLogger {

  public static void log(String messageId, Object[] args, String catalog) {
    if (Kernel.isInitialized() && Kernel.getLogManager() != null) {
      Kernel.getLogManager().log(messageId, args, catalog);
      return;
    }
    String text;
    String sub;
    int severity = 0;
    try {
      Localizer l = L10nLookup.getLocalizer(TextStreamLogger.myLocale, catalog);
      text = MessageFormat.format(l.getBody(messageId), args);
      sub = l.getSubSystem();
      severity = l.getSeverity(messageId);
    } catch (MissingResourceException e) {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; args != null && i < args.length; i++) sb.append(i > 0 ? " " : "").append(args[i]);
      text = sb.toString();
      sub = catalog.substring(catalog.lastIndexOf('.') + 1);
    }
    System.err.println("<" + new Date() + "> <" + Severities.severityNumToString(severity) + "> <"
      + sub + "> <" + messageId + "> <" + text + ">");
  }
}
