package weblogic.xml.process;

/**
 * Told of each element of a document: preProc when it starts, postProc when it ends.
 */
public interface InProcessor {
   void preProc(ProcessingContext context) throws SAXProcessorException;

   void postProc(ProcessingContext context) throws SAXProcessorException;
}
