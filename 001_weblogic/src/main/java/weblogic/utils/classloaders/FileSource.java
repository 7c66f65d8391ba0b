package weblogic.utils.classloaders;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A file below a classpath directory.
 */
public class FileSource implements Source {
  private final File file;

  public FileSource(File file) {
    this.file = file;
  }

  public InputStream getInputStream() throws IOException {
    return new FileInputStream(file);
  }

  public byte[] getBytes() throws IOException {
    byte[] b = new byte[(int) file.length()];
    InputStream in = getInputStream();
    try {
      int off = 0, n;
      while (off < b.length && (n = in.read(b, off, b.length - off)) > 0) off += n;
      return b;
    } finally {
      in.close();
    }
  }

  public URL getURL() {
    try {
      return file.toURI().toURL();
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public long length() {
    return file.length();
  }

  public long lastModified() {
    return file.lastModified();
  }

  public String toString() {
    return file.toString();
  }
}
