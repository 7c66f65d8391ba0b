package weblogic.management;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.sun.net.httpserver.HttpExchange;

/**
 * Test host of a servlet on the JDK's HTTP server: the request's headers
 * and the response's status, content type and body; other members answer
 * nothing.
 */
class ServletExchange {

  static HttpServletRequest request(final HttpExchange ex) {
    return (HttpServletRequest) Proxy.newProxyInstance(ServletExchange.class.getClassLoader(),
      new Class[] { HttpServletRequest.class }, new InvocationHandler() {
        public Object invoke(Object p, Method m, Object[] a) {
          if (m.getName().equals("getHeader")) return ex.getRequestHeaders().getFirst((String) a[0]);
          if (m.getName().equals("getMethod")) return ex.getRequestMethod();
          return m.getReturnType() == boolean.class ? (Object) Boolean.FALSE
            : m.getReturnType() == int.class ? (Object) new Integer(-1) : null;
        }
      });
  }

  static HttpServletResponse response(final HttpExchange ex) {
    final ServletOutputStream[] body = new ServletOutputStream[1];
    return (HttpServletResponse) Proxy.newProxyInstance(ServletExchange.class.getClassLoader(),
      new Class[] { HttpServletResponse.class }, new InvocationHandler() {
        public Object invoke(Object p, Method m, Object[] a) throws IOException {
          if (m.getName().equals("sendError")) {
            ex.sendResponseHeaders(((Integer) a[0]).intValue(), -1);
          } else if (m.getName().equals("setContentType")) {
            ex.getResponseHeaders().set("Content-Type", (String) a[0]);
          } else if (m.getName().equals("getOutputStream")) {
            if (body[0] == null) {
              ex.sendResponseHeaders(200, 0);
              final OutputStream out = ex.getResponseBody();
              body[0] = new ServletOutputStream() {
                public void write(int b) throws IOException {
                  out.write(b);
                }
                public void write(byte[] b, int off, int len) throws IOException {
                  out.write(b, off, len);
                }
                public void flush() throws IOException {
                  out.flush();
                }
              };
            }
            return body[0];
          }
          return m.getReturnType() == boolean.class ? (Object) Boolean.FALSE : null;
        }
      });
  }
}
