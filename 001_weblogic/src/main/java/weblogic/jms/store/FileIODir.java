/*
 * Manages the directory that holds a store's numbered files. checkOK probes that files there can
 * be created, written, read, synced and deleted; createFile makes a new file for a number;
 * findFiles lists existing files into a list indexed by file number. A name is the upper-cased
 * prefix, a six-digit zero-padded number, a dot and the upper-cased suffix. fileNumToFileName
 * builds such names and fileNameToFileNum parses them back, returning -1 for any other name.
 * bytesUsed totals the sizes FileIOFile reports through incBytesUsed, and failures are raised as
 * IOException naming the directory and prefix.
 */
package weblogic.jms.store;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SyncFailedException;
import java.util.ArrayList;

class FileIODir implements FilenameFilter {

    private File dir;
    private long bytesUsed;
    private String filePrefix;
    private String fileSuffix;
    private String dirName;

    FileIODir(String dirName, String filePrefix, String fileSuffix) {
        dir = new File(dirName);
        // Prefix and suffix are stored upper-cased, and names are upper-cased before comparison,
        // so matching ignores case.
        this.filePrefix = filePrefix.toUpperCase();
        this.fileSuffix = fileSuffix.toUpperCase();
        this.dirName = dirName;
        initialize();
    }


    // Returns true if the specified file is one of our files
    public boolean accept(File dir, String name) {
        // Used as the listFiles filter in findFiles, so only names that parse to a file number are
        // listed.
        return fileNameToFileNum(name)>=0;
    }
    
    void checkOK()
        throws IOException
    {
        RandomAccessFile raf=null;
        File tempFile = null;
        try {
            if(!dir.exists())
                throwIOException( "directory not found" );
            if(!dir.isDirectory())
                throwIOException( "not a directory" );
            if(!dir.canRead())
                throwIOException( "no read permission for directory" );
            if(!dir.canWrite())
                throwIOException( "no write permission for directory" );
            try {
                // A real temp file shows that files can be created, and the write, read-back and
                // sync below test the remaining operations the store relies on.
                tempFile = File.createTempFile("tst","tst",dir);
            } catch(IOException ex) {
                throwIOException( "can't create files in directory, " + ex );
            }
            try {
                raf = new RandomAccessFile(tempFile,"rw");
                raf.writeInt(10);
                raf.seek(0);
                raf.readInt();
            } catch(IOException ex) {
                throwIOException("no read/write/create permission to files in directory, " + ex );
            }
            try {
                raf.getFD().sync();
            } catch(SyncFailedException ex) {
                throwIOException( "error can't sync files in directory, this is required for data integrity, see FileDescriptor.sync() for more info, " + ex );
            }
            try {
                raf.close();
                raf = null;
            } catch(IOException ex) {
            }
            tempFile.delete(); tempFile = null;
        } catch(SecurityException ex) {
           throwIOException( "security exception accessing directory, " + ex );
        } finally {
            // If a step above threw, the handle and temp file are still set and are closed and
            // deleted here; failures during this cleanup are ignored.
            if(raf != null) try { raf.close(); } catch(SecurityException sex) {
            } catch(IOException ioex) {}
            if(tempFile != null) try { tempFile.delete(); } catch(SecurityException ex) {}
        }
    }

       
    File createFile(short fnum) 
        throws IOException, SecurityException 
    {
        File ret = new File(dir,fileNumToFileName(fnum));
        try {
            // createNewFile returns false when the name already exists, and that case is reported
            // as an error rather than reusing the file.
            if(!ret.createNewFile())
                throwIOException( "error creating file,  possible duplicate file name, <" + ret.getName() + ">" );
        } catch(SecurityException ex) {
            throwIOException( "SecurityException creating file <" + ret.getName() + ">, " + ex );
        }
        return ret;
    }
        
        
    private final short fileNameToFileNum(String name) {
        name = name.toUpperCase();
        // Check the length
        if(filePrefix.length()+fileSuffix.length()+6+1 != name.length())
            return -1;
        // Check that it begins with filePrefix
        if(!name.startsWith(filePrefix)) return -1;
        // Check that it ends with fileSuffix
        if(!name.endsWith(fileSuffix))   return -1;
        // Get the number part
        try {
            int fnum = Integer.parseInt(name.substring(filePrefix.length(),filePrefix.length()+6));
            // Negative numbers and numbers above Short.MAX_VALUE are rejected, since file numbers
            // are shorts.
            if(fnum<0 || fnum > Short.MAX_VALUE)
                return -1;
            return (short)fnum;
        } catch(NumberFormatException nfex) {
            return -1;
        }
    }

    final String fileNumToFileName(short fnum) {
        String numString = Integer.toString(fnum);
        int numZeroes = numString.length();
        StringBuffer sb = new StringBuffer(filePrefix);
        StringBuffer zeroes = new StringBuffer("000000");
        // Overwrites the tail of six zeros with the digits: 12 gives 000012, and the full name
        // becomes JMS000012.DAT.
        sb.append(zeroes.replace(6-numZeroes,6,numString).toString());
        sb.append(".");
        sb.append(fileSuffix);
        return sb.toString();
    }

    // FileSystem Directory Listing.
    void findFiles(FileIOStream fileIOStream, ArrayList series80FileList) 
        throws IOException
    {
        try {
            File files[] = dir.listFiles(this);
            for(int i=0;i<files.length;i++) {
                short fileNum = fileNameToFileNum(files[i].getName());
                while(fileNum >= series80FileList.size()) series80FileList.add(null);
                series80FileList.set(fileNum,new FileIOFile(fileIOStream,this,files[i],fileNum));
            }
        } catch(SecurityException ex) {
            throwIOException( "SecurityException while searching directory, " + ex );
        }
    }
    
    final long getBytesUsed() {
        return bytesUsed;
    }

    String getDirAbsolutePath() {
        return dir.getAbsolutePath();
    }
    
    String getDirName() {
        return dirName;
    }
    
    final void incBytesUsed(long amt) {
        bytesUsed += amt;
    }

    void initialize() {
        // Called from the constructor; after that the total changes only through incBytesUsed.
        this.bytesUsed = 0;
    }
    
    void throwIOException( String str ) throws IOException {
        throw new IOException( "JMS store, directory = <"
                             + dir.getAbsolutePath() + ">, file prefix = <"
                             + filePrefix + ">: " + str );
    }
}
