package weblogic.servlet.jsp;

import java.util.ArrayList;
import java.util.List;
import javax.servlet.jsp.tagext.TagAttributeInfo;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.TagInfo;
import javax.servlet.jsp.tagext.TagLibraryInfo;

/**
 * A custom tag of a library, with the names of the handler variables that the generated code
 * declares for it: a name is reused once the tag that had it is closed.
 */
class MyTagInfo extends TagInfo {
  boolean isBodyTag;
  List allVariableNames = new ArrayList();
  private List availableVariableNames = new ArrayList();

  MyTagInfo(String tagName, String tagClassName, String bodycontent, String infoString,
            TagLibraryInfo taglib, TagExtraInfo tagExtraInfo, TagAttributeInfo[] attributeInfo) {
    super(tagName, tagClassName, bodycontent, infoString, taglib, tagExtraInfo, attributeInfo);
  }

  MyAttInfo getAttInfo(String name) {
    TagAttributeInfo[] atts = getAttributes();
    for (int i = 0; atts != null && i < atts.length; i++) {
      if (atts[i].getName().equals(name)) return (MyAttInfo) atts[i];
    }
    return null;
  }

  String getAvailableVariableName() {
    if (availableVariableNames.size() > 0) return (String) availableVariableNames.remove(0);
    String name = ("_" + getTagClassName() + allVariableNames.size()).replace('.', '_');
    allVariableNames.add(name);
    return name;
  }

  void releaseAvailableVariableName(String name) {
    if (!availableVariableNames.contains(name)) availableVariableNames.add(name);
  }
}
