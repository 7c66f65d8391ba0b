package weblogic.rmi.utils.enumerations;

import static org.junit.Assert.*;

import java.util.Enumeration;
import java.util.Vector;

import org.junit.Test;

import weblogic.rmi.internal.OIDManager;

/**
 * An exported enumeration walked through its stub and skeleton, a batch at a time.
 */
public class BatchingEnumerationTest {

  @Test
  public void batchesThroughStub() throws Exception {
    Vector v = new Vector();
    for (int i = 0; i < 5; i++) v.add("e" + i);
    RemoteBatchingEnumeration e = (RemoteBatchingEnumeration)
      OIDManager.getOIDManager().getServerReference(new BatchingEnumerationBase(v.elements())).getStub();
    assertTrue(e instanceof BatchingEnumerationBase_WLStub);

    Vector got = new Vector();
    int batches = 0;
    while (e.hasMoreElements()) {
      Enumeration batch = e.nextBatch(2);
      batches++;
      while (batch.hasMoreElements()) got.add(batch.nextElement());
    }
    assertEquals(v, got);
    assertEquals(3, batches);
    assertFalse(e.nextBatch(2).hasMoreElements());
  }
}
