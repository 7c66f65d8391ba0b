/*
 * Stand-in for the repackaged XPath library's DOM liaison (not served by any registry): the JDK's
 * XPath works on the DOM directly, so it holds nothing.
 */
package weblogic.apache.xalan.xpath.xml;

public class XMLParserLiaisonDefault {
  public XMLParserLiaisonDefault() {
  }
}
