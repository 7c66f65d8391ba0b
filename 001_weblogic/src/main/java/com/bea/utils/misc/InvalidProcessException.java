/*
 * Reports a license that fails validation, such as a missing signature, a null key or a failed
 * signature check. It may carry the rejected Process for the caller to inspect.
 */
package com.bea.utils.misc;

/*
 * InvalidProcessException.java --  Exception thrown on invalid license.
 */
public final class InvalidProcessException
    extends ProcessException2
{
    private final static String ID =
        "@(#)$Header: /repos/wlis/com/bea/process/InvalidProcessException.java,v 1.5 2000/07/12 22:53:27 jdoe Exp $";


    public InvalidProcessException() { this((Process) null); }
    public InvalidProcessException(String s) { super(s, null); }
    public InvalidProcessException(Process m) { super("Invalid software license", m); }
    public InvalidProcessException(String s, Process m) { super(s, m); }
}
