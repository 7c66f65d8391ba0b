package weblogic.management.internal;

import weblogic.management.WebLogicMBean;

/**
 * A generated wrapper (FooMBean_CachingStub) that caches the attribute values
 * of the MBean view it wraps until a change notification drops them.
 */
public interface CachingStub {

  WebLogicMBean getDelegate();
}
