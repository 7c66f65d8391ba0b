package weblogic.io.common.internal;

import java.io.FilenameFilter;
import weblogic.rmi.spi.MsgInput;

import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Server side of T3FileSystemProxyImpl_WLStub: reads the arguments of the method whose slot the
 * stub sent (0 absoluteExists through 22 createOutputStream, the stub's order), calls the file
 * system and writes the result.
 */
final public class T3FileSystemProxyImpl_WLSkel extends weblogic.rmi.internal.Skeleton {

  static final int WEBLOGIC_TEMPLATE_VERSION = 0x04;

  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  static Class stringClass;
  static Class stringArrayClass;
  static Class filenameFilterClass;

  public OutboundResponse invoke(ServerReference sr, int method_id, InboundRequest request, OutboundResponse response) throws Throwable {
    T3FileSystemProxy fs = (T3FileSystemProxy) sr.getImplementation();
    switch (method_id) {
      case 0: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.absoluteExists(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 1: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.canRead(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 2: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.canWrite(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 3: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.delete(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 4: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.exists(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 5: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.isAbsoluteDirectory(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 6: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.isDirectory(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 7: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.isFile(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 8: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.mkdir(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 9: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.mkdirs(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 10: {
        MsgInput in = request.getMsgInput();
        String p0;
        String p1;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
          p1 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        boolean rval = fs.renameTo(p0, p1);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeBoolean(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 11: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        String[] rval = fs.list(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeObject(rval, stringArrayClass!=null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 12: {
        MsgInput in = request.getMsgInput();
        String p0;
        FilenameFilter p1;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
          p1 = (FilenameFilter) in.readObject(filenameFilterClass!=null?filenameFilterClass:(filenameFilterClass = loadClass("java.io.FilenameFilter")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        String[] rval = fs.list(p0, p1);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeObject(rval, stringArrayClass!=null?stringArrayClass:(stringArrayClass = loadClass("[Ljava.lang.String;")));
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 13: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        String rval = fs.getCanonicalPath(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeObject(rval, stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 14: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        String rval = fs.getName(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeObject(rval, stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 15: {
        String rval = fs.getName();
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeObject(rval, stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 16: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        String rval = fs.getParent(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeObject(rval, stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 17: {
        String rval = fs.pathSeparator();
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeObject(rval, stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 18: {
        String rval = fs.separator();
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeObject(rval, stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 19: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        long rval = fs.lastModified(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeLong(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 20: {
        MsgInput in = request.getMsgInput();
        String p0;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        long rval = fs.length(p0);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        MsgOutput out = response.getMsgOutput();
        try {
          out.writeLong(rval);
        } catch (java.io.IOException e) {
          throw new java.rmi.MarshalException("error marshalling return", e);
        }
        break;
      }
      case 21: {
        MsgInput in = request.getMsgInput();
        String p0;
        String p1;
        int p2;
        int p3;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
          p1 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
          p2 = in.readInt();
          p3 = in.readInt();
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        fs.createInputStream(p0, p1, p2, p3);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        break;
      }
      case 22: {
        MsgInput in = request.getMsgInput();
        String p0;
        String p1;
        int p2;
        try {
          p0 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
          p1 = (String) in.readObject(stringClass!=null?stringClass:(stringClass = loadClass("java.lang.String")));
          p2 = in.readInt();
        } catch (Exception e) {
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }
        fs.createOutputStream(p0, p1, p2);
        weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
        break;
      }
      default:
        throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(method_id) + "] out of range");
    }
    return response;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }
}
