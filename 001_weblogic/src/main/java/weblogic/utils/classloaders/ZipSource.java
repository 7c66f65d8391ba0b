package weblogic.utils.classloaders;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * An entry of a zip or jar file.
 */
public class ZipSource implements Source {
  private final ZipFile zip;
  private final ZipEntry entry;

  public ZipSource(ZipFile zip, ZipEntry entry) {
    this.zip = zip;
    this.entry = entry;
  }

  public InputStream getInputStream() throws IOException {
    return zip.getInputStream(entry);
  }

  public byte[] getBytes() throws IOException {
    InputStream in = getInputStream();
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] b = new byte[4096];
      int n;
      while ((n = in.read(b)) > 0) out.write(b, 0, n);
      return out.toByteArray();
    } finally {
      in.close();
    }
  }

  public URL getURL() {
    try {
      return new URL("jar:" + new File(zip.getName()).toURI().toURL() + "!/" + entry.getName());
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public long length() {
    return entry.getSize();
  }

  public long lastModified() {
    return entry.getTime();
  }

  public String toString() {
    return zip.getName() + "!/" + entry.getName();
  }
}
