/*
 * Stores Externalizable objects as checksummed records in numbered files, each record a header
 * followed by the serialized body and padded to 256-byte blocks. write serializes into a shared
 * buffer, gets blocks from a FileIOHeap, grows the last file or creates a new one when none fit,
 * and returns the heap's handle. read, changeState and delete find the record through that handle.
 * open must run before recover, which scans every file, rebuilds the heap from the records and
 * gaps it finds, zeroes the start of corrupt records and returns the valid ones as a StoreEntry
 * list. Files with pending data are chained for flush, and close resets everything to the empty
 * state built by initialize.
 */
package weblogic.jms.store;

import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.Adler32;

import weblogic.jms.JMSLogger;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSUtilities;

/**
 * File I/O stream
 */

public class FileIOStream implements StoreIOStream {
    private static final boolean debug = false;
    private static final boolean handleTracking = false; // Debug Only
    private static byte VERSION = 2;
    private static String FILESUFFIX = "dat";
    /**
     * Must stay 256, because byte and block counts convert by shifting 8 bits here and in
     * FileIOHeap's handle decoders.
     */
    private static final int BLOCK_SIZE = 256;
    /**
     * File numbers are stored as a short in the handle, which caps the number of files.
     */
    private static int MAX_FILE_NUM = Short.MAX_VALUE;  // from short
    /**
     * Largest single reservation, also passed as the limit to checkFileBytesQuota.
     */
    private static final int MAX_FILE_SIZE = 0x7FFC0000;
    /**
     * Files grow in multiples of this, 256 KiB.
     */
    private static final int INC_FILE_SIZE = 1024*256;
    private static final int MIN_BUFFER_SIZE = 1024;
    /**
     * Initial window for recovery reads, 1 MiB; recover enlarges its local copy when a record does
     * not fit.
     */
    private static int SCAN_BUFFER_SIZE = 1024*1024;

    // instance data
    private FileIODir    dir;
    private String       storeName;
    /**
     * Indexed by file number; reserveSpace appends each new file at the index equal to its number,
     * and handle lookups through files.get depend on that.
     */
    private ArrayList    files;
    private FileIOHeap fileIOHeap;
    /**
     * Every read and write goes through these same buffers and the two header objects, so each
     * call overwrites what the previous one left.
     */
    private BufferDataOutputStream bdos;
    private BufferDataInputStream bdis;

    private FileIOHeader wHeader;  // reusable write container
    private FileIOHeader rHeader;  // reusable read container
    private Adler32 wAdler;
    private Adler32 rAdler;
    /**
     * Head of a list chained through setNextNeedsFlush; flush empties it.
     */
    private FileIOFile firstNeedsFlush;
    private String serverName = "";

    /**
     * Holds the handles recorded by addHandle; each value is the map itself, used only as a
     * non-null marker.
     */
    private HashMap ht;   // Debug Only

    // The following method is handy for tracking down inproper use of the
    // external interface
    private void addHandle(long l) throws IOException {
        // Throws when the handle is already recorded; otherwise it records it.
        if (ht == null)
            ht = new HashMap();
        if (ht.get(new Long(l)) != null)
            throwIOException("Duplicate handle.");
        ht.put(new Long(l), ht);
    }

    /**
     * The directory and buffers are set up here, but no file is read until open.
     */
    public FileIOStream(String store, String dirName) {
        storeName = store;

        bdos = new BufferDataOutputStream(MIN_BUFFER_SIZE);
        bdis = new BufferDataInputStream(MIN_BUFFER_SIZE);

        rHeader = new FileIOHeader();
        wHeader = new FileIOHeader();
        wHeader.version = VERSION;

        wAdler = new Adler32();
        rAdler = new Adler32();

        dir = new FileIODir(dirName, store, FILESUFFIX);
        initialize();
    }

    void addToNeedsFlush(FileIOFile f) {
        // Pushes f onto the front of the list; both branches do the same, because firstNeedsFlush
        // is null in the first.
        f.setNeedsFlush(true);

        if (firstNeedsFlush == null) {
            f.setNextNeedsFlush(null);
            firstNeedsFlush = f;
        }
        else {
            f.setNextNeedsFlush(firstNeedsFlush);
            firstNeedsFlush = f;
        }
    }

    /**
     * Rewrites only the state field in place; neither checksum covers it, so the record still
     * validates on recovery.
     */
    public void changeState(long handle, int state) throws IOException {
        FileIOFile f =
            (FileIOFile)files.get(FileIOHeap.handleToFileNum(handle));

        // state is stored biased, 8 bytes into the record header
        f.writeInt((FileIOHeap.handleToFileByte(handle))+8, state - 123456789);
    }

    private void checkHandle(long l) throws IOException {
        // Throws when the handle was never recorded.
        if (ht == null)
            ht = new HashMap();
        if (ht.get(new Long(l)) == null)
            throwIOException("Unknown handle.");
    }

    /**
     * Every file is closed even after a failure, and initialize resets the state regardless; only
     * the last IOException is rethrown.
     */
    public void close() throws IOException {
        IOException iox = null;

        try {
            flush();
        }
        catch (IOException e) {
            iox = e;
        }

        for (int i=0; i<files.size(); i++) {
            try {
                ((FileIOFile)files.get(i)).close();
            }
            catch (IOException e) {
                iox = e;
            }
        }

        initialize();

        if (iox != null)
            throw iox;
    }

    /**
     * Clears the record's first int, the same word zeroOutMagic clears, so recover no longer finds
     * a record there; then the blocks go back to the heap.
     */
    public void delete(long handle) throws IOException {
        FileIOFile f =
            (FileIOFile)files.get(FileIOHeap.handleToFileNum(handle));

        f.writeInt(FileIOHeap.handleToFileByte(handle), 0);

        fileIOHeap.bfree(handle);
    }

    /**
     * Each file's flag is cleared before it is flushed, and the list advances even on failure, so
     * it always ends empty; the last error is rethrown after every file has been tried.
     */
    public void flush() throws IOException {
        IOException iox = null;

        while (firstNeedsFlush != null) {
            try {
                firstNeedsFlush.setNeedsFlush(false);
                firstNeedsFlush.flush();
            }
            catch (IOException e) {
                iox = e;
            }
            firstNeedsFlush = firstNeedsFlush.getNextNeedsFlush();
        }

        if (iox != null)
            throw iox;
    }

    /**
     * Discards all file objects and free-space data, so recover has to run again to rebuild the
     * heap.
     */
    private void initialize() {
        firstNeedsFlush = null;
        dir.initialize();
        files = new ArrayList(1);  // should get resized if needed
        fileIOHeap = new FileIOHeap();
    }

    private void logCorruption(FileIOFile file, int pos, Exception e) {
        // When the caller has no exception, a fresh one is created so the log still carries a
        // stack trace.
        if (e == null)
            e = new Exception("stack trace");

        JMSLogger.logFileStoreCorruption(serverName, storeName,
                                dir.getDirAbsolutePath(),
                                file.getName(), pos, e);
    }

    public void open(String serverName) throws IOException {
        // Fills files from the directory and fails if any file number from 0 up has no file, then
        // opens each one. If an open fails, the files already opened are closed before the error
        // is rethrown.
        this.serverName = serverName;

        dir.checkOK();
        dir.findFiles(this, files);

        // Check to see no null files in files array
        short fileNum;
        for (fileNum=0; fileNum<files.size(); fileNum++) {
            if (files.get(fileNum) == null) {
                String fileName = dir.fileNumToFileName(fileNum);
                JMSLogger.logStoreFileMissing(serverName, storeName,
                    dir.getDirAbsolutePath(),
                    fileName);
                throwIOException("missing file <" + fileName + ">");
            }
        }

        try {
            for (fileNum = 0; fileNum<files.size(); fileNum++) {
                ((FileIOFile)files.get(fileNum)).
                    open(BLOCK_SIZE, serverName);
            }
        }
        catch (IOException e) {
            // Indices below fileNum were opened; the one that threw was not.
            for (int i=0; i<fileNum; i++) {
                try {
                    ((FileIOFile)files.get(i)).close();
                }
                catch (IOException e2) {
                    // ignore this one and try to close the rest
                }
            }

            throw e;
        }

        if (JMSDebug.debugJMSStore)
            JMSDebug.debug(JMSDebug.STORE, "Opening dir=" + dir.getDirName() + " total " +
                  "file size = " + dir.getBytesUsed() + " bytes ");
    }

    public Externalizable read(long l) throws IOException {
        // 0 and -1 are rejected, -1 being balloc's failure value; the handle decodes to a file, a
        // byte offset and a block-padded byte length.
        if (l == 0 || l == -1L)
            throwIOException("Programming error -- this should never happen.");
        return read(FileIOHeap.handleToFileNum(l),
                    FileIOHeap.handleToFileByte(l),
                    FileIOHeap.handleToNumBytes(l));
    }

    // This is the internal read method needed by the rest of the class --
    // the method above is part of our external interface
    private final Externalizable read(short fileNum,
                                      int fileBlk,  // byte offset in the file
                                      int numBytes)
        throws IOException
    {
        // Reads the whole block-padded record, then checks the version, the length against the
        // padded size and the body checksum before deserializing; any mismatch throws.
        if (fileNum < 0 || fileBlk < 0 || numBytes <= 0)
            throwIOException("Programming error -- this should never happen.");

        FileIOFile f = (FileIOFile)files.get(fileNum);

        bdis.ensureCapacity(numBytes);
        bdis.reset();
        bdis.setCount(numBytes);

        f.read(fileBlk, bdis.buf, 0, numBytes);

        try {
            rHeader.read(bdis);
        } catch (IOException iox) {
            f.throwIOException("read error, " + iox);
        }

        if (rHeader.version > VERSION) {
            JMSLogger.logAttemptToReadFutureFailure(serverName,
                                storeName, dir.getDirAbsolutePath());
            throw JMSUtilities.versionIOException(rHeader.version, VERSION,
                                                  VERSION);
        }

        // The header's length is exact while the handle's size is block-padded: a length of 600
        // rounds to 768, which matches a 3-block handle.
        if (StoreUtil.roundUp(rHeader.length, BLOCK_SIZE) != numBytes)
            throwIOException("Corrupted! StoreUtil.roundUp(" +
                             rHeader.length + "," +
                             BLOCK_SIZE + ") " +
                             " = " +
                             StoreUtil.roundUp(rHeader.length, BLOCK_SIZE) +
                             "  != " + numBytes);

        int bodyLen = rHeader.length;

        // the body follows the 50 byte header
        rAdler.reset();
        // Covers the bytes from the end of the header up to length, leaving out the padding.
        rAdler.update(bdis.buf, FileIOHeader.SIZE, bodyLen-FileIOHeader.SIZE);
        if (rHeader.bodyChecksum != rAdler.getValue())
            f.throwIOException("checksum error");

        bdis.setPos(FileIOHeader.SIZE);

        try {
            return (Externalizable) bdis.readObject();
        }
        catch (ClassNotFoundException cnf) {
            f.throwIOException("unrecognized class, " + cnf);
            return null;  // make compiler happy
        }
    }

    public StoreEntry recover() throws IOException {
        // Scans each file in windows, with pos as the file offset reached, checkedSize as the
        // offset up to which space has been classified, and startPos as the buffer index matching
        // pos. Space before each valid record is freed in the heap and the record's blocks are
        // counted as used. Corrupt records are logged and zeroed on disk, and since checkedSize
        // stays at their start, the next gap turns them into free space. Records are returned in
        // file order, or null when none is found.
        JMSLogger.logStoreOpen(serverName, storeName,
							   dir.getDirAbsolutePath(),
                               files.size(), dir.getBytesUsed());


        StoreEntry root = null;
        StoreEntry record = null;
        int SCAN_SIZE = SCAN_BUFFER_SIZE;

        // The magic and block size are handed to scanForMagic for the searches below.
        bdis.setMagic(FileIOHeader.MAGIC, BLOCK_SIZE);
        try {
        for (short f=0; f<files.size(); f++) {
            int pos = 0;
            int checkedSize = 0;
            FileIOFile fiof = (FileIOFile)files.get(f);

            int fiofSize = (int)fiof.size();
            while (pos<fiofSize) {
                int readSize = SCAN_SIZE;
                // The last window of a file is shorter than SCAN_SIZE.
                if (readSize > fiofSize - pos) {
                    bdis.ensureCapacity(fiofSize - pos);
                    bdis.reset();
                    bdis.setCount(fiofSize - pos);

                    fiof.read(pos, bdis.buf, 0, fiofSize - pos);
                }
                else {
                    bdis.ensureCapacity(SCAN_SIZE);
                    bdis.reset();
                    bdis.setCount(SCAN_SIZE);

                    fiof.read(pos, bdis.buf, 0, SCAN_SIZE);
                }
                int startPos = 0;

            scanLoop:
                while (true) {
                    if (!bdis.scanForMagic()) {
                        // No more headers in this window, so pos advances over what was scanned
                        // and the outer loop reads the next window.
                        pos += bdis.pos - startPos;
                        break scanLoop;
                    }
                    pos += bdis.pos - startPos;
                    startPos = bdis.pos;

                    // space before this record is free
                    if (pos > checkedSize) {
                        // Example: checkedSize 512 and pos 1280 free block 2 count 3; subtraction
                        // binds tighter than the shift.
                        fileIOHeap.bexpand(f,
                                          checkedSize >> 8,
                                          pos-checkedSize >> 8);
                        checkedSize = pos;
                    }

                    try {
                        rHeader.read(bdis);
                    }
                    catch (IOException iox) {
                        logCorruption(fiof, pos, iox);
                        // Zeroing the start makes later scans skip this record, and scanning
                        // resumes from the current buffer position.
                        zeroOutMagic(fiof, pos);
                        // keep going
                        continue;
                    }

                    // A newer record version aborts the whole recovery rather than being skipped.
                    if (rHeader.version > VERSION) {
                        JMSLogger.logAttemptToReadFutureFailure(serverName,
                                 storeName, dir.getDirAbsolutePath());
                        throw JMSUtilities.versionIOException(rHeader.version,
                                                              VERSION, VERSION);
                    }

                    // Body bytes the header claims; if fewer are left in the window, the record is
                    // incomplete there.
                    int prospectiveBodyLen = rHeader.length - FileIOHeader.SIZE;
                    if (bdis.available() < prospectiveBodyLen) {
                        // The record runs past the end of the buffer:
                        // reread from here, with a buffer large enough
                        // to hold the whole record
                        if (rHeader.length > fiofSize - pos) {
                            // A record that claims to reach past the end of the file is corrupt.
                            logCorruption(fiof, pos, null);
                            zeroOutMagic(fiof, pos);
                            continue;
                        }

                        // The window grows so that the reread holds the whole record.
                        if (rHeader.length > SCAN_SIZE)
                            SCAN_SIZE = StoreUtil.roundUp(rHeader.length, BLOCK_SIZE);

                        // pos and checkedSize now sit at the record's start, so the outer loop
                        // rereads from there and the gap check after the loop adds nothing.
                        break scanLoop;
                    }

                    // Clearing the low 8 bits of the position just after the header rounds back to
                    // the record's block-aligned start, provided the header is shorter than a
                    // block; a header at 512 gives bodyStart 512 + FileIOHeader.SIZE.
                    int bodyStart = (bdis.pos & ~0xFF) + FileIOHeader.SIZE;
                    rAdler.reset();
                    rAdler.update(bdis.buf, bodyStart, rHeader.length-FileIOHeader.SIZE);
                    if (rHeader.bodyChecksum != rAdler.getValue()) {
                        logCorruption(fiof, pos, null);
                        zeroOutMagic(fiof, pos);
                        continue;
                    }

                    // rHeader is ok

                    Object obj;
                    try {
                        bdis.setPos(bodyStart);
                        obj = bdis.readObject();
                    }
                    catch (ClassNotFoundException cnf) {
                        logCorruption(fiof, pos, cnf);
                        zeroOutMagic(fiof, pos);
                        continue;
                    }
                    catch (IOException iox) {
                        logCorruption(fiof, pos, iox);
                        zeroOutMagic(fiof, pos);
                        continue;
                    }

                    // Skips the padding to the next block so that pos lands on the record's end.
                    bdis.setPos(StoreUtil.roundUp(bdis.pos, BLOCK_SIZE));
                    pos += bdis.pos - startPos;
                    // checkedSize is the record's start here, so this is its block count; 768
                    // bytes give 3 blocks.
                    int blocks = pos-checkedSize >> 8;

                    long h = FileIOHeap.makeHandle(f, checkedSize >> 8, blocks);

                    fileIOHeap.addUsed(blocks);
                    checkedSize = pos;
                    startPos = bdis.pos;

                    // Appended at the tail, which keeps file order.
                    StoreEntry sr = new StoreEntry(h, (Externalizable)obj, rHeader.state);
                    if (record == null)
                        root = record = sr;
                    else {
                        record.setNext(sr);
                        record = sr;
                    }
                }
                // Space scanned past without a valid record becomes free.
                if (pos > checkedSize) {
                    fileIOHeap.bexpand(f,
                                      checkedSize >> 8,
                                      pos-checkedSize >> 8);
                    checkedSize = pos;
                }
            }
        }
        } finally {
            // Shrinks the buffer back even when recovery fails, since windows reach 1 MiB or more.
            bdis.resizeCapacity(MIN_BUFFER_SIZE);
        }

        // Allocated bytes are reported as blocks * 256.
        JMSLogger.logStoreScanComplete(serverName, storeName,
                          dir.getDirAbsolutePath(),
                          fileIOHeap.getAllocatedChunks(),
                          fileIOHeap.getAllocatedBlocks() * BLOCK_SIZE);
        return root;
    }

    private void removeHandle(long l) throws IOException {
        if (ht == null)
            ht = new HashMap();
        if (ht.get(new Long(l)) == null)
            throwIOException("Unknown handle.");
        ht.remove(new Long(l));
    }

    private void reserveSpace(int bytes) throws IOException {
        // bytes therefore numBlocks are an upper bound for the given
        // numBytes.
        int atLeastBytes;
        // Adds free space for at least bytes, growing the last file when its quota allows and
        // otherwise creating the next file. In both paths the file is expanded before bexpand
        // registers the new blocks, so the heap only hands out blocks that exist in a file.
        // Example: 600 bytes round to 262144, which is 1024 blocks.
        if (bytes == 0)
            atLeastBytes = INC_FILE_SIZE;
        else // bytes
            atLeastBytes = StoreUtil.roundUp(bytes, INC_FILE_SIZE);

        int atLeastBlocks = atLeastBytes >> 8;

        if (atLeastBytes > MAX_FILE_SIZE)
            throwIOException("write too large, write size=" + atLeastBytes +
                             " bytes, max allowed=" + MAX_FILE_SIZE + " bytes");

        IOException iox = null;

        if (files.size() > 0) {
            FileIOFile f = (FileIOFile)files.get(files.size()-1);

            if (f.checkFileBytesQuota(atLeastBytes, MAX_FILE_SIZE)) {
                try {
                    // The new space starts at the file's current end, counted in blocks.
                    int fileBlock = (int)(f.size() >> 8);
                    f.expand(atLeastBytes);
                    fileIOHeap.bexpand(f.getFileNum(), fileBlock, atLeastBlocks);
                    return;
                }
                catch (IOException e) {
                    iox = e; // fall through to try creating a new file
                }
            }
        }

        // oh well, must create a new file

        if (files.size() >= MAX_FILE_NUM)
            throwIOException("out of space, too many files, max=" +
                             MAX_FILE_NUM);

        File f = null;
        // The new file's number equals its index, which is how handles are looked up in files.
        short fileNum = (short)(files.size());
        FileIOFile fiof = null;

        try {
            f = dir.createFile(fileNum);

            try {
                // open the file
                fiof = new FileIOFile(this, dir, f, fileNum);
                fiof.open(BLOCK_SIZE, serverName);
                try {
                    fiof.expand(atLeastBytes);

                    fileIOHeap.bexpand(fileNum, 0, atLeastBlocks);
                }
                catch (IOException e) {
                    try {
                        // Closed before the rethrow so that the outer handler can delete the file.
                        fiof.close();
                    }
                    catch (IOException e2) {
                    }
                    throw e;
                }
                // Added only after it is open and its space has been registered.
                files.add(fiof);
                return;
            }
            catch (IOException e) {
                try {
                    // delete the file
                    f.delete();
                }
                catch (SecurityException s) {
                }
                iox = e;
            }
        }
        catch (IOException e) {
            iox = e;
        }

        if (iox != null)
            throw iox;

        throwIOException("no directory specified for store");
    }

    public void throwIOException(String s) throws IOException {
        // Delegates so that the directory builds the exception.
        dir.throwIOException(s);
    }

    public String toString() {
        return fileIOHeap.toString();
    }

    private void trace(String s) {
        if (JMSDebug.debugJMSStore)
            JMSDebug.debug(JMSDebug.STORE, super.toString() + ": " + s);
    }

    public long write(Externalizable obj, int state, long h) throws IOException {
        // leave room for the 50 byte header
        bdos.reposition(FileIOHeader.SIZE);
        // Serialized after room left for the header; the header is filled in once the size and
        // checksum are known.
        bdos.writeObject(obj);
        // Includes the header space; 600 bytes round up to 768, which is 3 blocks.
        int numBytes = bdos.size();
        int numBlocks = StoreUtil.roundUp(numBytes, BLOCK_SIZE) >> 8;

        long handle = fileIOHeap.balloc(numBlocks);

        if (handle == -1L) {
            // The heap is full: storage grows by at least numBytes and allocation is tried once
            // more.
            reserveSpace(numBytes);

            handle = fileIOHeap.balloc(numBlocks);
            if (handle == -1L)
                throwIOException("allocation error");
        }

        wAdler.reset();
        // Checksum over the serialized body only, the same range read and recover check.
        wAdler.update(bdos.buf, FileIOHeader.SIZE, numBytes-FileIOHeader.SIZE);

        wHeader.bodyChecksum = wAdler.getValue();
        wHeader.state = state;
        wHeader.length = numBytes;

        // Note that header checksum excludes state
        wHeader.headerChecksum = wHeader.bodyChecksum + wHeader.length + wHeader.version;

        // The header goes into the space left at the start, so one file write covers the whole
        // record.
        bdos.reposition(0);
        wHeader.write(bdos);

        FileIOFile file = ((FileIOFile)files.get(FileIOHeap.handleToFileNum(handle)));

        try {
            file.write(FileIOHeap.handleToFileByte(handle), bdos.buf, 0, numBytes);
        }
        catch (IOException iox) {
            // A partial write is marked unreadable by zeroing its start so that recovery skips it;
            // a failure while zeroing is dropped in favour of the original error.
            try {
                zeroOutMagic(file, FileIOHeap.handleToFileByte(handle));
            }
            catch (IOException ignore) {}
            throw iox;
        }

        return handle;
    }

    private static void zeroOutMagic(FileIOFile fiofX, int pos) throws IOException {
        // Clears the record's first int and flushes at once so that the marking reaches the file.
        fiofX.writeInt(pos, 0);
        fiofX.flush();
        return;
    }
}
