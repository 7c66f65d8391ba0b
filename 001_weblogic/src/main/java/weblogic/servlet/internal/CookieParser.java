package weblogic.servlet.internal;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.Cookie;

/**
 * Reads the cookies of a Cookie header ("a=1; b=2") or of a Set-Cookie header ("a=1; Path=/;
 * Max-Age=60"), where the attributes after a cookie belong to it.
 */
public class CookieParser {
  private final Vector cookies = new Vector();

  public CookieParser(String header) throws MalformedCookieHeaderException {
    Cookie current = null;
    StringTokenizer st = new StringTokenizer(header, ";,");
    while (st.hasMoreTokens()) {
      String tok = st.nextToken().trim();
      if (tok.length() == 0) continue;
      int eq = tok.indexOf('=');
      String name = (eq == -1 ? tok : tok.substring(0, eq)).trim();
      String value = (eq == -1 ? "" : tok.substring(eq + 1)).trim();
      if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
        value = value.substring(1, value.length() - 1);
      }
      if (name.length() == 0) throw new MalformedCookieHeaderException("bad cookie header: " + header);
      if (current != null && name.startsWith("$")) name = name.substring(1);
      if (current != null && name.equalsIgnoreCase("path")) {
        current.setPath(value);
      } else if (current != null && name.equalsIgnoreCase("domain")) {
        current.setDomain(value);
      } else if (current != null && name.equalsIgnoreCase("max-age")) {
        try {
          current.setMaxAge(Integer.parseInt(value));
        } catch (NumberFormatException e) {
          throw new MalformedCookieHeaderException("bad Max-Age in: " + header);
        }
      } else if (current != null && name.equalsIgnoreCase("comment")) {
        current.setComment(value);
      } else if (current != null && name.equalsIgnoreCase("secure")) {
        current.setSecure(true);
      } else if (current != null && (name.equalsIgnoreCase("version") || name.equalsIgnoreCase("expires")
          || name.equalsIgnoreCase("httponly") || name.equalsIgnoreCase("samesite"))) {
        // expires holds a date with a comma; its parts are skipped
        if (name.equalsIgnoreCase("expires") && st.hasMoreTokens() && value.indexOf(' ') == -1) st.nextToken();
      } else if (name.startsWith("$")) {
        // $Version before the first cookie
      } else {
        try {
          current = new Cookie(name, value);
        } catch (IllegalArgumentException e) {
          throw new MalformedCookieHeaderException("bad cookie name in: " + header);
        }
        cookies.addElement(current);
      }
    }
  }

  public Enumeration getCookies() {
    return cookies.elements();
  }

  public Cookie[] getCookieArray() {
    Cookie[] r = new Cookie[cookies.size()];
    cookies.copyInto(r);
    return r;
  }
}
