package weblogic.socket;

import java.io.InterruptedIOException;
import java.net.Socket;
import java.util.Hashtable;
import weblogic.common.internal.LogOutputStream;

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
          InputStream in = ms.getSocketInputStream();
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

  protected static LogOutputStream log = new LogOutputStream("SocketMuxer");

  private static SocketMuxer singleton = null;

  private final Hashtable readers = new Hashtable();


  public synchronized int getNumSockets() {
    return readers.size();
  }


  public synchronized MuxableSocket[] getSockets() {
    MuxableSocket[] a = new MuxableSocket[readers.size()];
    int i = 0;
    for (java.util.Enumeration e = readers.keys(); e.hasMoreElements(); ) a[i++] = (MuxableSocket) e.nextElement();
    return a;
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
