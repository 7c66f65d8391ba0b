package weblogic.common;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * Object output with the server's own forms for objects and strings.
 */
public interface WLObjectOutput extends ObjectOutput {
  public void writeObjectWL(Object o) throws IOException;

  public void writeString(String s) throws IOException;
}
