package weblogic.j2ee;

/**
 * A simple interface used to represent a generic boolean condition.
 */

public interface Condition
{
    /**
     * Returns true once the awaited state holds; it is polled repeatedly.
     */
    boolean eval();
}
