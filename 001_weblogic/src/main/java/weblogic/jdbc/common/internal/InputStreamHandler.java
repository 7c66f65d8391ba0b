/*
 * Input stream that returns bytes from blocks fetched one at a time from a BlockGetter under a
 * stream id. When the current block runs out it asks for the next. A null block, or no getter at
 * all, ends the stream.
 */
package weblogic.jdbc.common.internal;

public class InputStreamHandler extends java.io.InputStream {
    private byte[]      bytes      = null;
    /**
     * Starts at -1 so the first increment lands on 0; it must stay at or below the last index of
     * bytes before a byte is served.
     */
    private int         idx        = -1;
    private boolean     eof        = false;
    private BlockGetter blockGetter = null;
    private int         id         = 0;

    public InputStreamHandler() {

    }

    /**
     * Tells the getter to release this stream id, then marks end of stream so later reads return
     * -1 without touching the getter.
     */
    public void close() {
        if ( blockGetter != null ) blockGetter.close(id);
        eof         = true;
        bytes       = null;
        blockGetter = null;
    }

    public int read () throws java.io.IOException {
        if ( eof ) return -1;
        idx++;
        // For a block of 3 bytes, indexes 0, 1 and 2 are served; on the next call idx becomes 3
        // and a new block is fetched.
        if ( bytes == null || idx >= bytes.length ) {
            if ( blockGetter == null ) {
                eof = true;
                return -1;
            }
            try {
                // A RemoteException is printed and rethrown.
                bytes = blockGetter.getBlock(id);
            } catch (java.rmi.RemoteException e) {
                e.printStackTrace();
                throw e;
            }
            if ( bytes == null ) {
                eof = true;
                return -1;
            }
            idx = 0;
        }

        // Masking maps a signed byte to 0..255, so byte -1 is returned as 255 and never taken for
        // end of stream.
        return ((int)bytes[idx]&0xff);
    }

    public void setBlockGetter(BlockGetter blockGetter, int id) {
        this.blockGetter = blockGetter;
        this.id          = id;
    }
}
