package weblogic.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Command line options of a tool: flags (on or off) and options (with a value), each declared
 * with a description before it is set.
 */
public class Getopt2 implements java.io.Serializable {
   private final Map flags = new LinkedHashMap();
   private final Map options = new LinkedHashMap();
   private final Map descriptions = new LinkedHashMap();
   private final Set privates = new HashSet();
   private final Map multis = new LinkedHashMap();
   private final List args = new ArrayList();
   private String usageArgs = "";

   public Getopt2() {
   }

   public void addFlag(String name, String description) {
      flags.put(name, Boolean.FALSE);
      descriptions.put(name, description);
   }

   public void addOption(String name, String argName, String description) {
      options.put(name, null);
      descriptions.put(name, "<" + argName + "> " + description);
   }

   /** An option that may be given more than once; each value is kept. */
   public void addMultiOption(String name, String argName, String description) {
      multis.put(name, new ArrayList());
      descriptions.put(name, "<" + argName + "> " + description);
   }

   public void setFlag(String name, boolean on) throws BadOptionException {
      if (!flags.containsKey(name)) {
         throw new BadOptionException("Unknown flag: -" + name);
      }
      flags.put(name, on ? Boolean.TRUE : Boolean.FALSE);
   }

   public void setOption(String name, String value) throws BadOptionException {
      if (!options.containsKey(name)) {
         throw new BadOptionException("Unknown option: -" + name);
      }
      options.put(name, value);
   }

   public boolean hasOption(String name) {
      return Boolean.TRUE.equals(flags.get(name)) || options.get(name) != null;
   }

   public String getOption(String name) {
      return (String) options.get(name);
   }

   /** Keeps an option out of the usage text. */
   public void markPrivate(String name) {
      privates.add(name);
   }

   public void setUsageArgs(String args) {
      usageArgs = args;
   }

   public String usage(String command) {
      StringBuffer sb = new StringBuffer("Usage: " + command + " [options] " + usageArgs + PlatformConstants.EOL);
      for (java.util.Iterator i = descriptions.keySet().iterator(); i.hasNext();) {
         String n = (String) i.next();
         if (!privates.contains(n)) {
            sb.append("  -").append(n).append(' ').append(descriptions.get(n)).append(PlatformConstants.EOL);
         }
      }
      return sb.toString();
   }

  /**
   * Reads the command line; the words that are no option are the arguments. An unknown option or
   * a missing value is an IllegalArgumentException.
   */
  public void grok(String[] argv) throws IllegalArgumentException {
    for (int i = 0; i < argv.length; i++) {
      String a = argv[i];
      if (a.startsWith("-") && a.length() > 1) {
        String name = a.substring(1);
        if (flags.containsKey(name)) {
          flags.put(name, Boolean.TRUE);
        } else if (multis.containsKey(name)) {
          if (i + 1 >= argv.length) {
            throw new IllegalArgumentException("option -" + name + " needs a value");
          }
          ((List) multis.get(name)).add(argv[++i]);
        } else if (options.containsKey(name)) {
          if (i + 1 >= argv.length) {
            throw new IllegalArgumentException("option -" + name + " needs a value");
          }
          options.put(name, argv[++i]);
        } else {
          throw new IllegalArgumentException("unknown option " + a);
        }
      } else {
        args.add(a);
      }
    }
  }

  public String getOption(String name, String dflt) {
    String v = (String) options.get(name);
    return v == null ? dflt : v;
  }

  public void usageAndExit(String program) {
    System.out.print(usage("java " + program));
    System.exit(0);
  }

  /** The values of a multi-option in the order given, or dflt when it was not given. */
  public String[] getMultiOption(String name, String[] dflt) {
    List v = (List) multis.get(name);
    return v == null || v.isEmpty() ? dflt : (String[]) v.toArray(new String[v.size()]);
  }

  public boolean getBooleanOption(String name, boolean dflt) {
    Boolean v = (Boolean) flags.get(name);
    return v == null ? dflt : v.booleanValue();
  }

  /** The arguments that are no option, in their order. */
  public String[] args() {
    return (String[]) args.toArray(new String[args.size()]);
  }
}
