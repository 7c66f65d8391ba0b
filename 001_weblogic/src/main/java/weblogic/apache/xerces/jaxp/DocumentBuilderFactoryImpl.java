package weblogic.apache.xerces.jaxp;

/**
 * The DOM builder factory of the server's XML parser, which tools name as
 * the JVM's JAXP factory (javax.xml.parsers.DocumentBuilderFactory): the
 * server's own factory, which hands on to the JDK's.
 */
public class DocumentBuilderFactoryImpl extends weblogic.xml.jaxp.RegistryDocumentBuilderFactory {
}
