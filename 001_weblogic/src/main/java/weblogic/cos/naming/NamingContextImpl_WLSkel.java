package weblogic.cos.naming;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;

import org.omg.CosNaming.NameComponent;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Dispatches incoming NamingContext calls by the method index that NamingContextImpl_WLStub
 * sends: 0 resolve, 1 bind_new_context, 2 new_context, 3 bind, 4 bind_context, 5 destroy,
 * 6 rebind, 7 rebind_context, 8 unbind; the arguments are read as the stub writes them.
 */
public final class NamingContextImpl_WLSkel extends Skeleton {
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  static Class nameComponentArrayClass;
  static Class remoteClass;
  static Class namingContextClass;

  public OutboundResponse invoke(ServerReference sref, int methodIndex,
      InboundRequest request, OutboundResponse response) throws Throwable {
    NamingContext impl = (NamingContext) sref.getImplementation();
    switch (methodIndex) {
    case 0: {
      MsgInput in = request.getMsgInput();
      NameComponent[] arg0;
      try {
        arg0 = (NameComponent[]) in.readObject(nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      Remote result = impl.resolve(arg0);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 1: {
      MsgInput in = request.getMsgInput();
      NameComponent[] arg0;
      try {
        arg0 = (NameComponent[]) in.readObject(nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      NamingContext result = impl.bind_new_context(arg0);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 2: {
      NamingContext result = impl.new_context();
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 3: {
      MsgInput in = request.getMsgInput();
      NameComponent[] arg0;
      Remote arg1;
      try {
        arg0 = (NameComponent[]) in.readObject(nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
        arg1 = (Remote) in.readObject(remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.bind(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 4: {
      MsgInput in = request.getMsgInput();
      NameComponent[] arg0;
      NamingContext arg1;
      try {
        arg0 = (NameComponent[]) in.readObject(nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
        arg1 = (NamingContext) in.readObject(namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.bind_context(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 5: {
      impl.destroy();
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 6: {
      MsgInput in = request.getMsgInput();
      NameComponent[] arg0;
      Remote arg1;
      try {
        arg0 = (NameComponent[]) in.readObject(nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
        arg1 = (Remote) in.readObject(remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.rebind(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 7: {
      MsgInput in = request.getMsgInput();
      NameComponent[] arg0;
      NamingContext arg1;
      try {
        arg0 = (NameComponent[]) in.readObject(nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
        arg1 = (NamingContext) in.readObject(namingContextClass != null ? namingContextClass : (namingContextClass = classForName("weblogic.cos.naming.NamingContext")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.rebind_context(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 8: {
      MsgInput in = request.getMsgInput();
      NameComponent[] arg0;
      try {
        arg0 = (NameComponent[]) in.readObject(nameComponentArrayClass != null ? nameComponentArrayClass : (nameComponentArrayClass = classForName("[Lorg.omg.CosNaming.NameComponent;")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.unbind(arg0);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    default:
      throw new UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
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
