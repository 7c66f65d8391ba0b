package weblogic.i18n;

import java.text.DecimalFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of one message catalog (a resource bundle). Keys are the six-digit message id, a dot
 * and the field: messagebody, severity, stacktrace; "subsystem" names the catalog's subsystem.
 */
public class Localizer {
  private final ResourceBundle bundle;

  public Localizer(ResourceBundle bundle) {
    this.bundle = bundle;
  }

  private static String id(int id) {
    return new DecimalFormat("000000").format(id);
  }

  public Object getObject(String field, int id) throws MissingResourceException {
    return bundle.getObject(id(id) + "." + field);
  }

  public String getBody(String id) throws MissingResourceException {
    return bundle.getString(id + ".messagebody");
  }

  public int getSeverity(String id) throws MissingResourceException {
    return Integer.parseInt(bundle.getString(id + ".severity").trim());
  }

  public boolean getStackTrace(String id) {
    try {
      return Boolean.valueOf(bundle.getString(id + ".stacktrace").trim()).booleanValue();
    } catch (MissingResourceException e) {
      return false;
    }
  }

  /** The text of a key of the catalog. */
  public String get(String key) throws MissingResourceException {
    return bundle.getString(key);
  }

  public String getSubSystem() throws MissingResourceException {
    return bundle.getString("subsystem");
  }
}
