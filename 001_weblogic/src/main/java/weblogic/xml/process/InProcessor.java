package weblogic.xml.process;

/**
 * The rules of a reader: called when an element starts (preProc) and ends
 * (postProc), with the element's path in the context.
 */
public interface InProcessor {

  void preProc(ProcessingContext context) throws SAXProcessorException;

  void postProc(ProcessingContext context) throws SAXProcessorException;
}
