package utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Asks a server for the IOR of its naming service: the server's getior servlet answers a line
 * "host IOR:" followed by the stringified IOR.
 */
public class host2ior {
  public static String getIOR(String host, int port) throws MalformedURLException, IOException {
    URL url = new URL("http", host, port, "/getior");
    BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
    try {
      String line;
      while ((line = in.readLine()) != null) {
        line = line.trim();
        if (line.startsWith("IOR:")) return line;
      }
    } finally {
      in.close();
    }
    throw new IOException("no IOR in the answer of " + url);
  }

}
