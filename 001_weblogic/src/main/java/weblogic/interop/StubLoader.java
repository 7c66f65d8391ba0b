package weblogic.interop;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads stub classes: from this JVM's classes first, else from the peer's class server at the
 * given URL.
 */
public class StubLoader extends URLClassLoader {
  public StubLoader(String url) {
    super(toURLs(url), contextLoader());
  }

  private static ClassLoader contextLoader() {
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return cl != null ? cl : StubLoader.class.getClassLoader();
  }

  private static URL[] toURLs(String url) {
    try {
      return new URL[] { new URL(url.endsWith("/") ? url : url + "/") };
    } catch (MalformedURLException e) {
      return new URL[0];
    }
  }
}
