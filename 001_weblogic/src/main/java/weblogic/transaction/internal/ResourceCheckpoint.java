package weblogic.transaction.internal;

import java.io.Serializable;

/**
 * The record of which resources were known when it was written.
 */
class ResourceCheckpoint implements Serializable {

  final long time = System.currentTimeMillis();
}
