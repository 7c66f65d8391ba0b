package weblogic.j2ee;

/**
 * A deployed web application as the deployment service knows it; the HTTP server is handed one
 * with the application it loads.
 */
public class WebAppComponent {
}
