/*
 * Common base for all license exceptions. Being abstract, only its subclasses are thrown, and the
 * no-argument form supplies a generic message.
 */
package com.bea.utils.misc;

/*
 * ProcessException.java --  Process Exception
 */

public abstract class ProcessException
    extends Exception
    implements ProcessBase
{
    private final static String ID =
        "@(#)$Header: /repos/wlis/com/bea/process/ProcessException.java,v 1.5 2000/07/12 22:53:28 jdoe Exp $";

    public ProcessException() {
        super("Software license exception");
    }
    public ProcessException(String s) {
        super(s);
    }
}
