package weblogic.servlet.internal.dd;

import org.w3c.dom.Element;

/**
 * How users of a web application sign in: the method, the realm name and the form pages.
 */
public class LoginDescriptor {
  private String authMethod;
  private String realmName;
  private String loginPage;
  private String errorPage;

  public LoginDescriptor(Element e) {
    authMethod = DDUtils.text(e, "auth-method");
    realmName = DDUtils.text(e, "realm-name");
    Element form = DDUtils.child(e, "form-login-config");
    loginPage = DDUtils.text(form, "form-login-page");
    errorPage = DDUtils.text(form, "form-error-page");
  }

  public String getAuthMethod() { return authMethod; }
  public String getRealmName() { return realmName; }
  public String getLoginPage() { return loginPage; }
  public String getErrorPage() { return errorPage; }

  void toXML(ServletXMLWriter w) {
    w.start("login-config");
    w.element("auth-method", authMethod);
    w.element("realm-name", realmName);
    if (loginPage != null || errorPage != null) {
      w.start("form-login-config");
      w.element("form-login-page", loginPage);
      w.element("form-error-page", errorPage);
      w.end("form-login-config");
    }
    w.end("login-config");
  }
}
