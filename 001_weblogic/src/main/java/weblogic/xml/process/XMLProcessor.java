package weblogic.xml.process;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads a kind of XML document (named by its public id) into objects.
 */
public interface XMLProcessor {

  void process(File file) throws IOException, XMLParsingException, XMLProcessingException;

  void process(Reader reader) throws IOException, XMLParsingException, XMLProcessingException;

  void process(String uri) throws IOException, XMLParsingException, XMLProcessingException;
}
