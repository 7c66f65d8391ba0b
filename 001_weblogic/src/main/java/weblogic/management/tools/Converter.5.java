package weblogic.management.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Properties;
import javax.management.InvalidAttributeValueException;
import weblogic.management.DistributedManagementException;
import weblogic.management.WebLogicMBean;
import weblogic.management.configuration.ApplicationMBean;
import weblogic.management.configuration.CachingRealmMBean;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.LogMBean;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.ShutdownClassMBean;
import weblogic.management.configuration.StartupClassMBean;
import weblogic.management.configuration.UnixRealmMBean;
import weblogic.management.configuration.WebAppComponentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.internal.Helper;
import weblogic.security.Salt;
import weblogic.security.acl.internal.FileRealm;

/**
 * Turns legacy flat weblogic.* properties into domain MBeans, one conversion method per area. Each
 * method reads through getProperty or getProperties and attaches what it creates to the shared
 * domain, the server field or the webServer field.
 */
public class Converter {


    /**
     * Base directory for relative lookups such as the UNIX realm properties file; "." means the
     * working directory.
     */
    private static String homedir = ".";
    /**
     * Static, so every Converter instance in the JVM writes into the same domain.
     */
    private static DomainMBean domain;
    private PrintWriter writeout;



    ServerMBean server;
    WebServerMBean webServer;
    /**
     * Once a defaultWebApp key has been seen, this field stays true for the rest of the key loop
     * in convertWebAppComponent.
     */
    boolean defaultWebApp = false;


    /**
     * Each legacy debug switch may fan out to several ServerDebug attributes, and only switches
     * that are present are applied. For example, weblogic.debug.cluster=true sets all six cluster
     * and replication flags.
     */
    private void convertServerDebug(ServerMBean sbean)
            throws ConfigurationException, InvalidAttributeValueException {

        printOut(writeout, "Converting Server Debug Properties");
        String name = null;
        boolean found = false;
        String weblogicdebugconnection = getProperty("weblogic.debug.connection");
        if (weblogicdebugconnection != null) {
            found = true;
        }
        String weblogicdebugservice = getProperty("weblogic.debug.service");
        if (weblogicdebugservice != null) {
            found = true;
        }
        String weblogicsystemmagicThreadDumps = getProperty("weblogic.system.magicThreadDumps");
        if (weblogicsystemmagicThreadDumps != null) {
            found = true;
        }
        String weblogicsystemMagicThreadDumpHost
                = getProperty("weblogic.system.MagicThreadDumpHost");
        if (weblogicsystemMagicThreadDumpHost != null) {
            found = true;
        }
        String weblogicsystemMagicThreadDumpFile
                = getProperty("weblogic.system.MagicThreadDumpFile");
        if (weblogicsystemMagicThreadDumpFile != null) {
            found = true;
        }
        String weblogicsystemMagicThreadBackToSocket
                = getProperty("weblogic.system.MagicThreadBackToSocket");
        if (weblogicsystemMagicThreadBackToSocket != null) {
            found = true;
        }
        String weblogicdebughttpd = getProperty("weblogic.debug.httpd");
        if (weblogicdebughttpd != null) {
            found = true;
        }
        String weblogicdebugcluster = getProperty("weblogic.debug.cluster");
        if (weblogicdebugcluster != null) {
            found = true;
        }
        String weblogicdebugjndi = getProperty("weblogic.debug.jndi");
        if (weblogicdebugjndi != null) {
            found = true;
        }
        String weblogicdebughttpdtunnelingclientTimeOut
                = getProperty("weblogic.debug.httpd.tunneling.clientTimeout");
        if (weblogicdebughttpdtunnelingclientTimeOut != null) {
            found = true;
        }
        String weblogicdebughttpdtunnelingclientConn
                = getProperty("weblogic.debug.httpd.tunneling.clientConnections");
        if (weblogicdebughttpdtunnelingclientConn != null) {
            found = true;
        }
        String weblogicsecurityrealmdebug
                = getProperty("weblogic.security.realm.debug");
        if (weblogicsecurityrealmdebug != null) {
            found = true;
        }
        ServerDebugMBean sdbean = sbean.getServerDebug();
        if (weblogicdebugconnection != null) {
            boolean b = getBoolValue(weblogicdebugconnection, "connection");
            sdbean.setDebugAbbreviation(b);
            sdbean.setDebugConnection(b);
            sdbean.setDebugMessaging(b);
            sdbean.setDebugRouting(b);
        }
        if (weblogicdebugservice != null) {
            boolean b = getBoolValue(weblogicdebugservice, "service");
            sdbean.setDebugLoadBalancing(b);
            sdbean.setDebugFailOver(b);
        }
        // This must run before the explicit MagicThreadDumpFile check below. Enabling dumps sets a
        // fixed file name, and a weblogic.system.MagicThreadDumpFile property, applied next,
        // replaces it.
        if (weblogicsystemmagicThreadDumps != null) {
            sdbean.setMagicThreadDumpEnabled(getBoolValue(weblogicsystemmagicThreadDumps, "magicThreadDumps"));
            sdbean.setMagicThreadDumpFile("debugMagicThreadDumpFile");
        }
        if (weblogicsystemMagicThreadDumpHost != null) {
            sdbean.setMagicThreadDumpHost(weblogicsystemMagicThreadDumpHost);
        }
        if (weblogicsystemMagicThreadDumpFile != null) {
            sdbean.setMagicThreadDumpFile(weblogicsystemMagicThreadDumpFile);
        }
        if (weblogicsystemMagicThreadBackToSocket != null) {
            sdbean.setMagicThreadDumpBackToSocket(
                    getBoolValue(weblogicsystemMagicThreadBackToSocket,
                            "MagicThreadDumpBackToSocket"));
        }
        if (weblogicdebughttpd != null) {
            sdbean.setDebugHttp(getBoolValue(weblogicdebughttpd, "httpd"));
        }
        if (weblogicdebugcluster != null) {
            boolean b = getBoolValue(weblogicdebugcluster, "cluster");
            sdbean.setDebugCluster(b);
            sdbean.setDebugClusterHeartbeats(b);
            sdbean.setDebugClusterFragments(b);
            sdbean.setDebugClusterAnnouncements(b);
            sdbean.setDebugReplication(b);
            sdbean.setDebugReplicationDetails(b);
        }
        if (weblogicdebugjndi != null) {
            boolean b = getBoolValue(weblogicdebugjndi, "jndi");
            sdbean.setDebugJNDI(b);
            sdbean.setDebugJNDIResolution(b);
            sdbean.setDebugJNDIFactories(b);
        }
        if (weblogicdebughttpdtunnelingclientTimeOut != null) {
            sdbean.setDebugTunnelingConnectionTimeout(getBoolValue(
                    weblogicdebughttpdtunnelingclientTimeOut, "clientTimeout"));
        }
        if (weblogicdebughttpdtunnelingclientConn != null) {
            sdbean.setDebugTunnelingConnection(getBoolValue(
                    weblogicdebughttpdtunnelingclientConn, "clientConnections"));
        }
        if (weblogicsecurityrealmdebug != null) {
            sdbean.setDebugSecurityRealm(getBoolValue(
                    weblogicsecurityrealmdebug, "realmDebug"));
        }
    }

    /**
     * Converts the log settings into the domain-level MBean named "Log-0". Both log properties are
     * optional.
     */
    private void convertServerLog()
            throws ConfigurationException,
            InvalidAttributeValueException {

        String name = null;
        WebLogicMBean mbean = null;
        try {
            mbean = findOrCreateAdminMBean("Log-0", "Log", domain.getName(), domain);
        } catch (Exception e) {
            throw new ConfigurationException(e);
        }
        LogMBean lbean = (LogMBean) mbean;
        String weblogicsystemlogFile = getProperty("weblogic.system.logFile");
        try {
            if (weblogicsystemlogFile != null) {
                lbean.setFileName(weblogicsystemlogFile);
            }
            String weblogicsystemlogMaxLogFileSize
                    = getProperty("weblogic.system.maxLogFileSize");
            // The legacy maximum-size value is written to the FileMinSize attribute.
            if (weblogicsystemlogMaxLogFileSize != null) {
                lbean.setFileMinSize(getIntValue(weblogicsystemlogMaxLogFileSize, "maxLogFileSize"));
            }
        } catch (ConfigurationException ce) {
            throw new ConfigurationException(ce.getNested());
        } catch (DistributedManagementException de) {
            throw new ConfigurationException(de);
        }
    }

    /**
     * Any key starting with weblogic.system.shutdownClass defines a class. Its name is the text
     * after the last dot, and its arguments come from weblogic.system.shutdownArgs.<name>. For
     * example, weblogic.system.shutdownClass.cleanup gives the name "cleanup". Every class is
     * targeted to the server field. The first failure wraps into ConfigurationException and stops
     * the remaining keys.
     */
    private void convertShutdownClass()
            throws ConfigurationException {
        try {
            String name = null;
            Iterator keys = getProperties();
            printOut(writeout, "Converting Shutdown Class properties");
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.startsWith("weblogic.system.shutdownClass")) {

                    name = key.substring(key.lastIndexOf('.') + 1);
                    String value = getProperty(key);
                    String weblogicsystemShutdownArgs
                            = getProperty("weblogic.system.shutdownArgs." + name);
                    ShutdownClassMBean sCmbean
                            = (ShutdownClassMBean) findOrCreateAdminMBean(name, "ShutdownClass", domain.getName(),
                            domain);
                    sCmbean.addTarget(server);
                    if (value != null) {
                        sCmbean.setClassName(value);
                    }
                    if (weblogicsystemShutdownArgs != null) {

                        sCmbean.setArguments(weblogicsystemShutdownArgs);
                        weblogicsystemShutdownArgs = null;
                    }
                }
            }
        } catch (Exception ce) {
            throw new ConfigurationException(ce);
        }
    }

    /**
     * This follows the same key pattern as convertShutdownClass, plus
     * weblogic.system.startupFailureisFatal.<name>. That value is parsed with getBoolValue, and
     * when it is absent FailureIsFatal is left untouched.
     */
    private void convertStartupClass()
            throws ConfigurationException {
        try {
            String name = null;
            String fatal = null;
            Iterator keys = getProperties();
            printOut(writeout, "Converting StartupClass properties");
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.startsWith("weblogic.system.startupClass")) {

                    name = key.substring(key.lastIndexOf('.') + 1);
                    String value = getProperty(key);
                    String weblogicsystemStartupArgs
                            = getProperty("weblogic.system.startupArgs." + name);
                    String weblogicsystemStartupFailureisFatal
                            = getProperty("weblogic.system.startupFailureisFatal." + name);
                    StartupClassMBean sCmbean
                            = (StartupClassMBean) findOrCreateAdminMBean(name, "StartupClass", domain.getName(),
                            domain);
                    sCmbean.addTarget(server);
                    if (value != null) {
                        sCmbean.setClassName(value);
                    }
                    if (weblogicsystemStartupArgs != null) {

                        sCmbean.setArguments(weblogicsystemStartupArgs);
                        weblogicsystemStartupArgs = null;
                    }
                    if (weblogicsystemStartupFailureisFatal != null) {
                        sCmbean.setFailureIsFatal(
                                getBoolValue(weblogicsystemStartupFailureisFatal,
                                        "isFatal"));
                        weblogicsystemStartupFailureisFatal = null;
                    }
                }
            }
        } catch (Exception ce) {
            throw new ConfigurationException(ce);
        }
    }


    /**
     * The realm is written with passwords still in clear text at this point.
     * convertFromClearTextPasswords receives them together with Salt.getSalt(). Any failure,
     * including one while writing the file, becomes a ConfigurationException.
     */
    private void convertUGA(DomainMBean bean)
            throws ConfigurationException {
        printOut(writeout, "Converting User Group and ACL properties");

        /*
         * Collects the user, group and ACL properties and writes them out to fileRealm.properties.
         */
        try {
            Properties props = new Properties();
            Properties groups = new Properties();
            Properties acls = new Properties();

            String everyone = "everyone";

            String systemUser = bean.getSecurity().getSystemUser();
            String guest = "guest";

            // These defaults are seeded before the property scan, so a weblogic.allow entry for
            // the same ACL is appended to them rather than replacing them.
            acls.put("lookup.weblogic.jndi.weblogic", everyone);
            acls.put("list.weblogic.jndi.weblogic", systemUser);
            acls.put("modify.weblogic.jndi.weblogic", systemUser + "," + guest);
            acls.put("lookup.weblogic.jndi.weblogic.rmi", everyone);
            acls.put("list.weblogic.jndi.weblogic.rmi", everyone);
            acls.put("modify.weblogic.jndi.weblogic.rmi", everyone);
            acls.put("lookup.weblogic.jndi.weblogic.fileSystem", everyone);
            acls.put("list.weblogic.jndi.weblogic.fileSystem", everyone);
            acls.put("modify.weblogic.jndi.weblogic.fileSystem", everyone);
            acls.put("lookup.weblogic.jndi.weblogic.ejb", systemUser);
            acls.put("list.weblogic.jndi.weblogic.ejb", systemUser);
            acls.put("modify.weblogic.jndi.weblogic.ejb", systemUser);
            acls.put("read.weblogic.workspace", systemUser);
            acls.put("write.weblogic.workspace", systemUser);
            acls.put("read.managedObject", systemUser);
            acls.put("write.managedObject", systemUser);
            acls.put("reset.weblogic.jdbc.connectionPool", systemUser);
            acls.put("execute.weblogic.servlet", systemUser);
            acls.put("shutdown.weblogic.admin", systemUser);
            acls.put("lockServer.weblogic.admin", systemUser);
            acls.put("unlockServer.weblogic.admin", systemUser);
            acls.put("modify.weblogic.admin.acl", systemUser);
            acls.put("reserve.weblogic.jdbc.connectionPool", systemUser);
            acls.put("boot.weblogic.server", systemUser + "," + everyone);
            acls.put("modify.weblogic.jndi.weblogic.ejb", systemUser + "," + guest);

            Iterator keys = getProperties();
            // Each key is tested against the password prefix first, then the group prefix, then
            // the allow prefix, so it lands in at most one table. Keys matching none of them are
            // ignored.
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String userName = getRestOfKey(key, "weblogic.password.");
                if (userName != null) {
                    // When an entry already holds a value, the new value is appended after a
                    // comma. For example, "boot.weblogic.server" seeded as "system,everyone" plus
                    // an allow value "joe" becomes "system,everyone,joe".
                    String s = (String) props.get(userName);
                    if (s != null) {
                        props.put(userName, s + "," + getProperty(key));
                    } else {
                        props.put(userName, getProperty(key));
                    }
                } else {
                    String groupName = getRestOfKey(key, "weblogic.security.group.");
                    if (groupName != null) {
                        String s = (String) groups.get(groupName);
                        if (s != null) {
                            groups.put(groupName, s + "," + getProperty(key));
                        } else {
                            groups.put(groupName, getProperty(key));
                        }

                    } else {
                        String allow = getRestOfKey(key, "weblogic.allow.");
                        if (allow != null) {
                            String s = (String) acls.get(allow);
                            if (s != null) {
                                acls.put(allow, s + "," + getProperty(key));
                            } else {
                                acls.put(allow, getProperty(key));
                            }
                        }
                    }
                }
            }

            // The output file is always named fileRealm.properties inside the directory returned
            // by getResultDir.
            String resultDir = getResultDir();
            FileRealm
                    .convertFromClearTextPasswords(resultDir + "/fileRealm.properties",
                            Salt.getSalt(), props, groups, acls);

        } catch (Exception e) {
            throw new ConfigurationException(e);
        }
    }

    /**
     * Creates or reuses the UnixRealm MBean "myunixrealm" and installs it as the basic realm of
     * crbean.
     */
    private void convertUnixRealm(CachingRealmMBean crbean)
            throws ConfigurationException,
            InvalidAttributeValueException {
        String name = null;
        boolean found = false;
        // unixrealm.properties

        Properties unixrealmprops = new Properties();
        String path = homedir + "/classes/weblogic/security/unixrealm";
        String realmpropsFile = "unixrealm.properties";
        File f = null;
        f = new File(path, realmpropsFile);
        // A missing file leaves unixrealmprops empty. A file that fails to load only prints a
        // warning, and the realm is still created and installed.
        if (f != null && f.exists()) {
            try {
                unixrealmprops.load(new BufferedInputStream(new FileInputStream(f)));

            } catch (Exception e) {

                printOut(writeout, "--- Warning Not Converting UNIX Realm Properties", "warning");
            }
        }


        WebLogicMBean unixrealmmbean;
        try {
            unixrealmmbean =
                    findOrCreateAdminMBean("myunixrealm",
                            "UnixRealm",
                            domain.getName(),
                            domain);

        } catch (Exception e) {

            throw new ConfigurationException(e);
        }
        UnixRealmMBean ubean = (UnixRealmMBean) unixrealmmbean;
        String authProgram = null;
        // authProgram is read through the two-argument getProperty together with the loaded
        // unixrealm properties. AuthProgram is set only when the result is non-null.
        authProgram = getProperty("weblogic.security.unixrealm.authProgram", unixrealmprops);
        if (authProgram != null)
            ubean.setAuthProgram(authProgram);

        // use the unix realm as the basic realm of the caching realm
        crbean.setBasicRealm(ubean);


    }

    /**
     * Each weblogic.httpd.webApp.* or weblogic.httpd.defaultWebApp.* key becomes an Application,
     * named after the text following the last dot, holding one WebAppComponent of the same name.
     * The server-wide weblogic.httpd.* settings read further down are copied onto every component.
     */
    private void convertWebAppComponent()
            throws ConfigurationException {
        printOut(writeout, "Converting WebApp Component Properties");
        try {
            Iterator keys = getProperties();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.startsWith("weblogic.httpd.webApp")
                        || key.startsWith("weblogic.httpd.defaultWebApp")) {
                    if (key.startsWith("weblogic.httpd.defaultWebApp")) {
                        defaultWebApp = true;
                    }
                    String name = key.substring(key.lastIndexOf('.') + 1);
                    Helper.assignAutoName("WebAppComponent");
                    ApplicationMBean abean = null;
                    try {
                        abean = (ApplicationMBean) findOrCreateAdminMBean(name, "Application",
                                domain.getName(), domain);
                    } catch (Exception e) {
                        // Creation failures are reported with the property names so the failing
                        // key can be found. The outer catch wraps this exception again.
                        throw new ConfigurationException("Error creating Application while converting weblogic.httpd.webApp or weblogic.httpd.defaultWebApp", e);
                    }
                    // From this point on, the component is created inside the Application rather
                    // than directly under the domain.
                    if (abean != null) {
                        WebAppComponentMBean wbean	= (WebAppComponentMBean)
                                findOrCreateAdminMBean(name, "WebAppComponent",
                                        domain.getName(), abean);
                        String	value = getProperty(key);
                        if (value != null) {
                            // The value must contain '/'. Text before the last slash becomes the
                            // Application path and text after it becomes the component URI. For
                            // example, "c:/apps/shop" gives path "c:/apps" and URI "shop". With no
                            // slash, substring(0, -1) throws outside the inner try, and the outer
                            // catch ends the whole conversion.
                            String uri =
                                    value.substring(0, value.lastIndexOf('/'));
                            String context =
                                    value.substring(value.lastIndexOf('/') + 1);
                            // This runs before the inner try, so the default web app is set on the
                            // web server even if setting the URI or path fails later.
                            if (defaultWebApp)
                                webServer.setDefaultWebApp(wbean);
                            try {
                                wbean.setURI(context);
                                abean.setPath(uri);
                                File f = new File(uri);
                                if (uri.startsWith(".")) {
                                    uri = uri.substring(1);
                                }
                                String temp = uri.replace('\\', '/');
                                if (!temp.startsWith("/")) {
                                    temp = "/" + temp;
                                }

                                if (f.isAbsolute()) {
                                    // don't bother changing it, we changed the path
                                }
                                else {
                                    uri = "config/" + getDomainName() + temp;
                                }
                            } catch (Throwable t) {
                            }
                        }
                        value = null;
                        //add virtual host that is default

                        if (webServer != null)
                            wbean.addWebServer(webServer);

                        // A targeting failure is only reported. The warning message states that
                        // the app then falls back to the Admin Server.
                        try {
                            wbean.addTarget(server);
                        } catch (Exception e) {
                            printOut(writeout, "Warning -- Not able to Set the Targets for WebApp " + name + " Targets will be set to Admin Server by default", "warning");
                        }
                        value = getProperty("weblogic.debug.httpd.servlet");
                        if (value != null) {
                            wbean.setDebugEnabled(
                                    getBoolValue(value, "debugEnabled"));
                        }
                        value = getProperty("weblogic.httpd.authRealmName");
                        if (value != null)
                            wbean.setAuthRealmName(value);
                        value = null;
                        value = getProperty("weblogic.httpd.defaultMimeType");
                        if (value != null) {
                            wbean.setMimeTypeDefault(value);
                        }
                        value = null;

                        value = getProperty("weblogic.httpd.defaultServlet");
                        if (value != null) {
                            wbean.setDefaultServlet(value);
                        }
                        value = null;
                        value = getProperty("weblogic.httpd.indexDirectories");
                        if (value != null) {
                            wbean.setIndexDirectoryEnabled(getBoolValue(value, "indexDirectories"));
                        }
                        value = this.getProperty("weblogic.httpd.indexFiles");
                        if (value != null) {
                            wbean.setIndexFiles(getArrayValue(value));
                        }
                        value = null;

                        value = getProperty("weblogic.httpd.servlet.classpath");
                        if (value != null)
                            wbean.setServletClasspath(value);

                        value = null;

                        value = getProperty("weblogic.httpd.servlet.extensionCaseSensitive");
                        if (value != null) {

                            wbean.setServletExtensionCaseSensitive(
                                    getBoolValue(value,
                                            "servlet.extensionCaseSensitive"));
                        }
                        value = null;

                        value = getProperty("weblogic.httpd.servlet.reloadCheckSecs");
                        if (value != null) {
                            wbean.setServletReloadCheckSecs(getIntValue(value, "servletReloadCheckSecs"));
                        }
                        value = null;
                        value = getProperty("weblogic.httpd.webApp.context");
                        value = null;
                        value = getProperty("weblogic.httpd.servlet.SingleThreadedModelPoolSize");
                        if (value != null) {
                            wbean.setSingleThreadedServletPoolSize(getIntValue(value, "singleThreadedServletPoolSize"));
                        }
                        value = null;

                        value = getProperty("weblogic.httpd.session.enable");
                        if (value != null) {
                            wbean.setSessionTrackingEnabled(getBoolValue(value, "session.enabled"));
                        }
                        value = null;
                        value = getProperty("weblogic.httpd.session.URLRewriting.enable");
                        if (value != null) {

                            wbean.setSessionURLRewritingEnabled(
                                    getBoolValue(value,
                                            "session.URLRewriting.enable"));
                        }
                        value = null;
                        value = getProperty("weblogic.httpd.session.adminStoreShared");
                        if (value != null) {
                            boolean b = getBoolValue(value,
                                    "sessionAdminStoreShared");
                        }
                        value = null;
                    }
                }
            }

        } catch (Exception e) {
            // Any failure ends the scan, so web apps after the failing key are not converted.
            throw new ConfigurationException(e);
        }

    }


}
