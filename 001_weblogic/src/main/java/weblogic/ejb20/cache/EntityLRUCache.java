/*
 * Keeps entity beans in a bounded cache where several beans may share one primary key, and where
 * getting a bean also takes it out of the cache. Each key in beanMap points at the head Node of a
 * chain linked by cacheNext. Every Node also sits on one doubly linked recency list, whose head is
 * the newest put and whose tail is evicted first. put grows cacheSize and, once it passes the
 * limit read by setup, passivates the tail bean and returns it to the pool. remove hands every
 * bean of a key back to the pool, and setup must run before put because it sets the limit.
 */
package weblogic.ejb20.cache;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.EnterpriseBean;
import javax.ejb.EntityBean;

import weblogic.ejb20.EJBLogger;
import weblogic.ejb20.interfaces.BaseEJBHomeIntf;
import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.interfaces.PoolIntf;
import weblogic.ejb20.swap.EJBSwap;
import weblogic.utils.Debug;
import weblogic.utils.StackTraceUtils;

public final class EntityLRUCache implements EJBCache
{

	/**
	 * Upper bound from the caching descriptor; put sets cacheSize back to this value after each
	 * eviction.
	 */
	private int maxBeansInCache;
	/**
	 * Counts every Node on the recency list, not the number of keys in beanMap.
	 */
	private int cacheSize = 0;
	// Mapping of primary key to Node.
	private Map beanMap = new HashMap();

	/**
	 * lruHead is the node put most recently; lruTail is the next one to be evicted.
	 */
	private Node lruHead = null;
	private Node lruTail = null;

	// Debug turns on consistency checking. However, the consequence of this is that operations are
	// very expensive as we have to check the integrity of the data structures at every operation.
	private final static boolean debug = (System.getProperty(EJBCache.CACHE_DEBUG_PROP) != null);
	private final static boolean verbose = (System.getProperty(EJBCache.CACHE_VERBOSE_PROP) != null);
	private final PoolIntf pool;
	private final BaseEJBHomeIntf home;

	public EntityLRUCache(BaseEJBHomeIntf home, PoolIntf pool)
	{
		this.home = home;
		this.pool = pool;
	}

	public void addPassivationListener(PassivationListener l)
	{
		throw new weblogic.utils.AssertionError("addPassivationListener not supported");
	}

	public synchronized boolean contains(Object key)
	{
		return (beanMap.get(key) != null);
	}

	/**
	 * Unlinks a node from the recency list only, fixing head and tail when it sits at either end;
	 * the caller must repair its cacheNext chain.
	 */
	private void detachLRU(Node node)
	{
		if (debug)
		{
			Debug.assert_(node != null);
		}

		if (lruTail == node)
		{
			lruTail = node.lruPrev;
		}

		if (node.lruPrev != null)
		{
			node.lruPrev.lruNext = node.lruNext;
		}
		else
		{
			lruHead = node.lruNext;
		}

		if (node.lruNext != null)
		{
			node.lruNext.lruPrev = node.lruPrev;
		}

		node.lruPrev = null;
		node.lruNext = null;
	}

	/**
	 * Checks a bean out: a lone node drops the key entirely, otherwise the second node is taken so
	 * the head stays in beanMap. For chain A, B, C, get returns B and leaves A, C.
	 */
	public synchronized EnterpriseBean get(Object key)
	{
		if (debug)
		{
			validateDataStructures();
		}

		Node result = (Node) beanMap.get(key);

		Node temp = null;

		if (result == null)
		{
			return null;
		}

		if (result.cacheNext == null)
		{
			beanMap.remove(key);
			detachLRU(result);
			EnterpriseBean out = result.getBean();
			cacheSize--;
			if (debug)
			{
				validateDataStructures();
			}
			return out;
		}
		else
		{
			temp = result.cacheNext;
			result.cacheNext = temp.cacheNext;
			detachLRU(temp);
			EnterpriseBean out = temp.getBean();
			cacheSize--;

			if (debug)
			{
				validateDataStructures();
			}

			return out;
		}
	}

	private void prependLRU(Node node)
	{
		node.lruPrev = null;
		node.lruNext = lruHead;

		if (lruHead != null)
		{
			lruHead.lruPrev = node;
		}
		else
		{
			lruTail = node;
		}

		lruHead = node;
	}

	/**
	 * Adds a bean under the key even when the key is already present, so one key can hold several
	 * beans.
	 */
	public synchronized void put(Object key, EnterpriseBean bean)
	{

		if (debug)
		{
			validateDataStructures();
		}

		cacheSize++;
		// With a limit of 2 and two beans cached, cacheSize becomes 3, the tail is evicted and
		// cacheSize goes back to 2, which already counts the new node.
		if (size() > maxBeansInCache)
		{
			cacheSize = maxBeansInCache;
			// kick out LRU bean.
			Node last = lruTail;

			detachLRU(lruTail);
			EnterpriseBean removed = last.getBean();

			// The evicted node may be the chain head or deeper in it: a deeper node is spliced out
			// by walking from the head, and a head is replaced in beanMap by its successor, if it
			// has one.
			Node current = (Node) beanMap.get(last.key);

			if (current != last)
			{
				while (current.cacheNext != last)
				{
					current = current.cacheNext;
				}

				current.cacheNext = last.cacheNext;
			}
			else
			{
				beanMap.remove(current.key);
				if (current.cacheNext != null)
				{
					beanMap.put(current.key, current.cacheNext);
				}
			}

			// If passivation or pooling throws, the error is logged and the bean is destroyed
			// instead.
			try
			{
				((EntityBean) removed).ejbPassivate();
				pool.releaseBean(removed);
			}
			catch (Throwable e)
			{
				EJBLogger.logErrorPassivating(StackTraceUtils.throwable2StackTrace(e));
				pool.destroyBean(removed);
			}
		}

		Node newNode = new Node(bean, key);
		prependLRU(newNode);

		// Update the beanMap.
		Node oldNode = (Node) beanMap.get(key);
		// A new key starts its own chain; for an existing key the node goes right after the head,
		// so A, B becomes A, new, B.
		if (oldNode == null)
		{
			newNode.cacheNext = null;
			beanMap.put(key, newNode);
		}
		else
		{
			newNode.cacheNext = oldNode.cacheNext;
			oldNode.cacheNext = newNode;
		}

		if (debug)
		{
			validateDataStructures();
		}
	}

	public void release(Object key)
	{
		throw new weblogic.utils.AssertionError("Release not supported");
	}

	public synchronized void remove(Object key)
	{
		if (debug)
		{
			validateDataStructures();
		}

		// Takes out the key's whole chain, unlinking each node from the recency list and returning
		// each bean to the pool without passivating it.
		Node node = (Node) beanMap.remove(key);

		while (node != null)
		{
			cacheSize--;
			detachLRU(node);
			pool.releaseBean(node.getBean());
			node = node.cacheNext;
		}

		if (debug)
		{
			validateDataStructures();
		}
	}

	/**
	 * Only the bean limit is read; ejbSwap is not used.
	 */
	public void setup(BeanInfo descriptor, EJBSwap ejbSwap)
	{
		maxBeansInCache = descriptor.getCachingDescriptor().getMaxBeansInCache();
	}

	public int size()
	{
		return cacheSize;
	}

	static class Node
	{
		private EnterpriseBean bean;
		/**
		 * cacheNext links the beans that share a key; lruPrev and lruNext place the node on the
		 * recency list.
		 */
		private Node cacheNext;
		private Node lruPrev;
		private Node lruNext;
		// shouldn't need the key here, but it helps with debugging.
		private Object key;

		Node(EnterpriseBean bean, Object key)
		{
			this.bean = bean;
			this.lruPrev = null;
			this.lruNext = null;
			this.key = key;
		}

		EnterpriseBean getBean()
		{
			return bean;
		}
	}

	/**
	 * Runs only in debug mode: walks the recency list from head to tail, checks its end links, and
	 * checks that its length matches cacheSize.
	 */
	private void validateDataStructures()
	{
		// check LRU first.

		if (lruHead == null)
		{
			Debug.assert_(beanMap.size() == 0);
			Debug.assert_(lruTail == null);
			return;
		}

		Debug.assert_(lruHead.lruPrev == null);
		Debug.assert_(lruTail.lruNext == null);
		Debug.assert_(lruTail != null);
		Debug.assert_(beanMap.size() > 0);

		int lruCount = 0;

		Node node = lruHead;
		while (true)
		{
			lruCount++;
			if (node.lruNext == null)
			{
				Debug.assert_(lruTail == node);
				break;
			}
			node = node.lruNext;
		}

		if (size() != lruCount)
		{
			Debug.say("** Cache size was: " + size());
			Debug.say("** lruCount was: " + lruCount);
			throw new weblogic.utils.AssertionError("cache size did not match");
		}
	}

}/* end of class */
