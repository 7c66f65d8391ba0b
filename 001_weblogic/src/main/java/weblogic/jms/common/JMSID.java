/*
 * Identifies JMS connections, sessions, producers and consumers with five fields: timestamp, seed,
 * connection, session and counter. A connection id has session and counter set to zero, and a
 * session id has counter set to zero. The static helpers derive these ids from a fuller id.
 * toString picks the kind from which fields are zero and from the parity of counter. writeExternal
 * and readExternal use a version byte followed by the fields in a fixed order, and both sides must
 * keep that order.
 */
package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * JMSID is an identifier for JMS connections, sessions, consumers, and
 * producers.
 */

public class JMSID implements Externalizable {

	static final long serialVersionUID = -8642705714360206450L;
	private static final byte EXTVERSION = 1;

	private long timestamp;

	private int seed;

	private int connection;

	private int session;

	private int counter;

	public JMSID() {
	}

	public JMSID(long timestamp, int seed, int connection, int session,
			int counter) {
		this.timestamp = timestamp;
		this.seed = seed;
		this.connection = connection;
		this.session = session;
		this.counter = counter;
	}

	public JMSID(JMSID id) {
		timestamp = id.timestamp;
		seed = id.seed;
		connection = id.connection;
		session = id.session;
		counter = id.counter;
	}

	/**
	 * Orders ids by timestamp, then seed, connection, session and counter, and returns -1, 0 or 1.
	 */
	public int compare(JMSID id) {
		if (timestamp < id.timestamp)
			return -1;
		if (timestamp > id.timestamp)
			return 1;
		if (seed < id.seed)
			return -1;
		if (seed > id.seed)
			return 1;
		if (connection < id.connection)
			return -1;
		if (connection > id.connection)
			return 1;
		if (session < id.session)
			return -1;
		if (session > id.session)
			return 1;
		if (counter < id.counter)
			return -1;
		if (counter > id.counter)
			return 1;
		return 0;
	}

	/**
	 * Compares only timestamp, then counter. Ids with timestamp 100 and counter 5 but seeds 1 and
	 * 2 give 0 here, while compare gives -1.
	 */
	public int compareTime(long ts, int ctr) {
		if (timestamp < ts)
			return -1;
		if (timestamp > ts)
			return 1;
		if (counter < ctr)
			return -1;
		if (counter > ctr)
			return 1;
		return 0;
	}

	public int compareTime(JMSID id) {
		if (timestamp < id.timestamp)
			return -1;
		if (timestamp > id.timestamp)
			return 1;
		if (counter < id.counter)
			return -1;
		if (counter > id.counter)
			return 1;
		return 0;
	}

	/**
	 * Returns and ID which represents a connection this ID is in.
	 */
	public static final JMSID connectionIdFromJMSID(JMSID src) {
		// Session and counter are set to zero, so toString reports "connection:" and
		// isSameConnection with the source is true.
		JMSID connectionId = new JMSID(src.timestamp, src.seed, src.connection,
				0, 0);

		return connectionId;
	}

	public boolean equals(Object that) {
		JMSID id = (JMSID) that;
		// Checks all five fields, the same fields that hashCode mixes, so equal ids have equal
		// hashes.
		return ((this.counter == id.counter)
				&& (this.session == id.session)
				&& (this.connection == id.connection)
				&& (this.seed == id.seed) && (this.timestamp == id.timestamp));
	}

	public int getConnection() {
		return connection;
	}

	public int getCounter() {
		return counter;
	}

	public int getSeed() {
		return seed;
	}

	public int getSession() {
		return session;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int hashCode() {
		// XOR of the widened fields, cut to the low 32 bits. Timestamp 5 and seed 3, with the
		// other fields 0, gives 6.
		return (int) (timestamp ^ (long) seed ^ (long) connection
				^ (long) session ^ (long) counter);
	}

	/**
	 * Compares only connection, seed and timestamp, so any session or producer under the same
	 * connection matches.
	 */
	public boolean isSameConnection(Object source) {
		if (this.connection != ((JMSID) source).connection)
			return false;
		if (this.seed != ((JMSID) source).seed)
			return false;
		if (this.timestamp != ((JMSID) source).timestamp)
			return false;
		return true;
	}

	public boolean isSameSession(Object source) {
		if (this.session != ((JMSID) source).session)
			return false;
		if (this.connection != ((JMSID) source).connection)
			return false;
		if (this.seed != ((JMSID) source).seed)
			return false;
		if (this.timestamp != ((JMSID) source).timestamp)
			return false;
		return true;
	}

	public void readExternal(ObjectInput in) throws java.lang.ClassNotFoundException, java.io.IOException {
		byte version = in.readByte();
		// Any version byte other than 1 makes this throw the exception that
		// JMSUtilities.versionIOException builds, before any field is read.
		if (version != EXTVERSION)
			throw (JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION));
		timestamp = in.readLong();
		seed = in.readInt();
		connection = in.readInt();
		session = in.readInt();
		counter = in.readInt();
	}

	public static final JMSID sessionIdFromJMSID(JMSID src) {
		JMSID sessionId = new JMSID(src.timestamp, src.seed, src.connection,
				src.session, 0);

		return sessionId;
	}

	public String toString() {
		if (counter != 0) {
			// A nonzero counter marks a producer or consumer: an odd counter gives a producer and
			// an even one a consumer. Counter 3 gives
			// "producer:<seed.timestamp.connection.session.3>". Seed is printed before timestamp.
			if ((counter & 1) == 1) { // producer id
				return "producer:<" + seed + "." + timestamp + "."
						+ connection + "." + session + "." + counter + ">";
			}

			return "consumer:<" + seed + "." + timestamp + "." + connection
					+ "." + session + "." + counter + ">";
		}

		if (session != 0) {
			return "session:<" + seed + "." + timestamp + "." + connection
					+ "." + session + ">";
		}

		return "connection:<" + seed + "." + timestamp + "." + connection + ">";
	}

	public void writeExternal(ObjectOutput out) throws java.io.IOException {
		out.writeByte(EXTVERSION);
		out.writeLong(timestamp);
		out.writeInt(seed);
		out.writeInt(connection);
		out.writeInt(session);
		out.writeInt(counter);
	}

} // end JMSID class
