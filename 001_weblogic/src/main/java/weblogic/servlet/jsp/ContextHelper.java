package weblogic.servlet.jsp;

import java.util.Properties;

/**
 * An open custom tag, kept until its end tag.
 */
class ContextHelper {
  String tagName;
  String varName;
  String intVarName;
  Properties tagAtts;
}
