package weblogic.time.common;

/**
 * Something the time service asks when it is next to be triggered.
 */
public interface Schedulable {
   /**
    * Returns the time in milliseconds at which the next trigger is due, given the current time.
    */
   long schedule(long now);
}
