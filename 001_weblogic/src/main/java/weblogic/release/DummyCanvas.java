package weblogic.release;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * The message area of the password dialog: draws its lines of text, and is
 * redrawn by its own thread each time putResync is called, so that other
 * threads can change the text without waiting for the event thread.
 */
class DummyCanvas extends Canvas implements Runnable {

  String[] msgs = WLPassword.msgs[WLPassword.INIT];

  private boolean resync = false;

  void setText(String[] msgs) {
    this.msgs = msgs;
  }

  synchronized void putResync() {
    resync = true;
    notifyAll();
  }

  public void run() {
    while (true) {
      synchronized (this) {
        while (!resync) {
          try {
            wait();
          } catch (InterruptedException e) {
            return;
          }
        }
        resync = false;
      }
      repaint();
    }
  }

  public Dimension getPreferredSize() {
    FontMetrics fm = getFontMetrics(getFont());
    int lines = WLPassword.msgs[WLPassword.INIT].length;
    int width = 0;
    for (int i = 0; i < lines; i++) {
      width = Math.max(width, fm.stringWidth(WLPassword.msgs[WLPassword.INIT][i]));
    }
    return new Dimension(width + 20, (lines + 1) * fm.getHeight());
  }

  public void paint(Graphics g) {
    String[] lines = msgs;
    FontMetrics fm = g.getFontMetrics();
    for (int i = 0; lines != null && i < lines.length; i++) {
      g.drawString(lines[i], 10, (i + 1) * fm.getHeight());
    }
  }
}
