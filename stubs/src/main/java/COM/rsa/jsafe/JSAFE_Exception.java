// Stand-in: the outside crypto toolkit's base exception (the toolkit cannot be had here).
package COM.rsa.jsafe;

public class JSAFE_Exception extends Exception {
    public JSAFE_Exception(String message) {
        super(message);
    }
}
