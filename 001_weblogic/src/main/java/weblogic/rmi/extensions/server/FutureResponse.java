package weblogic.rmi.extensions.server;

import weblogic.rmi.spi.OutboundResponse;

/**
 * A reply that the implementation itself sends, later than the return of its method.
 */
public interface FutureResponse extends OutboundResponse {
}
