/*
 * Serves remote calls on a server-side statement object: invoke takes a numeric method id, reads
 * that method's arguments from the request's MsgInput in a fixed order, and calls the matching
 * method on the object returned by the server reference's getImplementation. After the call it
 * runs BasicServerAdapter.associateTxContext and, when the method has a result, writes that result
 * to the response's MsgOutput. Failures while reading arguments become
 * java.rmi.UnmarshalException, failures while writing the result become MarshalException, and
 * exceptions thrown by the called method leave invoke unchanged. The static Class fields are
 * filled on first use through classForName and shared by every case that reads or writes a value
 * of that type. An id outside 0 to 92 is rejected.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataInput;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.sql.Array;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;

/**
 * invoke reads no instance fields, so what it does depends only on its four arguments and the
 * static Class cache below; the target object is chosen per call through the ServerReference it is
 * handed, not stored here.
 */
public final class CallableStatementImpl_WLSkel
  extends weblogic.rmi.internal.Skeleton
{
  private static final boolean verbose_methods = false;
  /**
   * Holds the same number that get_weblogic_template_version returns as a literal; the two are
   * separate, so changing one does not change the other.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4;
  /**
   * Lazily filled Class cache: each field starts null, is set by the first case that needs that
   * type through classForName, and is reused by later cases that see it set. The fields are
   * neither volatile nor locked, so two threads meeting the same null field may both call
   * classForName and both store the Class resolved for that name.
   */
  static Class stringClass;
  /**
   * Resolved from the JVM array name "[B", which Class.forName maps to byte[]; used both for
   * getBytes results (id 6) and setBytes arguments (id 63).
   */
  static Class byteArrayClass;
  /**
   * Resolved from "[I", the JVM name of int[]; only executeBatch (id 7) uses it, to write its
   * int[] result.
   */
  static Class intArrayClass;
  /**
   * Shared by the getObject results (ids 8, 9) and the setObject arguments (ids 80 to 82); with
   * Object as the declared class, no narrowing of the value happens in this class.
   */
  static Class objectClass;
  static Class mapClass;
  static Class bigDecimalClass;
  /**
   * Holds java.sql.Date, the imported type, not java.util.Date; used by getDate results and
   * setDate arguments.
   */
  static Class dateClass;
  /**
   * Used only for argument reads: the Calendar overloads of getDate, getTime, getTimestamp,
   * setDate, setTime and setTimestamp.
   */
  static Class calendarClass;
  static Class sqlWarningClass;
  static Class timeClass;
  static Class timestampClass;
  /**
   * Holds java.sql.Array, the imported SQL array type, not a Java array class; used by getArray
   * (id 33) and setArray (id 54).
   */
  static Class arrayClass;
  static Class blobClass;
  static Class clobClass;
  static Class connectionClass;
  static Class refClass;
  static Class resultSetClass;
  static Class resultSetMetaDataClass;
  /**
   * Used by the stream-object overloads of setAsciiStream, setBinaryStream and setUnicodeStream
   * (ids 55, 58, 91).
   */
  static Class inputStreamClass;
  /**
   * Used by the block-based stream setters (ids 56, 59, 92), which take a BlockGetter plus two
   * ints instead of a stream object.
   */
  static Class blockGetterClass;
  /**
   * Used only by setCharacterStream (id 64), whose stream argument is a Reader.
   */
  static Class readerClass;
 
  /**
   * Returns the literal 4, the same value held by WEBLOGIC_TEMPLATE_VERSION; declared final, and
   * the class is final as well.
   */
  protected final int get_weblogic_template_version()
  {
    return 4;
  }

  /**
   * Each case follows one order: fetch MsgOutput (only when there is a result), fetch MsgInput
   * (only when there are arguments), read the arguments, cast getImplementation() and call, run
   * associateTxContext, write the result. Arguments must be read in exactly the order the caller
   * wrote them, and associateTxContext runs only after the target returned normally, so a throwing
   * target skips both it and the result write. The response passed in is the object returned for
   * every valid id.
   */
  public weblogic.rmi.spi.OutboundResponse invoke(weblogic.rmi.internal.ServerReference ___server_ref, int ___method_id, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response) throws java.lang.Throwable
  {
    // Ids are fixed positions in this table, so renumbering a case changes which method a given
    // incoming id reaches. Overloads get separate ids: execute is 0 with SQL text on the Statement
    // view and 1 without arguments on the CallableStatement view.
    switch (___method_id) {
    case 0: // execute
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in = request.getMsgInput();
      // SQL text arrives as an object, so this case reads through MsgInput.readObject with the
      // String class and never casts the input to DataInput.
      String sql_0;
      try {
        sql_0 = (String) msg_in.readObject(
          stringClass != null ? 
            stringClass
            : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        // Both read failures are wrapped the same way, so the caller sees one exception type
        // whether the stream failed or a class could not be loaded; the original exception is kept
        // as the detail.
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Here the implementation is cast to Statement, while case 1 casts it to CallableStatement;
      // the object must satisfy whichever cast a case uses, or ClassCastException leaves invoke
      // unwrapped, since no catch clause covers the call.
      boolean ret_val = ((Statement) ___server_ref.getImplementation()).execute(sql_0);
      // Reached only after execute returns normally; if execute throws, invoke exits before this
      // line and before any result is written.
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // The primitive result goes out with writeBoolean rather than as a boxed object.
        msg_out.writeBoolean(ret_val);
      } catch (IOException e) {
        // Only a failure of the write itself becomes MarshalException; the statement has already
        // executed by this point, so its effect is not undone.
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 1: // execute
    {
      MsgOutput msg_out = response.getMsgOutput();

      // No-argument overload: this case never calls getMsgInput, so nothing is read from the
      // request.
      boolean ret_val = ((CallableStatement) ___server_ref.getImplementation()).execute();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeBoolean(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 2: // getBoolean
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      // Cases whose arguments are all primitives view MsgInput through DataInput; the concrete
      // input object must implement DataInput, otherwise the cast throws ClassCastException, which
      // the IOException handler below does not catch.
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        // readInt consumes four bytes, high byte first, per the DataInput contract; for example
        // the bytes 00 00 00 02 give parameter index 2.
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // The parameter index is passed through unchecked; a zero, negative or too large index
      // reaches getBoolean as is, and whatever it throws propagates out of invoke.
      boolean ret_val = ((CallableStatement) ___server_ref.getImplementation()).getBoolean(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeBoolean(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 3: // getMoreResults
    {
      MsgOutput msg_out = response.getMsgOutput();

      // Called on the Statement view with no arguments; like every no-argument case it never
      // touches the request input.
      boolean ret_val = ((Statement) ___server_ref.getImplementation()).getMoreResults();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeBoolean(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 4: // wasNull
    {
      MsgOutput msg_out = response.getMsgOutput();

      // Takes no arguments; any value it reports comes from the implementation object itself,
      // since nothing from this request reaches it.
      boolean ret_val = ((CallableStatement) ___server_ref.getImplementation()).wasNull();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeBoolean(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 5: // getByte
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Same single-index layout as getBoolean; only the getter and the result writer differ.
      byte ret_val = ((CallableStatement) ___server_ref.getImplementation()).getByte(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // The byte result is written with writeByte rather than being widened to int.
        msg_out.writeByte(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 6: // getBytes
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      byte[] ret_val = ((CallableStatement) ___server_ref.getImplementation()).getBytes(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // byte[] results go out as one object with the cached byte[] class; if getBytes returns
        // null, that null is handed to writeObject unchanged.
        msg_out.writeObject(ret_val, byteArrayClass != null ? byteArrayClass : (byteArrayClass = classForName("[B")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 7: // executeBatch
    {
      MsgOutput msg_out = response.getMsgOutput();

      // executeBatch belongs to the Statement view and takes no arguments; its int[] result is
      // written as a single object below.
      int[] ret_val = ((Statement) ___server_ref.getImplementation()).executeBatch();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 8: // getObject
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int param_0;
      try {
        // The index is named param_0 here rather than i_0, but it is read the same way as in the
        // other single-index getters.
        param_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Single-argument getObject; the result is written with Object as the declared class,
      // whatever its runtime type.
      Object ret_val = ((CallableStatement) ___server_ref.getImplementation()).getObject(param_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 9: // getObject
    {
      MsgOutput msg_out = response.getMsgOutput();
      // Cases that mix ints and objects read from MsgInput itself, which offers readInt as well as
      // readObject, so no DataInput cast is needed.
      MsgInput msg_in = request.getMsgInput();
      int param_0;
      Map param_1;
      try {
        param_0 = msg_in.readInt();
        // The Map is read after the int, mirroring the parameter order of getObject(int, Map); as
        // a raw Map its key and value types are not checked here.
        param_1 = (Map) msg_in.readObject(
          mapClass != null ? 
            mapClass
            : (mapClass = classForName("java.util.Map")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      Object ret_val = ((CallableStatement) ___server_ref.getImplementation()).getObject(param_0, param_1);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 10: // getString
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      String ret_val = ((CallableStatement) ___server_ref.getImplementation()).getString(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // String results reuse stringClass, the same cache entry used to read SQL text in cases 0,
        // 22, 38 and 44 and String arguments in cases 53, 66, 79 and 86.
        msg_out.writeObject(ret_val, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 11: // getBigDecimal
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // One-argument overload of getBigDecimal; id 12 is the two-int overload.
      BigDecimal ret_val = ((CallableStatement) ___server_ref.getImplementation()).getBigDecimal(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 12: // getBigDecimal
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      int i_1;
      try {
        i_0 = msg_in.readInt();
        // The second int follows the first; reading 5 and then 2 calls getBigDecimal(5, 2).
        // Because both are plain ints, swapping the two reads would silently exchange the values.
        i_1 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      BigDecimal ret_val = ((CallableStatement) ___server_ref.getImplementation()).getBigDecimal(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, bigDecimalClass != null ? bigDecimalClass : (bigDecimalClass = classForName("java.math.BigDecimal")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 13: // getDate
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      Date ret_val = ((CallableStatement) ___server_ref.getImplementation()).getDate(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // The declared class is java.sql.Date, matching the imported Date type returned by
        // getDate.
        msg_out.writeObject(ret_val, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 14: // getDate
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Calendar i_1;
      try {
        i_0 = msg_in.readInt();
        // The Calendar comes after the index. If readObject yields an object that is not a
        // Calendar, the cast throws ClassCastException, which neither catch clause handles, so it
        // leaves invoke unwrapped; if it yields null, the cast passes null on to getDate.
        i_1 = (Calendar) msg_in.readObject(
          calendarClass != null ? 
            calendarClass
            : (calendarClass = classForName("java.util.Calendar")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      Date ret_val = ((CallableStatement) ___server_ref.getImplementation()).getDate(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, dateClass != null ? dateClass : (dateClass = classForName("java.sql.Date")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 15: // getWarnings
    {
      MsgOutput msg_out = response.getMsgOutput();

      // Warnings are fetched from the Statement view and written with the SQLWarning class; a null
      // result is handed to writeObject unchanged.
      SQLWarning ret_val = ((Statement) ___server_ref.getImplementation()).getWarnings();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, sqlWarningClass != null ? sqlWarningClass : (sqlWarningClass = classForName("java.sql.SQLWarning")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 16: // getTime
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Single-index getTime; the Calendar overload is id 17.
      Time ret_val = ((CallableStatement) ___server_ref.getImplementation()).getTime(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 17: // getTime
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Calendar i_1;
      try {
        i_0 = msg_in.readInt();
        // Same argument layout as id 14: int index, then a Calendar read with the shared
        // calendarClass entry.
        i_1 = (Calendar) msg_in.readObject(
          calendarClass != null ? 
            calendarClass
            : (calendarClass = classForName("java.util.Calendar")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      Time ret_val = ((CallableStatement) ___server_ref.getImplementation()).getTime(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, timeClass != null ? timeClass : (timeClass = classForName("java.sql.Time")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 18: // getTimestamp
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Single-index getTimestamp; the Calendar overload is id 19.
      Timestamp ret_val = ((CallableStatement) ___server_ref.getImplementation()).getTimestamp(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 19: // getTimestamp
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Calendar i_1;
      try {
        i_0 = msg_in.readInt();
        // Same int-then-Calendar layout as ids 14 and 17.
        i_1 = (Calendar) msg_in.readObject(
          calendarClass != null ? 
            calendarClass
            : (calendarClass = classForName("java.util.Calendar")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      Timestamp ret_val = ((CallableStatement) ___server_ref.getImplementation()).getTimestamp(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, timestampClass != null ? timestampClass : (timestampClass = classForName("java.sql.Timestamp")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 20: // getDouble
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      double ret_val = ((CallableStatement) ___server_ref.getImplementation()).getDouble(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // Floating-point results keep their primitive width on the wire: writeDouble here,
        // writeFloat for getFloat in the next case.
        msg_out.writeDouble(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 21: // getFloat
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      float ret_val = ((CallableStatement) ___server_ref.getImplementation()).getFloat(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeFloat(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 22: // executeUpdate
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in = request.getMsgInput();
      String sql_0;
      try {
        sql_0 = (String) msg_in.readObject(
          stringClass != null ? 
            stringClass
            : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // The SQL text read above goes straight to executeUpdate on the Statement view; the int
      // result goes back with writeInt.
      int ret_val = ((Statement) ___server_ref.getImplementation()).executeUpdate(sql_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 23: // executeUpdate
    {
      MsgOutput msg_out = response.getMsgOutput();

      // No-argument executeUpdate on the CallableStatement view, distinct from id 22, which takes
      // SQL text.
      int ret_val = ((CallableStatement) ___server_ref.getImplementation()).executeUpdate();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 24: // getFetchDirection
    {
      MsgOutput msg_out = response.getMsgOutput();

      // This and the other no-argument int getters (ids 25 and 27 to 32) share one shape: call on
      // the Statement view, associate the transaction context, writeInt.
      int ret_val = ((Statement) ___server_ref.getImplementation()).getFetchDirection();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 25: // getFetchSize
    {
      MsgOutput msg_out = response.getMsgOutput();

      int ret_val = ((Statement) ___server_ref.getImplementation()).getFetchSize();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 26: // getInt
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Unlike its neighbours, getInt takes a parameter index and goes through the
      // CallableStatement view.
      int ret_val = ((CallableStatement) ___server_ref.getImplementation()).getInt(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 27: // getMaxFieldSize
    {
      MsgOutput msg_out = response.getMsgOutput();

      int ret_val = ((Statement) ___server_ref.getImplementation()).getMaxFieldSize();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 28: // getMaxRows
    {
      MsgOutput msg_out = response.getMsgOutput();

      int ret_val = ((Statement) ___server_ref.getImplementation()).getMaxRows();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 29: // getQueryTimeout
    {
      MsgOutput msg_out = response.getMsgOutput();

      int ret_val = ((Statement) ___server_ref.getImplementation()).getQueryTimeout();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 30: // getResultSetConcurrency
    {
      MsgOutput msg_out = response.getMsgOutput();

      int ret_val = ((Statement) ___server_ref.getImplementation()).getResultSetConcurrency();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 31: // getResultSetType
    {
      MsgOutput msg_out = response.getMsgOutput();

      int ret_val = ((Statement) ___server_ref.getImplementation()).getResultSetType();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 32: // getUpdateCount
    {
      MsgOutput msg_out = response.getMsgOutput();

      int ret_val = ((Statement) ___server_ref.getImplementation()).getUpdateCount();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeInt(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 33: // getArray
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      Array ret_val = ((CallableStatement) ___server_ref.getImplementation()).getArray(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // Written with java.sql.Array as the declared class; a null result is passed to
        // writeObject unchanged.
        msg_out.writeObject(ret_val, arrayClass != null ? arrayClass : (arrayClass = classForName("java.sql.Array")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 34: // getBlob
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Blob is referred to by its qualified name because it is not among the imported java.sql
      // types; the same holds for Clob, Connection, ResultSet and ResultSetMetaData below.
      java.sql.Blob ret_val = ((CallableStatement) ___server_ref.getImplementation()).getBlob(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, blobClass != null ? blobClass : (blobClass = classForName("java.sql.Blob")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 35: // getClob
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Same single-index layout as getBlob, with the result written using the Clob class.
      java.sql.Clob ret_val = ((CallableStatement) ___server_ref.getImplementation()).getClob(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, clobClass != null ? clobClass : (clobClass = classForName("java.sql.Clob")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 36: // getConnection
    {
      MsgOutput msg_out = response.getMsgOutput();

      // Returns the connection seen through the Statement view and writes it with the
      // java.sql.Connection class; no argument is read.
      java.sql.Connection ret_val = ((Statement) ___server_ref.getImplementation()).getConnection();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, connectionClass != null ? connectionClass : (connectionClass = classForName("java.sql.Connection")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 37: // getRef
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Same single-index layout; the Ref result is written with the java.sql.Ref class.
      Ref ret_val = ((CallableStatement) ___server_ref.getImplementation()).getRef(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, refClass != null ? refClass : (refClass = classForName("java.sql.Ref")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 38: // executeQuery
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in = request.getMsgInput();
      String sql_0;
      try {
        sql_0 = (String) msg_in.readObject(
          stringClass != null ? 
            stringClass
            : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // ResultSet results are written with the java.sql.ResultSet class; ids 38, 39 and 40 share
      // the resultSetClass cache entry.
      java.sql.ResultSet ret_val = ((Statement) ___server_ref.getImplementation()).executeQuery(sql_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 39: // executeQuery
    {
      MsgOutput msg_out = response.getMsgOutput();

      // No-argument executeQuery on the CallableStatement view, unlike id 38, which reads SQL text
      // and uses the Statement view.
      java.sql.ResultSet ret_val = ((CallableStatement) ___server_ref.getImplementation()).executeQuery();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 40: // getResultSet
    {
      MsgOutput msg_out = response.getMsgOutput();

      // getResultSet takes no arguments and is called on the Statement view.
      java.sql.ResultSet ret_val = ((Statement) ___server_ref.getImplementation()).getResultSet();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, resultSetClass != null ? resultSetClass : (resultSetClass = classForName("java.sql.ResultSet")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 41: // getMetaData
    {
      MsgOutput msg_out = response.getMsgOutput();

      // getMetaData is called on the CallableStatement view, not Statement, and its result is
      // written with the ResultSetMetaData class.
      java.sql.ResultSetMetaData ret_val = ((CallableStatement) ___server_ref.getImplementation()).getMetaData();
      BasicServerAdapter.associateTxContext(request, response);


      try {
        msg_out.writeObject(ret_val, resultSetMetaDataClass != null ? resultSetMetaDataClass : (resultSetMetaDataClass = classForName("java.sql.ResultSetMetaData")));
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 42: // getLong
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      long ret_val = ((CallableStatement) ___server_ref.getImplementation()).getLong(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // The long result is written with writeLong at full width.
        msg_out.writeLong(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 43: // getShort
    {
      MsgOutput msg_out = response.getMsgOutput();
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      try {
        i_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      short ret_val = ((CallableStatement) ___server_ref.getImplementation()).getShort(i_0);
      BasicServerAdapter.associateTxContext(request, response);


      try {
        // The short result is written with writeShort rather than being widened to int.
        msg_out.writeShort(ret_val);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
    }
    break;
    case 44: // addBatch
    {
      // Cases with no result never fetch MsgOutput; after associateTxContext they break, and
      // invoke returns the response without this case having written anything to it.
      MsgInput msg_in = request.getMsgInput();
      String sql_0;
      try {
        sql_0 = (String) msg_in.readObject(
          stringClass != null ? 
            stringClass
            : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((Statement) ___server_ref.getImplementation()).addBatch(sql_0);
      // Runs only after addBatch returns normally; a thrown exception skips it.
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 45: // addBatch
    {

      ((CallableStatement) ___server_ref.getImplementation()).addBatch();
      // No-argument addBatch on the CallableStatement view, distinct from id 44, which takes SQL
      // text and uses the Statement view.
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    // cancel, clearBatch, clearWarnings and close (ids 46, 47, 49, 50) use the Statement view,
    // while clearParameters (id 48) uses the CallableStatement view; none of the five reads
    // arguments or writes a result.
    case 46: // cancel
    {

      ((Statement) ___server_ref.getImplementation()).cancel();
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 47: // clearBatch
    {

      ((Statement) ___server_ref.getImplementation()).clearBatch();
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 48: // clearParameters
    {

      ((CallableStatement) ___server_ref.getImplementation()).clearParameters();
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 49: // clearWarnings
    {

      ((Statement) ___server_ref.getImplementation()).clearWarnings();
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 50: // close
    {

      ((Statement) ___server_ref.getImplementation()).close();
      // After close returns, associateTxContext still runs before the case ends.
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 51: // registerOutParameter
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      int i_1;
      try {
        // Two ints in a row: reading 1 and then 4 calls registerOutParameter(1, 4).
        i_0 = msg_in.readInt();
        i_1 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).registerOutParameter(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 52: // registerOutParameter
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      int i_1;
      int i_2;
      try {
        // Three ints in a row. The overload is chosen by id, not by counting arguments, so if the
        // input ends before the third int, readInt throws EOFException, an IOException, which
        // surfaces here as UnmarshalException.
        i_0 = msg_in.readInt();
        i_1 = msg_in.readInt();
        i_2 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).registerOutParameter(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 53: // registerOutParameter
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      int i_1;
      String i_2;
      try {
        i_0 = msg_in.readInt();
        i_1 = msg_in.readInt();
        // The third argument is a String, so this overload reads through MsgInput rather than the
        // DataInput view used by ids 51 and 52.
        i_2 = (String) msg_in.readObject(
          stringClass != null ? 
            stringClass
            : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).registerOutParameter(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 54: // setArray
    {
      MsgInput msg_in = request.getMsgInput();
      int param_0;
      Array param_1;
      try {
        param_0 = msg_in.readInt();
        // The index comes first, then the Array object; a non-Array object makes the cast throw
        // ClassCastException outside both catch clauses.
        param_1 = (Array) msg_in.readObject(
          arrayClass != null ? 
            arrayClass
            : (arrayClass = classForName("java.sql.Array")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setArray(param_0, param_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 55: // setAsciiStream
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      InputStream i_1;
      int i_2;
      try {
        i_0 = msg_in.readInt();
        // The stream object sits between two ints, so the wire order is index, stream, int; the
        // final int can be read only after readObject has consumed the whole stream object.
        i_1 = (InputStream) msg_in.readObject(
          inputStreamClass != null ? 
            inputStreamClass
            : (inputStreamClass = classForName("java.io.InputStream")));
        i_2 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setAsciiStream(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 56: // setAsciiStream
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      BlockGetter i_1;
      int i_2;
      int i_3;
      try {
        i_0 = msg_in.readInt();
        // Block-based overload: instead of a stream it reads a BlockGetter followed by two ints,
        // giving four arguments in the order int, BlockGetter, int, int.
        i_1 = (BlockGetter) msg_in.readObject(
          blockGetterClass != null ? 
            blockGetterClass
            : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
        i_2 = msg_in.readInt();
        i_3 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setAsciiStream(i_0, i_1, i_2, i_3);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 57: // setBigDecimal
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      BigDecimal i_1;
      try {
        i_0 = msg_in.readInt();
        // The BigDecimal arrives as an object after the index and is passed to setBigDecimal as
        // read.
        i_1 = (BigDecimal) msg_in.readObject(
          bigDecimalClass != null ? 
            bigDecimalClass
            : (bigDecimalClass = classForName("java.math.BigDecimal")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setBigDecimal(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 58: // setBinaryStream
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      InputStream i_1;
      int i_2;
      try {
        i_0 = msg_in.readInt();
        // Same index, stream, int layout as setAsciiStream id 55.
        i_1 = (InputStream) msg_in.readObject(
          inputStreamClass != null ? 
            inputStreamClass
            : (inputStreamClass = classForName("java.io.InputStream")));
        i_2 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setBinaryStream(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 59: // setBinaryStream
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      BlockGetter i_1;
      int i_2;
      int i_3;
      try {
        i_0 = msg_in.readInt();
        // Same int, BlockGetter, int, int layout as setAsciiStream id 56.
        i_1 = (BlockGetter) msg_in.readObject(
          blockGetterClass != null ? 
            blockGetterClass
            : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
        i_2 = msg_in.readInt();
        i_3 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setBinaryStream(i_0, i_1, i_2, i_3);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 60: // setBlob
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      java.sql.Blob i_1;
      try {
        i_0 = msg_in.readInt();
        // The Blob is read as an object with the same cached class used to write getBlob results.
        i_1 = (java.sql.Blob) msg_in.readObject(
          blobClass != null ? 
            blobClass
            : (blobClass = classForName("java.sql.Blob")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setBlob(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 61: // setBoolean
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      boolean i_1;
      try {
        i_0 = msg_in.readInt();
        // readBoolean treats any nonzero byte as true per the DataInput contract, so a byte of 2
        // still calls setBoolean(index, true).
        i_1 = msg_in.readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setBoolean(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 62: // setByte
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      byte i_1;
      try {
        i_0 = msg_in.readInt();
        // readByte takes exactly one byte after the four-byte index.
        i_1 = msg_in.readByte();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setByte(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 63: // setBytes
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      byte[] i_1;
      try {
        i_0 = msg_in.readInt();
        // The byte[] comes through readObject with the byte[] class rather than through DataInput,
        // which is why this case keeps MsgInput uncast.
        i_1 = (byte[]) msg_in.readObject(
          byteArrayClass != null ? 
            byteArrayClass
            : (byteArrayClass = classForName("[B")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setBytes(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 64: // setCharacterStream
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Reader i_1;
      int i_2;
      try {
        i_0 = msg_in.readInt();
        // The Reader is read between the index and the trailing int, in the same layout as the
        // stream-object setters.
        i_1 = (Reader) msg_in.readObject(
          readerClass != null ? 
            readerClass
            : (readerClass = classForName("java.io.Reader")));
        i_2 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setCharacterStream(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 65: // setClob
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      java.sql.Clob i_1;
      try {
        i_0 = msg_in.readInt();
        // The Clob is read as an object after the index, using the same cached class as getClob
        // results.
        i_1 = (java.sql.Clob) msg_in.readObject(
          clobClass != null ? 
            clobClass
            : (clobClass = classForName("java.sql.Clob")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setClob(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 66: // setCursorName
    {
      MsgInput msg_in = request.getMsgInput();
      String name_0;
      try {
        // The only argument is a String read through MsgInput; if readObject yields null,
        // setCursorName receives null.
        name_0 = (String) msg_in.readObject(
          stringClass != null ? 
            stringClass
            : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((Statement) ___server_ref.getImplementation()).setCursorName(name_0);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 67: // setDate
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Date i_1;
      try {
        i_0 = msg_in.readInt();
        // Two-argument setDate: index, then a java.sql.Date object.
        i_1 = (Date) msg_in.readObject(
          dateClass != null ? 
            dateClass
            : (dateClass = classForName("java.sql.Date")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setDate(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 68: // setDate
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Date i_1;
      Calendar i_2;
      try {
        i_0 = msg_in.readInt();
        i_1 = (Date) msg_in.readObject(
          dateClass != null ? 
            dateClass
            : (dateClass = classForName("java.sql.Date")));
        // The Calendar is read last, after the Date; each readObject call uses its own cached
        // class entry.
        i_2 = (Calendar) msg_in.readObject(
          calendarClass != null ? 
            calendarClass
            : (calendarClass = classForName("java.util.Calendar")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setDate(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 69: // setDouble
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      double i_1;
      try {
        i_0 = msg_in.readInt();
        // readDouble takes eight bytes after the four-byte index, per the DataInput contract.
        i_1 = msg_in.readDouble();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setDouble(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 70: // setEscapeProcessing
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      boolean enable_0;
      try {
        // One boolean and no parameter index, since setEscapeProcessing is called on the Statement
        // view.
        enable_0 = msg_in.readBoolean();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((Statement) ___server_ref.getImplementation()).setEscapeProcessing(enable_0);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 71: // setFetchDirection
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int direction_0;
      try {
        // A single int with no parameter index, passed to setFetchDirection on the Statement view.
        direction_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((Statement) ___server_ref.getImplementation()).setFetchDirection(direction_0);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 72: // setFetchSize
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int rows_0;
      try {
        // A single int, passed to setFetchSize on the Statement view.
        rows_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((Statement) ___server_ref.getImplementation()).setFetchSize(rows_0);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 73: // setFloat
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      float i_1;
      try {
        i_0 = msg_in.readInt();
        // readFloat takes four bytes after the index.
        i_1 = msg_in.readFloat();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setFloat(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 74: // setInt
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      int i_1;
      try {
        i_0 = msg_in.readInt();
        // Both values are ints, so only their order tells index from value: reading 2 and then 7
        // calls setInt(2, 7).
        i_1 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setInt(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 75: // setLong
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      long i_1;
      try {
        i_0 = msg_in.readInt();
        // readLong takes eight bytes after the four-byte index.
        i_1 = msg_in.readLong();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setLong(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 76: // setMaxFieldSize
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int max_0;
      try {
        // A single int, passed to setMaxFieldSize on the Statement view.
        max_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((Statement) ___server_ref.getImplementation()).setMaxFieldSize(max_0);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 77: // setMaxRows
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int max_0;
      try {
        // A single int, passed to setMaxRows on the Statement view.
        max_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((Statement) ___server_ref.getImplementation()).setMaxRows(max_0);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 78: // setNull
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      int i_1;
      try {
        i_0 = msg_in.readInt();
        // Two ints, index first; reading 3 and then 12 calls setNull(3, 12).
        i_1 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setNull(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 79: // setNull
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      int i_1;
      String i_2;
      try {
        i_0 = msg_in.readInt();
        i_1 = msg_in.readInt();
        // Three-argument setNull: two ints, then a String, so it reads through MsgInput instead of
        // DataInput.
        i_2 = (String) msg_in.readObject(
          stringClass != null ? 
            stringClass
            : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setNull(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 80: // setObject
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Object i_1;
      try {
        i_0 = msg_in.readInt();
        // With Object as the declared class no cast narrows the value; whatever readObject returns
        // is passed to setObject.
        i_1 = msg_in.readObject(
          objectClass != null ? 
            objectClass
            : (objectClass = classForName("java.lang.Object")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setObject(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 81: // setObject
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Object i_1;
      int i_2;
      try {
        i_0 = msg_in.readInt();
        i_1 = msg_in.readObject(
          objectClass != null ? 
            objectClass
            : (objectClass = classForName("java.lang.Object")));
        // The trailing int follows the object, giving the order index, object, int.
        i_2 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setObject(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 82: // setObject
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Object i_1;
      int i_2;
      int i_3;
      try {
        i_0 = msg_in.readInt();
        i_1 = msg_in.readObject(
          objectClass != null ? 
            objectClass
            : (objectClass = classForName("java.lang.Object")));
        // Two ints follow the object: index, object, int, int; for example index 1, some value,
        // then 3 and 2 calls setObject(1, value, 3, 2).
        i_2 = msg_in.readInt();
        i_3 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setObject(i_0, i_1, i_2, i_3);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 83: // setQueryTimeout
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int seconds_0;
      try {
        // A single int, passed to setQueryTimeout on the Statement view.
        seconds_0 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((Statement) ___server_ref.getImplementation()).setQueryTimeout(seconds_0);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 84: // setRef
    {
      MsgInput msg_in = request.getMsgInput();
      int param_0;
      Ref param_1;
      try {
        param_0 = msg_in.readInt();
        // The Ref is read as an object after the index, using the same cache entry as getRef
        // results.
        param_1 = (Ref) msg_in.readObject(
          refClass != null ? 
            refClass
            : (refClass = classForName("java.sql.Ref")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setRef(param_0, param_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 85: // setShort
    {
      MsgInput msg_in_b = request.getMsgInput();
      DataInput msg_in = (DataInput) msg_in_b;
      int i_0;
      short i_1;
      try {
        i_0 = msg_in.readInt();
        // readShort takes two bytes after the four-byte index.
        i_1 = msg_in.readShort();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setShort(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 86: // setString
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      String i_1;
      try {
        i_0 = msg_in.readInt();
        // The String value follows the index; a null from readObject is passed to setString
        // unchanged.
        i_1 = (String) msg_in.readObject(
          stringClass != null ? 
            stringClass
            : (stringClass = classForName("java.lang.String")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setString(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 87: // setTime
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Time i_1;
      try {
        i_0 = msg_in.readInt();
        // Two-argument setTime: index, then a java.sql.Time object.
        i_1 = (Time) msg_in.readObject(
          timeClass != null ? 
            timeClass
            : (timeClass = classForName("java.sql.Time")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setTime(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 88: // setTime
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Time i_1;
      Calendar i_2;
      try {
        i_0 = msg_in.readInt();
        i_1 = (Time) msg_in.readObject(
          timeClass != null ? 
            timeClass
            : (timeClass = classForName("java.sql.Time")));
        // Time first, then Calendar, mirroring setTime(int, Time, Calendar).
        i_2 = (Calendar) msg_in.readObject(
          calendarClass != null ? 
            calendarClass
            : (calendarClass = classForName("java.util.Calendar")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setTime(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 89: // setTimestamp
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Timestamp i_1;
      try {
        i_0 = msg_in.readInt();
        // Two-argument setTimestamp: index, then a java.sql.Timestamp object.
        i_1 = (Timestamp) msg_in.readObject(
          timestampClass != null ? 
            timestampClass
            : (timestampClass = classForName("java.sql.Timestamp")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setTimestamp(i_0, i_1);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 90: // setTimestamp
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      Timestamp i_1;
      Calendar i_2;
      try {
        i_0 = msg_in.readInt();
        i_1 = (Timestamp) msg_in.readObject(
          timestampClass != null ? 
            timestampClass
            : (timestampClass = classForName("java.sql.Timestamp")));
        // Timestamp first, then Calendar, mirroring setTimestamp(int, Timestamp, Calendar).
        i_2 = (Calendar) msg_in.readObject(
          calendarClass != null ? 
            calendarClass
            : (calendarClass = classForName("java.util.Calendar")));
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setTimestamp(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 91: // setUnicodeStream
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      InputStream i_1;
      int i_2;
      try {
        i_0 = msg_in.readInt();
        // Same index, stream, int layout as ids 55 and 58.
        i_1 = (InputStream) msg_in.readObject(
          inputStreamClass != null ? 
            inputStreamClass
            : (inputStreamClass = classForName("java.io.InputStream")));
        i_2 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setUnicodeStream(i_0, i_1, i_2);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    case 92: // setUnicodeStream
    {
      MsgInput msg_in = request.getMsgInput();
      int i_0;
      BlockGetter i_1;
      int i_2;
      int i_3;
      try {
        i_0 = msg_in.readInt();
        // Same int, BlockGetter, int, int layout as ids 56 and 59.
        i_1 = (BlockGetter) msg_in.readObject(
          blockGetterClass != null ? 
            blockGetterClass
            : (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));
        i_2 = msg_in.readInt();
        i_3 = msg_in.readInt();
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((CallableStatement) ___server_ref.getImplementation()).setUnicodeStream(i_0, i_1, i_2, i_3);
      BasicServerAdapter.associateTxContext(request, response);


    }
    break;
    default:
      // Any id outside 0 to 92 lands here; this throws weblogic.rmi.UnmarshalException, not the
      // java.rmi one used for argument failures, with a message built from methodInfo of the id.
      throw new weblogic.rmi.UnmarshalException(new StringBuffer().append("Method identifier [").append(methodInfo(___method_id)).append("] out of range").toString());
    }

    // Reached by every valid id after its break; the result, if any, has already been written to
    // this response's MsgOutput.
    return response;
  }

  /**
   * Resolves a class by name with Class.forName, which uses the loader of this class. A
   * ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so the inline cache
   * expressions need no catch clause for it.
   */
  static Class classForName(String cname) {
    try {
      return Class.forName(cname);
    } catch (ClassNotFoundException e) {
      // Only the message of the original exception is passed on, since this constructor takes just
      // a string.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
