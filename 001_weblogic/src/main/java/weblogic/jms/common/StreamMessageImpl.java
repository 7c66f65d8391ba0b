/*
 * Stores a stream message body as a sequence of Java-serialized values. Writers push each value
 * through an ObjectOutputStream into an in-memory buffer, and reset freezes that buffer into the
 * payload byte array. Readers rebuild an ObjectInputStream over payload that accepts only the
 * classes isStreamType allows, then convert each value with TypeConverter. The state field drives
 * the switch: in state 1 output may still sit in the buffered writer, and in state 2 payload is
 * final and the input stream is rebuilt on the next read. Externalization writes the payload as a
 * version byte, a length and the raw bytes.
 */
package weblogic.jms.common;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;

import javax.jms.Destination;
import javax.jms.StreamMessage;

final public class StreamMessageImpl extends MessageImpl
	implements javax.jms.StreamMessage, Externalizable {

	/**
	 * Version byte written after the inherited fields; readExternal accepts no other value.
	 */
	private static final byte EXTVERSION = 0x01;
	static final long serialVersionUID = 7748687583664395357L;

  /**
   * Serialized form of the values written so far, set by reset, copy, writeExternal and
   * readExternal; each of them assigns a new array rather than changing the old one in place.
   */
  private byte[] payload;
	private transient ByteArrayOutputStream baos;
	private transient ObjectOutputStream oos;
	private transient ByteArrayInputStream bais;
	private transient ObjectInputStream ois;
	/**
	 * Byte array that readBytes has handed out only in part; pendingOffset is where the next
	 * readBytes copy starts, and it is 0 whenever pendingBytes is null.
	 */
	private transient byte[] pendingBytes;
	private transient int pendingOffset;

	public StreamMessageImpl() {
		this.state = 0;
	}
		
	public StreamMessageImpl(StreamMessage message)
		throws IOException, javax.jms.JMSException {
		this(message, null, null);
	}

	public StreamMessageImpl(
		StreamMessage message, 
		Destination newJMSDestination, 
		Destination newJMSReplyTo)
		throws IOException, javax.jms.JMSException {
		/* copy the body from the given message */
		super(message, newJMSDestination, newJMSReplyTo);
		// Copies the source body value by value until the source signals the end with
		// MessageEOFException; a value type that writeObject rejects ends the constructor with a
		// MessageFormatException.
		this.state = 0;
		try {
			while (true) {
				writeObject(message.readObject());
			}
		} catch (javax.jms.MessageEOFException m) {
			/* done */
		}
		// Freezes the copied values into payload and leaves the message in state 2, ready to be
		// read from the start.
		reset();
	}

	/** 
	 * Check to make sure we are allowed to write. 
	 *
	 * @throws MessageNotWriteableException if we are in read mode.
	 */
    protected void checkWritable() throws javax.jms.MessageNotWriteableException {
        // States 2 and 3 are both read states, so writes are refused in either.
        if (state == 3 || state == 2)  {
            throw new MessageNotWriteableException("Write attempted in Read mode");
        }
    }

    /** 
	 * Clear the message's body.
	 *
	 * @throws JMSException If JMS implementation fails to due some internal error.
	 */
	public void clearBody() throws javax.jms.JMSException {
        super.clearBody();

        try {
            // Creates a fresh buffer and ObjectOutputStream. The stream header, like every later
            // value, can stay in the BufferedOutputStream until oos is flushed, so each snapshot
            // of baos must flush first.
            this.baos = new ByteArrayOutputStream();
            this.oos = new ObjectOutputStream(new BufferedOutputStream(baos));
        } 
        catch (IOException e) {
            throw JMSUtilities.jmsException("Error clearing message", e);
        }
	}
	
	/**
	 * Returns a copy of this <CODE>StreamMessage</CODE>.
	 *
	 * @return a copy of this <CODE>StreamMessage</CODE>.
	 */
	public MessageImpl copy() { 
		StreamMessageImpl newImpl = new StreamMessageImpl();
		copy(newImpl);
		// In state 1 the buffered writer may hold bytes not yet in baos, so it is flushed, but not
		// closed, so writing can go on before payload is taken.
		if (state == 1) {
			try {
				oos.flush();
			}
			catch (IOException e) {}
			payload = baos.toByteArray();
		}
		// The copy refers to the same payload array; neither message changes it in place, because
		// every update assigns a new array.
		newImpl.payload = payload;
		return newImpl;
	}

	public long getPayloadSize() {
		// Reports payload as last captured, so values written since the last reset, copy or
		// writeExternal are not counted, and no payload gives 0.
		if (payload != null) {
			return payload.length;
		}
		return 0L;
	}

	public boolean readBoolean()
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toBoolean(readObject());
	}
	
	public byte readByte( ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toByte(readObject());
	}
	
	public int readBytes( byte[] value ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		readMode();
		// Continues a partly read array if one is pending; otherwise it takes the next stream
		// value, which must be a byte[].
		byte[] array = (pendingBytes != null) ? pendingBytes : (byte[]) readObject();
		int remaining = array.length - pendingOffset;
		// Example: a 10-byte array read into a 4-byte buffer returns 4, then 4, then 2, and the
		// call after that starts on the next stream value.
		int length = (remaining > value.length) ? value.length : remaining;
		System.arraycopy(array, pendingOffset, value, 0, length);
		// Keeps the array pending only while bytes remain; otherwise it clears the pending state
		// so the next call reads a new value.
		if (pendingOffset + length < array.length) {
			pendingBytes = array;
			pendingOffset += length;
		} else {
			pendingBytes = null;
			pendingOffset = 0;
		}
		return length;
	}

	public char readChar( ) 		
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toChar(readObject());
  }

	public double readDouble( ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toDouble(readObject());
	}	
	
	public void readExternal(ObjectInput in) 
		throws IOException, ClassNotFoundException {
		super.readExternal(in);
		// Must match the EXTVERSION written by writeExternal; any other byte fails with an
		// IOException.
		byte version = in.readByte();
		if (version != EXTVERSION) {
            throw JMSUtilities.versionIOException(version, EXTVERSION, EXTVERSION);
		}
		// Reads the length-prefixed payload written by writeExternal; readFully throws
		// EOFException if the input ends before length bytes arrive.
		int length = in.readInt();
		this.payload = new byte[length];
		in.readFully(payload);
		// State 2 makes the first read build the input stream over the received payload, and it
		// makes writes fail.
		state = 2;
	}
	
	public float readFloat( ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toFloat(readObject());
	}
	
	public int readInt( ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toInt(readObject());
  }
  
	public long readLong( ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toLong(readObject());
  }
	
	protected void readMode() 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		// The input stream is built only on a read made in state 2; in any other state the
		// existing ois and any pending byte array carry on.
		if (state == 2) {
			// Reading starts again from the beginning of payload, so a partly read byte array from
			// before is dropped.
			pendingBytes = null;
			pendingOffset = 0;
			try {
				this.bais = new ByteArrayInputStream(payload);
				this.ois = new ObjectInputStream(bais) {
					// Each class named in the incoming stream must pass isStreamType; any other
					// class stops deserialization with InvalidClassException, which readObject
					// reports as a JMSException.
					protected Class resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
						Class c = super.resolveClass(desc);
						if (!isStreamType(c)) {
							throw new InvalidClassException(desc.getName(),
								"Invalid type in StreamMessage");
						}
						return c;
					}
				};
			} catch (IOException e) {
				throw JMSUtilities.jmsException("Error switching to read mode", e);
			}
		}
		super.readMode();
	}
	
	static boolean isStreamType(Class c) {
		// Any Number subclass passes, along with String, Boolean, Character and byte[];
		// writeObject admits the same set on the way in.
		return Number.class.isAssignableFrom(c) || c == String.class
			|| c == Boolean.class || c == Character.class || c == byte[].class;
	}

	public Object readObject( ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		readMode();
		// Returns values in the order they were written. OptionalDataException and EOFException
		// are subclasses of IOException, so their clauses must come before the general IOException
		// clause to get their own handling.
		try {
			return ois.readObject();
		}
		catch (ClassNotFoundException e) {
			throw JMSUtilities.jmsException("error reading object",e);
		}
		catch (OptionalDataException o) {
			throw JMSUtilities.jmsException("error reading object",o);
		} catch (EOFException e) {
			// The end of the data becomes MessageEOFException, which the copy constructor relies
			// on to stop its loop.
			throw new MessageEOFException("Unexpected End Of Stream");
		} catch (IOException e) {
			throw JMSUtilities.jmsException("error reading object",e);
		}
	}

	public short readShort( ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toShort(readObject());
	}

	public String readString( ) 
		throws javax.jms.MessageNotReadableException, javax.jms.JMSException {
		return TypeConverter.toString(readObject());
	}

	/**
	 * Reset the message to the beginning of the stream.	
	 */
	public void reset( ) 
		throws javax.jms.JMSException {
		// In state 1 the stream is flushed and closed before payload is captured, so the snapshot
		// is complete; once closed, oos cannot take more values.
		if (state == 1) {
			try {
				oos.flush();
				oos.close();
			} catch (IOException e) {
				throw JMSUtilities.jmsException("Error reseting stream", e);
			}
			payload = baos.toByteArray();
		}
		state = 2;
	}

	public String toString() {
		// Shows only the message ID, never body values.
		StringBuffer buf = new StringBuffer("StreamMessage[");
		buf.append(this.getJMSMessageID()).append("]");
		return buf.toString();
	}

	public void writeBoolean( boolean value )
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		writeObj(new Boolean(value));
	}

	public void writeByte( byte value )     
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		writeObj(new Byte(value));
	}

	public void writeBytes( byte[] value )  
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		// A null array is rejected at once, before the message is put in write mode.
		if (value == null) { 
			throw new NullPointerException();
		}
		writeMode();
		try {
			oos.writeObject(value);
		} catch (IOException e) {
			throw JMSUtilities.jmsException("Error writing bytes", e);
		}
	} 

	public void writeBytes( byte[] value, int offset, int length )
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		if (value == null) {
			throw new NullPointerException();
		}
		writeMode();
		try {
			// Only the slice from offset of the given length is serialized, as a new array; a
			// negative length fails at the allocation, and an out-of-range offset or length makes
			// arraycopy throw IndexOutOfBoundsException.
			byte[] array = new byte[length];
			System.arraycopy(value, offset, array, 0, length);
			oos.writeObject(array);
		} catch (IOException e) {
			throw JMSUtilities.jmsException("Error writing bytes", e);
		}
	}

	public void writeChar(char value) 				
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
            writeObj(new Character(value));
	}

	public void writeDouble( double value ) 
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		writeObj(new Double(value));
	}

	public void writeExternal(ObjectOutput out)
		throws IOException {
		super.writeExternal(out);
		out.writeByte(EXTVERSION);
		// Uses the same capture as copy: a flush without a close, so a message still being written
		// can be externalized and then written further.
		if (state == 1) {
			try {
				oos.flush();
			} catch (IOException e) {}
			payload = baos.toByteArray();
		}
		// A missing payload is written as length 0, so readExternal restores it as an empty array
		// rather than null.
		if (payload == null) {
			out.writeInt(0);
		} else {
			out.writeInt(payload.length);
			out.write(payload);
		}
	}

	public void writeFloat( float value ) 
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		writeObj(new Float(value));
	}

	public void writeInt( int value ) 
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		writeObj(new Integer(value));
	}

	public void writeLong(long value) 
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		writeObj(new Long(value));
	}

	/**
	 * Shared write path: each typed writer boxes its value and serializes it as one object, which
	 * readObject later returns as that same boxed type.
	 */
	private void writeObj(Object value) 
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		writeMode();
		try {
			oos.writeObject(value);
		} catch (IOException e) {
			throw JMSUtilities.jmsException("Error writing Object", e);
		}
	}

	public void writeObject( Object value ) 
		throws javax.jms.MessageNotWriteableException, javax.jms.MessageFormatException,
		javax.jms.JMSException {
		// Allows the same types isStreamType accepts on reading, so a value that passes here can
		// be read back.
		if ( !(value instanceof Number) && !(value instanceof String)  &&
			!(value instanceof Boolean) && !(value instanceof byte[]) &&
			!(value instanceof Character)) { 
				throw new MessageFormatException("Invalid Type: " + value.getClass().getName());
        }
		writeObj(value);
	}

	public void writeShort( short value )   
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		writeObj(new Short(value));
	}

	public void writeString( String value ) 
		throws javax.jms.MessageNotWriteableException, javax.jms.JMSException {
		// A null string is written as a serialized null, which readString returns as null.
		writeObj(value);
	}
	
}
