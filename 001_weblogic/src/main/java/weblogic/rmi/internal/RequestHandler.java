/*
 * Contract for handling an inbound request; it declares no checked exception.
 */
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;

public abstract interface RequestHandler {
  public abstract void handleRequest(InboundRequest request);
}
