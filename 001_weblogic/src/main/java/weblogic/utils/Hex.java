package weblogic.utils;

/**
 * Hexadecimal views of bytes.
 */
public final class Hex {
  private Hex() {
  }

  /**
   * Sixteen bytes a line: offset, the bytes in hex, and those that are
   * printable as characters.
   */
  public static String dump(byte[] b) {
    StringBuffer sb = new StringBuffer();
    for (int line = 0; line < b.length; line += 16) {
      String off = Integer.toHexString(line);
      for (int i = off.length(); i < 4; i++) sb.append('0');
      sb.append(off).append(": ");
      for (int i = line; i < line + 16; i++) {
        if (i < b.length) {
          sb.append(Character.forDigit((b[i] >> 4) & 0xF, 16));
          sb.append(Character.forDigit(b[i] & 0xF, 16)).append(' ');
        } else {
          sb.append("   ");
        }
      }
      sb.append(' ');
      for (int i = line; i < line + 16 && i < b.length; i++) {
        char c = (char)(b[i] & 0xFF);
        sb.append((c >= 32 && c < 127) ? c : '.');
      }
      sb.append('\n');
    }
    return sb.toString();
  }

  /**
   * The byte as two upper-case hexadecimal digits.
   */
  public static String asHex(byte b) {
    return new String(new char[] { Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)),
      Character.toUpperCase(Character.forDigit(b & 0xF, 16)) });
  }

  public static boolean isHexChar(byte b) {
    return Character.digit((char) (b & 0xFF), 16) >= 0;
  }

  /**
   * The value of a hexadecimal digit; -1 for any other character.
   */
  public static int hexValueOf(byte b) {
    return Character.digit((char) (b & 0xFF), 16);
  }
}
