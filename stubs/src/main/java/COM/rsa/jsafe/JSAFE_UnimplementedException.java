// Stand-in: an exception of the outside crypto toolkit (the toolkit cannot be had here).
package COM.rsa.jsafe;

public class JSAFE_UnimplementedException extends JSAFE_Exception {
    public JSAFE_UnimplementedException(String message) {
        super(message);
    }
}
