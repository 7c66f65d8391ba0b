package weblogic.socket;

import java.io.IOException;
import java.io.OutputStream;

import weblogic.utils.io.Chunk;

/**
 * A connection whose outgoing chunks the socket muxer writes: the chunk at the head of its
 * output until there is none, each handed back when written.
 */
public interface AsyncOutputStream {
  public OutputStream getOutputStream();

  public Chunk getOutputBuffer();

  public void handleWrite(Chunk written);

  public void handleException(IOException e);
}
