package weblogic.common;

import java.io.IOException;
import java.io.ObjectInput;

/**
 * An object input of the server's protocol: it reads objects written by
 * WLObjectOutput.writeObjectWL (remote objects arrive as their stubs).
 */
public interface WLObjectInput extends ObjectInput {

  public Object readObjectWL() throws IOException, ClassNotFoundException;
}
