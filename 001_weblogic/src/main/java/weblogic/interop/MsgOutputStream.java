/*
 * Buffers one outgoing message in memory and hands it to the connection for sending. Every write
 * goes through a ReplacingObjectOutputStream that serializes into the byte buffer buf, with
 * Kernel.getIt() as the replacer. The send methods flush that stream and pass buf plus a 32-bit
 * header to rjvm.send. The top two header bits give the message kind: 0x80000000 a reply,
 * 0x40000000 a one-way request, 0xc0000000 an error reply, and neither bit a request that expects
 * a reply. Such requests first register a ResponseImpl in rjvm.pendingResponses under responseID,
 * so the reply can be matched on arrival.
 */
package weblogic.interop;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

class MsgOutputStream extends OutputStream implements weblogic.rjvm.RequestStream, weblogic.rjvm.ReplyStream
{
  private RJVMImpl rjvm;
  private int responseID;
  private ByteArrayOutputStream buf;
  private ReplacingObjectOutputStream roos;

  /**
   * The object stream is built once per message over an in-memory buffer. Its checked IOException
   * is rethrown as an AssertionError because the constructor declares no checked exceptions.
   */
  MsgOutputStream (RJVMImpl rjvm, int responseID)
  {

    this.rjvm = rjvm;
    this.responseID = responseID;

    buf = new java.io.ByteArrayOutputStream ();

    try
    {
    roos = new ReplacingObjectOutputStream (Kernel.getIt (), buf);
    }
    catch (java.io.IOException e)
    {
      throw new weblogic.utils.AssertionError (e);
    }
  }

  public void close () throws java.io.IOException
  {
    roos.close ();
  }

  public void flush () throws java.io.IOException
  {
    roos.flush ();
  }

  /**
   * Drops the back-references the object stream has already written, then discards the buffered
   * bytes, so the next write starts an empty message.
   */
  public void reset () throws java.io.IOException
  {
    roos.reset ();
    buf.reset ();
  }

  /**
   * Tags responseID with the reply bit; for example, responseID 5 gives the header 0x80000005.
   */
  public void send () throws java.rmi.RemoteException
  {
    send (responseID | 0x80000000);
  }

  /**
   * The flush must come first, because ObjectOutputStream keeps block data in its own buffer;
   * without it buf could lack the trailing bytes.
   */
  private void send (int header) throws java.rmi.RemoteException
  {
    try
    {
      flush ();
    }
    catch (java.io.IOException e)
    {
      throw new java.rmi.RemoteException ("Flush failure", e);
    }

    rjvm.send (buf, header);
  }

  /**
   * The response is stored under responseID, not oid, before the bytes go out, so a reply that is
   * read back quickly on the reader thread can already find it.
   */
  private ResponseImpl send (int header, ResponseImpl response) throws java.rmi.RemoteException
  {
    rjvm.pendingResponses.put (responseID, response);
    send (header);
    return response;
  }

  /**
   * The oid becomes the header with both top bits clear, meaning a request that wants a reply; the
   * oid must stay below 0x40000000 or it would collide with the kind bits. The listener is called
   * when the reply or error arrives.
   */
  public void sendAsync (int oid, weblogic.rjvm.ResponseListener l) throws java.rmi.RemoteException
  {
    send (oid, new ResponseImpl (l));
  }

  /**
   * trID is ignored here, as in the other overloads that take a byte trID.
   */
  public void sendAsync (int oid, weblogic.rjvm.ResponseListener l, byte trID) throws java.rmi.RemoteException
  {
    sendAsync (oid, l);
  }

  /**
   * A one-way request registers no ResponseImpl, since no reply is matched for it.
   */
  public void sendOneWay (int oid) throws java.rmi.RemoteException
  {
    send (oid | 0x40000000);
  }

  public void sendOneWay (int oid, byte trID) throws java.rmi.RemoteException
  {
    sendOneWay (oid);
  }

  /**
   * Returns a ResponseImpl with no listener; the caller waits on it through getThrowable.
   */
  public weblogic.rjvm.Response sendRecv (int oid) throws java.rmi.RemoteException
  {
    return send (oid, new ResponseImpl ());
  }

  public weblogic.rjvm.Response sendRecv (int oid, byte trID) throws java.rmi.RemoteException
  {
    return sendRecv (oid);
  }

  /**
   * Sends t as an error reply (responseID | 0xc0000000). If writing fails, it retries with a
   * ServerException wrapping the failure, and then with one that carries only the failure's text;
   * reset clears the partial message before each attempt. A third IOException is only logged, and
   * RemoteException from send is caught as well because it is an IOException.
   */
  public void sendThrowable (java.lang.Throwable t)
  {
    try
    {
      reset ();

      writeObject (t);

      send (responseID | 0xc0000000);
    }
    catch (java.io.IOException e1)
    {
      try
      {
        reset ();

        writeObject (new weblogic.rmi.ServerException ("problem writing exception", e1));

        send (responseID | 0xc0000000);
      }
      catch (java.io.IOException e2)
      {
        try
        {
          reset ();

          writeObject (new weblogic.rmi.ServerException ("problem writing exception: " + e1));

          send (responseID | 0xc0000000);
        }
        catch (java.io.IOException e3)
        {
          Kernel.getIt ().error ("Total failure sending error", e3);
        }
      }
    }
  }

  public void setTxContext (java.lang.Object o)
  {
    // Do nothing.
  }

  public void write (int b) throws java.io.IOException
  {
    roos.write (b);
  }

  public void write (byte [] b) throws java.io.IOException
  {
    roos.write (b);
  }

  public void write (byte [] b, int off, int len) throws java.io.IOException
  {
    roos.write (b, off, len);
  }

  /**
   * Most typed writers below use plain Java serialization through writeObject. The primitive
   * writers delegate to the matching DataOutput method.
   */
  public void writeAbbrevString (java.lang.String s) throws java.io.IOException
  {
    roos.writeObject (s);
  }

  public void writeArrayList (java.util.ArrayList list) throws java.io.IOException
  {
    roos.writeObject (list);
  }

  public void writeArrayOfConsistentObjects (java.lang.Object [] os) throws java.io.IOException
  {
    roos.writeObject (os);
  }

  public void writeArrayOfObjects (java.lang.Object [] os) throws java.io.IOException
  {
    roos.writeObject (os);
  }

  public void writeAscii (java.lang.String s) throws java.io.IOException
  {
    roos.writeObject (s);
  }

  public void writeBigDecimal (java.lang.Object i) throws java.io.IOException
  {
    roos.writeObject (i);
  }

  public void writeBitSet (java.util.BitSet b) throws java.io.IOException
  {
    roos.writeObject (b);
  }

  public void writeBoolean (boolean v) throws java.io.IOException
  {
    roos.writeBoolean (v);
  }

  public void writeBooleanArray (boolean [] array) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  public void writeByte (int v) throws java.io.IOException
  {
    roos.writeByte (v);
  }

  public void writeBytes (java.lang.String s) throws java.io.IOException
  {
    roos.writeBytes (s);
  }

  public void writeBytes (byte [] array) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  /**
   * The header argument is ignored.
   */
  public void writeBytes (byte [] array, int header) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  public void writeChar (int v) throws java.io.IOException
  {
    roos.writeChar (v);
  }

  public void writeCharArray (char [] array) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  public void writeChars (java.lang.String s) throws java.io.IOException
  {
    roos.writeChars (s);
  }

  public void writeDate (java.util.Date date) throws java.io.IOException
  {
    roos.writeObject (date);
  }

  public void writeDouble (double d) throws java.io.IOException
  {
    roos.writeDouble (d);
  }

  public void writeDoubleArray (double [] array) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  /**
   * writeDoubler, writeFloater, writeInteger, writeLonger and writeShorter only forward to the
   * plain primitive writes.
   */
  public void writeDoubler (double d) throws java.io.IOException
  {
    writeDouble (d);
  }

  public void writeException (java.lang.Exception e) throws java.io.IOException
  {
    roos.writeObject (e);
  }

  public void writeFloat (float v) throws java.io.IOException
  {
    roos.writeFloat (v);
  }

  public void writeFloatArray (float [] array) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  public void writeFloater (float d) throws java.io.IOException
  {
    writeFloat (d);
  }

  public void writeHashtable (java.util.Hashtable table) throws java.io.IOException
  {
    roos.writeObject (table);
  }

  public void writeInt (int v) throws java.io.IOException
  {
    roos.writeInt (v);
  }

  public void writeIntArray (int [] array) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  public void writeInteger (int i) throws java.io.IOException
  {
    writeInt (i);
  }

  public void writeLong (long v) throws java.io.IOException
  {
    roos.writeLong (v);
  }

  public void writeLongArray (long [] array) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  public void writeLonger (long d) throws java.io.IOException
  {
    writeLong (d);
  }

  public void writeObject (java.lang.Object o) throws java.io.IOException
  {
    roos.writeObject (o);
  }

  public void writeObjectWL (java.lang.Object o) throws java.io.IOException
  {
    roos.writeObject (o);
  }

  public void writeParamSet (weblogic.common.ParamSet params) throws java.io.IOException
  {
    roos.writeObject (params);
  }

  public void writeProperties (java.util.Properties props) throws java.io.IOException
  {
    roos.writeObject (props);
  }

  public void writeShort (int v) throws java.io.IOException
  {
    roos.writeShort (v);
  }

  public void writeShortArray (short [] array) throws java.io.IOException
  {
    roos.writeObject (array);
  }

  public void writeShorter (short d) throws java.io.IOException
  {
    writeShort (d);
  }

  public void writeString (java.lang.String s) throws java.io.IOException
  {
    roos.writeObject (s);
  }

  public void writeTimestamp (java.lang.Object t) throws java.io.IOException
  {
    roos.writeObject (t);
  }

  public void writeUTF (java.lang.String s) throws java.io.IOException
  {
    roos.writeUTF (s);
  }

  public void writeVector (java.util.Vector vector) throws java.io.IOException
  {
    roos.writeObject (vector);
  }
}
