package weblogic.common;

import java.io.IOException;
import java.io.ObjectOutput;

/**
 * An object output of the server's protocol: writeObjectWL writes an object
 * so that WLObjectInput.readObjectWL reads it back (a remote object goes as
 * its stub).
 */
public interface WLObjectOutput extends ObjectOutput {

  public void writeObjectWL(Object o) throws IOException;
}
