package weblogic.rmi.spi;

import java.io.DataInput;
import java.io.IOException;

/**
 * The body of an incoming message: primitives as DataInput, objects read with the type the
 * writer declared for them.
 */
public interface MsgInput extends DataInput {
  public Object readObject(Class type) throws ClassNotFoundException, IOException;
}
