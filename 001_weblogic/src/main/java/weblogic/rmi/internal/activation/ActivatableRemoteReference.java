/*
 * Gives a client-side reference to an activatable object, keyed by its activation identifier
 * instead of a live object location. Calls do not go straight to a server. getOutboundRequest
 * hands back an inner request that records every marshalled value in a HolderList. Only when a
 * send method runs does that request ask the fault handler for a real reference, replay the
 * recorded values into that reference's request and send it. If getting or using a reference
 * fails, the fault handler is asked for another until it returns null. Equality and hashing rest
 * on the identifier alone, and serialization carries the identifier plus the t3 host-and-port
 * string used to rebuild the handler.
 */
package weblogic.rmi.internal.activation;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.RemoteException;
import java.rmi.activation.ActivateFailedException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.rjvm.JVMID;
import weblogic.rjvm.Protocol;
import weblogic.rmi.extensions.ActivationIdentifier;
import weblogic.rmi.extensions.NotImplementedException;
import weblogic.rmi.extensions.server.FaultHandler;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.internal.BasicRemoteRef;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.rmi.spi.AsyncCallback;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;

/**
 * Remote reference to an activatable object, identified by its
 * activation identifier.
 */

public class ActivatableRemoteReference extends BasicRemoteRef
    implements InitialReferenceConstants
{
    private static boolean debug = false;

    /**
     * Typed Object because readExternal stores whatever object it reads. equals, hashCode and
     * toString all dereference it, so a reference made by the no-argument constructor must be read
     * in before those are used.
     */
    Object id = null;
    /**
     * Host and port are only here to define a unique fault handler
     */
    String hostAndPort;
    /**
     * writeExternal does not write this field. Both the constructor and readExternal build it from
     * this reference, hostAndPort and id, so each side gets a handler without it being sent.
     */
    FaultHandler handler;

    /**
    * no argument constructor for externalization
    */
    public ActivatableRemoteReference() {}

    /**
    * Construct a remote reference for the given activation identifier
    * @param id activation identifier
    * @param oneway object id passed to the base reference
    * @param jvmid JVM hosting the object
    */
    public ActivatableRemoteReference(ActivationIdentifier id, int oneway,
	JVMID jvmid) {
	super(oneway, jvmid);
	this.id = id;
	this.hostAndPort = new StringBuffer("t3://")
	                    .append(jvmid.getHostAddress())
	                    .append(":")
	                    .append(jvmid.getPort(Protocol.getProtocol("t3"))).toString();
	this.handler = new DNSBasedActivationFaultHandler(this, hostAndPort,id);
    }

    public ActivatableRemoteReference(ActivationIdentifier id, JVMID jvmid) {
	// Passes -1 as the oneway value given to the base reference.
	this(id, -1, jvmid);
    }

    public boolean equals(Object other) {
        if (!(other instanceof ActivatableRemoteReference))
            return false;
        ActivatableRemoteReference otherStub = (ActivatableRemoteReference) other;

        // Two references are equal whenever their identifiers are, whatever JVM or oneway value
        // the base class holds. hashCode uses the same field, so the two stay consistent.
        return (this.id.equals(otherStub.id));
    }

    /**
    * Return the fault handler to handle faults for the replicas
    * @see weblogic.rmi.extensions.server.RemoteReference
    */
    public FaultHandler getFaultHandler() {
        return handler;
    }

    /**
    * Return a request that buffers the marshalled data until the
    * real reference is obtained from the fault handler.
    * @param m java.lang.reflect.Method
    * @param methodIndex option passed to the real outbound request
    */
    public OutboundRequest getOutboundRequest(java.lang.reflect.Method m,
        int methodIndex) throws java.io.IOException {
        // Only methodIndex is kept; it is later handed, as the option, to each real reference's
        // getOutboundRequest.
        return new ActivatableAwareRequest(this, methodIndex);
    }

    public int hashCode() {
        return id.hashCode();
    }

    /**
    * Read the external data for this remote reference
    * @param in java.io.ObjectInput
    */
    public void readExternal(java.io.ObjectInput in)
	throws java.io.IOException, java.lang.ClassNotFoundException {
	// Base fields come first, then id and hostAndPort, the same order writeExternal uses. The WL
	// branch here must pair with the WL branch on the writing side, because the two branches use
	// different read and write calls.
	super.readExternal(in);
	if (in instanceof WLObjectInput) {
	    WLObjectInput wlin = (WLObjectInput) in;
	    id = wlin.readObjectWL();
	    hostAndPort = wlin.readString();
	} else {
	    id = in.readObject();
	    hostAndPort = (String) in.readObject();
	}
	// Without this step a deserialized reference would have a null handler, and every send would
	// fail at getFaultHandler().getReference().
	this.handler = new DNSBasedActivationFaultHandler(this, hostAndPort, id);
    }

    public RemoteReference referenceFromString(String s)
	throws RemoteException {
	throw new NotImplementedException();
    }

    public String referenceToString() {
        throw new NotImplementedException();
    }

    public String toString() {
	// Produces the identifier's text, a slash, then the base reference's text.
	return new StringBuffer(String.valueOf(id.toString())).append("/").
	                                       append(super.toString()).toString();
    }

    /**
    * Write the extra data for the remote reference
    * @param out java.io.ObjectOutput
    */
    public void writeExternal(java.io.ObjectOutput out)
	throws java.io.IOException {
	// Base fields are written before id and hostAndPort so that readExternal can read them back in
	// the same order.
	super.writeExternal(out);
	if (out instanceof WLObjectOutput) {
	    WLObjectOutput wlout = (WLObjectOutput) out;
	    wlout.writeObjectWL(id);
	    wlout.writeString(hostAndPort);
	} else {
	    out.writeObject(id);
	    out.writeObject(hostAndPort);
	}
    }

    /**
 * Class that gets outbound messge we need to marshal the data in the temp
 * mom and on the sendXX() methods get the real reference to send the data
 */

    class ActivatableAwareRequest implements OutboundRequest, MsgOutput {
        /**
         * Outer reference whose fault handler supplies the real references at send time.
         */
        ActivatableRemoteReference	activatableRef;
        /**
         * Method index from getOutboundRequest, passed through as the option for every real
         * request this one creates.
         */
        int				option;
        /**
         * The transaction context and timeout are only stored here. A send call copies them onto
         * the real request, so they must be set before sending. timeOut stays 0 if it is never
         * set.
         */
        Object				txContext;
        OutboundRequest			asyncRequest;
        int				timeOut;
	/**
	 * Holds every value written through the MsgOutput methods, in write order. The send methods
	 * marshal it into the real request.
	 */
	HolderList			container = new HolderList();
        ActivatableAwareRequest(
            ActivatableRemoteReference activatableRef,
            int option) throws IOException {
	    this.activatableRef = activatableRef;
            this.option = option;
        }
        public MsgOutput getMsgOutput() { return this; }

	public void sendAsync(AsyncCallback async) throws RemoteException {
	    // Gets the first reference to try. If it is null, the loop is skipped and the prebuilt
	    // ActivateFailedException naming hostAndPort is thrown.
	    FaultHandler faultHandler = activatableRef.getFaultHandler();
	    RemoteReference ref = faultHandler.getReference();
	    
	    RemoteException lastThrowable = new ActivateFailedException(
		new StringBuffer("Activation failed because [")
		    .append(ActivatableRemoteReference.this.hostAndPort)
		    .append("] could not be found.").toString());

	    // Any IOException while building, filling or sending a request becomes a MarshalException.
	    // handleFault then picks the next reference, or returns null to stop, and the last failure
	    // is what gets thrown.
	    while (ref != null) {
		OutboundRequest om = null;
		try {
		    om = ref.getOutboundRequest(null, option);
		    container.marshal(om);
		    // Here the transaction context is set after marshalling, while sendReceive sets it
		    // before; sendOneWay sets neither context nor timeout.
		    om.setTxContext(txContext);
		    om.sendAsync(async);
		    return;
		} catch (IOException e) {
		    lastThrowable = new MarshalException("Failed to make request",e );
		    ref = faultHandler.handleFault(ref, lastThrowable);
		}
	    }
	    throw lastThrowable;
	}

	public void sendOneWay() throws RemoteException {
	    FaultHandler faultHandler = activatableRef.getFaultHandler();
	    RemoteReference ref = faultHandler.getReference();
	    
	    RemoteException lastThrowable =
            new ActivateFailedException(new StringBuffer("Activation failed because [")
                    .append(ActivatableRemoteReference.this.hostAndPort)
                    .append("] could not be found.").toString());

	    while (ref != null) {
		OutboundRequest om = null;
		try {
		    om = ref.getOutboundRequest(null, option);
		    container.marshal(om);
		    om.sendOneWay();
		    return;
		} catch (IOException e) {
		    lastThrowable = new MarshalException("Failed to make request",e );
		    ref = faultHandler.handleFault(ref, lastThrowable);
		}
	    }
	    throw lastThrowable;

	}

	public InboundResponse sendReceive() throws Throwable {
	    FaultHandler faultHandler = activatableRef.getFaultHandler();
	    RemoteReference ref = faultHandler.getReference();
	    
	    RemoteException lastThrowable =
            new ActivateFailedException(new StringBuffer("Activation failed because [")
                    .append(ActivatableRemoteReference.this.hostAndPort)
                    .append("] could not be found.").toString());

	    // Only RemoteException is caught here, so any other IOException from building or
	    // marshalling the request leaves the loop without consulting the fault handler.
	    while (ref != null) {
		OutboundRequest om = null;
		try {
		    om = ref.getOutboundRequest(null, option);
		    om.setTxContext(txContext);
		    om.setTimeOut(timeOut);
		    container.marshal(om);
		    return om.sendReceive();
		} catch (RemoteException e) {
		    lastThrowable = e;
		    ref = faultHandler.handleFault(ref, lastThrowable);
		}
	    }
	    // The final failure is wrapped again. When there is no reference at all, the result is an
	    // ActivateFailedException whose cause is the "could not be found" one.
	    throw new ActivateFailedException("Activation failure", (Exception)lastThrowable);
	}
        public void setTimeOut(int time) {
            this.timeOut = time ;
        }
        public void setTxContext(Object tx) {
            this.txContext = tx;
        }
	public void write(int b) throws IOException {
	    // Keeps only the low 8 bits: write(0x1FF) buffers (byte) 0xFF, which is -1.
	    container.add((byte) b);
	}
	public void write(byte[] b) throws IOException {
	    container.add(b, b.getClass());
	}
	public void write(byte[] b, int off, int len) throws IOException {
	    // Copies just the requested slice, so later changes to the caller's array do not alter
	    // what gets replayed. For example, off 2 and len 3 buffer b[2], b[3] and b[4].
	    byte[] copy = new byte[len];
	    System.arraycopy(b,off,copy,0, len);
	    container.add(copy, copy.getClass());
	}
	public void writeBoolean(boolean v) throws IOException {
	    container.add(v);
	}
	public void writeByte(int v) throws IOException {
	    container.add((byte) v);
	}
	public void writeBytes(java.lang.String s) throws IOException {
	    // writeBytes, writeChars and writeUTF all buffer the String itself under class String.
	    // That Class is resolved once through classForName and cached in stringClass.
	    container.add(s, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
	}
	public void writeChar(int v) throws IOException {
	    container.add((char) v);
	}
	public void writeChars(java.lang.String s) throws IOException {
	    container.add(s, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
	}
	public void writeDouble(double v) throws IOException {
	    container.add(v);
	}
	public void writeFloat(float v) throws IOException {
	    container.add(v);
	}
	public void writeInt(int v) throws IOException {
	    container.add(v);
	}
	public void writeLong(long v) throws IOException {
	    container.add(v);
	}
	public void writeObject(Object obj, Class c) throws IOException {
	    container.add(obj,c);
	}
	public void writeShort(int v) throws IOException {
	    // The cast keeps the low 16 bits, so 0x12345 is buffered as 0x2345.
	    container.add((short) v);
	}
	public void writeUTF(java.lang.String s) throws IOException {
	    container.add(s, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")));
	}
    }
    /**
     * Lazily filled cache of String's Class, shared by every request.
     */
    static Class stringClass;

    static Class classForName(String name)
    {
        try {
            // A failed load is rethrown as NoClassDefFoundError, an unchecked error, so callers
            // need not declare ClassNotFoundException.
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
