/*
 * Holds a text body as a single String and externalizes it after the inherited fields as a version
 * byte, a presence flag and then the text in modified UTF-8.
 */
package weblogic.jms.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import javax.jms.Destination;
import javax.jms.TextMessage;

final public class TextMessageImpl extends MessageImpl
	implements TextMessage, Externalizable {

	private static final byte EXTVERSION = 0x01;
	static final long serialVersionUID = 5844425982189539558L;

	private String text;

	public TextMessageImpl() {
		/* Externalizable requires a public no-arg ctor */
	}
	
	public TextMessageImpl(String newText) {
		this.text = newText;
	}

	public TextMessageImpl(TextMessage message)
		throws javax.jms.JMSException { 
		this(message, null, null);
	}

	public TextMessageImpl(TextMessage message, 
		Destination newJMSDestination, Destination newJMSReplyTo)
		throws javax.jms.JMSException {
		super(message, newJMSDestination, newJMSReplyTo);
		// Takes the source body through setText as is, null included.
		setText(message.getText());
	}

	public void clearBody()	{
		text=null;
	}

	/**
	 * Returns a copy of this <CODE>TextMessage</CODE>.
	 *
	 * @return a copy of this <CODE>TextMessage</CODE>.
	 */
	public MessageImpl copy() { 
		TextMessageImpl newImpl = new TextMessageImpl();
		copy(newImpl);
		newImpl.text = text;
		return newImpl;
	}
	
	public long getPayloadSize() {
		if (text != null) {
			// Counts UTF-16 chars, not encoded bytes.
			return text.length();
		}
		return 0L;
	}

	public String getText() { 
		return text; 
	}
	
	public void readExternal(ObjectInput in)
		throws IOException, ClassNotFoundException {
		super.readExternal(in);
		byte version = in.readByte(); 
        if (version != EXTVERSION) {
            throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
		}
        // The flag tells a null body apart from an empty string; when it is false, text is left
        // untouched.
        boolean exists = in.readBoolean();
        if (exists) {
			this.text = in.readUTF();
        }
	}
	
	public void setText( String value ) 
	{ 
		text = value; 
	}

	public String toString() {
		StringBuffer buf = new StringBuffer("TextMessage");
		buf.append("[");
		buf.append("id=").append(this.getJMSMessageID());
		buf.append(",");
		buf.append("text=");
		// Texts under 40 characters are shown whole and longer ones are cut to 30, so a
		// 45-character text prints its first 30 characters followed by "...".
		if (text == null) {
			buf.append("null");
		}
		else if (text.length() < 40) {
			buf.append(text);
		}
		else {
			buf.append(text.substring(0,30)).append("...");
		}
		buf.append("]");
		return buf.toString();
	}

	public void writeExternal(ObjectOutput out) 
		throws IOException {
		super.writeExternal(out);
		out.writeByte(EXTVERSION);
		if (text == null) {
			out.writeBoolean(false);
		}
		else {
			out.writeBoolean(true); 
			// writeUTF throws UTFDataFormatException when the encoded text is longer than 65535
			// bytes.
			out.writeUTF(text);
		}
	}
}
