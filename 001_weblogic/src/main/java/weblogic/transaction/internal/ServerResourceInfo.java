/*
 * Tracks one resource manager's branch of a server-side global transaction and drives the XA calls
 * on it. enlist starts or rejoins the branch, delist ends or suspends it, prepare collects the
 * vote, and commit or rollback finish it, while recover and the array rollback handle branches
 * found in a recovery scan. Each step that changes state takes a non-blocking busy flag through
 * testAndSetBusy and releases it in a finally; if another thread holds the flag, the step returns
 * false or aborts instead of waiting. A byte state field records how far the branch has got, and
 * each step switches on it to choose an XA flag or to refuse. The XA calls for a live branch go
 * through private wrappers that suspend the thread's transaction, bracket the call with the
 * descriptor's resource-use tracking and turn any non-XA failure into XAER_RMERR.
 */
package weblogic.transaction.internal;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.transaction.SystemException;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import weblogic.transaction.TXLogger;
import weblogic.utils.Debug;
import weblogic.utils.DebugCategory;
import weblogic.utils.PlatformConstants;

/**
	ServerResourceInfo provides book keeping information for a particular
	participant of a global transaction. This is used from the
	server side.
	<p>
	Protocol to be applied whenever accessing a ServerResourceInfo
	object that participates in a transaction:
	<ol>
	<li>testAndSetBusy() to enter and lock against other threads
	<li> /resource processing/
	<li> clearBusy() to unlock
	</ol>

	testAndSetBusy() will not cause wait.
 */


class ServerResourceInfo extends ResourceInfo {
	/**
	 * Set by testAndSetBusy and cleared by clearBusy; while it is true, other callers are turned
	 * away rather than blocked.
	 */
	private boolean busy;
	/**
	 * Monitor used only by recover, so two recovery scans on this resource never interleave their
	 * start, continue and end calls.
	 */
	private Object recoveryLock=new Object();
	/**
	 * Flag that delist passes to end in place of TMSUSPEND when the resource does not supply its
	 * own. getAndResetDelistFlag puts it back to TMSUSPEND after use, so a value stored by
	 * setDelisted or setLastDelistFlag applies to one end only.
	 */
	private int lastDelistFlag = XAResource.TMSUSPEND;
	/**
	 * Cached XAResource. It may stay null until getXAResource fetches it from the descriptor, and
	 * isEnlistedElsewhere reads a null here as the resource being enlisted elsewhere.
	 */
	private XAResource xaResource;
	private ResourceDescriptor rd;
	/**
	 * Subcoordinator this resource is assigned to, or null; read by isAssigned, isAssignedTo and
	 * toString.
	 */
	private SCInfo scAssignedTo=null;
	/**
	 * Prepare vote: NO_VOTE until prepare stores XA_OK or XA_RDONLY, or the error code of a failed
	 * prepare. commit skips the XA call for XA_RDONLY, and rollback calls the resource only for
	 * XA_OK or NO_VOTE.
	 */
	private int vote = NO_VOTE;
    private static final int NO_VOTE = -1;

	/**
	 * Branch Xid for this resource, built once by getXIDwithBranch and reused for every later XA
	 * call on the branch.
	 */
	private XidImpl xid = null;

	/**
	 * Current lifecycle state. It is changed only through setState, so every transition is traced
	 * when 2PC debugging is on.
	 */
	private byte state = STATE_NEW;
	private static final byte STATE_NEW = 1;
	private static final byte STATE_STARTED = 2;
	private static final byte STATE_DELISTED = 3;
	private static final byte STATE_SUSPENDED = 4;
	private static final byte STATE_ENDED = 5;
	private static final byte STATE_PREPARED = 6;
	private static final byte STATE_COMMITTED = 7;
	private static final byte STATE_ROLLEDBACK = 8;

	private static final DebugCategory debug2PC = Debug.getCategory("weblogic.JTA2PC");
    private static final DebugCategory debugXA =  Debug.getCategory("weblogic.JTAXA");
    private static final DebugCategory debugRecovery =  Debug.getCategory("weblogic.JTARecovery");

	/**
		constructor for a resource known by name
	 */
	ServerResourceInfo(String rName) {
		// The field initializer already holds STATE_NEW; going through setState makes the
		// transition appear in the debug trace.
		super(rName);
		setState(STATE_NEW);
		rd = ResourceDescriptor.getOrCreate(rName);
	}
	
	/**
		constructor for a resource given by its XAResource
	 */
	ServerResourceInfo(XAResource xar) {
		super();
		
		setXAResource(xar);
		rd = ResourceDescriptor.getOrCreate(xar);
		// The name is taken from the descriptor found or created for this XAResource, not supplied
		// by the caller.
		setName(rd.getName());
	}

	/**
		constructor for a resource given by its descriptor
	 */
	ServerResourceInfo(ResourceDescriptor rd) {
		super();
		setState(STATE_NEW);
		
		this.rd = rd;
		setXAResource(null); // lazy init
		
		// getXAResource asks the descriptor for the XAResource on first use, because the field
		// starts out null here.
		setName(this.rd.getName());
	}

	/**
	 * Convert the XAException code to a printable string 
	 */
	private static String XAErrorCodeToString(int errorCode)
	{
		String errorCodeString;
		// Maps the standard XA error and return codes to their constant names. Any other code goes
		// to the default case and is printed as upper-case hex, so 255 becomes "FF".
		switch(errorCode)
		{
			case XAException.XAER_ASYNC:	   errorCodeString="XAER_ASYNC";break;
			case XAException.XAER_DUPID:	   errorCodeString="XAER_DUPID";break;
			case XAException.XAER_INVAL:	   errorCodeString="XAER_INVAL";break;
			case XAException.XAER_NOTA:		   errorCodeString="XAER_NOTA";break;
			case XAException.XAER_OUTSIDE:     errorCodeString="XAER_OUTSIDE";break;
			case XAException.XAER_PROTO:	   errorCodeString="XAER_PROTO";break;
			case XAException.XAER_RMERR:	   errorCodeString="XAER_RMERR";break;
			case XAException.XAER_RMFAIL:	   errorCodeString="XAER_RMFAIL";break;
			case XAException.XA_HEURCOM:	   errorCodeString="XA_HEURCOM";break;
			case XAException.XA_HEURHAZ:	   errorCodeString="XA_HEURHAZ";break;
			case XAException.XA_HEURMIX:	   errorCodeString="XA_HEURMIX";break;
			case XAException.XA_HEURRB:		   errorCodeString="XA_HEURRB";break;
			case XAException.XA_RBCOMMFAIL:	   errorCodeString="XA_RBCOMMFAIL";break;
			case XAException.XA_RBDEADLOCK:	   errorCodeString="XA_RBDEADLOCK";break;
			case XAException.XA_RBINTEGRITY:   errorCodeString="XA_RBINTEGRITY";break;
			case XAException.XA_RBOTHER:	   errorCodeString="XA_RBOTHER";break;
			case XAException.XA_RBPROTO:	   errorCodeString="XA_RBPROTO";break;
			case XAException.XA_RBROLLBACK:	   errorCodeString="XA_RBROLLBACK";break;
			case XAException.XA_RBTIMEOUT:	   errorCodeString="XA_RBTIMEOUT";break;
			case XAException.XA_RBTRANSIENT:   errorCodeString="XA_RBTRANSIENT";break;
			case XAException.XA_RDONLY:		   errorCodeString="XA_RDONLY";break;
			case XAResource.XA_OK:			   errorCodeString="XA_OK";break;
			default:
				errorCodeString=Integer.toHexString(errorCode).toUpperCase();
				break;
		}
		return errorCodeString;
	}

	/**
	 * Formats an XAException as [errorCode:NAME, msg:text], naming the code through
	 * XAErrorCodeToString.
	 */
	private static String XAExceptionToString(XAException xaEx)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("[errorCode:").append(XAErrorCodeToString(xaEx.errorCode));
		buffer.append(", msg:").append(xaEx.getMessage());
		buffer.append("]");
		return buffer.toString();
	}



	/**
	 * Registers a subcoordinator once. The contains check uses equals, so a duplicate is ignored
	 * and is not passed to the descriptor a second time; when a descriptor exists, the
	 * subcoordinator's URL is also recorded there.
	 */
	void addSC(SCInfo scInfo) {
		ArrayList l = super.getOrCreateSCInfoList();
		if (l.contains(scInfo)) {
			return;
		}
		l.add(scInfo);
		if (rd != null) {
			rd.addSC(scInfo.getScUrl());
		}
	}

	/**
	 * The assignment is by reference; isAssignedTo compares with ==.
	 */
	final void assignResourceToSC(SCInfo scInfo) {
		this.scAssignedTo = scInfo;
	}
	
	/**
	 * Releases the flag taken by testAndSetBusy. Callers release it in a finally, or just before
	 * an early return, so an exception cannot leave the resource locked.
	 */
	private void clearBusy() {
		busy = false;
	}

	/**
	 * Wraps XAResource.commit. The thread's transaction is suspended so the XA call runs outside
	 * it, and it is resumed in the finally even on failure. startResourceUse and endResourceUse
	 * bracket the call, and endResourceUse receives the failure or null. Any non-XA Throwable
	 * becomes an XAException with XAER_RMERR, so callers handle only XAException.
	 */
	private void commit(ServerTransactionImpl td, Xid xid, boolean onePhase, boolean recovery) throws XAException {
		if (debug2PC.isEnabled()) {
			trace("ServerResourceInfo["+getName()+"].commit(xid="+xid+",onePhase="+onePhase+",retry="+recovery+")");
			trace("ServerResourceInfo["+getName()+"].commit " + td);
		}
		XAResource xar = getXAResource();
		XAException xae = null;
		TransactionImpl suspendedTransaction = null;
		try {
			suspendedTransaction = getTM().internalSuspend();
			if (debugXA.isEnabled()) {
				trace("XAResource["+ getName() + "].commit(xid="+xid+",onePhase="+onePhase + ")");
			}
			
			getResourceDescriptor().startResourceUse();
            xar.commit(xid, onePhase);
		}
		catch (XAException ex) {
			xae = ex;
		}
		catch (Throwable xx) {
			xae =  new XAException("Unexpected Exception for XAResource '" + getName() + "':" + xx.getMessage());
			xae.errorCode=XAException.XAER_RMERR;
		}
		finally {
			getTM().internalResume(suspendedTransaction);
			if (debugXA.isEnabled()) {
				String msg = "(rm:" + getName() + ", xar = " + xar;
				if (xae != null) {
					txtrace(td, "XA.commit FAILED " + msg, xae);
				}
				else {
					txtrace(td, "XA.commit DONE " + msg);
				}
			}
			rd.endResourceUse(xae);
		}
		
		if (xae != null) {
			throw xae;
		}
	}

	/**
		Commit the transaction branch for this RM.
		* A protocol error on a one phase commit is retried after ending the branch
		* On a retry an unknown branch counts as committed
		* Other failures are logged and the state is marked accordingly

		@return true indicates that all processing is complete,
				otherwise false;
	 */
	boolean commit(ServerTransactionImpl td, boolean onePhase, boolean retry) throws AbortRequestedException {
		if (debug2PC.isEnabled()) {
			trace("ServerResourceInfo.commit(), onePhase="+onePhase+",retry="+retry);
		}
		// A busy resource is not waited for; false tells the caller the branch still needs
		// processing.
		if (!testAndSetBusy())
			return false;
		try {
			// If already committed, then we are done.
			if( isCommitted() ) {
				return true;
			}
			XAException outcomeXAException = null;
			boolean outcomeCompleted = true;
			boolean outcomeRolledBack = false;
			try {
				// The branch Xid is cached, so the first call on this object fixes it from that
				// transaction's global Xid.
				Xid xibr = getXIDwithBranch((XidImpl)td.getXID());
				XAException xae;
				try {
					// A read-only vote means the branch was completed at prepare, so no XA commit
					// is sent and the branch is reported done at once.
					if (getVote() != XAResource.XA_RDONLY) {
						commit(td, xibr, onePhase, retry);
					}
					// we were able to commit the branch sucessfully
					td.setResourceOrSCCompletionState((short) 4);
					return true;
				}
				catch (XAException xae1) {
					xae = xae1;
				}

				// First pass: two error codes get a second chance before the outcome is classified
				// below.
				switch (xae.errorCode) {
					case XAException.XAER_PROTO:
					{
						// Only a one-phase commit is retried. A failed retry replaces xae, and a
						// two-phase XAER_PROTO goes straight to classification.
						if( onePhase ) {
							try {
								// Disassociate from the RM before retrying
								end(td, xibr, XAResource.TMSUCCESS);
							} catch (XAException dae) {
								// we cannot disassociate, noop
							}
							try {
								commit(td, xibr, onePhase, retry);
								// we were able to commit the branch sucessfully
								td.setResourceOrSCCompletionState((short) 4);
								return true;
							} catch (XAException xae2) {
								xae = xae2;
							}
						}
						break;
					}
					case XAException.XAER_NOTA:
					{
						// An unknown branch counts as committed only on a retry. On a first
						// attempt, XAER_NOTA falls through to the hazard default below.
						if( retry ) {
							// the RM has already completed the branch
							td.setResourceOrSCCompletionState((short) 4);
							return true;
						}
						break;
					}
					default:
					{
						// fall through for further processing
						break;
					}
				}

				// Now parse the errorcode of the resource commit
				outcomeXAException = xae;
				if (debug2PC.isEnabled()) {
					trace("ServerResourceInfo, xaException="+ outcomeXAException);
				}
				// A one-phase commit that the RM rolled back (codes XA_RBBASE to XA_RBEND) aborts
				// the transaction, and the finally marks this resource rolled back instead of
				// committed. The same code still reaches the default case of the next switch,
				// which records a hazard message.
				if (onePhase &&
					(xae.errorCode >= XAException.XA_RBBASE) &&
					(xae.errorCode <= XAException.XA_RBEND) ) {
					// set the roll back
					outcomeRolledBack = true;
					td.abort(xae);
				}
				boolean mustLog = false;
				// Second pass classifies the final error. Only XAER_RMFAIL and XAER_RMERR leave
				// outcomeCompleted false, so the method returns false and the state stays as it
				// was. Every other code counts as completed, and the finally marks the resource
				// committed or rolled back.
				switch (xae.errorCode) {
					case XAException.XAER_RMFAIL:
					case XAException.XAER_RMERR:
					{
						outcomeCompleted = false;
						break;
					}
					case XAException.XA_HEURMIX:
					{
						td.setResourceOrSCCompletionState((short) 1);
						td.setHeuristicErrorMessage(
							"Resource '" + getName() + "' raised a heuristic mixed exception on commit" +
							PlatformConstants.EOL + " Error = " + xae.toString() );
						mustLog = true;
						break;
					}
					case XAException.XA_HEURRB:
					{
						td.setResourceOrSCCompletionState((short) 8);
						td.setHeuristicErrorMessage(
							"Resource '" + getName() + "' raised a heuristic rollback exception on commit" +
							PlatformConstants.EOL + " Error = " + xae.toString() );
						mustLog = true;
						break;
					}
					// A heuristic commit matches the requested outcome, so the branch is forgotten
					// at once with no heuristic message; a forget failure is ignored.
					case XAException.XA_HEURCOM:
					{
						td.setResourceOrSCCompletionState((short) 4);
						try {
							forget(td, xibr);
						}
						catch(XAException fxax) {
							// nothing to do
						}
						// Do mark the branch complete
						return true;
					}
					case XAException.XA_HEURHAZ:
					{
						td.setResourceOrSCCompletionState((short) 2);
						td.setHeuristicErrorMessage(
							"Resource '" + getName() + "' raised a heuristic hazard exception on commit\n" +
							" Error = " + xae.toString() );
						mustLog = true;
						break;
					}
					default:
						td.setResourceOrSCCompletionState((short) 2);
						td.setHeuristicErrorMessage(
							"Possible heuristic hazard situation with resource '" +
							getName() + PlatformConstants.EOL + " Error = " + xae.toString() );
						break;
				}
				
				// Heuristic mixed, rollback and hazard outcomes are either forgotten at the RM or,
				// when the manager keeps heuristics, logged with the transaction name or Xid. The
				// plain default case does neither.
				if (mustLog) {
					// We want to forget heuristic unless specified not to.
					if (getTM().getForgetHeuristics()) {
						try {
							forget(td, xibr);
						}
						catch(XAException ex) {
							// ignore
						}
					} else {
						String txid = getTxId(td, xibr);
						TXLogger.log110028(getName(), txid);
					}
				}
				return outcomeCompleted;
			}
			finally {
				// Runs on every exit from the classification, including the early returns. A
				// rollback outcome wins over commit, and an incomplete outcome leaves both the
				// state and the statistics untouched. On a plain success outcomeXAException is
				// still null, so the tally records no error.
				if (outcomeRolledBack) {
					setRolledBack();
				}
				else if (outcomeCompleted){
					setCommitted();
				}
				if (outcomeCompleted) {
					// stats
					rd.getRuntimeMBean().tallyCompletion(this, outcomeXAException);
				}
			}
		}
		finally {
			clearBusy();
		}
	}


	boolean delayedDelist(ServerTransactionImpl td, int flags) throws AbortRequestedException {
		// Records a delist without calling the resource. Started or delisted resources become
		// delisted and remember the flag, which a later delist passes to XA end through
		// getAndResetDelistFlag. Ended and suspended states are left alone, and a never-enlisted
		// or unknown state aborts the transaction. No busy flag is taken, and every path that
		// returns gives true.
		int state = getState();
		switch (state) {
			case STATE_ENDED :
				// all done
				break;
			case STATE_NEW :
				// uh oh...
				td.abort("Illegal state: Attempt to delist a resource that was never enlisted. Resource = " + getName());
				break;
			case STATE_STARTED:
				setDelisted(flags);
				break;
			case STATE_DELISTED :
				setDelisted(flags);
				break;
			case STATE_SUSPENDED:
				if ((flags != XAResource.TMSUSPEND) &&
					(flags != XAResource.TMFAIL) ) {
					break;
				}
				/*
				 * do nothing as already in the desired state
				 */
				break;
			default:
				td.abort("Internal Delist Error: Unknown state:" + state);
				break;
				
		}
		
		return true;
	}
	
	/**
	 * Ends the association of this resource with the transaction.
	 * A failed end aborts the transaction.
	 * 
	 * @return false if busy or the resource is not in an enlisted state
	 * @throws AbortRequestedException
	 */
	boolean delist(ServerTransactionImpl td, int flags) throws AbortRequestedException {
		if (debug2PC.isEnabled()) {
			txtrace(td, "delist " + getName()  + ", " + flagsToString(flags)
				+ ", beforeState=" + getStateAsString() );
		}
		boolean retVal = true;
		// Busy means another thread is working on this resource, so false is returned without
		// touching the state.
		if (!testAndSetBusy()) {
			retVal = false;
			return retVal;
		}
		try {
			// Only started, delisted and suspended resources reach the XA end. Ended counts as
			// success, a suspended resource ignores a further suspend or fail, and any other state
			// returns false.
			switch (getState()) {
				case STATE_ENDED :
				{
					// all done
					return retVal;
				}
				case STATE_SUSPENDED:
				{
					if ((flags == XAResource.TMSUSPEND) ||
						(flags == XAResource.TMFAIL) ) {
						/*
						 * If the flag is TMSUSPEND or TMFAIL then do nothing on the 
						 * resource as it is already suspended
						 */
						return retVal;
					} 
					break;
				}
				case STATE_STARTED:
				case STATE_DELISTED :
				{
					break;
				}
				default:
				{
					retVal = false;
					return retVal;
				}
			}
			if (flags==XAResource.TMSUSPEND) {
				// the resource's own delist flag wins over the default one
				flags = getAndResetDelistFlag();
			}
			// After a successful end, TMSUCCESS moves the state to ended and TMSUSPEND to
			// suspended. Any other flag, such as TMFAIL, leaves the state as it was.
			try {
				end(td, getXIDwithBranch((XidImpl)td.getXID()), flags);
				if (flags == XAResource.TMSUCCESS) {
					setEnded();
				}
				else if (flags == XAResource.TMSUSPEND) {
					setSuspended();
				}
			}
			catch(XAException xae) {
				// An expired transaction is first marked rollback-only with a timeout cause. Then,
				// unless the transaction is already cancelled, the resource is marked ended and
				// the transaction is aborted with the end failure.
				if( td.getTimeToLiveMillis() <= 0 ) {
					td.setRollbackOnly(new TimedOutException(td));
				}
				String msg = "delist() failed on resource '" + getName() + "'";
				if (!td.isCancelled()) {
					setEnded(); // avoids any further work on resource
					td.abort(msg, xae);
				}
			}
		}
		finally {
			clearBusy();
			if (debug2PC.isEnabled()) {
				txtrace(td, "delist " + getName() + ", afterState" + getStateAsString() );
			}
		}
		return retVal;
	}
	/**
	 * Same wrapper pattern as the XA commit wrapper, around XAResource.end with the given flags.
	 */
	private void end(ServerTransactionImpl td, Xid xid, int flags) throws XAException {
		XAResource xar = getXAResource();
		
		XAException xae = null;
		TransactionImpl suspendedTransaction = null;

		try {
			suspendedTransaction = getTM().internalSuspend();
			if (debugXA.isEnabled()) {
				txtrace(td, "XA.end(rm:" + getName() + ", xar = " + xar +
					", flags:" + flagsToString(flags) + ")" );
			}
			getResourceDescriptor().startResourceUse();		
			xar.end(xid, flags);
		}
		catch (XAException ex) {
			xae = ex;
		}
		catch (Throwable xx) {
			xae =  new XAException("Unexpected Exception for XAResource '" + getName() + "':" + xx.getMessage());
			xae.errorCode=XAException.XAER_RMERR;
		}
		finally {
			getTM().internalResume(suspendedTransaction);
			if (debugXA.isEnabled()) {
				String msg = "(rm:" + getName() + ", xar = " + xar;
				if (xae != null) {
					txtrace(td, "XA.end FAILED " + msg, xae);
				}
				else {
					txtrace(td, "XA.end DONE " + msg);
				}
			}
			rd.endResourceUse(xae);
		}
		
		if (xae != null) {
			throw xae;
		}
	}

	/**
	 * Return false only if busy.
	 */
	
	boolean enlist(ServerTransactionImpl td) throws AbortRequestedException, SystemException {
		if (debug2PC.isEnabled()) {
			txtrace(td, "enlist " + getName() + ", beforeState=" + getStateAsString() );
		}
		// if busy...return false
		boolean retVal = false;
		// Busy is the only case that returns false. Other failures show up as an abort or a
		// SystemException from xaStart.
		if (!testAndSetBusy()) {
			if (debug2PC.isEnabled()) {
				txtrace(td, "enlist " + getName() + " is busy" );
			}
			retVal = false;
			return retVal;
		}
		try {
			
			int state = getState();
			// The state chooses the XA start flag. New starts fresh, or joins when no XAResource
			// is known here; ended joins the existing branch; suspended resumes it. Delisted needs
			// no XA call because delayedDelist never ended the association. Prepared or any later
			// state aborts.
			switch (state) {
				case STATE_DELISTED :
				{
					// the association was kept, just mark it started again
					setStarted();
					break;
				}
				case STATE_NEW :
				{
					int options = 0;
					if (isEnlistedElsewhere()) {
						// indicate that the resource is in use elsewhere
						options |= XAResource.TMJOIN;
					}
					xaStart(td, options);
					break;
				}
				case STATE_STARTED :
				{
					// all done
					break;
				}
				case STATE_ENDED :
				{
					xaStart(td, XAResource.TMJOIN);
					break;
				}
				case STATE_SUSPENDED :
				{
					xaStart(td, XAResource.TMRESUME);
					break;
				}
				case STATE_PREPARED :
				{
					// fall through to abort below
				}
				default :
				{
					td.abort("Internal Error: Illegal State = " + getStateAsString());
					break;
				}
			}
		}
		finally {
			if (debug2PC.isEnabled()) {
				txtrace(td, "enlist " + getName() + ", afterState=" + getStateAsString() );
			}
			clearBusy();
		}
		// Runs after the busy flag is released, and only when the state switch finished without an
		// exception.
		td.checkpointIfNecessary(this);
		retVal = true;
		return retVal;
	}

	/**
	 * Enlists the resource if its descriptor needs static enlistment.
	 * @return false - if the enlist returned false.
	 */
	boolean enlistIfStatic(ServerTransactionImpl td) throws AbortRequestedException {
		try {
			// Resources without a descriptor, or whose descriptor does not need static enlistment,
			// are skipped and count as success. A SystemException from enlist becomes an abort.
			if (rd != null &&  rd.needsStaticEnlistment()) {
				return enlist(td);
			}
		}
		catch (SystemException se) {
			td.abort("Tx marked rollback due to unexpected internal exception", se);
		}

		return true;
	}
		
	/**
	 * Names the XA flag constants for tracing. A combined or unknown value is printed as
	 * upper-case hex.
	 */
	private static String flagsToString(int flags) {
		String retVal = null;
		switch (flags) {
			
			case XAResource.TMNOFLAGS:
				retVal = "TMNOFLAGS";
				break;
			case XAResource.TMJOIN:
				retVal = "TMJOIN";
				break;
			case XAResource.TMSUSPEND:
				retVal = "TMSUSPEND";
				break;
			case XAResource.TMSUCCESS:
				retVal = "TMSUCCESS";
				break;
			case XAResource.TMRESUME:
				retVal = "TMRESUME";
				break;
			case XAResource.TMFAIL:
				retVal = "TMFAIL";
				break;
			case XAResource.TMONEPHASE:
				retVal = "TMONEPHASE";
				break;
			default:
				retVal=Integer.toHexString(flags).toUpperCase();
				break;
		}
		return retVal;
	}
	
	/**
	 * Same wrapper pattern as the XA commit wrapper, around XAResource.forget.
	 */
	private void forget(ServerTransactionImpl td, Xid xid) throws XAException {
		XAResource xar = getXAResource();
		
		XAException xae = null;
		TransactionImpl suspendedTransaction = null;
		try {
			suspendedTransaction = getTM().internalSuspend();
			if (debugXA.isEnabled()) {
				txtrace(td, "XA.forget(rm:" + getName() + ", xar = " + xar);
			}
			getResourceDescriptor().startResourceUse();
			xar.forget(xid);
		}
		catch (XAException ex) {
			xae = ex;
		}
		catch (Throwable xx) {
			xae =  new XAException("Unexpected Exception for XAResource '" + getName() + "':" + xx.getMessage());
			xae.errorCode=XAException.XAER_RMERR;
		}
		finally {
			getTM().internalResume(suspendedTransaction);
			if (debugXA.isEnabled()) {
				String msg = "(rm:" + getName() + ", xar = " + xar;
				if (xae != null) {
					txtrace(td, "XA.forget FAILED " + msg, xae);
				}
				else {
					txtrace(td, "XA.forget DONE " + msg);
				}
			}
			rd.endResourceUse(xae);
		}
		
		if (xae != null) {
			throw xae;
		}
	}

	/**
	 * Chooses the flag that delist uses in place of TMSUSPEND. A weblogic.transaction.XAResource
	 * supplies its own flag and lastDelistFlag is left alone. Otherwise lastDelistFlag is used and
	 * reset, so a TMSUCCESS recorded by delayedDelist applies to the next end only.
	 */
	private int getAndResetDelistFlag() {
		// weblogic XAResources supply their own delist flag
		int flags;
		XAResource xar = getXAResource();
		if (xar != null && xar instanceof weblogic.transaction.XAResource) {
			flags = ((weblogic.transaction.XAResource)xar).getDelistFlag();
		}
		else {
			flags = lastDelistFlag;
			lastDelistFlag = XAResource.TMSUSPEND;
		}
		return flags;
	}

	/**
	 * Same choice as getAndResetDelistFlag, but it only reads lastDelistFlag and never resets it.
	 */
	private int getLastDelistFlag() {
		// weblogic XAResources supply their own delist flag
		int flags;
		XAResource xar = getXAResource();
		if (xar != null && xar instanceof weblogic.transaction.XAResource) {
			flags = ((weblogic.transaction.XAResource)xar).getDelistFlag();
		}
		else {
			flags = lastDelistFlag;
		}
		return flags;
	}
	
	ResourceDescriptor getResourceDescriptor() {return rd;}
	private int getState() { return state;}
	
	String getStateAsString() {
		return getStateAsString(getState());
	}
	
	/**
	 * An unknown value produces a marker text holding the number instead of failing, so tracing
	 * never throws here.
	 */
	private static String getStateAsString(int state) {
		String stateText = null;
		switch (state) {
			case STATE_NEW :
				stateText = "new";
				break;
			case STATE_DELISTED :
				stateText = "delisted";
				break;
			case STATE_ENDED :
				stateText = "ended";
				break;
			case STATE_SUSPENDED:
				stateText = "suspended";
				break;
			case STATE_PREPARED:
				stateText = "prepared";
				break;
			case STATE_COMMITTED:
				stateText = "committed";
				break;
			case STATE_ROLLEDBACK:
				stateText = "rolledback";
				break;
			case STATE_STARTED:
				stateText = "started";
				break;
			default:
				stateText = "**** UNKNOWN STATE *** " + state;
				break;
		}
		return stateText;
	}

	/**
	 * The cast assumes the global manager is the server implementation; if it is not, a
	 * ClassCastException is thrown.
	 */
	private static ServerTransactionManagerImpl getTM() {
		return (ServerTransactionManagerImpl)
			   TransactionManagerImpl.getTransactionManager();
	}

	/**
	 * Returns the transaction name, or the xid in upper case
	 * if the transaction has no name.
	 */
	private static String getTxId(TransactionImpl td, Xid xid) {
		// A null transaction, or one without a name, falls back to the upper-cased Xid text. A
		// foreign Xid is first converted with XidImpl.create.
		String txid = null;
		if (td != null) {
			txid = td.getName();
		}
		if (txid == null) {
			if (xid instanceof XidImpl) {
				txid = ((XidImpl) xid).toString();
			}
			else {
				txid = XidImpl.create(xid).toString();
			}
			txid = txid.toUpperCase();
		}
		return txid;
	}

	int getVote() {
		return vote;
	}

	/**
	 * If xaResource has not been set, look it up
	 * @return XAResource or null if it cannot be found
	 */
	private XAResource getXAResource() {
		// The descriptor is asked only while the cache is null, so a descriptor that cannot
		// provide an XAResource is asked again on every call.
		if (xaResource != null) return xaResource;
		if (rd != null) {
			xaResource = rd.getXAResource();
		}
		return xaResource;
	}

	/**
	 * Get the Xid for the branch of this transaction for this resource
	 */
	private Xid getXIDwithBranch(XidImpl gxid) {
		// The branch is created once. Later calls return it even when a different global Xid is
		// passed, so one instance serves a single transaction.
		if (xid == null) {
			xid = gxid.newBranch(getName());
		}
		return xid;
	}

	/**
		check for accessibility of the RM at the given URL.
	 */
	boolean isAccessibleAt(String endloc) {
		// Without a descriptor the resource is never reported as accessible.
		if (rd == null) return false;
		return rd.isAccessibleAt(endloc);
	}

	/** Has this RM been assigned to a subcoordinator? */
	final boolean isAssigned() {return scAssignedTo!=null;}

	/**
	 * Does this resource need to be processed by the given SC ?
	 */
	final boolean isAssignedTo(SCInfo sc) {return scAssignedTo==sc;}
	
	private boolean isBusy() {
		return busy;
	}
	
	boolean isCommitted() {
		return getState() == STATE_COMMITTED;
	}

	/**
	 * If no XAResource is known here, the resource has been
	 * enlisted elsewhere.
	 */
	private boolean isEnlistedElsewhere() {
		return getXAResource()==null;
	}

	/** Is the specified XAResource representing the same resource? */
	boolean isEquivalentResource(XAResource rxar) {
		// Identity is checked first, otherwise isSameRM decides. Any exception yields false,
		// including the NullPointerException raised when no XAResource is known here.
		XAResource exar = getXAResource();
		
		try {
			return (exar == rxar || (exar.isSameRM(rxar)) );
		}
		catch(Exception ex) {
			//ignore
		}
		return false;
	}

	boolean isRolledBack() {
		return getState() == STATE_ROLLEDBACK;
	}

	int prepare(ServerTransactionImpl td) throws AbortRequestedException {

		// Both checks end in an abort of the transaction rather than a return value.
		if (isRolledBack()) {
			td.abort("Resource '" + getName() + "' already rolled back");
		}
		
		if (!testAndSetBusy()) {
			td.abort("Resource '" +  getName() + "' is busy");
		}
		try {
			int vote = NO_VOTE;
			XAException prepareException = null;
			
			// Reuses the branch Xid cached at enlistment, or creates it if prepare is the first
			// call.
			Xid xibr = getXIDwithBranch((XidImpl)td.getXID());
			try {
				vote = prepare(td, xibr);
			}
			catch (XAException xae) {
				// on a protocol error end the branch first
				// and then try a prepare again.
				if (xae.errorCode == XAException.XAER_PROTO) {
					try { 
						end(td, xibr, XAResource.TMSUCCESS);
					} catch(XAException ex) {} // ignore
					try {
						vote = prepare(td, xibr);
					} catch(XAException ex) { 
						// The prepare failure is remembered.
						prepareException = ex;
					}
				} else {
					// Remember prepare failure. 
					prepareException = xae;
				}
			}
			if (prepareException != null) {
				// The error code of a 'ResourceAccessException'
				// is no vote of the resource.
				if (!(prepareException instanceof ResourceAccessException)) {
					setVote(prepareException.errorCode);
				}
				td.abort("Could not prepare resource '" + getName(), prepareException);
			}
			// On success the vote is the resource's answer, XA_OK or XA_RDONLY; commit and
			// rollback read it later through getVote.
			setPrepared(vote);
			return vote;
		}
		finally {
			clearBusy();
		}
	}


	/**
	 * Same wrapper pattern as the XA commit wrapper, except that startResourceUse receives the
	 * transaction. The XA_OK default is replaced by the resource's answer, or discarded when the
	 * call fails.
	 */
	private int prepare(ServerTransactionImpl td, Xid xid) throws XAException {
		XAResource xar = getXAResource();
		int vote = XAResource.XA_OK;
		XAException xae = null;
		TransactionImpl suspendedTransaction = null;
		
		try {
			suspendedTransaction = getTM().internalSuspend();

			if (debugXA.isEnabled()) {
				txtrace(td, "XA.prepare(rm:" + getName() + ", xar = " + xar);
			}
			getResourceDescriptor().startResourceUse(td);
			vote = xar.prepare(xid);
		}
		catch (XAException ex) {
			xae = ex;
		}
		catch (Throwable xx) {
			xae =  new XAException("Unexpected Exception for XAResource '" + getName() + "':" + xx.getMessage());
			xae.errorCode=XAException.XAER_RMERR;
		}
		finally {
			getTM().internalResume(suspendedTransaction);
			if (debugXA.isEnabled()) {
				String msg = "(rm:" + getName() + ", xar = " + xar;
				if (xae != null) {
					txtrace(td, "XA.prepare FAILED " + msg, xae);
				}
				else {
					txtrace(td, "XA.prepare DONE:" + ((vote == XAResource.XA_OK) ? "ok" : "rdonly" ), xae);
				}
			}
			rd.endResourceUse(xae);
		}
		
		if (xae != null) {
			throw xae;
		}
		return vote;
	}
	

	/**
	 * Runs a full XA recovery scan and keeps only the Xids that XidImpl.belongsToCoordinator
	 * matches to the given coordinator URL.
	 */
	Xid[] recover(String coordinatorURL) throws SystemException {
		if (debugRecovery.isEnabled()) {
			trace("ServerResourceInfo["+getName()+"].recover(coordinator="+coordinatorURL+")");
		}
		// Serializes scans on this resource, because a scan's start, continue and end calls form
		// one sequence at the RM.
		synchronized(recoveryLock) {
		
			try {
				List l = new LinkedList();
				int totalRecovered = 0;
				XAResource xar = getXAResource();
				if (xar == null) {
					throw new SystemException("No XAResource registered");
				}
				
				if (debugXA.isEnabled()) {
					trace("recover["+getName()+"]:  recover(TMSTARTRSCAN)");
				}
				// TMSTARTRSCAN opens the scan, TMNOFLAGS continues it until a null or empty batch
				// arrives, and TMENDRSCAN closes it. For example, batches of 3, 2 and then 0 Xids
				// give totalRecovered 5 before the end call, and any Xids the end call returns are
				// added as well.
				Xid[] xid_list = xar.recover(XAResource.TMSTARTRSCAN);
				int xidCount = xid_list==null ? 0 : xid_list.length;
				if (debugXA.isEnabled()) {
					trace("recover["+getName()+"]:  recover(TMSTARTRSCAN) returned " + xidCount + " XIDs");
				}
				while (xidCount>0) {
					totalRecovered += xidCount;
					for (int i = 0; i < xidCount; i++) {
						if (XidImpl.belongsToCoordinator(xid_list[i], coordinatorURL)) {
							l.add(xid_list[i]);
						}
					}
					
					
					if (debugXA.isEnabled()) {
						trace("recover["+getName()+"]:  recover(TMNOFLAGS)");
					}
					xid_list = xar.recover(XAResource.TMNOFLAGS);
					xidCount = xid_list==null ? 0 : xid_list.length;
					if (debugXA.isEnabled()) {
						trace("recover["+getName()+"]:  recover(TMNOFLAGS) returned " + xidCount + " XIDs");
					}
				}
				if (debugXA.isEnabled()) {
					trace("recover["+getName()+"]:  recover(TMENDRSCAN)");
				}
				Xid[] end_xid = xar.recover(XAResource.TMENDRSCAN);
				int endCount = end_xid==null ? 0 : end_xid.length;
				if (debugXA.isEnabled()) {
					trace("recover["+getName()+"]:  recover(TMENDRSCAN) returned " + endCount + " XIDs");
				}
				if (endCount > 0) {
					totalRecovered += endCount;
					for (int k=0; k<endCount;k++) {
						if (XidImpl.belongsToCoordinator(end_xid[k], coordinatorURL)) {
							l.add(end_xid[k]);
						}
					}
				}
				
				if(debugRecovery.isEnabled()) {
					trace("recover[" + getName() + "]: " + totalRecovered + " xids recovered, " + l.size() +
							" for coordinator " + coordinatorURL);
				}
				// An empty result is returned as null, not as an empty array.
				return (l.size()==0) ? null : (Xid[]) l.toArray(new Xid[0]);
			}
			catch(SystemException e) {
				throw e;
			}
			catch(Exception e) {
				String msg = "XAResource.recover["+getName()+"] failure: ";
					if (debugRecovery.isEnabled() || debugXA.isEnabled()) {
					trace(msg, e);
				}
				throw new SystemException(msg + e.toString());
			}
		}
	}

	/**
		Rollback the transaction branch for this RM,
		* This will call XAResource.rollback
		* If the call yields XAException.XAER_PROTO, 
		  disassociate from the RM through XAResource.end, then retry the rollback
		* If the call still yields an exception, log and mark state accordingly
	 */
	final void rollback(ServerTransactionImpl td) {
		if (debug2PC.isEnabled()) {
			trace("ServerResourceInfo[" + getName() + "].rollback(tx): " + td);
		}

		// A busy resource is skipped without waiting and without any state change.
		if (!testAndSetBusy()) {
			return;
		}
		// If already rolledback, then we are done.
		if( isRolledBack() ) {
			// This early exit comes before the try, so the flag must be cleared here by hand.
			clearBusy();
			return;
		}
		XAException outcomeXAException = null;
		boolean outcomeCompleted = false;
		try {
		// Without an XAResource the method returns inside the try. outcomeCompleted stays false,
		// so the finally only clears the busy flag.
		if (getXAResource() == null) {
			if (debug2PC.isEnabled()) {
				txtrace(td, "ServerResourceInfo[" + getName() + "].rollback quitting because no XAResource" );
			}
			return;
		}

		Xid xibr = getXIDwithBranch((XidImpl)td.getXID());

		try {
			int vote = getVote();

			// Only a resource that voted XA_OK or has not voted gets an XA rollback. An XA_RDONLY
			// vote, or an error code stored by a failed prepare, counts as already rolled back.
			if (vote == XAResource.XA_OK  ||
				vote == NO_VOTE) {
				outcomeCompleted = rollback(td, xibr);
			}
			else {
				outcomeCompleted = true;
			}
			if (outcomeCompleted) {
				td.setResourceOrSCCompletionState((short) 8);
			}
		}
		catch (XAException xae) {
			//---------- Handling exceptional cases here:
			if (xae.errorCode == XAException.XAER_PROTO) {
				// Attempt a delist and rollback again
				try {
					// TMFAIL ends the association before the second rollback attempt. On success
					// the outcome is marked complete, and the finally records the rollback despite
					// the return.
					end(td, xibr, XAResource.TMFAIL);

					rollback(td, xibr);
					outcomeCompleted = true;

					td.setResourceOrSCCompletionState((short) 8);
					return;
				}
				catch (XAException ex) {
					// fall through for further processing
					xae = ex;
				}
			}
			outcomeXAException = xae;
			boolean mustLog = false;
			// XAER_RMFAIL and XAER_RMERR leave outcomeCompleted false, so the state is unchanged
			// and a later rollback call can try again; every other code counts as done. A
			// heuristic rollback matches the requested outcome, so it is forgotten at once without
			// a message.
			switch (xae.errorCode) {
				case XAException.XAER_RMFAIL:
				case XAException.XAER_RMERR:
				{
					// resource manager did not roll back
					break;
				}
				case XAException.XA_HEURMIX :
				{
					td.setResourceOrSCCompletionState((short) 1);
					td.setHeuristicErrorMessage(
						"Resource " + getName() + " raised heuristic mixed exception" +
						" on rolling back. Error = " + xae.toString() );
					mustLog = true;
					// Marked this resource as rolled back
					outcomeCompleted = true;
					break;
				}
				case XAException.XA_HEURRB :
				{
					td.setResourceOrSCCompletionState((short) 8);
					try {
						forget(td, xibr);
					}
					catch (XAException ex) {
					}
					outcomeCompleted = true;
					break;
				}
				case XAException.XA_HEURCOM :
				{
					td.setResourceOrSCCompletionState((short) 4);
					td.setHeuristicErrorMessage(
						"Resource " + getName() + " heuristically committed instead" +
						" of rolling back. Error = " + xae.toString() );
					mustLog = true;
					outcomeCompleted = true;
					break;
				}
				case XAException.XA_HEURHAZ :
				{
					td.setResourceOrSCCompletionState((short) 2);
					td.setHeuristicErrorMessage(
						"Resource " + getName() + " raised heuristic hazard exception" +
						" on rolling back. Error = " + xae.toString() );
					mustLog = true;
					outcomeCompleted = true;
					break;
				}
				default:
				{
					td.setResourceOrSCCompletionState((short) 2);
					td.setHeuristicErrorMessage(
						"Possible heuristic hazard situation with resource '" +
						getName() + PlatformConstants.EOL + " Error = " + xae.toString() );
					outcomeCompleted = true;
				 	break;
				}
			}
			// forget or log the heuristic outcome
			if( mustLog ) {
				// This checks that the manager is the server implementation before reading the
				// forget setting; if it is not, nothing is forgotten or logged.
				TransactionManagerImpl tm = TransactionManagerImpl.getTransactionManager();
				if(tm instanceof ServerTransactionManagerImpl) {
					if( ((ServerTransactionManagerImpl)tm).getForgetHeuristics() ) {
						try {
							// forget the rolled back tx at this resource
							forget( td, xibr );
						}
						catch( XAException ex ) {
							// otherwise just ignore;
						}
					} else {
						String txid = getTxId( td, xibr );
						TXLogger.log110029(getName(), txid);
					}
				}
			}
		}
		}
		finally {
			// A completed rollback sets the rolled-back state and tallies statistics with the last
			// XAException, or null on success.
			if (outcomeCompleted) {
				if (debug2PC.isEnabled()) {
					trace("ServerResourceInfo[" + getName() + "].rollback done" );
				}

				setRolledBack();
				rd.getRuntimeMBean().tallyCompletion(this, outcomeXAException);
			} else {
				if (debug2PC.isEnabled()) {
					trace("ServerResourceInfo[" + getName() + "].rollback NOT DONE" );
				}
			}
			clearBusy();

		}
	}
	
	/**
	 * Roll back the branch at the XAResource.
	 * @return false if no XAResource is available
	 * @throws XAException
	 */
	private boolean rollback(ServerTransactionImpl td, Xid xid) throws XAException {
		if (debug2PC.isEnabled()) {
			txtrace(td, "ServerResourceInfo[" + getName() + "].rollback(tx, xid)");
		}
		// Same wrapper pattern as the XA commit wrapper, with three differences: it returns false
		// without calling the resource when none is known, it resumes only when a transaction was
		// actually suspended, and it names the exception class on a non-XA failure.
		XAResource xar = getXAResource();
		
		if (xar == null) {
			if (debug2PC.isEnabled()) {
				txtrace(td, "ServerResourceInfo[" + getName() + "].rollback(tx, xid): no XAResource available");
			}
			return false;
		}
		
		XAException xae = null;
		TransactionImpl suspendedTransaction = null;

		try {
			suspendedTransaction = getTM().internalSuspend();

			if (debugXA.isEnabled()) {
				txtrace(td, "XAResource[" + getName() + "].rollback()");
			}
			getResourceDescriptor().startResourceUse();
			xar.rollback(xid);
		} catch (XAException ex) {
			xae = ex;
		} catch (Throwable xx) {
			xae =  new XAException(
				"XAResource[" + getName() + "]: Unexpected exception " + 
				xx.getClass() + ": " + xx.getMessage());
			xae.errorCode=XAException.XAER_RMERR;
		} finally {
			if (suspendedTransaction != null)
				getTM().internalResume(suspendedTransaction);
			if (debugXA.isEnabled()) {
				if (xae != null) {
					txtrace(td, "XAResource[" + getName() + "].rollback: FAILED " + 
						xae.getClass() + ": " + xae.getMessage());
				}
				else {
					txtrace(td, "XAResource[" + getName() + "].rollback: SUCCESS");
				}
			}
			getResourceDescriptor().endResourceUse(xae);
		}
		
		if (xae != null) {
			throw xae;
		}
		return true;
	}


	/**
	 *	Rollback the transactions which were recovered. These should be 
	 * Rolled back immediately, right in recovery.
	 * @param branchXIDs
	 * @throws SystemException if the RM failed or rollback could not be attempted.
	 */
	void rollback(Xid[] branchXIDs) throws SystemException {
		// Rolls back each recovered branch directly on the XAResource, without the suspend and
		// resource-use bracketing of the wrappers. XAER_NOTA means the RM no longer knows the
		// branch, so it is skipped. Heuristic codes are forgotten or logged according to the
		// manager's setting, XAER_RMFAIL stops the loop, and other codes are only traced.
		try {
			XAResource xar = getXAResource();
			
			if (xar == null) {
				throw new SystemException("No XAResource object registered. Yet");
			}
						
			boolean log = debug2PC.isEnabled();
			for (int i = 0; i < branchXIDs.length; i++) {
				Xid sxid = branchXIDs[i]; 
				if (log) {
					trace("Recovered and rolled back: " + sxid );
				}

				try {
					xar.rollback(sxid);
				}
				catch (XAException xae) {
					// NOTA: RM not familiar with xid. Nothing left to do for it
					if (xae.errorCode != XAException.XAER_NOTA) {
						getTM().getUserLog().debug("XAException during rollback", xae);
						switch (xae.errorCode) {
							case XAException.XA_HEURMIX:
							case XAException.XA_HEURHAZ:
							case XAException.XA_HEURCOM: 
							case XAException.XA_HEURRB:
							{
								try {
									if (getTM().getForgetHeuristics()) {
										xar.forget(sxid);
									}
									else {
										TXLogger.log110029(getName(), sxid.toString());
									}
								}
								catch( XAException ex ) {		
								}
								break;
							}
							case XAException.XAER_RMFAIL:
							{
								// This exception, like any other raised in the loop, is caught
								// below and rewrapped, so callers see the "Could not rollback"
								// message containing it.
								throw new SystemException("RM Failure attempting to rollback during recovery");
							}
							default:
							{
								break;
							}
						}
					}
				}
			}
		}
		catch( Exception ex ) {
			String msg = 	"Could not rollback. ex = " + ex;
			throw new SystemException(msg);
		}
	}


	private void setCommitted() {
		setState(STATE_COMMITTED);
	}

	/**
	 * Marks the resource delisted and remembers the delist flag.
	 */
	private void setDelisted(int flags) {
		// delist later uses the remembered flag once, in place of TMSUSPEND, through
		// getAndResetDelistFlag.
		setState(STATE_DELISTED);
		lastDelistFlag = flags;
	}
	
	private void setEnded() {
		setState(STATE_ENDED);
	}
	
	/**
	 * Sets the flag that the next delist with TMSUSPEND uses instead, for resources that do not
	 * supply their own.
	 */
	void setLastDelistFlag(int flags) {
		lastDelistFlag = flags;
	}
	
	/**
	 * The state and the vote are set together, so getVote reflects the prepare that made the
	 * resource prepared.
	 */
	private void setPrepared(int vote) {
		setState(STATE_PREPARED);
		this.vote = vote;
	}
	
	private void setRolledBack() {
		setState(STATE_ROLLEDBACK);
	}

	private void setStarted() {
		setState(STATE_STARTED);
	}
	
	private void setState(byte state) {
		// Each transition is traced together with a stack trace, which shows which caller changed
		// the state.
		if (debug2PC.isEnabled()) {
			trace("Resource[" + getName() + "] " + getStateAsString(this.state) + "-->" + getStateAsString(state),
				new Exception("STACK TRACE"));
		}
		this.state = state;
	}

	private void setSuspended() {
		setState(STATE_SUSPENDED);
	}
		
	private void setVote(int vote) {
		this.vote = vote;
	}
	
	void setXAResource(XAResource xaResource) {
		this.xaResource = xaResource;
	}
	
	/**
	 * Same wrapper pattern as the XA commit wrapper, except that the trace comes before the
	 * suspend and startResourceUse receives the transaction.
	 */
	private void start(ServerTransactionImpl td, Xid xid, int flags) throws XAException {
		XAResource xar = getXAResource();
		XAException xae = null;
		TransactionImpl suspendedTransaction = null;

		try {
			if (debugXA.isEnabled()) {
				txtrace(td, "XA.start(rm:" + getName() + ", xar = " + xar + 
					", flags:" + flagsToString(flags) + ")" );
			}
			suspendedTransaction = getTM().internalSuspend();

			getResourceDescriptor().startResourceUse(td);

			xar.start(xid, flags);
		}
		catch (XAException ex) {
			xae = ex;
		}
		catch (Throwable xx) {
			xae =  new XAException("Unexpected Exception for XAResource '" + getName() + "':" + xx.getMessage());
			xae.errorCode=XAException.XAER_RMERR;
		}
		finally {
			getTM().internalResume(suspendedTransaction);
			if (debugXA.isEnabled()) {
				String msg = "(rm:" + getName() + ", xar = " + xar;
				if (xae != null) {
					txtrace(td, "XA.start FAILED " + msg, xae);
				}
				else {
					txtrace(td, "XA.start DONE " + msg);
				}
			}
			rd.endResourceUse(xae);
		}
		
		if (xae != null) {
			throw xae;
		}
	}
	// set busy, return false if it was already busy
	private synchronized boolean testAndSetBusy() {
		// The method is synchronized, so two threads cannot both see busy as false and both take
		// it. A caller that loses gets false at once and never waits.
		if (busy) {
			return false;
		}
		busy = true;
		return true;
	}


	/**
	 * Shows the state name and the name of the assigned subcoordinator, or "none" when there is
	 * none.
	 */
	public String toString() {
		StringBuffer strb = new StringBuffer();
		strb.append("ServerResourceInfo[" + getName() + "]=(");
		strb.append("state=" + getStateAsString());
		strb.append(",assigned=");
		strb.append(scAssignedTo == null ? "none" : scAssignedTo.getName());
		strb.append(")");
		return strb.toString();
	}
	
	private static void trace(String s) {
		TransactionManagerImpl.getTransactionManager().getUserLog().debug(s);
	}
	private static void trace(String s, Throwable t) {
		getTM().getUserLog().debug(s, t);
	}

	private static final void txtrace(TransactionImpl td, String s) {
		// Prefixes each trace line with the transaction's global Xid, so lines from concurrent
		// transactions can be told apart.
		trace(td.getXID() + ": " + s);
	}

	private final void txtrace(TransactionImpl td, String s, Throwable t) {
		trace(td.getXID() + ": " + s, t);
	}

	
	private void xaStart(ServerTransactionImpl td, int flags) throws SystemException, AbortRequestedException {
		XAException xae = null;

		// Starts the branch at the resource and moves the state to started only when an XA start
		// succeeds.
		Xid xibr = getXIDwithBranch((XidImpl)td.getXID());
		try {
			start(td, xibr, flags);
		}
		catch (XAException xxae) {
			xae = xxae;
			// XAER_DUPID on a fresh start means the RM already has this branch, so one TMJOIN
			// retry is made. Other flags and other codes are not retried.
			if( xxae.errorCode == XAException.XAER_DUPID && 
				flags == XAResource.TMNOFLAGS ) {
				// The RM already knows the xid: join it instead
				try {
					start(td, xibr, XAResource.TMJOIN);
					xae = null;
				}
				catch( XAException xaEx ) {
					xae = xaEx;
				}
			}
		}
		if( xae == null ) {
			setStarted();
		}
		else {
			String msg = "start() failed on resource '" + getName() + "' " + xae.getMessage();
			// Failure handling depends on the enlistment mode. Without static enlistment, the XA
			// error code is carried on a SystemException thrown to the enlisting caller. With
			// static enlistment, the transaction is aborted, after first being marked
			// rollback-only with a timeout cause if its time to live has run out.
			if( !getResourceDescriptor().needsStaticEnlistment() ) {
				// conversion from XAException to SystemException
				SystemException sysex = new SystemException(msg);
				sysex.errorCode = xae.errorCode;
				throw sysex;
			} else {
				if( td.getTimeToLiveMillis() <= 0 ) {
					td.setRollbackOnly(new TimedOutException(td));
				}
				td.abort(msg, xae);
			}
		}
	}
}
