/*
 * Dispatches remote calls on a result-set object. invoke takes a numeric method index and reads
 * that method's arguments from the request's MsgInput in a fixed order. It then calls the matching
 * method on the implementation held by the ServerReference, ties the request's transaction context
 * to the response, and writes any return value to the response's MsgOutput. Primitive values go
 * through the DataInput and DataOutput primitives, while object values go through readObject and
 * writeObject with a declared class that is loaded once and cached in a static field. Read
 * failures become UnmarshalException, write failures become MarshalException, and exceptions
 * thrown by the implementation propagate out of invoke unchanged.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Holds no instance fields, so the only state shared between calls is the static Class cache
 * below. The numbering in invoke is positional. The index a caller sends selects a case, so
 * whoever sends requests must use the same index for each signature and write the arguments in the
 * order each case reads them. Renumbering or inserting a method shifts every later index.
 * ResultSet is used unqualified and java.sql is not imported, so the name resolves to the
 * ResultSet type of this same package.
 */
public final class ResultSetImpl_WLSkel
extends Skeleton
{
  private static final boolean verbose_methods = false;

  /**
   * A compile-time constant, because it is static final with a literal initializer, so any other
   * class that reads it gets the value 4 inlined at its own compile time.
   */
  static final int WEBLOGIC_TEMPLATE_VERSION = 4; 

  /**
   * Lazily filled cache of the String class, shared by every case that reads or writes a String.
   * It starts null, and the first use stores whatever loadClass returns. The cached class is
   * passed as the declared type to readObject and writeObject.
   */
  static Class stringClass;
  /**
   * Cache for the byte[] class, loaded by its binary name "[B", which Class.forName accepts for
   * array types. It is used for getBytes results and updateBytes arguments.
   */
  static Class byteArrayClass;
  /**
   * Cache for InputStream, shared by the six stream getters in cases 20 to 25 and by the stream
   * arguments of updateAsciiStream and updateBinaryStream.
   */
  static Class inputStreamClass;
  /**
   * Cache for Reader, used by the getCharacterStream results in cases 26 and 27 and by the
   * updateCharacterStream arguments in cases 105 and 106.
   */
  static Class readerClass;
  /**
   * Cache for Object, the declared type for getObject results and updateObject arguments.
   * readObject is therefore given no narrower type than Object for those values.
   */
  static Class objectClass;
  /**
   * Cache for Map, which only ever appears as the second argument read in cases 29 and 31. It is
   * never used for a result.
   */
  static Class mapClass;
  /**
   * Cache for BigDecimal, used by the four getBigDecimal results and by the value argument of the
   * two updateBigDecimal cases.
   */
  static Class bigDecimalClass;
  /**
   * Cache for the SQL Date class (not java.util.Date), used for getDate results and updateDate
   * arguments.
   */
  static Class sqlDateClass;
  /**
   * Cache for Calendar. It is only read, never written: it is the second argument of the Calendar
   * overloads of getDate, getTime and getTimestamp.
   */
  static Class calendarClass;
  /**
   * Cache for SQLWarning, used by case 43 alone to write the result of getWarnings.
   */
  static Class sqlWarningClass;
  /**
   * Cache for the SQL Time class, used by the four getTime results and the updateTime arguments in
   * cases 128 and 129.
   */
  static Class sqlTimeClass;
  /**
   * Cache for Timestamp, used by the four getTimestamp results and the updateTimestamp arguments
   * in cases 130 and 131.
   */
  static Class sqlTimestampClass;
  /**
   * Cache for the SQL Array class, used only when writing the results of cases 66 and 67.
   */
  static Class sqlArrayClass;
  /**
   * Cache for Blob, used only when writing the results of cases 68 and 69.
   */
  static Class sqlBlobClass;
  /**
   * Cache for Clob, used only when writing the results of cases 70 and 71.
   */
  static Class sqlClobClass;
  /**
   * Cache for Ref, used only when writing the results of cases 72 and 73.
   */
  static Class sqlRefClass;
  /**
   * Cache for ResultSetMetaData, used only by case 74.
   */
  static Class resultSetMetaDataClass;
  /**
   * Cache for Statement, used only by case 75.
   */
  static Class statementClass;
  /**
   * Cache for BlockGetter. Case 76 loads it by its full name through loadClass, even though the
   * imported name already lets the compiler see the same class.
   */
  static Class blockGetterClass;
//General Methods
  protected
  final
  int get_weblogic_template_version(){
    // Takes no input and has no side effects; it reports the constant above.
    return WEBLOGIC_TEMPLATE_VERSION;
  }

//Methods of ResultSet

  public OutboundResponse invoke (ServerReference reference, int methodIdx, InboundRequest request, OutboundResponse response) throws Throwable
  {
    
    // Each case handles the one signature named in its label comment. Cases 0 to 90 wrap their
    // locals in braces, so names such as dataOutput and i_ can be declared again in each case.
    // From case 91 on, the cases have no braces, so a variable declared in one case stays in scope
    // for every later case. Case 92, for example, reuses dataInput1 and i_ from case 91, and it
    // must assign them itself because jumping straight to case 92 skips case 91's initializer.
    switch (methodIdx) {

//boolean absolute(int)
      case 0:
        {
          
          // The result of getMsgOutput can be assigned to DataOutput, which shows MsgOutput is a
          // DataOutput subtype. Nothing is written to it until the implementation has returned and
          // the transaction context is associated.
          DataOutput dataOutput = response.getMsgOutput();
          // Arguments must be read in exactly the order the caller wrote them. absolute takes a
          // single int, so four bytes are consumed here.
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            // readInt consumes four bytes, high byte first, as the DataInput contract sets. Bytes
            // 00 00 00 05 give row 5, and FF FF FF FF gives -1. A stream that ends early raises
            // EOFException, an IOException, which is turned into the UnmarshalException below.
            i_ = dataInput.readInt();
          }catch (IOException e){
            // The IOException is kept as the cause, so whoever handles the UnmarshalException can
            // still see the original stream error.
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // A target that is not this package's ResultSet fails the cast with ClassCastException.
          // That exception, like anything absolute itself throws, is not caught here, so invoke
          // exits before the context is associated or anything is written.
          boolean ret = ((ResultSet) reference.getImplementation()).absolute(i_);

          // Reached only when the call returned normally. Every case runs it after the
          // implementation call and before writing, and the void cases run it with nothing to
          // write.
          BasicServerAdapter.associateTxContext(request, response);

          try{
            // writeBoolean writes one byte: 1 for true, 0 for false.
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            // The implementation call has already completed when this write fails. Wrapping the
            // error as MarshalException reports the failure without undoing whatever the call
            // changed on the server object.
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        // Every case ends in a break like this one, so no case falls through into the next.
        // Control goes straight to returning the response.
        break;

//boolean first()
      case 1:
        {
          
          // first() takes no arguments, so the request's input is never read in this case, and any
          // bytes present are left unread.
          DataOutput dataOutput = response.getMsgOutput();
          

          // Whatever first() changes on the server object has already happened by the time its
          // boolean result is written below.
          boolean ret = ((ResultSet) reference.getImplementation()).first();

          // The same association step as in case 0. It runs after a normal return from first() and
          // before the write.
          BasicServerAdapter.associateTxContext(request, response);

          try{
            // One byte goes out; the caller reads 1 as true and 0 as false.
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean getBoolean(int)
      case 2:
        {
          
          // Only primitive values move in this case, so both streams are held through their
          // DataInput and DataOutput views.
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            // The column index arrives as a four-byte int. This code does no range check, so an
            // index such as 0 reaches getBoolean unchanged, and any error for it comes from the
            // implementation.
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getBoolean(int) is chosen here by column position; case 3 selects the same value by
          // column label instead.
          boolean ret = ((ResultSet) reference.getImplementation()).getBoolean(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // A true result is sent as the single byte 01.
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean getBoolean(java.lang.String)
      case 3:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          // Typed as MsgInput rather than DataInput because the String argument needs readObject,
          // which DataInput does not declare.
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            // The first call that needs String loads its class and stores it in stringClass, and
            // later calls reuse the field. If the decoded object is not a String, the cast throws
            // ClassCastException, which neither catch clause below handles.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            // Covers a truncated or corrupt stream while the column label is being decoded.
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            // This clause catches a ClassNotFoundException thrown by readObject itself. A failure
            // inside loadClass surfaces instead as NoClassDefFoundError, an Error that neither
            // clause catches.
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The label is passed exactly as decoded. A null or unknown label is left for getBoolean
          // to deal with.
          boolean ret = ((ResultSet) reference.getImplementation()).getBoolean(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean isAfterLast()
      case 4:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // There are no arguments to read, so the request input is not fetched at all for
          // isAfterLast.
          boolean ret = ((ResultSet) reference.getImplementation()).isAfterLast();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // Same one-byte boolean encoding as every other boolean-returning case from 0 to 15.
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean isBeforeFirst()
      case 5:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // isBeforeFirst is queried directly on the implementation, and its answer goes back as
          // one byte.
          boolean ret = ((ResultSet) reference.getImplementation()).isBeforeFirst();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean isFirst()
      case 6:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // isFirst takes no arguments, so only the response stream is involved in this case.
          boolean ret = ((ResultSet) reference.getImplementation()).isFirst();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean isLast()
      case 7:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // isLast follows the same no-argument pattern as cases 4 to 10 and 12 to 15.
          boolean ret = ((ResultSet) reference.getImplementation()).isLast();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean last()
      case 8:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // Any change last() makes to the server object has already happened when the result byte
          // is written.
          boolean ret = ((ResultSet) reference.getImplementation()).last();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean next()
      case 9:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // next() is invoked on the shared server object, so its effect is seen by every later
          // call made through the same reference.
          boolean ret = ((ResultSet) reference.getImplementation()).next();

          // Associating the context after next() keeps that call's work bound to the caller's
          // transaction in the response, just as in the other cases.
          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean previous()
      case 10:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // previous() has no arguments. Its boolean outcome is the only data sent back.
          boolean ret = ((ResultSet) reference.getImplementation()).previous();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean relative(int)
      case 11:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            // The offset is signed: bytes FF FF FF FE read as -2, and bytes 00 00 00 03 read as 3.
            // Either value is passed on unchanged.
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // relative receives the decoded offset as is; this code does no bounds or zero check.
          boolean ret = ((ResultSet) reference.getImplementation()).relative(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean rowDeleted()
      case 12:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // rowDeleted takes no input. Its answer goes back as a single byte.
          boolean ret = ((ResultSet) reference.getImplementation()).rowDeleted();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean rowInserted()
      case 13:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // rowInserted follows the same shape as rowDeleted and rowUpdated, differing only in the
          // method called.
          boolean ret = ((ResultSet) reference.getImplementation()).rowInserted();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean rowUpdated()
      case 14:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // rowUpdated reports a flag on the server object; the skeleton only relays it.
          boolean ret = ((ResultSet) reference.getImplementation()).rowUpdated();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//boolean wasNull()
      case 15:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // wasNull takes no arguments and is answered from the server object's own state, so its
          // result depends on whatever getter calls came before it on that object.
          boolean ret = ((ResultSet) reference.getImplementation()).wasNull();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeBoolean(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//byte getByte(int)
      case 16:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            // A four-byte column index; for example, 00 00 00 02 selects column 2.
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The primitive byte result needs no class lookup, unlike the object-returning cases.
          byte ret = ((ResultSet) reference.getImplementation()).getByte(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // writeByte keeps only the low eight bits of its int argument, so a byte value of -1
            // is sent as 0xFF.
            dataOutput.writeByte(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//byte getByte(java.lang.String)
      case 17:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            // The column label comes first and is the only argument, so the request holds just one
            // encoded object.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          byte ret = ((ResultSet) reference.getImplementation()).getByte(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // Same one-byte encoding as case 16. The caller cannot tell from the bytes which
            // overload produced them.
            dataOutput.writeByte(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//byte[] getBytes(int)
      case 18:
        {
          
          // Kept as MsgOutput rather than DataOutput because an array result needs writeObject,
          // which only MsgOutput offers here.
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The byte array returned by the implementation is handed to writeObject as a single
          // object, not written element by element.
          byte[] ret = ((ResultSet) reference.getImplementation()).getBytes(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // The declared class is byte[], resolved through its binary name "[B" on first use.
            dataOutput.writeObject(ret,byteArrayClass!=null?byteArrayClass:(byteArrayClass=loadClass("[B")));
          }catch( IOException e ){
            // A failure while encoding the array is reported the same way as a primitive write
            // failure.
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//byte[] getBytes(java.lang.String)
      case 19:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            // A String label is decoded before the array lookup. A ClassCastException from the
            // cast would escape uncaught.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          byte[] ret = ((ResultSet) reference.getImplementation()).getBytes(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // Same declared type as case 18, so both overloads encode their result identically.
            dataOutput.writeObject(ret,byteArrayClass!=null?byteArrayClass:(byteArrayClass=loadClass("[B")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//InputStream getAsciiStream(int)
      case 20:
        {
          
          // Stream results need writeObject, so the output is taken as MsgOutput.
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The stream object returned by the implementation is what gets written, with
          // InputStream as its declared type. How its contents travel is left to MsgOutput.
          java.io.InputStream ret = ((ResultSet)reference.getImplementation()).getAsciiStream(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // The first stream-returning call fills inputStreamClass, and the other five stream
            // getters and the two stream updaters then reuse it.
            dataOutput.writeObject(ret,inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//InputStream getAsciiStream(java.lang.String)
      case 21:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            // Same String-label decoding as the other by-name cases, followed by the
            // getAsciiStream lookup.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.io.InputStream ret = ((ResultSet)reference.getImplementation()).getAsciiStream(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // InputStream is the declared type whichever overload produced the stream.
            dataOutput.writeObject(ret,inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//InputStream getBinaryStream(int)
      case 22:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getBinaryStream by index shares the InputStream declared type with the ASCII and
          // Unicode variants.
          java.io.InputStream ret = ((ResultSet)reference.getImplementation()).getBinaryStream(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//InputStream getBinaryStream(java.lang.String)
      case 23:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The label-based binary stream lookup. Its argument decoding is identical to case 21.
          java.io.InputStream ret = ((ResultSet)reference.getImplementation()).getBinaryStream(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//InputStream getUnicodeStream(int)
      case 24:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getUnicodeStream(int) uses the same read of a four-byte index as cases 20 and 22.
          java.io.InputStream ret = ((ResultSet) reference.getImplementation()).getUnicodeStream(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//InputStream getUnicodeStream(java.lang.String)
      case 25:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The last of the six stream getters. All six write through the same cached InputStream
          // class.
          java.io.InputStream ret = ((ResultSet) reference.getImplementation()).getUnicodeStream(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Reader getCharacterStream(int)
      case 26:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // A character reader is returned rather than a byte stream, so a different declared
          // class is used below.
          java.io.Reader ret = ((ResultSet) reference.getImplementation()).getCharacterStream(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // readerClass is filled on first use and shared with the updateCharacterStream cases
            // further down.
            dataOutput.writeObject(ret,readerClass!=null?readerClass:(readerClass=loadClass("java.io.Reader")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Reader getCharacterStream(java.lang.String)
      case 27:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getCharacterStream by label. After decoding the String, it runs the same steps as case
          // 26.
          java.io.Reader ret = ((ResultSet) reference.getImplementation()).getCharacterStream(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,readerClass!=null?readerClass:(readerClass=loadClass("java.io.Reader")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Object getObject(int)
      case 28:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getObject(int) can return any type, so the declared type for writing is Object.
          java.lang.Object ret = ((ResultSet)reference.getImplementation()).getObject(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // With Object as the declared type, how the value is written depends entirely on its
            // runtime type as handled by MsgOutput.
            dataOutput.writeObject(ret,objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Object getObject(int,Map)
      case 29:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          // The Map argument needs readObject, so the input is held as MsgInput even though the
          // first argument is a plain int.
          MsgInput dataInput = request.getMsgInput();
          int i_ ;
          java.util.Map map1_ ;
          try{
            // The int must be read before the Map. Swapping the two reads would treat the four
            // index bytes as the start of the encoded Map.
            i_ = dataInput.readInt();
            // Decoded with Map as the declared type and then cast. An object of another type ends
            // in an uncaught ClassCastException.
            map1_ = (java.util.Map)dataInput.readObject(mapClass!=null?mapClass:(mapClass=loadClass("java.util.Map")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // Both decoded arguments are passed in wire order, column index first and type map
          // second.
          java.lang.Object ret = ((ResultSet) reference.getImplementation()).getObject(i_,map1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Object getObject(java.lang.String)
      case 30:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The by-label getObject without a type map. It writes with the same Object declared
          // type as cases 28, 29 and 31.
          java.lang.Object ret = ((ResultSet)reference.getImplementation()).getObject(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Object getObject(java.lang.String,Map)
      case 31:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          java.util.Map map1_ ;
          try{
            // The label comes first in the wire order, as in every by-label overload.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
            // The Map follows the label. Both reads share the try block, so a failure in either
            // becomes the same UnmarshalException.
            map1_ = (java.util.Map)dataInput.readObject(mapClass!=null?mapClass:(mapClass=loadClass("java.util.Map")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The label and the map are passed in the order they were read.
          java.lang.Object ret = ((ResultSet) reference.getImplementation()).getObject(str0_,map1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//String getCursorName()
      case 32:
        {
          
          // getCursorName takes no arguments, yet its String result still needs writeObject, hence
          // MsgOutput.
          MsgOutput dataOutput = response.getMsgOutput();
          

          // The cursor name comes straight from the implementation and is not inspected here.
          String ret = ((ResultSet) reference.getImplementation()).getCursorName();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // stringClass serves both reading labels and writing String results, so whichever use
            // comes first fills it.
            dataOutput.writeObject(ret,stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//String getString(int)
      case 33:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getString(int) reads a four-byte index and returns an object, combining the DataInput
          // read with the MsgOutput write.
          java.lang.String ret = ((ResultSet)reference.getImplementation()).getString(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // The String result is written with String as its declared type.
            dataOutput.writeObject(ret,stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//String getString(java.lang.String)
      case 34:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            // Both the argument and the result of this case are Strings, and both go through the
            // same cached class.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.lang.String ret = ((ResultSet)reference.getImplementation()).getString(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//BigDecimal getBigDecimal(int)
      case 35:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The single-argument BigDecimal getter by index.
          java.math.BigDecimal ret = ((ResultSet) reference.getImplementation()).getBigDecimal(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // bigDecimalClass is loaded on first use and shared by all four getBigDecimal cases
            // and both updateBigDecimal cases.
            dataOutput.writeObject(ret,bigDecimalClass!=null?bigDecimalClass:(bigDecimalClass=loadClass("java.math.BigDecimal")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//BigDecimal getBigDecimal(int,int)
      case 36:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          int i1_ ;
          try{
            // The first int is the column index and the second is the scale, matching the
            // parameter order of getBigDecimal(int,int). Bytes 00 00 00 03 00 00 00 02 lead to
            // getBigDecimal(3, 2).
            i_ = dataInput.readInt();
            i1_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // Only IOException can occur while reading two ints, so there is no
          // ClassNotFoundException clause in this case.
          java.math.BigDecimal ret = ((ResultSet) reference.getImplementation()).getBigDecimal(i_,i1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,bigDecimalClass!=null?bigDecimalClass:(bigDecimalClass=loadClass("java.math.BigDecimal")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//BigDecimal getBigDecimal(java.lang.String)
      case 37:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The by-label lookup without a scale; its result is written like case 35.
          java.math.BigDecimal ret = ((ResultSet) reference.getImplementation()).getBigDecimal(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,bigDecimalClass!=null?bigDecimalClass:(bigDecimalClass=loadClass("java.math.BigDecimal")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//BigDecimal getBigDecimal(java.lang.String,int)
      case 38:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          int i1_ ;
          try{
            // The label is decoded first; the scale int is read only after the whole String object
            // has been consumed.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
            // The scale follows the label. Reading it first would consume four bytes of the
            // encoded String instead.
            i1_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.math.BigDecimal ret = ((ResultSet) reference.getImplementation()).getBigDecimal(str0_,i1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,bigDecimalClass!=null?bigDecimalClass:(bigDecimalClass=loadClass("java.math.BigDecimal")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Date getDate(int)
      case 39:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getDate(int) returns an SQL Date, and sqlDateClass describes that type when writing.
          java.sql.Date ret = ((ResultSet) reference.getImplementation()).getDate(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // sqlDateClass is filled on first use and reused by the other three getDate cases and
            // both updateDate cases.
            dataOutput.writeObject(ret,sqlDateClass!=null?sqlDateClass:(sqlDateClass=loadClass("java.sql.Date")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Date getDate(int,Calendar)
      case 40:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          int i_ ;
          java.util.Calendar calendar1_ ;
          try{
            // The column index is read before the Calendar, matching the order of the two
            // parameters.
            i_ = dataInput.readInt();
            // calendarClass is only ever used for reading arguments, never for results.
            calendar1_ = (java.util.Calendar)dataInput.readObject(calendarClass!=null?calendarClass:(calendarClass=loadClass("java.util.Calendar")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.sql.Date ret = ((ResultSet) reference.getImplementation()).getDate(i_,calendar1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlDateClass!=null?sqlDateClass:(sqlDateClass=loadClass("java.sql.Date")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Date getDate(java.lang.String)
      case 41:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getDate by label, with no Calendar argument.
          java.sql.Date ret = ((ResultSet)reference.getImplementation()).getDate(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlDateClass!=null?sqlDateClass:(sqlDateClass=loadClass("java.sql.Date")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Date getDate(java.lang.String,Calendar)
      case 42:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          java.util.Calendar calendar1_ ;
          try{
            // The label is read before the Calendar, as in cases 47 and 51.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
            calendar1_ = (java.util.Calendar)dataInput.readObject(calendarClass!=null?calendarClass:(calendarClass=loadClass("java.util.Calendar")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.sql.Date ret = ((ResultSet) reference.getImplementation()).getDate(str0_,calendar1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlDateClass!=null?sqlDateClass:(sqlDateClass=loadClass("java.sql.Date")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//SQLWarning getWarnings()
      case 43:
        {
          
          // getWarnings takes no arguments. Its result is an object, so the output is held as
          // MsgOutput.
          MsgOutput dataOutput = response.getMsgOutput();
          

          // The warning chain comes straight from the implementation; this code neither walks nor
          // clears it.
          java.sql.SQLWarning ret = ((ResultSet) reference.getImplementation()).getWarnings();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // The declared type is SQLWarning. This is the only case that loads sqlWarningClass.
            dataOutput.writeObject(ret,sqlWarningClass!=null?sqlWarningClass:(sqlWarningClass=loadClass("java.sql.SQLWarning")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Time getTime(int)
      case 44:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getTime(int) mirrors getDate(int) and differs only in the result class used for
          // writing.
          java.sql.Time ret = ((ResultSet) reference.getImplementation()).getTime(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlTimeClass!=null?sqlTimeClass:(sqlTimeClass=loadClass("java.sql.Time")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Time getTime(int,Calendar)
      case 45:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          int i_ ;
          java.util.Calendar calendar1_ ;
          try{
            i_ = dataInput.readInt();
            // The Calendar comes after the four-byte index, as in the other Calendar overloads.
            calendar1_ = (java.util.Calendar)dataInput.readObject(calendarClass!=null?calendarClass:(calendarClass=loadClass("java.util.Calendar")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.sql.Time ret = ((ResultSet) reference.getImplementation()).getTime(i_,calendar1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlTimeClass!=null?sqlTimeClass:(sqlTimeClass=loadClass("java.sql.Time")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Time getTime(java.lang.String)
      case 46:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getTime by label, with the label decoded as in every by-label case.
          java.sql.Time ret = ((ResultSet)reference.getImplementation()).getTime(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlTimeClass!=null?sqlTimeClass:(sqlTimeClass=loadClass("java.sql.Time")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Time getTime(java.lang.String,Calendar)
      case 47:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          java.util.Calendar calendar1_ ;
          try{
            // The label first and the Calendar second. A stream failure in either read becomes the
            // same UnmarshalException.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
            calendar1_ = (java.util.Calendar)dataInput.readObject(calendarClass!=null?calendarClass:(calendarClass=loadClass("java.util.Calendar")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.sql.Time ret = ((ResultSet) reference.getImplementation()).getTime(str0_,calendar1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlTimeClass!=null?sqlTimeClass:(sqlTimeClass=loadClass("java.sql.Time")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Timestamp getTimestamp(int)
      case 48:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getTimestamp(int) writes its result with the Timestamp class as the declared type.
          java.sql.Timestamp ret = ((ResultSet)reference.getImplementation()).getTimestamp(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // sqlTimestampClass is loaded on first use and shared with the Calendar and by-label
            // overloads and with updateTimestamp.
            dataOutput.writeObject(ret,sqlTimestampClass!=null?sqlTimestampClass:(sqlTimestampClass=loadClass("java.sql.Timestamp")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Timestamp getTimestamp(int,Calendar)
      case 49:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          int i_ ;
          java.util.Calendar calendar1_ ;
          try{
            // The index is read before the Calendar, the order shared by cases 40, 45 and 49.
            i_ = dataInput.readInt();
            calendar1_ = (java.util.Calendar)dataInput.readObject(calendarClass!=null?calendarClass:(calendarClass=loadClass("java.util.Calendar")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.sql.Timestamp ret = ((ResultSet)reference.getImplementation()).getTimestamp(i_,calendar1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlTimestampClass!=null?sqlTimestampClass:(sqlTimestampClass=loadClass("java.sql.Timestamp")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Timestamp getTimestamp(java.lang.String)
      case 50:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getTimestamp by label. Its decoding matches case 41, and only the method and result
          // type differ.
          java.sql.Timestamp ret = ((ResultSet)reference.getImplementation()).getTimestamp(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlTimestampClass!=null?sqlTimestampClass:(sqlTimestampClass=loadClass("java.sql.Timestamp")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Timestamp getTimestamp(java.lang.String,Calendar)
      case 51:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          java.util.Calendar calendar1_ ;
          try{
            // The label is followed by the Calendar, as in cases 42 and 47.
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
            calendar1_ = (java.util.Calendar)dataInput.readObject(calendarClass!=null?calendarClass:(calendarClass=loadClass("java.util.Calendar")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          java.sql.Timestamp ret = ((ResultSet)reference.getImplementation()).getTimestamp(str0_,calendar1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlTimestampClass!=null?sqlTimestampClass:(sqlTimestampClass=loadClass("java.sql.Timestamp")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//double getDouble(int)
      case 52:
        {
          
          // double is a primitive, so DataOutput suffices and no class lookup is needed.
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          double ret = ((ResultSet) reference.getImplementation()).getDouble(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // writeDouble sends the eight bytes of Double.doubleToLongBits, high byte first; 1.0
            // goes out as 3F F0 00 00 00 00 00 00.
            dataOutput.writeDouble(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//double getDouble(java.lang.String)
      case 53:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // By-label getDouble. Its result is encoded as the same eight bytes as case 52.
          double ret = ((ResultSet) reference.getImplementation()).getDouble(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeDouble(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//float getFloat(int)
      case 54:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          float ret = ((ResultSet) reference.getImplementation()).getFloat(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // writeFloat sends the four bytes of Float.floatToIntBits; 1.0f goes out as 3F 80 00
            // 00.
            dataOutput.writeFloat(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//float getFloat(java.lang.String)
      case 55:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // By-label getFloat; the label needs MsgInput while the float result needs only
          // DataOutput.
          float ret = ((ResultSet) reference.getImplementation()).getFloat(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeFloat(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int findColumn(java.lang.String)
      case 56:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // findColumn maps a label to an index. The result is passed through without any check on
          // its value.
          int ret = ((ResultSet) reference.getImplementation()).findColumn(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // writeInt sends four bytes, high byte first; column 7 goes out as 00 00 00 07.
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int getConcurrency()
      case 57:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // getConcurrency takes no input, and its int result is written as four bytes.
          int ret = ((ResultSet) reference.getImplementation()).getConcurrency();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int getFetchDirection()
      case 58:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // getFetchDirection reports the value that setFetchDirection in case 91 may have changed
          // on the same object.
          int ret = ((ResultSet) reference.getImplementation()).getFetchDirection();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int getFetchSize()
      case 59:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // getFetchSize reports the value that setFetchSize in case 92 may have changed on the
          // same object.
          int ret = ((ResultSet) reference.getImplementation()).getFetchSize();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int getInt(int)
      case 60:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getInt(int) reads and writes one four-byte int each.
          int ret = ((ResultSet) reference.getImplementation()).getInt(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // A result of 258 goes out as 00 00 01 02.
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int getInt(java.lang.String)
      case 61:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getInt by label, with the same four-byte result as case 60.
          int ret = ((ResultSet) reference.getImplementation()).getInt(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int getRow()
      case 62:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // getRow takes no arguments, and the row number comes back as an int.
          int ret = ((ResultSet) reference.getImplementation()).getRow();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int getType()
      case 63:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          

          // getType takes no arguments; its int result is written without any interpretation here.
          int ret = ((ResultSet) reference.getImplementation()).getType();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int registerStream(int,int)
      case 64:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          int i1_ ;
          try{
            // Two ints in a row: the first goes to the first parameter and the second to the
            // second. Bytes 00 00 00 01 00 00 00 04 lead to registerStream(1, 4).
            i_ = dataInput.readInt();
            i1_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The int returned by registerStream is written back as four bytes, just as for the
          // other int results.
          int ret = ((ResultSet) reference.getImplementation()).registerStream(i_,i1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//int registerStream(java.lang.String,int)
      case 65:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          int i1_ ;
          try{
            // The String comes first, then the int, matching registerStream(String,int).
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
            i1_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // The two decoded values are passed in wire order.
          int ret = ((ResultSet) reference.getImplementation()).registerStream(str0_,i1_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeInt(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Array getArray(int)
      case 66:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getArray(int) writes its result with the SQL Array class as the declared type.
          java.sql.Array ret = ((ResultSet) reference.getImplementation()).getArray(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlArrayClass!=null?sqlArrayClass:(sqlArrayClass=loadClass("java.sql.Array")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Array getArray(java.lang.String)
      case 67:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // By-label getArray. It shares sqlArrayClass with case 66.
          java.sql.Array ret = ((ResultSet)reference.getImplementation()).getArray(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlArrayClass!=null?sqlArrayClass:(sqlArrayClass=loadClass("java.sql.Array")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Blob getBlob(int)
      case 68:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getBlob(int) writes its result with Blob as the declared type.
          java.sql.Blob ret = ((ResultSet) reference.getImplementation()).getBlob(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlBlobClass!=null?sqlBlobClass:(sqlBlobClass=loadClass("java.sql.Blob")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Blob getBlob(java.lang.String)
      case 69:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // By-label getBlob; it reuses the Blob class cached by whichever getBlob case ran first.
          java.sql.Blob ret = ((ResultSet)reference.getImplementation()).getBlob(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlBlobClass!=null?sqlBlobClass:(sqlBlobClass=loadClass("java.sql.Blob")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Clob getClob(int)
      case 70:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getClob(int) writes its result with Clob as the declared type.
          java.sql.Clob ret = ((ResultSet) reference.getImplementation()).getClob(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlClobClass!=null?sqlClobClass:(sqlClobClass=loadClass("java.sql.Clob")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Clob getClob(java.lang.String)
      case 71:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // By-label getClob, sharing sqlClobClass with case 70.
          java.sql.Clob ret = ((ResultSet)reference.getImplementation()).getClob(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlClobClass!=null?sqlClobClass:(sqlClobClass=loadClass("java.sql.Clob")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Ref getRef(int)
      case 72:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getRef(int) writes its result with Ref as the declared type.
          java.sql.Ref ret = ((ResultSet)reference.getImplementation()).getRef(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlRefClass!=null?sqlRefClass:(sqlRefClass=loadClass("java.sql.Ref")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Ref getRef(java.lang.String)
      case 73:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // By-label getRef, sharing sqlRefClass with case 72.
          java.sql.Ref ret = ((ResultSet)reference.getImplementation()).getRef(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,sqlRefClass!=null?sqlRefClass:(sqlRefClass=loadClass("java.sql.Ref")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//ResultSetMetaData getMetaData()
      case 74:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          

          // getMetaData takes no arguments; the metadata object is handed to writeObject as
          // returned.
          java.sql.ResultSetMetaData ret = ((ResultSet) reference.getImplementation()).getMetaData();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // ResultSetMetaData is loaded by name on the first call only, and later calls read the
            // field.
            dataOutput.writeObject(ret,resultSetMetaDataClass!=null?resultSetMetaDataClass:(resultSetMetaDataClass=loadClass("java.sql.ResultSetMetaData")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//Statement getStatement()
      case 75:
        {
          
          MsgOutput dataOutput = response.getMsgOutput();
          

          // getStatement takes no arguments; the returned Statement is written with Statement as
          // its declared type.
          java.sql.Statement ret = ((ResultSet) reference.getImplementation()).getStatement();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            dataOutput.writeObject(ret,statementClass!=null?statementClass:(statementClass=loadClass("java.sql.Statement")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//BlockGetter getBlockGetter()
      case 76:
        {
          // Like the other no-argument object cases, only the response output is needed.
          MsgOutput dataOutput = response.getMsgOutput();
          // getBlockGetter is declared to return BlockGetter, the imported type, so no cast is
          // needed on the result.
          BlockGetter ret = ((ResultSet)reference.getImplementation()).getBlockGetter();

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // The declared class is loaded by its fully qualified name the first time this case
            // runs.
            dataOutput.writeObject(ret,blockGetterClass!=null?blockGetterClass:(blockGetterClass=loadClass("weblogic.jdbc.common.internal.BlockGetter")));
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//long getLong(int)
      case 77:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          // getLong(int) takes a four-byte index and returns a primitive long.
          long ret = ((ResultSet) reference.getImplementation()).getLong(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // writeLong sends eight bytes, high byte first; 1L goes out as seven zero bytes
            // followed by 01.
            dataOutput.writeLong(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//long getLong(java.lang.String)
      case 78:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          long ret = ((ResultSet) reference.getImplementation()).getLong(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // The same eight-byte encoding as case 77, for the by-label overload.
            dataOutput.writeLong(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//short getShort(int)
      case 79:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          DataInput dataInput = request.getMsgInput();
          int i_ ;
          try{
            i_ = dataInput.readInt();
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          short ret = ((ResultSet) reference.getImplementation()).getShort(i_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // writeShort sends the low sixteen bits, high byte first; -2 goes out as FF FE.
            dataOutput.writeShort(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//short getShort(java.lang.String)
      case 80:
        {
          
          DataOutput dataOutput = response.getMsgOutput();
          MsgInput dataInput = request.getMsgInput();
          String str0_ ;
          try{
            str0_ = (java.lang.String)dataInput.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          }catch (IOException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }catch (java.lang.ClassNotFoundException e){
            throw new UnmarshalException("error unmarshalling arguments",e);
          }

          short ret = ((ResultSet) reference.getImplementation()).getShort(str0_);

          BasicServerAdapter.associateTxContext(request, response);

          try{
            // The by-label getShort, with the same two-byte result as case 79.
            dataOutput.writeShort(ret);
          }catch( IOException e ){
            throw new MarshalException("error marshalling return",e);
          }
        }
        
        break;

//void afterLast()
      case 81:
        ((ResultSet) reference.getImplementation()).afterLast();
        // afterLast returns nothing, so this case writes no result. The response leaves with only
        // the context association, and only if afterLast returned normally.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void beforeFirst()
      case 82:
        ((ResultSet) reference.getImplementation()).beforeFirst();
        // beforeFirst, like the other cases from 81 to 90, neither reads arguments nor writes a
        // result.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void cancelRowUpdates()
      case 83:
        ((ResultSet) reference.getImplementation()).cancelRowUpdates();
        // cancelRowUpdates runs on the server object. If it throws, the association below its call
        // is skipped and the exception leaves invoke.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void clearWarnings()
      case 84:
        ((ResultSet) reference.getImplementation()).clearWarnings();
        // clearWarnings has no argument and no result; a later getWarnings call through case 43
        // reflects what it did.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void close()
      case 85:
        ((ResultSet) reference.getImplementation()).close();
        // Even close() is followed by the context association, and as everywhere else the
        // association is skipped if the call throws.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void deleteRow()
      case 86:
        ((ResultSet) reference.getImplementation()).deleteRow();
        // deleteRow takes no arguments; its effect is visible only through later calls on the same
        // object.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void insertRow()
      case 87:
        ((ResultSet) reference.getImplementation()).insertRow();
        // insertRow is relayed without arguments or a result, like the other void no-argument
        // cases.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void moveToCurrentRow()
      case 88:
        ((ResultSet) reference.getImplementation()).moveToCurrentRow();
        // moveToCurrentRow has no input or output here apart from the context association.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void moveToInsertRow()
      case 89:
        ((ResultSet) reference.getImplementation()).moveToInsertRow();
        // moveToInsertRow is followed by the same association step as every other case.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void refreshRow()
      case 90:
        ((ResultSet) reference.getImplementation()).refreshRow();
        // refreshRow is the last of the ten void no-argument cases that run from 81 to 90.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void setFetchDirection(int)
      case 91:
        
        // Declared without surrounding braces, so dataInput1 stays in scope for every later case.
        // Cases whose arguments are all primitives reassign and reuse it.
        DataInput dataInput1 = request.getMsgInput();
        // i_ here also stays in scope to the end of the switch, but only case 92 reuses it. The
        // earlier braced cases declared their own i_ in blocks that close before this declaration.
        int i_ ;
        try{
          // The direction value is read as a plain four-byte int and passed on without validation.
          i_ = dataInput1.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).setFetchDirection(i_);
        // void method: the context is associated, and the response is returned with nothing
        // written by this case.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void setFetchSize(int)
      case 92:
        
        // dataInput1 and i_ were declared in case 91. Jumping here skips their initialization, so
        // both are assigned again before use.
        dataInput1 = request.getMsgInput();
        try{
          // The fetch size is read as four bytes; 00 00 00 64 gives 100.
          i_ = dataInput1.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).setFetchSize(i_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateAsciiStream(int,InputStream,int)
      case 93:
        
        // dataInput2 is typed MsgInput and declared at switch level. Every later case that must
        // decode an object reuses it.
        MsgInput dataInput2 = request.getMsgInput();
        // i1_, inputStream2_ and i3_ are declared here at switch level and reused by many later
        // cases, so this declaration cannot move into a block without breaking them.
        int i1_ ;
        java.io.InputStream inputStream2_ ;
        int i3_ ;
        try{
          // The wire order is column index, then stream, then length, matching
          // updateAsciiStream(int,InputStream,int).
          i1_ = dataInput2.readInt();
          // The stream argument is decoded as an object with InputStream as its declared type.
          inputStream2_ = (java.io.InputStream)dataInput2.readObject(inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          // The trailing int is read only after the stream object has been fully decoded.
          i3_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateAsciiStream(i1_,inputStream2_,i3_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateAsciiStream(java.lang.String,InputStream,int)
      case 94:
        
        // Reassigned, not redeclared: the variable comes from case 93, and it is assigned again
        // because control may jump here directly.
        dataInput2 = request.getMsgInput();
        // str1_ is declared here and reused as the column label in every later by-label update
        // case.
        java.lang.String str1_ ;
        try{
          // For by-label updates the label is always the first value on the wire.
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          inputStream2_ = (java.io.InputStream)dataInput2.readObject(inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          i3_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateAsciiStream(str1_,inputStream2_,i3_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateBigDecimal(int,BigDecimal)
      case 95:
        
        dataInput2 = request.getMsgInput();
        // bigDecimal1_ is declared in this case and reused by case 96.
        java.math.BigDecimal bigDecimal1_ ;
        try{
          // The column index comes first, then the BigDecimal object.
          i1_ = dataInput2.readInt();
          bigDecimal1_ = (java.math.BigDecimal)dataInput2.readObject(bigDecimalClass!=null?bigDecimalClass:(bigDecimalClass=loadClass("java.math.BigDecimal")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateBigDecimal(i1_,bigDecimal1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateBigDecimal(java.lang.String,BigDecimal)
      case 96:
        
        // By-label updateBigDecimal, reusing str1_ and bigDecimal1_ declared in earlier cases.
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          bigDecimal1_ = (java.math.BigDecimal)dataInput2.readObject(bigDecimalClass!=null?bigDecimalClass:(bigDecimalClass=loadClass("java.math.BigDecimal")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateBigDecimal(str1_,bigDecimal1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateBinaryStream(int,InputStream,int)
      case 97:
        
        dataInput2 = request.getMsgInput();
        try{
          // The same three-part order as case 93 — int, stream, int — but the values go to
          // updateBinaryStream.
          i1_ = dataInput2.readInt();
          inputStream2_ = (java.io.InputStream)dataInput2.readObject(inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          i3_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateBinaryStream(i1_,inputStream2_,i3_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateBinaryStream(java.lang.String,InputStream,int)
      case 98:
        
        dataInput2 = request.getMsgInput();
        try{
          // By-label updateBinaryStream: label, stream, then length.
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          inputStream2_ = (java.io.InputStream)dataInput2.readObject(inputStreamClass!=null?inputStreamClass:(inputStreamClass=loadClass("java.io.InputStream")));
          i3_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateBinaryStream(str1_,inputStream2_,i3_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateBoolean(int,boolean)
      case 99:
        
        // Both arguments are primitives, so the DataInput view declared in case 91 is enough.
        dataInput1 = request.getMsgInput();
        // z2_ is declared here and reused by case 100.
        boolean z2_ ;
        try{
          i1_ = dataInput1.readInt();
          // readBoolean consumes one byte and returns true for any nonzero value, so both 01 and
          // 7F mean true.
          z2_ = dataInput1.readBoolean();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateBoolean(i1_,z2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateBoolean(java.lang.String,boolean)
      case 100:
        
        // The label needs readObject, so this case uses dataInput2 rather than dataInput1.
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The boolean is read after the label, one byte long.
          z2_ = dataInput2.readBoolean();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateBoolean(str1_,z2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateByte(int,byte)
      case 101:
        
        // Primitive-only arguments again, read through dataInput1.
        dataInput1 = request.getMsgInput();
        byte b2_ ;
        try{
          i1_ = dataInput1.readInt();
          // readByte consumes one signed byte; FF gives -1.
          b2_ = dataInput1.readByte();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateByte(i1_,b2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateByte(java.lang.String,byte)
      case 102:
        
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The byte value follows the label, as in every by-label primitive update.
          b2_ = dataInput2.readByte();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateByte(str1_,b2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateBytes(int,byte[])
      case 103:
        
        // bytes1_ is declared here and reused by case 104.
        dataInput2 = request.getMsgInput();
        byte[] bytes1_ ;
        try{
          i1_ = dataInput2.readInt();
          // The byte array is decoded as one object with byte[] as its declared type.
          bytes1_ = (byte[])dataInput2.readObject(byteArrayClass!=null?byteArrayClass:(byteArrayClass=loadClass("[B")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateBytes(i1_,bytes1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateBytes(java.lang.String,byte[])
      case 104:
        
        dataInput2 = request.getMsgInput();
        try{
          // By-label updateBytes: the label, then the byte array.
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          bytes1_ = (byte[])dataInput2.readObject(byteArrayClass!=null?byteArrayClass:(byteArrayClass=loadClass("[B")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateBytes(str1_,bytes1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateCharacterStream(int,Reader,int)
      case 105:
        
        dataInput2 = request.getMsgInput();
        // reader1_ is declared here and reused by case 106.
        java.io.Reader reader1_ ;
        try{
          i1_ = dataInput2.readInt();
          // The Reader sits between the index and the length, the same layout as the stream
          // updates.
          reader1_ = (java.io.Reader)dataInput2.readObject(readerClass!=null?readerClass:(readerClass=loadClass("java.io.Reader")));
          i3_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateCharacterStream(i1_,reader1_,i3_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateCharacterStream(java.lang.String,Reader,int)
      case 106:
        
        dataInput2 = request.getMsgInput();
        try{
          // By-label updateCharacterStream: label, reader, then length.
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          reader1_ = (java.io.Reader)dataInput2.readObject(readerClass!=null?readerClass:(readerClass=loadClass("java.io.Reader")));
          i3_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateCharacterStream(str1_,reader1_,i3_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateDate(int,Date)
      case 107:
        
        dataInput2 = request.getMsgInput();
        // date1_ is declared here and reused by case 108.
        java.sql.Date date1_ ;
        try{
          i1_ = dataInput2.readInt();
          // Decoded with the SQL Date class as its declared type, then cast. A mismatched object
          // throws an uncaught ClassCastException.
          date1_ = (java.sql.Date)dataInput2.readObject(sqlDateClass!=null?sqlDateClass:(sqlDateClass=loadClass("java.sql.Date")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateDate(i1_,date1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateDate(java.lang.String,Date)
      case 108:
        
        dataInput2 = request.getMsgInput();
        try{
          // The label, then the Date.
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          date1_ = (java.sql.Date)dataInput2.readObject(sqlDateClass!=null?sqlDateClass:(sqlDateClass=loadClass("java.sql.Date")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateDate(str1_,date1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateDouble(int,double)
      case 109:
        
        dataInput1 = request.getMsgInput();
        // d2_ is declared here and reused by case 110.
        double d2_ ;
        try{
          i1_ = dataInput1.readInt();
          // readDouble consumes eight bytes and rebuilds the value with Double.longBitsToDouble.
          d2_ = dataInput1.readDouble();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateDouble(i1_,d2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateDouble(java.lang.String,double)
      case 110:
        
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The label is followed by the eight-byte double.
          d2_ = dataInput2.readDouble();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateDouble(str1_,d2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateFloat(int,float)
      case 111:
        
        dataInput1 = request.getMsgInput();

        // f2_ is declared here and reused by case 112.
        float f2_ ;
        try{
          i1_ = dataInput1.readInt();
          // readFloat consumes four bytes; 3F 80 00 00 gives 1.0f.
          f2_ = dataInput1.readFloat();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateFloat(i1_,f2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateFloat(java.lang.String,float)
      case 112:
        
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The label is followed by the four-byte float.
          f2_ = dataInput2.readFloat();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateFloat(str1_,f2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateInt(int,int)
      case 113:
        
        dataInput1 = request.getMsgInput();

        // i2_ is declared here for the value argument and reused by case 114.
        int i2_ ;
        try{
          i1_ = dataInput1.readInt();
          // Two ints: column first, value second. Bytes 00 00 00 02 00 00 00 64 lead to
          // updateInt(2, 100).
          i2_ = dataInput1.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateInt(i1_,i2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateInt(java.lang.String,int)
      case 114:
        
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The label is followed by the int value.
          i2_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateInt(str1_,i2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateLong(int,long)
      case 115:
        
        dataInput1 = request.getMsgInput();

        // l2_ is declared here and reused by case 116.
        long l2_ ;
        try{
          i1_ = dataInput1.readInt();
          // readLong consumes eight bytes, high byte first.
          l2_ = dataInput1.readLong();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateLong(i1_,l2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateLong(java.lang.String,long)
      case 116:
        
        dataInput2 = request.getMsgInput();

        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The label is followed by the eight-byte long.
          l2_ = dataInput2.readLong();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateLong(str1_,l2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateNull(int)
      case 117:
        
        // Only the column index is read. The null value itself is implied by the method, so
        // nothing else is on the wire.
        dataInput1 = request.getMsgInput();
        try{
          i1_ = dataInput1.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateNull(i1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateNull(java.lang.String)
      case 118:
        
        // Only the label is read for updateNull by name.
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateNull(str1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateObject(int,Object)
      case 119:
        
        dataInput2 = request.getMsgInput();
        // object1_ is declared here and reused by cases 120 to 122.
        java.lang.Object object1_ ;
        try{
          i1_ = dataInput2.readInt();
          // No cast is applied, because the declared type is Object and any decoded value is
          // accepted as is.
          object1_ = dataInput2.readObject(objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateObject(i1_,object1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateObject(int,Object,int)
      case 120:
        
        dataInput2 = request.getMsgInput();
        try{
          // The layout is index, object, then an int passed as updateObject's third parameter.
          i1_ = dataInput2.readInt();
          object1_ = dataInput2.readObject(objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
          i3_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateObject(i1_,object1_,i3_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateObject(java.lang.String,Object)
      case 121:
        
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The label, then the object, with no cast on the object.
          object1_ = dataInput2.readObject(objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateObject(str1_,object1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateObject(java.lang.String,Object,int)
      case 122:
        
        dataInput2 = request.getMsgInput();
        try{
          // The label, the object, then the trailing int, in the parameter order of
          // updateObject(String,Object,int).
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          object1_ = dataInput2.readObject(objectClass!=null?objectClass:(objectClass=loadClass("java.lang.Object")));
          i3_ = dataInput2.readInt();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateObject(str1_,object1_,i3_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateRow()
      case 123:
        ((ResultSet) reference.getImplementation()).updateRow();
        // updateRow takes no arguments; only the context association follows it.
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateShort(int,short)
      case 124:
        
        dataInput1 = request.getMsgInput();
        // s2_ is declared here and reused by case 125.
        short s2_ ;
        try{
          i1_ = dataInput1.readInt();
          // readShort consumes two bytes; FF FE gives -2.
          s2_ = dataInput1.readShort();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateShort(i1_,s2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateShort(java.lang.String,short)
      case 125:
        
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The label is followed by the two-byte short.
          s2_ = dataInput2.readShort();
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateShort(str1_,s2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateString(int,java.lang.String)
      case 126:
        
        dataInput2 = request.getMsgInput();
        // str2_ is declared here for the value argument, kept apart from str1_ because case 127
        // needs both at once.
        java.lang.String str2_ ;
        try{
          i1_ = dataInput2.readInt();
          // The column index is followed by the String value.
          str2_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateString(i1_,str2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateString(java.lang.String,java.lang.String)
      case 127:
        
        dataInput2 = request.getMsgInput();
        try{
          // Two Strings in a row: the first is the column label, the second the new value.
          // Swapping them would update the wrong column.
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          str2_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateString(str1_,str2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateTime(int,Time)
      case 128:
        
        dataInput2 = request.getMsgInput();

        // time2_ is declared here and reused by case 129.
        java.sql.Time time2_ ;
        try{
          i1_ = dataInput2.readInt();
          // Decoded with the SQL Time class as its declared type after the column index.
          time2_ = (java.sql.Time)dataInput2.readObject(sqlTimeClass!=null?sqlTimeClass:(sqlTimeClass=loadClass("java.sql.Time")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateTime(i1_,time2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateTime(java.lang.String,Time)
      case 129:
        
        dataInput2 = request.getMsgInput();
        try{
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          // The label is followed by the Time value.
          time2_ = (java.sql.Time)dataInput2.readObject(sqlTimeClass!=null?sqlTimeClass:(sqlTimeClass=loadClass("java.sql.Time")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateTime(str1_,time2_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateTimestamp(int,Timestamp)
      case 130:
        
        dataInput2 = request.getMsgInput();
        // timestamp1_ is declared here and reused by case 131.
        java.sql.Timestamp timestamp1_ ;
        try{
          i1_ = dataInput2.readInt();
          // Decoded with Timestamp as its declared type after the column index.
          timestamp1_ = (java.sql.Timestamp)dataInput2.readObject(sqlTimestampClass!=null?sqlTimestampClass:(sqlTimestampClass=loadClass("java.sql.Timestamp")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateTimestamp(i1_,timestamp1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

//void updateTimestamp(java.lang.String,Timestamp)
      case 131:
        
        dataInput2 = request.getMsgInput();
        try{
          // The label is followed by the Timestamp, the last by-label update in the switch.
          str1_ = (java.lang.String)dataInput2.readObject(stringClass!=null?stringClass:(stringClass=loadClass("java.lang.String")));
          timestamp1_ = (java.sql.Timestamp)dataInput2.readObject(sqlTimestampClass!=null?sqlTimestampClass:(sqlTimestampClass=loadClass("java.sql.Timestamp")));
        }catch (IOException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }catch (java.lang.ClassNotFoundException e){
          throw new UnmarshalException("error unmarshalling arguments",e);
        }
        ((ResultSet) reference.getImplementation()).updateTimestamp(str1_,timestamp1_);
        BasicServerAdapter.associateTxContext(request, response);
        
        break;

      // Reached for any index outside 0 to 131, including negative ones.
      default:
        // Uses the fully qualified exception type because the simple name UnmarshalException
        // already refers to the imported java.rmi class. methodInfo is inherited, since this class
        // does not declare it, and it formats the index for the message.
        throw new weblogic.rmi.UnmarshalException(new StringBuffer("Method identifier [").append(methodInfo(methodIdx)).append("] out of range").toString());
    } //switch

    // The response passed in is returned, holding whatever the chosen case wrote. The void cases
    // return it with nothing written by the switch.
    return response;
  }

 /**
  * Resolves a class by name with Class.forName, which uses the loader that defined this class and
  * initializes the class. A missing class becomes NoClassDefFoundError, an unchecked Error, so
  * callers that use the cache fields need no ClassNotFoundException handling for it.
  */
 static Class loadClass(String className)
  {
    try {
      // Called at most once per cache field in the usual case, because the field is checked for
      // null first at every call site.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Only the message of the ClassNotFoundException is carried over; the exception itself is
      // not attached as a cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
