package weblogic.xml.process;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes an XML document whose root element is named rootName from the given values.
 */
public interface XMLGenerator {
   void generate(String rootName, Object[] args) throws IOException, XMLProcessingException;

   Writer getWriter();

   void setWriter(Writer w);
}
