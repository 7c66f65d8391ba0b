package weblogic.jndi.cosnaming;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.NamingException;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContext;

import utils.host2ior;

import weblogic.rmi.internal.InitialReferenceConstants;

/*
 * Makes an InitialContext from IIOP
 *
 *
 */
public class IIOPInitialContextFactory implements 
    javax.naming.spi.InitialContextFactory,
    InitialReferenceConstants
{
    /**
     * Shared instance, created lazily on first use.
     */
    private static IIOPInitialContextFactory THE_ONE;

    public static String TYPE_ID = "IDL:omg.org/CosNaming/NamingContext:1.0";

    static Class namingContextClass;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    static private synchronized IIOPInitialContextFactory createIt() {
        if (THE_ONE == null) {
            THE_ONE = new IIOPInitialContextFactory();
        }

        return THE_ONE;
    }

    public Context getInitialContext(Hashtable environment) 
        throws NamingException
    {
        // getString removes PROVIDER_URL from the caller's table, so the context built below never
        // sees it.
        String url = getString(environment, Context.PROVIDER_URL,
                "iiop://localhost:7001");

        int i = url.indexOf("//");
        if (i == -1) 
            i = 0;
        else
            i += 2;

        url = url.substring(i);
        i = url.indexOf(':');

        if (i == -1)
            throw new javax.naming.ConfigurationException("Could not parse "
                    + "url [" + url + "]");

        String host = url.substring(0, i);
        int port = -1;

        try {
            port = Integer.parseInt(url.substring(i+1));
        } catch (NumberFormatException e) {
            throw new javax.naming.ConfigurationException("Could not parse "
                    + "[" + url.substring(i+1) + "] as an integer");
        }

        Properties props = new Properties();
        // A new ORB with no arguments or properties is created on every call.
        ORB aMaRBee = ORB.init(new String[0], props);
        String ior = null;

        try {
            ior = host2ior.getIOR(host, port);
        } catch (MalformedURLException e) {
            throw new javax.naming.ConfigurationException("Malformed URL: " + e);
        } catch (IOException e) {
            throw new javax.naming.CommunicationException("Could not communicate to server because: " + e);
        }

        org.omg.CORBA.Object rawRef = aMaRBee.string_to_object(ior);

        // The NamingContext class is looked up once and cached. Two first calls at once just load
        // the same class twice.
        Object stub = javax.rmi.PortableRemoteObject.narrow(rawRef, 
                (namingContextClass != null) ? namingContextClass :
                (namingContextClass = classForName(
                    "org.omg.CosNaming.NamingContext")));

        IIOPInitialContext orc = new IIOPInitialContext(environment, 
                (NamingContext)stub);

       	return orc;
    }


    static IIOPInitialContextFactory getIt() {
        if (THE_ONE == null) {
            return createIt();
        } else {
            return THE_ONE;
        }
    }

    private static String getString(Hashtable h, String k, String defVal) {
        Object o = (h == null) ? null : h.remove(k);
        // A missing entry, a null table or a non-String value all give the default.
        return (o instanceof String) ? (String)o : defVal;
    }

    static Class classForName(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (ClassNotFoundException ncdf) {
            // A missing class is rethrown as an Error, not as a NamingException.
            throw new NoClassDefFoundError(ncdf.getMessage());
        }
    }
}
