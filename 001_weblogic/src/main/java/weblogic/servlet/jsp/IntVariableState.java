package weblogic.servlet.jsp;

import java.util.ArrayList;
import java.util.List;

/**
 * The int variables that the generated code of a page uses: all issued, and those free again.
 */
class IntVariableState {
  List allIntNames = new ArrayList();
  List availableIntNames = new ArrayList();
  int intVarCount;
}
