package weblogic.socket;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Hashtable;

import weblogic.common.internal.LogOutputStream;
import weblogic.utils.io.Chunk;

/**
 * Reads and writes the server's connections for them. This muxer gives each registered
 * connection a reader thread: it fills the connection's buffer, and when a message is complete
 * hands it over with dispatch(); the connection asks for the next read with read(). Idle and
 * incomplete-message time-outs are applied as socket read time-outs.
 */
public class SocketMuxer {
  protected static LogOutputStream log = new LogOutputStream("SocketMuxer");
  private static SocketMuxer singleton = null;
  private final Hashtable readers = new Hashtable();

  protected SocketMuxer() throws IOException {
  }

  public static synchronized SocketMuxer getMuxer() {
    if (singleton == null) {
      try {
        singleton = new SocketMuxer();
      } catch (IOException e) {
        throw new RuntimeException(e.toString());
      }
    }
    return singleton;
  }

  public synchronized void register(MuxableSocket ms) {
    if (!readers.containsKey(ms)) readers.put(ms, new Reader(ms));
  }

  public synchronized int getNumSockets() {
    return readers.size();
  }

  public synchronized MuxableSocket[] getSockets() {
    MuxableSocket[] a = new MuxableSocket[readers.size()];
    int i = 0;
    for (java.util.Enumeration e = readers.keys(); e.hasMoreElements(); ) a[i++] = (MuxableSocket) e.nextElement();
    return a;
  }

  /**
   * Reads the next message of a registered connection.
   */
  public void read(MuxableSocket ms) {
    Reader r;
    synchronized (this) {
      r = (Reader) readers.get(ms);
    }
    if (r == null) {
      ms.hasException(new IOException("Socket is not registered: " + ms));
      return;
    }
    r.arm();
  }

  /**
   * Writes out what the stream has queued.
   */
  public void write(AsyncOutputStream os) {
    synchronized (os) {
      Chunk c = os.getOutputBuffer();
      try {
        OutputStream out = os.getOutputStream();
        while (c != null) {
          Chunk next = c.next;
          out.write(c.buf, 0, c.end);
          os.handleWrite(c);
          c = next;
        }
        out.flush();
      } catch (IOException e) {
        os.handleException(e);
      }
    }
  }

  /**
   * Closes the connection's socket and forgets it.
   */
  public void cleanup(MuxableSocket ms) {
    Reader r;
    synchronized (this) {
      r = (Reader) readers.remove(ms);
    }
    if (r != null) r.stop();
    try {
      ms.getSocket().close();
    } catch (IOException e) {
    }
  }

  private final class Reader implements Runnable {
    private final MuxableSocket ms;
    private boolean armed = false;
    private boolean stopped = false;
    private Thread thread;

    Reader(MuxableSocket ms) {
      this.ms = ms;
    }

    synchronized void arm() {
      armed = true;
      if (thread == null) {
        thread = new Thread(this, "SocketReader for " + ms.getRawSocket());
        thread.setDaemon(true);
        thread.start();
      } else {
        notifyAll();
      }
    }

    synchronized void stop() {
      stopped = true;
      notifyAll();
    }

    private synchronized boolean waitArmed() {
      while (!armed && !stopped) {
        try {
          wait();
        } catch (InterruptedException e) {
          return false;
        }
      }
      armed = false;
      return !stopped;
    }

    public void run() {
      while (waitArmed()) {
        try {
          Socket s = ms.getSocket();
          boolean started = false;
          while (true) {
            int secs = started ? ms.getCompleteMessageTimeoutSecs() : ms.getIdleTimeoutSecs();
            s.setSoTimeout(secs > 0 ? secs * 1000 : 0);
            byte[] buf = ms.getBuffer();
            int off = ms.getBufferOffset();
            int n = s.getInputStream().read(buf, off, buf.length - off);
            if (n < 0) {
              synchronized (SocketMuxer.this) {
                readers.remove(ms);
              }
              ms.endOfStream();
              return;
            }
            started = true;
            ms.incrementBufferOffset(n);
            if (ms.isMessageComplete()) break;
          }
          ms.dispatch();
        } catch (InterruptedIOException e) {
          synchronized (SocketMuxer.this) {
            readers.remove(ms);
          }
          ms.hasException(new IOException("Read timed out on " + ms.getRawSocket()));
          return;
        } catch (Throwable t) {
          synchronized (SocketMuxer.this) {
            readers.remove(ms);
          }
          if (!ms.isClosed()) ms.hasException(t);
          return;
        }
      }
    }
  }
}
