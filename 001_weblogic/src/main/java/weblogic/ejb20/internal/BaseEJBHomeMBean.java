/*
 * Base for EJB home runtime MBeans: each instance is named from its type plus a shared counter,
 * holds the bean manager, and reports zero for cache and transaction counts unless a subclass
 * overrides them.
 */
package weblogic.ejb20.internal;

import weblogic.ejb20.interfaces.BeanManager;
import weblogic.management.ManagementException;
import weblogic.management.runtime.EJBComponentRuntimeMBean;
import weblogic.management.runtime.EJBHomeRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;
import weblogic.utils.Debug;

public abstract class BaseEJBHomeMBean extends RuntimeMBeanDelegate implements EJBHomeRuntimeMBean {

	static long m_counter = 1;
	protected BeanManager m_beanManager;
	private boolean debug = false;

	/**
	 * Synchronized pre-increment gives each caller a distinct value; since the counter starts at
	 * 1, the first home is named like "type-2".
	 */
	private static synchronized long nextCounter() {
		return ++m_counter;
	}

	public BaseEJBHomeMBean(BeanManager beanManager, String type, EJBComponentRuntimeMBean parent
							) throws ManagementException {
		super(type+"-"+nextCounter(), parent);
		m_beanManager = beanManager;
		if (debug) Debug.say("CREATING RUNTIME HOME MBEAN "+type+" "+m_counter+" name:"+parent.getName());
	}

	/**
	 * Only isStateless must be supplied by subclasses; these counters default to zero.
	 */
	public int getCachedBeansCurrentCount() {
		return 0;
	}
	public long getTransactionsCommittedTotalCount(){
		return 0;
	}
	public long getTransactionsInFlightTotalCount(){
		return 0;
	}
	public long getTransactionsRolledBackTotalCount(){
		return 0;
	}

	public abstract boolean isStateless();
}
