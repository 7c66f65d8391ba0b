package com.bea.installer;

import java.io.File;

/** Checks of the values typed into the installer's panels and console steps. */
public class Validator
{
    /**
     A directory to install into: an absolute path that is an existing writable directory, or one
     that can be made, i.e. whose nearest existing parent is a writable directory. An empty path,
     a relative one, an existing file, or a path under a file or an unwritable directory is not.
    */
    public static boolean isDirectoryValid(String path)
    {
        if (path == null || path.trim().length() == 0) return false;
        File f = new File(path);
        if (!f.isAbsolute()) return false;
        while (f != null && !f.exists()) f = f.getParentFile();
        return f != null && f.isDirectory() && f.canWrite();
    }

    /** One word of letters and digits only, e.g. a domain or server name. */
    public static boolean isOneAlphaNumeric(String s)
    {
        if (s == null || s.length() == 0) return false;
        for (int i = 0; i < s.length(); i++)
            if (!Character.isLetterOrDigit(s.charAt(i))) return false;
        return true;
    }

    /** Digits only, at least one, e.g. a port number. */
    public static boolean isAllNumeric(String s)
    {
        if (s == null || s.length() == 0) return false;
        for (int i = 0; i < s.length(); i++)
            if (!Character.isDigit(s.charAt(i))) return false;
        return true;
    }
}
