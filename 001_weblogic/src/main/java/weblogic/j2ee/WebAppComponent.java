package weblogic.j2ee;

/**
 * A deployed web application as the deployment service knows it; the HTTP server is handed one
 * with the application it loads.
 */
public abstract class WebAppComponent extends Component {
  protected WebAppComponent(Application app, weblogic.management.configuration.ComponentMBean moduleBean)
      throws weblogic.management.DeploymentException {
    super(app, moduleBean);
  }
}
