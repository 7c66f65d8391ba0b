/*
 * Signals an unreadable or malformed license file. The message is either a fixed text or a prefix
 * plus the file name, and that name is kept in m_fname.
 */
package com.bea.utils.misc;

/*
 * BadProcessFileException.java -- thrown on bad license file.
 */

public final class BadProcessFileException
    extends ProcessException
{
    private final static String ID =
        "@(#)$Header: /repos/wlis/com/bea/process/BadProcessFileException.java,v 1.7 2000/07/13 19:30:17 jdoe Exp $";

    /**
     * Stays null when the no-argument constructor builds the exception.
     */
    private String m_fname = null;

    public BadProcessFileException() {
        super("Invalid software license file");
    }

    public BadProcessFileException(String a_fname) {
        super("Invalid software license file: " + a_fname);
        m_fname = a_fname;
    }

    public BadProcessFileException(String s, String a_fname) {
        // With s = "Bad syntax" and a_fname = "x.bea", the message becomes "Bad syntax: x.bea".
        super(s + ": " + a_fname);
        m_fname = a_fname;
    }
}
