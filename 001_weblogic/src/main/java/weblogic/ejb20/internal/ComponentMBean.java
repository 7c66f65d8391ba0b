package weblogic.ejb20.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import weblogic.management.ManagementException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.runtime.EJBComponentRuntimeMBean;
import weblogic.management.runtime.EJBHomeRuntimeMBean;
import weblogic.management.runtime.RuntimeMBeanDelegate;

/**
 * <p>The component MBean for an EJB. This is the root of the entire
 * EJB MBean hierarchy. The children of this MBean are the ejb home
 * MBeans.
 *
 */
public class ComponentMBean
	extends RuntimeMBeanDelegate
	implements EJBComponentRuntimeMBean {

	/**
	 * Keyed by the home itself, so adding the same home twice keeps one entry. Iteration order is
	 * not insertion order.
	 */
	private HashMap m_homes = new HashMap();
	private EJBComponentMBean m_ejbComponent;
	/**
	 * Keeps duplicates and insertion order.
	 */
	private Collection m_beans = new Vector();

	/**
	 * Create a new ejb component MBean.
	 *
	 * @param appName Name of the containing application.
	 * @param jarFileURI The URI of the jar file (not used).
	 *
	 * @exception ManagementException If the MBean could not be created.
	 */
	public ComponentMBean(
		String appName,
		String jarFileURI) throws weblogic.management.ManagementException
	{
		// jarFileURI is ignored; the name is the application name.
		super(appName, "EJBComponentRuntime");
	}


	public void addBean(WebLogicObjectName bean) {
        m_beans.add(bean);
	}

	public void addEJBHome(EJBHomeRuntimeMBean home) {
        m_homes.put(home, home);
	}

	public WebLogicObjectName[] getBeans() {
        // The array has the exact size, so toArray fills it in place. The returned array is a
        // copy, so changing it does not change m_beans.
        WebLogicObjectName[] wlons = new WebLogicObjectName[m_beans.size()];
		m_beans.toArray(wlons);
        return wlons;
	}

	public EJBComponentMBean getEJBComponent() {
		return m_ejbComponent;
	}
	
	public EJBHomeRuntimeMBean[] getEJBHomes() {
		EJBHomeRuntimeMBean[] homes = new EJBHomeRuntimeMBean[m_homes.size()];
		Iterator i = m_homes.values().iterator();
		int pos = 0;
		while (i.hasNext()) {
			homes[pos++] = (EJBHomeRuntimeMBean)i.next();
		}
		return homes;
   }

	public int getStatus() {
		return 0;
	}

	public void setBeans(WebLogicObjectName[] wlons) {
		// Replaces all earlier beans. A null array throws NullPointerException.
		m_beans = new Vector();
		for (int i=0; i<wlons.length; i++) {
			m_beans.add(wlons[i]);
		}
	}
	
}
