package weblogic.servlet.jsp;

import java.io.IOException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.TagSupport;

/** The tests' custom tag: greets its name attribute, then includes its body. */
public class HelloTag extends TagSupport {
  private String name;

  public void setName(String name) {
    this.name = name;
  }

  public int doStartTag() throws JspTagException {
    try {
      pageContext.getOut().print("Hello, " + name);
    } catch (IOException e) {
      throw new JspTagException(e.toString());
    }
    return EVAL_BODY_INCLUDE;
  }
}
