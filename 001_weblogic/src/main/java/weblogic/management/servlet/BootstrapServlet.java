package weblogic.management.servlet;

import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.management.InstanceNotFoundException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import weblogic.management.Admin;
import weblogic.management.RemoteMBeanServer;
import weblogic.management.WebLogicObjectName;

/**
 * Served by the administration server at /Bootstrap/: a managed server that
 * starts asks here for its configuration, naming itself and giving the
 * administration user and password in the request headers servername,
 * username and password. The answer is the serialized copies, made for that
 * server, of its Server MBean and of the children that the server's
 * bootstrap() names: its SSL, its Log and its debug settings (ServerDebug,
 * which is also its KernelDebug), in that order. An unknown server is 404,
 * a wrong user or password 401.
 */
public class BootstrapServlet extends HttpServlet {

  protected void service(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException
  {
    String user = req.getHeader("username");
    String password = req.getHeader("password");
    String serverName = req.getHeader("servername");
    if (user == null || password == null
        || !user.equals(Admin.getTimestamp1()) || !password.equals(Admin.getTimestamp2())) {
      res.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Authentication failed");
      return;
    }
    RemoteMBeanServer mbs = Admin.getAdminMBeanHome().getMBeanServer();
    String domain = Admin.getDomainName();
    try {
      WebLogicObjectName server = new WebLogicObjectName(serverName, "Server", domain);
      if (serverName == null || !mbs.isRegistered(server)) {
        res.sendError(HttpServletResponse.SC_NOT_FOUND, serverName + " not found");
        return;
      }
      WebLogicObjectName ssl = (WebLogicObjectName) mbs.getAttribute(server, "SSL");
      WebLogicObjectName log = (WebLogicObjectName) mbs.getAttribute(server, "Log");
      WebLogicObjectName debug = (WebLogicObjectName) mbs.getAttribute(server, "ServerDebug");
      res.setContentType("application/octet-stream");
      ObjectOutputStream out = new ObjectOutputStream(res.getOutputStream());
      out.writeObject(mbs.getSerializable(serverName, server));
      out.writeObject(mbs.getSerializable(serverName, ssl));
      out.writeObject(mbs.getSerializable(serverName, log));
      out.writeObject(mbs.getSerializable(serverName, debug));
      out.flush();
    } catch (InstanceNotFoundException e) {
      res.sendError(HttpServletResponse.SC_NOT_FOUND, e.getMessage());
    } catch (IOException e) {
      throw e;
    } catch (Exception e) {
      res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, String.valueOf(e));
    }
  }
}
