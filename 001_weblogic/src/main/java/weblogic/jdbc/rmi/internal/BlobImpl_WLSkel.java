/*
 * Dispatches remote Blob calls on the server: invoke takes a method number, reads that method's
 * arguments, if any, from the request, calls the matching method on the server reference's
 * implementation, and writes the result to the response. In each case the Blob call comes first,
 * then BasicServerAdapter.associateTxContext, then the write. Argument read errors become
 * UnmarshalException and write errors become MarshalException, while exceptions thrown by the Blob
 * call itself propagate unchanged. Class objects used for object marshalling are looked up by name
 * on first use and cached in static fields.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
 * Method numbers 0 to 7 must match the numbers the caller sends; any other number ends in the
 * default branch.
 */
public final class BlobImpl_WLSkel extends Skeleton {
   
    private static final boolean verbose_methods = false;   
    static final int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Filled on first use inside invoke and reused after that; a repeated lookup only yields the
     * same Class again.
     */
    static Class byteArrayClass;
    static Class inputStreamClass;
    static Class outputStreamClass;
    static Class blockGetterClass;
    static Class sqlBlobClass;

    protected final int get_weblogic_template_version() {
        return WEBLOGIC_TEMPLATE_VERSION;  
    }
    
    

    public OutboundResponse invoke(ServerReference serverreference, int i, InboundRequest inboundrequest, OutboundResponse outboundresponse)
            throws Throwable {

        MsgInput msginput;
        MsgOutput msgoutput;

        switch (i) {
        // Reads a long position and then an int length, in that order, so the sender must write
        // them in that order too; the byte array goes back as an object typed by the cached [B
        // class.
        case 0: // Blob.getBytes
            {
                msgoutput = outboundresponse.getMsgOutput();
                msginput = inboundrequest.getMsgInput();

                long arg0;
                int arg1;
                try {
                    arg0 = msginput.readLong();
                    arg1 = msginput.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments",
                            e);
                }

                // The implementation is cast to the remote Blob interface, so it must implement
                // that interface, as BlobImpl does.
                byte bytes[] = ((Blob) serverreference.getImplementation())
                        .getBytes(arg0, arg1);

                // Runs after the Blob call and before the result is written, in every case of this
                // switch.
                BasicServerAdapter.associateTxContext(inboundrequest,
                        outboundresponse);
                try {
                    msgoutput.writeObject(
                            bytes,(byteArrayClass != null) ? byteArrayClass :
                                (byteArrayClass = classForName("[B")));
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        // No request input is read; the returned InputStream is written as an object typed as
        // java.io.InputStream.
        case 1: // Blob.getBinaryStream
            {
                msgoutput = outboundresponse.getMsgOutput();
                
                InputStream ret = ((Blob) serverreference.getImplementation())
                .getBinaryStream();

                BasicServerAdapter.associateTxContext(inboundrequest,
                        outboundresponse);
                try {
                    msgoutput.writeObject(
                            ret,(inputStreamClass != null) ? inputStreamClass : 
                                (inputStreamClass = classForName("java.io.InputStream")));
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
        // Also takes no arguments, and the returned stream is written as an object typed as
        // java.io.OutputStream.
        case 2: //getBinaryOutputStream
            {
                msgoutput = outboundresponse.getMsgOutput();
                OutputStream ret = 
                    ((Blob)serverreference.getImplementation()).getBinaryOutputStream();
                BasicServerAdapter.associateTxContext(inboundrequest,outboundresponse);
                try{
                    msgoutput.writeObject(ret,(outputStreamClass != null) ? outputStreamClass : 
                                                    (outputStreamClass = classForName("java.io.OutputStream")));                    
                }catch(java.io.IOException e){
                    throw new MarshalException("error marshalling return", e);
                }
                break;                
            }
        // Reads the stream type code and writes the int result through the DataOutput view with
        // writeInt, so the reply is a raw four-byte int rather than an object.
        case 3: //registerStream
            {
                DataOutput msgoutput_new;
                msgoutput_new = outboundresponse.getMsgOutput();
                msginput = inboundrequest.getMsgInput();
                int _streamType;
                try {
                 _streamType=msginput.readInt();   
                }catch(java.io.IOException e){
                    throw new UnmarshalException("error unmarshalling arguments", e);                
                }
                // With BlobImpl as the implementation, a type other than BINARY_STREAM throws
                // SQLException, which leaves invoke as is.
                int ret = ((Blob)serverreference.getImplementation()).registerStream(_streamType);

                BasicServerAdapter.associateTxContext(inboundrequest,outboundresponse);
                try{
                    msgoutput_new.writeInt(ret);                    
                }catch(java.io.IOException e){
                    throw new MarshalException("error marshalling return", e);
                }
                break;                
            }
        // No arguments; the helper is written as an object typed by the BlockGetter interface.
        case 4: //getBlockGetter
            {
                msgoutput = outboundresponse.getMsgOutput();
                BlockGetter ret = 
                    ((Blob)serverreference.getImplementation()).getBlockGetter();
                BasicServerAdapter.associateTxContext(inboundrequest,outboundresponse);
                try{
                    msgoutput.writeObject(ret, (blockGetterClass != null) ? blockGetterClass : 
                                                    (blockGetterClass = classForName("weblogic.jdbc.common.internal.BlockGetter")));                    
                }catch(java.io.IOException e){
                    throw new MarshalException("error marshalling return", e);
                }
                break;                
            }
        // length takes no arguments, and its result is written as a raw eight-byte long.
        case 5: //length
            {
                DataOutput msgoutput_new;
                msgoutput_new = outboundresponse.getMsgOutput();
                long ret = ((Blob)serverreference.getImplementation()).length();
                BasicServerAdapter.associateTxContext(inboundrequest,outboundresponse);
                try{
                    msgoutput_new.writeLong(ret); 
                }catch(java.io.IOException e){
                    throw new MarshalException("error marshalling return", e);
                }
                break;                
            }

        // This is the byte-pattern overload of position: the pattern is read as an object and then
        // the start offset. A ClassNotFoundException while reading is reported as
        // UnmarshalException as well.
        case 6: //position
            {
                DataOutput msgoutput_new;
                msgoutput_new = outboundresponse.getMsgOutput();
                msginput = inboundrequest.getMsgInput(); 
                byte[] abytePattern;
                long    lstart;                 
                try { 
                    abytePattern = (byte[])msginput.readObject((byteArrayClass != null) ? byteArrayClass : 
                                                    (byteArrayClass = classForName("[B")));                    
                    lstart = msginput.readLong();
                }catch (IOException ioe){ 
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                 }catch (ClassNotFoundException cnfe){ 
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                 }
                long ret = ((Blob)serverreference.getImplementation()).position(abytePattern,lstart); 
                BasicServerAdapter.associateTxContext(inboundrequest,outboundresponse);
                try{
                    msgoutput_new.writeLong(ret); 
                }catch(java.io.IOException e){
                    throw new MarshalException("error marshalling return", e);
                }
                break;                
            }
        // The Blob-pattern overload of position gets its own number because its first argument is
        // read as a java.sql.Blob object instead of a byte array.
        case 7: //position
            {
                DataOutput msgoutput_new;
                msgoutput_new = outboundresponse.getMsgOutput();
                msginput = inboundrequest.getMsgInput(); 
                java.sql.Blob apattern;
                long    lstart;                 
                try { 
                    apattern = (java.sql.Blob)msginput.readObject((sqlBlobClass != null) ? sqlBlobClass : 
                                                    (sqlBlobClass = classForName("java.sql.Blob")));                    
                    lstart = msginput.readLong();
                }catch (IOException ioe){ 
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                 }catch (ClassNotFoundException cnfe){ 
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                 }
                long ret = ((Blob)serverreference.getImplementation()).position(apattern,lstart); 
                BasicServerAdapter.associateTxContext(inboundrequest,outboundresponse);
                try{
                    msgoutput_new.writeLong(ret); 
                }catch(java.io.IOException e){
                    throw new MarshalException("error marshalling return", e);
                }
                break;                
            }
        default:
            // This is weblogic.rmi.UnmarshalException, unlike the java.rmi one used for argument
            // errors, and methodInfo supplies the text for the unknown number.
            throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(i) + "] out of range");
        }

        // The same response object that was passed in is returned once its output has been
        // written.
        return outboundresponse;
    }

    /**
     * A missing class becomes NoClassDefFoundError, which is an Error, so the IOException handlers
     * around the marshalling calls do not catch it and it leaves invoke directly.
     */
    static Class classForName(String cls) {
        try {
            return Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }

}
