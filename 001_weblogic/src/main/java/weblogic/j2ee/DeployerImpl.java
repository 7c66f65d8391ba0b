/*
 * Deploys EJB jars and web archives into the running server by creating admin application and
 * component MBeans for a file, then blocks until the server shows the deployment. Construction
 * binds the instance in the local JNDI tree, and initialize makes that happen at most once. Each
 * deploy records the application MBean under the file's absolute path, which undeploy later looks
 * up to switch the application off. The deploy calls return only after hopeFor sees their
 * condition hold, or throw after two minutes.
 */
package weblogic.j2ee;

import java.io.File;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.management.InvalidAttributeValueException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jndi.Environment;
import weblogic.logging.LogOutputStream;
import weblogic.management.Admin;
import weblogic.management.DistributedManagementException;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementException;
import weblogic.management.UndeploymentException;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.ComponentMBean;
import weblogic.servlet.internal.HttpServer;
import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.WebService;

/**
 * A DeployerImpl is used to deploy a WAR or an EJB jar.
 */
public class DeployerImpl implements Deployer 
{
    // Make sure we bind only once in the Local JNDI
    private static boolean initialized = false;

    /**
     * Application MBeans keyed by absolute file path; filled by initiateDeploy and read by
     * undeploy.
     */
    private Map map = new HashMap();

    private LogOutputStream log = new LogOutputStream("J2EE Deployer");

    public DeployerImpl()
    {
        try
        {
            Environment environment = new Environment();

            // Replication is off so the binding stays on this server, and any intermediate
            // contexts in the name are created as needed.
            environment.setReplicateBindings(false);
            environment.setCreateIntermediateContexts(true);

            Context locaContext = environment.getInitialContext();

            locaContext.bind(Deployer.JNDI_NAME, this);
        }
        catch(NamingException exception)
        {
            // A naming failure is only logged, so the object still exists but callers cannot look
            // it up by name.
            log.error("******************* JNDI exception *********************",exception);
        }
    }

    public void deployEJB (File path)
        throws RemoteException, ManagementException
    {
        final String name = mangle(path);

        initiateDeploy(path, name, "EJBComponent");

        // Waits until the EJB deployer reports the mangled name, the same name initiateDeploy gave
        // the component MBean.
        hopeFor(new Condition()
        {
            public boolean eval()
            {
                return weblogic.ejb20.deployer.Deployer.deploymentContains(name);
            }
        });
    }

    public void deployWAR (File warFile, String contextPath)
        throws RemoteException, ManagementException
    {
        HttpServer httpServer = WebService.defaultHttpServer();
        // Snapshot of the context at this path before deploying, possibly null; the deploy counts
        // as done once the server returns a different context object for that path.
        final WebAppServletContext sctx = httpServer.getServletContext(contextPath);
        final String _contextPath = contextPath;
        final HttpServer r = httpServer;

        initiateDeploy(warFile, contextPath, "WebAppComponent");

        hopeFor(new Condition()
        {
            public boolean eval()
            {
                return r.getServletContext(_contextPath) != sctx;
            }
        });
    }

    /**
     * Polls every 200 ms for at most 1000*60*2 = 120000 ms, then throws. An interrupt ends the wait
     * with an exception and keeps the interrupt status set.
     */
    private void hopeFor(Condition thing) throws ManagementException
    {
        long start = System.currentTimeMillis();

        while (! thing.eval())
        {
            if (System.currentTimeMillis() - start > 1000 * 60 * 2)
            {
                throw new ManagementException("Giving up on deployment" +
                    " after waiting more than 2 minutes");
            }

            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                throw new ManagementException("Interrupted while waiting for deployment");
            }
        }

        log.info("waited " + (System.currentTimeMillis() - start));
    }

    /**
     * Initialize by creating a Deployer and binding it in the Local
     * JNDI.
     */
    public static synchronized void initialize()
    {
        if (initialized)
        {
            return;
        }

        // The flag is set before construction, so a constructor whose JNDI bind fails is not
        // retried on later calls.
        initialized = true;
        new DeployerImpl();
    }

    private void initiateDeploy(File path, String uri, String type)
        throws ManagementException
    {
        // The application MBean is named by mangle(path) and the component by uri; the component's
        // URI is the bare file name and the application path is the parent directory, so parent
        // plus URI locates the file again.
        MBeanHome home = Admin.getAdminMBeanHome();
        ApplicationMBean mbean = (ApplicationMBean)
            home.createAdminMBean(mangle(path), "Application");

        try
        {
            mbean.setPath(path.getParent());
            map.put(path.getAbsolutePath(), mbean);

            ComponentMBean child = (ComponentMBean)
                home.createAdminMBean(uri, type, Admin.getDomainName(), mbean);
            child.setURI(path.getName());
            mbean.addComponent(child);
            mbean.load(false);
            child.addTarget(Admin.getServer());
        }
        catch (InvalidAttributeValueException e)
        {
            throw new ManagementException(e);
        }
    }

    private static String mangle(File path)
    {
        // Folds the absolute path into a base-129 polynomial that wraps on long overflow, so the
        // base-36 text may start with a minus sign, then appends the file name. For /a: 47, then
        // 47*129+97 = 6160, which is 4r4 in base 36, giving 4r4a.
        char[] chars = path.getAbsolutePath().toCharArray();
        long sum = 0L;

        for (int i = 0; i < chars.length; ++i)
        {
            sum = (sum * 129) + chars[i];
        }

        return Long.toString(sum, 36) + path.getName();
    }

    public void undeploy(File path)
        throws RemoteException
    {
        // A path never deployed through this object finds no MBean and is ignored; the map entry
        // is kept after undeploying.
        ApplicationMBean mbean = (ApplicationMBean) map.get(path.getAbsolutePath());

        try
        {
            if (mbean != null)
            {
                mbean.setDeployed(false);
            }
        }
        catch (UndeploymentException e)
        {
            throw new RemoteException(e.getMessage());
        }
        catch (DistributedManagementException e)
        {
            throw new RemoteException(e.getMessage());
        }
        catch (weblogic.management.DeploymentException e)
        {
            // Switching deployment off is not expected to raise a deploy failure, so one is
            // treated as an internal error instead of being returned to the caller.
            throw new weblogic.utils.AssertionError(e);
        }
    }
}
