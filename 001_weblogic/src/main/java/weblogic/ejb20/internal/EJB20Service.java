package weblogic.ejb20.internal;

import java.io.File;
import java.util.jar.JarFile;

import weblogic.ejb20.deployer.Deployer;
import weblogic.management.DeploymentException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.EJBComponentMBean;
import weblogic.management.internal.DeploymentHandler;
import weblogic.management.internal.DeploymentHandlerHome;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;
import weblogic.utils.classloaders.ClasspathClassFinder;
import weblogic.utils.classloaders.GenericClassLoader;
import weblogic.utils.classloaders.MultiClassFinder;

/**
 * The server's EJB service: the deployment handler of the EJB components targeted at this
 * server, which the EJB deployer deploys from the component's jar under the component's name
 * (the name the deploy command and the J2EE deployer wait for).
 */
public class EJB20Service implements ServerService, DeploymentHandler {

  public void initialize() throws ServiceFailureException {
    DeploymentHandlerHome.addDeploymentHandler(this);
  }

  public void start() throws ServiceFailureException {
  }

  public void suspend() throws ServiceFailureException {
  }

  public void shutdown() {
    DeploymentHandlerHome.removeDeploymentHandler(this);
  }

  /** Deploys an EJB component from its application's folder; other kinds are ignored. */
  public void addDeployment(DeploymentMBean deployment) throws DeploymentException {
    if (!(deployment instanceof EJBComponentMBean)) return;
    EJBComponentMBean mbean = (EJBComponentMBean) deployment;
    // the path of a stand-alone module's application is its folder, or the module itself
    File path = new File(mbean.getApplication().getPath());
    File jar = path.isDirectory() ? new File(path, mbean.getURI()) : path;
    try {
      // the deployer puts the folder of the classes it generates before the jar
      ClassLoader loader = new GenericClassLoader(new MultiClassFinder(new ClasspathClassFinder(jar.getPath())),
                                                  getClass().getClassLoader());
      Deployer.deploy(mbean.getName(), new JarFile(jar), loader, mbean);
    } catch (Exception e) {
      throw new DeploymentException("Could not deploy " + mbean.getName(), e);
    }
  }

  public void removeDeployment(DeploymentMBean deployment) throws UndeploymentException {
    if (!(deployment instanceof EJBComponentMBean)) return;
    try {
      Deployer.undeploy(deployment.getName());
    } catch (Exception e) {
      throw new UndeploymentException(e);
    }
  }
}
