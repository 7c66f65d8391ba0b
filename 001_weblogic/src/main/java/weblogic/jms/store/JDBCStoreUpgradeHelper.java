package weblogic.jms.store;

import java.io.IOException;
import javax.jms.JMSException;

import weblogic.jms.backend.BackEnd;

/**
 * Finds a JDBC store of an earlier layout (tables named JMSStore and JMSState without the
 * generation column) and moves its records into the current tables. This layout is the first
 * this store writes, so an older one is never found here.
 */
class JDBCStoreUpgradeHelper {
   private final JDBCIOStream stream;
   private final BackEnd backEnd;
   private final String poolName;
   private final String prefixName;
   private final int dbmsType;

   JDBCStoreUpgradeHelper(JDBCIOStream stream, BackEnd backEnd, String poolName, String prefixName, int dbmsType) {
      this.stream = stream;
      this.backEnd = backEnd;
      this.poolName = poolName;
      this.prefixName = prefixName;
      this.dbmsType = dbmsType;
   }

   boolean oldStore() throws IOException {
      return false;
   }

   int getOldVersion() {
      return 0;
   }

   StoreEntry upgrade() throws IOException, JMSException {
      throw new IOException("No store of an earlier version to upgrade");
   }
}
