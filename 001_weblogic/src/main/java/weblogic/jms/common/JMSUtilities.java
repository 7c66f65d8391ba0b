package weblogic.jms.common;

import java.io.IOException;
import java.io.InvalidObjectException;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Helpers shared by the JMS client, front end, back end and stores.
 */
public final class JMSUtilities {
  /**
   * The exception for an externalized object whose version is outside [min, max].
   */
  public static IOException versionIOException(int version, int min, int max) {
    return new InvalidObjectException("Unsupported class version " + version
      + ".  Expected a value between " + min + " and " + max + " inclusive.");
  }

  public static javax.jms.JMSException jmsException(String reason, Exception linked) {
    return new JMSException(reason, linked);
  }

  public static javax.jms.MessageFormatException messageFormatException(String reason, Exception linked) {
    return new MessageFormatException(reason, linked);
  }

  /**
   * Binds (or rebinds) a JMS object into JNDI on behalf of the server itself.
   */
  public static void bindAsSU(Context ctx, String name, Object object) throws NamingException {
    ctx.rebind(name, object);
  }

  /**
   * Unbinds a name; a name that is not bound is not an error.
   */
  public static void unbindAsSU(Context ctx, String name) throws NamingException {
    try {
      ctx.unbind(name);
    } catch (NameNotFoundException ignore) {
    }
  }
}
