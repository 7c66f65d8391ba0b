package weblogic.utils.classloaders;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Where the bytes of a class or resource come from.
 */
public interface Source {
  InputStream getInputStream() throws IOException;

  byte[] getBytes() throws IOException;

  URL getURL();

  long length();

  long lastModified();
}
