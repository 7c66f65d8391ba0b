package weblogic;

/**
 * Command-line start of the server.
 */
public class Server {
  public static void main(String[] args) {
    System.exit(weblogic.t3.srvr.T3Srvr.run(args));
  }
}
