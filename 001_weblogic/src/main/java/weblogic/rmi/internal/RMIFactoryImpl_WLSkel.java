package weblogic.rmi.internal;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Dispatches incoming RMIFactoryRemote calls by method index: 0 create, which reads two Strings
 * and a boolean, as RMIFactoryImpl_WLStub writes them, and returns the created remote object.
 */
public final class RMIFactoryImpl_WLSkel extends Skeleton {
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  static Class stringClass;
  static Class remoteClass;

  public OutboundResponse invoke(ServerReference sref, int methodIndex,
      InboundRequest request, OutboundResponse response) throws Throwable {
    switch (methodIndex) {
    case 0: {
      MsgInput in = request.getMsgInput();
      String arg0;
      String arg1;
      boolean arg2;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg2 = in.readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      weblogic.rmi.Remote result = ((RMIFactoryRemote) sref.getImplementation()).create(arg0, arg1, arg2);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, remoteClass != null ? remoteClass : (remoteClass = classForName("weblogic.rmi.Remote")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    default:
      throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
    }
    return response;
  }

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
