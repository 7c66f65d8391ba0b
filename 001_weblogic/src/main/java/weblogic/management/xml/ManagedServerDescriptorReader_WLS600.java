/*
 * Fills a managed-server descriptor from an XML document using callbacks keyed by element path.
 * The ProcessorDriver is built with this reader, the document's public ID and a bundled DTD.
 * preProc and postProc look up each reported path in paths and dispatch to the matching numbered
 * handler. The pre-handler for a managed-server element binds a fresh ManagedServer under "ms".
 * The post-handlers of its child elements set fields on that bound object, and its own
 * post-handler adds it to dd. The root element's post-handler records the server version, and the
 * description text goes straight to dd.
 */
package weblogic.management.xml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import weblogic.utils.Debug;
import weblogic.xml.process.Functions;
import weblogic.xml.process.InProcessor;
import weblogic.xml.process.ProcessingContext;
import weblogic.xml.process.ProcessorDriver;
import weblogic.xml.process.SAXProcessorException;
import weblogic.xml.process.XMLParsingException;
import weblogic.xml.process.XMLProcessingException;
import weblogic.xml.process.XMLProcessor;

public final
class ManagedServerDescriptorReader_WLS600
extends ManagedServerDescriptorReader
implements XMLProcessor, InProcessor
{
  /**
   * As a compile-time true constant, this makes the null assertions in preProc and postProc run
   * every time.
   */
  private static final boolean debug = true;
  @SuppressWarnings("unused")
  private static final boolean verbose = true;

  /**
   * Keys are element paths from the root, with leading and trailing dots, as returned by
   * context.getPath(); each value selects a case in both switches. A path not in the map, such as
   * an unknown element, gets no handler.
   */
  private static final Map paths = new HashMap();
  private ProcessorDriver driver = null;

  static {
    paths.put(".running-managed-servers.", 
              new Integer(1));
    paths.put(".running-managed-servers.managed-server.", 
              new Integer(2));
    paths.put(".running-managed-servers.managed-server.listen-address.", 
              new Integer(3));
    paths.put(".running-managed-servers.managed-server.listen-port.", 
              new Integer(4));
    paths.put(".running-managed-servers.description.", 
              new Integer(5));
    paths.put(".running-managed-servers.managed-server.server-name.", 
              new Integer(6));
  }
  public ManagedServerDescriptorReader_WLS600() {
    super();
    // publicId and localDTDResourceName are declared further down, but they are compile-time
    // constant strings, so they already hold their values when this constructor runs.
    driver = new ProcessorDriver
      (this,
       publicId,
       localDTDResourceName);
  }

  // postProc methods
  private void __post_1(ProcessingContext context)
    throws SAXProcessorException {
    // The version is a fixed value and is not read from the document.
    dd.setServerVersion("6.0.0");
  }
  private void __post_2(ProcessingContext context)
    throws SAXProcessorException {
    // This relies on __pre_2 having bound "ms" for the same managed-server element before this
    // post-handler runs.
    ManagedServer o = (ManagedServer)context.getBoundObject("ms");
    dd.addManagedServer(o);
  }
  private void __post_3(ProcessingContext context)
    throws SAXProcessorException {
    String s = Functions.value(context);
    ((ManagedServer)context.getBoundObject("ms"))
      .setListenAddress(s);
  }
  private void __post_4(ProcessingContext context)
    throws SAXProcessorException {
    // Functions.value reads the element's text from the context; the port is passed on as a
    // string, with no numeric conversion here.
    String s = Functions.value(context);
    ((ManagedServer)context.getBoundObject("ms"))
      .setListenPort(s);
  }
  private void __post_5(ProcessingContext context)
    throws SAXProcessorException {
    String s = Functions.value(context);
    dd.setDescription(s);
  }
  private void __post_6(ProcessingContext context)
    throws SAXProcessorException {
    String s = Functions.value(context);
    ((ManagedServer)context.getBoundObject("ms"))
      .setServerName(s);
  }
  // preProc methods
  private void __pre_1(ProcessingContext context) {
  }
  private void __pre_2(ProcessingContext context) {
    // A new ManagedServer is created for each managed-server element, so each element in the
    // document produces its own entry in dd.
    context.addBoundObject
      (new ManagedServer(),
       "ms");
  }
  private void __pre_3(ProcessingContext context) {
  }
  private void __pre_4(ProcessingContext context) {
  }
  private void __pre_5(ProcessingContext context) {
  }
  private void __pre_6(ProcessingContext context) {
  }
  public void postProc(ProcessingContext context)
    throws SAXProcessorException
  {
    if (debug) {
      Debug.assert_(context != null);
    }
    String path = context.getPath();
    if (debug) {
      Debug.assert_(path != null);
    }
    Integer i = (Integer)paths.get(path);
    if (i == null) {
      // no rule, so ignore
      return;
    }
    switch (i.intValue()) {
    case 1:
      __post_1(context); break;
    case 2:
      __post_2(context); break;
    case 3:
      __post_3(context); break;
    case 4:
      __post_4(context); break;
    case 5:
      __post_5(context); break;
    case 6:
      __post_6(context); break;
    default:
      // The map holds only the values 1 to 6, so reaching this case means paths and this switch no
      // longer agree.
      throw new weblogic.utils.AssertionError(i.toString());
    }
  }
  public void preProc(ProcessingContext context)
    throws SAXProcessorException {
    if (debug) {
      Debug.assert_(context != null);
    }
    String path = context.getPath();
    if (debug) {
      Debug.assert_(path != null);
    }
    Integer i = (Integer)paths.get(path);
    if (i == null) {
      // no rule, so ignore
      return;
    }
    switch (i.intValue()) {
    case 1:
      __pre_1(context); break;
    case 2:
      // __pre_2 is the only pre-handler with a body; the others are empty.
      __pre_2(context); break;
    case 3:
      __pre_3(context); break;
    case 4:
      __pre_4(context); break;
    case 5:
      __pre_5(context); break;
    case 6:
      __pre_6(context); break;
    default:
      throw new weblogic.utils.AssertionError(i.toString());
    }
  }
  /**
   * All three overloads pass the source straight to the driver. dd must be set through setDD
   * first, since the handlers write into it.
   */
  public void process(File file) throws IOException,  XMLParsingException,  XMLProcessingException {
    driver.process(file);
  }
  public void process(Reader reader) throws IOException,  XMLParsingException,  XMLProcessingException {
    driver.process(reader);
  }
  public void process(String uri) throws IOException,  XMLParsingException,  XMLProcessingException {
    driver.process(uri);
  }

  // Constants

  private static final String publicId =
    "-//BEA Systems, Inc.//DTD WebLogic 6.0.0 ManagedServer//EN";
  private static final String localDTDResourceName = 
    "/weblogic/management/xml/managed-server.dtd";
}
