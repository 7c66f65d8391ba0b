package weblogic.xml.dtdc;

/**
 * The character data inside an element.
 */
public class DataElement {
  private final StringBuffer value = new StringBuffer();

  public String getValue() {
    return value.toString();
  }

  void append(char[] ch, int start, int length) {
    value.append(ch, start, length);
  }
}
