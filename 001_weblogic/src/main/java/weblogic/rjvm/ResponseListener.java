package weblogic.rjvm;

/**
 * Told when the reply to an asynchronous request has arrived.
 */
public interface ResponseListener {
  public void response(Response r);
}
