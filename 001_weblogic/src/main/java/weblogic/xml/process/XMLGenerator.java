package weblogic.xml.process;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes objects out as a kind of XML document, starting at a root element.
 */
public interface XMLGenerator {

  void setWriter(Writer writer);

  void generate(String root, Object[] args) throws IOException, XMLProcessingException;
}
