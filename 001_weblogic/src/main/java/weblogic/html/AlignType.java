package weblogic.html;

/**
 * The values of an HTML ALIGN attribute.
 */
public final class AlignType {
  public static final AlignType top = new AlignType("top");
  public static final AlignType left = new AlignType("left");

  private final String value;

  private AlignType(String value) {
    this.value = value;
  }

  public String toString() {
    return value;
  }
}
