/*
 * Base class for skeletons that invoke a method chosen by index. Its constructor refuses any
 * subclass whose get_weblogic_template_version does not return 4; the base returns 0, so every
 * usable subclass must override it.
 */
package weblogic.rmi.internal;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public abstract class Skeleton
{
  private static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected Skeleton()
  {
    if (get_weblogic_template_version() != WEBLOGIC_TEMPLATE_VERSION)
      throw new InstantiationError("Stub/Skeleton for remote object must be re-generated using rmic");
  }

  public abstract OutboundResponse invoke(ServerReference sref, int methodIndex, InboundRequest request, OutboundResponse response)
    throws Throwable;

  protected int get_weblogic_template_version()
  {
    return 0;
  }

  protected String methodInfo(int methodIndex) {
    return Integer.toString(methodIndex);
  }
}
