/*
 * Finds and caches the RuntimeDescriptor of a remote class. On a cache miss, resolveClass looks
 * for a serialized descriptor resource next to the class. If none exists, it builds a
 * BasicRuntimeDescriptor from the class itself. Otherwise it deserializes the descriptor, then
 * reflectively calls a (Class, Descriptor) constructor on the deserialized object's own class,
 * passing the class and that descriptor. Each failure along the way surfaces as an
 * ExportException.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.util.Hashtable;

import weblogic.rmi.rmic.NonRemoteClassException;
import weblogic.utils.StackTraceUtils;

public class DescriptorManager
{
    // the descriptorTable
    private static Hashtable descriptorTable = new Hashtable();

    /**
     * Only resolved descriptors are stored, because resolveClass either returns a new object or
     * throws, so a class that failed is tried again on its next call.
     */
    public static RuntimeDescriptor getDescriptor(Class cls) throws RemoteException
    {
        RuntimeDescriptor rd = (RuntimeDescriptor)descriptorTable.get(cls);
        if (rd == null) {
            rd = resolveClass(cls);
            descriptorTable.put(cls, rd);
        }
        return rd;
    }

    /**
     * Synchronized on the class. It first looks up the object itself as a key, then falls back to
     * the descriptor of its runtime class.
     */
    public static synchronized RuntimeDescriptor getDescriptor(Object object)
        throws java.rmi.RemoteException
    {
        RuntimeDescriptor rd =
            (RuntimeDescriptor)descriptorTable.get(object);
        if (rd != null) {
            return rd;
        } else {
            return getDescriptor(object.getClass());
        }
    }

    private static RuntimeDescriptor resolveClass(Class cls)
        throws RemoteException
    {
        BasicRuntimeDescriptor rds;
        // Resource name example: class a.b.Foo gives "/a/b/FooAD.ser". The leading slash makes the
        // lookup absolute rather than relative to the package.
        try {
            // try to load the .ser file this is the serialized descriptor
            InputStream is = cls.getResourceAsStream
                ('/' + (cls.getName() + "AD")
                 .replace('.', '/') + ".ser");

            // if we couldn't find the descriptor then make one up
            if (is == null) {
                try {
                    // No resource, so the descriptor is derived from the class; a
                    // NonRemoteClassException becomes an ExportException that names the class.
                    return new BasicRuntimeDescriptor(cls);
                } catch (NonRemoteClassException nrce) {
                    throw new ExportException
                        ("Failed to find a remote interface for " + cls.getName());
                }
            }

            // if we found the descriptor then deserialize it.
            ObjectInputStream ois;
            try {
                ois = new ObjectInputStream(is);
            } catch (IOException e) {
                // ois does not exist yet when its constructor fails reading the header, so the raw
                // stream must be closed here.
                is.close();
                throw e;
            }
            try {
                rds = (BasicRuntimeDescriptor)ois.readObject();
            } catch (ClassNotFoundException cnfe) {
                // Wrapped as IOException so the outer catch turns it into an ExportException
                // carrying the message and stack trace; the finally closes ois and with it the
                // resource stream.
                throw new IOException(cnfe.toString());
            } finally {
                ois.close();
            }
        } catch (IOException ioe) {
            throw new ExportException("A description for " + cls.getName() +
                                      " was found but it could not be read due to: [" +
                                      ioe.getMessage() + "]\n" +
                                      StackTraceUtils.throwable2StackTrace(ioe));
        }

        // now that we've found the descriptor turn it into the real thing.
        try {

            // The two Class objects are looked up by name on first use and cached in the static
            // fields classType and descriptorClass.
            Class type;
            // find the constructor
            Class[] types =
                new Class[] {
                    (type = classType) != null?type:
                    (classType=classForName("java.lang.Class")), (type = descriptorClass) != null?type:
                    (descriptorClass=classForName("weblogic.rmi.internal.Descriptor"))
                };
            Constructor desc = rds.getClass().getConstructor(types);

            // invoke the constructor
            Object[] paramvals = new Object[] { cls, rds };
            // Arguments match (Class, Descriptor): the remote class and the deserialized
            // descriptor itself.
            Object value = desc.newInstance(paramvals);

            return (RuntimeDescriptor)value;

        } catch (NoSuchMethodException nsme) {
            throw new ExportException
                ("RuntimeDescriptor class missing constructor: " +
                 rds.getClass(), nsme);
        } catch (IllegalAccessException iae) {
            throw new ExportException
                ("RuntimeDescriptor class constructor not public: " +
                 rds.getClass(), iae);
        } catch (InstantiationException ie) {
            throw new ExportException
                ("Failed to instantiate RuntimeDescriptor: " +
                 rds.getClass(), ie);
        } catch (InvocationTargetException ite) {
            // find the most specific exception to throw back
            Throwable cause = ite.getTargetException();
           
            if (!(cause instanceof Exception)) {
                // An Error or other non-Exception target is replaced by the
                // InvocationTargetException, which keeps the later cast to Exception valid.
                cause = ite;
            } 
           
            // if this exception is just a RemoteException then throw it back
            // in its unadorned form, otherwise decorate it with some context.
            if (cause instanceof RemoteException) {
                // A RemoteException thrown by the constructor reaches the caller unwrapped.
                throw (RemoteException) cause;
            }
           
            throw new ExportException
                ("Failed to invoke contructor for RuntimeDescriptor: " +
                 rds.getClass(), (Exception)cause);
        }
    }

    static Class classType;

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
           // Turns the checked exception into an unchecked error, so callers inside expressions
           // need no throws clause.
           throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    static Class descriptorClass;
}
