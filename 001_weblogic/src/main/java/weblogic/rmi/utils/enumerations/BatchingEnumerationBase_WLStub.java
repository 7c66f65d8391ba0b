/*
 * Acts as the client-side proxy for the same remote interface. Each call suspends the caller's
 * transaction and builds an outbound request through the remote reference, tagged with the
 * method's index. It then writes any argument, sends the request and waits, reads the typed
 * result, closes the response and resumes the transaction. The two interface `Method` objects are
 * found by reflection once per class, under a lock, and stored in static fields and in the array
 * that wl_getMethods returns. Errors and runtime exceptions pass through unchanged, and other
 * throwables are wrapped in RemoteRuntimeException.
 */
package weblogic.rmi.utils.enumerations;

import java.io.Externalizable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.util.Enumeration;

import javax.transaction.Transaction;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

public class BatchingEnumerationBase_WLStub extends AbstractStub
    implements RemoteBatchingEnumeration, Remote, Externalizable , Stub
{

	
	private static Method hasMoreElementsMethod; 
    
    

	private static Method nextBatchMethod; 
    
    /**
     * Built during class initialization, while both fields are still null. ensureInitialized later
     * fills slots 0 and 1 in that order.
     */
    private static Method[] methods = { BatchingEnumerationBase_WLStub.hasMoreElementsMethod, BatchingEnumerationBase_WLStub.nextBatchMethod}; 	


    /**
     * Guards the one-time reflective lookup shared by all instances.
     */
    private static volatile Object lock = new Object();

    
    
    /**
     * Volatile, so a thread that reads true also sees the Method fields and array slots written
     * before the flag was set.
     */
    private static volatile boolean initialized = false;

    
	private static final boolean verbose_methods = false;

    final private static int WEBLOGIC_TEMPLATE_VERSION = 4;


	final protected int get_weblogic_template_version() {
    	return 4;
    }


    
    
    /**
     * Cached interface class, loaded by name the first time a lookup needs it.
     */
    static Class remoteBatchingEnumerationClass;




	/**
	 * Resolves the two interface methods by reflection. The lookups run under the lock and the flag
	 * is set after them, so they run once per class.
	 */
	private static void ensureInitialized()
    {
        // Fast path: once the flag is set, no lock is taken.
        if (BatchingEnumerationBase_WLStub.initialized)
        {
            return;
        } else
        {
            try
            {
                synchronized( BatchingEnumerationBase_WLStub.lock )
                {
                    // Checked again under the lock, because another thread may have finished the
                    // lookups while this one waited.
                    if (BatchingEnumerationBase_WLStub.initialized)
                    {
                        return;
                    }

                // The interface class is resolved here if not cached, and the next lookup reuses
                // it.
                BatchingEnumerationBase_WLStub.hasMoreElementsMethod = ((BatchingEnumerationBase_WLStub.remoteBatchingEnumerationClass) != null ? BatchingEnumerationBase_WLStub.remoteBatchingEnumerationClass : (BatchingEnumerationBase_WLStub.remoteBatchingEnumerationClass = BatchingEnumerationBase_WLStub.classForName("weblogic.rmi.utils.enumerations.RemoteBatchingEnumeration"))).getMethod( "hasMoreElements", new Class[] { } );
                BatchingEnumerationBase_WLStub.methods[0] = BatchingEnumerationBase_WLStub.hasMoreElementsMethod; 
                // `Integer.TYPE` matches the int parameter of nextBatch. A missing method surfaces
                // as NoSuchMethodError.
                BatchingEnumerationBase_WLStub.nextBatchMethod = ((BatchingEnumerationBase_WLStub.remoteBatchingEnumerationClass) != null ? BatchingEnumerationBase_WLStub.remoteBatchingEnumerationClass : (BatchingEnumerationBase_WLStub.remoteBatchingEnumerationClass = BatchingEnumerationBase_WLStub.classForName("weblogic.rmi.utils.enumerations.RemoteBatchingEnumeration"))).getMethod( "nextBatch", new Class[] { Integer.TYPE } );
                BatchingEnumerationBase_WLStub.methods[1] = BatchingEnumerationBase_WLStub.nextBatchMethod; 
                    // Set last, so no thread skips the lookup while a Method field is still null.
                    BatchingEnumerationBase_WLStub.initialized = true;
                }
            } catch (NoSuchMethodException noSuchMethod) {
                throw new NoSuchMethodError(noSuchMethod.toString());
            } 

        } 

    } 

    public BatchingEnumerationBase_WLStub( RemoteReference ref) throws RemoteException {
        super(ref);
        // Both constructors run the lookup, so the Method fields are set before any call goes
        // through this stub.
        BatchingEnumerationBase_WLStub.ensureInitialized();
    }
    
    public BatchingEnumerationBase_WLStub() {
        super();
        BatchingEnumerationBase_WLStub.ensureInitialized();
    }


    public boolean hasMoreElements( )
    { try {
    				InboundResponse ci = null;
    				Throwable throwable = null;
					Transaction tx = null;
				
        try {
 					
					// Detaches the caller's transaction for the remote call. The outer finally
					// resumes it even when the call fails.
					tx = TxHelper.getTransactionManager().forceSuspend(); 
					
				
						try
						{
							
							OutboundRequest outboundrequest;
							try {
								// Index 0 selects case 0 in the skeleton. This call sends no
								// arguments.
								outboundrequest = ror.getOutboundRequest(BatchingEnumerationBase_WLStub.hasMoreElementsMethod, 0);
							}
        		catch ( RemoteException e) {
        					throw e;
        				} 
        				 catch( IOException e ) {
        					throw new MarshalException( "error marshalling arguments", e );
        				} 
						
					
						// Blocks until the server's reply arrives.
						ci = outboundrequest.sendReceive( );
    					
						
	boolean 
		 _retVal2 = false;

	

	
		
               			
	try {
					
        			// Reads the single boolean the skeleton writes for index 0.
        			_retVal2 = ci.getMsgInput().readBoolean();
    			    			
						} catch(IOException exc) {
            				throw new UnmarshalException("Unmarshalling return", exc);
        				} 

		
		return _retVal2;
		
							
						
		 
						}
						catch (Throwable t)
						{
    						throwable = t;
        					// Errors and runtime exceptions are rethrown as they are. Any checked
        					// throwable, such as RemoteException, is wrapped because
        					// hasMoreElements declares none.
        					if (throwable instanceof Error)
	        					throw (Error)throwable;
						    if (throwable instanceof RuntimeException)
						        throw (RuntimeException)throwable;
		 				    throw new RemoteRuntimeException("Undeclared checked exception",throwable);
						}
						finally
						{
							try
							{
    							// ci is still null if the failure happened before sendReceive
    							// returned. Close errors are ignored so they do not replace the
    							// result or the exception already being thrown.
    							if (ci != null)
									ci.close();
					    	} catch(IOException futureIoException) {
					    	}
						}
					}
 					finally{
 						TxHelper.getTransactionManager().forceResume(tx);
 					}

    		
    	}
    	catch (Throwable ex) {
    		// Passes the throwable on unchanged, without a throws clause.
    		throw rethrow(ex);
    	}
	} // end of hasMoreElements

	public Enumeration nextBatch( int size )
    { try {
    				InboundResponse ci = null;
    				Throwable throwable = null;
					Transaction tx = null;
				
        try {
 					
					tx = TxHelper.getTransactionManager().forceSuspend(); 
					
				
						try
						{
							
							OutboundRequest outboundrequest;
							try { 
							
								// Index 1 selects case 1 in the skeleton, which expects exactly
								// one int.
								outboundrequest = ror.getOutboundRequest(BatchingEnumerationBase_WLStub.nextBatchMethod, 1);
								MsgOutput msgOutput = outboundrequest.getMsgOutput();

								
				
				
				
				try {
            				// The size goes out as a single int, matching the skeleton's readInt.
            				msgOutput.writeInt( size );
        			} catch(RemoteException exc) {
            				throw exc;
        			} catch(IOException exc) {
            				throw new MarshalException("error marshalling arguments", exc);
        				} 

				
				
				
        			
        		 
							} 
        		catch ( RemoteException e) {
        					throw e;
        				} 
        				 catch( IOException e ) {
        					throw new MarshalException( "error marshalling arguments", e );
        				} 
        			
						

	
						
						
							
						
					
						ci = outboundrequest.sendReceive( );
    					
						
	Enumeration 
		 _retVal2 = null;

	

	
		
               			
	try {
					
        			// Reads the batch with `Enumeration` as the expected type. If the reply's
        			// concrete class cannot be loaded, the ClassNotFoundException becomes an
        			// UnmarshalException.
        			_retVal2 = (Enumeration)ci.getMsgInput().readObject(enumerationClass == null ? enumerationClass = BatchingEnumerationBase_WLStub.classForName("java.util.Enumeration") : enumerationClass);
    			    			
						} catch(IOException exc) {
            				throw new UnmarshalException("Unmarshalling return", exc);
        				}catch(ClassNotFoundException exc) {
            				throw new UnmarshalException("Unmarshalling return", exc);
        				} 

		
		return _retVal2;
		
							
						
		 
						}
						catch (Throwable t)
						{
    						throwable = t;
        					if (throwable instanceof Error)
	        					throw (Error)throwable;
						    if (throwable instanceof RuntimeException)
						        throw (RuntimeException)throwable;
		 				    throw new RemoteRuntimeException("Undeclared checked exception",throwable);
						}
						finally
						{
							try
							{
    							if (ci != null)
									ci.close();
					    	} catch(IOException futureIoException) {
					    	}
						}
					}
 					finally{
 						// Runs after the response has been closed, whether the call succeeded or
 						// failed.
 						TxHelper.getTransactionManager().forceResume(tx);
 					}

    		
    	}
    	catch (Throwable ex) {
    		throw rethrow(ex);
    	}
	}

	
    
    public Method[] wl_getMethods(){
    	// Costs only the volatile check once the lookup has run.
    	ensureInitialized();
    	// Returns the shared static array itself, ordered by method index: 0 is hasMoreElements, 1
    	// is nextBatch.
    	return methods;
    } 

    
	
	
      
	static Class enumerationClass; 
	static Class classForName(String className) {
        try
        {
            return java.lang.Class.forName(className);

        } catch (ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());
        }

    }
 	/**
 	 * The cast to T is erased at run time, so the throwable is thrown unchanged. The compiler
 	 * takes T as unchecked here, and the RuntimeException return type lets callers write `throw
 	 * rethrow(ex)`.
 	 */
 	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;		
	}
	
   
} // end of BatchingEnumerationBase_WLStub
