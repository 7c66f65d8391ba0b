package weblogic.management.mbeans.custom;

import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.WebServerMBean;

/**
 * The HTTP server of a server, or a virtual host: a target of web
 * deployments.
 */
public class WebServer extends DeploymentTarget {

  public WebServer(String type) {
    super(type);
  }

  /** webServer is set only here, as Server sets server: the deployment code reads it. */
  public void postRegister(Boolean done) {
    super.postRegister(done);
    webServer = (WebServerMBean) mbean;
  }

  /** A web deployment added to or removed from a web server is its deployment (WebDeployments). */
  public boolean addWebDeployment(WebLogicObjectName deployment)
      throws javax.management.MBeanException, weblogic.management.DeploymentException,
      javax.management.InvalidAttributeValueException, javax.management.AttributeNotFoundException,
      weblogic.management.DistributedManagementException {
    return addDeployment(deployment);
  }

  public boolean removeWebDeployment(WebLogicObjectName deployment)
      throws javax.management.MBeanException, weblogic.management.UndeploymentException,
      javax.management.InvalidAttributeValueException, javax.management.AttributeNotFoundException,
      weblogic.management.DistributedManagementException {
    return removeDeployment(deployment);
  }
}
