package weblogic.transaction;

/**
 * Carries the current transaction across a remote call: the caller's side
 * makes a context for the request and takes the reply's; the callee's side
 * takes the request's context and makes one for the reply.
 */
public interface TransactionInterceptor {

  public Object sendRequest();

  public void receiveRequest(Object txContext);

  public void dispatchRequest(Object txContext);

  public Object sendResponse(Object txContext);

  public void receiveResponse(Object txContext);
}
