package weblogic.jndi.internal;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Dispatches incoming NamingNode calls by the method index that ServerNamingNode_WLStub sends: 0 lookup,
 * 1 lookupLink, 2 getNameInNamespace(String), 3 getNameInNamespace(), 4 createSubcontext,
 * 5 getContext, 6 getNameParser, 7 list, 8 listBindings, 9 getParent, 10 bind,
 * 11 destroySubcontext, 12 rebind, 13 rename, 14 unbind; the arguments are read in the order of
 * the method's parameters.
 */
public class ServerNamingNode_WLSkel extends Skeleton {
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  static Class stringClass;
  static Class hashtableClass;
  static Class objectClass;
  static Class contextClass;
  static Class nameParserClass;
  static Class namingEnumerationClass;
  static Class namingNodeClass;

  public OutboundResponse invoke(ServerReference sref, int methodIndex,
      InboundRequest request, OutboundResponse response) throws Throwable {
    NamingNode impl = (NamingNode) sref.getImplementation();
    switch (methodIndex) {
    case 0: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Hashtable arg1;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      Object result = impl.lookup(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 1: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Hashtable arg1;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      Object result = impl.lookupLink(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 2: {
      MsgInput in = request.getMsgInput();
      String arg0;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      String result = impl.getNameInNamespace(arg0);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 3: {
      String result = impl.getNameInNamespace();
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 4: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Hashtable arg1;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      Context result = impl.createSubcontext(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, contextClass != null ? contextClass : (contextClass = classForName("javax.naming.Context")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 5: {
      MsgInput in = request.getMsgInput();
      Hashtable arg0;
      try {
        arg0 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      Context result = impl.getContext(arg0);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, contextClass != null ? contextClass : (contextClass = classForName("javax.naming.Context")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 6: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Hashtable arg1;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      NameParser result = impl.getNameParser(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, nameParserClass != null ? nameParserClass : (nameParserClass = classForName("javax.naming.NameParser")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 7: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Hashtable arg1;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      NamingEnumeration result = impl.list(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, namingEnumerationClass != null ? namingEnumerationClass : (namingEnumerationClass = classForName("javax.naming.NamingEnumeration")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 8: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Hashtable arg1;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      NamingEnumeration result = impl.listBindings(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, namingEnumerationClass != null ? namingEnumerationClass : (namingEnumerationClass = classForName("javax.naming.NamingEnumeration")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 9: {
      NamingNode result = impl.getParent();
      BasicServerAdapter.associateTxContext(request, response);
      MsgOutput out = response.getMsgOutput();
      try {
        out.writeObject(result, namingNodeClass != null ? namingNodeClass : (namingNodeClass = classForName("weblogic.jndi.internal.NamingNode")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
    case 10: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Object arg1;
      Hashtable arg2;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = in.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
        arg2 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.bind(arg0, arg1, arg2);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 11: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Hashtable arg1;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.destroySubcontext(arg0, arg1);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 12: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Object arg1;
      Hashtable arg2;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = in.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
        arg2 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.rebind(arg0, arg1, arg2);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 13: {
      MsgInput in = request.getMsgInput();
      String arg0;
      String arg1;
      Hashtable arg2;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg2 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.rename(arg0, arg1, arg2);
      BasicServerAdapter.associateTxContext(request, response);
      break;
    }
    case 14: {
      MsgInput in = request.getMsgInput();
      String arg0;
      Object arg1;
      Hashtable arg2;
      try {
        arg0 = (String) in.readObject(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
        arg1 = in.readObject(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
        arg2 = (Hashtable) in.readObject(hashtableClass != null ? hashtableClass : (hashtableClass = classForName("java.util.Hashtable")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      impl.unbind(arg0, arg1, arg2);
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
