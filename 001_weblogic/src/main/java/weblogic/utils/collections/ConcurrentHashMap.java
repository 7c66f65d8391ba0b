package weblogic.utils.collections;

/**
 * A map that threads may read and change at the same time.
 */
public class ConcurrentHashMap extends java.util.concurrent.ConcurrentHashMap {
}
