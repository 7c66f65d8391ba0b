// Stand-in: an exception of the outside crypto toolkit (the toolkit cannot be had here).
package COM.rsa.jsafe;

public class JSAFE_InvalidParameterException extends JSAFE_Exception {
    public JSAFE_InvalidParameterException(String message) {
        super(message);
    }
}
