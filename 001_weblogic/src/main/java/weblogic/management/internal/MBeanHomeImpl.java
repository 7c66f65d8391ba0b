/*
 * Hands out typed WebLogicMBean views of the MBeans registered in a RemoteMBeanServer. Each lookup
 * by ObjectName builds a dynamic proxy driven by an MBeanProxy handler, wraps it in a generated
 * caching stub for "Config" types when enabled, and keeps it in a soft-reference cache keyed by
 * that name. Create and find-or-create methods let the server register a bean and then resolve the
 * returned name through getMBean, while every query path runs queryNames and turns the matching
 * WebLogicObjectNames into proxies the same way. Deletion removes children found by ParentQuery,
 * clears attributes in other beans that point at the deleted name, drops the cached proxy and then
 * unregisters. Only the server reference is serialized; initialize rebuilds the cache and flags
 * both in the constructor and after deserialization.
 */
package weblogic.management.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.AttributeValueExp;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.QueryExp;
import javax.management.ReflectionException;

import org.w3c.dom.Node;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.ConfigurationMBean;
import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.internal.xml.ConfigurationGenerator;
import weblogic.management.runtime.RuntimeMBean;
import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.server.Server;
import weblogic.utils.Debug;
import weblogic.xml.util.DocumentWriter;

public class MBeanHomeImpl implements MBeanHome {
    /**
     * Attribute expression for the "Type" attribute, compared against a value in
     * getMBeansByType(String).
     */
    private static final AttributeValueExp TYPE = Query.attr("Type");
    private static final AttributeValueExp DOMAIN_NAME = Query.attr("DomainName");

    /**
     * Maps an ObjectName to a SoftReference holding either the proxy or the caching stub that
     * wraps it; the referent can be cleared by the collector at any time, so every read must
     * handle a null get(), and every access is synchronized on the map itself.
     */
    private Map proxyCache;
    private RemoteMBeanServer mbeanServer;
    /**
     * True only inside a server kernel and only when the system property
     * "weblogic.management.useStubs" is not "false"; decides whether getMBean puts a caching stub
     * in front of "Config" proxies.
     */
    private boolean useCodeGen;
    /**
     * Snapshot of Admin.getDomainName() taken in initialize; serverName is set only by the
     * constructor, is not written by writeObject and is used only by toString.
     */
    private String domainName;
    private String serverName;

    /**
     * The server must be assigned before initialize runs, and initialize must run before any
     * lookup because it creates proxyCache.
     */
    public MBeanHomeImpl(RemoteMBeanServer server) {
        this.mbeanServer = server;
        this.serverName = Admin.getServerName();
        initialize();

    }


    public void addManagedHome(MBeanHome home, String name, String saveDirectory,
                               int type) {
    }


    /**
     * Removes the entry under the cache lock, then resolves it outside the lock; a cleared soft
     * reference yields null and nothing more is done. A cached caching stub is unwrapped to its
     * delegate so the MBeanProxy handler behind the dynamic proxy can be told to unregister.
     */
    private void cleanupProxy(ObjectName oname) {
        Object o;
        synchronized (proxyCache) {
            o = proxyCache.remove(oname);
        }
        if(o!=null) {
            o = ((SoftReference) o).get();
            if(o instanceof CachingStub) {
                o = ((CachingStub) o).getDelegate();
            }
            if(o!=null) {
                ((MBeanProxy) Proxy.getInvocationHandler(o)).unregister();
            }
        }
    }


    /**
     * Uses the domain currently reported by Admin and no parent.
     */
    public WebLogicMBean createAdminMBean(
            String name, String type)
            throws MBeanCreationException {
        String domainName = Admin.getDomainName();
        return createAdminMBean(name, type, domainName, null);
    }


    public WebLogicMBean createAdminMBean(
            String name, String type, String domainName)
            throws MBeanCreationException {
        return createAdminMBean(name, type, domainName, null);
    }


    /**
     * The parent's ObjectName, if any, becomes part of the new bean's name; the server returns the
     * name it registered, which is then resolved through getMBean, so a not-found result means the
     * server reported a bean it did not register, treated as an assertion failure.
     */
    public WebLogicMBean createAdminMBean(
            String name, String type,
            String domainName, ConfigurationMBean parent)
            throws MBeanCreationException {
        WebLogicObjectName pname = null;
        if (parent != null) pname = parent.getObjectName();

        WebLogicObjectName result = mbeanServer.createAdminMBean(
                name, type, domainName, pname);
        try {
            return getMBean(result);
        }
        catch (InstanceNotFoundException inf) {
            throw new weblogic.utils.AssertionError(
                    "didn't find mbean " + result + " that we just created");
        }
    }


    /**
     * The server picks the name for the new bean from the type alone; the result is cast to
     * ConfigurationMBean, so a bean of any other kind fails with ClassCastException.
     */
    public ConfigurationMBean createConfigurationMBean(String type)
            throws MBeanCreationException {
        WebLogicObjectName result = mbeanServer.createConfigurationMBean(type);
        try {
            return (ConfigurationMBean) getMBean(result);
        } catch (InstanceNotFoundException inf) {
            throw new weblogic.utils.AssertionError(
                    "didn't find mbean " + result + " that we just created");
        }
    }


    public ConfigurationMBean createConfigurationMBean(
            String name, String type)
            throws MBeanCreationException {
        return createConfigurationMBean(name, type, null);
    }


    /**
     * Same flow as the admin variant: create on the server with the parent's name, then resolve
     * through getMBean and the proxy cache.
     */
    public ConfigurationMBean createConfigurationMBean(
            String name, String type, ConfigurationMBean parent)
            throws MBeanCreationException {
        WebLogicObjectName pname = null;
        if (parent != null) pname = parent.getObjectName();

        WebLogicObjectName result =
                mbeanServer.createConfigurationMBean(name, type, pname);
        try {
            return (ConfigurationMBean) getMBean(result);
        }
        catch (InstanceNotFoundException inf) {
            throw new weblogic.utils.AssertionError(
                    "didn't find mbean " + result + " that we just created");
        }
    }

    /**
     * Deletes depth first: a running server is refused, children of non-Config/Runtime beans are
     * deleted recursively, references to the name in other beans are cleared, the cached proxy is
     * dropped and only then is the bean unregistered. For Type=Server, a non-null
     * lookupServerRuntime() result makes the call throw MBeanRegistrationException naming that
     * runtime, and nothing is removed.
     */
    public void deleteMBean(javax.management.ObjectName oname)
            throws InstanceNotFoundException, MBeanRegistrationException {
        String type = oname.getKeyProperty("Type");
         if(type.equals("Server")) { // If server is running then throw exception
            ServerMBean serverMBean = (ServerMBean) getMBean(oname);
            WebLogicMBean serverRuntime = serverMBean.lookupServerRuntime();
            if (serverRuntime != null)  // this server is running 
               throw new MBeanRegistrationException(new Exception() , "WebLogic Server " + '"'  + serverRuntime.getName() +'"'+ " is Running. Cannot delete a running server");
        }
        if(type.endsWith("Config") || type.endsWith("Runtime")) {
            // config and runtime beans are not deleted recursively
        }
        else {
            // is this one of our relationships?
            Set children = getMBeansByParent(oname);
            // Each child goes through deleteMBean(WebLogicMBean), which calls back into this
            // method, so grandchildren are removed before their parents and their references are
            // cleared as well.
            Iterator iterator = children.iterator();
            while(iterator.hasNext()) {
                WebLogicMBean child = (WebLogicMBean) iterator.next();
                deleteMBean(child);
            }

            // References are cleared only after the subtree is gone, so attributes pointing at
            // children were already cleared by the recursive calls.
            deleteReferences(oname);
        }

        // remove the proxy from the cache
        cleanupProxy(oname);

        // The local variable shadows the field but getMBeanServer returns that same field;
        // unregistration comes last so the cache no longer holds a proxy for a name that is about
        // to disappear.
        MBeanServer mbeanServer = getMBeanServer();
        mbeanServer.unregisterMBean(oname);
    }


    public void deleteMBean(WebLogicMBean mbean)
            throws InstanceNotFoundException, MBeanRegistrationException {
        deleteMBean(mbean.getObjectName());
    }


    /**
     * Scans every bean in the deleted name's domain and removes that name from any readable and
     * writable attribute whose declared type is a weblogic.management MBean or an array of them. A
     * single reference is set to null; an array is rewritten without the match. JMX failures on
     * one attribute are swallowed so the scan continues with the rest.
     */
    private void deleteReferences(ObjectName name) {
        Set allMBeans = getAllMBeans(name.getDomain());
        Iterator mbeans = allMBeans.iterator();

        while (mbeans.hasNext()) {
            WebLogicMBean myMbean = (WebLogicMBean) mbeans.next();

            MBeanInfo info = myMbean.getMBeanInfo();

            String type = myMbean.getObjectName().getType();
            // Runtime and Config beans are skipped as holders; beans of every other type in the
            // domain are inspected.
            if (type.endsWith("Runtime") || type.endsWith("Config")) {
                // runtime and config beans are not scanned for references
            }
            else {
                MBeanAttributeInfo attrs[] = info.getAttributes();

                for (int i = 0; i < attrs.length; i++) {
                    // The value must be both read and written back, so read-only and write-only
                    // attributes cannot be edited and are skipped.
                    if (!attrs[i].isReadable() || !attrs[i].isWritable())
                        continue;

                    String type1 = attrs[i].getType();

                    // start out just trying to work with beans
                    if (type1.startsWith("weblogic.management") &&
                            type1.endsWith("MBean")) {
                        try {
                            WebLogicObjectName otherMbean = (WebLogicObjectName)
                                    myMbean.getAttribute(attrs[i].getName());
                            if (otherMbean != null) {
                                if (otherMbean.equals(name)) {
                                    // Setting the attribute to null detaches this bean from the
                                    // deleted one; the write goes through the server rather than
                                    // the proxy.
                                    Attribute replaceAttr = new Attribute(attrs[i].getName(), null);
                                    mbeanServer.setAttribute(myMbean.getObjectName(), replaceAttr);
                                }
                            }

                        }
                        catch (AttributeNotFoundException anf) {
                            // NA
                        }
                        catch (MBeanException mbe) {
                            // NA
                        }
                        catch (ReflectionException re) {
                            // NA
                        }
                        catch (InstanceNotFoundException infe) {
                            // NA
                        }
                        catch (InvalidAttributeValueException iave) {
                            // NA
                        }
                    }
                    else if (type1.startsWith("[Lweblogic.management") &&
                            type1.endsWith("MBean;")) {
                        try {
                            WebLogicObjectName[] otherMbeans = (WebLogicObjectName[])
                                    myMbean.getAttribute(attrs[i].getName());
                            // The null check sits in the loop condition so an unset array
                            // attribute is simply skipped.
                            for (int n = 0; otherMbeans != null && n < otherMbeans.length; n++) {
                                if (otherMbeans[n].equals(name)) {
                                    // Copies every element except index n; for [A, B, C] with B
                                    // deleted, n is 1 and the new array is [A, C] of length 2.
                                    WebLogicObjectName smallArray[] = new WebLogicObjectName[otherMbeans.length - 1];
                                    int counter = 0;
                                    for (int j = 0; j < otherMbeans.length; j++) {
                                        if (j != n) {
                                            smallArray[counter++] = otherMbeans[j];
                                        }
                                    }
                                    Attribute setAttr = new Attribute(attrs[i].getName(), smallArray);
                                    mbeanServer.setAttribute(myMbean.getObjectName(), setAttr);
                                    // Only the first occurrence is removed; the loop stops after
                                    // one rewrite of the attribute.
                                    break;
                                }
                            }

                        }
                        catch (AttributeNotFoundException anf) {
                            // NA
                        }
                        catch (MBeanException mbe) {
                            // NA
                        }
                        catch (ReflectionException re) {
                            // NA
                        }
                        catch (InstanceNotFoundException infe) {
                            // NA
                        }
                        catch (InvalidAttributeValueException iave) {
                            // NA
                        }
                    }
                }
            }
        }
    }


    /**
     * Two homes are equal when their RemoteMBeanServer objects are equal, whatever their cache
     * contents.
     */
    public boolean equals(Object other) {
        if (other == null) return false;
        if (other == this) return true;
        if (other instanceof MBeanHome) {
            MBeanHome otherMBeanHome =
                    (MBeanHome) other;
            RemoteMBeanServer otherMBeanServer =
                    otherMBeanHome.getMBeanServer();
            return mbeanServer.equals(otherMBeanServer);
        }

        return false;
    }


    public ConfigurationMBean findOrCreateAdminMBean(String name, String type)
            throws MBeanCreationException {
        String domainName = Admin.getDomainName();
        return findOrCreateAdminMBean(name, type, domainName);
    }


    public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domainName)
            throws MBeanCreationException {
        return findOrCreateAdminMBean(name, type, domainName, null);
    }


    /**
     * Looks up and creates through the admin home returned by Admin, not through this home; the
     * name carries no server key. A malformed name is a ConfigurationError, while
     * InstanceNotFoundException just leaves mbean null so it gets created.
     */
    public ConfigurationMBean findOrCreateAdminMBean(String name, String type, String domainName,
                                                     ConfigurationMBean parentBean)
            throws MBeanCreationException {
        // first check to see if this thing exists
        ConfigurationMBean mbean = null;
        MBeanHome adminHome = Admin.getAdminMBeanHome();
        try {
            WebLogicObjectName queryName = new WebLogicObjectName(name, type, domainName,
                    (parentBean != null) ? parentBean.getObjectName() : null);
            mbean = (ConfigurationMBean) adminHome.getMBean(queryName);
        }
        catch (MalformedObjectNameException morph) {
            throw new ConfigurationError(morph);
        }
        catch (InstanceNotFoundException infe) {
            // we didn't find it, so create a new one
        }
        if (mbean == null) {
            mbean = (ConfigurationMBean) adminHome.createAdminMBean(name, type, domainName, parentBean);
        }

        return mbean;
    }


    public ConfigurationMBean findOrCreateConfigurationMBean(
            String name, String type)
            throws MBeanCreationException {
        return findOrCreateConfigurationMBean(name, type, null);
    }


    /**
     * Unlike the admin variant, this looks up through this home with a name that includes the
     * current server, and creates here when getMBean reports the name as unregistered.
     */
    public ConfigurationMBean findOrCreateConfigurationMBean(
            String name, String type, ConfigurationMBean parentBean)
            throws MBeanCreationException {
        // first check to see if this thing exists
        ConfigurationMBean mbean = null;
        WebLogicObjectName parent = null;
        if (parentBean != null) {
            parent = parentBean.getObjectName();
        }
        String domainName = Admin.getDomainName();
        try {
            WebLogicObjectName queryName = new WebLogicObjectName(
                    name, type, domainName, Admin.getServerName(), parent);
            mbean = (ConfigurationMBean) getMBean(queryName);
        }
        catch (MalformedObjectNameException morph) {
            throw new ConfigurationError(morph);
        }
        catch (InstanceNotFoundException infe) {
            // we didn't find it, so create a new one
        }
        if (mbean == null) {
            mbean = createConfigurationMBean(name, type, parentBean);
        }

        return mbean;
    }

    public DomainMBean getActiveDomain() {
        return mbeanServer.getActiveDomain();
    }

    public ConfigurationMBean getAdminMBean(
            String name, String type)
            throws InstanceNotFoundException {
        String domainName = Admin.getDomainName();
        return getAdminMBean(name, type, domainName);
    }

    /**
     * A bean that exists but is not a ConfigurationMBean, and a name that cannot be built, are
     * both reported as InstanceNotFoundException, so callers handle a single exception type.
     */
    public ConfigurationMBean getAdminMBean(
            String name, String type,
            String domainName)
            throws InstanceNotFoundException {
        try {
            WebLogicObjectName wlsObjectName = new WebLogicObjectName(
                    name, type, domainName);
            WebLogicMBean awlmbean = getMBean(wlsObjectName);

            if (awlmbean instanceof ConfigurationMBean)
                return (ConfigurationMBean) awlmbean;
            else
                throw new InstanceNotFoundException(wlsObjectName
                        + " found but not a ConfigurationMBean");
        }
        catch (MalformedObjectNameException e) {
            throw new InstanceNotFoundException("Malformed name: " + e.getMessage());
        }
    }

    public Set getAllMBeans() {
        return mbeanServerQuery();
    }

    /**
     * A null domain means every registered bean; otherwise the pattern "domain:*" restricts the
     * query to that JMX domain.
     */
    public Set getAllMBeans(String domainName) {
        if (domainName == null) return mbeanServerQuery();

        try {
            return mbeanServerQuery(
                    new ObjectName(domainName + ":*"));
        }
        catch (MalformedObjectNameException e) {
            throw new ConfigurationError(e);
        }
    }

    /**
     * Builds the caching stub by naming convention: the bean interface name plus "_CachingStub",
     * with a constructor taking (interface, RemoteMBeanServer). For ServerMBean in the
     * configuration package it loads "weblogic.management.configuration.ServerMBean_CachingStub"
     * and passes the proxy and this home's server. A missing stub class falls back to returning
     * the proxy itself; any reflective construction failure is an assertion error.
     */
    private WebLogicMBean getCachingStub(
            ObjectName name,
            WebLogicMBean proxy) {
        Class intf = getInterface(name);
        // now create a localcachingstub instance

        String cstubClassName = intf.getName() + "_CachingStub";

        try {
            Class cstubClass = Class.forName(cstubClassName);
            Constructor c = cstubClass.getConstructor(new Class[]{
                    intf, (
                    (remoteMBeanServerClass==null)?(remoteMBeanServerClass = loadClass("weblogic.management.RemoteMBeanServer")):remoteMBeanServerClass)
            });

            return (WebLogicMBean) c.newInstance(new Object[]{proxy, mbeanServer});
        }
        catch (ClassNotFoundException cnfe) {
            // The fallback message is printed only for configuration-package interfaces; for other
            // packages the proxy is returned silently.
            if(cstubClassName.startsWith("weblogic.management.configuration"))
                Debug.say("No caching stub found for " + intf.getName() + ".  Failing back to proxy.");
        }
        catch (IllegalAccessException iae) {
            throw new weblogic.utils.AssertionError("exception constructing" + cstubClassName, iae);
        }
        catch (NoSuchMethodException nsme) {
            throw new weblogic.utils.AssertionError("exception constructing" + cstubClassName, nsme);
        }
        catch (InstantiationException ie) {
            throw new weblogic.utils.AssertionError("exception constructing" + cstubClassName, ie);
        }
        catch (InvocationTargetException ite) {
            // The exception thrown by the stub constructor is unwrapped so the assertion carries
            // the real cause.
            throw new weblogic.utils.AssertionError("exception constructing" + cstubClassName, ite.getTargetException());
        }
        return proxy;
    }


    public ConfigurationMBean getConfigurationMBean(String name, String type)
            throws InstanceNotFoundException {
        try {
            String serverName = Admin.getServerName();
            String domainName = Admin.getDomainName();

            WebLogicObjectName wlsObjectName = new WebLogicObjectName(
                    name, type, domainName,
                    serverName);
            WebLogicMBean awlmbean = getMBean(wlsObjectName);

            if (awlmbean instanceof ConfigurationMBean)
                return (ConfigurationMBean) awlmbean;
            else
                throw new InstanceNotFoundException(wlsObjectName +
                        " found but not a ConfigurationMBean");
        }
        catch (MalformedObjectNameException e) {
            throw new InstanceNotFoundException("Malformed name: " + e.getMessage());
        }
    }


    public String getDomainName() {
        return domainName;
    }


    /**
     * Resolves the bean's class name from its MBeanInfo through Helper.findClass; JMX lookup
     * failures become ConfigurationError and an unloadable class an assertion error, so callers
     * see no checked exceptions.
     */
    private Class getInterface(javax.management.ObjectName name) {
        String type = name.getKeyProperty("Type");
        try {

            MBeanInfo info = mbeanServer.getMBeanInfo(name);
            String className = info.getClassName();
            return Helper.findClass(className);

        }
        catch (IntrospectionException ie) {
            throw new ConfigurationError(ie);
        }
        catch (ReflectionException re) {
            throw new ConfigurationError(re);
        }
        catch (InstanceNotFoundException infe) {
            throw new ConfigurationError(infe);
        }
        catch (ClassNotFoundException cnfe) {
            throw new weblogic.utils.AssertionError(cnfe);
        }
    }


    /**
     * Builds the interface list for the dynamic proxy: index 0 is the bean's own interface, then
     * NotificationBroadcaster and Serializable. Names without a "Location" key get a fourth,
     * AdminMBean, so the array length is 4 for those and 3 otherwise.
     */
    private Class[] getInterfaces(javax.management.ObjectName name) {
        Class intfs[] = null;

        if (name.getKeyProperty("Location") == null) {
            intfs = new Class[4];
            // The static Class fields are filled lazily on first use through loadClass and reused
            // afterwards.
            intfs[3] = (adminMBeanClass!=null)?adminMBeanClass:
                    (adminMBeanClass =  loadClass("weblogic.management.configuration.AdminMBean"));
        }
        else {
            intfs = new Class[3];
        }

        intfs[0] = getInterface(name);
        intfs[1] = (notificationBroadcasterClass!=null)?notificationBroadcasterClass:(notificationBroadcasterClass = loadClass("javax.management.NotificationBroadcaster"));
        intfs[2] = (serializableClass!=null)?serializableClass:(serializableClass = loadClass("java.io.Serializable"));

        return intfs;
    }


    /**
     * Linear scan over every bean assignable to intf, with no domain filter, returning the first
     * whose getName() matches; since the set is a HashSet, duplicate names give no defined choice.
     */
    public WebLogicMBean getMBean(String name, Class intf)
            throws InstanceNotFoundException {
        if (name == null) throw new NullPointerException("null name");

        Iterator mbeans = getMBeansByClass(intf).iterator();

        while (mbeans.hasNext()) {
            WebLogicMBean mbean = (WebLogicMBean) mbeans.next();

            if (name.equals(mbean.getName())) return mbean;
        }
        // The message includes whether this is the admin home to tell admin-side and managed-side
        // misses apart.
        throw new InstanceNotFoundException(name + ", class: " + intf.getName() +
                " (" + isAdminHome() + ")");
    }


    /**
     * A name that cannot be formed is turned into IllegalArgumentException carrying the name and
     * type, so only InstanceNotFoundException is checked.
     */
    public WebLogicMBean getMBean(String name, String type)
            throws InstanceNotFoundException {
        try {
            return getMBean(new WebLogicObjectName(name, type));
        }
        catch (MalformedObjectNameException mfn) {
            String msg = "ObjectName:name=" + name + ",type=" + type +
                    ", error: " + mfn.getMessage();
            throw new IllegalArgumentException(msg);
        }
    }


    public WebLogicMBean getMBean(String name, String type,
                                  String domain)
            throws InstanceNotFoundException {
        try {
            return getMBean(new WebLogicObjectName(name, type, domain));
        }
        catch (MalformedObjectNameException mfn) {
            String msg = "ObjectName:name=" + name + ",type=" + type +
                    ",domain=" + domain + ", error: " + mfn.getMessage();
            throw new IllegalArgumentException(msg);
        }
    }


    /**
     * Central lookup used by every query and create path. Target names are matched by their Name
     * key among all TargetMBean beans, ignoring the other keys. Otherwise the name must be
     * registered, and the proxy comes from the soft cache or is built fresh.
     */
    public WebLogicMBean getMBean(javax.management.ObjectName name)
            throws InstanceNotFoundException {
        String keyName = name.getKeyProperty("Name");
        String type = name.getKeyProperty("Type");

        MBeanServer mbeanServer2 = getMBeanServer();
        // targets are looked up by name among all TargetMBeans
        if ("Target".equals(type)) {
            return getMBean(keyName,
                    (targetMBeanClass != null)?targetMBeanClass:
                    (targetMBeanClass = loadClass("weblogic.management.configuration.TargetMBean")));
        }

        // first see if this mbean is in the local mbean server
        if (!mbeanServer2.isRegistered(name)) {
            String myName = name.toString() + " (admin server:" +
                    isAdminHome() + ")";
            if(!mbeanServer2.isRegistered(name))
                throw new InstanceNotFoundException(myName);

        }

        // see if we have a cached proxy instance for it
        WebLogicMBean result = null;
        // A cleared soft reference gives null and falls through to building a new proxy, so the
        // cache only saves work and never decides existence.
        synchronized (proxyCache) {
            Reference reference = (SoftReference) proxyCache.get(name);
            if (reference != null) {
                result = (WebLogicMBean) reference.get();
            }
        }

        if (result == null) {
            // create a new proxy
            MBeanProxy mbeanProxy = new MBeanProxy(name, this);

            // The proxy is defined in the calling thread's context class loader with the
            // interfaces from getInterfaces, and every call is handled by the MBeanProxy created
            // just before.
            result = (WebLogicMBean) Proxy.newProxyInstance(
                    Thread.currentThread().getContextClassLoader(),
                    getInterfaces(name), mbeanProxy);

            String type2 = name.getKeyProperty("Type");

            if (type2 != null && type2.endsWith("Config")) {
                // put an instance of the local caching stub in the middle
                if (useCodeGen) result = getCachingStub(name, result);
            }

            // The lock is released between lookup and insertion, so two threads that miss at once
            // each build a proxy and the later put replaces the earlier entry.
            synchronized(proxyCache) {
                proxyCache.put(name,
                        new SoftReference(result));
            }

        }
        return result;
    }

    public RemoteMBeanServer getMBeanServer() {
        return mbeanServer;
    }


    public Set getMBeansByClass(Class cls) {
        return getMBeansByClass(cls, null);
    }


    /**
     * ClassQuery matches every bean whose class is assignable to cls, so asking for a
     * super-interface also returns beans of its sub-interfaces.
     */
    public Set getMBeansByClass(Class cls, String domainName) {
        try {
            ObjectName pattern = (domainName == null) ? null : new ObjectName(domainName + ":*");
            return wrapObjectNames(mbeanServer.queryNames(pattern, new ClassQuery(cls.getName())));
        }
        catch (MalformedObjectNameException mfe) {
            throw new ConfigurationError(mfe);
        }
    }


    /**
     * The ParentQuery runs with no name pattern, so every registered bean is tested and resolved
     * through getMBean to compare its parent's ObjectName.
     */
    public Set getMBeansByParent(ObjectName parentName) {
        try {
            ObjectName onParentNamePattern  = new ObjectName(parentName.getDomain() + ":*");
            QueryExp qExp = new ParentQuery(this, parentName);
            return mbeanServerQuery(qExp);
        }
        catch (MalformedObjectNameException mfe) {
            throw new weblogic.utils.AssertionError(mfe);
        }
    }


    /**
     * Matches on the value of the "Type" attribute across all domains.
     */
    public Set getMBeansByType(String type) {
        return mbeanServerQuery(Query.eq(TYPE, Query.value(type)));
    }


    /**
     * Matches on the Type key in the ObjectName instead; domain "d" and type "Server" give the
     * pattern "d:Type=Server,*".
     */
    public Set getMBeansByType(String type, String domainName) {
        try {
            return mbeanServerQuery(new ObjectName(domainName +
                    ":Type=" + type + ",*"), null);
        }
        catch (MalformedObjectNameException mfe) {
            throw new weblogic.utils.AssertionError(mfe);
        }
    }


    /**
     * Unless the type is ServerRuntime, the first attempt uses this server's ServerRuntimeMBean as
     * parent; if that name is not found, it retries with no parent, and a second miss propagates
     * to the caller.
     */
    public RuntimeMBean getRuntimeMBean(String name, String type)
            throws InstanceNotFoundException {
        ServerRuntimeMBean serverRuntime = null;
        if(!type.equals("ServerRuntime"))
            serverRuntime =
                Server.getConfig().getServerRuntime();
        try {
            return getRuntimeMBean(name, type, serverRuntime);
        }
        catch (InstanceNotFoundException infe) {
            return getRuntimeMBean(name, type, null);
        }
    }


    /**
     * The name is qualified with the current domain, the current server and the optional parent's
     * name; a bean that is not a RuntimeMBean is reported as not found.
     */
    public RuntimeMBean getRuntimeMBean(String name, String type,
                                        RuntimeMBean parent)
            throws InstanceNotFoundException {
        try {
            WebLogicObjectName parentName =
                    (parent == null) ? null : parent.getObjectName();
            WebLogicObjectName wlsObjectName = new WebLogicObjectName(name,
                    type, Admin.getDomainName(), Admin.getServerName(),
                    parentName);
            WebLogicMBean awlmbean = getMBean(wlsObjectName);

            if (awlmbean instanceof RuntimeMBean)
                return (RuntimeMBean) awlmbean;
            else
                throw new InstanceNotFoundException(wlsObjectName +
                        " found but not a RuntimeMBean");
        }
        catch (MalformedObjectNameException e) {
            throw new InstanceNotFoundException("Malformed name: " + e.getMessage());
        }
    }


    /**
     * Creates an empty cache on every call, so a deserialized home never carries proxies over;
     * called from the constructor and from readObject.
     */
    private void initialize() {
        this.proxyCache = new HashMap();

        if (Kernel.isServer() == false) {
            useCodeGen = false;
        }
        else {
            // caching stubs are on unless weblogic.management.useStubs is "false"
            useCodeGen =
                    !"false".equals(System.getProperty("weblogic.management.useStubs"));
            if (!useCodeGen) Debug.say("Not using caching MBean stubs");
        }

        domainName = Admin.getDomainName();
    }


    /**
     * True when the admin home from Admin uses this same server instance (identity compare); only
     * used to enrich error messages.
     */
    private boolean isAdminHome() {
        if (Admin.getAdminMBeanHome() != null &&
                (Admin.getAdminMBeanHome().getMBeanServer() == mbeanServer))
            return true;
        else
            return false;
    }


    /**
     * An expression that accepts every name; it ignores the server handed to setMBeanServer.
     */
    private Set mbeanServerQuery() {
        // matches every registered mbean
        return mbeanServerQuery(new QueryExp() {
            public boolean apply(ObjectName name) {
                return true;
            }

            public void setMBeanServer(MBeanServer server) {
            }
        });
    }

    private Set mbeanServerQuery(ObjectName pattern) {
        return mbeanServerQuery(pattern, null);
    }

    /**
     * All query variants funnel here, so every result set holds proxies or stubs from getMBean
     * rather than raw names.
     */
    private Set mbeanServerQuery(ObjectName pattern, QueryExp query) {
        return wrapObjectNames(mbeanServer.queryNames(pattern, query));
    }

    private Set mbeanServerQuery(QueryExp query) {
        return mbeanServerQuery(null, query);
    }


    /**
     * Reads back only the server reference, matching writeObject, then rebuilds the cache, the
     * stub flag and domainName for the local process.
     */
    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        mbeanServer = (RemoteMBeanServer) ois.readObject();


        initialize();
    }

    /**
     * Generates a DOM from the server's beans for fileName and writes it to the domainLocation
     * file, closing the writer even when writing fails. Any failure becomes ConfigurationException
     * whose message names only fileName.
     */
    public void saveConfiguration(String fileName, File domainLocation) throws ConfigurationException {
       try {
         ConfigurationGenerator cg = new ConfigurationGenerator();
         Node configuration =  cg.getXml(getMBeanServer(), fileName);
         PrintWriter printWriter =
                                new PrintWriter(new FileOutputStream(domainLocation));
         try {
           DocumentWriter.write(configuration, printWriter);
           printWriter.flush();
         } finally {
           printWriter.close();
         }
       } catch(Exception ex) {
          throw new ConfigurationException("error saving out " + fileName);
       }
    }

    public String toString() {
        return "MBeanHomeImpl for server" + " " + serverName;
    }

    /**
     * Keeps only WebLogicObjectName entries; plain ObjectNames are dropped, and a name
     * unregistered between the query and the lookup is skipped, so the result can be smaller than
     * the input.
     */
    private Set wrapObjectNames(Set objectNames) {
        Set results = new HashSet(objectNames.size());
        Iterator iterator = objectNames.iterator();
        while(iterator.hasNext()) {
            ObjectName on  = (ObjectName) iterator.next();
            if (on instanceof WebLogicObjectName) {
                WebLogicObjectName wlsObjectName = (WebLogicObjectName) on;
                try {
                    WebLogicMBean mbean = this.getMBean(wlsObjectName);
                    results.add(mbean);
                } catch (InstanceNotFoundException infe) {
                    ; // weird, but look at the next one
                }
            }
        }

        return results;
    }

    /**
     * Only the server reference is written; everything else is derived again in readObject.
     */
    private void writeObject(ObjectOutputStream oos)
            throws IOException {
        oos.writeObject(mbeanServer);
    }


    /**
     * Query expression matching beans whose implementation class is assignable to the named class.
     * It relies on setMBeanServer being called before apply, as the JMX query contract does. The
     * target class is loaded once on first apply and then reused.
     */
    static class ClassQuery implements QueryExp {
        MBeanServer server = null;
        String className = null;
        Class cls = null;

        ClassQuery(String name) {
            className = name;
        }

        public boolean apply(ObjectName objectName) {
            // Fails fast when apply runs before the server was injected.
            Debug.assert_(server != null);
            try {
                if (cls == null)  // lazily load our class here
                    cls = Helper.findClass(className);

                MBeanInfo mbeanInfo = null;
                JMException ex = null;
                try {
                    mbeanInfo = server.getMBeanInfo(objectName);
                } catch(InstanceNotFoundException ie) {
                    ex = ie;
                }catch(IntrospectionException ins) {
                    ex = ins;
                }catch(ReflectionException re) {
                    ex = re;
                } finally {
                    // Returning from the finally block turns any JMX lookup failure into a
                    // non-match instead of an exception.
                    if(ex != null) {
                       return false;
                    }
                }

                try {
                    Class otherClass = Helper.findClass(mbeanInfo.getClassName());
                    // Subtype test: a bean whose class implements or extends the queried class
                    // matches.
                    return cls.isAssignableFrom(otherClass);
                } catch(ClassNotFoundException cnfe) {
                    throw new ConfigurationError(cnfe);
                }
            } catch(ClassNotFoundException cnfe) {
                throw new ConfigurationError(cnfe);
            }
        }


        public void setMBeanServer(MBeanServer server) {
            this.server = server;
        }
    }


    /**
     * Query expression matching beans whose parent's ObjectName equals the given one. It resolves
     * each candidate through the home, not the injected server, so applying it builds and caches a
     * proxy for every tested name.
     */
    static class ParentQuery implements QueryExp {
        MBeanHome myMBeanHome = null;
        ObjectName queryParent = null;

        ParentQuery(MBeanHome home, ObjectName parent) {
            myMBeanHome = home;
            queryParent = parent;
        }

        public boolean apply(ObjectName objectName) {
            Debug.assert_(myMBeanHome != null);

            try {
                WebLogicMBean otherMBean = myMBeanHome.
                        getMBean(objectName);

                // A bean with no parent never matches, and an unregistered name ends in the catch
                // below and also yields false.
                if(otherMBean == null) {
                   return false;
                }

                WebLogicMBean otherParentMBean = otherMBean.getParent();
                if(otherParentMBean == null) {
                   return false;
                }
                ObjectName parentObjectName = otherParentMBean.getObjectName();

                if (queryParent.equals(parentObjectName)) return true;
            }
            catch (InstanceNotFoundException infe) {
            }
            return false;
        }

        /**
         * No-op because lookups go through the home passed to the constructor.
         */
        public void setMBeanServer(MBeanServer server) {
        }
    }

    /**
     * Lazily loaded Class handles shared by all instances; each is set on first use through
     * loadClass.
     */
    static Class remoteMBeanServerClass;
    static Class adminMBeanClass;
    static Class notificationBroadcasterClass;
    static Class serializableClass;
    static Class targetMBeanClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so lookups
     * that use these classes need not declare it.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
