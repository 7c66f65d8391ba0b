package weblogic.servlet.jsp;

import java.util.Properties;

/**
 * A tag library as the page compiler sees it: each custom tag of a page becomes the Java code
 * that these methods return.
 */
public interface TagLib {
  String processStartTag(String tagname, Properties atts, JspContext jspc) throws JspExtensionException;

  String processEndTag(String tagName, Properties atts, JspContext jspc) throws JspExtensionException;

  String processTag(String tagname, Properties atts, JspContext jspc) throws JspExtensionException;

  String getVarDeclarations();
}
