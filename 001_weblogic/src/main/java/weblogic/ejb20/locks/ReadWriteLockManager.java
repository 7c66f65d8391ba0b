package weblogic.ejb20.locks;

/**
 * Does not add anything to LockManager; it simply provides
 * an interface definition "promising" that an object will be always
 * access in a synchronized manner.
 */
public interface ReadWriteLockManager
   extends LockManager {
}
