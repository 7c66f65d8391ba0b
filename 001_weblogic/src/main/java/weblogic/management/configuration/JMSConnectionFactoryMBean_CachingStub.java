/*
 * Wraps another JMS connection factory management bean and remembers what its getters return, so
 * repeated reads skip the wrapped bean until it reports a change. Each cached property has a value
 * field and an "is cached" flag. A getter fills both on first use, and a setter writes through to
 * the wrapped bean and then stores the new value. handleNotification clears one flag when the
 * wrapped bean announces a change to that attribute by name. Generic attribute access, invoke,
 * target add/remove, XML export and registration callbacks pass straight through, and
 * serialization writes the wrapped bean in the stub's place.
 */
package weblogic.management.configuration;

/**
 * Implementing NotificationListener lets the wrapped bean call this stub back, and that callback
 * is the only way a cached value is dropped other than through its own setter.
 */
public final class JMSConnectionFactoryMBean_CachingStub implements weblogic.management.internal.CachingStub, weblogic.management.configuration.JMSConnectionFactoryMBean, javax.management.NotificationListener, java.io.Serializable
{
   /**
    * The wrapped bean that every call ends up at. It is reassigned by readObject, so it is not
    * final.
    */
   private weblogic.management.configuration.JMSConnectionFactoryMBean delegate;
   public JMSConnectionFactoryMBean_CachingStub(weblogic.management.configuration.JMSConnectionFactoryMBean delegate, weblogic.management.RemoteMBeanServer server)
   {
      this.delegate = delegate;
      // Subscribing here, before any getter can run, is what lets later attribute change
      // notifications clear stale values. A null filter means every notification from the delegate
      // reaches handleNotification.
      delegate.addNotificationListener(this,null,null);
   }
   /**
    * Listeners added by callers are registered on the delegate, not on this stub, so they get its
    * notifications directly and never see cached values.
    */
   public void addNotificationListener(javax.management.NotificationListener listener,javax.management.NotificationFilter filter,java.lang.Object handback)
      throws java.lang.IllegalArgumentException
   {
      delegate.addNotificationListener(listener,filter,handback);
   }

   /**
    * Passes through without touching the cached targets array. That array is refreshed only by a
    * Targets change notification or by setTargets.
    */
   public boolean addTarget(weblogic.management.configuration.TargetMBean target)
      throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
   {
      return delegate.addTarget(target);
   }

   /**
    * Every cached getter is backed by a pair like this one. The flag starts false, so the first
    * read of each property always goes to the delegate.
    */
   private boolean allowCloseInOnMessageIsCached = false;
   private boolean allowCloseInOnMessage;
   /**
    * Synchronized on the stub, as handleNotification is, so filling a value and its flag cannot
    * interleave with a notification clearing that flag.
    */
   public synchronized boolean getAllowCloseInOnMessage()
   {
      if(!allowCloseInOnMessageIsCached)
      {
         // The value is stored before the flag is set. If the delegate call throws, the flag stays
         // false and the next call asks the delegate again.
         allowCloseInOnMessage = delegate.getAllowCloseInOnMessage();
         allowCloseInOnMessageIsCached = true;
      }
         return allowCloseInOnMessage;
   }

   /**
    * Generic reads by name skip the cache and always ask the delegate, even when the typed getter
    * for the same attribute would return a stored value.
    */
   public java.lang.Object getAttribute(java.lang.String attributeName)
      throws javax.management.AttributeNotFoundException, javax.management.MBeanException, javax.management.ReflectionException
   {
      return delegate.getAttribute(attributeName);
   }

   public java.lang.String getAttributeStringValue(java.lang.String attributeName)
   {
      return delegate.getAttributeStringValue(attributeName);
   }

   public javax.management.AttributeList getAttributes(java.lang.String[] attributeNames)
   {
      return delegate.getAttributes(attributeNames);
   }

   private boolean clientIdIsCached = false;
   private java.lang.String clientId;
   /**
    * A null from the delegate is cached like any other value: only the flag, not the field's
    * contents, decides whether the delegate is asked again.
    */
   public synchronized java.lang.String getClientId()
   {
      if(!clientIdIsCached)
      {
         clientId = delegate.getClientId();
         clientIdIsCached = true;
      }
         return clientId;
   }

   private boolean defaultDeliveryModeIsCached = false;
   private java.lang.String defaultDeliveryMode;
   public synchronized java.lang.String getDefaultDeliveryMode()
   {
      if(!defaultDeliveryModeIsCached)
      {
         defaultDeliveryMode = delegate.getDefaultDeliveryMode();
         defaultDeliveryModeIsCached = true;
      }
         return defaultDeliveryMode;
   }

   private boolean defaultPriorityIsCached = false;
   private int defaultPriority;
   /**
    * Example: the first call reads, say, 4 from the delegate and sets the flag. Later calls return
    * 4 without a delegate call until a DefaultPriority change notification clears the flag, and
    * the next call after that reads afresh.
    */
   public synchronized int getDefaultPriority()
   {
      if(!defaultPriorityIsCached)
      {
         defaultPriority = delegate.getDefaultPriority();
         defaultPriorityIsCached = true;
      }
         return defaultPriority;
   }

   private boolean defaultTimeToLiveIsCached = false;
   private long defaultTimeToLive;
   public synchronized long getDefaultTimeToLive()
   {
      if(!defaultTimeToLiveIsCached)
      {
         defaultTimeToLive = delegate.getDefaultTimeToLive();
         defaultTimeToLiveIsCached = true;
      }
         return defaultTimeToLive;
   }

   /**
    * Hands out the wrapped bean itself, so reads made through it bypass this stub's cache.
    */
   public weblogic.management.WebLogicMBean getDelegate()
   {
      return delegate;
   }

   private boolean jndiNameIsCached = false;
   private java.lang.String jndiName;
   public synchronized java.lang.String getJNDIName()
   {
      if(!jndiNameIsCached)
      {
         jndiName = delegate.getJNDIName();
         jndiNameIsCached = true;
      }
         return jndiName;
   }

   private boolean mBeanInfoIsCached = false;
   private javax.management.MBeanInfo mBeanInfo;
   /**
    * The bean's metadata is cached the same way and is dropped only by an attribute change
    * notification that is literally named MBeanInfo.
    */
   public synchronized javax.management.MBeanInfo getMBeanInfo()
   {
      if(!mBeanInfoIsCached)
      {
         mBeanInfo = delegate.getMBeanInfo();
         mBeanInfoIsCached = true;
      }
         return mBeanInfo;
   }

   private boolean messagesMaximumIsCached = false;
   private int messagesMaximum;
   public synchronized int getMessagesMaximum()
   {
      if(!messagesMaximumIsCached)
      {
         messagesMaximum = delegate.getMessagesMaximum();
         messagesMaximumIsCached = true;
      }
         return messagesMaximum;
   }

   private boolean nameIsCached = false;
   private java.lang.String name;
   public synchronized java.lang.String getName()
   {
      if(!nameIsCached)
      {
         name = delegate.getName();
         nameIsCached = true;
      }
         return name;
   }

   private boolean notesIsCached = false;
   private java.lang.String notes;
   public synchronized java.lang.String getNotes()
   {
      if(!notesIsCached)
      {
         notes = delegate.getNotes();
         notesIsCached = true;
      }
         return notes;
   }

   private boolean notificationInfoIsCached = false;
   private javax.management.MBeanNotificationInfo[] notificationInfo;
   /**
    * The same array reference is returned on every cached call, so a caller that changes its
    * elements changes what later callers of this stub see.
    */
   public synchronized javax.management.MBeanNotificationInfo[] getNotificationInfo()
   {
      if(!notificationInfoIsCached)
      {
         notificationInfo = delegate.getNotificationInfo();
         notificationInfoIsCached = true;
      }
         return notificationInfo;
   }

   private boolean objectNameIsCached = false;
   private weblogic.management.WebLogicObjectName objectName;
   public synchronized weblogic.management.WebLogicObjectName getObjectName()
   {
      if(!objectNameIsCached)
      {
         objectName = delegate.getObjectName();
         objectNameIsCached = true;
      }
         return objectName;
   }

   private boolean overrunPolicyIsCached = false;
   private java.lang.String overrunPolicy;
   public synchronized java.lang.String getOverrunPolicy()
   {
      if(!overrunPolicyIsCached)
      {
         overrunPolicy = delegate.getOverrunPolicy();
         overrunPolicyIsCached = true;
      }
         return overrunPolicy;
   }

   private boolean parentIsCached = false;
   private weblogic.management.WebLogicMBean parent;
   /**
    * The parent is cached as a reference. A setParent call here or a Parent change notification is
    * what replaces or drops it.
    */
   public synchronized weblogic.management.WebLogicMBean getParent()
   {
      if(!parentIsCached)
      {
         parent = delegate.getParent();
         parentIsCached = true;
      }
         return parent;
   }

   private boolean setFieldsIsCached = false;
   private java.util.Set setFields;
   /**
    * The delegate's Set is held and returned as the same reference on every cached call.
    */
   public synchronized java.util.Set getSetFields()
   {
      if(!setFieldsIsCached)
      {
         setFields = delegate.getSetFields();
         setFieldsIsCached = true;
      }
         return setFields;
   }

   private boolean targetsIsCached = false;
   private weblogic.management.configuration.TargetMBean[] targets;
   /**
    * Returns the stored array reference until a Targets notification or setTargets replaces it;
    * addTarget and removeTarget do not touch it.
    */
   public synchronized weblogic.management.configuration.TargetMBean[] getTargets()
   {
      if(!targetsIsCached)
      {
         targets = delegate.getTargets();
         targetsIsCached = true;
      }
         return targets;
   }

   private boolean transactionTimeoutIsCached = false;
   private long transactionTimeout;
   public synchronized long getTransactionTimeout()
   {
      if(!transactionTimeoutIsCached)
      {
         transactionTimeout = delegate.getTransactionTimeout();
         transactionTimeoutIsCached = true;
      }
         return transactionTimeout;
   }

   private boolean typeIsCached = false;
   private java.lang.String type;
   public synchronized java.lang.String getType()
   {
      if(!typeIsCached)
      {
         type = delegate.getType();
         typeIsCached = true;
      }
         return type;
   }

   /**
    * Not cached: each call goes to the delegate with the given document, and nothing is stored.
    */
   public org.w3c.dom.Element getXml(org.w3c.dom.Document document)
   {
      return delegate.getXml(document);
   }

   /**
    * Matches the changed attribute's name exactly, case included, and clears only that property's
    * flag. The old value stays in its field but is overwritten on the next read. Names with no
    * cached property, and notifications of other types, change nothing. Example: a Targets
    * notification sets targetsIsCached to false, so the next getTargets fetches a fresh array from
    * the delegate.
    */
   public synchronized void handleNotification(javax.management.Notification notification,java.lang.Object context)
   {
      if(notification instanceof javax.management.AttributeChangeNotification)
      {
         String attrName = ((javax.management.AttributeChangeNotification)notification).getAttributeName();
         if( attrName.equals("AllowCloseInOnMessage") ) 
         {
            allowCloseInOnMessageIsCached = false;
         }
         else if( attrName.equals("CachingDisabled") ) 
         {
            // This branch and the Registered and UserTransactionsEnabled branches clear flags that
            // are declared further down, beside their getters.
            cachingDisabledIsCached = false;
         }
         else if( attrName.equals("ClientId") ) 
         {
            clientIdIsCached = false;
         }
         else if( attrName.equals("DefaultDeliveryMode") ) 
         {
            defaultDeliveryModeIsCached = false;
         }
         else if( attrName.equals("DefaultPriority") ) 
         {
            defaultPriorityIsCached = false;
         }
         else if( attrName.equals("DefaultTimeToLive") ) 
         {
            defaultTimeToLiveIsCached = false;
         }
         else if( attrName.equals("JNDIName") ) 
         {
            jndiNameIsCached = false;
         }
         else if( attrName.equals("MBeanInfo") ) 
         {
            mBeanInfoIsCached = false;
         }
         else if( attrName.equals("MessagesMaximum") ) 
         {
            messagesMaximumIsCached = false;
         }
         else if( attrName.equals("Name") ) 
         {
            nameIsCached = false;
         }
         else if( attrName.equals("Notes") ) 
         {
            notesIsCached = false;
         }
         else if( attrName.equals("NotificationInfo") ) 
         {
            notificationInfoIsCached = false;
         }
         else if( attrName.equals("ObjectName") ) 
         {
            objectNameIsCached = false;
         }
         else if( attrName.equals("OverrunPolicy") ) 
         {
            overrunPolicyIsCached = false;
         }
         else if( attrName.equals("Parent") ) 
         {
            parentIsCached = false;
         }
         else if( attrName.equals("Registered") ) 
         {
            registeredIsCached = false;
         }
         else if( attrName.equals("SetFields") ) 
         {
            setFieldsIsCached = false;
         }
         else if( attrName.equals("Targets") ) 
         {
            targetsIsCached = false;
         }
         else if( attrName.equals("TransactionTimeout") ) 
         {
            transactionTimeoutIsCached = false;
         }
         else if( attrName.equals("Type") ) 
         {
            typeIsCached = false;
         }
         else if( attrName.equals("UserTransactionsEnabled") ) 
         {
            userTransactionsEnabledIsCached = false;
         }
      }
   }

   /**
    * Operations invoked by name pass through. Any attribute they change reaches the cache only
    * through a change notification.
    */
   public java.lang.Object invoke(java.lang.String actionName,java.lang.Object[] params,java.lang.String[] signature)
      throws javax.management.MBeanException, javax.management.ReflectionException
   {
      return delegate.invoke(actionName,params,signature);
   }

   private boolean cachingDisabledIsCached = false;
   private boolean cachingDisabled;
   public synchronized boolean isCachingDisabled()
   {
      if(!cachingDisabledIsCached)
      {
         cachingDisabled = delegate.isCachingDisabled();
         cachingDisabledIsCached = true;
      }
         return cachingDisabled;
   }

   private boolean registeredIsCached = false;
   private boolean registered;
   /**
    * The registration callbacks below pass through without touching this flag. Only a Registered
    * change notification clears it.
    */
   public synchronized boolean isRegistered()
   {
      if(!registeredIsCached)
      {
         registered = delegate.isRegistered();
         registeredIsCached = true;
      }
         return registered;
   }

   private boolean userTransactionsEnabledIsCached = false;
   private boolean userTransactionsEnabled;
   public synchronized boolean isUserTransactionsEnabled()
   {
      if(!userTransactionsEnabledIsCached)
      {
         userTransactionsEnabled = delegate.isUserTransactionsEnabled();
         userTransactionsEnabledIsCached = true;
      }
         return userTransactionsEnabled;
   }

   /**
    * The MBeanRegistration callbacks go straight to the delegate and leave every cached value in
    * place.
    */
   public void postDeregister()
   {
      delegate.postDeregister();
   }

   public void postRegister(java.lang.Boolean registrationDone)
   {
      delegate.postRegister(registrationDone);
   }

   public void preDeregister()
      throws java.lang.Exception
   {
      delegate.preDeregister();
   }

   public javax.management.ObjectName preRegister(javax.management.MBeanServer server,javax.management.ObjectName name)
      throws java.lang.Exception
   {
      return delegate.preRegister(server,name);
   }

   private void readObject(java.io.ObjectInputStream stream)
      throws java.io.IOException, java.lang.ClassNotFoundException
   {
      delegate = (weblogic.management.configuration.JMSConnectionFactoryMBean)stream.readObject();
   }

   /**
    * Removes a listener from the delegate. The stub's own subscription made in the constructor
    * stays unless this stub itself is passed.
    */
   public void removeNotificationListener(javax.management.NotificationListener listener)
      throws javax.management.ListenerNotFoundException
   {
      delegate.removeNotificationListener(listener);
   }

   public boolean removeTarget(weblogic.management.configuration.TargetMBean target)
      throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
   {
      return delegate.removeTarget(target);
   }

   /**
    * Each setter calls the delegate first and updates the cache only after that returns. A value
    * the delegate rejects with an exception therefore leaves the old cached value and flag as they
    * were.
    */
   public void setAllowCloseInOnMessage(boolean allowCloseInOnMessage)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setAllowCloseInOnMessage(allowCloseInOnMessage);
      this.allowCloseInOnMessage = allowCloseInOnMessage;
      this.allowCloseInOnMessageIsCached = true;
   }

   /**
    * Generic writes do not update the typed cache. The matching getter keeps returning the stored
    * value until a change notification for that name clears its flag.
    */
   public void setAttribute(javax.management.Attribute attribute)
      throws javax.management.AttributeNotFoundException, javax.management.InvalidAttributeValueException, javax.management.MBeanException, javax.management.ReflectionException
   {
      delegate.setAttribute(attribute);
   }

   public javax.management.AttributeList setAttributes(javax.management.AttributeList attributes)
   {
      return delegate.setAttributes(attributes);
   }

   public void setClientId(java.lang.String clientId)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setClientId(clientId);
      this.clientId = clientId;
      this.clientIdIsCached = true;
   }

   public void setDefaultDeliveryMode(java.lang.String defaultDeliveryMode)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setDefaultDeliveryMode(defaultDeliveryMode);
      this.defaultDeliveryMode = defaultDeliveryMode;
      this.defaultDeliveryModeIsCached = true;
   }

   /**
    * Example: setDefaultPriority(7) sets 7 on the delegate, then in the field, and sets the flag,
    * so the next getDefaultPriority returns 7 without a delegate call. If the delegate throws, the
    * earlier cached state remains.
    */
   public void setDefaultPriority(int defaultPriority)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setDefaultPriority(defaultPriority);
      this.defaultPriority = defaultPriority;
      this.defaultPriorityIsCached = true;
   }

   public void setDefaultTimeToLive(long defaultTimeToLive)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setDefaultTimeToLive(defaultTimeToLive);
      this.defaultTimeToLive = defaultTimeToLive;
      this.defaultTimeToLiveIsCached = true;
   }

   public void setJNDIName(java.lang.String jndiName)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setJNDIName(jndiName);
      this.jndiName = jndiName;
      this.jndiNameIsCached = true;
   }

   public void setMessagesMaximum(int messagesMaximum)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setMessagesMaximum(messagesMaximum);
      this.messagesMaximum = messagesMaximum;
      this.messagesMaximumIsCached = true;
   }

   public void setName(java.lang.String name)
      throws javax.management.InvalidAttributeValueException, weblogic.management.ManagementException
   {
      // The cache holds the argument as passed. If the delegate stores something else, getName
      // returns the argument until a Name notification clears the flag.
      delegate.setName(name);
      this.name = name;
      this.nameIsCached = true;
   }

   public void setNotes(java.lang.String notes)
      throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
   {
      delegate.setNotes(notes);
      this.notes = notes;
      this.notesIsCached = true;
   }

   public void setOverrunPolicy(java.lang.String overrunPolicy)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setOverrunPolicy(overrunPolicy);
      this.overrunPolicy = overrunPolicy;
      this.overrunPolicyIsCached = true;
   }

   public void setParent(weblogic.management.WebLogicMBean parent)
      throws weblogic.management.configuration.ConfigurationException
   {
      delegate.setParent(parent);
      this.parent = parent;
      this.parentIsCached = true;
   }

   /**
    * The caller's array reference is cached as is, so later changes the caller makes to that array
    * show up in getTargets.
    */
   public void setTargets(weblogic.management.configuration.TargetMBean[] targets)
      throws javax.management.InvalidAttributeValueException, weblogic.management.DistributedManagementException
   {
      delegate.setTargets(targets);
      this.targets = targets;
      this.targetsIsCached = true;
   }

   public void setTransactionTimeout(long transactionTimeout)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setTransactionTimeout(transactionTimeout);
      this.transactionTimeout = transactionTimeout;
      this.transactionTimeoutIsCached = true;
   }

   public void setUserTransactionsEnabled(boolean userTransactionsEnabled)
      throws javax.management.InvalidAttributeValueException
   {
      delegate.setUserTransactionsEnabled(userTransactionsEnabled);
      this.userTransactionsEnabled = userTransactionsEnabled;
      this.userTransactionsEnabledIsCached = true;
   }

   /**
    * Prefixes the delegate's text with "[Caching Stub]" so output shows this is the wrapper. The
    * delegate's toString is called on every call and is not cached.
    */
   public java.lang.String toString()
   {
      return (new StringBuffer()).append("[Caching Stub]").append(delegate.toString()).toString();
   }

   private void writeObject(java.io.ObjectOutputStream stream)
      throws java.io.IOException, java.lang.ClassNotFoundException
   {
      stream.writeObject(delegate);
   }

   /**
    * Serialization writes the delegate in place of the stub. A deserialized copy is therefore the
    * plain delegate, with no cache and no notification subscription.
    */
   private java.lang.Object writeReplace()
      throws java.io.ObjectStreamException
   {
      return delegate;
   }

}
