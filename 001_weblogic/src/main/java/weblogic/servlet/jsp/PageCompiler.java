package weblogic.servlet.jsp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import org.xml.sax.SAXException;

import weblogic.servlet.internal.WebAppServletContext;
import weblogic.servlet.internal.dd.TaglibDescriptor;
import weblogic.utils.Executable;

/**
 * The page compiler: turns a page (template text, <%= %>, <% %>, <%! %>, <%-- --%>, the page
 * directive's import and contentType, the taglib directive, and the custom tags of its
 * libraries, whose code StandardTagLib gives) into the Java source of a servlet, and compiles it
 * into the working directory with the configured compiler.
 */
public class PageCompiler {
  private final JspConfig config;
  private final ServletContext context;

  public PageCompiler(JspConfig config, ServletContext context) {
    this.config = config;
    this.context = context;
  }

  /**
   * Translates the page at uri (its file src) into class cn and compiles it; a fault of the page,
   * or the compiler's message, comes as a JspException.
   */
  public void compile(String uri, File src, String cn, ClassLoader loader) throws IOException {
    File dir = new File(config.getWorkingDir());
    File java = new File(dir, cn.replace('.', File.separatorChar) + ".java");
    java.getParentFile().mkdirs();
    OutputStream o = new FileOutputStream(java);
    try {
      o.write(translate(uri, src, cn, loader).getBytes("ISO-8859-1"));
    } finally {
      o.close();
    }
    StringBuffer cp = new StringBuffer(System.getProperty("java.class.path"));
    for (ClassLoader l = loader; l != null; l = l.getParent()) {
      URL[] urls = l instanceof URLClassLoader ? ((URLClassLoader) l).getURLs() : new URL[0];
      for (int i = 0; i < urls.length; i++) cp.append(File.pathSeparator).append(urls[i].getPath());
    }
    StringTokenizer st = new StringTokenizer(config.getCompileCommand());
    String[] cmd = new String[st.countTokens() + 7];
    for (int i = 0; st.hasMoreTokens(); i++) cmd[i] = st.nextToken();
    System.arraycopy(new String[] { "-encoding", "ISO-8859-1", "-classpath", cp.toString(), "-d", dir.getPath(), java.getPath() },
                     0, cmd, cmd.length - 7, 7);
    ByteArrayOutputStream msg = new ByteArrayOutputStream();
    boolean ok = new Executable(msg, msg).exec(cmd);
    if (!config.isKeepGenerated()) java.delete();
    if (!ok) throw new JspException(msg.toString(), 0, uri);
  }

  String translate(String uri, File src, String cn, ClassLoader loader) throws IOException {
    String p = new String(Files.readAllBytes(src.toPath()), "ISO-8859-1");
    JspContext jspc = new JspContext(uri);
    jspc.pushScope(new Scope("page", 1, uri, false));
    Hashtable libs = new Hashtable();
    StringBuffer imports = new StringBuffer(), decls = new StringBuffer(), body = new StringBuffer();
    String contentType = "text/html";
    int i = 0;
    while (i < p.length()) {
      int next = p.indexOf("<%", i);
      if (next < 0) next = p.length();
      for (Enumeration e = libs.keys(); e.hasMoreElements();) {
        String prefix = (String) e.nextElement();
        int t = p.indexOf("<" + prefix + ":", i), u = p.indexOf("</" + prefix + ":", i);
        if (t >= 0 && t < next) next = t;
        if (u >= 0 && u < next) next = u;
      }
      if (next > i) body.append("out.write(").append(quote(p.substring(i, next))).append(");\n");
      if (next == p.length()) break;
      jspc.setLine(1 + count(p.substring(0, next), '\n'));
      if (p.startsWith("<%--", next)) {
        i = end(p, "--%>", next, jspc) + 4;
        continue;
      }
      if (!p.startsWith("<%", next)) {
        i = tag(p, next, libs, body, jspc);
        continue;
      }
      int close = end(p, "%>", next, jspc);
      i = close + 2;
      char kind = p.charAt(next + 2);
      if (kind == '!') decls.append(p.substring(next + 3, close)).append('\n');
      else if (kind == '=') body.append("out.print(").append(p.substring(next + 3, close)).append(");\n");
      else if (kind != '@') body.append(p.substring(next + 2, close)).append('\n');
      else {
        int j = next + 3;
        while (Character.isWhitespace(p.charAt(j))) j++;
        int k = j;
        while (Character.isLetter(p.charAt(k))) k++;
        Properties atts = new Properties();
        attributes(p.substring(k, close), 0, atts, jspc);
        String directive = p.substring(j, k);
        if (directive.equals("page")) {
          for (StringTokenizer st = new StringTokenizer(atts.getProperty("import", ""), ","); st.hasMoreTokens();) {
            imports.append("import ").append(st.nextToken().trim()).append(";\n");
          }
          contentType = atts.getProperty("contentType", contentType);
        } else if (directive.equals("taglib")) {
          String prefix = atts.getProperty("prefix");
          try {
            libs.put(prefix, new StandardTagLib(prefix, atts.getProperty("uri"), tld(atts.getProperty("uri"), jspc), loader, jspc));
          } catch (SAXException e) {
            throw new JspException("bad tag library descriptor: " + e.getMessage(), jspc.getLine(), uri);
          }
        }
      }
    }
    StringBuffer vars = new StringBuffer();
    for (Enumeration e = libs.elements(); e.hasMoreElements();) vars.append(((StandardTagLib) e.nextElement()).getVarDeclarations());
    int dot = cn.lastIndexOf('.');
    return "package " + cn.substring(0, dot) + ";\n\n"
      + "import javax.servlet.*;\nimport javax.servlet.http.*;\nimport javax.servlet.jsp.*;\nimport javax.servlet.jsp.tagext.*;\n" + imports
      + "\npublic class " + cn.substring(dot + 1) + " extends HttpServlet implements weblogic.servlet.jsp.StaleIndicator {\n" + decls
      + "public boolean _isStale() {\nreturn new java.io.File(" + quote(src.getAbsolutePath()) + ").lastModified() != " + src.lastModified() + "L;\n}\n\n"
      + "public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, java.io.IOException {\n"
      + "response.setContentType(" + quote(contentType) + ");\n"
      + "JspFactory _factory = JspFactory.getDefaultFactory();\n"
      + "PageContext pageContext = _factory.getPageContext(this, request, response, null, true, 8192, true);\n"
      + "HttpSession session = pageContext.getSession();\n"
      + "ServletContext application = pageContext.getServletContext();\n"
      + "ServletConfig config = getServletConfig();\n"
      + "JspWriter out = pageContext.getOut();\n"
      + "Object page = this;\n" + vars + StandardTagLib.getIntVariableDeclarations(jspc)
      + "try {\n" + body + "} catch (Throwable _t) {\npageContext.handlePageException(_t);\n"
      + "} finally {\n_factory.releasePageContext(pageContext);\n}\n}\n}\n";
  }

  /** A custom tag at i (start, end or empty): its code goes into body; gives where the page goes on. */
  private static int tag(String p, int i, Hashtable libs, StringBuffer body, JspContext jspc) {
    boolean end = p.charAt(i + 1) == '/';
    int colon = p.indexOf(':', i), k = colon + 1;
    while (k < p.length() && (Character.isJavaIdentifierPart(p.charAt(k)) || p.charAt(k) == '-')) k++;
    StandardTagLib lib = (StandardTagLib) libs.get(p.substring(i + (end ? 2 : 1), colon));
    String name = p.substring(colon + 1, k);
    Properties atts = new Properties();
    k = attributes(p, k, atts, jspc);
    if (k >= p.length()) throw new JspException("unterminated tag " + name, jspc.getLine(), jspc.getURI());
    boolean empty = p.charAt(k) == '/';
    String code = end ? lib.processEndTag(name, atts, jspc)
      : empty ? lib.processTag(name, atts, jspc) : lib.processStartTag(name, atts, jspc);
    body.append(code.substring(2, code.length() - 2)).append('\n');
    return p.indexOf('>', k) + 1;
  }

  /** Reads name="value" pairs from i up to '/', '>' or the end; gives where they end. */
  private static int attributes(String p, int i, Properties atts, JspContext jspc) {
    while (true) {
      while (i < p.length() && Character.isWhitespace(p.charAt(i))) i++;
      if (i >= p.length() || p.charAt(i) == '/' || p.charAt(i) == '>') return i;
      int eq = p.indexOf('=', i);
      int q = eq + 1;
      while (q < p.length() && Character.isWhitespace(p.charAt(q))) q++;
      if (eq < 0 || q >= p.length() || (p.charAt(q) != '"' && p.charAt(q) != '\'')) {
        throw new JspException("bad attribute at '" + p.substring(i, Math.min(p.length(), i + 20)) + "'", jspc.getLine(), jspc.getURI());
      }
      String quote = p.substring(q, q + 1);
      int close = p.startsWith("<%=", q + 1) ? end(p, "%>" + quote, q, jspc) + 2 : end(p, quote, q + 1, jspc);
      atts.put(p.substring(i, eq).trim(), p.substring(q + 1, close));
      i = close + 1;
    }
  }

  /** The descriptor of the tag library at uri: where web.xml's taglib puts it, else at uri itself. */
  private InputStream tld(String uri, JspContext jspc) {
    String location = uri;
    List taglibs = context instanceof WebAppServletContext ? ((WebAppServletContext) context).getTaglibs() : null;
    for (Iterator it = taglibs == null ? null : taglibs.iterator(); it != null && it.hasNext();) {
      TaglibDescriptor t = (TaglibDescriptor) it.next();
      if (uri.equals(t.getURI())) location = t.getLocation();
    }
    InputStream in = context.getResourceAsStream(location);
    if (in == null) throw new JspException("no tag library descriptor at " + location, jspc.getLine(), jspc.getURI());
    return in;
  }

  private static int end(String p, String s, int from, JspContext jspc) {
    int i = p.indexOf(s, from);
    if (i < 0) throw new JspException("missing " + s, jspc.getLine(), jspc.getURI());
    return i;
  }

  private static int count(String s, char c) {
    int n = 0;
    for (int i = s.indexOf(c); i >= 0; i = s.indexOf(c, i + 1)) n++;
    return n;
  }

  /** s as a Java string literal. */
  private static String quote(String s) {
    StringBuffer b = new StringBuffer("\"");
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '"' || c == '\\') b.append('\\').append(c);
      else if (c == '\n') b.append("\\n");
      else if (c == '\r') b.append("\\r");
      else if (c < ' ' || c > '~') b.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
      else b.append(c);
    }
    return b.append('"').toString();
  }
}
