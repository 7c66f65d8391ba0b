package weblogic.management.configuration;

import java.io.Serializable;
import java.util.Set;

import javax.management.ListenerNotFoundException;
import javax.management.MBeanInfo;
import javax.management.MBeanNotificationInfo;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicMBean;
import weblogic.management.WebLogicObjectName;

/**
 * Caching wrapper around a {@link JTAMBean}. Attribute values read from the
 * delegate are kept locally until an attribute change notification for them
 * arrives.
 */
public final class JTAMBean_CachingStub
    implements weblogic.management.internal.CachingStub , JTAMBean, javax.management.NotificationListener , Serializable
{
    // Delegate
    private JTAMBean delegate;

    /** Indicates whether the value for abandonTimeoutSeconds is cached locally. */
    private boolean abandonTimeoutSecondsIsCached = false;
    /** This field stores the cached value for abandonTimeoutSeconds. */
    private int abandonTimeoutSeconds;
    /** Indicates whether the value for beforeCompletionIterationLimit is cached locally. */
    private boolean beforeCompletionIterationLimitIsCached = false;
    /** This field stores the cached value for beforeCompletionIterationLimit. */
    private int beforeCompletionIterationLimit;
    /** Indicates whether the value for cachingDisabled is cached locally. */
    private boolean cachingDisabledIsCached = false;
    /** This field stores the cached value for cachingDisabled. */
    private boolean cachingDisabled;
    /** Indicates whether the value for forgetHeuristics is cached locally. */
    private boolean forgetHeuristicsIsCached = false;
    /** This field stores the cached value for forgetHeuristics. */
    private boolean forgetHeuristics;
    /** Indicates whether the value for mBeanInfo is cached locally. */
    private boolean mBeanInfoIsCached = false;
    /** This field stores the cached value for mBeanInfo. */
    private MBeanInfo mBeanInfo;
    /** Indicates whether the value for maxTransactions is cached locally. */
    private boolean maxTransactionsIsCached = false;
    /** This field stores the cached value for maxTransactions. */
    private int maxTransactions;
    /** Indicates whether the value for maxUniqueNameStatistics is cached locally. */
    private boolean maxUniqueNameStatisticsIsCached = false;
    /** This field stores the cached value for maxUniqueNameStatistics. */
    private int maxUniqueNameStatistics;
    /** Indicates whether the value for name is cached locally. */
    private boolean nameIsCached = false;
    /** This field stores the cached value for name. */
    private String name;
    /** Indicates whether the value for notes is cached locally. */
    private boolean notesIsCached = false;
    /** This field stores the cached value for notes. */
    private String notes;
    /** Indicates whether the value for notificationInfo is cached locally. */
    private boolean notificationInfoIsCached = false;
    /** This field stores the cached value for notificationInfo. */
    private MBeanNotificationInfo [] notificationInfo;
    /** Indicates whether the value for objectName is cached locally. */
    private boolean objectNameIsCached = false;
    /** This field stores the cached value for objectName. */
    private WebLogicObjectName objectName;
    /** Indicates whether the value for parent is cached locally. */
    private boolean parentIsCached = false;
    /** This field stores the cached value for parent. */
    private WebLogicMBean parent;
    /** Indicates whether the value for registered is cached locally. */
    private boolean registeredIsCached = false;
    /** This field stores the cached value for registered. */
    private boolean registered;
    /** Indicates whether the value for setFields is cached locally. */
    private boolean setFieldsIsCached = false;
    /** This field stores the cached value for setFields. */
    private Set setFields;
    /** Indicates whether the value for timeoutSeconds is cached locally. */
    private boolean timeoutSecondsIsCached = false;
    /** This field stores the cached value for timeoutSeconds. */
    private int timeoutSeconds;
    /** Indicates whether the value for type is cached locally. */
    private boolean typeIsCached = false;
    /** This field stores the cached value for type. */
    private String type;

    /**
     * Each stub registers itself as a listener on the delegate as soon as it is created.
     * Invalidation depends on the delegate sending AttributeChangeNotifications for the attributes
     * cached here.
     */
    public JTAMBean_CachingStub(JTAMBean delegate,
        RemoteMBeanServer remoteMBeanServer) {
        // The delegate must be assigned and non-null before the listener call below.
        this.delegate = delegate;
        // listen for attribute changes so cached values can be invalidated
        delegate.addNotificationListener(this, (NotificationFilter)null, null);
    }

    /**
     * The listener is attached to the delegate, not to this stub. Notifications reach it directly,
     * whether or not this stub's cache changes.
     */
    public void addNotificationListener(final NotificationListener listener,
        final NotificationFilter filter, final Object handback) throws java.lang.IllegalArgumentException {
        delegate.addNotificationListener(listener, filter, handback);
    }

    /**
     * Each cached getter uses the same pattern: read the delegate once and reuse the value until a
     * change notification clears the flag. A separate flag marks the field as loaded, so zero,
     * false and null results are cached like any other value.
     */
    public synchronized int getAbandonTimeoutSeconds() {
        if (!abandonTimeoutSecondsIsCached) {
            // The flag is set only after the delegate call returns. If the call throws, nothing is
            // cached and the next call tries the delegate again.
            abandonTimeoutSeconds = delegate.getAbandonTimeoutSeconds();
            abandonTimeoutSecondsIsCached = true;
        }
        return abandonTimeoutSeconds;
    }

    /**
     * Generic reads always go to the delegate and bypass the typed caches, so they can return a
     * newer value than a cached getter.
     */
    public java.lang.Object getAttribute(final java.lang.String attributeName) throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException {
        return delegate.getAttribute(attributeName);
    }

    public java.lang.String getAttributeStringValue(final java.lang.String attributeName) {
        return delegate.getAttributeStringValue(attributeName);
    }

    public javax.management.AttributeList getAttributes(final java.lang.String[] attributeNames) {
        return delegate.getAttributes(attributeNames);
    }

    public synchronized int getBeforeCompletionIterationLimit() {
        if (!beforeCompletionIterationLimitIsCached) {
            beforeCompletionIterationLimit = delegate.getBeforeCompletionIterationLimit();
            beforeCompletionIterationLimitIsCached = true;
        }
        return beforeCompletionIterationLimit;
    }

    /**
     * Return a reference to the underlying delegate mbean.
     * 
     */
    public WebLogicMBean getDelegate() {
        // Calls made on the returned delegate bypass this stub's cache.
        return delegate;
    }

    public synchronized boolean getForgetHeuristics() {
        if (!forgetHeuristicsIsCached) {
            forgetHeuristics = delegate.getForgetHeuristics();
            forgetHeuristicsIsCached = true;
        }
        return forgetHeuristics;
    }

    public synchronized MBeanInfo getMBeanInfo() {
        if (!mBeanInfoIsCached) {
            mBeanInfo = delegate.getMBeanInfo();
            mBeanInfoIsCached = true;
        }
        return mBeanInfo;
    }

    public synchronized int getMaxTransactions() {
        if (!maxTransactionsIsCached) {
            maxTransactions = delegate.getMaxTransactions();
            maxTransactionsIsCached = true;
        }
        return maxTransactions;
    }

    public synchronized int getMaxUniqueNameStatistics() {
        if (!maxUniqueNameStatisticsIsCached) {
            maxUniqueNameStatistics = delegate.getMaxUniqueNameStatistics();
            maxUniqueNameStatisticsIsCached = true;
        }
        return maxUniqueNameStatistics;
    }

    public synchronized String getName() {
        if (!nameIsCached) {
            name = delegate.getName();
            nameIsCached = true;
        }
        return name;
    }

    public synchronized String getNotes() {
        if (!notesIsCached) {
            notes = delegate.getNotes();
            notesIsCached = true;
        }
        return notes;
    }

    public synchronized MBeanNotificationInfo [] getNotificationInfo() {
        if (!notificationInfoIsCached) {
            notificationInfo = delegate.getNotificationInfo();
            notificationInfoIsCached = true;
        }
        return notificationInfo;
    }

    public synchronized WebLogicObjectName getObjectName() {
        if (!objectNameIsCached) {
            objectName = delegate.getObjectName();
            objectNameIsCached = true;
        }
        return objectName;
    }

    public synchronized WebLogicMBean getParent() {
        if (!parentIsCached) {
            parent = delegate.getParent();
            parentIsCached = true;
        }
        return parent;
    }

    public synchronized java.util.Set getSetFields() {
        if (!setFieldsIsCached) {
            setFields = delegate.getSetFields();
            setFieldsIsCached = true;
        }
        return setFields;
    }

    public synchronized int getTimeoutSeconds() {
        if (!timeoutSecondsIsCached) {
            timeoutSeconds = delegate.getTimeoutSeconds();
            timeoutSecondsIsCached = true;
        }
        return timeoutSeconds;
    }

    public synchronized String getType() {
        if (!typeIsCached) {
            type = delegate.getType();
            typeIsCached = true;
        }
        return type;
    }

    public Element getXml(Document parent) {
        return delegate.getXml(parent);
    }

    /**
     * Clears at most one cache flag for each notification. The stored value is left in place and
     * is overwritten on the next read. Other notification types and attribute names with no cached
     * field are ignored.
     */
    public synchronized void handleNotification(final javax.management.Notification notification, final Object handback) {
        // The listener is registered with a null filter, so every notification from the delegate
        // arrives here and has to be narrowed by type.
        if (notification instanceof javax.management.AttributeChangeNotification) {
            final javax.management.AttributeChangeNotification acn = (javax.management.AttributeChangeNotification) notification;
            final String asChanged = acn.getAttributeName();
            // Names are compared exactly and are case-sensitive, so "abandonTimeoutSeconds" would
            // not clear the flag. Each name maps to one field, so returning after the first match
            // skips nothing.
            if (asChanged.equals("AbandonTimeoutSeconds")) {
                abandonTimeoutSecondsIsCached = false;
                return;
            }
            if (asChanged.equals("BeforeCompletionIterationLimit")) {
                beforeCompletionIterationLimitIsCached = false;
                return;
            }
            if (asChanged.equals("CachingDisabled")) {
                cachingDisabledIsCached = false;
                return;
            }
            if (asChanged.equals("ForgetHeuristics")) {
                forgetHeuristicsIsCached = false;
                return;
            }
            if (asChanged.equals("MBeanInfo")) {
                mBeanInfoIsCached = false;
                return;
            }
            if (asChanged.equals("MaxTransactions")) {
                maxTransactionsIsCached = false;
                return;
            }
            if (asChanged.equals("MaxUniqueNameStatistics")) {
                maxUniqueNameStatisticsIsCached = false;
                return;
            }
            if (asChanged.equals("Name")) {
                nameIsCached = false;
                return;
            }
            if (asChanged.equals("Notes")) {
                notesIsCached = false;
                return;
            }
            if (asChanged.equals("NotificationInfo")) {
                notificationInfoIsCached = false;
                return;
            }
            if (asChanged.equals("ObjectName")) {
                objectNameIsCached = false;
                return;
            }
            if (asChanged.equals("Parent")) {
                parentIsCached = false;
                return;
            }
            if (asChanged.equals("Registered")) {
                registeredIsCached = false;
                return;
            }
            if (asChanged.equals("SetFields")) {
                setFieldsIsCached = false;
                return;
            }
            if (asChanged.equals("TimeoutSeconds")) {
                timeoutSecondsIsCached = false;
                return;
            }
            if (asChanged.equals("Type")) {
                typeIsCached = false;
                return;
            }
        }
    }

    public java.lang.Object invoke(final java.lang.String actionName, final java.lang.Object[] params, final java.lang.String[] signature) throws javax.management.MBeanException, javax.management.ReflectionException {
        return delegate.invoke(actionName, params, signature);
    }

    /**
     * Cached in the same way as the other attributes and cleared by a "CachingDisabled"
     * notification.
     */
    public synchronized boolean isCachingDisabled() {
        if (!cachingDisabledIsCached) {
            cachingDisabled = delegate.isCachingDisabled();
            cachingDisabledIsCached = true;
        }
        return cachingDisabled;
    }

    /**
     * Cached until a "Registered" notification arrives. The register and deregister callbacks
     * below only forward to the delegate and do not clear this flag themselves.
     */
    public synchronized boolean isRegistered() {
        if (!registeredIsCached) {
            registered = delegate.isRegistered();
            registeredIsCached = true;
        }
        return registered;
    }

    public void postDeregister() {
        delegate.postDeregister();
    }

    public void postRegister(final java.lang.Boolean registrationDone) {
        delegate.postRegister(registrationDone);
    }

    public void preDeregister() throws Exception {
        delegate.preDeregister();
    }

    public javax.management.ObjectName preRegister(final javax.management.MBeanServer server, final javax.management.ObjectName name) throws Exception {
        return delegate.preRegister(server, name);
    }

    /**
     * Restores only the delegate. No constructor runs during deserialization, so every IsCached
     * flag comes back false and each getter reads the delegate on its first call.
     */
    private void readObject(final java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException {
        delegate = (weblogic.management.configuration.JTAMBean)s.readObject();
    }

    /**
     * Removal is forwarded to the delegate because that is where addNotificationListener
     * registered the listener.
     */
    public void removeNotificationListener(final NotificationListener listener) throws ListenerNotFoundException {
        delegate.removeNotificationListener(listener);
    }

    /**
     * Each setter calls the delegate first and updates the cache only if that call returns
     * normally. A rejected value, such as one that raises InvalidAttributeValueException, leaves
     * the earlier cached value unchanged.
     */
    public void setAbandonTimeoutSeconds(final int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setAbandonTimeoutSeconds(value);
        // Caches the argument rather than re-reading the delegate. If the delegate stores a
        // different value, the cache holds the argument until a change notification clears it.
        this.abandonTimeoutSeconds = value;
        abandonTimeoutSecondsIsCached = true;
    }

    /**
     * Generic writes go straight to the delegate and leave the typed caches untouched. Those
     * caches are refreshed only when the delegate sends a change notification for the attribute.
     */
    public void setAttribute(final javax.management.Attribute value) throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException {
        delegate.setAttribute(value);
    }

    /**
     * Same as setAttribute: the cached fields are not updated here.
     */
    public javax.management.AttributeList setAttributes(final javax.management.AttributeList attributes) {
        return delegate.setAttributes(attributes);
    }

    public void setBeforeCompletionIterationLimit(final int limit) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setBeforeCompletionIterationLimit(limit);
        this.beforeCompletionIterationLimit = limit;
        beforeCompletionIterationLimitIsCached = true;
    }

    public void setForgetHeuristics(final boolean value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setForgetHeuristics(value);
        this.forgetHeuristics = value;
        forgetHeuristicsIsCached = true;
    }

    public void setMaxTransactions(final int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setMaxTransactions(value);
        this.maxTransactions = value;
        maxTransactionsIsCached = true;
    }

    public void setMaxUniqueNameStatistics(final int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setMaxUniqueNameStatistics(value);
        this.maxUniqueNameStatistics = value;
        maxUniqueNameStatisticsIsCached = true;
    }

    public void setName(final String name) throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException {
        delegate.setName(name);
        this.name = name;
        nameIsCached = true;
    }

    public void setNotes(final String notes) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setNotes(notes);
        this.notes = notes;
        notesIsCached = true;
    }

    public void setParent(final WebLogicMBean value) throws weblogic.management.configuration.ConfigurationException {
        delegate.setParent(value);
        this.parent = value;
        parentIsCached = true;
    }

    public void setTimeoutSeconds(final int value) throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException {
        delegate.setTimeoutSeconds(value);
        this.timeoutSeconds = value;
        timeoutSecondsIsCached = true;
    }

    /**
     * Returns a string representation of the underlying delegate MBean.
     * 
     */
    public String toString() {
        // For a delegate whose toString gives "X", this returns "[Caching Stub]X", with no
        // separator.
        return new StringBuffer().append("[Caching Stub]").append(delegate.toString()).toString();
    }

    /**
     * Writes only the delegate. The cache flags and values are never written.
     */
    private void writeObject(final java.io.ObjectOutputStream s) throws java.io.IOException, ClassNotFoundException {
        s.writeObject(delegate);
    }

    /**
     * Serialization writes the delegate itself in place of this stub, so the receiving side gets a
     * plain JTAMBean and none of the cached values travel. Because of this, writeObject below is
     * not reached through normal ObjectOutputStream use.
     */
    private java.lang.Object writeReplace() throws java.io.ObjectStreamException {
        return delegate;
    }

}
