/*
 * Server-side dispatcher for remote calls on a Pool: invoke receives a numeric method id, reads
 * any arguments from the request, calls the matching Pool method on the server reference's
 * implementation, attaches the transaction context to the response, and writes any return value.
 * Ids 0 to 2 are reservation calls returning an Object, id 3 returns the pool Properties, and ids
 * 4 to 10 are pool control calls that return nothing. The Class objects used to type the written
 * results are looked up once and cached in static fields.
 */
package weblogic.common.internal;

import java.io.DataInput;
import java.util.Properties;

import weblogic.jdbc.common.Pool;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

final public class ResourceAllocator_WLSkel extends weblogic.rmi.internal.Skeleton {

  private final static boolean verbose_methods = false;

  static final int WEBLOGIC_TEMPLATE_VERSION = 0x04;

  /**
   * Reports template version 4 to the Skeleton base class.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Both start null and are filled by loadClass the first time a result of that type is written.
   */
  static Class objectClass;
  static Class propertiesClass;

  public OutboundResponse invoke(ServerReference sr, int method_id, InboundRequest request, OutboundResponse response) throws Throwable {

    switch (method_id) {

      case 0: {
        MsgOutput output_stream = response.getMsgOutput();

          Object rval = ((Pool) sr.getImplementation()).reserve();
          // The transaction context is attached after the pool call returns and before the result
          // is marshalled, so a pool call that throws skips both steps.
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
          try {
            output_stream.writeObject(rval, objectClass!=null?objectClass:(objectClass = loadClass("java.lang.Object")));
          } catch (java.io.IOException e) {
            // Write failures are reported to the caller as a MarshalException wrapping the I/O
            // error.
            throw new java.rmi.MarshalException("error marshalling return", e);
          }

        break;
      }

      case 1: {
        MsgOutput output_stream = response.getMsgOutput();

          Object rval = ((Pool) sr.getImplementation()).reserveNoWait();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
          try {
            output_stream.writeObject(rval, objectClass!=null?objectClass:(objectClass = loadClass("java.lang.Object")));
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }

        break;
      }

      case 2: {
        MsgOutput output_stream = response.getMsgOutput();

        DataInput input_stream = request.getMsgInput();

        int secs;
        try {
          // The wait time arrives as a single int, which must be the only argument the caller
          // wrote for this id.
          secs = input_stream.readInt();
        } catch (java.io.IOException e) {
          // Read failures become an UnmarshalException before the pool is touched.
          throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
        }

          // The pool may wait up to secs seconds for a resource.
          Object rval = ((Pool) sr.getImplementation()).reserveWaitSecs(secs);
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
          try {
            output_stream.writeObject(rval, objectClass!=null?objectClass:(objectClass = loadClass("java.lang.Object")));
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }

        break;
      }

      case 3: {
        MsgOutput output_stream = response.getMsgOutput();

          // The properties are written as java.util.Properties rather than Object.
          Properties rval = ((Pool) sr.getImplementation()).getProperties();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);
          try {
            output_stream.writeObject(rval, propertiesClass!=null?propertiesClass:(propertiesClass = loadClass("java.util.Properties")));
          } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
          }

        break;
      }

      // Ids 4 to 10 write nothing to the output; the response carries only the transaction
      // context.
      case 4: {
         ((Pool) sr.getImplementation()).disableDroppingUsers();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

        break;
      }

      case 5: {
         ((Pool) sr.getImplementation()).disableFreezingUsers();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

        break;
      }

      case 6: {
         ((Pool) sr.getImplementation()).enable();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

        break;
      }

      case 7: {
         ((Pool) sr.getImplementation()).reset();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

        break;
      }

      case 8: {
         ((Pool) sr.getImplementation()).shrink();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

        break;
      }

      case 9: {
         ((Pool) sr.getImplementation()).shutdownHard();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

        break;
      }

      case 10: {
         ((Pool) sr.getImplementation()).shutdownSoft();
          weblogic.rmi.internal.BasicServerAdapter.associateTxContext(request, response);

        break;
      }

      default:
        // An id outside 0 to 10 means caller and skeleton disagree on the method numbering.
        throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(method_id) + "] out of range");

    }
    // The same response object is returned with its output filled in for the caller to send.
    return response;
  }

  /* Loads a class by name, turning a missing class into a NoClassDefFoundError */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

}
