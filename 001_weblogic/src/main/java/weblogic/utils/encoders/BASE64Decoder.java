package weblogic.utils.encoders;

import java.io.IOException;

/**
 * Decodes base-64 text (line breaks and other non-alphabet characters are skipped).
 */
public class BASE64Decoder {
  public byte[] decodeBuffer(String s) throws IOException {
    try {
      return java.util.Base64.getMimeDecoder().decode(s);
    } catch (IllegalArgumentException e) {
      throw new IOException("Invalid base-64 text: " + e.getMessage());
    }
  }
}
