/*
 * Acts as the client-side proxy for the T3FileSystemProxy interface: each public method forwards
 * one file-system query or action through the inherited remote reference ror and returns what the
 * other side sends back. Every call takes the same path: suspend the caller's transaction, get an
 * outbound request from ror keyed by a reflected Method and its slot number, write the arguments
 * to its MsgOutput, block in sendReceive, read the result, close the response, and resume the
 * transaction. The reflected Method objects and the methods array are static state shared by all
 * instances, and ensureInitialized fills them once; both constructors and wl_getMethods call it
 * first. Checked failures a method does not declare are wrapped, in RemoteRuntimeException for
 * most methods and in UnexpectedException for getCanonicalPath.
 */
package weblogic.io.common.internal;

import java.io.Externalizable;
import java.io.FilenameFilter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;

import javax.transaction.Transaction;

import weblogic.common.T3Exception;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.AbstractStub;
import weblogic.rmi.spi.InboundResponse;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundRequest;
import weblogic.transaction.TxHelper;

@SuppressWarnings("all")
public class T3FileSystemProxyImpl_WLStub extends AbstractStub implements T3FileSystemProxy, Remote, Externalizable, Stub
{
	/**
	 * Asks the remote side whether the path p0 exists, as request slot 0, and reads back one
	 * boolean. Callers never receive a checked exception from it: marshalling, transport and
	 * unmarshalling failures all arrive wrapped in RemoteRuntimeException, and Errors and
	 * unchecked exceptions arrive unchanged.
	 */
	public boolean absoluteExists(String p0)
	{
		try
		{
			// The false default only satisfies definite assignment. Every path that reaches the
			// return has overwritten it with the boolean read from the response; every other path
			// throws.
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			// t starts as null so the outer finally can always call forceResume, even when
			// forceSuspend fails before assigning it.
			Transaction t = null;
			try
			{
				// Detaches any transaction bound to the calling thread so the remote call runs
				// outside it. The matching forceResume sits in the outermost finally, so the
				// thread gets its transaction back whether the call returns or throws.
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// The index 0 equals the slot absoluteExistsMethod occupies in methods.
						// Each method here passes the index of its own slot, so adding or
						// reordering methods means changing both the number and ensureInitialized
						// together.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.absoluteExistsMethod, 0);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							// String's Class is looked up once and cached in stringClass. A write
							// failure becomes a MarshalException, which is a RemoteException, so
							// the enclosing catch rethrows it unchanged instead of wrapping it a
							// second time.
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					// sendReceive sits outside the marshalling try blocks, so its own
					// RemoteException is not labelled a marshalling error and goes straight to the
					// Throwable handler. Until it returns, __response stays null and the finally
					// skips the close.
					__response = __out.sendReceive();
					try
					{
						// A read failure becomes an UnmarshalException, a RemoteException, which
						// the handler below then wraps like any other checked failure.
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					// Errors and unchecked exceptions pass through unchanged. Anything else
					// reaching this point (RemoteException, MarshalException, UnmarshalException)
					// is checked and not declared by absoluteExists, so it is wrapped in
					// RemoteRuntimeException with the original passed as the second argument.
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						// The close runs only when sendReceive produced a response. An IOException
						// from close is dropped, so it can neither replace a boolean already read
						// nor mask an exception already on its way out.
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				// This finally encloses the one that closes the response, so the response is
				// closed before the transaction is resumed.
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			// Also catches failures thrown by forceSuspend or forceResume, which the inner handler
			// never sees; __unwrap rethrows each of them without wrapping.
			throw __unwrap(__ex);
		}
	}

	/**
	 * Same request path as absoluteExists, with slot 1: p0 goes out as a String and one boolean
	 * comes back for it.
	 */
	public boolean canRead(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				// The suspend happens inside the try whose finally resumes, which pairs each
				// suspend with exactly one resume on every exit.
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 1 must stay equal to canReadMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.canReadMethod, 1);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						// readBoolean reads a primitive, so unlike the String-returning methods no
						// expected class is passed and no ClassNotFoundException branch is needed.
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 2 and returns the boolean the remote side answers with; failures follow the
	 * same wrapping as absoluteExists.
	 */
	public boolean canWrite(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.canWriteMethod, 2);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0, p1, p2 and p3 as slot 21 and reads nothing back; the response is only closed. It
	 * declares T3Exception and, unlike the boolean methods, has no outer __unwrap catch, so an
	 * exception from forceSuspend or forceResume leaves the method as it was thrown.
	 */
	public void createInputStream(String p0, String p1, int p2, int p3) throws T3Exception
	{
		Transaction t = null;
		try
		{
			// The suspend runs inside the try whose finally resumes, so a failing forceSuspend
			// still leads to forceResume with t still null.
			t = TxHelper.getTransactionManager().forceSuspend();
			OutboundRequest __out = null;
			InboundResponse __response = null;
			try
			{
				try
				{
					// Slot 21 must match createInputStreamMethod's index in methods, as set by
					// ensureInitialized.
					__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.createInputStreamMethod, 21);
					MsgOutput __msgOutput = __out.getMsgOutput();
					try
					{
						__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						__msgOutput.writeObject(p1, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						// The two ints go out as raw primitives through writeInt, after the two
						// strings, so the wire order is p0, p1, p2, p3, matching the parameter
						// list resolved in ensureInitialized.
						__msgOutput.writeInt(p2);
						__msgOutput.writeInt(p3);
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
				}
				catch (RemoteException ex) { throw ex; }
				catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
				finally { }
				// A void call reads no return value. The response is kept only so that the finally
				// can close it.
				__response = __out.sendReceive();
			}
			catch (Throwable __ex)
			{
				if (__ex instanceof Error) throw (Error)__ex;
				if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
				// T3Exception is the only declared checked exception, so it passes through. Any
				// other checked failure, RemoteException included, is wrapped unchecked.
				if (__ex instanceof T3Exception) throw (T3Exception)__ex;
				throw new RemoteRuntimeException("Undeclared checked exception", __ex);
			}
			finally
			{
				try
				{
					if (__response != null)
					{
						__response.close();
					}
				}
				catch (IOException ex) { }
				finally { }
			}
			// Returning here first runs the inner finally, which closes the response, and then the
			// outer finally, which resumes the transaction.
			return;
		}
		finally
		{
			TxHelper.getTransactionManager().forceResume(t);
		}
	}

	/**
	 * Works like createInputStream with slot 22 and three arguments: two strings, then one int.
	 * T3Exception is its only declared checked exception.
	 */
	public void createOutputStream(String p0, String p1, int p2) throws T3Exception
	{
		Transaction t = null;
		try
		{
			t = TxHelper.getTransactionManager().forceSuspend();
			OutboundRequest __out = null;
			InboundResponse __response = null;
			try
			{
				try
				{
					__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.createOutputStreamMethod, 22);
					MsgOutput __msgOutput = __out.getMsgOutput();
					try
					{
						__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						__msgOutput.writeObject(p1, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						// The single int follows both strings on the wire, the same order as in
						// the Class array that resolves createOutputStreamMethod.
						__msgOutput.writeInt(p2);
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
				}
				catch (RemoteException ex) { throw ex; }
				catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
				finally { }
				// Any RemoteException from here, not being a T3Exception, ends up wrapped in
				// RemoteRuntimeException by the handler below.
				__response = __out.sendReceive();
			}
			catch (Throwable __ex)
			{
				if (__ex instanceof Error) throw (Error)__ex;
				if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
				if (__ex instanceof T3Exception) throw (T3Exception)__ex;
				throw new RemoteRuntimeException("Undeclared checked exception", __ex);
			}
			finally
			{
				try
				{
					if (__response != null)
					{
						__response.close();
					}
				}
				catch (IOException ex) { }
				finally { }
			}
			return;
		}
		finally
		{
			// Resumes whatever forceSuspend returned, including null when no transaction was
			// suspended or when forceSuspend threw.
			TxHelper.getTransactionManager().forceResume(t);
		}
	}

	/**
	 * Sends p0 as slot 3 and returns the boolean result. Failures never return false; they throw
	 * wrapped as described for absoluteExists.
	 */
	public boolean delete(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 3 matches deleteMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.deleteMethod, 3);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Asks whether p0 exists, using slot 4. This is a separate remote method from absoluteExists
	 * (slot 0), although both take one String and return one boolean.
	 */
	public boolean exists(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 4 matches existsMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.existsMethod, 4);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 13 and reads back a String. Its failure handling differs from the other
	 * path queries: it declares IOException, and since RemoteException and its subtypes are
	 * IOExceptions, marshalling and transport failures reach the caller unwrapped.
	 */
	public String getCanonicalPath(String p0) throws IOException
	{
		try
		{
			String __return_value = null;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.getCanonicalPathMethod, 13);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						// The result is read as an object with String as its expected class and
						// then cast. A ClassNotFoundException from readObject is reported the same
						// way as an IOException, as an UnmarshalException.
						__return_value = (String)__response.getMsgInput().readObject(T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					catch (ClassNotFoundException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					// This branch passes on every RemoteException subtype, so only other checked
					// throwables get past it.
					if (__ex instanceof IOException) throw (IOException)__ex;
					// UnexpectedException is itself a RemoteException, so even this fallback
					// reaches the caller as an IOException, keeping getCanonicalPath within its
					// declared exception.
					throw new java.rmi.UnexpectedException("Undeclared checked exception", (Exception)__ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Takes no argument, so no MsgOutput is fetched and a single try around getOutboundRequest
	 * does the work; it uses slot 15. It shares its name with getName(String), and
	 * ensureInitialized tells the two apart by parameter list, storing them in getNameMethod and
	 * getNamePathMethod.
	 */
	public String getName()
	{
		try
		{
			String __return_value = null;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Only the request lookup can fail at this step; an IOException from it
						// that is not a RemoteException becomes a MarshalException.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.getNameMethod, 15);
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						// The String result is cast from readObject; an IOException or
						// ClassNotFoundException here becomes an UnmarshalException and is then
						// wrapped in RemoteRuntimeException.
						__return_value = (String)__response.getMsgInput().readObject(T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					catch (ClassNotFoundException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 14 and returns the String the remote side sends back. The Method object for
	 * this overload lives in getNamePathMethod, not getNameMethod.
	 */
	public String getName(String p0)
	{
		try
		{
			String __return_value = null;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// getNamePathMethod, slot 14, is the one-argument overload; getNameMethod,
						// slot 15, is the no-argument one. Swapping them would send the wrong
						// Method with this request.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.getNamePathMethod, 14);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = (String)__response.getMsgInput().readObject(T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					catch (ClassNotFoundException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 16 and returns the String read back; errors are wrapped in
	 * RemoteRuntimeException like the other undeclared-exception methods.
	 */
	public String getParent(String p0)
	{
		try
		{
			String __return_value = null;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 16 matches getParentMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.getParentMethod, 16);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = (String)__response.getMsgInput().readObject(T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					catch (ClassNotFoundException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Reports 4, the value also held in WEBLOGIC_TEMPLATE_VERSION; being final, a subclass cannot
	 * override it.
	 */
	protected final int get_weblogic_template_version()
	{
		return 4;
	}

	/**
	 * Sends p0 as slot 5 and returns one boolean read from the response.
	 */
	public boolean isAbsoluteDirectory(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 5 matches isAbsoluteDirectoryMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.isAbsoluteDirectoryMethod, 5);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 6 and returns one boolean read from the response.
	 */
	public boolean isDirectory(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 6 matches isDirectoryMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.isDirectoryMethod, 6);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 7 and returns one boolean read from the response.
	 */
	public boolean isFile(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 7 matches isFileMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.isFileMethod, 7);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 19 and returns the long read back. The 0 default is never returned on
	 * failure, because every failure throws.
	 */
	public long lastModified(String p0)
	{
		try
		{
			long __return_value = 0;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.lastModifiedMethod, 19);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						// The long is read as a primitive with readLong, so no class lookup is
						// needed for the result.
						__return_value = __response.getMsgInput().readLong();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 20 and returns the long the remote side answers with, read through
	 * readLong.
	 */
	public long length(String p0)
	{
		try
		{
			long __return_value = 0;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 20 matches lengthMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.lengthMethod, 20);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readLong();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 11 and returns the String array read back from the response.
	 */
	public String[] list(String p0)
	{
		try
		{
			String[] __return_value = null;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.listMethod, 11);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						// The array result is read with String[] as its expected class;
						// "[Ljava.lang.String;" is the JVM binary name for String[], and the
						// resolved Class is cached in stringArrayClass after first use.
						__return_value = (String[])__response.getMsgInput().readObject(T3FileSystemProxyImpl_WLStub.stringArrayClass != null ? T3FileSystemProxyImpl_WLStub.stringArrayClass : (T3FileSystemProxyImpl_WLStub.stringArrayClass = T3FileSystemProxyImpl_WLStub.classForName("[Ljava.lang.String;")));
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					catch (ClassNotFoundException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 and the filter p1 as slot 12 and returns a String array. The filter object itself
	 * is written into the request, so a filter that cannot be marshalled fails as
	 * MarshalException, which reaches the caller wrapped in RemoteRuntimeException.
	 */
	public String[] list(String p0, FilenameFilter p1)
	{
		try
		{
			String[] __return_value = null;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// listFilteredMethod, slot 12, is the two-argument overload of list;
						// listMethod, slot 11, is the one-argument one.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.listFilteredMethod, 12);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
							// The filter is written with FilenameFilter as its declared class,
							// matching the second parameter type used to resolve
							// listFilteredMethod.
							__msgOutput.writeObject(p1, T3FileSystemProxyImpl_WLStub.filenameFilterClass != null ? T3FileSystemProxyImpl_WLStub.filenameFilterClass : (T3FileSystemProxyImpl_WLStub.filenameFilterClass = T3FileSystemProxyImpl_WLStub.classForName("java.io.FilenameFilter")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = (String[])__response.getMsgInput().readObject(T3FileSystemProxyImpl_WLStub.stringArrayClass != null ? T3FileSystemProxyImpl_WLStub.stringArrayClass : (T3FileSystemProxyImpl_WLStub.stringArrayClass = T3FileSystemProxyImpl_WLStub.classForName("[Ljava.lang.String;")));
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					catch (ClassNotFoundException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 8 and returns the boolean read back.
	 */
	public boolean mkdir(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 8 matches mkdirMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.mkdirMethod, 8);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 as slot 9 and returns the boolean read back; a separate remote method from mkdir,
	 * slot 8.
	 */
	public boolean mkdirs(String p0)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 9 matches mkdirsMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.mkdirsMethod, 9);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Takes no argument and uses slot 17; the remote side's String answer is returned as read,
	 * with no local fallback.
	 */
	public String pathSeparator()
	{
		try
		{
			String __return_value = null;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// With no arguments there is no MsgOutput step, so this single try is the
						// only marshalling-stage handler.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.pathSeparatorMethod, 17);
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = (String)__response.getMsgInput().readObject(T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					catch (ClassNotFoundException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Sends p0 and then p1 as slot 10 and returns the boolean read back.
	 */
	public boolean renameTo(String p0, String p1)
	{
		try
		{
			boolean __return_value = false;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.renameToMethod, 10);
						MsgOutput __msgOutput = __out.getMsgOutput();
						try
						{
							// Both strings go through writeObject in parameter order, first p0 and
							// then p1, the same order as the two String entries used to resolve
							// renameToMethod.
							__msgOutput.writeObject(p0, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
							__msgOutput.writeObject(p1, T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
						}
						catch (RemoteException ex) { throw ex; }
						catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
						finally { }
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = __response.getMsgInput().readBoolean();
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * Takes no argument and uses slot 18; it returns the String read back, in the same way as
	 * pathSeparator.
	 */
	public String separator()
	{
		try
		{
			String __return_value = null;
			OutboundRequest __out = null;
			InboundResponse __response = null;
			Transaction t = null;
			try
			{
				t = TxHelper.getTransactionManager().forceSuspend();
				try
				{
					try
					{
						// Slot 18 matches separatorMethod's index in methods.
						__out = ror.getOutboundRequest(T3FileSystemProxyImpl_WLStub.separatorMethod, 18);
					}
					catch (RemoteException ex) { throw ex; }
					catch (IOException ex) { throw new MarshalException("error marshalling arguments", ex); }
					finally { }
					__response = __out.sendReceive();
					try
					{
						__return_value = (String)__response.getMsgInput().readObject(T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = T3FileSystemProxyImpl_WLStub.classForName("java.lang.String")));
					}
					catch (IOException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					catch (ClassNotFoundException ex) { throw new UnmarshalException("Unmarshalling return", ex); }
					finally { }
				}
				catch (Throwable __ex)
				{
					if (__ex instanceof Error) throw (Error)__ex;
					if (__ex instanceof RuntimeException) throw (RuntimeException)__ex;
					throw new RemoteRuntimeException("Undeclared checked exception", __ex);
				}
				finally
				{
					try
					{
						if (__response != null)
						{
							__response.close();
						}
					}
					catch (IOException ex) { }
					finally { }
				}
			}
			finally
			{
				TxHelper.getTransactionManager().forceResume(t);
			}
			return __return_value;
		}
		catch (Throwable __ex)
		{
			throw __unwrap(__ex);
		}
	}

	/**
	 * This public no-argument constructor is the one Externalizable needs to build an instance
	 * before reading its state; it still runs ensureInitialized, so the Method fields are filled
	 * before any call on the new instance.
	 */
	public T3FileSystemProxyImpl_WLStub()
	{
		super();
		T3FileSystemProxyImpl_WLStub.ensureInitialized();
	}

	/**
	 * Hands the remote reference to AbstractStub, from which the ror field used by every call
	 * comes, and then makes sure the shared Method fields are filled.
	 */
	public T3FileSystemProxyImpl_WLStub(RemoteReference ror) throws RemoteException
	{
		super(ror);
		T3FileSystemProxyImpl_WLStub.ensureInitialized();
	}

	/**
	 * Returns the shared static array itself, ordered so that entry i is the Method sent with slot
	 * i. Writing into the returned array changes what every instance returns.
	 */
	public Method[] wl_getMethods()
	{
		T3FileSystemProxyImpl_WLStub.ensureInitialized();
		return T3FileSystemProxyImpl_WLStub.methods;
	}

	/**
	 * Fills the Method fields and the methods array once per class, using double-checked locking
	 * on the volatile initialized flag.
	 */
	private static void ensureInitialized()
	{
		// Fast path: once initialized is true, no lock is taken.
		if(T3FileSystemProxyImpl_WLStub.initialized) return;
		try
		{
			synchronized(T3FileSystemProxyImpl_WLStub.lock)
			{
				// Checked again under the lock, because another thread may have finished the
				// lookups while this one waited.
				if(T3FileSystemProxyImpl_WLStub.initialized) return;
			// getMethod resolves each entry by name and parameter types against T3FileSystemProxy,
			// whose Class is loaded on first use and cached in proxyClass.
			T3FileSystemProxyImpl_WLStub.absoluteExistsMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("absoluteExists", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[0] = T3FileSystemProxyImpl_WLStub.absoluteExistsMethod;
			T3FileSystemProxyImpl_WLStub.canReadMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("canRead", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[1] = T3FileSystemProxyImpl_WLStub.canReadMethod;
			T3FileSystemProxyImpl_WLStub.canWriteMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("canWrite", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[2] = T3FileSystemProxyImpl_WLStub.canWriteMethod;
			T3FileSystemProxyImpl_WLStub.deleteMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("delete", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[3] = T3FileSystemProxyImpl_WLStub.deleteMethod;
			T3FileSystemProxyImpl_WLStub.existsMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("exists", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[4] = T3FileSystemProxyImpl_WLStub.existsMethod;
			T3FileSystemProxyImpl_WLStub.isAbsoluteDirectoryMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("isAbsoluteDirectory", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[5] = T3FileSystemProxyImpl_WLStub.isAbsoluteDirectoryMethod;
			T3FileSystemProxyImpl_WLStub.isDirectoryMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("isDirectory", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[6] = T3FileSystemProxyImpl_WLStub.isDirectoryMethod;
			T3FileSystemProxyImpl_WLStub.isFileMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("isFile", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[7] = T3FileSystemProxyImpl_WLStub.isFileMethod;
			T3FileSystemProxyImpl_WLStub.mkdirMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("mkdir", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[8] = T3FileSystemProxyImpl_WLStub.mkdirMethod;
			T3FileSystemProxyImpl_WLStub.mkdirsMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("mkdirs", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[9] = T3FileSystemProxyImpl_WLStub.mkdirsMethod;
			// renameTo is resolved with two String parameters, matching the two writeObject calls
			// in renameTo.
			T3FileSystemProxyImpl_WLStub.renameToMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("renameTo", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")), T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[10] = T3FileSystemProxyImpl_WLStub.renameToMethod;
			T3FileSystemProxyImpl_WLStub.listMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("list", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[11] = T3FileSystemProxyImpl_WLStub.listMethod;
			// Same name as the entry above but with a FilenameFilter second parameter, so
			// getMethod returns the two-argument overload.
			T3FileSystemProxyImpl_WLStub.listFilteredMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("list", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")), T3FileSystemProxyImpl_WLStub.filenameFilterClass != null ? T3FileSystemProxyImpl_WLStub.filenameFilterClass : (T3FileSystemProxyImpl_WLStub.filenameFilterClass = classForName("java.io.FilenameFilter")) });
			T3FileSystemProxyImpl_WLStub.methods[12] = T3FileSystemProxyImpl_WLStub.listFilteredMethod;
			T3FileSystemProxyImpl_WLStub.getCanonicalPathMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("getCanonicalPath", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[13] = T3FileSystemProxyImpl_WLStub.getCanonicalPathMethod;
			T3FileSystemProxyImpl_WLStub.getNamePathMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("getName", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[14] = T3FileSystemProxyImpl_WLStub.getNamePathMethod;
			// An empty parameter array selects the no-argument getName, not the one-String
			// overload stored just before it.
			T3FileSystemProxyImpl_WLStub.getNameMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("getName", new Class[] {  });
			T3FileSystemProxyImpl_WLStub.methods[15] = T3FileSystemProxyImpl_WLStub.getNameMethod;
			T3FileSystemProxyImpl_WLStub.getParentMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("getParent", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[16] = T3FileSystemProxyImpl_WLStub.getParentMethod;
			T3FileSystemProxyImpl_WLStub.pathSeparatorMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("pathSeparator", new Class[] {  });
			T3FileSystemProxyImpl_WLStub.methods[17] = T3FileSystemProxyImpl_WLStub.pathSeparatorMethod;
			T3FileSystemProxyImpl_WLStub.separatorMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("separator", new Class[] {  });
			T3FileSystemProxyImpl_WLStub.methods[18] = T3FileSystemProxyImpl_WLStub.separatorMethod;
			T3FileSystemProxyImpl_WLStub.lastModifiedMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("lastModified", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[19] = T3FileSystemProxyImpl_WLStub.lastModifiedMethod;
			T3FileSystemProxyImpl_WLStub.lengthMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("length", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")) });
			T3FileSystemProxyImpl_WLStub.methods[20] = T3FileSystemProxyImpl_WLStub.lengthMethod;
			// Integer.TYPE is the primitive int class, which is what an int parameter needs for
			// getMethod to match.
			T3FileSystemProxyImpl_WLStub.createInputStreamMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("createInputStream", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")), T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")), Integer.TYPE, Integer.TYPE });
			T3FileSystemProxyImpl_WLStub.methods[21] = T3FileSystemProxyImpl_WLStub.createInputStreamMethod;
			T3FileSystemProxyImpl_WLStub.createOutputStreamMethod = (T3FileSystemProxyImpl_WLStub.proxyClass != null ? T3FileSystemProxyImpl_WLStub.proxyClass : (T3FileSystemProxyImpl_WLStub.proxyClass = classForName("weblogic.io.common.internal.T3FileSystemProxy"))).getMethod("createOutputStream", new Class[] { T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")), T3FileSystemProxyImpl_WLStub.stringClass != null ? T3FileSystemProxyImpl_WLStub.stringClass : (T3FileSystemProxyImpl_WLStub.stringClass = classForName("java.lang.String")), Integer.TYPE });
			T3FileSystemProxyImpl_WLStub.methods[22] = T3FileSystemProxyImpl_WLStub.createOutputStreamMethod;
			// Set last and volatile, so a thread that reads true on the fast path also sees every
			// Method stored before it.
			T3FileSystemProxyImpl_WLStub.initialized = true;
			}
		}
		catch (NoSuchMethodException e)
		{
			// A missing interface method becomes NoSuchMethodError. initialized stays false, so a
			// later call retries all the lookups, and fields stored before the failure keep their
			// values.
			throw new NoSuchMethodError(e.toString());
		}
	}

	// Rethrows any throwable unchanged, bypassing checked-exception declarations.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException __unwrap(Throwable thrown) throws T
	{
		// Callers write throw __unwrap(x) so the compiler sees a throw statement; T is inferred as
		// RuntimeException there, which lets a checked throwable escape a method that does not
		// declare it.
		throw (T) thrown;
	}

	private static final boolean verbose_methods = false;
	private static final int WEBLOGIC_TEMPLATE_VERSION = 4;
	/**
	 * Each reflected interface method is null until ensureInitialized runs and is then passed to
	 * getOutboundRequest to identify the call.
	 */
	private static Method absoluteExistsMethod;
	private static Method canReadMethod;
	private static Method canWriteMethod;
	private static Method deleteMethod;
	private static Method existsMethod;
	private static Method isAbsoluteDirectoryMethod;
	private static Method isDirectoryMethod;
	private static Method isFileMethod;
	private static Method mkdirMethod;
	private static Method mkdirsMethod;
	private static Method renameToMethod;
	private static Method listMethod;
	private static Method listFilteredMethod;
	private static Method getCanonicalPathMethod;
	private static Method getNamePathMethod;
	private static Method getNameMethod;
	private static Method getParentMethod;
	private static Method pathSeparatorMethod;
	private static Method separatorMethod;
	private static Method lastModifiedMethod;
	private static Method lengthMethod;
	private static Method createInputStreamMethod;
	private static Method createOutputStreamMethod;
	/**
	 * Built when the class is initialized, from Method fields that have no initializer and so are
	 * all null at that moment; the array therefore starts as 23 null slots, and ensureInitialized
	 * later stores each Method at the index its requests carry.
	 */
	private static Method[] methods = {
T3FileSystemProxyImpl_WLStub.absoluteExistsMethod,
T3FileSystemProxyImpl_WLStub.canReadMethod,
T3FileSystemProxyImpl_WLStub.canWriteMethod,
T3FileSystemProxyImpl_WLStub.deleteMethod,
T3FileSystemProxyImpl_WLStub.existsMethod,
T3FileSystemProxyImpl_WLStub.isAbsoluteDirectoryMethod,
T3FileSystemProxyImpl_WLStub.isDirectoryMethod,
T3FileSystemProxyImpl_WLStub.isFileMethod,
T3FileSystemProxyImpl_WLStub.mkdirMethod,
T3FileSystemProxyImpl_WLStub.mkdirsMethod,
T3FileSystemProxyImpl_WLStub.renameToMethod,
T3FileSystemProxyImpl_WLStub.listMethod,
T3FileSystemProxyImpl_WLStub.listFilteredMethod,
T3FileSystemProxyImpl_WLStub.getCanonicalPathMethod,
T3FileSystemProxyImpl_WLStub.getNamePathMethod,
T3FileSystemProxyImpl_WLStub.getNameMethod,
T3FileSystemProxyImpl_WLStub.getParentMethod,
T3FileSystemProxyImpl_WLStub.pathSeparatorMethod,
T3FileSystemProxyImpl_WLStub.separatorMethod,
T3FileSystemProxyImpl_WLStub.lastModifiedMethod,
T3FileSystemProxyImpl_WLStub.lengthMethod,
T3FileSystemProxyImpl_WLStub.createInputStreamMethod,
T3FileSystemProxyImpl_WLStub.createOutputStreamMethod
};
	/**
	 * Guards the check of initialized, the lookups that fill the Method fields, and the setting of
	 * initialized once they are done.
	 */
	private static volatile Object lock = new Object();
	/**
	 * Read without the lock on every call to ensureInitialized, and written only under the lock
	 * after all lookups are done.
	 */
	private static volatile boolean initialized = false;
	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the lazy lookups inside
	 * expressions need no checked handling; in the call methods such an Error passes through
	 * unwrapped.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }
	}
	/**
	 * These Class caches are shared by all instances and filled by the test-for-null-then-assign
	 * expressions throughout the file. Two threads racing on a miss both call classForName with
	 * the same name and store the result.
	 */
	static Class proxyClass;
	static Class filenameFilterClass;
	static Class stringClass;
	static Class stringArrayClass;
}
