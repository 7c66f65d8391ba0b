package weblogic.ejb20.cache;

/**
 * Told by a cache each time the bean under a key was passivated.
 */
public interface PassivationListener {
   void passivated(Object key);
}
