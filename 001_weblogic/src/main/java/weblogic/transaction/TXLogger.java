package weblogic.transaction;

/**
 * Catalogued messages of the transaction service.
 */
public class TXLogger {

  private static void log(String id, String msg) {
    System.err.println("<Warning> <JTA> <" + id + "> <" + msg + ">");
  }

  public static void log110028(String resource, String txid) {
    log("110028", "Heuristic outcome of transaction " + txid + " at resource " + resource + " was forgotten.");
  }

  public static void log110029(String resource, String txid) {
    log("110029", "Heuristic outcome of transaction " + txid + " at resource " + resource + " was kept.");
  }

  public static void log110030(String resource, long seconds) {
    log("110030", "XA call on resource " + resource + " took longer than " + seconds + " seconds.");
  }

  public static void log110204(String resource) {
    log("110204", "Resource " + resource + " was unregistered while transactions were still using it.");
  }
}
