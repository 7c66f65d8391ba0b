package weblogic.management.logging;

import weblogic.management.configuration.DomainLogFilterMBean;
import weblogic.management.runtime.LogBroadcasterRuntimeMBean;

/**
 * The log broadcaster of a server that the domain log listens to, and the
 * filter it listens with.
 */
class SubscribeInfo {

  final LogBroadcasterRuntimeMBean brd;
  final DomainLogFilterMBean filter;

  SubscribeInfo(LogBroadcasterRuntimeMBean brd, DomainLogFilterMBean filter) {
    this.brd = brd;
    this.filter = filter;
  }

  public String toString() {
    return brd.getName() + "/" + filter.getName();
  }
}
