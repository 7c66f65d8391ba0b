package weblogic.rmi.spi;

import java.io.DataOutput;
import java.io.IOException;

/**
 * The body of an outgoing message: primitives as DataOutput, objects written with their declared
 * type so that the reader can read them back with the same type.
 */
public interface MsgOutput extends DataOutput {
  public void writeObject(Object obj, Class type) throws IOException;
}
