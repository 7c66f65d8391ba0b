/*
 * Static helpers that read a file or stream into a byte or char array sized by available(),
 * convert path separators, delete directory trees and split class paths. Char readers close the
 * stream they are given; the byte reader over a stream leaves closing to its caller, while its
 * filename variant closes its own.
 */
package weblogic.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class FileUtils {

    private FileUtils() {}
	
    public static byte[] getFileBytes(InputStream istream)
	throws IOException
    {
        byte b[] = null;

	int size = istream.available();
	// The array is sized from available() and filled by one read call, so a stream reporting zero
	// bytes yields null rather than an empty array.
	if ( size > 0 ) {
	    b = new byte[ size ];
	    istream.read( b );
	}
	
        return b;
    }

    public static byte[] getFileBytes(String filename)
	throws IOException
    {
	InputStream istream = new FileInputStream( filename );

	byte b[];
	try {
	    b = getFileBytes( istream );
	}
	finally {
	    istream.close();
	}

	return b;
    }

    public static char[] getFileChars(File file)
	throws IOException
    {
	return getFileChars( new FileInputStream( file ) );
    }

    public static char[] getFileChars(File file, String encoding)
	throws IOException
    {
	return getFileChars( new FileInputStream( file ), encoding );
    }

    public static char[] getFileChars(InputStream istream)
	throws IOException
    {
	return getFileChars( istream, null );
    }

    public static char[] getFileChars(InputStream istream, String encoding)
	throws IOException
    {
	char chars[] = null;
	Reader reader = null;

	try {
	int size = istream.available();

	if ( encoding == null ) {
	    reader = new InputStreamReader( istream );
	}
	else {
	    reader = new InputStreamReader( istream, encoding );
	}

	if ( size > 0 ) {
	    chars = new char[ size ];
	    reader.read( chars );
	}
	}
	finally {
	    istream.close();
	}
	
        return chars;
    }

    public static char[] getFileChars(String filename)
	throws IOException
    {
	return getFileChars( new File( filename ) );
    }

    public static char[] getFileChars(String filename, String encoding)
	throws IOException
    {
	return getFileChars( new File( filename ), encoding );
    }

    public static String normalizeFileName(String path)
    {
	// Swaps whichever of '/' or '\' is not the platform separator for it, e.g. on Unix "a\b"
	// becomes "a/b".
	return path.replace( ( File.separatorChar == '/' ) ? '\\' : '/',
			     File.separatorChar );
    }

    public static void rmdir(File dir) {
	// Callers must pass an existing directory, since list() returns null for anything else.
	Debug.assert_(dir != null);
	Debug.assert_(dir.isDirectory());

	String[] list = dir.list();
	for(int i=0; i<list.length; i++) {
	    File f = new File(dir.getAbsolutePath()+File.separator+list[i]);
	    // Recurses depth-first so each subdirectory is emptied before its own final delete; delete
	    // results are ignored.
	    if(f.isDirectory())
		rmdir(f);
	    else
		f.delete();
	}
	dir.delete();
    }

    /**
     * Converts a class path, such as "foo.jar:/tmp/out" into an
     * array of <code>java.io.File</code>'s.
     */
    public static File[] splitPath(String path) {
        String[] names = StringUtils.splitCompletely(path,
            File.pathSeparator);

        // Each name returned by the split becomes a File at the same index, relative names staying
        // relative.
        File[] filePath = new File[names.length];
        for (int i = 0; i < names.length; i++)
            filePath[i] = new File(names[i]);

        return filePath;
    }

}
