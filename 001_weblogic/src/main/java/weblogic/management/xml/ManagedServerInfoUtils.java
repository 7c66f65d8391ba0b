/*
 * Loads and writes managed-server descriptors through the XML processing framework.
 * loadMSDescriptor opens the named file and registers the reader class under the descriptor's
 * public ID with a ProcessorFactory. It then gets a reader, points it at the target descriptor and
 * runs it over the file. writeMSDXml creates the writer class by name and generates XML from a
 * given descriptor.
 */
package weblogic.management.xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;

import weblogic.utils.Debug;
import weblogic.xml.process.ProcessorFactory;
import weblogic.xml.process.ProcessorFactoryException;
import weblogic.xml.process.XMLGenerator;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;

public final class ManagedServerInfoUtils {
  private static final boolean debug = false;
  public static final String MSD_PUBLIC_ID = 
    "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 ManagedServer//EN";
  public static final String MSD_SYSTEM_ID = 
    "http://dtds.example/internal/dtds/xml-to-java.dtd";
  public static final String MSD_READER_CLASS = 
    "weblogic.management.xml.ManagedServerDescriptorReader_WLS600";
  public static final String MSD_WRITER_CLASS = 
    "weblogic.management.xml.ManagedServerDescriptorWriter_WLS600";
  public static final String MSD_LOCAL_DTD_NAME = 
    "managed-server.dtd";

  public static ManagedServerDescriptorWriter getMSDWriter() {
    try {
      // A failure to load or instantiate the class, or an object of the wrong type, is rethrown as
      // an unchecked AssertionError.
      return (ManagedServerDescriptorWriter)
        Class.forName(MSD_WRITER_CLASS).newInstance();
    }
    catch (Exception e) {
      throw new weblogic.utils.AssertionError(e);
    }
  }

  private static Reader getMSXml(String fileName) throws IOException {
    FileInputStream in = new FileInputStream(fileName);
    if (in == null)
      throw new FileNotFoundException(fileName);
    // InputStreamReader without a charset decodes the file with the platform default encoding.
    return new InputStreamReader(in);
  }

  public static ManagedServerDescriptor loadMSDescriptor(String msx)
    throws IOException, XMLParsingException, XMLProcessingException {
    // Fills a new, empty descriptor and returns it.
    return loadMSDescriptor(new ManagedServerDescriptor(), msx);
  }
  public static ManagedServerDescriptor loadMSDescriptor
    (ManagedServerDescriptor intoMSDescriptor, String msx)
    throws IOException, XMLParsingException, XMLProcessingException {
    ProcessorFactory pf = new ProcessorFactory();
    pf.registerProcessor(MSD_PUBLIC_ID, MSD_READER_CLASS);
    Reader in = getMSXml(msx);
    try {
    ManagedServerDescriptorReader msdr = null;
    try {
      // The factory is asked for a processor for this file name. A factory failure is rewrapped as
      // XMLProcessingException, and the finally block below still closes the file that is already
      // open.
      msdr = (ManagedServerDescriptorReader) pf.getProcessor(msx);
    }
    catch (ProcessorFactoryException pfe) {
      throw new XMLProcessingException(pfe);
    }
    Debug.assert_(msdr != null);
    // The caller's descriptor is filled in place and is also the return value.
    msdr.setDD(intoMSDescriptor);
    try { msdr.process(in); }
    catch (IOException io) { /* read errors are passed on to the caller */ throw io; }
    return intoMSDescriptor;
    } finally {
      in.close();
    }
  }

  public static void writeMSDXml(ManagedServerDescriptor desc, Writer out)
    throws XMLProcessingException, IOException {
    ManagedServerDescriptorWriter msdw = getMSDWriter();
    msdw.setDD(desc);
    ((XMLGenerator)msdw).setWriter(out);
    // The root name matches the running-managed-servers root that the reader expects. out is
    // neither flushed nor closed here, so the caller keeps ownership of it.
    msdw.generate("running-managed-servers", new Object[0]);
  }
}
