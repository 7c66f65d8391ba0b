// Stand-in: the outside crypto toolkit's base of the builders that make an algorithm object on a
// device (native library, plain Java, ...).
package COM.rsa.jsafe;

public abstract class JSAFE_DeviceBuilder {
    public abstract Object[] buildObjects(String[] objectNames, boolean[] isMandatory,
            String[] objectTypes, String[] classNames, String namePrefix, String[] devices)
            throws JSAFE_UnimplementedException;

    public abstract String getDevice();

    /** Whether the class is, or extends or implements, the type of the given name. */
    protected boolean isType(Class c, String typeName) {
        try {
            return Class.forName(typeName, false, c.getClassLoader()).isAssignableFrom(c);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
