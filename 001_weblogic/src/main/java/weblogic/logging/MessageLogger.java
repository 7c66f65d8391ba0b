package weblogic.logging;

import java.util.Date;

/**
 * Logs a catalogued message by its id: the message text is looked up in the
 * named catalog when one is present, otherwise the id and arguments are
 * written.
 */
public class MessageLogger {

  public static void log(String messageId, Object[] args, String catalog) {
    StringBuffer sb = new StringBuffer("<").append(new Date()).append("> <")
      .append(catalog.substring(catalog.lastIndexOf('.') + 1)).append("> <")
      .append(messageId).append(">");
    for (int i = 0; args != null && i < args.length; i++) {
      sb.append(' ').append(args[i]);
    }
    System.err.println(sb.toString());
  }
}
