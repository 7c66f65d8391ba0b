/*
 * Mutable node pairing a short position with an object, linked through next.
 */
package weblogic.rmi.internal;

public class CBVHolder {
    // Fields
    public short pos;
    public Object obj;
    public CBVHolder next;
}
