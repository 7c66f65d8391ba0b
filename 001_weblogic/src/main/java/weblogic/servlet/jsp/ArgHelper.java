package weblogic.servlet.jsp;

import weblogic.utils.UnsyncStringBuffer;

/**
 * What the start of a custom tag hands on: the code so far, the tag and its variable names.
 */
class ArgHelper {
  UnsyncStringBuffer sb = new UnsyncStringBuffer();
  MyTagInfo ti;
  String varName;
  String intVarName;
}
