package weblogic.net.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An HTTP/1.0 exchange over a socket of its own: the request line, the request properties as
 * headers and the body written to the output stream go out when the answer is first asked for;
 * the status line and headers are read then, and the body is what the input stream gives.
 */
public class HttpURLConnection extends java.net.HttpURLConnection {
  private Socket socket;
  private ByteArrayOutputStream body;
  private InputStream in;
  private final List headers = new ArrayList();
  private Map props;

  public HttpURLConnection(URL u) {
    super(u);
  }

  public void connect() throws IOException {
    if (connected) return;
    props = getRequestProperties();
    int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
    socket = new Socket();
    socket.connect(new InetSocketAddress(url.getHost(), port), getConnectTimeout());
    if (getConnectTimeout() > 0 || getReadTimeout() > 0) socket.setSoTimeout(getReadTimeout());
    connected = true;
  }

  public OutputStream getOutputStream() throws IOException {
    if (!doOutput) throw new java.net.ProtocolException("output not enabled on this connection");
    if (in != null) throw new java.net.ProtocolException("answer already read");
    if ("GET".equals(method)) method = "POST";
    if (body == null) body = new ByteArrayOutputStream();
    return body;
  }

  private void exchange() throws IOException {
    if (in != null) return;
    connect();
    HttpOutputStream out = new HttpOutputStream(socket.getOutputStream());
    String file = url.getFile();
    out.print(method + " " + (file.length() == 0 ? "/" : file) + " HTTP/1.0\r\n");
    out.print("Host: " + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort()) + "\r\n");
    for (Iterator i = props.keySet().iterator(); i.hasNext();) {
      String k = (String) i.next();
      for (Iterator v = ((List) props.get(k)).iterator(); v.hasNext();) out.print(k + ": " + v.next() + "\r\n");
    }
    if (body != null) out.print("Content-Length: " + body.size() + "\r\n");
    out.print("\r\n");
    if (body != null) body.writeTo(out);
    out.flush();
    InputStream raw = new BufferedInputStream(socket.getInputStream());
    String status = readLine(raw);
    if (status == null) throw new IOException("no answer from " + url);
    String[] parts = status.split(" ", 3);
    responseCode = Integer.parseInt(parts[1]);
    responseMessage = parts.length > 2 ? parts[2] : "";
    headers.add(new String[] { null, status });
    for (String line; (line = readLine(raw)) != null && line.length() > 0;) {
      int c = line.indexOf(':');
      if (c > 0) headers.add(new String[] { line.substring(0, c).trim(), line.substring(c + 1).trim() });
    }
    String cl = null;
    for (Iterator i = headers.iterator(); i.hasNext();) {
      String[] h = (String[]) i.next();
      if (h[0] != null && h[0].equalsIgnoreCase("Content-Length")) cl = h[1];
    }
    final String len = cl;
    in = new FilterInputStream(raw) {
      private long left = len == null ? Long.MAX_VALUE : Long.parseLong(len.trim());

      public int read() throws IOException {
        if (left <= 0) return -1;
        int b = super.read();
        if (b != -1) left--;
        return b;
      }

      public int read(byte[] b, int off, int n) throws IOException {
        if (left <= 0) return -1;
        int k = super.read(b, off, (int) Math.min(n, left));
        if (k > 0) left -= k;
        return k;
      }
    };
  }

  private static String readLine(InputStream in) throws IOException {
    StringBuffer sb = new StringBuffer();
    int c;
    while ((c = in.read()) != -1 && c != '\n') {
      if (c != '\r') sb.append((char) c);
    }
    return (c == -1 && sb.length() == 0) ? null : sb.toString();
  }

  public InputStream getInputStream() throws IOException {
    exchange();
    if (responseCode >= 400) throw new java.io.FileNotFoundException(url + ": " + responseCode);
    return in;
  }

  public InputStream getErrorStream() {
    return (in != null && responseCode >= 400) ? in : null;
  }

  public int getResponseCode() throws IOException {
    exchange();
    return responseCode;
  }

  public String getHeaderField(String name) {
    try {
      exchange();
    } catch (IOException e) {
      return null;
    }
    String r = null;
    for (Iterator i = headers.iterator(); i.hasNext();) {
      String[] h = (String[]) i.next();
      if (h[0] != null && h[0].equalsIgnoreCase(name)) r = h[1];
    }
    return r;
  }

  public String getHeaderFieldKey(int n) {
    try {
      exchange();
    } catch (IOException e) {
      return null;
    }
    return n < headers.size() ? ((String[]) headers.get(n))[0] : null;
  }

  public String getHeaderField(int n) {
    try {
      exchange();
    } catch (IOException e) {
      return null;
    }
    return n < headers.size() ? ((String[]) headers.get(n))[1] : null;
  }

  public void disconnect() {
    try {
      if (socket != null) socket.close();
    } catch (IOException e) {
      // the connection is given up either way
    }
    connected = false;
  }

  /**
   * The credentials for a server (or proxy) that asked for authentication with the given
   * scheme, as the value of an Authorization header, from the platform's authenticator; null
   * when it has none. Only the Basic scheme is answered.
   */
  public static String getAuthInfo(String host, int port, String scheme) {
    if (scheme == null || !scheme.trim().toLowerCase().startsWith("basic")) return null;
    java.net.PasswordAuthentication pa = java.net.Authenticator.requestPasswordAuthentication(
      host, null, port, "http", "proxy authentication", "Basic");
    if (pa == null) return null;
    String cred = pa.getUserName() + ":" + new String(pa.getPassword());
    try {
      return "Basic " + java.util.Base64.getEncoder().encodeToString(cred.getBytes("ISO-8859-1"));
    } catch (java.io.UnsupportedEncodingException e) {
      return null;
    }
  }

  public boolean usingProxy() {
    return false;
  }
}
