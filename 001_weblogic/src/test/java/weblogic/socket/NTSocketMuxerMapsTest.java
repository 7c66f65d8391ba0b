package weblogic.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import weblogic.utils.collections.NumericHashtable;
import weblogic.utils.collections.NumericValueHashtable;

/**
 * The fd maps and the deadline map that the NT muxer keeps its sockets in.
 */
public class NTSocketMuxerMapsTest {

  /** register/cleanup by fd, and the snapshot that getSockets() and trigger() sweep. */
  @Test
  public void fdMapRemovesOnceAndCloneIsASnapshot() {
    NumericHashtable fd2Socket = new NumericHashtable();
    Object sock = new Object();
    fd2Socket.put(7, sock);
    fd2Socket.put(9, new Object());
    NumericHashtable snapshot = (NumericHashtable) fd2Socket.clone();

    assertSame(sock, fd2Socket.get(7));
    assertSame(sock, fd2Socket.remove(7));
    assertNull(fd2Socket.remove(7));
    assertEquals(1, fd2Socket.size());
    assertEquals(2, snapshot.size());
    assertSame(sock, snapshot.get(7));
  }

  /** A socket with no deadline reads 0, so only the first partial read sets one. */
  @Test
  public void deadlineIsZeroUntilSetAndAfterRemove() {
    NumericValueHashtable times = new NumericValueHashtable();
    Object sock = new Object();
    assertEquals(0, times.get(sock));
    times.put(sock, 1234L);
    assertEquals(1234L, times.get(sock));
    times.remove(sock);
    assertEquals(0, times.get(sock));
  }
}
