package weblogic.xml.process;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a document and hands each element to a processor. A document that names the public id
 * of the processor's DTD is validated against the local copy of that DTD (a class path resource).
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

   public void process(File f) throws IOException, XMLParsingException, XMLProcessingException {
      Reader r = new FileReader(f);
      try {
         process(r);
      } finally {
         r.close();
      }
   }

   public void process(String fileName) throws IOException, XMLParsingException, XMLProcessingException {
      process(new File(fileName));
   }

   public void process(Reader r) throws IOException, XMLParsingException, XMLProcessingException {
      final boolean[] hasDoctype = new boolean[1];
      DefaultHandler h = new DefaultHandler() {
         private ProcessingContext current;

         public InputSource resolveEntity(String pub, String sys) throws SAXException {
            hasDoctype[0] = true;
            String res = null;
            if (publicId.equals(pub) || (sys != null && sys.endsWith(localDTDResourceName.substring(localDTDResourceName.lastIndexOf('/') + 1)))) {
               res = localDTDResourceName;
            }
            InputStream in = res == null ? null : ProcessorDriver.class.getResourceAsStream(res);
            if (in == null) {
               throw new SAXProcessorException("Unknown document type " + pub + " " + sys
                                               + "; expected " + publicId);
            }
            InputSource is = new InputSource(in);
            is.setPublicId(pub);
            is.setSystemId(sys);
            return is;
         }

         public void startElement(String uri, String local, String qName, Attributes atts) throws SAXException {
            current = new ProcessingContext(current, qName);
            processor.preProc(current);
         }

         public void characters(char[] ch, int start, int len) {
            if (current != null) current.addText(ch, start, len);
         }

         public void endElement(String uri, String local, String qName) throws SAXException {
            processor.postProc(current);
            current = parent(current);
         }

         public void error(SAXParseException e) throws SAXException {
            // a document without a DOCTYPE is read unvalidated
            if (hasDoctype[0]) throw e;
         }
      };
      try {
         SAXParserFactory f = SAXParserFactory.newInstance();
         f.setValidating(true);
         SAXParser p = f.newSAXParser();
         p.parse(new InputSource(r), h);
      } catch (SAXProcessorException e) {
         throw new XMLProcessingException(e.getMessage());
      } catch (SAXParseException e) {
         throw new XMLParsingException("line " + e.getLineNumber() + ": " + e.getMessage());
      } catch (SAXException e) {
         throw new XMLParsingException(e.getMessage());
      } catch (ParserConfigurationException e) {
         throw new XMLParsingException(e);
      }
   }

   private static ProcessingContext parent(ProcessingContext c) {
      return c.parentContext();
   }
}
