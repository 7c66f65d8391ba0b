package weblogic.xml.process;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Runs a reader over a document: parses it with SAX and calls the reader's
 * preProc and postProc for each element with the element's context. The DTD
 * of the reader's public id is read from the local resource named; a DTD
 * that is neither local nor given is taken as empty, so that no document is
 * fetched from the network.
 */
public class ProcessorDriver {

  private final InProcessor processor;
  private final String publicId;
  private final String localDTDResourceName;

  public ProcessorDriver(InProcessor processor, String publicId, String localDTDResourceName) {
    this.processor = processor;
    this.publicId = publicId;
    this.localDTDResourceName = localDTDResourceName;
  }

  public void process(File file) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(file.toURI().toString()));
  }

  public void process(Reader reader) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(reader));
  }

  public void process(String uri) throws IOException, XMLParsingException, XMLProcessingException {
    process(new InputSource(uri));
  }

  private void process(InputSource source) throws IOException, XMLParsingException, XMLProcessingException {
    SAXParser parser;
    try {
      parser = SAXParserFactory.newInstance().newSAXParser();
    } catch (ParserConfigurationException e) {
      throw new XMLParsingException(e);
    } catch (SAXException e) {
      throw new XMLParsingException(e);
    }
    try {
      parser.parse(source, new Handler());
    } catch (SAXProcessorException e) {
      throw new XMLProcessingException(e.getMessage(), e.getException() != null ? e.getException() : e);
    } catch (SAXException e) {
      throw new XMLParsingException(e.getMessage(), e);
    }
  }

  private class Handler extends DefaultHandler {

    private ProcessingContext current;

    public InputSource resolveEntity(String pubId, String systemId) throws SAXException {
      InputStream in = null;
      if (localDTDResourceName != null && (pubId == null || pubId.equals(publicId))) {
        in = ProcessorDriver.class.getResourceAsStream(localDTDResourceName);
      }
      InputSource src = in != null ? new InputSource(in) : new InputSource(new StringReader(""));
      src.setPublicId(pubId);
      src.setSystemId(systemId);
      return src;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
      throws SAXException
    {
      String name = qName != null && qName.length() > 0 ? qName : localName;
      String path = (current == null ? "." : current.getPath()) + name + ".";
      current = new ProcessingContext(current, path);
      processor.preProc(current);
    }

    public void characters(char[] ch, int start, int length) {
      if (current != null) current.appendValue(ch, start, length);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
      processor.postProc(current);
      current = current.getParent();
    }
  }
}
