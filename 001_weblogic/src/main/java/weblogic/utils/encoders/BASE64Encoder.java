package weblogic.utils.encoders;

/**
 * Base64 text of bytes, in lines of 76 characters each ending with a line break.
 */
public class BASE64Encoder {
  public String encodeBuffer(byte[] b) {
    return java.util.Base64.getMimeEncoder().encodeToString(b) + "\n";
  }
}
