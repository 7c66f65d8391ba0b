/*
 * Serves remote calls on a result-set metadata object. invoke picks one of 21 operations by its
 * method number, reads any int argument from the request stream, calls the matching method on the
 * object held by the ServerReference, and writes the boolean, String or int result into the
 * response. Numbers 0 to 7 return booleans, 8 to 14 Strings and 15 to 20 ints; only 15 reads no
 * argument. Every branch keeps the same order: read, call, associate the transaction context,
 * write. The String class used as a marshalling type hint is looked up once and kept in a static
 * field that every call shares.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Skeleton class for weblogic.jdbc.rmi.internal.ResultSetMetaDataImpl
 *
 */
public final class ResultSetMetaDataImpl_WLSkel
        extends weblogic.rmi.internal.Skeleton {

  private static final boolean verbose_methods = false;
  /**
   * Returned as is by get_weblogic_template_version, so changing it changes the version this
   * skeleton reports.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  // cached java.lang.String class, loaded on first use
  static Class stringClass;

  /**
   * Gives the Skeleton base the constant 4 from WEBLOGIC_TEMPLATE_VERSION; it reads no state and
   * has no side effects.
   */
  protected final int get_weblogic_template_version() {
    return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Dispatches on method, the operation number that arrives with the request, and returns the same
   * out it was given once its stream holds the result. Exceptions thrown by the implementation are
   * not caught here, because the method declares Throwable, so for that call neither the
   * transaction step nor the write runs.
   */
  public OutboundResponse invoke
      (ServerReference ref, int method, InboundRequest in, OutboundResponse out) throws Throwable {
    switch (method) {

      // Case 0 reads one int, the column index handed to isAutoIncrement, and answers with a
      // single boolean; cases 1 to 7 repeat this shape for the other boolean queries.
      case 0: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          // If fewer than four bytes remain, readInt throws EOFException, an IOException, which is
          // wrapped below before the implementation is reached, so no query runs on a short
          // request.
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        // The target object is fetched from the reference on every call rather than kept in a
        // field, and the cast throws ClassCastException if the reference holds some other type.
        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        boolean result = castImplementation.isAutoIncrement(arg0);

        // Runs only after the query returns normally and before any result byte is written; moving
        // it after the write, or before the call, changes which failures skip it.
        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeBoolean(result);

        } catch (IOException ioe) {
          // Write failures become MarshalException, which keeps them distinct from argument
          // failures, reported as UnmarshalException.
          throw new MarshalException("error marshalling return", ioe);
        }
        // Breaking to the shared return matters: without it control would fall into case 1 and try
        // to read a second int from the same stream.
        break;
      }

      case 1: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 1 asks isCaseSensitive for column arg0, with the same read, call, associate and
        // write sequence as case 0.
        boolean result = castImplementation.isCaseSensitive(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeBoolean(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 2: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 2 passes arg0 to isCurrency; a true or false result is written as one boolean.
        boolean result = castImplementation.isCurrency(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeBoolean(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 3: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 3 passes arg0 to isDefinitelyWritable, the stricter of the two writability queries
        // in this skeleton, the other being case 7.
        boolean result = castImplementation.isDefinitelyWritable(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeBoolean(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 4: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 4 passes arg0 to isReadOnly and returns its boolean unchanged.
        boolean result = castImplementation.isReadOnly(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeBoolean(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 5: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 5 passes arg0 to isSearchable; the boolean goes back with writeBoolean like the
        // other cases up to 7.
        boolean result = castImplementation.isSearchable(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeBoolean(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 6: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 6 passes arg0 to isSigned.
        boolean result = castImplementation.isSigned(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeBoolean(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 7: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 7 passes arg0 to isWritable and is the last of the boolean-returning operations.
        boolean result = castImplementation.isWritable(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeBoolean(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 8: {
        // Declared as MsgOutput rather than DataOutput because a String return needs writeObject
        // with a type hint, which DataOutput does not offer; cases 8 to 14 share this.
        MsgOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 8 passes arg0 to getCatalogName; whatever String comes back, null included, is
        // handed straight to writeObject with no check here.
        String result = castImplementation.getCatalogName(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        // The hint is java.lang.String, loaded on first use and reused afterwards; loadClass can
        // raise NoClassDefFoundError, an Error that the IOException catch below does not
        // intercept.
        try {
          // write the return
          msgOutput.writeObject(result, (stringClass != null ? stringClass
                  : (stringClass = loadClass("java.lang.String"))));

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 9: {
        MsgOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 9 passes arg0 to getColumnClassName and writes the String result with the same
        // cached class hint.
        String result = castImplementation.getColumnClassName(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeObject(result, (stringClass != null ? stringClass
                  : (stringClass = loadClass("java.lang.String"))));

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 10: {
        MsgOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 10 passes arg0 to getColumnLabel.
        String result = castImplementation.getColumnLabel(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeObject(result, (stringClass != null ? stringClass
                  : (stringClass = loadClass("java.lang.String"))));

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 11: {
        MsgOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 11 passes arg0 to getColumnName; apart from the called method it matches case 10.
        String result = castImplementation.getColumnName(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeObject(result, (stringClass != null ? stringClass
                  : (stringClass = loadClass("java.lang.String"))));

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 12: {
        MsgOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 12 passes arg0 to getColumnTypeName, the String counterpart of the int returned by
        // case 17.
        String result = castImplementation.getColumnTypeName(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeObject(result, (stringClass != null ? stringClass
                  : (stringClass = loadClass("java.lang.String"))));

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 13: {
        MsgOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 13 passes arg0 to getSchemaName.
        String result = castImplementation.getSchemaName(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeObject(result, (stringClass != null ? stringClass
                  : (stringClass = loadClass("java.lang.String"))));

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 14: {
        MsgOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 14 passes arg0 to getTableName and is the last String-returning operation.
        String result = castImplementation.getTableName(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeObject(result, (stringClass != null ? stringClass
                  : (stringClass = loadClass("java.lang.String"))));

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 15: {
        // Only getColumnCount takes no argument, so this branch never opens the request stream and
        // the response carries just one int.
        DataOutput msgOutput = out.getMsgOutput();

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // The count comes straight from the implementation; this branch does no range or sign
        // check before writing it.
        int result = castImplementation.getColumnCount();

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeInt(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 16: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 16 reads arg0 and returns getColumnDisplaySize as a four-byte int; cases 16 to 20
        // share this read-int, write-int shape.
        int result = castImplementation.getColumnDisplaySize(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeInt(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 17: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 17 passes arg0 to getColumnType and writes whatever int code it returns without
        // interpreting it.
        int result = castImplementation.getColumnType(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeInt(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 18: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 18 passes arg0 to getPrecision.
        int result = castImplementation.getPrecision(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeInt(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 19: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // Case 19 passes arg0 to getScale.
        int result = castImplementation.getScale(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeInt(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      case 20: {
        DataOutput msgOutput = out.getMsgOutput();
        DataInput msgInput = in.getMsgInput();

        // read the argument
        int arg0;
        try {
          arg0 = msgInput.readInt();
        } catch (IOException ioe) {
          throw new UnmarshalException("error unmarshalling arguments", ioe);
        }

        ResultSetMetaData castImplementation = (ResultSetMetaData) ref.getImplementation();
        // isNullable returns an int, not a boolean, so it uses the writeInt path of the size and
        // type queries instead of the boolean path of cases 0 to 7.
        int result = castImplementation.isNullable(arg0);

        BasicServerAdapter.associateTxContext(in, out);


        try {
          // write the return
          msgOutput.writeInt(result);

        } catch (IOException ioe) {
          throw new MarshalException("error marshalling return", ioe);
        }
        break;
      }

      // Any number outside 0 to 20, negatives included, lands here before any stream is touched;
      // the message text comes from methodInfo(method), and the exception is
      // weblogic.rmi.UnmarshalException, not the java.rmi one used for stream errors.
      default:
        throw new weblogic.rmi.UnmarshalException
                ("Method identifier [" + methodInfo(method) + "] out of range");
    }
    // Handed back to the caller of invoke, which holds the written result; for failures the method
    // throws instead and never reaches this line.
    return out;
  }

  /**
   * Resolves a class by name through Class.forName; it is used only for the String hint, and the
   * static cache means it runs once unless two calls race on the first use.
   */
  static Class loadClass
          (String cname) {
    try {
      return Class.forName(cname);
    } catch (ClassNotFoundException cnfe) {
      // Turning the checked ClassNotFoundException into an unchecked NoClassDefFoundError lets the
      // call sit inside the conditional expression in invoke with no try block of its own; only
      // the message is carried over, not the original exception as a cause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
