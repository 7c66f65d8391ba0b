package weblogic.utils.classloaders;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * A class loader over directories and jars that can tell whether a class it loaded has changed
 * on disk since.
 */
public class ChangeAwareClassLoader extends URLClassLoader {
  private final long created = System.currentTimeMillis();
  private long lastChecked = created;

  public ChangeAwareClassLoader(URL[] urls, ClassLoader parent) {
    super(urls, parent);
  }

  /**
   * When upToDate last looked at the files.
   */
  public long getLastChecked() {
    return lastChecked;
  }

  public boolean upToDate() {
    lastChecked = System.currentTimeMillis();
    URL[] urls = getURLs();
    for (int i = 0; i < urls.length; i++) {
      if ("file".equals(urls[i].getProtocol()) && newer(new File(urls[i].getPath()))) return false;
    }
    return true;
  }

  private boolean newer(File f) {
    if (f.lastModified() > created) return true;
    File[] list = f.listFiles();
    if (list != null) for (int i = 0; i < list.length; i++) if (newer(list[i])) return true;
    return false;
  }
}
