/*
 * Configuration contract for an execute queue: int queue length, thread count and thread priority,
 * each readable and settable, with setters that may reject values.
 */
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public interface ExecuteQueueMBean extends ConfigurationMBean
{
	int getQueueLength();
	int getThreadCount();
	int getThreadPriority();
	void setQueueLength(int queueLength)
		throws InvalidAttributeValueException;
	void setThreadCount(int threadCount)
		throws InvalidAttributeValueException;
	void setThreadPriority(int threadPriority)
		throws InvalidAttributeValueException;
}
