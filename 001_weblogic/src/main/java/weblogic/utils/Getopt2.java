package weblogic.utils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Command line options of a tool: flags (on or off) and options (with a value), each declared
 * with a description before it is set.
 */
public class Getopt2 {
   private final Map flags = new LinkedHashMap();
   private final Map options = new LinkedHashMap();
   private final Map descriptions = new LinkedHashMap();
   private final Set privates = new HashSet();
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
}
