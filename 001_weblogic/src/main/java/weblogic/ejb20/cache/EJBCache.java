package weblogic.ejb20.cache;

import javax.ejb.EnterpriseBean;

import weblogic.ejb20.interfaces.BeanInfo;
import weblogic.ejb20.swap.EJBSwap;

/**
 * Implementations differ in whether get hands a bean out and whether a key may hold several beans
 * at once.
 */
public interface EJBCache  {

	/**
	 * Only the presence of either system property is tested; its value is never read.
	 */
	public static final String CACHE_VERBOSE_PROP = "weblogic.ejb.cache.verbose";
	public static final String CACHE_DEBUG_PROP = "weblogic.ejb.cache.debug";


	/**
	 * Puts the bean in the cache with the specified key.
	 * @throws CacheFullException If the cache is not able to accomodate any more beans.
	 */
	void put(Object primaryKey, EnterpriseBean bean) throws CacheFullException;

	/**
	 * Gets the bean from the cache with the specified primary key.
	 */
	EnterpriseBean get(Object primaryKey);

	/**
	 * Removes the bean from the cache with the specified primary key.
	 */
	void remove(Object primaryKey);

	/**
	 * Returns true if the bean is in the cache with the specified primary key
	 */
	boolean contains(Object primaryKey);

	/**
	 * Sets any necessary properties needed by the cache before use.
	 */
	void setup(BeanInfo descriptor, EJBSwap ejbSwap);

	/**
	 * Releases the bean in the cache with the specified primary key.
	 */
	void release(Object primaryKey);

	/**
	 * Returns the number of beans in the cache.
	 */
	int size();

	/**
	 * Not every implementation supports this; one throws an error instead.
	 */
	void addPassivationListener(PassivationListener l);

} // EJBCache
