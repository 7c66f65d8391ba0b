/*
 * Caches one bean per primary key in a plain HashMap with no size limit. put replaces any bean
 * already held for the key, and get leaves the bean in place. setup, release and
 * addPassivationListener do nothing, and every synchronized method locks the instance.
 */
package weblogic.ejb20.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.EnterpriseBean;

import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.swap.EJBSwap;

public final class HashMapCache implements EJBCache
{

	private static boolean debug = (System.getProperty(EJBCache.CACHE_DEBUG_PROP) != null);
	private static boolean verbose = (System.getProperty(EJBCache.CACHE_VERBOSE_PROP) != null);

	private final HashMap cache;

	public HashMapCache()
	{
		cache = new HashMap();
	}

	public void addPassivationListener(PassivationListener l)
	{
	}

	/**
	 * A key mapped to null counts as absent, because the check is on the value looked up.
	 */
	public synchronized boolean contains(Object primaryKey)
	{
		return (cache.get(primaryKey) != null);
	}

	public synchronized EnterpriseBean get(Object primaryKey)
	{
		return (EnterpriseBean) cache.get(primaryKey);
	}

	/**
	 * Prints each key and bean to standard output for debugging, holding the lock for the whole
	 * walk.
	 */
	public synchronized void printContents()
	{
		Iterator itr = cache.entrySet().iterator();
		System.out.println("-----------------------------cache-----------------");
		while (itr.hasNext())
		{
			Map.Entry entry = (Map.Entry) itr.next();
			Object key = entry.getKey();
			Object val = entry.getValue();
			System.out.println("\tkey- " + key + "\t\tvalue- " + val);
		}
	}

	public synchronized void put(Object primaryKey, EnterpriseBean bean)
	{
		cache.put(primaryKey, bean);
	}

	public void release(Object primaryKey)
	{
	}

	public synchronized void remove(Object primaryKey)
	{
		cache.remove(primaryKey);
	}

	public void setup(BeanInfo descriptor, EJBSwap ejbSwap)
	{
	}

	public synchronized int size()
	{
		return cache.size();
	}
}
