package weblogic.rmi.extensions.server;

/**
 * A reply that the callee sends later, once its asynchronous result is set.
 */
public interface FutureResponse {
   void send() throws java.rmi.RemoteException;
}
