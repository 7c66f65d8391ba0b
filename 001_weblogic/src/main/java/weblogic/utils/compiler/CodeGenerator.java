package weblogic.utils.compiler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import weblogic.utils.Getopt2;

/**
 * Writes Java source files from templates. A template is a resource holding production rules,
 * each between a line "@start rule: NAME" and a line "@end rule: NAME". Expanding a rule's text
 * replaces each "&lt;%NAME%&gt;" by the String that the generator's public no-argument method
 * NAME returns or, when the generator has no such method, by the expansion of the rule NAME.
 * Each output is the expansion of the rule "main" of its templates, written to the target
 * directory under the output's package.
 */
public abstract class CodeGenerator {
   /** One file to generate: its package, class name and templates. */
   public static class Output {
      private final String packageName;
      private final String className;
      private final List templates;

      public Output(String packageName, String className, List templates) {
         this.packageName = packageName;
         this.className = className;
         this.templates = templates;
      }

      public String getPackage() {
         return packageName;
      }

      public String getClassName() {
         return className;
      }

      public List getTemplates() {
         return templates;
      }
   }

   protected final Getopt2 opts;
   protected Output currentOutput;
   private String rootDirectoryName = ".";
   private String targetDirectory = ".";
   private Map rules = new HashMap();
   private final List generatedFiles = new ArrayList();

   public CodeGenerator() {
      this(new Getopt2());
   }

   public CodeGenerator(Getopt2 opts) {
      this.opts = opts;
   }

   public String getRootDirectoryName() {
      return rootDirectoryName;
   }

   public void setRootDirectoryName(String dir) {
      rootDirectoryName = dir;
   }

   public void setTargetDirectory(String dir) {
      targetDirectory = dir;
   }

   /** The files written by generate, in order. */
   public List getGeneratedFiles() {
      return generatedFiles;
   }

   /** The files to write for the given inputs. */
   protected abstract List outputs(List inputs) throws Exception;

   /** Makes an output current and reads the rules of its templates. */
   protected void prepare(Output output) throws Exception {
      currentOutput = output;
      rules = new HashMap();
      for (Iterator i = output.getTemplates().iterator(); i.hasNext();) {
         readRules((String) i.next());
      }
   }

   private void readRules(String resource) throws IOException, CodeGenerationException {
      InputStream in = getClass().getClassLoader().getResourceAsStream(resource);
      if (in == null) {
         throw new CodeGenerationException("Template " + resource + " not found");
      }
      StringBuffer sb = new StringBuffer();
      Reader r = new InputStreamReader(in, "UTF-8");
      char[] buf = new char[4096];
      int n;
      while ((n = r.read(buf)) > 0) sb.append(buf, 0, n);
      r.close();
      String text = sb.toString();
      int pos = 0;
      while (true) {
         int s = text.indexOf("@start rule: ", pos);
         if (s == -1) break;
         int eol = text.indexOf('\n', s);
         String name = text.substring(s + 13, eol).trim();
         String endTag = "@end rule: " + name;
         int e = text.indexOf(endTag, eol);
         if (e == -1) {
            throw new CodeGenerationException("Template " + resource + ": rule " + name + " has no end");
         }
         rules.put(name, text.substring(eol + 1, e));
         pos = e + endTag.length();
      }
   }

   protected String getProductionRule(String name) throws CodeGenerationException {
      String rule = (String) rules.get(name);
      if (rule == null) {
         throw new CodeGenerationException("No production rule named " + name);
      }
      return rule;
   }

   /** Expands the &lt;%NAME%&gt; references of a text. */
   protected String parse(String text) throws CodeGenerationException {
      StringBuffer out = new StringBuffer();
      int pos = 0;
      while (true) {
         int s = text.indexOf("<%", pos);
         if (s == -1) break;
         int e = text.indexOf("%>", s);
         if (e == -1) {
            throw new CodeGenerationException("Unclosed <% in: " + text.substring(s));
         }
         out.append(text, pos, s);
         out.append(expand(text.substring(s + 2, e).trim()));
         pos = e + 2;
      }
      out.append(text.substring(pos));
      return out.toString();
   }

   private String expand(String name) throws CodeGenerationException {
      Method m;
      try {
         m = getClass().getMethod(name, new Class[0]);
      } catch (NoSuchMethodException nsme) {
         return parse(getProductionRule(name));
      }
      try {
         Object o = m.invoke(this, new Object[0]);
         return o == null ? "" : o.toString();
      } catch (InvocationTargetException ite) {
         Throwable t = ite.getTargetException();
         if (t instanceof CodeGenerationException) throw (CodeGenerationException) t;
         throw new CodeGenerationException("Error in " + name + "(): " + t);
      } catch (IllegalAccessException iae) {
         throw new CodeGenerationException("Cannot call " + name + "(): " + iae);
      }
   }

   /** The rule that gives the whole text of an output. */
   protected String mainRule() {
      return "main";
   }

   /** Writes one file for each output of the inputs. */
   public void generate(List inputs) throws Exception {
      for (Iterator i = outputs(inputs).iterator(); i.hasNext();) {
         Output o = (Output) i.next();
         prepare(o);
         String text = parse(getProductionRule(mainRule()));
         File dir = new File(targetDirectory, o.getPackage().replace('.', File.separatorChar));
         dir.mkdirs();
         File f = new File(dir, o.getClassName() + ".java");
         Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
         try {
            w.write(text);
         } finally {
            w.close();
         }
         generatedFiles.add(f);
      }
   }
}
