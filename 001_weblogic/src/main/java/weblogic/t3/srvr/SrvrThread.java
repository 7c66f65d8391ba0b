package weblogic.t3.srvr;

import weblogic.common.internal.LogOutputStream;

/**
 * A thread of the server, with the server's log.
 */
class SrvrThread extends Thread {
  protected LogOutputStream log;

  SrvrThread(ThreadGroup group, String name) {
    super(group, name);
    setDaemon(true);
    log = new LogOutputStream(name);
  }
}
