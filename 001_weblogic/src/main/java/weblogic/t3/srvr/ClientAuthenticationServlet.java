/*
 * Serves an HTML page that embeds an applet and gives it a numeric token tied to the client
 * certificate of the SSL connection the request came in on. service picks the applet name.
 * createToken reads the certificate from the response's socket and registers it with the shared
 * TokenCache. createPage then wraps the applet tag from createAppletElement in a page body. The
 * applet receives the server URL, codebase and token as parameters, and getCertificate turns a
 * token back into its certificate. init can replace the field defaults from servlet init
 * parameters before requests are served.
 */
package weblogic.t3.srvr;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.html.AlignType;
import weblogic.html.AppletElement;
import weblogic.html.HorizontalRuleElement;
import weblogic.html.ParamElement;
import weblogic.html.ServletPage;
import weblogic.html.StringElement;
import weblogic.security.SSL.SSLCertificate;
import weblogic.security.SSL.SSLSocket;
import weblogic.servlet.internal.ServletResponseImpl;

public class ClientAuthenticationServlet extends HttpServlet {

    // attributes specifiable as init parameters
    boolean createPage = true;
    /**
     * When this stays null, service takes the applet name from each request's path info.
     */
    String appletName = null;
    /**
     * Sent to the applet as its serverURL parameter and also printed in the page text; codebaseURL
     * is used the same way under the name codebase.
     */
    String serverURL = "t3://localhost:7001";
    String codebaseURL = "http://localhost:7001/classes";
    /**
     * Size in pixels of the applet tag. init replaces the width and height with Integer.parseInt
     * of their init parameters, which throws NumberFormatException on non-numeric text.
     */
    int appletWidth = 400;
    int appletHeight = 400;

    /**
     * The tag gets three param children: serverURL, the token as decimal text, and codebase. token
     * must not be null, because toString is called on it.
     */
    protected AppletElement createAppletElement(String appletName, Long token) {
	AppletElement response = 
	    new AppletElement(appletName, appletWidth, appletHeight, AlignType.top);
	response.addElement(new ParamElement("serverURL", serverURL))
	    .addElement(new ParamElement("token",token.toString()))
	    .addElement(new ParamElement("codebase", codebaseURL));
	return response;
    }

    protected ServletPage createPage(String appletName, Long token) {
	ServletPage response = new ServletPage(
	    new StringBuffer("Invoking ").append(appletName).toString());
	HorizontalRuleElement rule = new HorizontalRuleElement();
	rule.setAlign(AlignType.left);
	response.getBody()
	    .addElement(new StringElement(
		new StringBuffer("This page invokes ").append(appletName)
		.append(" with serverURL=").append(serverURL)
		.append(", codebase=").append(codebaseURL)
		.append(", and token=").append(token)
		.toString()))
	    .addElement(createAppletElement(appletName, token))
	    .addElement(rule)
	    .addElement(new StringElement("Copyright (c) 1997-98 "+
					  "Acme Software Corp. Copyright (c) 1999 "+
					  "Example Systems. All rights reserved."));
	return response;
    }

    /**
     * Works only when the response is a ServletResponseImpl whose socket is an SSLSocket. A plain
     * socket turns the cast failure into a ClassCastException with an explanatory message. The
     * client certificate is handed to the process-wide TokenCache, and the Long it returns is the
     * key that getCertificate accepts later.
     */
    protected static Long createToken(HttpServletResponse response) 
      throws IOException
    {
	ServletResponseImpl impl = (ServletResponseImpl)response;
	SSLSocket socket = null;
	try {
	    socket = (SSLSocket)impl.getSocket();
	} catch (ClassCastException e) {
	    throw new 
		ClassCastException("ClientAuthenticationServlet "+
				   "can only be used over an SSLSocket.");
	}
	SSLCertificate c = socket.getClientCert();
	return TokenCache.getCache().createToken(c);
    }
    
    /**
     * Looks up what TokenCache holds for a token that createToken produced.
     */
    public static SSLCertificate getCertificate(Long token) {
	return TokenCache.getCache().getCertificate(token);
    }
    
    public void init() {
	String s = getInitParameter("createPage");
	if (s != null) {
	    // Boolean.valueOf yields true only for "true" in any letter case, so any other text sets
	    // the field to false.
	    createPage = Boolean.valueOf(s).booleanValue();
	}
	if ((s = getInitParameter("appletName")) != null) {
	    this.appletName = s;
	}
	if ((s = getInitParameter("serverURL")) != null) {
	    this.serverURL = s;
	}
	if ((s = getInitParameter("codebaseURL")) != null) {
	    this.codebaseURL = s;
	}
	if ((s = getInitParameter("appletWidth")) != null) {
	    this.appletWidth = Integer.parseInt(s);
	}
	if ((s = getInitParameter("appletHeight")) != null) {
	    this.appletHeight = Integer.parseInt(s);
	}
    }

    public void service(HttpServletRequest req, HttpServletResponse response)
	throws IOException, ServletException 
    {
	// Without an appletName init parameter, the name is the path info minus its leading slash:
	// "/Foo" gives "Foo". The request must carry path info. The result is kept for this request
	// alone, so each request names its own applet. It is escaped because it goes into page text.
	String appletName = this.appletName;
	if (appletName == null) {
	    appletName = escapeHtml(req.getPathInfo().substring(1));
	}
	// Status and content type are set before the output stream is taken, so they go out as headers
	// ahead of the body.
	response.setStatus(response.SC_OK);
	response.setContentType("text/html"); 
	OutputStream out = new BufferedOutputStream(response.getOutputStream());
	// The token comes from the socket this same response is written to, so it is made per request.
	ServletPage page = createPage(appletName, createToken(response));
	page.output(out);
	// The page is written through a buffer, so the flush is needed to push the remaining bytes to
	// the client.
	out.flush();
    }

    /**
     * Replaces the five HTML-special characters and copies everything else: a<b&"c" becomes
     * a&lt;b&amp;&quot;c&quot;.
     */
    private static String escapeHtml(String s) {
	StringBuffer sb = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++) {
	    char ch = s.charAt(i);
	    switch (ch) {
	    case '<': sb.append("&lt;"); break;
	    case '>': sb.append("&gt;"); break;
	    case '&': sb.append("&amp;"); break;
	    case '"': sb.append("&quot;"); break;
	    case '\'': sb.append("&#39;"); break;
	    default: sb.append(ch);
	    }
	}
	return sb.toString();
    }
    
}
