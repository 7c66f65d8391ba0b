package weblogic.jms.backend;

import java.util.ArrayList;
import java.util.List;

import weblogic.jms.common.JMSID;

/**
 * A client's JMS connection as the back end sees it: its sessions and whether it is stopped (a
 * new connection is stopped until started).
 */
public class BEJMSConnection {
   private final JMSID id;
   private final ArrayList sessions = new ArrayList();
   private boolean stopped = true;

   BEJMSConnection(JMSID id) {
      this.id = id;
   }

   JMSID getId() {
      return this.id;
   }

   synchronized boolean isStopped() {
      return this.stopped;
   }

   synchronized void setStopped(boolean stopped) {
      this.stopped = stopped;
   }

   synchronized void addSession(BESession session) {
      this.sessions.add(session);
   }

   synchronized void removeSession(BESession session) {
      this.sessions.remove(session);
   }

   synchronized List getSessions() {
      return new ArrayList(this.sessions);
   }
}
