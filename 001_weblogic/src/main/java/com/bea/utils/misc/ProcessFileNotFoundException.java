package com.bea.utils.misc;

/*
 * ProcessFileNotFoundException.java -- thrown when no license file (or no
 *     license name needed to find an entry in it) can be found.
 */

public final class ProcessFileNotFoundException
    extends ProcessException
{
    private String m_fname = null;

    public ProcessFileNotFoundException() {
        super("Software license file not found");
    }

    public ProcessFileNotFoundException(String s) {
        super(s);
    }

    public ProcessFileNotFoundException(String s, String a_fname) {
        super(s + ": " + a_fname);
        m_fname = a_fname;
    }
}
