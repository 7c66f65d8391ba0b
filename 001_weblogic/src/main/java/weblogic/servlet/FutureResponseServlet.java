package weblogic.servlet;

/**
 * A servlet whose response may be completed after its service method returns.
 */
public interface FutureResponseServlet {
}
