package weblogic.utils.io;

import java.io.File;
import java.io.IOException;

import weblogic.utils.UnsyncStringBuffer;

/**
 * This class encodes bytes into a set of legal file name characters
 */
public final class FilenameEncoder {
    private static final boolean debug = false;
    private static final boolean verbose = false;

    /**
     * 32 symbols, one per 5-bit value.
     */
    private static final char[] LEGAL_FILE_CHARS =
        "0123456789ABCDEFGHIJKLMNOPQRSTUV".toCharArray();
    private static final char SPECIAL = 'Z';

    /**
     * Decode a string into byte data
     */
    public static byte[] decode(String s) {
        char[] chars = s.toCharArray();
        int dpadsize = SPECIAL - chars[0];
        long bits;
        int pos = 0;
        byte[] data = null;
        int j = 0;

        int mysize = chars.length - 1;
        // Reverses encode's sizing. Example: 'Z' - 'X' = 2 and 16 chars give 16 / 8 * 5 - (5 - 2)
        // = 7 bytes. An empty string throws at chars[0]; "Z" decodes to no bytes.
        int dsize = ((dpadsize == 0) ? (mysize / 8 * 5) : ((mysize / 8 * 5) - (5 - dpadsize)));
        data = new byte[dsize];
        pos = 1;

        for (int i = chars.length; pos < i; )
        {
            bits = 0;
            for (int k = 7; k >= 0; k--)
            {
                bits |= (((long) (reverseMap(chars[pos++]))) & 0x1F) << (5 * k);
            }

            // The bound drops the zero padding of the last group.
            for (int k = 4; k >= 0 && j < data.length; k--)
            {
                data[j++] = (byte) (bits >> (8 * k));
            }
        }
        return data;
    }

    /**
     * Make an encoded string from a string, S
     */
    public static String encode(String s) {
        // Uses the platform default charset.
        return FilenameEncoder.encode(s.getBytes());
    }

    /**
     * Make an encoded string from bytes, D
     */
    public static String encode(byte[] d) {
        long bits;
        StringBuffer sb = new StringBuffer();

        // the first char records how many bytes the last 5-byte group holds
        int pad_size = d.length % 5;
        // Every 5 bytes become 8 chars; a short last group is padded with zero bits. Example: 7
        // bytes give pad 2, so 'X' leads two 8-char groups, 17 chars in all.
        sb.append((char) (SPECIAL - pad_size));

        for (int i = 0, dl = d.length; i < dl; )
        {
            bits = 0L;
            for (int j = 4; j >= 0; j--)
            {
                bits |= (i < dl) ? (((long) (d[i++] & 0xFF)) << (8 * j)) : 0L;
            }

            for (int j = 7; j >= 0; j--)
            {
                sb.append(LEGAL_FILE_CHARS[(int) ((bits >> (5 * j)) & 0x1F)]);
            }
        }

        return sb.toString();
    }

    public static class UnsafeFilenameException extends Exception {
        public UnsafeFilenameException (String msg) {
            super(msg);
        }
    }

    /**
     * Create an validated File object.
     * @param base
     *      The parent directory.  Must be FULLY qualified, no ., .. allowed.
     * @param name
     *  A string of the filename.
     */
    public static File getSafeFile(String base, String name)
        throws java.io.IOException, UnsafeFilenameException {
        File f;
        String s = File.separator;
        UnsyncStringBuffer b = new UnsyncStringBuffer(base);
        // Joins base and name with exactly one separator.
        if (base.endsWith(s)) {
            if (name.startsWith(s)) {
                b.append(name.substring(1));
            }
            else {
                b.append(name);
            }
        }
        else {
            if (name.startsWith(s)) {
                b.append(name);
            }
            else {
                b.append(s).append(name);
            }
        }
        f = new File(b.toString());
        String canon = f.getCanonicalPath();
        // The separator on the prefix keeps a sibling such as /data2 from matching base /data.
        // Example: base /data with name ../etc/x resolves to /etc/x and is rejected.
        String prefix = base.endsWith(s) ? base : base + s;
        if (!canon.startsWith(prefix) && !canon.equals(base)) {
            // Retry against the canonical base so a base given through a symlink or relative path
            // still matches.
            String canonBase = new File(base).getCanonicalPath();
            String canonPrefix = canonBase.endsWith(s) ? canonBase : canonBase + s;
            if (!canon.startsWith(canonPrefix) && !canon.equals(canonBase)) {
                throw new UnsafeFilenameException(canon + " not under: " + base);
            }
        }
        return f;
    }

    private static boolean isLegalChar(char c) {
        return true;
    }
    /**
     * Maps an encoded char back to its 5-bit value.
     * @param c - char, assumed to be an approved value of 0-9, A-V
     */
    private static int reverseMap(char c) {
        // Expects 0-9 or A-V; other chars are not checked.
        if (c < 'A') {
            return c - '0';
        }
        else {
            return c - 'A' + 10;
        }
    }
}
