/*
 * Stand-in for the repackaged XPath library's prefix resolver (not served by any registry): the
 * namespace declarations in scope at a node, as the JDK's XPath asks for them.
 */
package weblogic.apache.xalan.xpath.xml;

import java.util.Collections;
import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

import org.w3c.dom.Node;

public class PrefixResolverDefault implements NamespaceContext {
  private final Node context;

  public PrefixResolverDefault(Node context) {
    this.context = context;
  }

  public String getNamespaceURI(String prefix) {
    String uri = context.lookupNamespaceURI(prefix == null || prefix.length() == 0 ? null : prefix);
    return uri == null ? "" : uri;
  }

  public String getPrefix(String uri) {
    return context.lookupPrefix(uri);
  }

  public Iterator getPrefixes(String uri) {
    String p = getPrefix(uri);
    return p == null ? Collections.EMPTY_LIST.iterator() : Collections.singletonList(p).iterator();
  }
}
