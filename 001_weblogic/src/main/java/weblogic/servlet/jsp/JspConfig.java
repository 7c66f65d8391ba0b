package weblogic.servlet.jsp;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The settings of the page compiler for one web application (working directory, compiler
 * command, package prefix of the page classes, ...).
 */
public class JspConfig {
  private final Hashtable args;

  public JspConfig(Hashtable args) {
    this.args = args;
  }

  public String getPackagePrefix() {
    String p = (String) args.get("packagePrefix");
    return p == null ? "jsp_servlet" : p;
  }

  public String getWorkingDir() {
    return (String) args.get("workingDir");
  }

  /** The compiler and its options, as a command line; the JDK's javac when none is given. */
  public String getCompileCommand() {
    String c = (String) args.get("compileCommand");
    return c == null ? "javac" : c;
  }

  /** How many seconds a page is served before its file is checked for changes (-1: never). */
  public int getPageCheckSeconds() {
    String s = (String) args.get("pageCheckSeconds");
    return s == null ? 1 : Integer.parseInt(s.trim());
  }

  /** Whether the Java source of a page is kept beside its class. */
  public boolean isKeepGenerated() {
    return "true".equalsIgnoreCase((String) args.get("keepgenerated"));
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    for (Enumeration e = args.keys(); e.hasMoreElements();) {
      Object k = e.nextElement();
      if (sb.length() > 0) sb.append(',');
      sb.append(k).append('=').append(args.get(k));
    }
    return sb.toString();
  }
}
