package weblogic.servlet.internal.dd;

import java.io.InputStream;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves the document types that web application descriptors name without fetching them: the
 * standard ones from the servlet API's own copies, any other as empty.
 */
public class ServletEntityResolver implements EntityResolver {
  private static final String[][] KNOWN = {
    { "-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN", "/javax/servlet/resources/web-app_2_3.dtd" },
    { "-//Sun Microsystems, Inc.//DTD Web Application 2.2//EN", "/javax/servlet/resources/web-app_2_2.dtd" },
  };

  public InputSource resolveEntity(String publicId, String systemId) {
    for (int i = 0; i < KNOWN.length; i++) {
      if (KNOWN[i][0].equals(publicId)) {
        InputStream in = ServletEntityResolver.class.getResourceAsStream(KNOWN[i][1]);
        if (in != null) {
          InputSource is = new InputSource(in);
          is.setPublicId(publicId);
          is.setSystemId(systemId);
          return is;
        }
      }
    }
    return new InputSource(new StringReader(""));
  }
}
