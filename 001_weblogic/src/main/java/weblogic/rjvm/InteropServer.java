/*
 * Adapts the interop kernel to this server. It logs through an "Interop" log stream, runs tasks on
 * kernel execute threads, reads settings from system properties, schedules repeating tasks on a
 * timer, and builds RJVM objects bound to the local RJVM's finder.
 */
package weblogic.rjvm;

import java.io.IOException;

import weblogic.interop.Header;
import weblogic.interop.KernelImpl;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.logging.LogOutputStream;
import weblogic.rmi.internal.OIDManager;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.time.common.internal.ScheduledTrigger;
import weblogic.time.common.internal.TimeEventGenerator;

public class InteropServer extends KernelImpl {
	static OIDManager oidManager = OIDManager.getOIDManager();
	private LogOutputStream log = new LogOutputStream("Interop");

	public void error(String msg) {
		log.error(msg);
	}

	public void error(String msg, Throwable t) {
		log.error(msg, t);
	}

	public void execute(final Runnable runnable) {
		Kernel.execute(new ExecuteRequest() {
			public void execute(ExecuteThread thread) throws Exception {
				runnable.run();
			}
		});
	}

	public boolean getBoolean(String name, boolean defaultValue) {
		String value = System.getProperty(name);
		// Only a missing property falls back to the default; any value other than "true" (any
		// case), such as "yes", gives false.
		return value == null ? defaultValue : "true".equalsIgnoreCase(value);
	}

	public Header getCurrentContexts() {
		return null;
	}

	public int getInteger(String name, int defaultValue) {
		// The listen port lookup always returns the caller's default, whatever the system property
		// says.
		if (name.equals("weblogic.system.listenPort"))
			return defaultValue; // ignore call to get listen port
		return Integer.getInteger(name, defaultValue).intValue();
	}

	public String getString(String name, String defaultValue) {
		return System.getProperty(name, defaultValue);
	}

	public void info(String msg) {
		log.info(msg);
	}

	public static void main(String[] args) throws Exception {
		new InteropServer();
	}

	protected weblogic.interop.RJVMImpl newRJVM() {
		return new weblogic.interop.RJVMImpl(LocalRJVM.getLocalRJVM().getFinder()) {
			public ClassLoader getClassLoader() {
				return getClass().getClassLoader();
			}

			protected PeerGoneEvent newPeerGoneEvent(
					weblogic.rjvm.RJVM rjvm, boolean unicast,
					IOException cause) {
				return new PeerGoneEvent(rjvm, cause);
			}
		};
	}

	public void repeat(final Runnable runnable, final long period) {
		try {
			new ScheduledTrigger(new Schedulable() {
				// Each firing schedules the next one period after the time passed in, so the task
				// recurs.
				public long schedule(long now) {
					return now + period;
				}
			}, new Triggerable() {
				public void trigger(Schedulable task) {
					runnable.run();
				}
			}, TimeEventGenerator.getOne()).schedule();
		} catch (TimeTriggerException e) {
			// A scheduling failure is only logged, so the caller gets no exception.
			error("failed to schedule: ", e);
		}
	}

	public Object replaceObject(Object obj) throws IOException {
		// The OID manager replaces first, then the superclass. This is the reverse of
		// resolveObject, so each read undoes the matching write step.
		return super.replaceObject(oidManager.replaceObject(obj));
	}

	public Object resolveObject(Object obj) throws IOException {
		return oidManager.resolveObject(super.resolveObject(obj));
	}
}
