package weblogic.t3.srvr;

/**
 * Something that reports to a Callback when it has done its part.
 */
interface Actor {
  void setCallback(Callback callback);
}
