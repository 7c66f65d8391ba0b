package weblogic.rjvm;

import weblogic.utils.io.ChunkedDataInputStream;

/**
 * Receives the complete messages of a connection, and its failure.
 */
public interface MessageDispatcher {
  public void dispatch(MsgAbbrevJVMConnection connection, ChunkedDataInputStream message);

  public void gotExceptionReceiving(MsgAbbrevJVMConnection connection, Throwable t);
}
