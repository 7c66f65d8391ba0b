package weblogic.jms.store;

/**
 * One stale JMSState row (or, with state -1, a deleted record) that the next flush removes.
 */
final class JMSScavenge {
   JMSScavenge next;
   long handle;
   int state;
   long generation;

   JMSScavenge(long handle, int state, long generation) {
      this.handle = handle;
      this.state = state;
      this.generation = generation;
   }
}
