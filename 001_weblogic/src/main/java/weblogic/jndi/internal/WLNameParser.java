package weblogic.jndi.internal;

import java.util.Properties;
import javax.naming.CompoundName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;

/**
 * Parses names of the server's naming tree: components left to right, split by the given
 * separator.
 */
public class WLNameParser implements NameParser, java.io.Serializable {
  private final Properties syntax = new Properties();

  public WLNameParser(String separator) {
    syntax.put("jndi.syntax.direction", "left_to_right");
    syntax.put("jndi.syntax.separator", separator);
  }

  public Name parse(String name) throws NamingException {
    return new CompoundName(name, syntax);
  }
}
