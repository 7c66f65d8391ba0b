package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

/**
 * JMSEnvelope packages a JMS message in a JMS back-end envelope for routing
 * through the server topology. A JMS message envelope has a destination targets
 * list. When a JMS message has successfully been enqueued or successfully been
 * dequeued, the target is removed from the destination targets list by the
 * receiver.
 */
public class JMSEnvelope implements Externalizable {

	static final long serialVersionUID = -3008359597209238348L;
	private static final byte EXTVERSION = 1;

	private MessageImpl message;

	private JMSServerId sourceId;

	private JMSID targetId;

	private long sequenceNumber;

	private JMSEnvelope next;

	private JMSTarget first;

	private JMSTarget last;

	private int count;

	private boolean sorted = true;

	/**
	 * Callback to the producer or consumer on the front-end. It is not
	 * written by writeExternal.
	 */
	private Object feCallbackRemote;

	/**
	 * Construct an uninitialized envelope.
	 */
	public JMSEnvelope() {
		message = null;
		sourceId = null;
		targetId = null;
	}

	/**
	 * Construct a JMS message envelope with the specified message and targetId
	 * 
	 * @param sourceId
	 *            the Id of the source of this message
	 * @param targetId
	 *            the destination Id that this message is going to
	 * @param message
	 *            JMS message
	 */
	public JMSEnvelope(JMSServerId sourceId, JMSID targetId, MessageImpl message) {
		this.sourceId = sourceId;
		this.targetId = targetId;
		this.message = message;
	}

	/**
	 * Add the passed in <code>target</code> at the end of the envelope's list
	 * of targets.
	 * 
	 * @param target
	 */
	public void addTarget(JMSTarget target) {
		if (first == null) {
			first = target;
		} else {
			last.setNext(target);
			if (sorted && last.compareTo(target) > 0) {
				sorted = false;
			}
		}

		last = target;
		last.setNext(null);

		count++;
	}

	/**
	 * Returns the callbackRemote back to the corresponding producer or consumer
	 * on the front-end.
	 */
	public Object getFECallbackRemote() {
		return feCallbackRemote;
	}

	/**
	 * Returns the first JMSTarget in the list.
	 */
	public JMSTarget getFirstTarget() {
		return first;
	}

	/**
	 * Returns the message of this envelope.
	 */
	public MessageImpl getMessage() {
		return message;
	}

	public JMSEnvelope getNext() {
		return next;
	}

	public long getSequenceNumber() {
		return sequenceNumber;
	}

	/**
	 * Returns the Id of the source of this message.
	 */
	public JMSServerId getSourceId() {
		return sourceId;
	}

	/**
	 * Returns the Id of the destination Id that this message is going to.
	 */
	public JMSID getTargetId() {
		return targetId;
	}

	/**
	 * Read externalized contents
	 * 
	 * @param in
	 *            object input
	 */
	public void readExternal(ObjectInput in) throws IOException,
			java.lang.ClassNotFoundException {
		JMSEnvelope env = this;
		byte version;
		boolean p;
		int i;

		do {
			version = in.readByte();
			if (version != EXTVERSION)
				throw (JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION));

			p = in.readBoolean();
			if (p)
				env.message = (MessageImpl) in.readObject();
			
			p = in.readBoolean(); 
			
			if(p){
				env.sourceId = new JMSServerId();  
    			env.sourceId.readExternal(in);				
			}

			// target id type: 1 = JMSID, 2 = JMSServerId
			i = in.readInt();
			if (i == 1) {
				env.targetId = new JMSID();
			} else if (i == 2) {
				env.targetId = new JMSServerId();
			}
			if (env.targetId != null) {
				env.targetId.readExternal(in);
			}

			env.sequenceNumber = in.readLong();

			env.count = in.readInt();
			if (env.count > 0) {
				env.first = env.last = new JMSTarget();
				env.last.readExternal(in);
				for (i = 1; i < env.count; i++) {
					env.last.setNext(new JMSTarget());
					env.last = env.last.getNext();
					env.last.readExternal(in);
				}
			}
			// index of the first target, not used
			in.readInt(); 

			p = in.readBoolean();
			if (p) {
				env.next = new JMSEnvelope();
			}

		} while ((env = env.next) != null);
	}

	/**
	 * Removes all targets from the envelope's list and returns the head of the
	 * resulting list of targets.
	 */
	public JMSTarget removeAllTargets() {
		JMSTarget target = first;
		first = null;
		last = null;
		sorted = true;
		count = 0;
		return target;
	}

	/**
	 * Removes the first target from the envelope's ordered list of targets.
	 */
	public JMSTarget removeTarget() {
		JMSTarget target;

		target = first;

		if (target != null) {
			if ((first = target.getNext()) == null) {
				last = null;
			}
			count--;

			if (first == last) {
				sorted = true;
			}
		}

		return target;
	}

	/**
	 * Sets the callbackRemote back to the corresponding producer or consumer on
	 * the front-end.
	 */
	public void setFECallbackRemote(Object callbackRemote) {
		this.feCallbackRemote = callbackRemote;
	}

	public void setNext(JMSEnvelope next) {
		this.next = next;
	}

	public void setSequenceNumber(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * Set the Id of the source of this message
	 */
	public void setSourceId(JMSServerId sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * Sets the Id of the destination that this message is going to.
	 */
	public void setTargetId(JMSID targetId) {
		this.targetId = targetId;
	}

	/**
	 * Externalize contents
	 * 
	 * @param out
	 *            object output
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		JMSEnvelope env = this;
		int i;
		int index = 0;
		do {
			out.writeByte(EXTVERSION);

			if (env.message == null) {
				out.writeBoolean(false);
			} else {
				out.writeBoolean(true);
				out.writeObject(env.message);
			}

			if (env.sourceId == null) {
				out.writeBoolean(false);
			} else {
				out.writeBoolean(true);
				env.sourceId.writeExternal(out);
			}

			if (env.targetId == null) {
				out.writeInt(0);
			} else {
				if(env.targetId instanceof JMSServerId){
					out.writeInt(2);
				}else{
					out.writeInt(1);
				}
				env.targetId.writeExternal(out);
			}

			out.writeLong(env.sequenceNumber);

			out.writeInt(env.count);
			if (env.count != 0) {
				JMSTarget[] targets = new JMSTarget[env.count];
				JMSTarget target = env.first;
				for (i = 0; i < env.count; i++) {
					targets[i] = target;
					target = target.getNext();
				}
				if (!env.sorted) {
					Arrays.sort(targets);
				}
				for (i = 0; i < env.count; i++) {
					targets[i].writeExternal(out);
					if (targets[i] == first)
						index = i;
				}
			}
			out.writeInt(index);

			out.writeBoolean(env.next != null);

		} while ((env = env.next) != null);
	}

} // end JMSEnvelope class
