package weblogic.common;

import java.io.IOException;
import java.io.ObjectInput;

/**
 * Object input with the server's own forms for objects and strings.
 */
public interface WLObjectInput extends ObjectInput {
  public Object readObjectWL() throws IOException, ClassNotFoundException;

  public String readString() throws IOException;
}
