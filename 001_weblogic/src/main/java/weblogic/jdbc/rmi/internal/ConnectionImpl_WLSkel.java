/*
 * Dispatches remote calls on a JDBC Connection by integer method id. invoke reads each call's
 * arguments from the request's input stream and runs the matching Connection method on the
 * implementation held by the ServerReference. It then links request and response through
 * BasicServerAdapter.associateTxContext and writes any return value to the response's output
 * stream. Primitives go through plain DataInput/DataOutput calls, while strings, maps, warnings
 * and JDBC objects use readObject/writeObject with a Class looked up once and cached in static
 * fields. Stream failures become UnmarshalException for arguments and MarshalException for
 * results, while exceptions thrown by the Connection itself are not caught and leave invoke as
 * they are.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.sql.SQLWarning;
import java.util.Map;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/** Server-side skeleton for remote Connection objects. */
public final class ConnectionImpl_WLSkel extends Skeleton
{
  private static final boolean verbose_methods = false;

  /**
   * Returned by get_weblogic_template_version; invoke itself never reads it.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;

  /**
   * Final and returning a constant, so every call yields 4.
   */
  protected final int get_weblogic_template_version() {
      return WEBLOGIC_TEMPLATE_VERSION;
  }

  /**
   * Runs one remote call: method picks the case, ref supplies the object whose Connection methods
   * run, request holds the arguments, and response receives the result. Arguments are consumed
   * from the stream strictly in position, so each case's read order and each id must stay in step
   * with how the request was written.
   */
  public OutboundResponse invoke(
    ServerReference ref,
    int method,
    InboundRequest request,
    OutboundResponse response) throws Throwable
  {
      // Only ids 0 to 23 are handled; any other value, negative ones included, reaches default and
      // fails before the implementation is touched.
      switch (method) {
        case 0: {
          // A boolean result needs only primitive writes, so the output is held through its
          // DataOutput type here; the same object is typed MsgOutput in cases that write objects.
          DataOutput out = response.getMsgOutput();

          // The cast requires the implementation to be a Connection; any other type fails with
          // ClassCastException before anything is written.
          boolean ret_val = ((Connection) ref.getImplementation()).getAutoCommit();

          // Runs after the implementation returns but before marshalling, so if getAutoCommit
          // throws, both this step and the write are skipped.
          BasicServerAdapter.associateTxContext(request,response);

          try {
            // DataOutput.writeBoolean writes one byte, 1 for true and 0 for false.
            out.writeBoolean(ret_val);
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 1: {
          DataOutput out = response.getMsgOutput();

          boolean ret_val = ((Connection) ref.getImplementation()).isClosed();

          BasicServerAdapter.associateTxContext(request,response);

          try {
            out.writeBoolean(ret_val);
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 2: {
          DataOutput out = response.getMsgOutput();

          boolean ret_val = ((Connection) ref.getImplementation()).isReadOnly();

          BasicServerAdapter.associateTxContext(request,response);

          try {
            out.writeBoolean(ret_val);
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 3: {
          MsgOutput out = response.getMsgOutput();

          String ret_val = ((Connection) ref.getImplementation()).getCatalog();

          BasicServerAdapter.associateTxContext(request,response);

          try {
            // The declared class is resolved on first use and stored in stringClass, so later
            // calls skip Class.forName; two threads hitting the first use together just repeat the
            // lookup and store the same Class.
            out.writeObject(ret_val, stringClass!=null?stringClass:(stringClass=classForName( "java.lang.String" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 4: {
          MsgOutput out = response.getMsgOutput();
          MsgInput in = request.getMsgInput();

          String sql;
          try {
            // A stream failure or an unresolvable class while reading becomes
            // java.rmi.UnmarshalException, and nativeSQL is never called.
            sql = (String) in.readObject(stringClass!=null?stringClass:(stringClass=classForName( "java.lang.String" )));
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
          catch(ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          String ret_val = ((Connection) ref.getImplementation()).nativeSQL(
            sql);

          BasicServerAdapter.associateTxContext(request,response);

          try {
            out.writeObject(ret_val, stringClass!=null?stringClass:(stringClass=classForName( "java.lang.String" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 5: {
          MsgOutput out = response.getMsgOutput();

          SQLWarning ret_val = ((Connection) ref.getImplementation()).getWarnings();

          BasicServerAdapter.associateTxContext(request,response);

          try {
            // The warning chain is written declared as java.sql.SQLWarning, resolved once into
            // sqlWarningClass.
            out.writeObject(ret_val, sqlWarningClass!=null?sqlWarningClass:(sqlWarningClass=classForName( "java.sql.SQLWarning" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 6: {
          DataOutput out = response.getMsgOutput();

          int ret_val = ((Connection) ref.getImplementation()).getTransactionIsolation();

          BasicServerAdapter.associateTxContext(request,response);

          try {
            // The isolation level goes out as a four-byte big-endian int, as DataOutput.writeInt
            // defines.
            out.writeInt(ret_val);
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 7: {
          MsgOutput out = response.getMsgOutput();
          MsgInput in = request.getMsgInput();

          String sql;
          try {
            sql = (String) in.readObject(stringClass!=null?stringClass:(stringClass=classForName( "java.lang.String" )));
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
          catch(ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          java.sql.CallableStatement ret_val = ((Connection) ref.getImplementation()).prepareCall(
            sql);

          BasicServerAdapter.associateTxContext(request,response);

          try {
            // How the returned statement is encoded is left to MsgOutput.writeObject; the skeleton
            // only supplies the declared interface.
            out.writeObject(ret_val, callableStatementClass!=null?callableStatementClass:(callableStatementClass=classForName( "java.sql.CallableStatement" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 8: {
          MsgOutput out = response.getMsgOutput();
          MsgInput in = request.getMsgInput();

          String sql;
          int resultSetType;
          int resultSetConcurrency;
          try {
            // Read order is sql, then resultSetType, then resultSetConcurrency; swapping the two
            // int reads would exchange the values without any error, since both are plain ints.
            sql = (String) in.readObject(stringClass!=null?stringClass:(stringClass=classForName( "java.lang.String" )));
            resultSetType = in.readInt();
            resultSetConcurrency = in.readInt();
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
          catch(ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          // Uses the three-argument prepareCall overload, unlike case 7 which passes only the SQL
          // text.
          java.sql.CallableStatement ret_val = ((Connection) ref.getImplementation()).prepareCall(
            sql,
            resultSetType,
            resultSetConcurrency);

          BasicServerAdapter.associateTxContext(request,response);

          try {
            out.writeObject(ret_val, callableStatementClass!=null?callableStatementClass:(callableStatementClass=classForName( "java.sql.CallableStatement" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 9: {
          MsgOutput out = response.getMsgOutput();

          java.sql.DatabaseMetaData ret_val = ((Connection) ref.getImplementation()).getMetaData();

          BasicServerAdapter.associateTxContext(request,response);

          try {
            // Metadata is returned through writeObject declared as java.sql.DatabaseMetaData.
            out.writeObject(ret_val, databaseMetaDataClass!=null?databaseMetaDataClass:(databaseMetaDataClass=classForName( "java.sql.DatabaseMetaData" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 10: {
          MsgOutput out = response.getMsgOutput();
          MsgInput in = request.getMsgInput();

          String sql;
          try {
            sql = (String) in.readObject(stringClass!=null?stringClass:(stringClass=classForName( "java.lang.String" )));
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
          catch(ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          java.sql.PreparedStatement ret_val = ((Connection) ref.getImplementation()).prepareStatement(
            sql);

          BasicServerAdapter.associateTxContext(request,response);

          try {
            out.writeObject(ret_val, preparedStatementClass!=null?preparedStatementClass:(preparedStatementClass=classForName( "java.sql.PreparedStatement" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 11: {
          MsgOutput out = response.getMsgOutput();
          MsgInput in = request.getMsgInput();

          String sql;
          int resultSetType;
          int resultSetConcurrency;
          try {
            sql = (String) in.readObject(stringClass!=null?stringClass:(stringClass=classForName( "java.lang.String" )));
            resultSetType = in.readInt();
            resultSetConcurrency = in.readInt();
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
          catch(ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          // Same argument layout as case 8, but the values go to prepareStatement instead of
          // prepareCall.
          java.sql.PreparedStatement ret_val = ((Connection) ref.getImplementation()).prepareStatement(
            sql,
            resultSetType,
            resultSetConcurrency);

          BasicServerAdapter.associateTxContext(request,response);

          try {
            out.writeObject(ret_val, preparedStatementClass!=null?preparedStatementClass:(preparedStatementClass=classForName( "java.sql.PreparedStatement" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 12: {
          MsgOutput out = response.getMsgOutput();
          // Only two ints are read, so a DataInput view is enough and there is no
          // ClassNotFoundException to catch.
          DataInput in = request.getMsgInput();

          int resultSetType;
          int resultSetConcurrency;
          try {
            resultSetType = in.readInt();
            resultSetConcurrency = in.readInt();
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          java.sql.Statement ret_val = ((Connection) ref.getImplementation()).createStatement(
            resultSetType,
            resultSetConcurrency);

          BasicServerAdapter.associateTxContext(request,response);

          try {
            out.writeObject(ret_val, statementClass!=null?statementClass:(statementClass=classForName( "java.sql.Statement" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 13: {
          MsgOutput out = response.getMsgOutput();

          // Case 12 passes the two result-set settings; this case takes no arguments and reads
          // nothing from the request.
          java.sql.Statement ret_val = ((Connection) ref.getImplementation()).createStatement();

          BasicServerAdapter.associateTxContext(request,response);

          try {
            out.writeObject(ret_val, statementClass!=null?statementClass:(statementClass=classForName( "java.sql.Statement" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        case 14: {
          MsgOutput out = response.getMsgOutput();

          Map ret_val = ((Connection) ref.getImplementation()).getTypeMap();

          BasicServerAdapter.associateTxContext(request,response);

          try {
            // The type map is written declared as java.util.Map, sharing mapClass with case 23.
            out.writeObject(ret_val, mapClass!=null?mapClass:(mapClass=classForName( "java.util.Map" )));
          }
          catch(IOException e) { throw new MarshalException("error marshalling return", e); }

          break;
        }
        // Cases 15 to 18 take no arguments and return nothing, so neither stream is touched and
        // the response goes back with nothing written by this skeleton.
        case 15: {
          ((Connection) ref.getImplementation()).clearWarnings();

          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        case 16: {
          ((Connection) ref.getImplementation()).close();

          // associateTxContext is still called after close returns, just as for every other id.
          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        case 17: {
          ((Connection) ref.getImplementation()).commit();

          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        case 18: {
          ((Connection) ref.getImplementation()).rollback();

          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        case 19: {
          DataInput in = request.getMsgInput();

          boolean autoCommit;
          try {
            // If the stream ends early, readBoolean throws EOFException, an IOException, so it is
            // reported as UnmarshalException.
            autoCommit = in.readBoolean();
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          ((Connection) ref.getImplementation()).setAutoCommit(
            autoCommit);

          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        case 20: {
          MsgInput in = request.getMsgInput();

          String catalog;
          try {
            // The catalog name arrives through readObject and is cast to String before setCatalog
            // sees it.
            catalog = (String) in.readObject(stringClass!=null?stringClass:(stringClass=classForName( "java.lang.String" )));
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
          catch(ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          ((Connection) ref.getImplementation()).setCatalog(
            catalog);

          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        case 21: {
          DataInput in = request.getMsgInput();

          boolean readOnly;
          try {
            // The flag is read as a single byte via readBoolean, mirroring the write in case 2.
            readOnly = in.readBoolean();
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          ((Connection) ref.getImplementation()).setReadOnly(
            readOnly);

          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        case 22: {
          DataInput in = request.getMsgInput();

          int level;
          try {
            // The level is passed through as a raw int with no range check here; the Connection
            // decides which values it accepts.
            level = in.readInt();
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          ((Connection) ref.getImplementation()).setTransactionIsolation(
            level);

          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        case 23: {
          MsgInput in = request.getMsgInput();

          Map typeMap;
          try {
            // The map is cast right after readObject; a ClassNotFoundException raised while
            // reading it becomes UnmarshalException.
            typeMap = (Map) in.readObject(mapClass!=null?mapClass:(mapClass=classForName( "java.util.Map" )));
          }
          catch(IOException e) { throw new UnmarshalException("error unmarshalling arguments", e); }
          catch(ClassNotFoundException e) { throw new UnmarshalException("error unmarshalling arguments", e); }

          ((Connection) ref.getImplementation()).setTypeMap(
            typeMap);

          BasicServerAdapter.associateTxContext(request,response);

          break;
        }
        default: {
          // This is weblogic.rmi.UnmarshalException, not the imported java.rmi one; for an id of
          // 24 the message embeds whatever methodInfo(24) returns.
          throw new weblogic.rmi.UnmarshalException("Method identifier ["+methodInfo(method)+"] out of range");
        }
      }

    // Returns the same response object that was passed in, now holding whatever the matching case
    // wrote.
    return response;
  }

  // Lazily resolved classes used when (un)marshalling objects
  static Class stringClass;
  /**
   * Each field stays null until a case first needs it, and several ids share one field:
   * stringClass serves ids 3, 4, 7, 8, 10, 11 and 20, while mapClass serves 14 and 23.
   */
  static Class sqlWarningClass;
  static Class callableStatementClass;
  static Class databaseMetaDataClass;
  static Class preparedStatementClass;
  static Class statementClass;
  static Class mapClass;

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the inline lookups in
   * invoke need no catch and a missing class escapes the UnmarshalException handlers in the cases.
   */
  static Class classForName(String className) {
    try {
      // The one-argument Class.forName resolves through the class loader of this skeleton class.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Only the message text of the lookup failure is carried into the new error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
