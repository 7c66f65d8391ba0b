package weblogic.security;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import weblogic.security.SSL.SSLMessage;

/**
 * Helpers of the security code.
 */
public class Utils {
  /**
   * The bytes that the message writes.
   */
  public static byte[] toBytes(SSLMessage m) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    m.output(bos);
    return bos.toByteArray();
  }
}
