package weblogic.security.net;

/**
 * Decides whether the server takes a connection; throws FilterException to refuse it.
 */
public interface ConnectionFilter {
  void accept(ConnectionEvent evt) throws FilterException;
}
