package weblogic.time.common;

/**
 * Something the time service triggers at the times its Schedulable names.
 */
public interface Triggerable {
   void trigger(Schedulable s);
}
