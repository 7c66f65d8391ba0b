package weblogic.socket;

import java.io.IOException;
import java.io.OutputStream;

import weblogic.utils.io.Chunk;

/**
 * A connection whose writes the SocketMuxer does: it takes the chain from getOutputBuffer(),
 * writes each chunk to getOutputStream() and hands it back with handleWrite(), or reports a
 * failure with handleException().
 */
public interface AsyncOutputStream {
  Chunk getOutputBuffer();

  OutputStream getOutputStream() throws IOException;

  void handleWrite(Chunk written);

  void handleException(IOException e);
}
