package weblogic.transaction.internal;

import java.util.ArrayList;

/**
 * Keeps the records that the transaction service writes (in memory).
 */
class TransactionLogger {

  private final ArrayList records = new ArrayList();

  synchronized void store(Object record) {
    records.add(record);
    if (record instanceof ResourceCheckpoint)
      ResourceDescriptor.setLatestResourceCheckpoint((ResourceCheckpoint)record);
  }

  synchronized void release(Object record) {
    records.remove(record);
  }

  synchronized int size() {
    return records.size();
  }
}
