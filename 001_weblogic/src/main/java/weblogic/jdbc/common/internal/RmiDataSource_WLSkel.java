package weblogic.jdbc.common.internal;

import java.lang.reflect.Method;
import java.sql.Connection;

import weblogic.jdbc.rmi.SerialConnection;
import weblogic.jdbc.rmi.internal.ConnectionImpl;
import weblogic.management.internal.MethodTableSkeleton;

/**
 * Dispatches the calls of RmiDataSource_WLStub to the server's data source. A connection that it
 * gives goes to the caller's JVM as a serial connection over the stub of the server-side remote
 * connection that wraps it.
 */
public final class RmiDataSource_WLSkel extends MethodTableSkeleton {
  protected Method[] methods() {
    return new RmiDataSource_WLStub().wl_getMethods();
  }

  protected Object reply(Object result) {
    return result instanceof Connection ? new SerialConnection(new ConnectionImpl((Connection) result, false, 256)) : result;
  }
}
