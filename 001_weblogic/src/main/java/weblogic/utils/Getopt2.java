package weblogic.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Command line options of the form -name (a flag) or -name value (an
 * option); the other arguments are kept in order.
 */
public class Getopt2 {

  private final Map options = new LinkedHashMap();   // name -> {argument description, help}
  private final Map flags = new LinkedHashMap();     // name -> help
  private final Map values = new HashMap();

  public void addOption(String name, String argDescription, String help) {
    options.put(name, new String[] { argDescription, help });
  }

  public void addFlag(String name, String help) {
    flags.put(name, help);
  }

  /** Reads the command line; an unknown option or a missing value is an IllegalArgumentException. */
  public void grok(String[] argv) throws IllegalArgumentException {
    for (int i = 0; i < argv.length; i++) {
      String a = argv[i];
      if (a.startsWith("-") && a.length() > 1) {
        String name = a.substring(1);
        if (flags.containsKey(name)) {
          values.put(name, "true");
        } else if (options.containsKey(name)) {
          if (i + 1 >= argv.length) {
            throw new IllegalArgumentException("option -" + name + " needs a value");
          }
          values.put(name, argv[++i]);
        } else {
          throw new IllegalArgumentException("unknown option " + a);
        }
      } else {
        throw new IllegalArgumentException("unexpected argument " + a);
      }
    }
  }

  public boolean hasOption(String name) {
    return values.containsKey(name);
  }

  public String getOption(String name, String dflt) {
    String v = (String) values.get(name);
    return v == null ? dflt : v;
  }

  public void usageAndExit(String program) {
    System.out.println("Usage: java " + program + " [options]");
    System.out.println("where options include:");
    for (Iterator it = options.keySet().iterator(); it.hasNext(); ) {
      String name = (String) it.next();
      String[] d = (String[]) options.get(name);
      System.out.println("    -" + name + " <" + d[0] + ">  " + d[1]);
    }
    for (Iterator it = flags.keySet().iterator(); it.hasNext(); ) {
      String name = (String) it.next();
      System.out.println("    -" + name + "  " + flags.get(name));
    }
    System.exit(0);
  }
}
