/*
 * Server configuration MBean that adds listen-port checking, a lookup of its runtime MBean and
 * remote start through a start daemon to the deployment handling it inherits. postRegister binds
 * the inherited server field to this MBean, and the inherited deployment methods and start rely on
 * that field. start picks a daemon host and port from the machine configuration. It returns the
 * daemon's output, or a message describing the failure, as a Reader.
 */
package weblogic.management.mbeans.custom;

import java.io.Reader;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;

import weblogic.management.Admin;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.MachineMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.start.StartdClient;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.utils.Debug;
import weblogic.utils.NestedRuntimeException;

public class Server extends DeploymentTarget {
  private static boolean debug = false;

    public Server(String name) {
        super(name);
    }

    public WebLogicObjectName getKernelDebug() {
        return (WebLogicObjectName)values.get("ServerDebug");
    }

    public ServerRuntimeMBean lookupServerRuntime()
    {
        try
        {
            // The runtime MBean uses this server's name as both its name and its location, under
            // the domain name; null means it is not registered.
            WebLogicObjectName oname = new WebLogicObjectName( getName(), "ServerRuntime", Admin.getDomainName(), getName() );
            return (ServerRuntimeMBean) Admin.getAdminMBeanHome().getMBean(oname);
        }
        catch(InstanceNotFoundException ninf)
        {
            return null;
        }
        catch(MalformedObjectNameException mfe)
        {
            throw new NestedRuntimeException(mfe);
        }
    }

    public void postRegister( Boolean done )
    {
        super.postRegister( done );
        // server stays null until this runs, so the inherited deployment methods and start depend
        // on registration having finished.
        server = (ServerMBean) mbean;
    }

    public void setListenPort(int port)
        throws javax.management.InvalidAttributeValueException {

        // Rejects a port equal to the SSL child's ListenPort. The check is skipped while
        // localizing or without an SSL reference, and lookup failures leave the port unchecked.
        if (!localizing) {
            WebLogicObjectName ssl = (WebLogicObjectName)
                values.get("SSL");
            if (ssl != null) {
                try {
                    if (((Integer)
                         mbeanServer.getAttribute(ssl , "ListenPort")).intValue() == port) {
                        throw new javax.management.InvalidAttributeValueException("port is the same as SSL listen port");
                    }
                } catch (javax.management.InstanceNotFoundException ne) {
                } catch (javax.management.AttributeNotFoundException ae) {
                } catch (javax.management.ReflectionException re) {
                } catch (javax.management.MBeanException me) {
                }
            }
        }

        values.put("ListenPort", new Integer(port));
    }

    public Reader start(String un, String pw) {
        // Unless this system property is set to true, nothing is contacted and a fixed message is
        // returned.
        if (Boolean.getBoolean("weblogic.startd.enable")) {
	    String servername = server.getName();
            MachineMBean mb = server.getMachine();

	    String startdhost = null;
	    int startdport = 6695;

            // With no machine, the server's listen address and port 6695 are used. With a machine,
            // its startd port is used with its first address, or with the listen address when it
            // has no addresses. An empty first address leaves the host null, which
            // InetAddress.getByName resolves to the loopback address.
            if (mb == null) {
	        startdhost = server.getListenAddress();
		startdport = 6695;
            } else {
                startdport = mb.getStartdPort();
                if (mb.getAddresses().length > 0) {
		    if (mb.getAddresses()[0].length() > 0)
		        startdhost = mb.getAddresses()[0];
		} else {
		    startdhost = server.getListenAddress();
		}
	    }

	    ServerMBean admin = weblogic.server.Server.getConfig();
	    // The admin address passed to the daemon is the running server's own listen address and
	    // port, as "host:port".
	    String adminHost = admin.getListenAddress() + ":" + admin.getListenPort();

	    if (debug) {
		Debug.say("sending startd request ...");
		Debug.say("  startdhost     = " + startdhost);
		Debug.say("  startdport     = " + startdport);
		Debug.say("  servername     = " + servername);
		Debug.say("  adminHost      = " + adminHost);
	    }
            // Failures are not thrown: they are printed and returned as a one-line message naming
            // the server and the daemon's host and port.
            try {
                return new StartdClient().startServer(InetAddress.getByName(startdhost),
                                                      startdport,
                                                      servername,
                                                      adminHost,
                                                      un, pw);
	    } catch (UnknownHostException e) {
        	e.printStackTrace();
		return new StringReader("Could not start server " +
					servername + " (via startd on " + startdhost +
					":" + startdport + "), " + e + "\n");
            } catch (Exception e) {
        	e.printStackTrace();
		return new StringReader("Exception during start of server " +
					servername + " (via startd on " + startdhost +
					":" + startdport + "), " + e + "\n");
	    }
        }

        return new StringReader("The server start feature is not available yet");
    }

}
