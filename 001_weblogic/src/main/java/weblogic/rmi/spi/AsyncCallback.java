package weblogic.rmi.spi;

/**
 * Receives the reply of a request sent with OutboundRequest.sendAsync, when it arrives.
 */
public interface AsyncCallback {
  public void setInboundResponse(InboundResponse response);
}
