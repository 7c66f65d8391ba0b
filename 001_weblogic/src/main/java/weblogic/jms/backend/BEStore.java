/*
 * Keeps a backend's persistent JMS store, which is file- or JDBC-based depending on the MBean
 * subtype. Most write, change and delete calls are passed straight through to that store as
 * asynchronous requests, with debug logging. A lock-guarded FIFO free list hands out
 * durable-subscriber slot numbers. open() replays every recovered entry to rebuild subscribers,
 * queue and topic messages, and transaction entries on the BackEnd. The constructor sets state 1,
 * start() moves it to 2 and registers for MBean notifications, and shutdown() closes the store and
 * moves it to 4.
 */
package weblogic.jms.backend;

import java.io.IOException;
import java.util.Iterator;

import javax.jms.JMSException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.DestinationImpl;
import weblogic.jms.common.DurableSubscription;
import weblogic.jms.common.MessageImpl;
import weblogic.jms.store.StoreEntry;
import weblogic.jms.store.StoreListener;
import weblogic.jms.store.StoreRequest;

public class BEStore implements NotificationListener {
  /**
   * The three STORE_STATE values are bit flags on a store entry's state. open() tests them with &
   * and ignores the other bits.
   */
  public static final int STORE_STATE_NONE = 0;
  /**
   * When this bit is set on a recovered message entry, open() treats the message as a pending
   * transactional send instead of a committed one.
   */
  static final int STORE_STATE_PREADD = 1;
  /**
   * When this bit is set on a recovered queue message entry, open() marks its reference as
   * redelivered.
   */
  public static final int STORE_STATE_REDELIVERED = 2;
  
  /**
   * Lifecycle value: 0 before construction finishes, 1 once constructed, 2 after start(), 4 after
   * shutdown(). It is unrelated to the STORE_STATE flags.
   */
  private int state = 0;
  private BackEnd backEnd;
  private String name;
  /**
   * The highest slot number ever added to the free list or found on a recovered subscriber. -1
   * means no slot exists yet.
   */
  private int highestDurableSlot = -1;
  /**
   * Head of a singly linked FIFO of free slots. lastFreeDurableSlot is its tail, and both are null
   * exactly when the list is empty.
   */
  private DurableSlot firstFreeDurableSlot;
  private DurableSlot lastFreeDurableSlot;
  /**
   * allocDurableSlot, freeDurableSlot and getHighestDurableSlot synchronize on this monitor to
   * guard the free list and highestDurableSlot.
   */
  private Object durableSlotLock = new Object();
  private weblogic.management.configuration.JMSStoreMBean mbean;
  private weblogic.jms.store.JMSStore store;
  
  /**
   * Chooses the backing store from the MBean's runtime subtype. A missing directory or connection
   * pool raises ConfigurationException, and any other subtype raises ClassNotFoundException, so
   * state reaches 1 only when a store was built.
   */
  BEStore(BackEnd backEnd, weblogic.management.configuration.JMSStoreMBean mbean) throws JMSException, ClassNotFoundException
  {
    this.mbean = mbean;
    this.backEnd = backEnd;
    name = mbean.getName();
    if ((mbean instanceof weblogic.management.configuration.JMSFileStoreMBean)) {
      String dir = ((weblogic.management.configuration.JMSFileStoreMBean)mbean).getDirectory();
      if (dir == null) {
        // The directory is checked before the store is created, so a misconfigured file store
        // never gets a JMSStore instance.
        throw new weblogic.jms.common.ConfigurationException("JMS: 'Directory' attribute not set for store '" + name + "'");
      }

      if (weblogic.jms.common.JMSDebug.debugJMSBoot) {
        weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Initializing file store name=" + name + " dir=" + dir);
      }

      store = new weblogic.jms.store.JMSStore(backEnd.getClientThreadPool(), backEnd.getName(), name, dir);
    } else if ((mbean instanceof weblogic.management.configuration.JMSJDBCStoreMBean)) {
      // The pool MBean is read again on the next line for its name, so this null check has to come
      // first to avoid a NullPointerException there.
      if (((weblogic.management.configuration.JMSJDBCStoreMBean)mbean).getConnectionPool() == null) {
        throw new weblogic.jms.common.ConfigurationException("JMS: 'ConnectionPool' attribute not set for store '" + name + "'");
      }
      
      
      String pool = ((weblogic.management.configuration.JMSJDBCStoreMBean)mbean).getConnectionPool().getName();
      String tablePrefix = ((weblogic.management.configuration.JMSJDBCStoreMBean)mbean).getPrefixName();

      if (weblogic.jms.common.JMSDebug.debugJMSBoot) {
        weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Initializing jdbc store name=" + name + " pool=" + pool + " tablePrefix=" + tablePrefix);
      }

      store = new weblogic.jms.store.JMSStore(backEnd.getClientThreadPool(), backEnd.getName(), backEnd, pool, tablePrefix, "");
    } else {
      throw new ClassNotFoundException();
    }

    state = 1;
  }
  
  /**
   * Takes the head of the free list. When the list is empty it appends the next 20 numbers and
   * calls itself again, which works because Java monitors are reentrant. For example, with
   * highestDurableSlot at -1 it frees slots 0 to 19, sets the highest to 19 and returns 0.
   */
  Integer allocDurableSlot() {
    synchronized (durableSlotLock) {
      if (firstFreeDurableSlot == null) {
        // No free slot left: grow the slot range and retry
        int delta = 20;
        int i = highestDurableSlot + 1;
        for (; 
            i <= highestDurableSlot + delta; i++) {
          // freeDurableSlot takes durableSlotLock again. This thread already holds it, so the call
          // does not block.
          freeDurableSlot(new Integer(i));
        }
        
        highestDurableSlot += delta;
        // The retry cannot recurse again, because the list now holds at least the 20 slots just
        // added.
        return allocDurableSlot();
      }
      Integer res = firstFreeDurableSlot.val;

      // Head equal to tail means only one slot is left. Clearing both keeps the tail null exactly
      // when the list is empty, so freeDurableSlot starts a new list instead of linking onto a
      // removed node.
      if (firstFreeDurableSlot == lastFreeDurableSlot) {
        firstFreeDurableSlot = null;
        lastFreeDurableSlot = null;
      } else {
        firstFreeDurableSlot = firstFreeDurableSlot.next;
      }
      
      return res;
    }
  }
  
  /**
   * Changes an entry's state flags with no completion listener. The returned request is the
   * caller's only handle on the I/O.
   */
  StoreRequest asyncChange(StoreEntry e, int newstate) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "NL asyncChange obj=" + e.getObject() + "  " + e.getState() + " --> " + newstate);
    return store.asyncChange(e, newstate, null);
  }
  
  /**
   * Same as above, but the store is given a listener to call on completion.
   */
  StoreRequest asyncChange(StoreEntry e, int newstate, StoreListener l) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "asyncChange obj=" + e.getObject() + "  " + e.getState() + " --> " + newstate);
    return store.asyncChange(e, newstate, l);
  }
  
  /**
   * Deletes an entry with no listener. open() uses this for every record it discards during
   * recovery.
   */
  StoreRequest asyncDelete(StoreEntry e) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "asyncDelete obj=" + e.getObject());
    return store.asyncDelete(e, null);
  }
  
  StoreRequest asyncDelete(StoreEntry e, StoreListener l) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "asyncDeleteL obj=" + e.getObject());
    return store.asyncDelete(e, l);
  }
  
  /**
   * Durable topic message infos are always written with no flag bits, so open() never reads PREADD
   * or REDELIVERED from their entries.
   */
  StoreRequest asyncWrite(BEDurableTopicMessageInfo dtmi) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "asyncWrite (no listener) dtmi=" + dtmi);
    return store.asyncWrite(dtmi, STORE_STATE_NONE, null);
  }
  
  StoreRequest asyncWrite(BEDurableTopicMessageInfo dtmi, StoreListener l) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "asyncWrite dtmi=" + dtmi);
    return store.asyncWrite(dtmi, STORE_STATE_NONE, l);
  }
  
  /**
   * Transactional receive records are written flag-free. On recovery open() keeps them only if
   * their queue still exists and they carry an xid.
   */
  StoreRequest asyncWrite(BEXATranEntryReceive tre) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "asyncWrite tran-del-record=" + tre);
    return store.asyncWrite(tre, STORE_STATE_NONE, null);
  }
  
  StoreRequest asyncWrite(BEXAXid xaxid) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "asyncWrite onephase-record=" + xaxid);
    return store.asyncWrite(xaxid, STORE_STATE_NONE, null);
  }
  
  /**
   * The caller's newstate is stored as is. Setting the PREADD bit makes open() recover the message
   * as an uncommitted send.
   */
  StoreRequest asyncWrite(weblogic.jms.common.MessageImpl msg, int newstate) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "NL asyncWrite msg=" + msg + " state=" + newstate);
    return store.asyncWrite(msg, newstate, null);
  }
  
  StoreRequest asyncWrite(weblogic.jms.common.MessageImpl msg, int newstate, StoreListener l) {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "asyncWrite msg=" + msg + " state=" + newstate);
    return store.asyncWrite(msg, newstate, l);
  }
  
  /**
   * Appends one slot at the tail, so freed numbers are handed out in the order they were freed.
   * The node is built outside the lock, and only the list update is synchronized.
   */
  void freeDurableSlot(Integer val) {
    DurableSlot d = new DurableSlot();
    d.val = val;
    synchronized (durableSlotLock) {
      if (lastFreeDurableSlot != null) {
        lastFreeDurableSlot.next = d;
      } else {
        firstFreeDurableSlot = d;
      }
      lastFreeDurableSlot = d;
    }
  }
  
  StoreRequest getActiveIORequest(StoreEntry e) {
    return store.getActiveIORequest(e);
  }
  
  public BackEnd getBackEnd() {
    return backEnd;
  }
  
  /**
   * Read under the lock so the caller sees the value allocDurableSlot last grew it to.
   */
  int getHighestDurableSlot() {
    synchronized (durableSlotLock) {
      return highestDurableSlot;
    }
  }
  
  public String getName() {
    return name;
  }
  
  /**
   * Notifications are only logged. Configuration changes reported this way do not alter the store.
   */
  public void handleNotification(Notification notification, Object handback)
  {
    if (weblogic.jms.common.JMSDebug.debugJMSConfig) {
      weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.CONFIG, "Got Notification:" + notification);
    }
  }
  
  /**
   * Recovery runs in stages. It classifies every recovered entry, pairs durable infos with topic
   * messages, rebuilds the slot table and free list, binds surviving subscriptions in JNDI, hands
   * topic messages to subscribers, settles transactional receive entries against queue messages,
   * and finally sorts each queue.
   */
  void open() throws IOException, JMSException
  {
    if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Opening store '" + name + "'.");
    // Head of a list of kept receive entries, linked through their next field. Each new entry is
    // pushed on the front.
    BEXATranEntryReceive topTranEntry = null;
    // Topic messages by id. Durable infos are matched to these after the scan, because an info can
    // be read before its message.
    java.util.Map topicMessagesById = new java.util.HashMap();
    // Committed queue message references by id. Transactional receive entries look up their
    // message here.
    java.util.Map queueMessageRefsById = new java.util.HashMap();
    // Together with subsByName, this map makes both slot and name unique among the recovered
    // subscribers.
    java.util.Map subsBySubSlot = new java.util.HashMap();
    java.util.Map subsByName = new java.util.HashMap();
    java.util.Stack durableInfos = new java.util.Stack();
    // Used as a set, so each missing destination is logged only once however many messages name
    // it.
    java.util.HashMap reportedDestinations = new java.util.HashMap();
    long deletedCount = 0L;
    long expiredCount = 0L;
    
    store.open();
    
    for (StoreEntry se = store.recover(); se != null;) {
      // The next entry is read before setNext(null) cuts the chain, and that cut leaves each entry
      // standalone for later use.
      StoreEntry nextse = se.getNext();
      se.setNext(null);
      
      StoreEntry leaf = se;
      
      Object object = leaf.getObject();
      
      if (weblogic.jms.common.JMSDebug.debugJMSBoot) { weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "StoreEntry state=" + leaf.getState() + " class=" + object.getClass().getName() + " obj=" + object);
      }
      
      switch (weblogic.jms.store.ObjectIOBypass.getCode(object)) {
      case weblogic.jms.store.ObjectIOBypass.JMSBEXAXID: 
        // One-phase commit records go straight to the XA resource with no further checks.
        backEnd.getBEXAResource().addRecoveredOnePhaseCommitRecord(leaf);
        break;
      case weblogic.jms.store.ObjectIOBypass.JMSSUBSCRIBER: {
        BEConsumer subs = (BEConsumer)object;
        // The stored topic is only used to find its name. It is cleared before the subscriber is
        // opened against the live destination.
        String destName = subs.getStoredTopic().getName();
        BEDestination dest = backEnd.findDestination(destName);
        

        subs.setStoredTopic(null);
        
        if ((dest == null) || (!(dest instanceof BETopic)))
        {
          JMSLogger.logStoreOpenNoTopic(backEnd.getName(), subs.getName(), destName);
          if (weblogic.jms.common.JMSDebug.debugJMSBoot) { weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting subscriber, dest not found, dest=" + destName + "sub=" + subs);
          }
          asyncDelete(leaf);
        }
        else {
          // Of two subscribers with the same name or slot, the newer one survives
          BEConsumer sub = (BEConsumer)subsByName.get(subs.getName());
          if (sub != null) {
            // compareTime >= 0 means the subscriber already kept is at least as new, so the
            // incoming one is deleted. With equal timestamps the one read first wins. The break
            // leaves the switch before registration.
            if (sub.getTimestampId().compareTime(subs.getTimestampId()) >= 0) {
              if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting duplicate subscriber sub=" + subs);
              asyncDelete(leaf);
              break;
            } else {
              if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting duplicate subscriber sub=" + sub);
              subsBySubSlot.remove(sub.getDurableSlot());
              subsByName.remove(sub.getName());
              // The older subscriber is taken out of both maps before being closed, so it gets no
              // slot or JNDI binding later.
              sub.closeDurableSubscription(false);
            }
          }
          // The same newer-wins rule is applied by slot number, because two differently named
          // subscribers may still claim one slot.
          sub = (BEConsumer)subsBySubSlot.get(subs.getDurableSlot());
          if (sub != null) {
            if (sub.getTimestampId().compareTime(subs.getTimestampId()) >= 0) {
              if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting duplicate subscriber sub=" + subs);
              asyncDelete(leaf);
              break;
            } else {
              if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting duplicate subscriber sub=" + sub);
              subsByName.remove(sub.getName());
              subsBySubSlot.remove(sub.getDurableSlot());
              sub.closeDurableSubscription(false);
            }
          }
          

          if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Read in subscriber, dest=" + destName + " sub=" + subs);
          subsByName.put(subs.getName(), subs);
          subsBySubSlot.put(subs.getDurableSlot(), subs);
          // Registered in both maps only after both duplicate checks pass, so each map holds at
          // most one subscriber per key.
          subs.openDurableSubscription(backEnd, dest, leaf);
        }
        break;
      }
      case weblogic.jms.store.ObjectIOBypass.JMSBEXATRANENTRYRECEIVE: {
        BEXATranEntryReceive tre = (BEXATranEntryReceive)object;
        String name = tre.getRecoveredDestination().getName();
        BEDestination dest = backEnd.findDestination(name);
        
        // Receive entries are only valid for queues, so an entry whose destination is missing or
        // is a topic is discarded.
        if ((dest == null) || ((dest instanceof BETopic)))
        {
          if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting tran recv entry, no matching dest=" + name + ", TE=" + tre);
          asyncDelete(leaf);
        } else if (tre.getRecoveredBEXAXid() == null) {
          asyncDelete(leaf);
        } else {
          tre.setStoreEntry(leaf);
          tre.setQueue((BEQueue)dest);
          if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Found receive tran entry " + tre);
          // Pushing on the front means the list ends up in reverse recovery order.
          tre.next = topTranEntry;
          topTranEntry = tre;
        }
        break;
      }
      case weblogic.jms.store.ObjectIOBypass.DURABLETOPICMESSAGEINFO: {
        BEDurableTopicMessageInfo dtmi = (BEDurableTopicMessageInfo)object;
        if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "found dtmi=" + dtmi);
        dtmi.setStoreEntry(leaf);
        dtmi.setStore(this);
        // Infos are stacked and resolved after the scan, once every topic message is in
        // topicMessagesById.
        durableInfos.push(dtmi);
        break;
      }
      case weblogic.jms.store.ObjectIOBypass.JMSBYTESMESSAGE: 
      case weblogic.jms.store.ObjectIOBypass.JMSHDRMESSAGE: 
      case weblogic.jms.store.ObjectIOBypass.JMSMAPMESSAGE: 
      case weblogic.jms.store.ObjectIOBypass.JMSOBJECTMESSAGE: 
      case weblogic.jms.store.ObjectIOBypass.JMSSTREAMMESSAGE: 
      case weblogic.jms.store.ObjectIOBypass.JMSTEXTMESSAGE: 
      case weblogic.jms.store.ObjectIOBypass.JMSXMLMESSAGE: {
        MessageImpl msg = (MessageImpl)object;
        
        long expiration = msg.getJMSExpiration();
        
        // An expiration of 0 means the message never expires. Any other value is compared to the
        // current wall clock.
        if ((expiration != 0L) && (expiration < System.currentTimeMillis())) {
          expiredCount += 1L;
          if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting expired message=" + msg);
          asyncDelete(leaf);
        } else {
          String name = ((DestinationImpl)msg.getJMSDestination()).getName();
          
          BEDestination dest = backEnd.findDestination(name);
          
          if (dest == null) {
            if (reportedDestinations.get(name) == null) {
              JMSLogger.logStoreOpenDeletedDestination(backEnd.getName(), name);
              reportedDestinations.put(name, name);
            }
            deletedCount += 1L;
            if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting message in store '" + getName() + "'" + ", has unknown destination '" + name + "'.");
            asyncDelete(leaf);
          } else {
            // The message is repointed to the live destination's DestinationImpl. The
            // receive-entry check later compares against that same instance by identity.
            msg.setJMSDestination(dest.getDestinationImpl());
            DestinationImpl replyTo = (DestinationImpl)msg.getJMSReplyTo();
            if (replyTo != null) {
              // Only queue or topic reply-to destinations are adjusted. If a local reply-to is no
              // longer found, its old ids are left untouched.
              if ((replyTo.getType() & (DestinationImpl.TYPE_QUEUE | DestinationImpl.TYPE_TOPIC)) != 0) {
                if (backEnd.getName().equals(replyTo.getServerName())) {
                  BEDestination replyToDest = null;
                  if ((replyToDest = backEnd.findDestination(replyTo.getName())) != null) {
                    replyTo.setBackEndID(backEnd.getId());
                    replyTo.setDestinationId(replyToDest.getId());
                  }
                } else {
                  // Drop the reply-to ids if the remote JVM is no longer known
                  if (weblogic.rjvm.RJVMManager.getRJVMManager().find(replyTo.getBackEndId().getJVMID()) == null)
                  {
                    replyTo.setBackEndID(null);
                    replyTo.setDestinationId(null);
                  }
                }
              }
            }
            
            // For now the durable state holds the raw store entry. For topic messages it is later
            // replaced by a BEDurableTopicMessageInfo, and the instanceof tests below use that to
            // tell the two cases apart.
            msg.setDurableState(leaf);
            
            if ((dest instanceof BETopic)) {
              if (weblogic.jms.common.JMSDebug.debugJMSDurSub) {
                if (topicMessagesById.get(msg.getId()) != null) {
                  weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "***ERROR DANGER WILL ROBINSON -- found dup msg id " + msg.getId());
                } else {
                  weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "found topic msg=" + msg.getId());
                }
              }
              // With duplicate ids the last message read replaces the earlier one in the map.
              topicMessagesById.put(msg.getId(), msg);
            } else {
              BEMessageReference msgRef = new BEMessageReference(msg);
              if ((leaf.getState() & STORE_STATE_REDELIVERED) != 0) {
                msgRef.setRedelivered(true);
              }
              // PREADD clear means committed. The message joins the queue's boot list and current
              // counts and can be claimed by a receive entry. PREADD set means an open send, which
              // is counted as pending and given to the XA resource.
              if ((leaf.getState() & STORE_STATE_PREADD) == 0L) {
                ((BEQueue)dest).addBootMessage(msgRef);
                
                dest.getStatistics().incrementCurrentCount(msg);
                backEnd.getStatistics().incrementCurrentCount(msg);
                queueMessageRefsById.put(msg.getId(), msgRef);
              } else {
                dest.getStatistics().incrementPendingCount(msg);
                backEnd.getStatistics().incrementPendingCount(msg);
                
                BEXATranEntrySend tes = new BEXATranEntrySend(dest, msg, null, leaf);
                
                backEnd.getBEXAResource().addRecoveredTranEntry(tes, (BEXAXid)msg.getBEXAXid());
              } }
          }
        }
        break;
      }
      default: 
        if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Recovered unexpected class class=" + object.getClass().getName() + " state=" + leaf.getState() + " obj=" + object + " code=" + weblogic.jms.store.ObjectIOBypass.getCode(object));
      }
      
      se = nextse;
    }
    
    // Deleted and expired messages are reported as one total each, rather than once per message.
    if (deletedCount > 0L) {
      JMSLogger.logStoreOpenDeletedMessages(backEnd.getName(), String.valueOf(deletedCount));
    }
    if (expiredCount > 0L) {
      JMSLogger.logStoreOpenExpiredMessages(backEnd.getName(), String.valueOf(expiredCount));
    }
    
    // The stack pops in reverse recovery order. The first info for a message takes over the
    // message's raw entry. A later one is compared by generation: a strictly higher previous
    // generation deletes the current info, otherwise the previous info is deleted and its message
    // entry passed on. For example, previous 3 and current 5 deletes previous.
    while (!durableInfos.isEmpty()) {
      BEDurableTopicMessageInfo info = (BEDurableTopicMessageInfo)durableInfos.pop();
      
      MessageImpl msg = (MessageImpl)topicMessagesById.get(info.getMessageId());
      
      // An info whose message is missing, expired or deleted is orphaned, so only the info record
      // is removed.
      if (msg == null) {
        if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DURABLE DELETING dtmi only dtmi=" + info);
        asyncDelete(info.getStoreEntry());
      }
      else
      {
        if ((msg.getDurableState() instanceof StoreEntry)) {
          info.setMessageStoreEntry((StoreEntry)msg.getDurableState());
        }
        else {
          BEDurableTopicMessageInfo prevInfo = (BEDurableTopicMessageInfo)msg.getDurableState();
          
          if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DURABLE DUPLICATE dtmiPrev=" + prevInfo + " dtmi=" + info);
          if (prevInfo.getGeneration() > info.getGeneration()) {
            asyncDelete(info.getStoreEntry());
            continue;
          }
          asyncDelete(prevInfo.getStoreEntry());
          info.setMessageStoreEntry(prevInfo.getMessageStoreEntry());
        }
        
        msg.setDurableState(info);
        info.setMessageId(msg.getId());
      }
    }
    
    // highestDurableSlot is raised to cover every surviving subscriber's slot, so the table below
    // can index all of them.
    Iterator iter = subsBySubSlot.values().iterator();
    
    while (iter.hasNext()) {
      BEConsumer subs = (BEConsumer)iter.next();
      
      if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DURABLE FOUND consumer=" + subs);
      if (subs.getDurableSlot().intValue() > highestDurableSlot) {
        highestDurableSlot = subs.getDurableSlot().intValue();
      }
    }
    

    // Length is highestDurableSlot + 1, which is zero when no slots exist, and the guarded block
    // is then skipped.
    BEConsumer[] subscriptionBySubSlot = new BEConsumer[highestDurableSlot + 1];
    
    if (highestDurableSlot >= 0) {
      for (iter = subsBySubSlot.values().iterator(); iter.hasNext();) {
        BEConsumer subs = (BEConsumer)iter.next();
        subscriptionBySubSlot[subs.getDurableSlot().intValue()] = subs;
      }
      
      // Gaps go on the free list so allocDurableSlot reuses them before growing. For example,
      // subscribers on slots 0 and 3 free slots 1 and 2, leaving the highest at 3.
      for (int i = 0; i < subscriptionBySubSlot.length; i++) {
        if (subscriptionBySubSlot[i] == null) {
          freeDurableSlot(new Integer(i));
        }
      }
    }
    
    Context ctx = backEnd.getService().getContext();
    weblogic.jms.common.JMSServerId backEndId = backEnd.getId();
    
    // Each subscription is bound under the internal prefix plus its name. On a NamingException its
    // table entry is nulled, so the distribution loop below treats that slot as empty, and the
    // subscriber is closed.
    for (int i = 0; i < subscriptionBySubSlot.length; i++) {
      if (subscriptionBySubSlot[i] != null) {
        BEConsumer subs = subscriptionBySubSlot[i];
        
        String jndiName = "weblogic.jms.internal.subscription." + subs.getName();
        
        if (weblogic.jms.common.JMSDebug.debugJMSBoot) { weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "bind subscriber <" + jndiName + "> to JNDI");
          weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "ctx <" + ctx + ">");
          weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "backEndId <" + backEndId + ">");
        }
        
        try
        {
          DurableSubscription dsub = new DurableSubscription(subs.getDestination().getDestinationImpl(), subs.getSelector(), subs.getNoLocal());
          
          weblogic.jms.common.JMSUtilities.bindAsSU(ctx, jndiName, dsub);
          
          backEnd.addDurableSubscription(subs.getName(), subs);
          if (weblogic.jms.common.JMSDebug.debugJMSDurSub) { weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DURABLE BOUND jndiName=" + jndiName + " dsub=" + dsub + " subs=" + subs);
          }
        }
        catch (NamingException ne)
        {
          if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting subscriber '" + subs.getName() + "'" + " JNDI bind failed ");
          subscriptionBySubSlot[i] = null;
          try {
            subs.closeDurableSubscription(false);
          } catch (JMSException ex) {
            JMSLogger.logCloseSubException(backEnd.getName(), subs.getName(), ex.toString());
            if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Exception closing subscriber '" + subs.getName() + "'" + " " + ex.toString());
          }
        }
        
      }
      
    }
    
    // A topic message whose durable state is still a store entry had no info. A fresh info sized
    // to highestDurableSlot is created, and the message goes to current consumers, or to the XA
    // resource if PREADD is set.
    iter = topicMessagesById.values().iterator();
    
    while (iter.hasNext()) {
      MessageImpl msg = (MessageImpl)iter.next();
      
      BETopic topic = (BETopic)backEnd.findDestination(((DestinationImpl)msg.getJMSDestination()).getName());
      
      if ((msg.getDurableState() instanceof StoreEntry)) {
        StoreEntry leaf = (StoreEntry)msg.getDurableState();
        msg.setDurableState(new BEDurableTopicMessageInfo(this, msg.getId(), leaf, highestDurableSlot));
        
        topic.getStatistics().incrementPendingCount(msg);
        backEnd.getStatistics().incrementPendingCount(msg);
        if ((leaf.getState() & STORE_STATE_PREADD) == 0L) {
          if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DEBUG CALLING ADD MESSAGE TO CONSUMERS msg=" + msg);
          topic.addMessageToConsumers(msg, null, null, true);
        } else {
          backEnd.getBEXAResource().addRecoveredTranEntry(new BEXATranEntrySend(topic, msg, null, leaf), (BEXAXid)msg.getBEXAXid());
        }
        

      }
      else
      {
        BEDurableTopicMessageInfo info = (BEDurableTopicMessageInfo)msg.getDurableState();
        
        // This increment is cancelled by the decrement after the loop, so the net change to the
        // count comes only from the decrements for slots that are dropped.
        info.incConsumerCount();
        boolean first = true;
        // getNextOccupiedSlot is called with the previous slot, starting from -1, and returns -1
        // when no occupied slot is left.
        for (int i = -1; (i = info.getNextOccupiedSlot(i)) != -1;) {
          // A slot past the table or with no subscriber means the subscriber is gone, so that
          // slot's reference is dropped.
          if ((i >= subscriptionBySubSlot.length) || (subscriptionBySubSlot[i] == null))
          {
            if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DURABLE BOOT NO LONGER EXISTS slot=" + i + " dtmi=" + info);
            info.decConsumerCount();
          }
          else {
            BEConsumer subs = subscriptionBySubSlot[i];
            
            // A message older than the subscription was not meant for it and is dropped.
            if (info.isOlderThanConsumer(subs)) {
              if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DURABLE BOOT TOO OLD consumer=" + subs + " dtmi=" + info);
              info.decConsumerCount();
            }
            else {
              // first records whether any subscriber kept the message, so pending counts rise once
              // per message rather than once per subscriber.
              if (first) {
                first = false;
              }
              BEMessageReference msgRef = new BEMessageReference(msg);
              if (info.isRedelivered(subs)) {
                msgRef.setRedelivered(true);
              }
              msg.incTopicReferenceCount();
              // A subscriber still in an open receive transaction gets the reference through an XA
              // subscribe entry. Otherwise it goes straight onto the subscriber's boot list.
              BEXAXid bexaxidRecover = info.getReceiveTran(subs);
              if (bexaxidRecover != null) {
                if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DURABLE BOOT ADD TO TRAN consumer=" + subs + " dtmi=" + info);
                BEXATranEntrySubscribe tes = new BEXATranEntrySubscribe(topic, subs, msgRef);
                backEnd.getBEXAResource().addRecoveredTranEntry(tes, bexaxidRecover);
              } else {
                if (weblogic.jms.common.JMSDebug.debugJMSDurSub) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.DURSUB, "DURABLE BOOT ADD TO CONSUMER consumer=" + subs + " dtmi=" + info);
                subs.addBootMessage(msgRef); }
            } }
        }
        info.decConsumerCount();
        if (!first) {
          backEnd.getStatistics().incrementPendingCount(msg);
          topic.getStatistics().incrementPendingCount(msg);
        }
      }
    }
    
    // Boot messages were added in map order, so each surviving subscriber is sorted once all have
    // been added.
    for (int i = 0; i < subscriptionBySubSlot.length; i++) {
      if (subscriptionBySubSlot[i] != null) {
        BEConsumer subs = subscriptionBySubSlot[i];
        subs.sort();
        if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Restored durable subscriber '" + subs.getName() + "'" + " with " + subs.getSize() + " messageRefs.");
      }
    }
    // Maps message id to the receive entry that currently claims the message, so duplicates can be
    // found.
    java.util.Map messageIdMap = new java.util.HashMap();
    

    for (BEXATranEntryReceive tre = topTranEntry; tre != null;) {
      BEXATranEntryReceive next = (BEXATranEntryReceive)tre.next;
      weblogic.jms.common.JMSMessageId messageId = tre.getRecoveredMessageId();
      
      BEMessageReference msgRef = (BEMessageReference)queueMessageRefsById.get(messageId);
      
      if (msgRef == null) {
        if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting tran receive entry, no corresponding msg found, te=" + tre);
        tre.setMessageRef(null);
      } else {
        tre.setMessageRef(msgRef);
        if (msgRef.getMessage().getJMSDestination() != tre.getQueue().getDestinationImpl())
        {
          if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Deleting tran receive entry, no corresponding msg found, te=" + tre);
          tre.setMessageRef(null);
        }
        else {
          // Of two receive entries for the same message, the older one is kept
          BEXATranEntryReceive oldTre = null;
          if ((oldTre = (BEXATranEntryReceive)messageIdMap.get(messageId)) != null) {
            if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Duplicate tran receive entries te=" + tre + ", dup te=" + oldTre);
            // Of two claims, the one with the strictly smaller timestamp stays. On equal
            // timestamps the older claim is dropped and the current one replaces it. For example,
            // old 5 and new 7 drops new, while old 7 and new 5 drops old.
            if (oldTre.getTimeStamp() < tre.getTimeStamp()) {
              tre.setMessageRef(null);
              tre = next;
              continue;
            }
            oldTre.setMessageRef(null);
          }
          messageIdMap.put(messageId, tre);
        }
      }
      tre = next;
    }
    // Second pass, after all duplicates are settled. Entries without a message have their records
    // deleted. Kept ones take their message off the queue's boot list, move its counts from
    // current to pending, and are handed to the XA resource.
    for (BEXATranEntryReceive tre = topTranEntry; tre != null;) {
      BEXATranEntryReceive next2 = (BEXATranEntryReceive)tre.next;
      // Unlinking here means the temporary chain does not stay attached to entries that are handed
      // on.
      tre.next = null;
      if (tre.getMessageRef() == null) {
        asyncDelete(tre.getStoreEntry());
      } else {
        BEMessageReference msgRef = tre.getMessageRef();
        BEXAXid bxidRecover = tre.getRecoveredBEXAXid();
        tre.resetRecoverState();
        tre.getQueue().removeBootMessage(msgRef);
        backEnd.getStatistics().moveCurrentCountToPendingCount(msgRef.getMessage(), tre.getQueue().getStatistics(), null);
        backEnd.getBEXAResource().addRecoveredTranEntry(tre, bxidRecover);
      }
      tre = next2;
    }
    
    // Queues received boot messages in recovery order, so each one is sorted once recovery is
    // complete.
    iter = backEnd.getBEDestinationsIterator();
    while (iter.hasNext()) {
      BEDestination dest = (BEDestination)iter.next();
      if ((dest instanceof BEQueue)) {
        ((BEQueue)dest).sort();
        if (weblogic.jms.common.JMSDebug.debugJMSBoot) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.BOOT, "Restored " + dest.getSize() + " messages to queue " + dest.getName());
      }
    }
  }
  
  /**
   * State 4 makes repeated calls do nothing. The store is closed synchronously before the state
   * changes.
   */
  public void shutdown() {
    if (state != 4) {
      weblogic.jms.JMSService.unRegisterRuntimeConfiguration(mbean, this);
      syncClose();
      state = 4;
    }
  }
  
  /**
   * Only state 1 registers the listener and moves to 2. A call in state 2 or later does nothing.
   */
  public void start() throws JMSException {
    if (state == 0)
      throw new weblogic.jms.common.JMSException("Failed to initialize BEStore" + name);
    if (state == 1) {
      mbean.addNotificationListener(this, null, null);
      state = 2;
    }
  }
  
  /**
   * Blocks until the store's close request finishes. An IOException is logged and not rethrown, so
   * shutdown() still reaches state 4.
   */
  void syncClose() {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "syncClose");
    if (store != null) {
      StoreRequest sr = store.asyncClose(null);
      
      try {
        sr.waitForIOComplete();
      }
      catch (IOException ex) {
        JMSLogger.logStoreCloseFailed(backEnd.getName(), ex);
      }
    }
  }
  
  /**
   * Unlike the async writers, this one waits for the I/O and returns the resulting entry. An
   * IOException from the wait propagates to the caller.
   */
  StoreEntry syncWrite(BEConsumer subs)
    throws IOException
  {
    if (weblogic.jms.common.JMSDebug.debugJMSStore) weblogic.jms.common.JMSDebug.debug(weblogic.jms.common.JMSDebug.STORE, "syncWrite sub=" + subs);
    StoreRequest sr = store.asyncWrite(subs, STORE_STATE_NONE, null);
    sr.waitForIOComplete();
    return sr.getStoreEntry();
  }
  
  /**
   * Node of the free-slot FIFO. next is null on the tail.
   */
  private class DurableSlot {
    Integer val;
    BEStore.DurableSlot next;
  }
}
