package weblogic.jms.store;

/**
 * State and generation of one record of the JDBC store, as last read or written.
 */
final class JMSState {
   int state;
   long generation;

   JMSState(int state, long generation) {
      this.state = state;
      this.generation = generation;
   }
}
