/*
 * Server-side Blob that sends standard Blob calls to a wrapped driver blob and adds chunked
 * streaming. registerStream opens the wrapped blob's binary stream and registers it, with the
 * configured chunk size, on a BlockGetterImpl that is created lazily. It returns whatever register
 * gives back. getBlockGetter hands out that same helper object. getBinaryOutputStream gets an
 * output stream from the driver blob, either directly or by reflection, and wraps it in a
 * JDBCOutputStreamImpl. getSmartStub builds one BlobStub per instance around the remote stub.
 */
package weblogic.jdbc.rmi.internal;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

import weblogic.jdbc.common.OracleBlob;
import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.BlockGetterImpl;
import weblogic.jdbc.common.internal.JDBCOutputStreamImpl;
import weblogic.rmi.extensions.server.SmartStubInfo;
import weblogic.utils.Debug;

public class BlobImpl implements Blob, OracleBlob, SmartStubInfo {
        
    /**
     * Driver blob that receives every delegated call; no method replaces it after construction.
     */
    private java.sql.Blob t2_blob = null;
    /**
     * Created on first use by getBlockGetter or registerStream under the instance lock, then
     * shared by both.
     */
    private BlockGetterImpl bg = null;
    private boolean verbose = false;
    private int chunkSize = 256;
    /**
     * The one stream type code registerStream accepts.
     */
    public static int BINARY_STREAM=3;
    /**
     * Cached smart stub; transient, so it is left out when this object is serialized.
     */
    private transient BlobStub bstub;
    
    public BlobImpl(java.sql.Blob _blob, boolean _verbose, int _chunkSize){
        t2_blob = _blob;
        verbose = _verbose;
        chunkSize = _chunkSize;
        bstub = null;
    }

    public OutputStream getBinaryOutputStream() throws SQLException {
                
        OutputStream os;
        // A blob that implements OracleBlob supplies its stream directly, and the stream is
        // wrapped with this instance's verbose flag and chunk size.
        if (t2_blob instanceof OracleBlob)
        {
            os = ((OracleBlob)t2_blob).getBinaryOutputStream();
            return new JDBCOutputStreamImpl(os, verbose, chunkSize);
        }
        else
        {
            // Oracle driver blobs that do not implement OracleBlob are reached by reflection
            Class cls = t2_blob.getClass();
            String cname = cls.getName();
            // Otherwise the fully qualified class name must contain "ora" as a case-sensitive
            // substring anywhere in it. The public no-argument getBinaryOutputStream is then
            // looked up and invoked. Any failure, such as a missing method or a result that is not
            // an OutputStream, becomes an SQLException naming the method.
            if (cname.indexOf("ora") != -1) {       
                String methodname = "getBinaryOutputStream";
                try{
                    java.lang.reflect.Method method;
                    Object oside;
                    Class noparams[] = {};
                    Object noargs[] = {};
                    method = cls.getMethod(methodname, noparams);
                    oside = method.invoke(t2_blob, noargs);
                    os = (OutputStream)oside;
                    
                    return new JDBCOutputStreamImpl(os, verbose, chunkSize);                    
                    
                }catch(Exception e){                    
                    throw new SQLException("Could not decode Oracle method: "+methodname+", "+e.toString());
                }
            }
            else {
                // Any other driver class is rejected, with its name in the message.
                throw new SQLException("  attempt to execute getBinaryOutputStream extension on non-supported Driver: "+cname);
            }
        } 
       
    }
     
    public InputStream getBinaryStream() throws SQLException {
        return t2_blob.getBinaryStream();
    }

    public BlockGetter getBlockGetter() throws SQLException{
        if (verbose) Debug.say("time="+System.currentTimeMillis()+" : getBlockGetter");
        
        // The lock makes the null check and creation one step, so concurrent callers share a
        // single BlockGetterImpl.
        synchronized(this) { 
            if (bg == null) {
                bg = new BlockGetterImpl();
            }
        }
        return bg;
    }

    public byte[] getBytes(long pos, int length) throws SQLException {
        return t2_blob.getBytes(pos, length);
    }

    public Object getSmartStub(Object stub) {
        // Once set, the cached stub is returned, and later stub arguments are ignored.
        if (bstub == null) {
            bstub = new BlobStub((Blob)stub, verbose);
        }
        return bstub;
    }

    public long length() throws SQLException {
        return t2_blob.length();
    }

    public long position(java.sql.Blob blob, long start) throws SQLException {
        return t2_blob.position(blob, start);
    }

    public long position(byte[] pattern, long start) throws SQLException {
        return t2_blob.position(pattern, start);
    }

    public int registerStream(int type) throws SQLException {
        if (verbose) Debug.say("time="+System.currentTimeMillis()+" : registerStream");
      
        synchronized(this) { 
            if (bg == null) {
               bg = new BlockGetterImpl();
            }
        }
 
        // Any type other than BINARY_STREAM (3) throws, after the helper has already been created
        // above.
        if (type == BINARY_STREAM) {
            InputStream is = getBinaryStream();
            return bg.register(is, chunkSize);    
        }
        else{
            throw new SQLException("Invalid stream type: "+type);
        }        
    }

  /**
   * The remaining JDBC 4 methods delegate to the driver blob with no added handling.
   */
  public void free() throws java.sql.SQLException { t2_blob.free(); }
  public java.io.InputStream getBinaryStream(long a0, long a1) throws java.sql.SQLException { return t2_blob.getBinaryStream(a0, a1); }
  public java.io.OutputStream setBinaryStream(long a0) throws java.sql.SQLException { return t2_blob.setBinaryStream(a0); }
  public int setBytes(long a0, byte[] a1, int a2, int a3) throws java.sql.SQLException { return t2_blob.setBytes(a0, a1, a2, a3); }
  public int setBytes(long a0, byte[] a1) throws java.sql.SQLException { return t2_blob.setBytes(a0, a1); }
  public void truncate(long a0) throws java.sql.SQLException { t2_blob.truncate(a0); }
}
