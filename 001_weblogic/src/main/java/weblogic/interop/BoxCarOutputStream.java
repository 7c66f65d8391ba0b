package weblogic.interop;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The packet stream of a connection, used by one writer at a time: a writer waits on the lock
 * while isWriting, takes the stream with allocate, and gives it back when send returns.
 */
class BoxCarOutputStream extends PacketOutputStream {
  private final Object lock;
  private boolean writing;

  BoxCarOutputStream(OutputStream out, Object lock) {
    super(out);
    this.lock = lock;
  }

  boolean isWriting() {
    return writing;
  }

  void allocate() {
    writing = true;
  }

  public void send() throws IOException {
    try {
      super.send();
    } finally {
      synchronized (lock) {
        writing = false;
        lock.notifyAll();
      }
    }
  }
}
