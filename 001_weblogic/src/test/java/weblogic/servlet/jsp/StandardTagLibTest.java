package weblogic.servlet.jsp;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import javax.servlet.jsp.tagext.TagAttributeInfo;
import javax.servlet.jsp.tagext.TagInfo;
import javax.servlet.jsp.tagext.TagSupport;

import org.junit.Test;

public class StandardTagLibTest {
  public static class HelloTag extends TagSupport {
    public void setName(String name) {}
    public void setCount(int count) {}
  }

  private static final String TLD =
      "<?xml version=\"1.0\"?>\n"
    + "<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN\" \"http://127.0.0.1:1/web-jsptaglibrary_1_1.dtd\">\n"
    + "<taglib><tlibversion>1.0</tlibversion><jspversion>1.1</jspversion><shortname>ex</shortname>"
    + "<info>example tags</info>"
    + "<tag><name>hello</name><tagclass>" + HelloTag.class.getName() + "</tagclass><bodycontent>empty</bodycontent>"
    + "<info>says hello</info>"
    + "<attribute><name>name</name><required>true</required><rtexprvalue>true</rtexprvalue></attribute>"
    + "</tag></taglib>";

  private StandardTagLib lib(JspContext jspc) throws Exception {
    return new StandardTagLib("ex", "/WEB-INF/ex.tld", new ByteArrayInputStream(TLD.getBytes("UTF-8")),
        getClass().getClassLoader(), jspc);
  }

  @Test
  public void givesTagLibraryInformationAndCodeForAPage() throws Exception {
    JspContext jspc = new JspContext("/page.jsp");
    StandardTagLib lib = lib(jspc);
    assertEquals("ex", lib.getShortName());
    assertEquals("1.1", lib.getRequiredVersion());
    assertEquals("example tags", lib.getInfoString());
    TagInfo ti = lib.getTag("hello");
    assertEquals(HelloTag.class.getName(), ti.getTagClassName());
    assertEquals("empty", ti.getBodyContent());
    TagAttributeInfo name = null;
    for (int i = 0; i < ti.getAttributes().length; i++)
      if (ti.getAttributes()[i].getName().equals("name")) name = ti.getAttributes()[i];
    assertTrue(name.isRequired());
    assertTrue(name.canBeRequestTime());

    Properties atts = new Properties();
    atts.put("name", "<%= user.getName() %>");
    atts.put("count", "3");
    String code = lib.processTag("hello", atts, jspc);
    assertTrue(code, code.contains(".setName(user.getName());"));
    assertTrue(code, code.contains(".setCount(Integer.parseInt(\"3\"));"));
    assertTrue(code, code.contains(".doEndTag();"));
    assertEquals("int _int0 = 0;\n", StandardTagLib.getIntVariableDeclarations(jspc));
  }

  @Test
  public void attributeWithAnEmptyNameIsATagLibraryError() throws Exception {
    JspContext jspc = new JspContext("/page.jsp");
    String tld = TLD.replace("<attribute><name>name</name>", "<attribute><name> </name>");
    try {
      new StandardTagLib("ex", "/WEB-INF/ex.tld", new ByteArrayInputStream(tld.getBytes("UTF-8")), getClass().getClassLoader(), jspc);
      fail();
    } catch (JspException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("uri='/WEB-INF/ex.tld'"));
    }
  }

  @Test
  public void missingRequiredAttributeAndNonEmptyBodyAreRejected() throws Exception {
    JspContext jspc = new JspContext("/page.jsp");
    StandardTagLib lib = lib(jspc);
    try {
      lib.processTag("hello", new Properties(), jspc);
      fail();
    } catch (JspException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("required attribute 'name'"));
    }
    Properties atts = new Properties();
    atts.put("name", "x");
    try {
      lib.processStartTag("hello", atts, jspc);
      fail();
    } catch (JspException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("requires that the body be empty"));
    }
  }
}
