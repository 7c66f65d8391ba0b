package weblogic.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

import weblogic.utils.io.Chunk;

/**
 * Moves the bytes of the server's connections: reads each registered socket on a thread of its
 * own, handing what arrives to the socket and letting it dispatch its complete messages, and
 * writes a connection's outgoing chunks.
 */
public class SocketMuxer {
  private static SocketMuxer muxer;

  private final HashSet reading = new HashSet();

  private int totalNumSockets;

  protected SocketMuxer() throws IOException {
  }

  public static synchronized SocketMuxer getMuxer() {
    if (muxer == null) {
      try {
        muxer = new SocketMuxer();
      } catch (IOException e) {
        throw new weblogic.utils.AssertionError("Cannot make the socket muxer", e);
      }
    }
    return muxer;
  }

  public synchronized void register(MuxableSocket ms) {
  }

  /**
   * Counts one more socket registered since the muxer started.
   */
  protected synchronized void incrementTotalNumSockets() {
    totalNumSockets++;
  }

  /**
   * Reads the socket until it ends; each chunk read is offered to the socket, which dispatches
   * its complete messages.
   */
  public void read(final MuxableSocket ms) {
    synchronized (this) {
      if (!reading.add(ms)) return;
    }
    Thread t = new Thread("SocketMuxer reader") {
      public void run() {
        try {
          InputStream in = ms.getSocket().getInputStream();
          while (true) {
            byte[] buf = ms.getBuffer();
            int off = ms.getBufferOffset();
            int n = in.read(buf, off, buf.length - off);
            if (n < 0) {
              ms.endOfStream();
              return;
            }
            ms.incrementBufferOffset(n);
            if (ms.isMessageComplete()) ms.dispatch();
          }
        } catch (Throwable e) {
          ms.hasException(e);
        } finally {
          synchronized (SocketMuxer.this) {
            reading.remove(ms);
          }
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

  /**
   * Writes the connection's outgoing chunks, in order, before it returns.
   */
  public void write(AsyncOutputStream out) {
    synchronized (out) {
      try {
        OutputStream os = out.getOutputStream();
        for (Chunk c = out.getOutputBuffer(); c != null; c = out.getOutputBuffer()) {
          os.write(c.buf, 0, c.end);
          out.handleWrite(c);
        }
        os.flush();
      } catch (IOException e) {
        out.handleException(e);
      }
    }
  }

  /**
   * Closes the socket of a connection that is done.
   */
  public void cleanup(MuxableSocket ms) {
    try {
      if (ms.getSocket() != null) ms.getSocket().close();
    } catch (IOException ignore) {
    }
  }
}
