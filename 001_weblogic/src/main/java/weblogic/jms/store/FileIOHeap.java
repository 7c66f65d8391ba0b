/*
 * Tracks the free space of a block store spread over numbered files. It hands out runs of 256-byte
 * blocks as 64-bit handles and takes them back. Every free run is a Chunk kept in two TreeMaps at
 * once, one ordered by position and one by size, and each map's key is also its value. balloc
 * carves blocks off the front of a free chunk, preferring the chunk it carved from last. bfree and
 * bexpand add space back and merge it with adjacent free chunks, while four counters track free
 * and allocated chunks and blocks for reporting.
 */
package weblogic.jms.store;

import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import weblogic.jms.common.JMSDebug;

/**
 * manages the free chunks in the store
 */

class FileIOHeap {

    private static final boolean debug = false;
    // Debug Only
    private static final boolean checkForWeirdness = false;

    /**
     * Keyed by (fileNum, fileBlock) and used by bfree to find a freed chunk's neighbours. Both
     * comparators read mutable Chunk fields, so a chunk must be removed from both maps before its
     * fields change and put back afterwards, or lookups would miss it.
     */
    private TreeMap chunksByPos;
    /**
     * Keyed by (numBlocks, fileNum, fileBlock), so lastKey() is the largest free chunk and equal
     * sizes stay distinct by position.
     */
    private TreeMap chunksBySize;
    /**
     * Free chunk the previous balloc carved from; it stays in both maps while it has blocks left
     * and becomes null once used up.
     */
    private Chunk lastChunk;
    /**
     * freeChunks is kept equal to the number of chunks in the maps, and freeBlocks to their total
     * size.
     */
    private long freeChunks = 0;
    private long freeBlocks = 0;
    /**
     * Raised by balloc and addUsed and lowered by bfree(long); bexpand leaves them unchanged.
     */
    private long allocChunks = 0;
    private long allocBlocks = 0;
    /**
     * Chunk object dropped by the last merge in bfree, recycled by the next bfree(long) or bexpand
     * instead of allocating a new one; only one spare is kept.
     */
    private Chunk oneBackChunk;

    FileIOHeap() {
        chunksByPos = new TreeMap(new Comparator() {
                public int compare(Object o1, Object o2) {
                    Chunk c1 = (Chunk)o1;
                    Chunk c2 = (Chunk)o2;
                    // Ordered by file, then by block within the file; size is ignored, so two
                    // chunks with the same start compare equal.
                    if (c1.fileNum < c2.fileNum)
                        return -1;
                    else if (c1.fileNum > c2.fileNum)
                        return 1;
                    else if (c1.fileBlock < c2.fileBlock)
                        return -1;
                    else if (c1.fileBlock > c2.fileBlock)
                        return 1;
                    else
                        return 0;
                }
            });

        chunksBySize = new TreeMap(new Comparator() {
                public int compare(Object o1, Object o2) {
                    Chunk c1 = (Chunk)o1;
                    Chunk c2 = (Chunk)o2;
                    // Size comes first so lastKey() is the largest chunk; position breaks ties,
                    // without which two equal-sized chunks would collapse into one key.
                    if (c1.numBlocks < c2.numBlocks)
                        return -1;
                    else if (c1.numBlocks > c2.numBlocks)
                        return 1;
                    else if (c1.fileNum < c2.fileNum)
                        return -1;
                    else if (c1.fileNum > c2.fileNum)
                        return 1;
                    else if (c1.fileBlock < c2.fileBlock)
                        return -1;
                    else if (c1.fileBlock > c2.fileBlock)
                        return 1;
                    else
                        return 0;
                }
            });
    }

    /**
     * A run of numBlocks consecutive blocks starting at block fileBlock of file fileNum;
     * makeHandle packs the same three fields into an allocation handle.
     */
    class Chunk {
        short fileNum;
        int fileBlock;
        int numBlocks;

        Chunk() {
        }

        Chunk(long handle) {
            this.fileNum   = handleToFileNum(handle);
            this.fileBlock = handleToFileBlock(handle);
            this.numBlocks = handleToNumBlocks(handle);
        }

        Chunk(short fileNum, int fileBlock, int numBlocks) {
            this.fileNum   = fileNum;
            this.fileBlock = fileBlock;
            this.numBlocks = numBlocks;
        }

        final long getHandle() {
            return makeHandle(fileNum, fileBlock, numBlocks);
        }

        /**
         * True only when both lie in the same file and one ends exactly where the other starts,
         * e.g. block 4 count 2 and block 6 count 3; overlapping or gapped runs are not adjacent.
         */
        final boolean isAdjacent(Chunk c) {
            if (c.fileNum != fileNum)
                return false;

            if (c.fileBlock+c.numBlocks == fileBlock)
                return true;
            if (fileBlock+numBlocks == c.fileBlock)
                return true;
            return false;
        }

        /**
         * Grows this chunk to cover c, and when c lies in front the start moves back to c's start.
         * Example: this at block 10 count 4 joined with c at block 6 count 4 becomes block 6 count
         * 8. This chunk must not be in the maps while its fields change.
         */
        final void join(Chunk c) {
            // Assume c adjacent to this

            numBlocks += c.numBlocks;

            if (c.fileBlock + c.numBlocks == fileBlock)
                fileBlock -= c.numBlocks;
        }

        final void set(long handle) {
            fileNum   = handleToFileNum(handle);
            fileBlock = handleToFileBlock(handle);
            numBlocks = handleToNumBlocks(handle);
        }

        final void set(short fileNum, int fileBlock, int numBlocks) {
            this.fileNum   = fileNum;
            this.fileBlock = fileBlock;
            this.numBlocks = numBlocks;
        }

        public String toString() {
            StringBuffer sb = new StringBuffer();

            sb.append("file=").append(fileNum).
                append(" block=").append(fileBlock).
                append(" count=").append(numBlocks);

            return sb.toString();
        }
    }

    /**
     * Records a chunk found in use during recovery; only the allocated counters change, because
     * the space was never registered as free.
     */
    final void addUsed(int numBlocks) {
        allocChunks++;
        allocBlocks += numBlocks;
    }

    /**
     * Returns a handle for numBlocks blocks, or -1 when neither the last-used chunk nor the
     * largest free chunk holds that many. Blocks always come off the front of the chosen chunk.
     * Example: free chunk file 0 block 10 count 8 with balloc(3) returns handle (0, 10, 3) and
     * leaves block 13 count 5 as lastChunk.
     */
    final long balloc(int numBlocks) {
        // A zero or negative request still takes one block.
        if (numBlocks <= 0)
            numBlocks = 1;

        // Try the chunk we allocated from last time before
        // trying something else.  This keeps space "clumped"
        // together
        if (lastChunk != null &&
            lastChunk.numBlocks >= numBlocks)
        {
            try {
                long handle = makeHandle(lastChunk.fileNum,
                                         lastChunk.fileBlock,
                                         numBlocks);

                // Removed before its start and size change, then reinserted under the new keys.
                chunksBySize.remove(lastChunk);
                chunksByPos.remove(lastChunk);

                lastChunk.fileBlock += numBlocks;
                lastChunk.numBlocks -= numBlocks;

                if (lastChunk.numBlocks > 0) {
                    chunksBySize.put(lastChunk, lastChunk);
                    chunksByPos.put(lastChunk, lastChunk);
                }
                else {
                    // Used up, so it is left out of both maps.
                    lastChunk = null;
                    freeChunks--;
                }

                freeBlocks -= numBlocks;
                allocBlocks += numBlocks;
                allocChunks++;

                return handle;
            }
            catch (NoSuchElementException e) {
                return -1;
            }
        }

        // lastChunk was null or too small; it is forgotten so a later call does not try it first.
        lastChunk = null;

        try {
            // On an empty map lastKey throws NoSuchElementException, which falls through to the -1
            // return.
            Chunk chunk = (Chunk)chunksBySize.lastKey(); // largest Chunk

            // If the largest chunk is too small, no chunk fits.
            if (chunk.numBlocks < numBlocks)
                return -1;

            chunksBySize.remove(chunk);
            chunksByPos.remove(chunk);

            chunk.fileBlock += numBlocks;
            chunk.numBlocks -= numBlocks;

            if (chunk.numBlocks > 0) {
                chunksBySize.put(chunk, chunk);
                chunksByPos.put(chunk, chunk);
                // The remainder becomes the preferred chunk for the next call.
                lastChunk = chunk;
            }
            else
                freeChunks--;

            freeBlocks -= numBlocks;
            allocBlocks += numBlocks;
            allocChunks++;

            // chunk.fileBlock has already been advanced, so subtracting numBlocks gives the start
            // of the carved run.
            return makeHandle(chunk.fileNum, chunk.fileBlock-numBlocks,
                              numBlocks);
        }
        catch (NoSuchElementException e) { }

        return -1;
    }

    /**
     * Registers space newly known to be free, such as a file's grown tail or a gap found during
     * recovery, without touching the allocated counters.
     */
    final void bexpand(short fileNum, int fileBlock, int numBlocks) {
        Chunk c;

        if (oneBackChunk != null) {
            c = oneBackChunk;
            oneBackChunk = null;
            c.set(fileNum, fileBlock, numBlocks);
        }
        else
            c = new Chunk(fileNum, fileBlock, numBlocks);

        bfree(c);
    }

    /**
     * Frees an allocated run by decoding the handle into a Chunk, lowering the allocated counters,
     * then merging the chunk into the free maps.
     */
    final void bfree(long handle) {
        Chunk c;

        if (oneBackChunk != null) {
            c = oneBackChunk;
            oneBackChunk = null;
            c.set(handle);
        }  // Reuse the spare chunk instead of allocating a new one
        else
            c = new Chunk(handle);

        allocBlocks -= c.numBlocks;
        allocChunks--;

        bfree(c);
    }

    /**
     * Inserts c as free, merging it with at most one neighbour on each side. c must not be in the
     * maps yet, because its fields change during the merge and it is keyed only at the end.
     */
    private final void bfree(Chunk c) {
        Chunk c2 = null,
              c3 = null;

        freeBlocks += c.numBlocks;
        freeChunks++;

        try {
            // Nearest free chunk strictly before c by position; when there is none, c2 stays null.
            c2 = (Chunk)prevKey(chunksByPos, c);
        }
        catch (NoSuchElementException e) {}

        try {
            // First free chunk at or after c's start.
            c3 = (Chunk)nextKey(chunksByPos, c);
        }
        catch (NoSuchElementException e) {}

        if (c2 != null && c2.isAdjacent(c)) { // combine c and c2
            chunksByPos.remove(c2);
            chunksBySize.remove(c2);

            c.join(c2);

            freeChunks--;

            // Allocation continues from the merged chunk, which now holds lastChunk's blocks.
            if (c2 == lastChunk)
                lastChunk = c;

            // c2 has left both maps, so its object can be reused.
            oneBackChunk = c2;
        }

        // Merging lastChunk here would take it out of the maps and hand its object to oneBackChunk
        // for reuse while lastChunk still pointed at it.
        if (c3 != null && c3.isAdjacent(c)) {
            // Don't merge into the chunk currently used for allocation
            if (c3 != lastChunk) { // combining c and c3
                chunksByPos.remove(c3);
                chunksBySize.remove(c3);

                c.join(c3);

                freeChunks--;

                // If both neighbours merged, this spare replaces c2 as the one kept.
                oneBackChunk = c3;
            }
        }

        // Keyed by its final, merged position and size.
        chunksBySize.put(c, c);
        chunksByPos.put(c, c);
    }

    final long getAllocatedBlocks() {
        return allocBlocks;
    }

    final long getAllocatedChunks() {
        return allocChunks;
    }

    final long getFreeBlocks() {
        return freeBlocks;
    }

    final long getFreeChunks() {
        return freeChunks;
    }

    /**
     * Bits 24 to 47 of the handle.
     */
    final static int handleToFileBlock(long handle) {
        return (int) (handle >> 24) & 0xFFFFFF;
    }

    // byte offset of the block (block number * 256)
    final static int handleToFileByte(long handle) {
        // Shifting by 16 puts the block number at bit 8, and the mask clears the leftover count
        // bits, giving block * 256; block 3 yields 768.
        return (int) (handle >> 16) & 0xFFFFFF00;
    }

    /**
     * Top 16 bits of the handle.
     */
    final static short handleToFileNum(long handle) {
        return (short) (handle >> 48);
    }

    /**
     * Low 24 bits of the handle.
     */
    final static int handleToNumBlocks(long handle) {
        return (int) handle & 0xFFFFFF;
    }

    // block count * 256
    final static int handleToNumBytes(long handle) {
        // The 24-bit count moves to bits 8 to 31, giving count * 256; 2 blocks yield 512.
        return (int) (handle << 8) & 0xFFFFFF00;
    }

    final String handleToString(long handle) {
        return new Chunk(handle).toString();
    }

    // fileBlock is really an int24, blockNum is really an int24
    final static long makeHandle(short fileNum, int block, int numBlocks) {
        // From the high bits down the handle holds a 16-bit file number, a 24-bit block and a
        // 24-bit count. Example: file 1, block 3, count 2 packs as 2^48 + 3*2^24 + 2. Neither
        // block nor count is masked, so each must fit in 24 bits.
        return
            //  fileNum   fileBlock numBlocks
            //  int16     int24     int24
            ((((long)fileNum << 24) | block) << 24) | numBlocks;
    }

    final static Object nextKey(TreeMap tm, Object o)
        throws NoSuchElementException
    {
        // Throws NoSuchElementException when no key is at or after o.
        return tm.tailMap(o).firstKey();
    }

    final static Object prevKey(TreeMap tm, Object o)
        throws NoSuchElementException
    {
        // Strictly before o; throws NoSuchElementException when no such key exists.
        return tm.headMap(o).lastKey();
    }

    public final String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("freeBlks=").append(freeBlocks).
            append(" allocBlks=").append(allocBlocks).
            append(" freeChks=").append(freeChunks).
            append(" allocChks=").append(allocChunks);

        return sb.toString();
    }

    private final void trace(String s) {
        // Writes only when JMSDebug.debugJMSStore is set, prefixing the identity string from
        // Object.toString and appending the counters.
        if (JMSDebug.debugJMSStore)
            JMSDebug.debug(JMSDebug.STORE, super.toString() + ": " + s + ", " + toString());
    }
}
