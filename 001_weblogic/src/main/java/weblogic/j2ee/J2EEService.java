package weblogic.j2ee;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The service that deploys applications on this server: each component of
 * an application goes to the deployment handlers of the server (the EJB
 * container, the web container...), which take the kinds they serve. The end of each deployment
 * and undeployment, or its failure, is logged in the J2EE subsystem.
 */
public class J2EEService implements ServerService {

  private static J2EEService service;

  private final Set deployed = new HashSet();

  public J2EEService() {
    synchronized (J2EEService.class) {
      if (service == null) service = this;
    }
  }

  public static synchronized J2EEService getJ2EEService() {
    if (service == null) service = new J2EEService();
    return service;
  }

  public void deployApplication(ApplicationMBean application) throws DeploymentException {
    ComponentMBean[] components = application.getComponents();
    synchronized (deployed) {
      try {
        for (int i = 0; i < components.length; i++) {
          for (Iterator it = DeploymentHandlerHome.getDeploymentHandlers(); it.hasNext(); ) {
            ((DeploymentHandler) it.next()).addDeployment(components[i]);
          }
        }
      } catch (DeploymentException e) {
        J2EELogger.logErrorDeployingApplication(application.getName(), e);
        throw e;
      } catch (RuntimeException e) {
        J2EELogger.logErrorDeployingApplication(application.getName(), e);
        throw e;
      }
      deployed.add(application.getName());
    }
    J2EELogger.logDeployedApplication(application.getName());
  }

  public void undeployApplication(ApplicationMBean application) throws UndeploymentException {
    ComponentMBean[] components = application.getComponents();
    synchronized (deployed) {
      try {
        for (int i = components.length - 1; i >= 0; i--) {
          for (Iterator it = DeploymentHandlerHome.getDeploymentHandlers(); it.hasNext(); ) {
            ((DeploymentHandler) it.next()).removeDeployment(components[i]);
          }
        }
      } catch (UndeploymentException e) {
        J2EELogger.logErrorUndeployingApplication(application.getName(), e);
        throw e;
      } catch (RuntimeException e) {
        J2EELogger.logErrorUndeployingApplication(application.getName(), e);
        throw e;
      }
      deployed.remove(application.getName());
    }
    J2EELogger.logUndeployedApplication(application.getName());
  }

  /** The J2EE deployer is bound in the naming tree with the service. */
  public void initialize() throws ServiceFailureException {
    DeployerImpl.initialize();
  }

  public void start() throws ServiceFailureException {
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() {
    synchronized (deployed) {
      deployed.clear();
    }
  }
}
