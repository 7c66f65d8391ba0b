package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The class contains the JMS provider generated Id used to uniquely identify a
 * JMS message within the JMS domain.
 */
public class JMSMessageId implements Externalizable {

	static final long serialVersionUID = 3784286757441851850L;
	private static final byte EXTVERSION = 1;
	/**
	 * The JMS provider instance Id
	 */
	private int seed;

	/**
	 * System's time stamp
	 */
	private long timestamp;

	/**
	 * Counter distinguishing ids with the same time stamp
	 */
	private int counter;

	/**
	 * Instance identifier
	 */
	private int instance;

	/**
	 * The constructor: construct an uninitialized JMSMessageId
	 */
	public JMSMessageId() {

	}

	/**
	 * Construct an JMSMessageId
	 * 
	 * @param seed
	 *            the JMS provider Id
	 * @param timestamp
	 *            system's time stamp
	 * @param counter
	 *            unique time stamp counter
	 * @param instance
	 *            instance identifier
	 */
	public JMSMessageId(int seed, long timestamp, int counter, int instance) {
		this.seed = seed;
		this.timestamp = timestamp;
		this.counter = counter;
		this.instance = instance;
	}

	/**
	 * Construct an JMSMessageId from an existing JMSMessageId
	 * 
	 * @param id
	 *            JMSMessage to construct this JMSMessageId
	 */
	public JMSMessageId(JMSMessageId id) {
		this.seed = id.seed;
		this.timestamp = id.timestamp;
		this.counter = id.counter;
		this.instance = id.instance;
	}

	public int compare(JMSMessageId mid) {
		if (timestamp > mid.timestamp)
			return 1;
		if (timestamp < mid.timestamp)
			return -1;

		if (counter > mid.counter)
			return 1;
		if (counter < mid.counter)
			return -1;

		if (seed > mid.seed)
			return 1;
		if (seed < mid.seed)
			return -1;

		if (instance > mid.instance)
			return 1;
		if (instance < mid.instance)
			return -1;

		return 0;
	}

	public int compareTime(JMSMessageId mid) {
		if (timestamp < mid.timestamp)
			return -1;
		if (timestamp > mid.timestamp)
			return 1;
		if (counter < mid.counter)
			return -1;
		if (counter > mid.counter)
			return 1;
		return 0;
	}

	public boolean equals(Object that) {
		JMSMessageId mid = (JMSMessageId) that;
		return ((this.counter == mid.counter)
				&& (this.timestamp == mid.timestamp)
				&& (this.seed == mid.seed) && (this.instance == mid.instance));
	}

	public int getCounter() {
		return counter;
	}

	public int getInstance() {
		return instance;
	}

	public int getSeed() {
		return seed;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int hashCode() {
		return (int) ((long) seed ^ timestamp ^ (long) counter);
	}

	/**
	 * Unpacks message id from an streamable object
	 * 
	 * @param in
	 *            input stream to read from
	 * @throws IOException
	 *             input stream io exception
	 */
	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		byte version = in.readByte();
		if (version != EXTVERSION) {
			throw (JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION));
		}
		timestamp = in.readLong();
		counter = in.readInt();
		instance = in.readInt();
		seed = in.readInt();
	}

	public void setInstance(int instance) {
		this.instance = instance;
	}

	public String toString() {
		return "<" + seed + "." + timestamp + "." + counter + ">";
	}

	/**
	 * writes the contents of the object into an object output
	 * 
	 * @param out
	 *            the stream to write this object to
	 * @throws IOException
	 *             an i/o exception occurred during the unloading of the object
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeByte(EXTVERSION);
		out.writeLong(timestamp);
		out.writeInt(counter);
		out.writeInt(instance);
		out.writeInt(seed);
	}

} // end JMSMessageId class
