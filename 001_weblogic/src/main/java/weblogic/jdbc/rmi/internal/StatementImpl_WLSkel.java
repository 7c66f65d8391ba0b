/*
 * Dispatches incoming remote calls to a server-side Statement implementation, chosen by a numeric
 * method id. For each id, invoke reads any arguments from the request's message input and calls
 * the matching method on the object returned by serverref.getImplementation(). It then links the
 * request's transaction context to the response through BasicServerAdapter.associateTxContext and
 * writes any return value to the response's message output. Failures while reading become
 * UnmarshalException and failures while writing become MarshalException, while exceptions from the
 * implementation itself pass out of invoke untouched. Class objects needed to read strings and
 * write object results are loaded on first use and kept in static fields shared by all calls.
 */
package weblogic.jdbc.rmi.internal;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.sql.SQLWarning;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * This class implements the skeleton class for the StatementImpl remote object.
 * <p>
 * It contains the logic for making the Java calls on the actual
 * remote object implementation.
 */

public final class StatementImpl_WLSkel extends Skeleton
{

	private static final boolean verbose_methods = false;

	/**
	 * Constant returned by get_weblogic_template_version, so this skeleton reports version 4.
	 */
	static final int WEBLOGIC_TEMPLATE_VERSION = 4;

    // cached class objects used when marshalling arguments and results
    static Class stringClass;
    /**
     * Each cache field starts null and is filled the first time a case needs it. intArrayClass is
     * loaded by the JVM binary name "[I", which is the name Class.forName uses for int[]. Two
     * threads racing on a first use may both call loadClass, and each stores the Class that
     * Class.forName returns for the same name.
     */
    static Class intArrayClass;
    static Class sqlWarningClass;
    static Class connectionClass;
    static Class resultSetClass;

	/**
	 * Always returns WEBLOGIC_TEMPLATE_VERSION and cannot be overridden further, because the
	 * method is final.
	 */
	protected final int get_weblogic_template_version() {
		return WEBLOGIC_TEMPLATE_VERSION;
	}


    /**
     * Executes one remote call: methodid picks the case, and the request supplies the arguments
     * and the transaction context. The same response object is returned after any result is
     * written. For example, id 4 reads one String and replies with the int from executeUpdate,
     * while id 20 reads nothing and writes nothing. Exceptions thrown by the implementation method
     * are not caught here, so they leave invoke before associateTxContext runs and before any
     * result is written.
     */
    public OutboundResponse invoke(ServerReference serverref,
                                   int methodid,
                                   InboundRequest request,
                                   OutboundResponse response) throws Throwable {
        
        // Each case is its own block, so local names such as out, in and arg1 can be reused. Ids 0
        // to 15 write a return value, and ids 16 to 27 write none.
        switch (methodid) {
        case 0:
            {
                // DataOutput is enough here because the result is a primitive written with
                // writeBoolean. Cases that return objects take a MsgOutput instead, to call
                // writeObject with a declared class.
                DataOutput out = response.getMsgOutput();
                MsgInput in = request.getMsgInput();
                String arg1;
                
                try {
                    // Reads the SQL string using the cached String class, loading it only while
                    // stringClass is still null. The first call with id 0, 4, 14, 16 or 21 loads
                    // it, and every later call reuses it.
                    arg1 = (String)in.readObject((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (ClassNotFoundException ex) {
                    // A ClassNotFoundException here can only come from readObject, since loadClass
                    // turns its own lookup failure into NoClassDefFoundError instead.
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                boolean result = ((Statement) serverref.getImplementation()).execute(arg1);
                // Runs only after the call has returned normally and before the reply is written,
                // so a failed execute leaves the response with neither a transaction association
                // nor a result.
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    // The reply for this id is a single boolean written with writeBoolean, with no
                    // class information attached.
                    out.writeBoolean(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 1:
            {
                DataOutput out = response.getMsgOutput();
                
                
                // No arguments are read, so the request's message input is never touched for this
                // id.
                boolean result = ((Statement) serverref.getImplementation()).getMoreResults();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeBoolean(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 2:
            {
                MsgOutput out = response.getMsgOutput();
                
                
                int[] result = ((Statement) serverref.getImplementation()).executeBatch();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    // The update-count array from executeBatch goes to writeObject unchanged,
                    // typed with the cached int[] class.
                    out.writeObject(result, (intArrayClass != null) ? intArrayClass : (intArrayClass = loadClass("[I")));
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 3:
            {
                MsgOutput out = response.getMsgOutput();
                
                
                SQLWarning result = ((Statement) serverref.getImplementation()).getWarnings();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    // Object results are written with their declared return type, here SQLWarning,
                    // rather than with a class looked up from the runtime value.
                    out.writeObject(result, (sqlWarningClass != null) ? sqlWarningClass : (sqlWarningClass = loadClass("java.sql.SQLWarning")));
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 4:
            {
                DataOutput out = response.getMsgOutput();
                // The request input is fetched only in cases that carry arguments.
                MsgInput in = request.getMsgInput();
                String arg1;
                
                try {
                    arg1 = (String)in.readObject((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                // Same argument path as id 0, but the int result is written with writeInt.
                int result = ((Statement) serverref.getImplementation()).executeUpdate(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 5:
            {
                DataOutput out = response.getMsgOutput();
                
                
                // Ids 5 through 12 share one shape: no arguments, one int getter on the
                // implementation, then one writeInt in the reply.
                int result = ((Statement) serverref.getImplementation()).getFetchDirection();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 6:
            {
                DataOutput out = response.getMsgOutput();
                
                
                int result = ((Statement) serverref.getImplementation()).getFetchSize();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 7:
            {
                DataOutput out = response.getMsgOutput();
                
                
                int result = ((Statement) serverref.getImplementation()).getMaxFieldSize();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 8:
            {
                DataOutput out = response.getMsgOutput();
                
                
                int result = ((Statement) serverref.getImplementation()).getMaxRows();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 9:
            {
                DataOutput out = response.getMsgOutput();
                
                
                int result = ((Statement) serverref.getImplementation()).getQueryTimeout();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 10:
            {
                DataOutput out = response.getMsgOutput();
                
                
                int result = ((Statement) serverref.getImplementation()).getResultSetConcurrency();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 11:
            {
                DataOutput out = response.getMsgOutput();
                
                
                int result = ((Statement) serverref.getImplementation()).getResultSetType();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 12:
            {
                DataOutput out = response.getMsgOutput();
                
                
                int result = ((Statement) serverref.getImplementation()).getUpdateCount();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeInt(result);
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 13:
            {
                // MsgOutput is needed here because writeObject takes the declared class as a
                // second argument, which DataOutput does not offer.
                MsgOutput out = response.getMsgOutput();
                
                
                java.sql.Connection result = ((Statement) serverref.getImplementation()).getConnection();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    // The Connection is written typed as java.sql.Connection, and how it is
                    // represented on the wire is left to MsgOutput.
                    out.writeObject(result, (connectionClass != null) ? connectionClass : (connectionClass = loadClass("java.sql.Connection")));
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 14:
            {
                MsgOutput out = response.getMsgOutput();
                // Both streams are taken up front because this id reads a String and also returns
                // an object.
                MsgInput in = request.getMsgInput();
                String arg1;
                
                try {
                    arg1 = (String)in.readObject((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                java.sql.ResultSet result = ((Statement) serverref.getImplementation()).executeQuery(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    out.writeObject(result, (resultSetClass != null) ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 15:
            {
                MsgOutput out = response.getMsgOutput();
                
                
                java.sql.ResultSet result = ((Statement) serverref.getImplementation()).getResultSet();
                BasicServerAdapter.associateTxContext(request, response);
                try {
                    // Shares the cached resultSetClass with id 14, so whichever of the two ids
                    // runs first loads it.
                    out.writeObject(result, (resultSetClass != null) ? resultSetClass : (resultSetClass = loadClass("java.sql.ResultSet")));
                } catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                
            }
            break;
        case 16:
            {
                
                // Void methods take no output stream, so nothing is written to the response for
                // ids 16 through 27.
                MsgInput in = request.getMsgInput();
                String arg1;
                
                try {
                    arg1 = (String)in.readObject((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                ((Statement) serverref.getImplementation()).addBatch(arg1);
                // The transaction association still happens for void calls, once the method has
                // returned.
                BasicServerAdapter.associateTxContext(request, response);
                
                
                

            }
            break;
        case 17:
            {
                

                ((Statement) serverref.getImplementation()).cancel();
                // Ids 17 to 20 take no arguments and return nothing, so only the call and the
                // transaction association take place.
                BasicServerAdapter.associateTxContext(request, response);

                
                

            }
            break;
        case 18:
            {
                

                ((Statement) serverref.getImplementation()).clearBatch();
                BasicServerAdapter.associateTxContext(request, response);

                
                

            }
            break;
        case 19:
            {
                

                ((Statement) serverref.getImplementation()).clearWarnings();
                BasicServerAdapter.associateTxContext(request, response);

                
                

            }
            break;
        case 20:
            {
                

                ((Statement) serverref.getImplementation()).close();
                BasicServerAdapter.associateTxContext(request, response);

                
                

            }
            break;
        case 21:
            {
                
                MsgInput in = request.getMsgInput();
                String arg1;
                
                try {
                    arg1 = (String)in.readObject((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                } catch (ClassNotFoundException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                ((Statement) serverref.getImplementation()).setCursorName(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                
                
                

            }
            break;
        case 22:
            {
                
                // The primitive boolean is read straight from the stream with readBoolean, so no
                // class lookup is needed. A short stream raises EOFException, which is an
                // IOException and is reported as UnmarshalException.
                DataInput in = request.getMsgInput();
                boolean arg1;
                
                try {
                    arg1 = in.readBoolean();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                ((Statement) serverref.getImplementation()).setEscapeProcessing(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                
                
                

            }
            break;
        case 23:
            {
                
                // Ids 23 through 27 each read one int with readInt and pass it unchanged to a
                // setter. No range check happens here, so a value such as a negative fetch size
                // reaches the implementation as sent.
                DataInput in = request.getMsgInput();
                int arg1;
                
                try {
                    arg1 = in.readInt();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                ((Statement) serverref.getImplementation()).setFetchDirection(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                
                
                

            }
            break;
        case 24:
            {
                
                DataInput in = request.getMsgInput();
                int arg1;
                
                try {
                    arg1 = in.readInt();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                ((Statement) serverref.getImplementation()).setFetchSize(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                
                
                

            }
            break;
        case 25:
            {
                
                DataInput in = request.getMsgInput();
                int arg1;
                
                try {
                    arg1 = in.readInt();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                ((Statement) serverref.getImplementation()).setMaxFieldSize(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                
                
                

            }
            break;
        case 26:
            {
                
                DataInput in = request.getMsgInput();
                int arg1;
                
                try {
                    arg1 = in.readInt();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                ((Statement) serverref.getImplementation()).setMaxRows(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                
                
                

            }
            break;
        case 27:
            {
                
                DataInput in = request.getMsgInput();
                int arg1;
                
                try {
                    arg1 = in.readInt();
                } catch (IOException ex) {
                    throw new UnmarshalException("error unmarshalling arguments", ex);
                }
                ((Statement) serverref.getImplementation()).setQueryTimeout(arg1);
                BasicServerAdapter.associateTxContext(request, response);
                
                
                

            }
            break;
        default:
            // Any id outside 0 to 27 lands here, and methodInfo supplies the text placed inside
            // the brackets. This is weblogic.rmi.UnmarshalException, a different class from the
            // java.rmi one thrown when reading arguments fails.
            throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodid) + "] out of range");
        }
        // The response passed in is returned as is, whether or not anything was written to it.
        return response;
    }
    /**
     * Resolves a class by name with Class.forName and turns a missing class into
     * NoClassDefFoundError carrying the original message. Because of this, callers need no
     * ClassNotFoundException handler for the lookup itself. The caller stores the result in one of
     * the static cache fields.
     */
    static Class loadClass(String name){try{return Class.forName(name);}
    catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); } }
}
