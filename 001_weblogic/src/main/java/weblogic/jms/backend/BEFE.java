package weblogic.jms.backend;

import java.util.ArrayList;
import java.util.HashMap;

import weblogic.jms.common.JMSServerId;

/**
 * What one front end (one virtual machine) holds on a back end: its connections and its
 * temporary destinations, which go away with it.
 */
public class BEFE {
   private final BackEnd backEnd;
   private final JMSServerId frontEndId;
   private final HashMap connections = new HashMap();
   private final ArrayList tempDestinations = new ArrayList();

   BEFE(BackEnd backEnd, JMSServerId frontEndId) {
      this.backEnd = backEnd;
      this.frontEndId = frontEndId;
   }

   synchronized void addBackEndConnection(JMSServerId id, BEConnection connection) {
      this.connections.put(id, connection);
   }

   synchronized void removeBackEndConnection(JMSServerId id) {
      this.connections.remove(id);
   }

   synchronized void addTempDestination(BEDestination destination) {
      this.tempDestinations.add(destination);
   }

   synchronized void removeTempDestination(BEDestination destination) {
      this.tempDestinations.remove(destination);
   }
}
