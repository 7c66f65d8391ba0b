package weblogic.rjvm;

import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkedDataOutputStream;

/**
 * A message to send: four bytes of length (counting themselves) and the body written after them.
 */
public class OutgoingMessage extends ChunkedDataOutputStream {
  public OutgoingMessage() {
    super();
    write(new byte[4], 0, 4);
  }

  /**
   * The message as chunks, its length filled in.
   */
  public Chunk getChunks() {
    writeInt(0, size());
    return super.getChunks();
  }
}
