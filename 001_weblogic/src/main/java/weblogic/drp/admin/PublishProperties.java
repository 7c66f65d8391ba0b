package weblogic.drp.admin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The published packages of the distribution service and the folder each
 * one's files are served from. They are kept in publish.properties in the
 * publish folder that the system property weblogic.zac.publishRoot names.
 */
public class PublishProperties {

  public static final String PUBLISH_ROOT_PROP = "weblogic.zac.publishRoot";
  public static final String DEFAULT_PUBLISH_ROOT = "C:\\weblogic_publish";

  private final File file;
  private final Properties props = new Properties();

  private PublishProperties(File file) {
    this.file = file;
  }

  /** The publish folder: the one the setting names, or the default. */
  public static File getPublishRoot() {
    return new File(System.getProperty(PUBLISH_ROOT_PROP, DEFAULT_PUBLISH_ROOT));
  }

  /** The properties as saved in the publish folder (none yet if the file is missing). */
  public static PublishProperties getProperties() throws IOException {
    PublishProperties pp = new PublishProperties(new File(getPublishRoot(), "publish.properties"));
    if (pp.file.exists()) {
      InputStream in = new FileInputStream(pp.file);
      try {
        pp.props.load(in);
      } finally {
        in.close();
      }
    }
    return pp;
  }

  public void setPackageDirectory(String packageName, String directory) {
    props.setProperty("package." + packageName + ".directory", directory);
  }

  public void saveProperties() throws IOException {
    file.getParentFile().mkdirs();
    OutputStream out = new FileOutputStream(file);
    try {
      props.store(out, "published packages");
    } finally {
      out.close();
    }
  }
}
