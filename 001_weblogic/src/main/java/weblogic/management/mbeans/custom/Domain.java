/*
 * Domain configuration MBean whose repository reference exists only on the admin server and whose
 * root directory is derived from its Name.
 */
package weblogic.management.mbeans.custom;

import java.io.File;

import weblogic.management.Admin;
import weblogic.management.WebLogicObjectName;
import weblogic.management.internal.ConfigurationMBeanImpl;

public class Domain extends ConfigurationMBeanImpl {
	private WebLogicObjectName repository;
	private String path = null;

	public Domain(String name) {
		super(name);
	}

    public void discoverManagedServers() {
		Admin.discoverManagedServers();
	}

	public WebLogicObjectName getRepository() {
		if (isAdmin()) {
			return repository;
		} else {
			return null;
		}
	}

	/**
	 * Builds "./config/<Name>" with the platform separator once and caches it. If reading Name
	 * fails, the trace is printed, null is returned, and the next call tries again.
	 */
	public String getRootDirectory() {
		try {
			if (path == null) {
				String sep = File.separator;
				path = "." + sep + "config" + sep + getAttribute("Name");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}

	public void setRepository(WebLogicObjectName mcm) {
		if (isAdmin()) {
			repository = mcm;
		}
	}
}
