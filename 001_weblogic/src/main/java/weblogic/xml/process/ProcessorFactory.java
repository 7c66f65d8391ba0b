package weblogic.xml.process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picks the reader of a document by the public id of its DOCTYPE, among the
 * reader classes registered for public ids.
 */
public class ProcessorFactory {

  private static final Pattern DOCTYPE =
    Pattern.compile("<!DOCTYPE\\s+\\S+\\s+PUBLIC\\s+[\"']([^\"']*)[\"']");

  private final Map processors = new HashMap();

  public void registerProcessor(String publicId, String className) {
    processors.put(publicId, className);
  }

  /** A new reader for the document in the file. */
  public Object getProcessor(String fileName) throws ProcessorFactoryException {
    String publicId;
    try {
      publicId = readPublicId(fileName);
    } catch (IOException e) {
      throw new ProcessorFactoryException("cannot read " + fileName, e);
    }
    if (publicId == null) {
      throw new ProcessorFactoryException(fileName + " has no DOCTYPE with a public id");
    }
    String className = (String) processors.get(publicId);
    if (className == null) {
      throw new ProcessorFactoryException("no processor for public id " + publicId);
    }
    try {
      return Class.forName(className).newInstance();
    } catch (Exception e) {
      throw new ProcessorFactoryException("cannot make processor " + className, e);
    }
  }

  private static String readPublicId(String fileName) throws IOException {
    BufferedReader in = new BufferedReader(new FileReader(fileName));
    try {
      StringBuffer head = new StringBuffer();
      char[] buf = new char[1024];
      for (int n; head.length() < 8192 && (n = in.read(buf)) != -1; ) {
        head.append(buf, 0, n);
        Matcher m = DOCTYPE.matcher(head);
        if (m.find()) return m.group(1);
      }
      return null;
    } finally {
      in.close();
    }
  }
}
