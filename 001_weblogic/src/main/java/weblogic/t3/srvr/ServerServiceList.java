package weblogic.t3.srvr;

import java.util.ArrayList;

import weblogic.common.internal.LogOutputStream;
import weblogic.server.ServerService;
import weblogic.server.ServiceFailureException;

/**
 * The server's services, made from their class names in order. A name whose class is not in this
 * installation is left out with a note in the log; any other failure to make a service stops the
 * server. Services start in order and shut down in reverse order.
 */
class ServerServiceList {
  private final String[] names;
  private final ArrayList services = new ArrayList();
  private final LogOutputStream log = new LogOutputStream("ServerServices");

  ServerServiceList(String[] names) {
    this.names = names;
  }

  void initialize() throws ServiceFailureException {
    for (int i = 0; i < names.length; i++) {
      Class c;
      try {
        c = Class.forName(names[i]);
      } catch (ClassNotFoundException e) {
        log.info("Service " + names[i] + " is not installed");
        continue;
      } catch (LinkageError e) {
        log.info("Service " + names[i] + " is not installed: " + e);
        continue;
      }
      ServerService s;
      try {
        s = (ServerService) c.newInstance();
      } catch (Exception e) {
        throw new ServiceFailureException(names[i], e);
      }
      s.initialize();
      services.add(s);
    }
  }

  int size() {
    return services.size();
  }

  ServerService get(int i) {
    return (ServerService) services.get(i);
  }

  void start() throws ServiceFailureException {
    for (int i = 0; i < services.size(); i++) get(i).start();
  }

  void suspend() throws ServiceFailureException {
    for (int i = services.size() - 1; i >= 0; i--) get(i).suspend();
  }

  void shutdown() {
    for (int i = services.size() - 1; i >= 0; i--) {
      try {
        get(i).shutdown();
      } catch (Exception e) {
        log.error("Shutdown of " + get(i).getClass().getName() + " failed", e);
      }
    }
  }
}
