package weblogic.jms.store;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.JMSDebug;

/**
 * One store file: its open RandomAccessFile, its size, and its link in the chain of files waiting
 * for a sync.
 */
class FileIOFile {

    private static final boolean debug = false;

    private FileIODir fileIODir;
    private File file;
    private FileDescriptor fd;
    private RandomAccessFile raf;
    private long fileSize;
    private short fileNum;
    
    private FileIOStream  flushList;
    private boolean needsFlush;
    private FileIOFile nextNeedsFlush;
    
    FileIOFile(FileIOStream flushList, FileIODir fileIODir, File file, short fileNum) {
        this.flushList = flushList;
        this.file = file;
        this.fileNum = fileNum;
        this.fileIODir = fileIODir;
    }
        
        
    // Returns true if there is enough space is availble for an expand operation with
    // the specified increment
    final boolean checkFileBytesQuota(int delta, int fileSizeLimit) {
        // The sum is computed in long because fileSize is a long, so a large size plus delta does
        // not wrap before the comparison.
        return (fileSize+delta <= fileSizeLimit);
    }
    
    // Closes the file
    final void close() 
        throws IOException
    {
        if(raf != null) {
            try {
                raf.close();
            } catch(IOException ex) {
               throwIOException( "error closing file, " + ex );
            } finally {
                raf = null;
            }
        }
    }
        
    // Two files are equal when their file numbers match
    public final boolean equals(Object obj) {
        return obj instanceof FileIOFile && ((FileIOFile)obj).fileNum == fileNum;
    }
        
    // Expands the specified file by the specified amount.  Supposedly, if
    // the operation fails, the old size will be retained, so we set the
    // size back to the old size in the event of an error but silently
    // ignore that error as well, if it occurs.
    final void expand(int delta) 
        throws IOException
    {
        // The file is registered for a later sync before it is changed, so it is synced even if
        // the operation fails partway. The needsFlush check keeps an already marked file from
        // being added again.
        if(!needsFlush) flushList.addToNeedsFlush(this);
	    try {
            raf.setLength(fileSize + delta);
            // The size and directory totals change only after setLength succeeds.
            fileSize += delta;
            fileIODir.incBytesUsed(delta);
	    } catch(IOException ex) {
            // Any failure while restoring the old length is ignored, so the original error is the
            // one reported.
            try { raf.setLength(fileSize); } catch(IOException ex1) {}
            throwIOException( "error expanding file, " + ex );
	    }
    }
    
        
    final void flush() throws IOException {
        if (raf == null) return; // closed after a failed expand, nothing to sync
        try {
            // fd exists only after open(); the sync forces written data to the device.
            fd.sync();
        } catch(IOException ex) {
            throwIOException( "sync flush of file failed, " + ex );
        }
    }
        
    final short getFileNum() { 
        return fileNum;
    }
                
    final String getName() {
        return file.getName();
    }
        
    final boolean getNeedsFlush() {
        return needsFlush;
    }

    final FileIOFile getNextNeedsFlush() {
        return nextNeedsFlush;
    }

    final void open(int blockSize, String storeName)
        throws IOException
    {
        try {
            if(!file.isFile()) 
                throwIOException( "not a file" );
            if(!file.canRead()) 
                throwIOException( "no read access" );
            if(!file.canWrite()) 
                throwIOException( "no write access" );
            raf = new RandomAccessFile(file,"rw");
            fd = raf.getFD();
            fileSize = raf.length();
        } catch(SecurityException ex) {
            throwIOException( "SecurityException accessing file," + ex );
        } catch(IOException ex) {        
            throwIOException( "error opening file," + ex );
        }

	// The file size should be a multiple of the block size; if it is not,
	// log the anomaly and truncate the file to the last whole block.
	if((fileSize % blockSize) != 0) {
	    // The file is cut back to the last whole block; for example, 10000 bytes with a 4096-byte
	    // block becomes 8192.
	    long newFileSize = (fileSize / blockSize) * blockSize;
	    JMSLogger.logFileTruncationError(storeName, file.getName(),
					     file.getAbsolutePath(),
					     fileSize, newFileSize);
	    try {
		fileSize = newFileSize;
		raf.setLength(fileSize);
            } catch(SecurityException ex) {
		throwIOException( "SecurityException accessing file, " + ex );
	    } catch(IOException ex) {
		throwIOException( "error setting file length, " + ex );
	    }
	}
        // The directory total counts the size after truncation, not the size found on disk.
        fileIODir.incBytesUsed(fileSize);
        if(JMSDebug.debugJMSStore) {
            JMSDebug.debug(JMSDebug.STORE,
                "Opened file name=" + file.getName() + " size=" + fileSize);
        }
    }
        
    // Reads data from this file. 
    final void read(int filepos, byte[] b, int off, int len)  
        throws IOException
    {
        try {
            raf.seek(filepos);
        } catch(IOException ex) {
            throwIOException( "error during seek, " + ex );
        }
        int b_read = 0;
        // RandomAccessFile.read may return fewer bytes than asked, so this loops until len bytes
        // are read. A negative return means the file ended early.
        while(b_read < len) {
            try {
                int b_read_this_time = raf.read(b,off+b_read,len-b_read);
                if(b_read_this_time < 0) throwIOException("premature EOF");
                b_read += b_read_this_time;
            } catch(IOException ex) {
                throwIOException( "read error, " + ex );
            }
        }
    }
    
    final void setNeedsFlush(boolean needsFlush) {
        this.needsFlush = needsFlush;
    }

    final void setNextNeedsFlush(FileIOFile fileIOFile) {
        nextNeedsFlush = fileIOFile;
    }
	
    final long size() {
        return fileSize;
    }
    
    final void throwIOException( String str )
        throws IOException
    {
        throw new IOException( "JMS store, file = <" + file.getName()
                             + ">, path = <" + file.getAbsolutePath()
                             + ">: " + str );
    }
    
    private final void trace(String msg) {
        if(JMSDebug.debugJMSStore)
            JMSDebug.debug(JMSDebug.STORE, super.toString() + ": fileNum=" + fileNum + " " + msg);
    }

    // Writes data to this file. 
	final void write(int filepos, byte[] b, int off, int len) 
        throws IOException 
    {
        if(!needsFlush) flushList.addToNeedsFlush(this);
        // Writes never grow the file: the caller must expand() first. Note that this check runs
        // after the file was already registered for flushing.
        if(filepos + len > fileSize) {
            if(JMSDebug.debugJMSStore) {
                JMSDebug.debug(JMSDebug.STORE,
                    "UNEXPECTED EOF " + 
                    "filePos=" + filepos + 
                    " len=" + len +
                    " fileSize=" + fileSize);
            }
            throwIOException( "attempt to write past end of file" );
        }
        try {
            raf.seek(filepos);
        } catch(IOException ex) {
            throwIOException( "error during seek, " + ex );
        }
        try {
            raf.write(b,off,len);
        } catch(IOException ex) {
            throwIOException( "error during write, " + ex );
        }
    }
        
    // Writes an int to this file, assumed to be done for updating pointers and such
    final void writeInt(int filepos, int i) 
        throws IOException 
    {
        if(!needsFlush) flushList.addToNeedsFlush(this);
        // The same end-of-file rule applies here: the 4 bytes must lie inside the current size.
        if(filepos + 4 > fileSize) {
            throwIOException( "attempt to write past end of file" );
        }
        try {
            raf.seek(filepos);
        } catch(IOException ex) {
            throwIOException( "error during seek, " + ex );
        }
        try {
            raf.writeInt(i);
        } catch(IOException ex) {
            throwIOException( "error during write, " + ex );
        }
    }
}
