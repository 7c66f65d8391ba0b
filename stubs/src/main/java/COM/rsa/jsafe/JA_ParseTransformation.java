// Stand-in: the outside crypto toolkit's mapping of transformation names ("RSA/PKCS1Block02Pad")
// to the names of the classes that implement their parts.
package COM.rsa.jsafe;

public class JA_ParseTransformation {
    public static final String standardPrefix = "COM.rsa.jsafe.JA_";

    /** One class name for each transformation name: the prefix and the name, each '/' or '-' as '_'. */
    public static String[] getClassList(String[] names, String prefix) throws JSAFE_UnimplementedException {
        if (names == null) {
            throw new JSAFE_UnimplementedException("No transformation given");
        }
        String[] classes = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null || names[i].length() == 0) {
                throw new JSAFE_UnimplementedException("Empty transformation name");
            }
            classes[i] = prefix + names[i].replace('/', '_').replace('-', '_');
        }
        return classes;
    }
}
