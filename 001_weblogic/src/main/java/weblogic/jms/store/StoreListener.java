package weblogic.jms.store;

import java.io.IOException;

/**
 * Told when a store request is complete; the exception is null on success.
 */
public interface StoreListener {
   void storeIOComplete(StoreEntry entry, IOException e);
}
