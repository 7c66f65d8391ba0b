package weblogic.servlet.utils.iiop;

import com.sun.corba.se.internal.core.IOR;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.cos.naming.NamingContextImpl;
import weblogic.iiop.SecurableIOR;

/**
 * <code>GetIORServlet</code> returns the host IOR to the caller.
 * <p>
 *
 * @see weblogic.cos.naming.NamingContextImpl
 */
public class GetIORServlet extends HttpServlet
{
    /**
     * Write the stringified host IOR to the HTTP response. If the
     * request parameter <code>secure</code> is <code>true</code>,
     * the secure IOR is written instead.
     *
     * @param request HTTP Request
     * @param response HTTP Response
     *
     * @exception ServletException when servlet error occurs
     * @exception IOException      when IO error occurs
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
	IOR iiopHostIOR = NamingContextImpl.getIOR();

        PrintWriter pout = response.getWriter();

        pout.println("host IOR:");

        // The parameter must be exactly "true", case-sensitive; any other value, or none, gives
        // the plain IOR. The secure branch casts, so it relies on the host IOR being a
        // SecurableIOR.
        if ("true".equals(request.getParameter("secure")))
            pout.println
                (((SecurableIOR)iiopHostIOR).getSecureIOR().stringify());
        else
            pout.println(iiopHostIOR.stringify());
    }
}
