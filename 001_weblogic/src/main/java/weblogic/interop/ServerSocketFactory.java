/*
 * Creates server sockets listening on a given port; each implementation decides how the socket is
 * built.
 */
package weblogic.interop;

/**
 * Creates server sockets.
 */
public interface ServerSocketFactory
{
  public java.net.ServerSocket createServerSocket (int port)
    throws java.io.IOException;
}
