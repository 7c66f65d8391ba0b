package weblogic.ejb20.deployer;

import java.text.MessageFormat;

/**
 * Messages of a verbose deployment, written to standard output.
 */
public final class DeploymentUtils {
  private DeploymentUtils() {
  }

  public static void printNewLine() {
    System.out.println();
  }

  /** Prints the localized text with its {0} replaced by arg. */
  public static void printMessage(String text, String arg) {
    System.out.println(MessageFormat.format(text, new Object[] {arg}));
  }
}
