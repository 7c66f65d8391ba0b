package weblogic.apache.xerces.jaxp;

/**
 * The SAX parser factory of the server's XML parser, which tools name as
 * the JVM's JAXP factory (javax.xml.parsers.SAXParserFactory): the server's
 * own factory, which hands on to the JDK's.
 */
public class SAXParserFactoryImpl extends weblogic.xml.jaxp.RegistrySAXParserFactory {
}
