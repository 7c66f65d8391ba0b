package weblogic.jndi.cosnaming;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.CannotProceedException;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotFound;

import weblogic.jndi.internal.WLNameParser;
import weblogic.utils.StackTraceUtils;

/*
 * Returned by the IIOPInitialContextFactory
 *
 *
 */
public class IIOPInitialContext implements javax.naming.Context {

    private Hashtable env;
    private NamingContext ctx;


    /**
     * Stores the caller's table itself, so addToEnvironment and removeFromEnvironment change that
     * table, and getEnvironment hands back that same object.
     */
    public IIOPInitialContext(Hashtable e, NamingContext c) {
        env = e;
        ctx = c;
    }


    public Object addToEnvironment(String propName, Object propVal)
        throws NamingException 
    {
	// Returns the previous value, or null if none was set; Hashtable rejects a null name or value
	// with NullPointerException.
	Object oldProp = env.get(propName);
	env.put(propName, propVal);
	return oldProp;
    }

    public void bind(String name, Object obj)
        throws NamingException 
    {

    }

    public void bind(Name name, Object obj)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public void close()
        throws NamingException 
    {

    }

    public String composeName(String name, String prefix)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public Name composeName(Name name, Name prefix)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    /**
     * Puts the full stack trace of the CORBA exception into the message text. CannotProceed and
     * InvalidName get their JNDI counterparts; any other user exception becomes a plain
     * NamingException.
     */
    private static NamingException corba2NamingException(
            org.omg.CORBA.UserException e) {
        String msg = StackTraceUtils.throwable2StackTrace(e);

        if (e instanceof CannotProceed) 
            return new CannotProceedException(msg);
        else if (e instanceof org.omg.CosNaming.NamingContextPackage.InvalidName)
            return new InvalidNameException(msg);
        else
            return new NamingException(msg);
    }


    public Context createSubcontext(String name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public Context createSubcontext(Name name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public void destroySubcontext(String name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public void destroySubcontext(Name name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public Hashtable getEnvironment()
        throws NamingException 
    {
        return env;
    }

    public String getNameInNamespace()
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public NameParser getNameParser(String name)
        throws NamingException 
    {
        // The name argument is ignored; every call returns a new parser that splits on ".".
        return new WLNameParser(".");
    }

    public NameParser getNameParser(Name name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public NamingEnumeration list(String name)
        throws NamingException 
    {
        // list and listBindings return the same result.
        return listBindings(name);
    }

    public NamingEnumeration list(Name name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public NamingEnumeration listBindings(String name)
        throws NamingException 
    {
        return null;
    }

    public NamingEnumeration listBindings(Name name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public Object lookup(String name)
        throws NamingException 
    {
        // The whole string becomes a single component with an empty kind. "a.b" or "a/b" is
        // resolved as one name in this context, not as a path.
        NameComponent[] na = { new NameComponent(name,"")} ;
        try {
            return ctx.resolve(na);
        } catch (InvalidName iname)	{
            throw new javax.naming.InvalidNameException();
        } catch (NotFound nf) {
            throw new javax.naming.NameNotFoundException();
        } catch (CannotProceed cp) {
	    throw new javax.naming.CommunicationException();
	}
    }

    public Object lookup(Name name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public Object lookupLink(String name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public Object lookupLink(Name name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public void rebind(String name, Object obj)
        throws NamingException 
    {
        // Not atomic: the name is unbound before the new object is bound.
        unbind(name);
        bind(name, obj);
    }

    public void rebind(Name name, Object obj)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public Object removeFromEnvironment(String propName)
        throws NamingException 
    {
	return env.remove(propName);
    }

    public void rename(String oldname, String newname)
        throws NamingException 
    {
        // The lookup runs first, so a missing old name throws before anything changes. The new
        // binding is made before the old one is removed.
        bind(newname, lookup(oldname));
        unbind(oldname);
    }

    public void rename(Name oldn, Name newn)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    public void unbind(String name)
        throws NamingException 
    {
    }

    public void unbind(Name name)
        throws NamingException 
    {
        throw new UnsupportedOperationException("naming operation using Name");
    }

    /**
     * Shadows java.lang.UnsupportedOperationException inside this class. It is a checked
     * NamingException, so callers catching NamingException also catch these.
     */
    static class UnsupportedOperationException extends NamingException {
        UnsupportedOperationException(String msg) {
            super(msg);
        }
    }

    /**
     * Adapts a plain Enumeration to NamingEnumeration. close does nothing, and next past the end
     * throws whatever nextElement throws.
     */
    static class NamingEnumerationImpl implements NamingEnumeration {

        private Enumeration enumeration;

        NamingEnumerationImpl(Enumeration e) {
            enumeration = e;
        }

        public void close()
            throws NamingException
        {
        }

        public boolean hasMore()
            throws NamingException
        {
            return enumeration.hasMoreElements();
        }

        public boolean hasMoreElements() {
            return enumeration.hasMoreElements();
        }	

        public Object next()
            throws NamingException
        {
            return enumeration.nextElement();
        }

        public Object nextElement() {
            return enumeration.nextElement();
        }
    }
}
