/*
 * Reads a message written in the same JVM by CBVOutputStream. Primitives come from a chunked data
 * stream. Each object comes either from a linked list of copies made at write time, matched by its
 * position among readObject calls, or is deserialized through a WLObjectInputStream that reads the
 * same chunked stream. After the first deserialized object, every later primitive read also goes
 * through that object stream, so reads must follow the writer's order exactly. close hands the
 * object stream back to a small static pool shared by all instances.
 */
package weblogic.rmi.internal;

import java.io.IOException;
import java.io.InputStream;

import weblogic.common.internal.WLObjectInputStream;
import weblogic.rjvm.LocalRJVM;
import weblogic.rmi.spi.MsgInput;
import weblogic.utils.collections.Stack;
import weblogic.utils.io.ChunkedDataInputStream;

public class CBVInputStream implements MsgInput
{
    private ChunkedDataInputStream cdis; // the data from the cdos
    private WLObjectInputStream wlois; // stream doing the magic

    /**
     * Set by the first readObjectInternal and never cleared in this class; it picks the source for
     * every primitive read after that point.
     */
    private boolean delegatingToObjectStream = false;

    /**
     * Counts every readObject call, including those answered from the list, so it stays aligned
     * with the writer's pos, which also advances for each object written.
     */
    private int pos=0;    // used to keep track of which CBV we should read next

    /**
     * Holders ordered by rising pos; each one is dropped from the front once it has been returned.
     */
    private CBVHolder head;

    /**
	 * Initialize the CBVInputStream with the stream and the CBV objects in
	 * that stream.
	 */
    CBVInputStream(ChunkedDataInputStream cdis, CBVHolder head)
    {

        this.cdis=cdis;
        this.head=head;
    }

    /**
     * cdis is closed first; the object stream is not closed but pooled, because a pooled stream is
     * later repointed with setDelegate.
     */
    public void close()
        throws IOException
    {
        if (cdis!=null)
            cdis.close();

        if (delegatingToObjectStream)
            releaseInputStream(wlois);
    }

    private void delegateToObjectStream()
        throws IOException
    {
        // The object stream wraps cdis itself, so it starts at whatever byte the primitive reads
        // have reached.
        this.wlois=getInputStream(cdis);
        delegatingToObjectStream=true;
    }

    // Small shared pool of reusable object input streams.
	private static final int STREAM_POOL_SIZE = 5;
	/**
	 * Static, so it is shared by all instances and threads; pop and push are done while
	 * synchronized on the pool.
	 */
	private static final Stack pool = new Stack(STREAM_POOL_SIZE);

	final WLObjectInputStream getInputStream(InputStream in) {

		WLObjectInputStream objIn = null;
		// Check the free list for one that's available
		synchronized (pool) {
			if (pool.size() > 0) {
			    objIn = (WLObjectInputStream) pool.pop();
			}
		}

		try {
			// If there's one available, use it
			if (objIn != null) {
				// A pooled stream keeps the replacer it got when it was created and only gets the
				// new source.
				objIn.setDelegate(in);
			}

			// Otherwise make a new one
			else {
				objIn = new WLObjectInputStream(in);
				objIn.setReplacer(LocalRJVM.getLocalRJVM().getReplacer());
			}
		} catch (IOException ioe) {
			throw new weblogic.utils.AssertionError("Failed to create input stream", ioe);
		}

		return objIn;
	}

    public boolean readBoolean()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readBoolean();
        }
        return wlois.readBoolean();
    }

    public byte readByte()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readByte();
        }
        return wlois.readByte();
    }

    public char readChar()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readChar();
        }
        return wlois.readChar();
    }

    public double readDouble()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readDouble();
        }
        return wlois.readDouble();
    }

    public float readFloat()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readFloat();
        }
        return wlois.readFloat();
    }

    public void readFully(byte[] b)
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdis.readFully(b);
        } else
        {
            wlois.readFully(b);
        }
    }

    public void readFully(byte[] b, int off, int len)
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdis.readFully(b, off, len);
        } else
        {
            wlois.readFully(b, off, len);
        }
    }

    public int readInt()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readInt();
        }
        return wlois.readInt();
    }

    public String readLine()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readLine();
        }

        return wlois.readLine();
    }

    public long readLong()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readLong();
        }
        return wlois.readLong();
    }

    public Object readObject()
        throws ClassNotFoundException,
               IOException
    {
        // is this supposed to be a CBV?
        if (head!=null && head.pos==pos++)
        {
            // we *should* have an object
            Object o=head.obj;

            // Example: the writer sends an Integer (pos 0, serialized) and then a byte[] (pos 1,
            // held as a copy). The first call sees head.pos 1, not 0, and deserializes. The second
            // call matches pos 1 and returns the copy.
            head=head.next;
            return o;
        }
        return readObjectInternal();

    }

    public Object readObject(Class c)
        throws ClassNotFoundException,
               IOException
    {
        // The class hint plays no part; objects are matched purely by position.
        return readObject(); // the class hint is not used here
    }

    protected Object readObjectInternal()
        throws ClassNotFoundException,
               IOException
    {
        // read the object
        if (!delegatingToObjectStream)
            delegateToObjectStream();
        // Once switched, every later object and primitive is read through wlois.
        return wlois.readObject();
    }

    public short readShort()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readShort();
        }
        return wlois.readShort();
    }

    public String readUTF()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readUTF();
        }
        return wlois.readUTF();
    }

    public int readUnsignedByte()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readUnsignedByte();
        }
        return wlois.readUnsignedByte();
    }

    public int readUnsignedShort()
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.readUnsignedShort();
        }
        return wlois.readUnsignedShort();
    }

    final void releaseInputStream(WLObjectInputStream objIn) {

		// No - Don't add too many streams to the free list.
		if (pool.size() >= STREAM_POOL_SIZE) {
		    // When the pool is full the stream is simply not kept.
		    return;
		}

		// Yes - But only let one at a time into the free pool
		synchronized (pool) {
			pool.push(objIn);
		}
	}

    public int skipBytes(int n)
        throws IOException
    {
        if (!delegatingToObjectStream)
        {
            return cdis.skipBytes(n);
        }
        return wlois.skipBytes(n);
    }

}
