package weblogic.servlet.utils.iiop;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import weblogic.rjvm.JVMID;

/**
 * The getior servlet answers the IOR of the naming service, built from the server's address
 * and IIOP port.
 */
public class GetIORServletTest {
  private static String get(final String secure) throws Exception {
    final StringWriter body = new StringWriter();
    HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(getLoader(),
      new Class[] { HttpServletRequest.class }, new InvocationHandler() {
        public Object invoke(Object p, Method m, Object[] a) {
          if (m.getName().equals("getParameter") && "secure".equals(a[0])) return secure;
          return null;
        }
      });
    HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(getLoader(),
      new Class[] { HttpServletResponse.class }, new InvocationHandler() {
        public Object invoke(Object p, Method m, Object[] a) {
          if (m.getName().equals("getWriter")) return new PrintWriter(body, true);
          return null;
        }
      });
    new GetIORServlet().doGet(req, res);
    return body.toString();
  }

  private static ClassLoader getLoader() {
    return GetIORServletTest.class.getClassLoader();
  }

  private static String hex(String s) {
    StringBuffer sb = new StringBuffer();
    byte[] b = s.getBytes();
    for (int i = 0; i < b.length; i++) sb.append(Character.forDigit((b[i] >> 4) & 0xf, 16)).append(Character.forDigit(b[i] & 0xf, 16));
    return sb.toString();
  }

  @Test
  public void answersTheNamingServiceIOR() throws Exception {
    int[] ports = { 7301, 7301, -1, -1, 7301, -1, -1 };
    JVMID.setLocalID("127.0.0.1", ports);
    String[] lines = get(null).split("\r?\n");
    assertEquals("host IOR:", lines[0]);
    String ior = lines[1];
    assertTrue(ior, ior.startsWith("IOR:"));
    assertTrue(ior.indexOf(hex("IDL:omg.org/CosNaming/NamingContext:1.0")) > 0);
    assertTrue(ior.indexOf(hex("127.0.0.1")) > 0);
    assertTrue(ior.indexOf("1c85") > 0);
    assertTrue(ior.endsWith(hex("NameService")));
    assertEquals(ior, get("true").split("\r?\n")[1]);
  }
}
