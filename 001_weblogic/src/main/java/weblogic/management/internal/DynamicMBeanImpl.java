/*
 * Implements a JMX dynamic MBean whose attributes are served by reflective get/is/set methods on
 * the concrete subclass or, failing those, by the values map, with the names of modified
 * attributes tracked in setFields. Every read and write passes through a permission check and
 * locality handling of ObjectName arguments. Writes also pass the legal min/max/null rules and an
 * optional bsh legal-check expression, then emit add, remove or change notifications unless
 * localizing is true or notifications are globally off. invoke falls back to treating one-argument
 * addX, removeX and setX operations as array add/remove or attribute set. preRegister must run
 * first to fix the object name, server, type and parent; postRegister then links this MBean to its
 * parent through the parent's adder or setter.
 */
package weblogic.management.internal;

import bsh.Interpreter;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.ObjectName;
import javax.management.OperationsException;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeOperationsException;

import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.AttributeAddNotification;
import weblogic.management.AttributeRemoveNotification;
import weblogic.management.MBeanHome;
import weblogic.management.ManagementError;
import weblogic.management.NoAccessException;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;
import weblogic.management.configuration.ConfigurationError;
import weblogic.management.configuration.ConfigurationException;
import weblogic.management.configuration.DeploymentMBean;
import weblogic.management.configuration.TargetMBean;
import weblogic.management.configuration.WebDeploymentMBean;
import weblogic.management.configuration.WebServerMBean;
import weblogic.management.info.ExtendedAttributeInfo;
import weblogic.management.info.ExtendedOperationInfo;
import weblogic.utils.Debug;

/**
 * Base class for dynamic MBean implementations whose attribute values are kept
 * in a map.
 */
public abstract class DynamicMBeanImpl extends BroadcasterSupport implements Serializable, Cloneable, Comparable, DynamicMBean,
		MBeanRegistration {
	/**
	 * Gates the extra Debug.say tracing in checkArgument.
	 */
	private static boolean debug = false;

	/**
	 * One interpreter is shared by every instance, and its "value" and "self" bindings are
	 * overwritten on each check, which is why checkArgument is static synchronized.
	 */
	private static Interpreter checker = new Interpreter();

	/**
	 * Static switch read by sendNotification; disableNotifications silences every instance loaded
	 * by this class, not just one.
	 */
	private static boolean notificationEnabled = true;

	private static final String[] EMPTY_SIGNATURE = new String[0];

	private static final Object[] EMPTY_PARAMS = new Object[0];

	private static final Class[] EMPTY_PARAM_TYPES = new Class[0];

	/**
	 * Returned by getAttribute when an array-of-WebLogicMBean attribute has no value, so callers
	 * get an empty array instead of null.
	 */
	private static final ObjectName[] EMPTY_OBJECT_NAME_ARRAY = new WebLogicObjectName[0];

	/**
	 * Named values for the permission flags passed to getAttribute, setAttribute and
	 * prepareForModification.
	 */
	private static final boolean CHECK_PERMISSION = true;

	private static final boolean NO_CHECK_PERMISSION = false;

	/**
	 * The ObjectName of the MBean implementation.
	 */
	protected WebLogicObjectName objectName;
	protected WebLogicMBean parentMBean;
	/**
	 * The ObjectName of the parent of this MBean.
	 */
	protected WebLogicObjectName parent;
	/**
	 * My WebLogicMBean object.
	 */
	protected WebLogicMBean mbean;

	/**
	 * The MBeanServer this MBean was registered with.
	 */
	protected transient MBeanServer mbeanServer;

	/**
	 * The JMX MBeanInfo with the attribute and operation infos of this MBean.
	 */
	protected MBeanInfo info;

	/**
	 * The "Name" of the MBean.
	 */
	protected String name;

	/**
	 * The "type" of the MBean.
	 */
	protected String type;

	/**
	 * Kinds stored in mbeanType by setMBeanType.
	 */
	protected static final int ADMIN = -1;

	protected static final int CONFIG = 1;

	protected static final int RUNTIME = 2;

	/**
	 * Until preRegister runs setMBeanType this stays 0, which matches none of the kinds, so
	 * isAdmin, isConfig and isRuntime all return false.
	 */
	protected int mbeanType;

	/**
	 * The set of attribute names that have been modified.
	 */
	protected Set setFields;

	/**
	 * values is a map with keys that are Strings representing attribute names and
	 * the values as the value of that attribute.
	 */
	protected Map values;

	/**
	 * While true, value legality checks, the legal-check expression, CONFIG import of object names
	 * and notifications are skipped; add and remove also skip marking the attribute as set.
	 */
	protected boolean localizing = false;

	/**
	 * Kept by postRegister and postDeregister and reported by isRegistered.
	 */
	protected boolean registered = false;

	/**
	 * Per-attribute-name cache of every public one-argument setX method, filled by
	 * getSetter(Attribute).
	 */
	private Map setters = new HashMap();

	/**
	 * Method cache keyed by MethodKey; it is transient, so getMethod recreates it when it is null
	 * after deserialization.
	 */
	private transient Map methods = new HashMap();

	/**
	 * Attribute infos found by name in info, filled lazily by getAttributeInfo.
	 */
	private Map attributeInfoCache = new HashMap();

	/**
	 * Sentinel put in the getter and setter caches for a missing method; it is compared by
	 * identity, so only this exact object means none.
	 */
	private static String NO_METHOD = "NO_METHOD";

	/**
	 * Transient getter and setter caches keyed by attribute info, created on first use.
	 */
	private transient Map getterCache = null;

	private transient Map setterCache = null;

	/**
	 * Class objects loaded through loadClass the first time a WebLogicMBean type test needs them,
	 * then reused.
	 */
	static Class webLogicMBeanClass;

	static Class webLogicObjectNameClass;

	/**
	 * Simple constructor of default values
	 */
	protected DynamicMBeanImpl() {
		// Delegates with fresh empty collections, so each default instance has its own setFields
		// and values.
		this(null, // name
				null, // type
				null, // info
				new HashSet(), // setFields
				new HashMap()); // values
	}

	/**
	 * Complex constructor of explicitly specified values.
	 */
	protected DynamicMBeanImpl(String name, String type, MBeanInfo info, Set setFields, Map values) {
		super();
		this.name = name;
		this.type = type;
		this.info = info;
		this.setFields = setFields;
		// Name is always treated as set, so isSet and getSetAttributes report it from construction
		// on; setFields must therefore be non-null.
		setFields.add("Name");
		// The map is kept by reference, so the caller and this MBean share later changes to it.
		this.values = values;
	}

	/**
	 * This method is used to add a Object to an attribute. The attribute has to be
	 * an array of some sort.
	 */
	protected Boolean add(String attr, Object object) throws AttributeNotFoundException, InvalidAttributeValueException,
			MBeanException {
		Boolean added = Boolean.FALSE;
		// The info lookup comes before the null test, so an unknown attribute throws
		// AttributeNotFoundException even when object is null.
		ExtendedAttributeInfo eai = getAttributeInfo(attr);
		Class componentType = getComponentType(eai);

		if (object == null)
			return Boolean.FALSE;

		// Checks set permission and legality but skips the writable test, passes the value through
		// Helper.cloneIfNeeded, and turns an empty string into null.
		Object value = prepareForModification(attr, object, eai, CHECK_PERMISSION, NO_CHECK_PERMISSION);

		// The stored array is copied into a list, and an absent attribute starts from an empty
		// list. A value already present leaves everything unchanged and false is returned, so
		// duplicates are never stored.
		List vals = getList((Object[]) values.get(attr));
		if (!vals.contains(value)) {
			vals.add(value);
			// Rebuilding with the attribute's component type keeps the stored array typed, e.g.
			// WebLogicObjectName[] for an array of WebLogicMBean, which listToArray and
			// getAttribute rely on.
			Object[] array = vals
					.toArray((Object[]) Array.newInstance(componentType, vals.size()));
			// The legal-check expression sees the whole new array, and a failure throws before
			// values is updated.
			if (isAdmin() && !localizing)
				checkArgument(mbean, eai, array, objectName);
			values.put(attr, array);
			added = Boolean.TRUE;

			// For an ADMIN deployment MBean, adding a target also invokes addDeployment on that
			// target, and adding a web server invokes addWebDeployment, so both sides record the
			// link.
			if (isAdmin() && (mbean instanceof DeploymentMBean)) {
				if (attr.equals("Targets")) {
					addDeployment((ObjectName) value, objectName);
				} else if (attr.equals("WebServers")) {
					addWebServer((ObjectName) value, objectName);
				}
			}
		}
		// The notification and the set mark follow only a real change.
		if (!localizing && added) {
			notifyAttributeAdd(attr, value);
			markAttributeModified(attr);
		}

		return added;
	}

	/**
	 * Shared helper that calls the named operation on the target with this deployment's name;
	 * errors are printed and swallowed, so the attribute change already made still stands.
	 */
	private void addDeployment(String method, ObjectName target, ObjectName deployment) {
		try {
			Object[] params = { deployment };
			String[] signature = { "weblogic.management.WebLogicObjectName" };
			mbeanServer.invoke(target, method, params, signature);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addDeployment(ObjectName target, ObjectName deployment) {
		addDeployment("addDeployment", target, deployment);
	}

	/*
	 * Invokes the matching adder on the parent. Returns true if one was found.
	 */
	private boolean addToParent() throws IntrospectionException, InstanceNotFoundException, ReflectionException,
			MBeanException {

		// Domain parents are never sent an adder call.
		if (parent.getType().startsWith("Domain"))
			return false;

		try {
			RemoteMBeanServer mbs = weblogic.management.Admin.getMBeanHome().getMBeanServer();
			// Helper.getAdder looks on the parent for an operation that takes this MBean; null
			// means none, and setParentWithoutRegistering then tries setOnParent.
			MBeanOperationInfo adder = Helper.getAdder(mbs, objectName, parent, this.getClass().getClassLoader());

			if (adder != null) {
				String op = adder.getName();
				Object[] params = new Object[] { objectName };
				MBeanParameterInfo mpis[] = adder.getSignature();
				// The signature is copied from the operation's parameter types so the server can
				// match the operation exactly.
				String sig[] = new String[mpis.length];
				for (int i = 0; i < sig.length; i++) {
					sig[i] = mpis[i].getType();
				}

				mbs.invoke(parent, op, params, sig);
				return true;
			}
		} catch (ClassNotFoundException e) {
			throw new MBeanException(e);
		} catch (RuntimeErrorException e) {
			// The wrapped Error is rethrown unwrapped.
			throw e.getTargetError();
		}

		return false;
	}

	private void addWebServer(ObjectName target, ObjectName deployment) {
		addDeployment("addWebDeployment", target, deployment);
	}

	/**
	 * Evaluates the legal check expression of the attribute with the bsh
	 * interpreter, with "value" bound to the new value and "self" to the MBean.
	 */
	private static synchronized void checkArgument(WebLogicMBean self,
			MBeanAttributeInfo info,
			Object value,
			ObjectName thisObjectName) throws InvalidAttributeValueException {
		if (!(info instanceof ExtendedAttributeInfo))
			return;
		String legalCheck = ((ExtendedAttributeInfo) info).getLegalCheck();
		if (legalCheck != null) {
			try {
				// Both bindings live in the shared interpreter; the static lock keeps another
				// thread from replacing them between set and eval.
				checker.set("value", value);
				checker.set("self", self);
				Object result;
				if (debug) {
					Debug.say("checker: " + checker);
					Debug.say("info: " + info);
					Debug.say("legal check: " + legalCheck);
					Debug.say("value: " + value);
				}

				long startTime = System.currentTimeMillis();
				// The expression must yield a Boolean. A null or non-Boolean result fails the cast
				// below, lands in the generic catch and becomes a could-not-check
				// InvalidAttributeValueException with the cause attached.
				result = checker.eval(legalCheck);
				long endTime = System.currentTimeMillis();

				if (debug) {
					Debug.say("time: " + (endTime - startTime));
					Debug.say("check result: " + result);
				}

				if (debug && result == null) {
					Debug.say("bad check: " + legalCheck + " for " + info);
				}

				if (!((Boolean) result).booleanValue())
					throw new InvalidAttributeValueException("invalid value " + value
							+ " for attribute "
							+ info.getName()
							+ " on MBean "
							+ thisObjectName);
				if (debug)
					Debug.say("+");
			} catch (InvalidAttributeValueException e) {
				// Rethrown as is, so a validation failure is not reworded as a could-not-check
				// error.
				throw e;
			} catch (Exception e) {
				Debug.say("objectName: " + thisObjectName);
				Debug.say("checker: " + checker);
				Debug.say("info: " + info.getName());
				Debug.say("legal check: " + legalCheck);
				Debug.say("value: " + value);
				e.printStackTrace();
				InvalidAttributeValueException iave = new InvalidAttributeValueException("could not check value " + value
						+ " for attribute "
						+ info.getName()
						+ " on MBean "
						+ thisObjectName);
				iave.initCause(e);
				throw iave;
			}
		}
	}

	private final void checkAttributeIsWritable(String attrName, MBeanAttributeInfo info)
			throws AttributeNotFoundException {

		// Reached only when prepareForModification is asked to check writability, which
		// setAttribute does and add does not.
		if (!info.isWritable()) {
			throw new AttributeNotFoundException("no writable " + attrName
					+ " attribute in "
					+ getMBeanInfo().getClassName());
		}
	}

	private synchronized void checkAttributeValueIsLegal(MBeanAttributeInfo info, Object value)
			throws InvalidAttributeValueException {

		if (!(info instanceof ExtendedAttributeInfo))
			return;

		ExtendedAttributeInfo eai = (ExtendedAttributeInfo) info;
		// Bounds are compared as longs, so fractions are dropped: with legalMax 10, a Double 10.7
		// has longValue 10 and passes, while 11 throws.
		Long legalMax = eai.getLegalMax();
		if (legalMax != null) {
			Debug.assert_(value != null && value instanceof Number);
			if (((Number) value).longValue() > legalMax.longValue())
				throw new InvalidAttributeValueException("value " + value + " for "
						+ eai.getName()
						+ " greater than maximum allowed: "
						+ legalMax);
		}

		Long legalMin = eai.getLegalMin();
		if (legalMin != null) {
			Debug.assert_(value != null && value instanceof Number);
			if (((Number) value).longValue() < legalMin.longValue())
				throw new InvalidAttributeValueException("value " + value + " for "
						+ eai.getName()
						+ " smaller than minimum allowed: "
						+ legalMin);
		}

		// The null rule is checked after both bounds.
		if (!eai.getLegalNull() && value == null) {
			throw new InvalidAttributeValueException("value " + value + " for attribute "
					+ eai.getName()
					+ " of "
					+ objectName
					+ " cannot be null");
		}
	}

	public int compareTo(Object arg) {

		// The key is the domain followed by the canonical key list, e.g. domain mydomain with keys
		// Name=a,Type=b gives mydomainName=a,Type=b, and ordering is by that string.
		String canonicalName = objectName.getDomain()
				+ objectName.getCanonicalKeyPropertyListString();
		String peerName = "";
		if (arg instanceof DynamicMBeanImpl) {
			ObjectName on = ((DynamicMBeanImpl) arg).objectName;
			peerName = on.getDomain() + on.getCanonicalKeyPropertyListString();
		} else if (arg != null) {
			// Other objects compare through their toString; a null argument compares against the
			// empty string, so this instance sorts after it unless its own string is empty.
			peerName = arg.toString();
		}

		return canonicalName.compareTo(peerName);
	}

	private void debug(String msg) {
		// Prefixes the message with this instance's hash code and class name.
		Debug.say(hashCode() + ">" + getClass().getName() + ">" + msg);
	}

	public static void disableNotifications() {
		notificationEnabled = false;
	}

	public static void enableNotifications() {
		notificationEnabled = true;
	}

	/**
	 * make sure that the value is local, doesn't matter what it is, since we can't
	 * trust the type.
	 */
	protected final Object ensureArgumentLocality(Object arg) throws InvalidAttributeValueException {

		// ObjectNames go through the per-type locality rule; arrays are rewritten element by
		// element in place, recursing into nested arrays, so the caller's array is modified; any
		// other value is returned unchanged.
		if (arg instanceof ObjectName) {
			arg = ensureObjectNameLocality((ObjectName) arg);
		} else if (arg instanceof Object[]) {
			Object[] args = (Object[]) arg;
			for (int i = 0; i < args.length; i++) {
				args[i] = ensureArgumentLocality(args[i]);
			}
			return arg;
		}

		return arg;
	}

	/*
	 * ADMIN MBeans reject ObjectNames with a "Location" key, CONFIG MBeans import
	 * them locally, all other MBeans require a "Location" key.
	 */
	private ObjectName ensureObjectNameLocality(ObjectName arg) throws InvalidAttributeValueException {

		if (isAdmin()) {

			if (arg.getKeyProperty("Location") != null)
				throw new InvalidAttributeValueException("argument " + arg
						+ " invalid for ADMIN MBean "
						+ objectName);
		} else if (mbeanType == CONFIG && !localizing) {

			try {
				// CONFIG MBeans replace the name with its local, imported form, unless localizing.
				arg = Helper.ensureObjectNameLocalAndImported(arg);
			} catch (weblogic.management.configuration.ConfigurationException e) {
				// The import failure is logged with the server name and replaced by an exception
				// whose message points to the server log.
				ManagementLogger.logErrorImportingAdminMBean(arg, weblogic.management.Admin.getServerName(), e);

				throw new InvalidAttributeValueException("error importing " + arg
						+ " to server "
						+ weblogic.management.Admin.getServerName()
						+ ". See server log for more details.");
			}
		} else {

			/*
			 * LOCAL MBeans *must* specify a location
			 */
			if (arg.getKeyProperty("Location") == null)
				throw new InvalidAttributeValueException("argument " + arg
						+ " invalid for LOCAL MBean "
						+ objectName);
		}

		return arg;
	}

	public void finalize() throws Throwable {
		// Only delegates to the superclass.
		super.finalize();
	}

	/**
	 * Returns the value of the attribute, through its getter if there is one,
	 * otherwise from the values map or the default value.
	 */
	public Object getAttribute(String attr) throws AttributeNotFoundException, MBeanException, ReflectionException {
		return getAttribute(attr, CHECK_PERMISSION);
	}

	private Object getAttribute(String attr, boolean checkPermission)
			throws AttributeNotFoundException,
			MBeanException,
			ReflectionException {
		// The public getAttribute checks permission; getAttributes and setAttribute pass false
		// because they have already checked or need none.
		if (checkPermission) {
			try {
				Helper.checkPermission(objectName, "get");
			} catch (weblogic.management.NoAccessException e) {
				throw new javax.management.MBeanException(e);
			}
		}

		// MBeanInfo and Parent are answered before attribute lookup, so they need no entry in
		// info.
		if (attr.equals("MBeanInfo")) {
			return getMBeanInfo();
		}

		if (attr.equals("Parent")) {
			if (parent != null) {
				return parent;
			} else {
				return null;
			}
		}

		Object result = null;
		Method method = null;
		try {
			// Attributes without an ExtendedAttributeInfo, or not readable, end in
			// AttributeNotFoundException.
			ExtendedAttributeInfo eai = getExtendedAttributeInfo(attr);
			if (eai != null && eai.isReadable()) {
				// A public getX or isX method on the subclass takes priority over the values map.
				method = getGetter(eai);
				if (method != null) {
					// call the getter
					Object o =  method.invoke(this, EMPTY_PARAMS);
					result = Helper.unwrap(o);
				} else {
					// The values map is used only when no getter exists; a stored List is turned
					// into an array, and an absent key falls back to the info's default value.
					if (values.keySet().contains(attr)) {
						result = values.get(attr);
						if (result instanceof List) {
							result = listToArray(eai, (List) result);
						}
					} else {
						// if value of attribute is not present in values, we check
						// the attr has default value or not
						if (eai != null) {
							result = Helper.unwrap(eai.getDefaultValue());
						} else {
							result = null;
						}
					}
				}

				// CONFIG MBeans hand back local, imported forms of what they return, unless
				// localizing.
				if (mbeanType == CONFIG && !localizing) {
					result = Helper.ensureLocalAndImported(attr, result);
				}
				if (result != null) {
					// Non-null results go through Helper.cloneIfNeeded before they leave the
					// MBean.
					result = Helper.cloneIfNeeded(result);
				} else {
					// A null array of WebLogicMBean becomes EMPTY_OBJECT_NAME_ARRAY; null arrays
					// of other types stay null.
					Class clazz = eai.getTypeClass();
					if (clazz.isArray() && (webLogicMBeanClass != null ? 
							webLogicMBeanClass : (webLogicMBeanClass =
								loadClass("weblogic.management.WebLogicMBean"))).
									isAssignableFrom(clazz.getComponentType())) {
						result = EMPTY_OBJECT_NAME_ARRAY;
					}
				}
				return result;
			} else {
				throw new AttributeNotFoundException("no readable " + attr
						+ " attribute in "
						+ getMBeanInfo().getClassName());

			}
		} catch (InvocationTargetException e) {
			// The getter's own exception is logged, through ManagementLogger only once the kernel
			// is initialized, then surfaced: Exceptions wrapped in MBeanException, Errors
			// rethrown, anything else wrapped in ManagementError.
			Throwable t = e.getTargetException();
			if (weblogic.kernel.Kernel.isInitialized()) {
				ManagementLogger.logMBeanGetAttributeInvocationTargetException(objectName, attr, method.toString(), t);
			} else {
				Helper.error("InvocationTargetException getting attribute " + attr
						+ " on MBean "
						+ objectName
						+ ". Method: "
						+ method, e);
			}
			if (t instanceof Exception) {
				throw new javax.management.MBeanException((Exception) t);
			} else if (t instanceof Error) {
				throw (Error) t;
			} else {
				throw new weblogic.management.ManagementError(t);
			}
		} catch (RuntimeErrorException e) {
			e.getTargetError().printStackTrace();
			throw e;
		} catch (AttributeNotFoundException e) {
			// Rethrown directly so the catch-all below does not turn it into a ManagementError.
			throw e;
		} catch (Throwable e) {
			// Anything else, such as a cast or reflection failure, is logged and wrapped in
			// ManagementError.
			if (weblogic.kernel.Kernel.isInitialized()) {
				ManagementLogger.logMBeanGetAttributeThrowable(objectName, attr, String.valueOf(method), e);
			} else {
				Helper.error("Error getting attribute " + attr
						+ " on MBean "
						+ objectName
						+ ". Method: "
						+ method, e);
			}
			throw new weblogic.management.ManagementError(e);
		}
	}

	/**
	 * @param attribute
	 *            name
	 * @returns the JMX info for the attribute
	 */
	protected ExtendedAttributeInfo getAttributeInfo(String attr) throws AttributeNotFoundException {

		// A cache hit comes first; otherwise info's attributes are searched by exact name. The
		// cast requires info's attribute array to be an ExtendedAttributeInfo array. Misses are
		// not cached, so an unknown name is searched again on every call.
		ExtendedAttributeInfo ai = (ExtendedAttributeInfo) attributeInfoCache.get(attr);
		if (ai == null) {
			ExtendedAttributeInfo[] ais = (ExtendedAttributeInfo[]) info.getAttributes();
			for (int i = 0; i < ais.length; i++) {
				if (ais[i].getName().equals(attr)) {
					ai = ais[i];
					break;
				}
			}
			if (ai != null) {
				attributeInfoCache.put(attr, ai);
			}
		}
		if (ai == null) {
			throw new AttributeNotFoundException(attr + " not found for " + objectName);
		}
		return ai;
	}

	/**
	 * @param list
	 *            of attribute names
	 * @returns AttributeList that corresponds to the attributes names in the
	 *          argument list
	 */
	public AttributeList getAttributes(String[] attrNames) {
		AttributeList attrList = null;

		try {
			// Permission is checked once for the batch, and each attribute is then read without a
			// second check.
			Helper.checkPermission(objectName, "get");
			attrList = new AttributeList(attrNames.length);

			Object attr;
			Object singleton = null;
			for (int i = 0; i < attrNames.length; i++) {

				String name = attrNames[i];
				attr = getAttribute(name, NO_CHECK_PERMISSION);
				attrList.add(new WebLogicAttribute(name, attr));
			}

			return attrList;

		} catch (RuntimeOperationsException e) {
			// Errors are not rethrown: the list holds only the attributes read before the failure.
			// For names A, B, C where B fails, the result holds A only; if the permission check
			// fails, attrList is still null and null is returned.
			return attrList;
		} catch (Throwable e) {
			return attrList;
		}
	}

	/**
	 * @return component type of the attribute's array type
	 */
	private static Class getComponentType(MBeanAttributeInfo mai) {

		try {

			// The attribute type string names an array type; its component type is what add and
			// remove build arrays of.
			Class result = Helper.findClass(mai.getType()).getComponentType();
			if ((webLogicMBeanClass != null ? 
					webLogicMBeanClass : (webLogicMBeanClass =
						loadClass("weblogic.management.WebLogicMBean"))).
							isAssignableFrom(result)) {

				/*
				 * <P> All WebLogicMBeans will be WebLogicObjectNames locally
				 */
				result = webLogicObjectNameClass != null ? 
						webLogicObjectNameClass : (webLogicObjectNameClass = 
							loadClass("weblogic.management.WebLogicObjectName"));
			}

			Debug.assert__2(result != null, "null component type for " + mai.getType());
			return result;

		} catch (ClassNotFoundException e) {
			// A type that cannot be loaded is reported as a ConfigurationError.
			throw new ConfigurationError("error finding class for " + mai.getType(), e);
		}
	}

	/**
	 * @param name
	 *            of attribute
	 * @return ExtendedAttributeInfo for attribute
	 */
	protected ExtendedAttributeInfo getExtendedAttributeInfo(String attrName) throws AttributeNotFoundException {

		MBeanAttributeInfo ai = getAttributeInfo(attrName);
		if (ai instanceof ExtendedAttributeInfo) {
			return (ExtendedAttributeInfo) ai;
		} else {
			throw new javax.management.AttributeNotFoundException(attrName);
		}
	}

	/**
	 * @param name
	 *            of method
	 * @param arguments
	 *            of method
	 * @return ExtendedOperationInfo for operation
	 */
	protected ExtendedOperationInfo getExtendedOperationInfo(String action, String[] sig)
			throws javax.management.ReflectionException {

		ExtendedOperationInfo founds[] = null;

		// An operation matches only with the same name and the same parameter type strings in the
		// same order, compared exactly; the first match in info wins.
		ExtendedOperationInfo[] ais = (ExtendedOperationInfo[]) info.getOperations();
		for (int i = 0; i < ais.length; i++) {
			if (ais[i].getName().equals(action)) {
				MBeanParameterInfo[] pis = ais[i].getSignature();
				if (pis.length == sig.length) {
					int j = 0;
					for (j = 0; j < pis.length; j++) {
						if (!pis[j].getType().equals(sig[j])) {
							break;
						}
					}
					if (j == pis.length) {
						return ais[i];
					}
				}
			}
		}

		String msg = "operation not found for " + action + " and signature " + sig;
		// A miss is reported as a ReflectionException wrapping an OperationsException.
		throw new ReflectionException(new OperationsException(msg), msg);
	}

	private Method getGetter(MBeanAttributeInfo mai) {
		if (getterCache == null) {
			getterCache = new HashMap();
		}
		Object res = getterCache.get(mai);
		if (res == null) {
			try {
				String name = mai.getName();
				Class cl = getClass();
				// The getX form is tried before isX, so for an attribute with both methods getX is
				// used.
				String getName = "get" + name;
				try {
					res = cl.getMethod(getName, EMPTY_PARAM_TYPES);
				} catch (NoSuchMethodException nsme) {
					res = cl.getMethod("is" + name, EMPTY_PARAM_TYPES);
				}
			} catch (NoSuchMethodException nsme) {
				getterCache.put(mai, NO_METHOD);

			}
			getterCache.put(mai, res);
		}
		if (res == NO_METHOD) {
			return null;
		} else {
			return (Method) res;
		}
	}

	/**
	 * Turn an array into a List
	 */
	private static List getList(Object[] values) {
		// A missing array gives an empty, growable list so add can start from nothing.
		if (values == null) {
			return new ArrayList();
		}
		List result = new ArrayList(values.length);
		for (int i = 0; i < values.length; i++) {
			result.add(values[i]);
		}

		return result;
	}

	/**
	 * Return the JMX MBeanInfo of this MBean.
	 */
	public MBeanInfo getMBeanInfo() {
		return info;
	}

	/**
	 * Return the type of MBean. Can be ADMIN, RUNTIME or CONFIG.
	 */
	public int getMBeanType() {
		return mbeanType;
	}

	/**
	 * Returns the method of this MBean for the action and signature, cached by
	 * both, or null if there is no such method.
	 */
	private Method getMethod(String action, String[] sig) throws javax.management.ReflectionException {

		// Lookups are keyed by both action and signature so overloads stay apart.
		MethodKey key = new MethodKey(action, sig);
		if (methods == null)
			methods = new HashMap();
		Method m = (Method) methods.get(key);

		try {
			if (m == null) {

				// Each signature type name is resolved to a class; one that cannot be loaded
				// becomes a ReflectionException.
				Class[] types = new Class[sig.length];
				for (int i = 0; i < types.length; i++) {
					types[i] = Helper.findClass(sig[i]);
				}

				m = Helper.getMethod(getClass(), action, types);
				methods.put(key, m);
				return m;
			}
		} catch (NoSuchMethodException e) {
		} catch (ClassNotFoundException e) {
			throw new javax.management.ReflectionException(e);
		}
		// When no method matches, NoSuchMethodException is swallowed and null is returned without
		// caching, so invokeLocally falls back to add/remove/set handling and the next call looks
		// again.
		return m;
	}

	/**
	 * returns short name of bean instance
	 */
	public String getName() {
		return name;
	}

	/**
	 * returns ObjectName for this bean instance
	 */
	public WebLogicObjectName getObjectName() {
		return objectName;
	}

	public WebLogicMBean getParent() {
		// Always throws; the parent is read through getAttribute("Parent") or the parent field.
		throw new weblogic.utils.AssertionError("this should never get called");
	}

	/**
	 * @return a set of attribute names that have been set.
	 */
	public Set getSetAttributes() {
		// Returns a read-only view, so it reflects later additions and removals.
		return Collections.unmodifiableSet(setFields);
	}

	/**
	 * Picks a setter by the runtime class of the attribute value, so the value must be non-null.
	 */
	private Method getSetter(Attribute attribute) throws AttributeNotFoundException {

		String name = attribute.getName();
		Class clazz = attribute.getValue().getClass();
		List methods = (List) setters.get(name);
		String setterName = "set" + name;

		// Candidates are all public one-argument methods named set plus the attribute name,
		// collected once per name.
		if (methods == null) {
			methods = new ArrayList();
			Method[] m = getClass().getMethods();
			for (int i = 0; i < m.length; i++) {
				if (m[i].getName().equals(setterName) && m[i].getParameterTypes().length == 1)
					methods.add(m[i]);
			}
			setters.put(name, methods);
		}

		for (Iterator it = methods.iterator(); it.hasNext();) {
			Method m = (Method) it.next();
			// Primitive parameter types are wrapped before the test, so a setX(int) accepts an
			// Integer; the first candidate in getMethods order that accepts the value wins.
			Class arg = Helper.wrapClass(m.getParameterTypes()[0]);
			if (arg.isAssignableFrom(clazz))
				return m;
		}

		throw new AttributeNotFoundException(name);
	}

	private Method getSetter(MBeanAttributeInfo mai) {
		if (setterCache == null) {
			setterCache = new HashMap();
		}
		Object res = setterCache.get(mai);
		if (res == null) {
			try {
				String name = mai.getName();
				String setName = "set" + name;
				Class cl = getClass();
				Class[] paramTypes = new Class[1];
				paramTypes[0] = Helper.findClass(mai.getType());
				// A WebLogicMBean-typed attribute is looked up with a WebLogicObjectName
				// parameter, because such values are held as object names locally.
				if ((webLogicMBeanClass != null ? 
						webLogicMBeanClass : (webLogicMBeanClass =
							loadClass("weblogic.management.WebLogicMBean"))).
								isAssignableFrom(paramTypes[0])) {
					paramTypes[0] = webLogicObjectNameClass != null ? 
							webLogicObjectNameClass : (webLogicObjectNameClass = 
								loadClass("weblogic.management.WebLogicObjectName"));

				}
				// Only a public method with exactly this parameter type is found.
				res = cl.getMethod(setName, paramTypes);
			} catch (NoSuchMethodException nsme) {
				setterCache.put(mai, NO_METHOD);

			} catch (ClassNotFoundException cnfe) {

				setterCache.put(mai, NO_METHOD);
			}
			setterCache.put(mai, res);
		}
		if (res == NO_METHOD) {
			return null;
		} else {
			return (Method) res;
		}
	}

	/**
	 * Returns the type of the MBean.
	 */
	public String getType() {
		return type;
	}

	/**
	 * Returns the values map itself. It's never cloned so ... be *careful*...
	 */
	Map getValues() {
		return values;
	}

	/**
	 * If the action matches an add or remove name and there is no such method, its
	 * the same as calling add/remove on that attribute name.
	 */
	public Object invoke(String action, Object[] params, String[] sig) throws javax.management.ReflectionException,
			javax.management.MBeanException {

		try {
			Helper.checkPermission(objectName, "invoke");
		} catch (NoAccessException e) {
			throw new javax.management.MBeanException(e);
		}

		Object result = null;

		// A null signature means no parameters.
		if (sig == null) {
			sig = EMPTY_SIGNATURE;
		}

		for (int i = 0; i < sig.length; i++) {
			// Null type names become java.lang.Object, and the replacement is written into the
			// caller's array.
			if (sig[i] == null) {
				sig[i] = "java.lang.Object";
			}
		}

		try {

			// Object names among the parameters are localized before dispatch; a rejected name
			// becomes an MBeanException.
			params = (Object[]) ensureArgumentLocality(params);
			result = invokeLocally(action, params, sig);

		} catch (InvalidAttributeValueException e) {
			throw new javax.management.MBeanException(e, "argument locality exception");
		}

		return result;
	}

	public Object invokeLocally(String action, Object[] params, String[] sig) throws javax.management.ReflectionException,
			javax.management.MBeanException {

		Object result = null;
		Object whichPing = null;

		try {
			Method method = getMethod(action, sig);
			if (method != null) {
				// The reflected method's result is returned unchanged.
				result = method.invoke(this, params);
			} else {

				// With no matching method, a one-argument "addX" or "removeX" becomes add or
				// remove on the attribute named by Helper.makePlural of the suffix. For example,
				// "addTarget" passes "Target" to makePlural; a one-argument "setX" sets X.
				if (action.startsWith("add") && params.length == 1) {

					String attr = action.substring(3);
					result = add(Helper.makePlural(attr), params[0]);
				} else if (action.startsWith("remove") && params.length == 1) {

					String attr = action.substring(6);
					result = remove(Helper.makePlural(attr), params[0]);
				} else if (action.startsWith("set") && params.length == 1) {
					// A set fallback goes through the public setAttribute, so permission is
					// checked a second time.
					setAttribute(new Attribute(action.substring(3), params[0]));
				} else {
					// The message lists each parameter on its own line with its index, value and
					// class, e.g. 0, a tab, then foo (java.lang.String).
					String msg = "No such method: " + action;
					if (params != null) {
						for (int i = 0; i < params.length; i++) {
							Object obj = params[i];
							String className = (obj == null ? "<null>" : obj.getClass().getName());

							msg += "\n" + i + "\t" + params[i] + " (" + className + ")";
						}
					} else
						msg += ", null params.";

					throw new ReflectionException(new NoSuchMethodException(msg), msg);
				}
			}

		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			// An UndeclaredThrowableException is unwrapped so its cause reaches the caller.
			if (t instanceof UndeclaredThrowableException) {
				t = ((UndeclaredThrowableException) t).getUndeclaredThrowable();
			}
			if (t instanceof Exception) {
				throw new javax.management.MBeanException((Exception) t);
			} else if (t instanceof Error) {
				throw (Error) t;
			} else {
				throw new weblogic.management.ManagementError(t);
			}

		} catch (ReflectionException e) {
			throw e;
		} catch (Exception e) {
			// Any other Exception, including MBeanException or InvalidAttributeValueException from
			// the add, remove or set fallbacks, is wrapped in ReflectionException.
			throw new ReflectionException(e, "error invoking " + action);
		}

		return result;
	}

	private void invokeSetter(Method setter, Object value, String name) throws MBeanException, ReflectionException {

		Object[] params = { value };

		try {
			setter.invoke(this, params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			// Mirrors the getter path in getAttribute: log, then wrap Exceptions in
			// MBeanException, rethrow Errors and wrap anything else in ManagementError.
			if (weblogic.kernel.Kernel.isInitialized()) {
				ManagementLogger.logMBeanSetAttributeInvocationTargetException(objectName, name, value, setter.toString(), t);
			} else {
				Helper.error("InvocationTargetException setting attribute " + name
						+ " on MBean "
						+ objectName
						+ " to value "
						+ value
						+ ". Method: "
						+ setter, t);
			}
			if (t instanceof Exception) {
				throw new javax.management.MBeanException((Exception) t);
			} else if (t instanceof Error) {
				throw (Error) t;
			} else {
				throw new weblogic.management.ManagementError(t);
			}
		} catch (IllegalAccessException e) {
			// A setter that cannot be accessed becomes a ReflectionException.
			throw new ReflectionException(e);
		}
	}

	/**
	 * Returns true if this is an ADMIN MBean.
	 */
	public boolean isAdmin() {
		return mbeanType == ADMIN;
	}

	public boolean isCachingDisabled() {
		// Always true for this class.
		return true;
	}

	/**
	 * Returns true if this is a CONFIG MBean.
	 */
	public boolean isConfig() {
		return mbeanType == CONFIG;
	}

	/**
	 * Return true if the MBean has been sucessfully registered with the MBeanServer.
	 */
	public boolean isRegistered() {
		return registered;
	}

	/**
	 * Returns true if this is a RUNTIME MBean.
	 */
	public boolean isRuntime() {
		return mbeanType == RUNTIME;
	}

	/**
	 * Returns true if the attribute has been set.
	 */
	public boolean isSet(String attr) throws AttributeNotFoundException {
		// Answers from setFields only, so an unknown name returns false rather than throwing.
		return setFields.contains(attr);
	}

	private Object listToArray(MBeanAttributeInfo mai, List v) {
		Object result = null;
		Class componentType;
		try {
			// The attribute type is loaded; if that fails the list is returned as is.
			componentType = Helper.findClass(mai.getType());
		} catch (ClassNotFoundException e) {
			return v;
		}
		// Only lists for arrays of WebLogicMBean are converted, into WebLogicObjectName[]; any
		// other list stays a List.
		if (componentType.getComponentType() != null 
				&& (webLogicMBeanClass != null ? 
						webLogicMBeanClass : (webLogicMBeanClass =
							loadClass("weblogic.management.WebLogicMBean"))).
								isAssignableFrom(componentType.getComponentType()))
			result = (ObjectName[]) v
					.toArray(new WebLogicObjectName[v.size()]);
		else
			result = v;
		return result;
	}

	/**
	 * Records the attribute as set.
	 */
	private void markAttributeModified(String attr) {
		try {
			setFields.add(attr);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			String errmsg = "error setting field " + attr + ": " + e;
			throw new RuntimeException(errmsg);
		}
	}

	private void notifyAttributeAdd(String attributeName, Object newValue) {
		// Each notifier passes its values through Helper.cloneIfNeeded and sends through
		// sendNotification, so all three respect the global switch.
		sendNotification(new AttributeAddNotification(objectName,
				attributeName,
				Helper.cloneIfNeeded(newValue)));
	}

	private void notifyAttributeChange(String attr, Object oldValue, Object newValue) {
		sendNotification(new AttributeChangeNotification(objectName,
				attr,
				Helper.cloneIfNeeded(oldValue),
				Helper.cloneIfNeeded(newValue)));
	}

	private void notifyAttributeRemove(String attr, Object newValue) {
		sendNotification(new AttributeRemoveNotification(objectName,
				attr,
				Helper.cloneIfNeeded(newValue)));
	}

	public void postDeregister() {
		registered = false;
	}

	public void postRegister() {
		this.registered = true;
	}

	public void postRegister(Boolean registrationDone) {
		// A null flag counts as a failed registration.
		registered = registrationDone != null && registrationDone.booleanValue();
		try {
			try {
				MBeanHome mbeanHome = Admin.getMBeanHome();
				// may be null
				if (mbeanHome != null) {
					// The proxy found for this name is kept in mbean, which checkArgument binds as
					// self and updateDeployments passes to the servers.
					mbean = mbeanHome.getMBean(objectName);
				}
			} catch (InstanceNotFoundException e) {
				e.printStackTrace();
				// Not finding the name just registered is treated as an assertion failure.
				throw new weblogic.utils.AssertionError(objectName + " not found in post-register", e);
			} catch (RuntimeErrorException e) {
				e.getTargetError().printStackTrace();
				throw new ConfigurationError(e.getTargetError());
			}

			/*
			 * Now go up to the parent and make sure there's a relationship there.
			 */
			try {
				if (parent != null) {
					// The parent relation is wired without registering this MBean again.
					setParentWithoutRegistering(parent);
				}
			} catch (weblogic.management.configuration.ConfigurationException e) {
				e.printStackTrace();
				throw new ConfigurationError(e);
			}

		} catch (Throwable e) {
			// Every failure in this method is printed and swallowed, so none reaches the MBean
			// server.
			e.printStackTrace();
		}
	}

	public void preDeregister() {
	}

	/**
	 * This is called before registration with the MBeanServer. It sets the
	 * ObjectName of the newly created bean.
	 */
	public ObjectName preRegister(MBeanServer mbeanServer, ObjectName currentName) throws Exception {

		try {
			// Only WebLogicObjectName names are accepted; parent is read from objectName, so
			// private_setObjectName must run before it.
			if (currentName instanceof WebLogicObjectName) {
				private_setObjectName((WebLogicObjectName) currentName);
				this.mbeanServer = mbeanServer;
				// setMBeanType reads getType, so type must already be set for configuration
				// MBeans.
				setMBeanType();
				parent = objectName.getParent();
			} else {
				throw new weblogic.utils.AssertionError("Not WebLogicObjectName: " + objectName);
			}

		} catch (Throwable t) {
			// Any failure, including the assertion, becomes a ConfigurationException, which aborts
			// registration.
			throw new ConfigurationException(t);
		}
		return objectName;
	}

	/**
	 * Called before the attribute is actually modified.
	 * 
	 * @param checkWritable:
	 *            true if the attribute's writeability should be checked
	 * @return the processed value
	 */
	private Object prepareForModification(String attrName,
			Object value,
			MBeanAttributeInfo eai,
			boolean checkPermission,
			boolean checkWritable) throws AttributeNotFoundException,
			InvalidAttributeValueException,
			MBeanException {

		if (checkPermission) {
			try {
				Helper.checkPermission(objectName, "set");
			} catch (weblogic.management.NoAccessException e) {
				throw new MBeanException(e);
			}
		}

		if (checkWritable) {
			checkAttributeIsWritable(attrName, eai);
		}

		// Legality is not checked while localizing.
		if (!localizing) {
			checkAttributeValueIsLegal(eai, value);
		}

		value = Helper.cloneIfNeeded(value);

		/*
		 * Empty strings are converted into null.
		 */
		if (value instanceof String) {
			// An empty string is stored as null; when no setter exists the key stays in values
			// with null, so getAttribute then returns null rather than the default.
			String str = (String) value;
			if (str != null && str.equals("")) {
				value = null;
			}
		}

		return value;
	}

	private void private_setObjectName(WebLogicObjectName objectName) {
		this.objectName = objectName;
		// The short name always comes from the object name, replacing any name given to the
		// constructor.
		this.name = objectName.getName();
	}

	/**
	 * Mirror of add for removal; unlike add it checks set permission directly, applies no legality
	 * check or cloning to the value, and finds the element by equals.
	 */
	protected Boolean remove(String attr, Object object) throws MBeanException, InvalidAttributeValueException,
			AttributeNotFoundException {
		Boolean removed = Boolean.FALSE;
		ExtendedAttributeInfo eai = getAttributeInfo(attr);

		if (object == null)
			return Boolean.FALSE;

		try {
			Helper.checkPermission(objectName, "set");
		} catch (weblogic.management.NoAccessException e) {
			throw new javax.management.MBeanException(e);
		}

		Class componentType = getComponentType(eai);

		Object value = object;
		if (value == null) {
			return Boolean.FALSE;
		}

		List vals = getList((Object[]) values.get(attr));
		// An element not present leaves the attribute unchanged and returns false.
		if (vals.contains(value)) {
			vals.remove(value);
			Object[] array = vals
					.toArray((Object[]) Array.newInstance(componentType, vals.size()));
			if (isAdmin() && !localizing)
				checkArgument(mbean, eai, array, objectName);
			values.put(attr, array);
			removed = Boolean.TRUE;

			// For ADMIN deployment MBeans, removing a target calls removeDeployment on it, and
			// removing a web server calls removeWebDeployment.
			if (isAdmin() && (mbean instanceof DeploymentMBean)) {
				if (attr.equals("Targets")) {
					removeDeployment((ObjectName) value, objectName);
				} else if (attr.equals("WebServers")) {
					removeWebServer((ObjectName) value, objectName);
				}
			}
		}

		if (!localizing && removed) {
			notifyAttributeRemove(attr, value);
			markAttributeModified(attr);
		}

		return removed;
	}

	private void removeDeployment(String action, ObjectName target, ObjectName deployment) {
		try {
			Object[] params = { deployment };
			String[] signature = { "weblogic.management.WebLogicObjectName" };
			mbeanServer.invoke(target, action, params, signature);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void removeDeployment(ObjectName target, ObjectName deployment) {
		// Passes the removeDeployment operation name through the shared invoker.
		addDeployment("removeDeployment", target, deployment);
	}

	private void removeWebServer(ObjectName target, ObjectName deployment) {
		removeDeployment("removeWebDeployment", target, deployment);
	}

	public void sendNotification(Notification notification) {
		if (notificationEnabled)
			super.sendNotification(notification);
	}

	public void setAttribute(Attribute item) throws ReflectionException,
			MBeanException,
			AttributeNotFoundException,
			InvalidAttributeValueException {

		setAttribute(item, CHECK_PERMISSION);
	}

	private void setAttribute(Attribute item, boolean checkAccess) throws ReflectionException,
			MBeanException,
			AttributeNotFoundException,
			InvalidAttributeValueException {

		try {

			String attrName = item.getName();
			// Locality is applied first, so the legal-check expression and the legality rules see
			// the localized value.
			Object value = ensureArgumentLocality(item.getValue());
			ExtendedAttributeInfo eai = getAttributeInfo(attrName);

			if (isAdmin() && !localizing) {
				checkArgument(mbean, eai, value, objectName);
			}
			// This path also enforces writability, which add does not.
			value = prepareForModification(attrName, value, eai, checkAccess, true);

			// The old value is read before the write, without a second permission check, for the
			// change notification and the deployment comparison.
			Object oldValue = getAttribute(attrName, NO_CHECK_PERMISSION);
			Method setter = getSetter(eai);

			// A subclass setter takes the value and owns its storage; otherwise the value goes
			// into values and, for ADMIN deployment MBeans, a Targets or WebServers change is
			// mirrored on the servers.
			if (setter != null) {
				invokeSetter(setter, value, attrName);
			} else {
				values.put(attrName, value);

				if (isAdmin() && (mbean instanceof DeploymentMBean)) {

					if (attrName.equals("WebServers")) {
						// true selects the web server calls (add/removeWebDeployment), false the
						// target calls (add/removeDeployment).
						updateDeployments((ObjectName[]) oldValue, (ObjectName[]) value, true);
					} else if (attrName.equals("Targets")) {
						updateDeployments((ObjectName[]) oldValue, (ObjectName[]) value, false);
					}
				}
			}

			// Marked as set even while localizing; only the notification is skipped.
			markAttributeModified(attrName);
			if (!localizing) {
				notifyAttributeChange(attrName, oldValue, value);
			}

		} catch (javax.management.MBeanException e) {
			throw e;
		} catch (Exception e) {
			// Every other exception, including AttributeNotFoundException and
			// InvalidAttributeValueException, reaches the caller wrapped in MBeanException.
			throw new javax.management.MBeanException(e);
		}
	}

	/**
	 * @param list
	 *            of Attribute
	 * @returns list of attributes whose values have been set
	 */
	public javax.management.AttributeList setAttributes(javax.management.AttributeList list) {

		try {
			// A refused permission becomes a ConfigurationError rather than a JMX exception.
			Helper.checkPermission(objectName, "set");
		} catch (Exception e) {
			throw new ConfigurationError(e);
		}

		AttributeList result = new AttributeList(list.size());
		Attribute errorAttribute = null;
		Iterator it = list.iterator();
		while (it.hasNext()) {
			Attribute item = (Attribute) it.next();
			try {
				// Each item is permission-checked again through the public setAttribute. The first
				// failure throws ConfigurationError; items set before it stay set and no partial
				// list is returned.
				setAttribute(item);
			} catch (Exception e) {
				throw new ConfigurationError(e);
			}
			result.add(item);
		}
		return result;
	}

	private void setMBeanType() {
		// Example: a ConfigurationMBeanImpl of type ServerConfig is CONFIG, one of type Server is
		// ADMIN, and any other implementation is RUNTIME.
		if (this instanceof ConfigurationMBeanImpl) {
			if (getType().endsWith("Config")) {
				mbeanType = CONFIG;
			} else {
				mbeanType = ADMIN;
			}
		} else {
			mbeanType = RUNTIME;
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	/*
	 * Looks for a one-argument setter on the parent that accepts this MBean's
	 * class and invokes it through the MBeanServer.
	 * <P> It returns true if a parent got sucessfully set.
	 */
	private boolean setOnParent() throws IntrospectionException, InstanceNotFoundException, ReflectionException,
			MBeanException {

		MBeanOperationInfo setter = null;
		Class clazz;
		try {
			// The MBean's own class is derived from info through Helper.getMBeanClass.
			clazz = Helper.getMBeanClass(getClass().getClassLoader(), info);
		} catch (ClassNotFoundException e) {
			throw new javax.management.MBeanException(e);
		}

		MBeanServer mbs = Admin.getMBeanHome().getMBeanServer();
		MBeanInfo parentInfo = mbs.getMBeanInfo(parent);
		MBeanOperationInfo[] adders = parentInfo.getOperations();

		for (int i = 0; i < adders.length; i++) {
			MBeanOperationInfo possibleSetter = adders[i];
			// Only set operations with exactly one parameter count; the first whose parameter type
			// accepts this MBean's class is used, so operation order decides among several.
			if (possibleSetter.getName().startsWith("set")) {
				MBeanParameterInfo[] pis = possibleSetter.getSignature();
				if (pis.length != 1)
					continue;
				try {
					// The parameter type is loaded with Class.forName; a failure becomes
					// ConfigurationError rather than skipping that operation.
					Class argType = Class.forName(pis[0].getType());
					if (argType.isAssignableFrom(clazz)) {
						setter = possibleSetter;
						break;
					}
				} catch (ClassNotFoundException e) {
					throw new ConfigurationError(e);
				}
			}
		}

		if (setter != null) {
			String op = setter.getName();
			Object[] params = new Object[] { objectName };
			MBeanParameterInfo mpis[] = setter.getSignature();
			String sig[] = new String[mpis.length];
			for (int i = 0; i < sig.length; i++) {
				sig[i] = mpis[i].getType();
			}
			mbs.invoke(parent, op, params, sig);
			return true;
		}
		return false;
	}

	public void setParent(WebLogicMBean m) throws ConfigurationException {
		// A null MBean is ignored.
		if (m != null) {
			setParent(m.getObjectName());
		}
	}

	public void setParent(WebLogicObjectName parentName) throws weblogic.management.configuration.ConfigurationException {
		if (parentName != null) {
			// Domain parents are not recorded, so MBeans directly under a domain keep their name.
			if (parentName.getType().startsWith("Domain")) {
				return;
			}
		}

		try {

			// The new name combines the current name with the parent; if it comes out equal,
			// nothing changes.
			WebLogicObjectName newObjectName = new WebLogicObjectName(objectName, parentName);
			if (newObjectName.equals(objectName))
				return;

			/*
			 * Re-register under the new name.
			 */
			if (mbeanServer != null) {
				// Unregistering and registering again runs this object's preRegister and
				// postRegister under the new name; with no server only the fields change.
				mbeanServer.unregisterMBean(objectName);
				mbeanServer.registerMBean(this, newObjectName);
			}

			this.objectName = newObjectName;
			setParentWithoutRegistering(parentName);

		} catch (Exception e) {
			// Every failure is wrapped in ConfigurationException.
			throw new weblogic.management.configuration.ConfigurationException(e);
		}
	}

	/**
	 * This sets the parent without registering the MBean again.
	 * <P> If global side effects should be done, then setParent() should be called.
	 */
	private void setParentWithoutRegistering(WebLogicObjectName parentName) throws ConfigurationException {

		if (parentName != null) {
			if (parentName.getType().startsWith("Domain")) {
				return;
			}
		}

		// update the parent
		this.parent = parentName;
		// A null parent is stored as null and nothing else happens.
		if (parent == null)
			return;

		/*
		 * Before I hook up... make sure the parent exists locally.
		 */
		if (isConfig() && !localizing) {
			// CONFIG MBeans import the parent locally before linking, unless localizing.
			Helper.ensureLocalAndImported(this.parent);
		}

		// update my values and set fields
		values.put("Parent", parent);
		// Parent is recorded in values and marked as set before the registration test, so it is
		// kept even when the parent is not registered yet.
		setFields.add("Parent");

		// Linking is skipped when the parent is not registered with the admin MBean server.
		if (!Admin.getMBeanHome().getMBeanServer().isRegistered(parent)) {
			return;
		}

		try {
			// The parent's adder of the child's type takes it; failing one, its setter (a queue is
			// also a template, yet is a destination of its JMS server, not its temporary template).
			if (!addToParent())
				setOnParent();
		} catch (IntrospectionException e) {
			// All four JMX failures are reported as ConfigurationException.
			throw new ConfigurationException(e);
		} catch (InstanceNotFoundException e) {
			throw new ConfigurationException(e);
		} catch (ReflectionException e) {
			throw new ConfigurationException(e);
		} catch (MBeanException e) {
			throw new ConfigurationException(e);
		}
	}

	/**
	 * The type cannot be set.
	 */
	public String setType() {
		// Always throws.
		throw new weblogic.utils.AssertionError("trying to set type");
	}

	public String toString() {

		StringBuffer result = new StringBuffer();
		// Output begins DynamicMBeanImpl: name  [count], then Set fields: [Name,Parent] and one
		// tab-indented key -> value line per entry; with two values the count reads [2].
		StringBuffer set = new StringBuffer("[");
		for (Iterator it = setFields.iterator(); it.hasNext();) {
			set.append(it.next());
			if (it.hasNext())
				set.append(",");
		}
		set.append("]\n");

		Iterator it = values.keySet().iterator();
		result.append("DynamicMBeanImpl: " + objectName);
		result.append("  [" + values.size() + "]");
		result.append("\n");
		result.append("Set fields: " + set.toString());

		while (it.hasNext()) {
			String key = (String) it.next();
			result.append("\t");
			result.append(key);
			result.append(" -> ");
			result.append(Helper.prettyPrint(values.get(key)));
			result.append("\n");
		}

		return result.toString();
	}

	public boolean unSet(String attr) throws AttributeNotFoundException {
		// Removes the name from setFields only; the stored value is kept.
		return setFields.remove(attr);
	}

	/**
	 * Both name arrays are resolved to MBean proxies, so the sets compare MBeans, not names; a
	 * name that cannot be resolved is an assertion failure.
	 */
	private void updateDeployments(ObjectName[] oldObjects, ObjectName[] newObjects, boolean update) {
		Set oldValues = null;
		Set newValues = null;
		ObjectName target = null;
		try {
			oldValues = new HashSet();
			newValues = new HashSet();
			Set toRemove, toAdd;
			MBeanHome mbeanHome = weblogic.management.Admin.getMBeanHome();

			try {
				if (newObjects != null) {
					for (int i = 0; i < newObjects.length; i++) {
						newValues.add(mbeanHome.getMBean(newObjects[i]));
					}
				}
				if (oldObjects != null) {
					for (int i = 0; i < oldObjects.length; i++) {
						oldValues.add(mbeanHome.getMBean(oldObjects[i]));
					}
				}
			} catch (InstanceNotFoundException e) {
				throw new weblogic.utils.AssertionError(e);
			}

			// toAdd and toRemove come from Helper.subset with the two sets in opposite order;
			// servers in toAdd get this MBean added as a deployment, those in toRemove get it
			// removed.
			toAdd = Helper.subset(newValues, oldValues);
			toRemove = Helper.subset(oldValues, newValues);

			for (Iterator it = toAdd.iterator(); it.hasNext();) {
				// update selects the web server calls; otherwise the target calls are made.
				if (update) {
					WebServerMBean server = (WebServerMBean) it.next();
					server.addWebDeployment((WebDeploymentMBean) mbean);
				} else {
					TargetMBean server = (TargetMBean) it.next();
					server.addDeployment((DeploymentMBean) mbean);
				}
			}

			for (Iterator it = toRemove.iterator(); it.hasNext();) {
				if (update) {
					WebServerMBean server = (WebServerMBean) it.next();
					server.removeWebDeployment((WebDeploymentMBean) mbean);
				} else {
					TargetMBean server = (TargetMBean) it.next();
					server.removeDeployment((DeploymentMBean) mbean);
				}
			}

		} catch (Exception e) {
			// Failures are logged with both name lists and not rethrown, so the attribute write in
			// setAttribute still stands.
			e.printStackTrace();
			// With old [a, b] and new [c] the message reads old values: a, b, new Values: c.
			String msg = "old values: ";
			for (int i = 0; i < oldObjects.length; i++) {
				String separator = (i == oldObjects.length - 1 ? ", new Values: " : ", ");
				msg += oldObjects[i] + separator;
			}
			for (int i = 0; i < newObjects.length; i++) {
				String separator = (i == newObjects.length - 1 ? "" : ", ");
				msg += newObjects[i] + separator;
			}
			if (Kernel.isInitialized()) {
				ManagementLogger.logDeploymentUpdateError(objectName, target, msg, e);
			} else {
				Helper.error("deployment error for " + objectName, e);
			}
		}
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the inline class checks need
	 * no checked-exception handling.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Cache key for getMethod, pairing an operation name with its signature type names.
	 */
	private static class MethodKey implements Serializable {
		private String action;

		private String[] params;

		int hashCode;

		MethodKey(String action, String[] sig) {
			this.action = action;
			// The signature array is held by reference, not copied.
			this.params = sig;
			// The hash ORs the action's hash with each non-null type name's hash; equal keys have
			// equal arrays, so they get equal hashes.
			hashCode = action.hashCode();
			for (int i = 0; i < sig.length; i++) {
				if (sig[i] != null)
					hashCode |= sig[i].hashCode();
			}
		}

		private void debug(String msg) {
			Debug.say(hashCode() + ">" + getClass().getName() + ">" + msg);
		}

		public boolean equals(Object object) {
			// Keys are equal only with the same action and element-wise equal signatures.
			if (object != null
					&& (object instanceof MethodKey)
					&& ((MethodKey) object).action.equals(action)
					&& Arrays.equals(((MethodKey) object).params, params)) {
				return true;
			}
			return false;
		}

		public int hashCode() {
			return hashCode;
		}
	}

}
