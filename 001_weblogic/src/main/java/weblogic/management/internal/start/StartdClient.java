package weblogic.management.internal.start;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Client of the start daemon of a machine: asks it to start a server and
 * returns what the daemon answers. The request is one line per field:
 * START, the server name, the administration server's address, the user and
 * the password; the daemon answers with text until it closes the connection.
 */
public class StartdClient {

  public Reader startServer(InetAddress host, int port, String serverName, String adminHost,
                            String username, String password)
    throws IOException
  {
    Socket s = new Socket(host, port);
    try {
      PrintWriter out = new PrintWriter(s.getOutputStream());
      out.print("START\r\n" + serverName + "\r\n" + adminHost + "\r\n"
                + username + "\r\n" + password + "\r\n");
      out.flush();
      s.shutdownOutput();
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
      StringWriter answer = new StringWriter();
      char[] buf = new char[1024];
      for (int n; (n = in.read(buf)) != -1; ) answer.write(buf, 0, n);
      return new StringReader(answer.toString());
    } finally {
      s.close();
    }
  }
}
