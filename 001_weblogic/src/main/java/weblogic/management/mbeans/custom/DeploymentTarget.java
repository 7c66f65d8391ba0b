/*
 * Keeps a target's list of deployments in step with the configuration and passes each change to
 * the registered deployment handlers. The public add and remove methods edit the "Deployments"
 * attribute, or "WebDeployments" when the target is a WebServer. On a managed server outside
 * localizing, they then resolve the name to an MBean and deploy or undeploy it locally.
 * setDeployments and updateDeployments instead rebuild the desired set and diff it against
 * deployedDeployments, the shared record of what is deployed here. Web deployments on a plain
 * server target are forwarded to that server's web server rather than to the handlers.
 */
package weblogic.management.mbeans.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;

import weblogic.management.Admin;
import weblogic.management.DistributedManagementException;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.internal.ConfigurationMBeanImpl;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.utils.Debug;

public class DeploymentTarget extends ConfigurationMBeanImpl {
	private static boolean debug = false;
	/**
	 * Set by Server.postRegister; the server-side paths read its deployments, cluster and web
	 * server, so it must be set before they run.
	 */
	protected ServerMBean server;
	protected WebServerMBean webServer;
	private static final WebLogicObjectName[] EMPTY_DEPLOYMENTS = new WebLogicObjectName[0];
	/**
	 * Types deployed before all others, in this order. Each entry is loaded through loadClass and
	 * cached in the matching static field; those fields are still null here, so a missing class
	 * fails class initialization with NoClassDefFoundError.
	 */
	private static final Class[] DEPLOYMENT_ORDER = {
			DeploymentTarget.jdbcConnectionPoolMBeanClass != null ? DeploymentTarget.jdbcConnectionPoolMBeanClass
					: (jdbcConnectionPoolMBeanClass = loadClass("weblogic.management.configuration.JDBCConnectionPoolMBean")),
			DeploymentTarget.jdbcMultiPoolMBeanClass != null ? DeploymentTarget.jdbcMultiPoolMBeanClass
					: (jdbcMultiPoolMBeanClass = loadClass("weblogic.management.configuration.JDBCMultiPoolMBean")),
			DeploymentTarget.jdbcDataSourceMBeanClass != null ? DeploymentTarget.jdbcDataSourceMBeanClass
					: (jdbcDataSourceMBeanClass = loadClass("weblogic.management.configuration.JDBCDataSourceMBean")),
			DeploymentTarget.jdbcTxDataSourceMBeanClass != null ? DeploymentTarget.jdbcTxDataSourceMBeanClass
					: (jdbcTxDataSourceMBeanClass = loadClass("weblogic.management.configuration.JDBCTxDataSourceMBean")),
			DeploymentTarget.jmsConnectionFactoryMBeanClass != null ? DeploymentTarget.jmsConnectionFactoryMBeanClass
					: (jmsConnectionFactoryMBeanClass = loadClass("weblogic.management.configuration.JMSConnectionFactoryMBean")),
			DeploymentTarget.jmsServerMBeanClass != null ? DeploymentTarget.jmsServerMBeanClass
					: (jmsServerMBeanClass = loadClass("weblogic.management.configuration.JMSServerMBean")),

	};
	/**
	 * DeploymentMBeans already deployed on this target; membership decides whether add or remove
	 * does any work, and it is the baseline for the diffs in the update methods.
	 */
	protected Set deployedDeployments = new HashSet();
	private Set applications = new HashSet();
	// deployments of the types in DEPLOYMENT_ORDER are sorted first
	private static Comparator deploymentComparator = new Comparator() {
		// Scans DEPLOYMENT_ORDER and decides at the first type either argument belongs to: a JMS
		// server sorts after a JDBC connection pool, because the pool matches at index 0 and 1 is
		// returned. Two objects of the same listed type, or of no listed type, compare equal, so
		// the stable Collections.sort keeps their original order.
		public int compare(Object o1, Object o2) {
			for (int i = 0; i < DEPLOYMENT_ORDER.length; i++) {
				if (DEPLOYMENT_ORDER[i].isAssignableFrom(o1.getClass())) {
					return DEPLOYMENT_ORDER[i].isAssignableFrom(o2.getClass()) ? 0 : -1;
				} else if (DEPLOYMENT_ORDER[i].isAssignableFrom(o2.getClass())) {
					return 1;
				}
			}
			return 0;
		}
	};

	public DeploymentTarget(String name) {
		super(name);
	}

	/**
	 * Returns false when add reports no change to the attribute. Otherwise, on a managed server
	 * outside localizing, it resolves the name through the MBean home and returns the local deploy
	 * result. An unknown name becomes InvalidAttributeValueException after the attribute has
	 * already changed.
	 */
	public boolean addDeployment(WebLogicObjectName deployment)
			throws javax.management.MBeanException, weblogic.management.DeploymentException,
			javax.management.InvalidAttributeValueException, javax.management.AttributeNotFoundException,
			weblogic.management.DistributedManagementException {
		if (add(isWeb() ? "WebDeployments": "Deployments", deployment)) {
			if (debug)
				Debug.say("adding deployment " + deployment + " to " + objectName + "(localizing: " + localizing + ")");
			if (!isAdmin() && !localizing) {
				try {
					return addDeployment((DeploymentMBean)Admin.getMBeanHome().getMBean(deployment));
				} catch (InstanceNotFoundException ne) {
					throw new InvalidAttributeValueException(deployment + " not found");
				}
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Deploys one MBean locally; returns false when it is already recorded or when its application
	 * has a load error.
	 */
	protected boolean addDeployment(DeploymentMBean md)
			throws weblogic.management.DeploymentException, DistributedManagementException,
			InvalidAttributeValueException {
        if (!deployedDeployments.contains(md)) {
	        // A web deployment on a plain server target is handed to the server's web server. With
	        // no web server it returns true without recording it, so a later update offers it
	        // again.
	        if (!isWeb() && (md instanceof WebDeploymentMBean)) {
                ((WebDeploymentMBean)md).addWebServer(server.getWebServer());
				if (server.getWebServer() == null) {
					return true;
				} else {
					deployedDeployments.add(md);
					return server.getWebServer().addWebDeployment((WebDeploymentMBean)md);
				}
			}

			if ((md instanceof ComponentMBean)
					&& ((ComponentMBean)md).getApplication().getLoadError() != null) {
				return false;
			}

			// Every handler is offered the deployment. A DeploymentException from one is dropped
			// and any other exception is printed, so one handler's failure stops neither the
			// others nor the recording below.
			for (Iterator iter = DeploymentHandlerHome.getDeploymentHandlers(); iter
            		.hasNext();) {
            	DeploymentHandler handler = (DeploymentHandler)iter.next();
            	try {
                	handler.addDeployment(md);
            	} catch (weblogic.management.DeploymentException e) {
            	} catch (Exception e) {
                	e.printStackTrace();
            	}
        	}
            deployedDeployments.add(md);
            // Keeps the attribute in step when this is reached from the update methods rather than
            // through the public method. The checked exceptions are not expected for this fixed
            // attribute name, so they become AssertionError.
            try {
                add(isWeb()?"WebDeployments":"Deployments",md.getObjectName());
            } catch(AttributeNotFoundException ae) {
                throw new weblogic.utils.AssertionError();
            } catch(InvalidAttributeValueException ie) {
                throw new weblogic.utils.AssertionError();
            } catch(MBeanException me) {
                throw new weblogic.utils.AssertionError();
            }
			return true;
        } else {
            return false;
        }
	}

	/**
	 * Deploys each entry in list order. Per-entry deploy and attribute errors are dropped, while a
	 * DistributedManagementException ends the loop and propagates.
	 */
	private void addDeployments(List deployments)
			throws weblogic.management.DistributedManagementException {
        Iterator i = deployments.iterator();
        while (i.hasNext()) {
            try {
                addDeployment((DeploymentMBean)i.next());
            } catch (weblogic.management.DeploymentException e) {
            } catch (InvalidAttributeValueException e) {
            }
        }
    }

    /**
     * Copies the array into the set, so a deployment listed on both the server and its cluster
     * becomes one entry.
     */
    private static void addDeployments(DeploymentMBean[] deployments, Set result) {
        for (int i = 0; i < deployments.length; i++) {
            result.add(deployments[i]);
        }
    }

	/**
	 * Chooses between the "WebDeployments" and "Deployments" attributes, and between calling the
	 * handlers and forwarding to a web server.
	 */
	private boolean isWeb() {
		return this instanceof WebServer;
	}

	/**
	 * Mirrors the public add: returns true whenever the attribute changed and, where a lookup was
	 * needed, the MBean was found, whatever the local undeploy returns.
	 */
	public boolean removeDeployment(WebLogicObjectName deployment)
			throws javax.management.MBeanException, weblogic.management.UndeploymentException,
			javax.management.InvalidAttributeValueException, javax.management.AttributeNotFoundException,
			weblogic.management.DistributedManagementException {
		if(remove(isWeb()?"WebDeployments":"Deployments",deployment)) {
			if (!isAdmin() && !localizing) {
				try {
					if(debug) Debug.say("removing deployment "+deployment+" from "+objectName);
					removeDeployment((DeploymentMBean)Admin.getMBeanHome().getMBean(deployment));
					return true;
				} catch(InstanceNotFoundException ne) {
					throw new InvalidAttributeValueException(deployment+" not found");
				}
			} else {
                return true;
            }
		} else {
			return false;
		}
	}

	/**
	 * Undeploys one MBean and returns whether its name was removed from the attribute; for
	 * forwarded web deployments it returns the web server's result instead.
	 */
	protected boolean removeDeployment(DeploymentMBean md)
		throws weblogic.management.UndeploymentException,
			weblogic.management.DistributedManagementException {
		// A web deployment on a server target is dropped from the record first, then detached from
		// and removed on the web server. With no web server it still counts as removed.
		if (!isWeb() && (md instanceof WebDeploymentMBean)) {
			deployedDeployments.remove(md);
			((WebDeploymentMBean) md).removeWebServer(server
					.getWebServer());
			if (server.getWebServer() == null) {
				return true;
			}
			boolean result = server.getWebServer().removeWebDeployment(
					(WebDeploymentMBean) md);
			return result;
		}

		// Handlers are told in turn, with UndeploymentException dropped and other exceptions
		// printed; the record is then cleared whatever they did.
		for (Iterator iter = DeploymentHandlerHome.getDeploymentHandlers(); iter.hasNext();) {
			final DeploymentHandler handler = (DeploymentHandler) iter.next();
			try {
				handler.removeDeployment(md);
			} catch (weblogic.management.UndeploymentException e) {
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		deployedDeployments.remove(md);
		try {
			return remove(isWeb() ? "WebDeployments": "Deployments", md.getObjectName());
		} catch (AttributeNotFoundException ne) {
			throw new weblogic.utils.AssertionError();
		} catch (InvalidAttributeValueException ie) {
			throw new weblogic.utils.AssertionError();
		} catch (MBeanException me) {
			throw new weblogic.utils.AssertionError();
		}

	}

	private void removeDeployments(Set deployments)
			throws weblogic.management.DistributedManagementException {
        Iterator i = deployments.iterator();
        while (i.hasNext()) {
            try {
                removeDeployment((DeploymentMBean)i.next());
            } catch (weblogic.management.UndeploymentException e) {
            }
        }
    }

	/**
	 * Replaces the whole attribute array without going through add, then on a managed server
	 * reconciles local deployments against it.
	 */
	public void setDeployments(WebLogicObjectName[] deployments)
			throws javax.management.MBeanException, weblogic.management.DistributedManagementException,
			javax.management.InvalidAttributeValueException {
		values.put(isWeb() ? "WebDeployments": "Deployments", deployments);
		if (!isAdmin()) {
			updateDeployments();
		}
	}

	/**
	 * Synchronized so that two reconciliations on one target do not diff and change
	 * deployedDeployments at the same time.
	 */
	public synchronized void updateDeployments()
			throws weblogic.management.DistributedManagementException {
		if (isWeb()) {
			updateWebDeployments();
		} else {
			updateServerDeployments();
		}
	}

	/**
	 * The desired set is the server's own deployments plus its cluster's. Example: deployed {A, B}
	 * and desired {B, C} give toAdd [C] and toRemove {A}.
	 */
	private void updateServerDeployments()
			throws weblogic.management.DistributedManagementException {
        HashSet deployments = new HashSet();
        addDeployments(server.getDeployments(),deployments);
        if (server.getCluster() != null) {
            addDeployments(server.getCluster().getDeployments(),deployments);
        }

        // remove deployments that are no longer in our deployments
        Set toRemove = new HashSet(deployedDeployments);
        toRemove.removeAll(deployments);

        // deployments that are not yet deployed
        List toAdd = new ArrayList(deployments);
        toAdd.removeAll(deployedDeployments);

		// Orders additions so that deployments of the DEPLOYMENT_ORDER types come first.
		Collections.sort(toAdd, deploymentComparator);

        // Both phases always run. If both fail, the removal exceptions are appended to the add
        // exception's list and that one exception is thrown.
        DistributedManagementException ex = null;

        try {
            addDeployments(toAdd);
        } catch (DistributedManagementException dme) {
            ex = dme;
        }

        try {
            removeDeployments(toRemove);
        } catch (DistributedManagementException dme) {
            if (ex != null) {
                ex.getExceptions().addAll(dme.getExceptions());
            } else {
                ex = dme;
            }
        }

        if (ex != null) {
            throw ex;
        }
    }

	/**
	 * Same diff for a web server target, using only its web deployments. Additions are not sorted,
	 * and an exception from the add phase skips the removals.
	 */
	public synchronized void updateWebDeployments()
			throws weblogic.management.DistributedManagementException {
        HashSet deployments = new HashSet();
        addDeployments(webServer.getWebDeployments(), deployments);

        // remove deployments that are no longer in our deployments
        Set toRemove = new HashSet(deployedDeployments);
        toRemove.removeAll(deployments);

        // deployments that are not yet deployed
        List toAdd = new ArrayList(deployments);
        toAdd.removeAll(deployedDeployments);

        addDeployments(toAdd);
        removeDeployments(toRemove);
    }

	static Class jdbcConnectionPoolMBeanClass;
	static Class jdbcMultiPoolMBeanClass;
	static Class jdbcDataSourceMBeanClass;
	static Class jdbcTxDataSourceMBeanClass;
	static Class jmsConnectionFactoryMBeanClass;
	static Class jmsServerMBeanClass;

	/**
	 * Resolves a class by name and turns ClassNotFoundException into the unchecked
	 * NoClassDefFoundError, which the DEPLOYMENT_ORDER initializer can raise.
	 */
	static Class loadClass(String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
