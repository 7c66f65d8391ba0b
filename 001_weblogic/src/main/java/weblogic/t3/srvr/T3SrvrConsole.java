package weblogic.t3.srvr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Commands typed on the server's console: "shutdown" shuts the server down, "state" prints its
 * state. Returns once a shutdown is under way or the input ends.
 */
final class T3SrvrConsole {
  void processCommands() {
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    T3Srvr srvr = T3Srvr.getT3Srvr();
    while (true) {
      String line;
      try {
        line = in.readLine();
      } catch (IOException e) {
        return;
      }
      if (line == null) return;
      line = line.trim();
      if (line.equalsIgnoreCase("shutdown")) {
        try {
          System.out.println(srvr.requestShutdownFromConsole());
          return;
        } catch (SecurityException e) {
          System.out.println(e.getMessage());
        }
      } else if (line.equalsIgnoreCase("state")) {
        System.out.println(srvr.getState());
      } else if (line.length() > 0) {
        System.out.println("Commands: shutdown, state");
      }
    }
  }
}
