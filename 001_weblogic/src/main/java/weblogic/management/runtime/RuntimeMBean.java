package weblogic.management.runtime;

import weblogic.management.WebLogicMBean;

/**
 * An MBean that reports the state of a running server part; it lives only
 * while the part runs and is never written to the configuration.
 */
public interface RuntimeMBean extends WebLogicMBean {
}
