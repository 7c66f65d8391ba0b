/*
 * Serves calls on a remote batching enumeration from the server side. `invoke` picks the call by
 * method index, reads any argument from the request, calls the implementation held by the server
 * reference and writes the result into the response. Index 0 answers with a boolean. Index 1 reads
 * an int size and answers with an `Enumeration`. Any other index throws, so these indexes must
 * match the ones the client stub sends.
 */
package weblogic.rmi.utils.enumerations;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Enumeration;

import weblogic.rmi.internal.BasicServerAdapter;
import weblogic.rmi.internal.ServerReference;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class BatchingEnumerationBase_WLSkel extends Skeleton {

	private static final boolean verbose_methods = false;
    final static int WEBLOGIC_TEMPLATE_VERSION = 4;
    /**
     * Returns the same value as the template version constant above.
     */
    final protected int get_weblogic_template_version() {
    	return 4;
    }


    public OutboundResponse invoke(ServerReference sref, int methodIndex, InboundRequest request, OutboundResponse response) throws Throwable {
    	DataInput msgInput;

        // Cases 0 and 1 line up with the indexes the stub passes for hasMoreElements and
        // nextBatch.
        switch(methodIndex) {

            case 0: {

                    	DataOutput msgOutput = response.getMsgOutput();
    
                RemoteBatchingEnumeration impl = null;
                impl = (RemoteBatchingEnumeration) sref.getImplementation();

                boolean _result = impl.hasMoreElements();
                // Called after the implementation has run and before anything is written to the
                // response.
                BasicServerAdapter.associateTxContext(request,response);


                try {
                    msgOutput.writeBoolean(_result);
                    // Leaves the switch so the filled response is returned at the end of invoke.
                    break;
                } catch(IOException exc) {
                    throw new MarshalException("error marshalling return", exc);
                } 

            }

            case 1: {

                    	MsgOutput msgOutput = response.getMsgOutput();
    
                RemoteBatchingEnumeration impl = null;

                msgInput = request.getMsgInput();
                int arg0;
                try {
                    // The batch size is the only argument. A short or broken message becomes an
                    // UnmarshalException before the implementation is reached.
                    arg0 = msgInput.readInt();
                } catch(IOException exc) {
                    throw new UnmarshalException("error unmarshalling arguments", exc);
                } 

                impl = (RemoteBatchingEnumeration) sref.getImplementation();
                Enumeration _result = impl.nextBatch( arg0);
                BasicServerAdapter.associateTxContext(request,response);


                try {
                    // The `Enumeration` class is loaded on first use and cached in a static field,
                    // then used as the declared type for writing the result.
                    msgOutput.writeObject(_result, enumerationClass == null ? enumerationClass = classForName("java.util.Enumeration") : enumerationClass);
                    break;
                } catch(IOException exc) {
                    throw new MarshalException("error marshalling return", exc);
                } 

            }

            default:
                throw new weblogic.rmi.UnmarshalException("Method identifier [" + methodInfo(methodIndex) + "] out of range");
        }

        return response;
    }


	static Class enumerationClass; 
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
	 * inside an expression.
	 */
	static Class classForName(String className) {
        try
        {
            return java.lang.Class.forName(className);

        } catch (ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());
        }

    }
}
