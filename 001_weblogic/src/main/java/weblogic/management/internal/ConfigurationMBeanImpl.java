/*
 * Backs configuration MBeans by storing attribute values in the inherited values map and keeping
 * copies on other servers in step. A localize call turns an admin-side MBean into a located copy
 * whose type gains a "Config" suffix, and that copy registers itself with its admin counterpart
 * during preRegister. On the admin side, registered copies are kept in configMBeans, and every
 * setAttribute or qualifying invoke is replayed on each copy. Attribute and operation arguments
 * are filtered per copy first, and failures are gathered into one DistributedManagementException.
 * The class also renders its set attributes as strings and XML, and clones itself by reflection.
 */
package weblogic.management.internal;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanFeatureInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.Admin;
import weblogic.management.DistributedAttributeUpdateException;
import weblogic.management.DistributedManagementException;
import weblogic.management.DistributedOperationUpdateException;
import weblogic.management.MBeanCreationException;
import weblogic.management.MBeanHome;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.AdminMBean;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.rmi.extensions.RemoteRuntimeException;

public class ConfigurationMBeanImpl extends DynamicMBeanImpl
{
    private static final boolean debug = false;
    /**
     * Holds the pre-localization object name, which is saved by localize before objectName is
     * rewritten; registerForAdminChanges registers with the admin MBean only when this is
     * non-null.
     */
    protected WebLogicObjectName adminObjectName;
    /**
     * Maps each located config MBean name to the MBeanServer that hosts it; registerConfigMBean
     * fills it, and the updateConfigMBeans methods remove entries whose remote call fails with an
     * IOException.
     */
    private Map configMBeans = new HashMap();
    ServerMBean serverMBean = null;

    /**
     * Replaces the SSL, Log, ServerDebug and KernelDebug references with names whose Name key
     * gains a "wl_bootstrap_" prefix, keeping domain and other keys, e.g. a Log named "myserver"
     * becomes "wl_bootstrap_myserver". SSL and Log must be present; the two debug entries are
     * optional and stay null when absent.
     */
    public void bootstrap()
    {
        WebLogicObjectName sslObjectName
            = (WebLogicObjectName)values.get("SSL");
        WebLogicObjectName logObjectName
            = (WebLogicObjectName)values.get("Log");
        WebLogicObjectName sdbObjectName
            = (WebLogicObjectName)values.get("ServerDebug");
        WebLogicObjectName kdbObjectName
            = (WebLogicObjectName)values.get("KernelDebug");
        // The key list is cloned so that putting the new Name does not alter the original object
        // name's properties.
        Hashtable props = (Hashtable)sslObjectName.getKeyPropertyList().clone();
        props.put("Name", new StringBuffer().append("wl_bootstrap_")
                  .append(sslObjectName.getName()).toString());
        try
        {
            sslObjectName = new WebLogicObjectName(
                sslObjectName.getDomain(), props);
            props = (Hashtable)logObjectName.getKeyPropertyList().clone();
            props.put("Name", new StringBuffer().append("wl_bootstrap_")
                      .append(logObjectName.getName()).toString());
            logObjectName = new WebLogicObjectName(
                logObjectName.getDomain(), props);
            if (sdbObjectName != null)
            {
                props = (Hashtable)sdbObjectName.getKeyPropertyList().clone();
                props.put("Name", new StringBuffer().append("wl_bootstrap_")
                          .append(sdbObjectName.getName()).toString());
                sdbObjectName = new WebLogicObjectName(
                    sdbObjectName.getDomain(), props);
            }
            if (kdbObjectName != null)
            {
                props = (Hashtable)kdbObjectName.getKeyPropertyList().clone();
                props.put("Name", new StringBuffer().append("wl_bootstrap_")
                          .append(kdbObjectName.getName()).toString());
                kdbObjectName = new WebLogicObjectName(
                    kdbObjectName.getDomain(), props);
            }
        }
        catch (MalformedObjectNameException ex)
        {
            // The keys are copied from existing valid names, so a malformed result is treated as
            // an internal failure, not a checked error.
            throw new weblogic.utils.AssertionError(ex);
        }

        values.put("SSL", sslObjectName);
        values.put("Log", logObjectName);
        values.put("ServerDebug", sdbObjectName);
        values.put("KernelDebug", kdbObjectName);
    }

    /**
     * Class objects are looked up lazily through classForName on first use and then cached in
     * these fields.
     */
    static Class stringClass;
    static Class configurationMBeanClass;

    private ConfigurationMBeanImpl()
    {
    }

    /**
     * Builds a new map of values in which each List is copied into a fresh ArrayList, so adding to
     * or removing from a list on the clone leaves the original untouched; all other values,
     * including arrays, are shared. The clone is made through the runtime class's public (String
     * type) constructor, then given this MBean's name, object names, info, parent and a copy of
     * setFields. Any reflection failure is rethrown as a ConfigurationError.
     */
    public synchronized Object clone()
    {
        Map map = new HashMap();
        // Iterating over a copy of the key set keeps the loop independent of the live map while
        // values are read.
        HashSet keys = new HashSet(values.keySet());
        Iterator iter = keys.iterator();
        while (iter.hasNext())
        {
            Object key = iter.next();
            Object value = values.get(key);
            if (value instanceof List)
                value = new ArrayList((List)value);
            map.put(key, value);
        }

        try
        {
            DynamicMBeanImpl ret = (ConfigurationMBeanImpl)
                getClass().getConstructor(
                    new Class[] {
                        (stringClass != null) ? stringClass :
                        (stringClass = classForName("java.lang.String"))
                    }).newInstance(new Object[] {type});
            ret.name = name;
            ret.objectName = objectName;
            ret.type = type;
            ret.info = info;
            ret.values = map;
            ret.setFields = new HashSet(setFields);
            ret.parent = parent;
            return ret;
        }
        catch (NoSuchMethodException ex)
        {
            throw new ConfigurationError(ex);
        }
        catch (InvocationTargetException ex)
        {
            throw new ConfigurationError(ex);
        }
        catch (IllegalAccessException ex)
        {
            throw new ConfigurationError(ex);
        }
        catch (InstantiationException ex)
        {
            throw new ConfigurationError(ex);
        }
    }

    /**
     * Looks up the MBeanInfo for the type through Helper only when a type is given, and starts
     * with no name, an empty set of set fields and an empty value map.
     */
    public ConfigurationMBeanImpl(String type)
    {
        super(
            null, type,
            (type != null) ? Helper.getAdminOrConfigMBeanInfo(type) : null,
            new HashSet(), new HashMap());
    }

    protected ConfigurationMBeanImpl(String name, String type,
                                     MBeanInfo info, Set setFields,
                                     Map values)
        throws MBeanCreationException
    {
        super(name, type, info, setFields, values);
    }

    /**
     * When mbeanType is CONFIG and localize is not running, the raw value is passed through
     * Helper.ensureLocalAndImported before being returned. A ConfigurationException from either
     * call is wrapped in an MBeanException.
     */
    public Object getAttribute(String attrName)
        throws AttributeNotFoundException, MBeanException,
        ReflectionException
    {
        try
        {
            Object result = super.getAttribute(attrName);
            if (mbeanType == CONFIG && !localizing)
                result = Helper.ensureLocalAndImported(attrName, result);
            return result;
        }
        catch (ConfigurationException ex)
        {
            throw new MBeanException(ex);
        }
    }

    /**
     * Reads the attribute through the MBeanServer and flattens it to a single string. Null gives
     * "", an ObjectName gives its Name key, arrays of names or strings are joined with commas
     * (names "a" and "b" give "a,b"), and Properties become key=value pairs joined with semicolons
     * in the table's iteration order. Any failure is rethrown as a ConfigurationError.
     */
    public String getAttributeStringValue(String attr)
        throws ConfigurationError
    {
        try
        {
            Object val = mbeanServer.getAttribute(objectName, attr);
            if (val == null)
                return "";

            if (val instanceof ObjectName)
                return ((ObjectName)val).getKeyProperty("Name");

            if (val instanceof ObjectName[])
            {
                ObjectName[] vals = (ObjectName[])val;
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < vals.length; i++)
                {
                    // The separator goes before every element except the first, so a one-element
                    // array yields no comma.
                    if (buf.length() != 0)
                        buf.append(",");
                    buf = buf.append(vals[i].getKeyProperty("Name"));
                }
                return buf.toString();
            }

            if (val instanceof String[])
            {
                String[] vals = (String[])val;
                StringBuffer buf = new StringBuffer();
                for (int i = 0; i < vals.length; i++)
                {
                    if (buf.length() != 0)
                        buf.append(",");
                    buf = buf.append(vals[i]);
                }
                return buf.toString();
            }

            if (val instanceof Properties)
            {
                StringBuffer buf = new StringBuffer();
                Properties props = (Properties)val;
                Iterator iter = props.keySet().iterator();
                while (iter.hasNext())
                {
                    if (buf.length() != 0)
                        buf.append(";");
                    String key = (String)iter.next();
                    String value = (String)props.get(key);
                    buf.append(key);
                    buf.append("=");
                    buf.append(value);
                }
                return buf.toString();
            }

            // The map's toString, e.g. "{a=1, b=2}", is split on commas and spaces into "{a=1" and
            // "b=2}", rejoined as "{a=1;b=2}", and then has its braces blanked and trimmed to give
            // "a=1;b=2".
            if (val instanceof Map)
            {
                String value = val.toString();
                StringTokenizer tokens = new StringTokenizer(value, ", ");
                String namevalues = "";
                while (tokens.hasMoreTokens())
                {
                    if (namevalues.length() != 0)
                        namevalues += ";";
                    namevalues += tokens.nextToken();
                }
                return namevalues.replace('{', ' ').replace('}', ' ').trim();
            }

            return val.toString();
        }
        catch (Exception ex)
        {
            throw new ConfigurationError(ex);
        }
    }

    /**
     * Get the names of the fields that will generate XML when created.
     */
    public Set getSetFields()
    {
        // Returns the field itself rather than a copy, so changes made by a caller alter what
        // getXml writes and what clone copies.
        return setFields;
    }

    /**
     * Creates an element named after the MBean type and adds one XML attribute for each set field
     * whose info marks it configurable, using getAttributeStringValue on the short attribute name.
     * Any Throwable is printed and rethrown as a ConfigurationError, so no partial or missing
     * element is taken for this MBean's configuration.
     */
    public Element getXml(Document document)
        throws ConfigurationError
    {
        try
        {
            Element elt = document.createElement(type);
            Set managedAttrs = setFields;
            Iterator attrs = managedAttrs.iterator();
            while (attrs.hasNext())
            {
                String attrFullName = (String)attrs.next();
                ExtendedAttributeInfo attrInfo = getAttributeInfo(attrFullName);
                if (attrInfo.isConfigurable())
                {
                    String attrShortName = attrInfo.getName();
                    String valueString = getAttributeStringValue(attrShortName);
                    elt.setAttribute(attrShortName, valueString);
                }
            }
            return elt;
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            throw new ConfigurationError(t);
        }
    }

    /**
     * Fills each read-only attribute whose declared type is a ConfigurationMBean subtype with the
     * object name of a child MBean, which has this MBean's name, a type derived from the attribute
     * type, this domain, and this MBean as parent. If no MBean with that name is registered yet,
     * one is created through Helper. MBeans in the "weblogic" domain are skipped entirely.
     */
    private void initializeReadOnlyMBeanFields()
        throws MBeanCreationException
    {
        if (objectName.getDomain().equals("weblogic"))
            return;

        MBeanAttributeInfo[] attrs = info.getAttributes();
        for (int i = 0; i < attrs.length; i++)
        {
            MBeanAttributeInfo attr = attrs[i];
            // Only attributes that can be read but not written are handled; writable ones are
            // expected to be filled by setters.
            if (!attr.isReadable() || attr.isWritable())
                continue;

            try
            {
                Class attrClass = Helper.findClass(attr.getType());
                if (((configurationMBeanClass != null) ? configurationMBeanClass :
                    (configurationMBeanClass = classForName("weblogic.management.configuration.ConfigurationMBean")))
                    .isAssignableFrom(attrClass))
                {
                    String attrType = Helper.mbeanType(attr.getType());
                    String domain = objectName.getDomain();
                    WebLogicObjectName attrOn =
                        new WebLogicObjectName(name, attrType, domain, objectName);
                    if (!Admin.getMBeanHome().getMBeanServer().isRegistered(attrOn))
                        attrOn = Helper.createAdminMBean(name, attrType, domain, objectName);
                    values.put(attr.getName(), attrOn);
                }
            }
            catch (ClassNotFoundException ex)
            {
                throw new MBeanCreationException(ex);
            }
            catch (MalformedObjectNameException ex)
            {
                throw new MBeanCreationException(ex);
            }
        }
    }

    /**
     * Arguments are passed through ensureArgumentLocality before the local invoke, except for
     * registerConfigMBean, whose arguments are a name string and an MBeanServer. After the local
     * call succeeds on an admin MBean, the operation is forwarded to registered config MBeans, and
     * any forwarding failure surfaces as an MBeanException even though the local change has
     * already happened.
     */
    public Object invoke(String operationName, Object params[],
                         String signature[])
        throws ReflectionException, MBeanException
    {
        try
        {
            if (!operationName.equals("registerConfigMBean"))
                params = (Object[]) ensureArgumentLocality(params);
        }
        catch (InvalidAttributeValueException ex)
        {
            throw new MBeanException(ex);
        }

        Object result = super.invoke(operationName, params, signature);
        try
        {
            if (isAdmin())
                updateConfigMBeans(operationName, params, signature);
        }
        catch (DistributedManagementException ex)
        {
            throw new MBeanException(ex);
        }
        return result;
    }

    public boolean isCachingDisabled()
    {
        return true;
    }

    /**
     * Converts this MBean into its located form for location loc. All attribute values are read
     * first under the old identity, then the object name and parent gain the location, mbeanType
     * becomes CONFIG and type gains "Config" (e.g. "Server" becomes "ServerConfig"). The saved values
     * are then written back with their object names relocated. Calling it on an MBean already of
     * type 1 or already ending in "Config" is an assertion error.
     */
    synchronized void localize(String loc)
        throws ConfigurationException
    {
        try
        {
            // The flag is set before anything else and cleared in finally, so getAttribute skips
            // its import step during the conversion even when an exception escapes.
            localizing = true;
            if (mbeanType == CONFIG)
            {
                throw new weblogic.utils.AssertionError("Localizing a local type MBean: " + objectName);
            }

            if (type.endsWith("Config"))
            {
                throw new weblogic.utils.AssertionError(
                    "Localizing a local MBean: " + objectName);
            }

            // The old name is kept so that registerForAdminChanges can find the admin MBean this
            // copy was made from.
            adminObjectName = objectName;
            objectName = new WebLogicObjectName(objectName, loc);

            MBeanAttributeInfo[] attrs = info.getAttributes();
            Map attrValues = new HashMap();

            for (int i = 0; i < attrs.length; i++)
            {
                MBeanFeatureInfo attr = attrs[i];
                // Values are read with super.getAttribute so the snapshot holds the stored values,
                // not ones altered by this class's getAttribute.
                attrValues.put(attr, super.getAttribute(attr.getName()));
            }

            mbeanType = CONFIG;
            type = type + "Config";

            if (parent != null)
                parent = new WebLogicObjectName(parent, loc);

            Iterator iter = attrValues.keySet().iterator();
            while (iter.hasNext())
            {
                MBeanAttributeInfo attr = (MBeanAttributeInfo)iter.next();
                // Deployment targets and web-server lists are left out of the located copy,
                // matching the filtering done for forwarded updates.
                if (mbean instanceof DeploymentMBean &&
                    attr.getName().equals("Targets"))
                {
                    continue;
                }
                if (mbean instanceof WebDeploymentMBean &&
                    attr.getName().equals("WebServers"))
                {
                    continue;
                }
                Object value = attrValues.get(attr);
                if (value instanceof ObjectName)
                {
                    ObjectName on = (ObjectName)value;
                    value = new WebLogicObjectName(on, loc);
                }
                else if (value instanceof ObjectName[])
                {
                    ObjectName[] onArray = (ObjectName[])value;
                    for (int i = 0; i < onArray.length; i++)
                        onArray[i] = new WebLogicObjectName(onArray[i], loc);
                    value = onArray;
                }
                // Writable attributes go through setAttribute so that setter logic runs; read-only
                // ones have no setter and are stored straight into the value map.
                if (attr.isWritable())
                    setAttribute(new WebLogicAttribute(attr.getName(), value));
                else
                  values.put(attr.getName(), value);
            }
        }
        catch (Exception ex)
        {
            // Every failure, including the assertion errors above, is printed and rethrown as a
            // ConfigurationException.
            ex.printStackTrace();
            throw new ConfigurationException(ex);
        }
        finally
        {
            localizing = false;
        }
    }

    /**
     * Decides what one config MBean receives for an attribute change, where null means skip that
     * MBean. Targets on deployments and WebServers on web deployments are never forwarded. An
     * attribute whose value names a Server is sent only to the config MBean with the same name: a
     * value naming "s1" reaches a config MBean named "s1" but not one named "s2". All other
     * attributes pass unchanged.
     */
    private Attribute localizeAttributeArgument(WebLogicObjectName objectName,
                                                Attribute attribute)
    {
        Object value = attribute.getValue();
        if (attribute.getName().equals("Targets") &&
            mbean instanceof DeploymentMBean)
        {
            return null;
        }
        if (attribute.getName().equals("WebServers") &&
            mbean instanceof WebDeploymentMBean)
        {
            return null;
        }
        if (value instanceof WebLogicObjectName)
        {
            WebLogicObjectName valueOn = (WebLogicObjectName)value;
            if (valueOn.getType().equals("Server"))
            {
                if (valueOn.getName().equals(objectName.getName()))
                {
                    return attribute;
                }
                else
                    return null;
            }
        }
        return attribute;
    }

    /**
     * Returns null, meaning do not forward, for addTarget and removeTarget on deployments and for
     * addWebServer and removeWebServer on web deployments; otherwise the arguments are forwarded
     * as given.
     */
    private Object[] localizeInvokeArguments(ObjectName objectName,
                                             String operationName,
                                             Object[] args)
    {
        if ((operationName.equals("addTarget") ||
             operationName.equals("removeTarget")) &&
            (mbean instanceof DeploymentMBean))
        {
            return null;
        }

        if ((operationName.equals("addWebServer") ||
             operationName.equals("removeWebServer")) &&
            (mbean instanceof WebDeploymentMBean))
        {
            return null;
        }

        return args;
    }

    /**
     * After a successful registration, MBeans whose mbeanType is ADMIN get their read-only child
     * MBean references filled. A failure there is printed and does not undo the registration.
     */
    public void postRegister(Boolean registrationDone)
    {
        super.postRegister(registrationDone);
        if (registrationDone.booleanValue())
        {
            try
            {
                if (mbeanType == ADMIN)
                    initializeReadOnlyMBeanFields();
            }
            catch (Throwable t)
            {
                t.printStackTrace();
            }
        }
    }

    /**
     * After the inherited preRegister, a config MBean announces itself to its admin MBean so that
     * later admin changes are replayed on it. Any Throwable from either step is printed, and null
     * is returned in place of a name.
     */
    public ObjectName preRegister(MBeanServer server, ObjectName name)
      throws Exception
    {
        try
        {
            ObjectName result = super.preRegister(server, name);
            if (isConfig())
                registerForAdminChanges();
            return result;
        }
        catch (Throwable t)
        {
            t.printStackTrace();
            return null;
        }
    }

    /**
     * Called on the admin server to register an active config MBean
     * for dynamic updates
     */
    public void registerConfigMBean(String on, MBeanServer server)
        throws MalformedObjectNameException
    {
        WebLogicObjectName name = new WebLogicObjectName(on);
        if (name.getLocation() == null)
            throw new MalformedObjectNameException("config MBean name doesn't have a location: " + on);
        synchronized (configMBeans)
        {
            configMBeans.put(name, server);
        }
    }

    /**
     * Does nothing when no admin MBean home is available or when this MBean was never localized.
     * Otherwise it calls registerConfigMBean on the admin MBean, passing this MBean's located name
     * and the local MBeanServer.
     */
    private void registerForAdminChanges() throws Exception
    {
        MBeanHome adminHome = Admin.getAdminMBeanHome();
		if( ( adminHome != null ) && ( adminObjectName != null ) )
		{
	        AdminMBean admin = (AdminMBean) adminHome.getMBean(adminObjectName);
    	    admin.registerConfigMBean(objectName.toString(),
        	                          Admin.getMBeanHome().getMBeanServer());
		}
    }

    /**
     * On an admin MBean, the old value is read before the local set so that it can be logged next
     * to the new one. The change is then forwarded to every registered config MBean, and it is
     * logged only once Admin reports it has finished.
     */
    public void setAttribute(Attribute attribute)
        throws ReflectionException, MBeanException,
        AttributeNotFoundException, InvalidAttributeValueException
    {
        String oldValue = null;
        String newValue = null;
        if( isAdmin() )
        {
            // Read through this class's getAttribute, so the logged old value is the one callers
            // would see.
            Object attributeValue = getAttribute( attribute.getName() );
            if( attributeValue != null )
                oldValue = attributeValue.toString();
        }
        // The local value is set before forwarding, so a forwarding failure leaves the admin value
        // changed while some copies keep the old value.
        super.setAttribute(attribute);
        try
        {
            if (isAdmin())
            {
                updateConfigMBeans(attribute);

                // attribute changed on server, log it
                if( Admin.isFinished() )
                {
                    Object attributeValue = attribute.getValue();
                    if( attributeValue != null )
                        newValue = attributeValue.toString();

                    ManagementLogger.logAdminAttributeChange(
                        getObjectName().toString(), attribute.getName(),
                        oldValue, newValue );
                }
            }
        }
        catch (DistributedManagementException ex)
        {
            throw new MBeanException(ex);
        }
    }

    /**
     * Appends mbeanType and the identity-based hash code to the inherited text, which tells apart
     * instances that share an object name.
     */
    public String toString(){
	String base = super.toString();
	base += "mbeanType: " + mbeanType + ", hashCode: " + this.hashCode();
	return base;
    }

    /**
     * Replays an operation on every registered config MBean. Only operations whose names start
     * with "add" or "remove", or that the extended info marks dynamic, are forwarded; if that info
     * cannot be found, the stack trace is printed and nothing is forwarded. Per-MBean MBean,
     * lookup and reflection failures are collected, and the loop continues, so every copy is tried
     * before one DistributedManagementException is thrown.
     */
    private void updateConfigMBeans(String operationName, Object[] args,
                                    String[] signature)
        throws DistributedManagementException
    {
        boolean dynamicOperation;
        try
        {
            dynamicOperation =
                getExtendedOperationInfo(operationName, signature).isDynamic();
        }
        catch (ReflectionException ex)
        {
            ex.printStackTrace();
            return;
        }

        if (!(operationName.startsWith("add") ||
              operationName.startsWith("remove") ||
              dynamicOperation))
        {
            return;
        }
        List exceptions = new ArrayList();
        // The loop runs over a copy of the key set so that entries can be removed from
        // configMBeans inside it without breaking the iterator.
        HashSet configMBeanNames;
        synchronized (configMBeans)
        {
            configMBeanNames = new HashSet(configMBeans.keySet());
        }
        Iterator configMBeanNamesIter = configMBeanNames.iterator();
        while (configMBeanNamesIter.hasNext())
        {
            ObjectName configMBean = (ObjectName)configMBeanNamesIter.next();
            MBeanServer configMBeanServer;
            synchronized (configMBeans)
            {
                configMBeanServer = (MBeanServer)configMBeans.get(configMBean);
            }
            try
            {
                Object[] lArgs = localizeInvokeArguments(configMBean,
                                                         operationName, args);
                if (lArgs != null)
                {
                    configMBeanServer.invoke(configMBean, operationName,
                        lArgs, signature);
                }
            }
            catch (MBeanException ex)
            {
                ex.printStackTrace();
                DistributedOperationUpdateException dex = new
                    DistributedOperationUpdateException(configMBean,
                    configMBeanServer, ex, operationName, args, signature);
                exceptions.add(dex);
            }
            catch (InstanceNotFoundException ex)
            {
                ex.printStackTrace();
                DistributedOperationUpdateException dex = new
                    DistributedOperationUpdateException(configMBean,
                    configMBeanServer, ex, operationName, args, signature);
                exceptions.add(dex);
            }
            catch (ReflectionException ex)
            {
                ex.printStackTrace();
                DistributedOperationUpdateException dex = new
                    DistributedOperationUpdateException(configMBean,
                    configMBeanServer, ex, operationName, args, signature);
                exceptions.add(dex);
            }
            catch (RemoteRuntimeException ex)
            {
                ex.printStackTrace();
                Throwable cause = ex.getNested();
                // A remote call failing with an IOException drops that config MBean from the
                // registry without reporting an error, while any other remote cause is rethrown at
                // once and stops the remaining updates.
                if (cause instanceof IOException)
                {
                    synchronized (configMBeans)
                    {
                        configMBeans.remove(configMBean);
                    }
                }
                else
                    throw ex;
            }
        }

        if (exceptions.size() > 0)
        {
            Iterator iter = exceptions.iterator();
            while (iter.hasNext())
            {
                Exception ex = (Exception)iter.next();
                ex.printStackTrace();
            }
            throw new DistributedManagementException(exceptions);
        }
    }

    /**
     * Sends an attribute change to every registered config MBean, after filtering it per MBean
     * with localizeAttributeArgument. Failures are collected per MBean and thrown together once
     * the loop ends, each recording the original, unfiltered attribute. Unreachable servers are
     * removed as in the operation variant, and an AttributeNotFoundException is rethrown as a
     * ConfigurationError.
     */
    private void updateConfigMBeans(Attribute attribute)
        throws DistributedManagementException
    {
        try
        {
            List exceptions = new ArrayList();
            HashSet configMBeanNames;
            synchronized (configMBeans)
            {
                configMBeanNames = new HashSet(configMBeans.keySet());
            }
            Iterator configMBeanNamesIter = configMBeanNames.iterator();
            while (configMBeanNamesIter.hasNext())
            {
                WebLogicObjectName configMBean =
                    (WebLogicObjectName)configMBeanNamesIter.next();

                Attribute lAttribute =
                    localizeAttributeArgument(configMBean, attribute);
                if (lAttribute == null)
                    continue;

                MBeanServer configMBeanServer;
                synchronized (configMBeans)
                {
                    configMBeanServer = (MBeanServer)configMBeans.get(configMBean);
                }
                try
                {
                    configMBeanServer.setAttribute(configMBean, lAttribute);
                }
                catch (MBeanException ex)
                {
                    DistributedAttributeUpdateException dex = new
                        DistributedAttributeUpdateException(configMBean,
                        configMBeanServer, ex, attribute);
                    exceptions.add(dex);
                }
                catch (InstanceNotFoundException ex)
                {
                    DistributedAttributeUpdateException dex = new
                        DistributedAttributeUpdateException(configMBean,
                        configMBeanServer, ex, attribute);
                    exceptions.add(dex);
                }
                catch (InvalidAttributeValueException ex)
                {
                    DistributedAttributeUpdateException dex = new
                        DistributedAttributeUpdateException(configMBean,
                        configMBeanServer, ex, attribute);
                    exceptions.add(dex);
                }
                catch (ReflectionException ex)
                {
                    DistributedAttributeUpdateException dex = new
                        DistributedAttributeUpdateException(configMBean,
                        configMBeanServer, ex, attribute);
                    exceptions.add(dex);
                }
                catch (RemoteRuntimeException ex)
                {
                    Throwable cause = ex.getNested();
                    if (cause instanceof IOException)
                    {
                        synchronized (configMBeans)
                        {
                            configMBeans.remove(configMBean);
                        }
                    }
                    else
                        throw ex;
                }
            }
            if (exceptions.size() > 0)
                throw new DistributedManagementException(exceptions);
        }
        catch (AttributeNotFoundException ex)
        {
            throw new ConfigurationError(ex);
        }
    }

    /**
     * Turns a missing class into a NoClassDefFoundError, so the lazy Class lookups above need no
     * checked-exception handling.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
