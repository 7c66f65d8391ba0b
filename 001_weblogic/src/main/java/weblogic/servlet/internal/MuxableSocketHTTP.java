package weblogic.servlet.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.servlet.HTTPLogger;
import weblogic.socket.MaxMessageSizeExceededException;
import weblogic.socket.MuxableSocket;
import weblogic.socket.ResettableSocket;
import weblogic.socket.SocketMuxer;

/**
 * An HTTP connection: the socket muxer reads its bytes; once a whole request (head and the body
 * that Content-Length announces) is in, it is served on an execute thread by the web application
 * of the server that its URI names, and the answer closes the connection.
 */
public class MuxableSocketHTTP implements MuxableSocket {
  private static final String[] METHODS = { "GET ", "POST ", "HEAD ", "PUT ", "DELETE ", "OPTIONS ", "TRACE " };

  private final Socket socket;
  private byte[] buf = new byte[4096];
  private int off;
  private int headEnd = -1;
  public Object reRegisterMX;

  /** prefix: the first bytes of the request, already read from the socket to tell its protocol. */
  public MuxableSocketHTTP(Socket socket, byte[] prefix) {
    this.socket = socket;
    if (prefix != null) {
      System.arraycopy(prefix, 0, buf, 0, prefix.length);
      off = prefix.length;
    }
  }

  /**
   * Whether the connection starts with an HTTP request line.
   */
  public static boolean claimSocket(ResettableSocket s) throws IOException {
    byte[] p;
    try {
      p = s.getPrefix(4);
    } catch (java.io.EOFException e) {
      return false;
    }
    String start = new String(p, "ISO-8859-1");
    for (int i = 0; i < METHODS.length; i++) {
      if (METHODS[i].startsWith(start) || start.startsWith(METHODS[i].substring(0, 4))) return true;
    }
    return false;
  }

  public Socket getRawSocket() {
    return socket;
  }

  /** No idle or message time-out, and no size limit, are set on HTTP connections here. */
  public int getIdleTimeoutSecs() {
    return 0;
  }

  public int getCompleteMessageTimeoutSecs() {
    return 0;
  }

  public int getMaxMessageSize() {
    return 0;
  }

  public boolean isClosed() {
    return socket.isClosed();
  }

  public Socket getSocket() {
    return socket;
  }

  public InputStream getSocketInputStream() {
    try {
      return socket.getInputStream();
    } catch (IOException e) {
      return new ByteArrayInputStream(new byte[0]);
    }
  }

  public byte[] getBuffer() {
    if (off == buf.length) {
      byte[] b = new byte[buf.length * 2];
      System.arraycopy(buf, 0, b, 0, off);
      buf = b;
    }
    return buf;
  }

  public int getBufferOffset() {
    return off;
  }

  public void incrementBufferOffset(int count) throws MaxMessageSizeExceededException {
    off += count;
  }

  private int findHeadEnd() {
    for (int i = 3; i < off; i++) {
      if (buf[i - 3] == '\r' && buf[i - 2] == '\n' && buf[i - 1] == '\r' && buf[i] == '\n') return i + 1;
    }
    return -1;
  }

  private String[] lines() throws IOException {
    String head = new String(buf, 0, headEnd, "ISO-8859-1");
    return head.split("\r\n");
  }

  private int contentLength(String[] lines) {
    for (int i = 1; i < lines.length; i++) {
      int c = lines[i].indexOf(':');
      if (c > 0 && lines[i].substring(0, c).trim().equalsIgnoreCase("Content-Length")) {
        return Integer.parseInt(lines[i].substring(c + 1).trim());
      }
    }
    return 0;
  }

  public boolean isMessageComplete() {
    if (headEnd == -1) headEnd = findHeadEnd();
    if (headEnd == -1) return false;
    try {
      return off - headEnd >= contentLength(lines());
    } catch (Exception e) {
      return true;
    }
  }

  public void dispatch() {
    Kernel.execute(new ExecuteRequest() {
      public void execute(ExecuteThread t) {
        serve();
      }
    });
  }

  /**
   * Serves the request that has been read and closes the connection.
   */
  void serve() {
    try {
      OutputStream out = socket.getOutputStream();
      String[] lines = lines();
      String[] first = lines[0].split(" ");
      ServletResponseImpl res = new ServletResponseImpl(out, first.length > 2 ? first[2] : "HTTP/1.0");
      res.setSocket(socket);
      if (first.length < 2) {
        res.sendError(HttpServletResponse.SC_BAD_REQUEST);
        res.finish();
        return;
      }
      Vector hv = new Vector();
      String host = null;
      for (int i = 1; i < lines.length; i++) {
        int c = lines[i].indexOf(':');
        if (c <= 0) continue;
        String[] h = { lines[i].substring(0, c).trim(), lines[i].substring(c + 1).trim() };
        if (h[0].equalsIgnoreCase("Host")) host = h[1];
        hv.addElement(h);
      }
      String[][] headers = new String[hv.size()][];
      hv.copyInto(headers);
      int len;
      try {
        len = contentLength(lines);
      } catch (NumberFormatException e) {
        len = -1;
      }
      if (len < 0) {
        res.sendError(HttpServletResponse.SC_BAD_REQUEST);
        res.finish();
        return;
      }
      byte[] body = new byte[len];
      System.arraycopy(buf, headEnd, body, 0, len);
      String serverName = host == null ? socket.getLocalAddress().getHostName()
        : (host.lastIndexOf(':') <= host.lastIndexOf(']') ? host : host.substring(0, host.lastIndexOf(':')));
      ServletRequestImpl req = new ServletRequestImpl(first[0], first[1], first.length > 2 ? first[2] : "HTTP/1.0",
        headers, body, socket.getInetAddress().getHostAddress(), socket.getInetAddress().getHostName(),
        serverName, socket.getLocalPort(), "http");
      req.setResponse(res);
      res.setHeadOnly("HEAD".equals(first[0]));
      HttpServer server = WebService.defaultHttpServer();
      WebAppServletContext ctx = server == null ? null
        : server.getServletContextManager().getContextForURI(req.getRequestURI());
      if (ctx == null) {
        res.sendError(HttpServletResponse.SC_NOT_FOUND);
      } else {
        ctx.execute(req, res);
      }
      res.finish();
      if (server != null) server.log(req, res);
    } catch (IOException e) {
      HTTPLogger.logHTTPReadError("HTTP " + socket, e);
    } finally {
      SocketMuxer.getMuxer().cleanup(this);
    }
  }

  public void endOfStream() {
    SocketMuxer.getMuxer().cleanup(this);
  }

  public void hasException(Throwable t) {
    SocketMuxer.getMuxer().cleanup(this);
  }
}
