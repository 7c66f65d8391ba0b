package weblogic.rmi.internal;

import java.io.IOException;
import java.io.OutputStream;

import javax.mail.Session;

import weblogic.common.internal.WLObjectOutputStream;
import weblogic.rjvm.LocalRJVM;
import weblogic.rmi.spi.MsgOutput;
import weblogic.utils.collections.Stack;
import weblogic.utils.io.ChunkedDataOutputStream;

public class CBVOutputStream implements MsgOutput
{
    ChunkedDataOutputStream cdos; // the cbv data goes here
    private WLObjectOutputStream wloos; // the object ser goes there

    private boolean delegatingToObjectStream = false; // object version

    // the list of the CBVs we encounter
    private CBVHolder head;
    private CBVHolder tail;
    private short pos=0;

    public CBVOutputStream()
    {
        this.cdos=new ChunkedDataOutputStream();
    }

    CBVOutputStream(ChunkedDataOutputStream cdos)
    {
        this.cdos=cdos;
    }

    public void close()
        throws IOException
    {
        if (delegatingToObjectStream)
            wloos.close();

        if (cdos!=null)
            cdos.close();
    }

    void delegateToObjectStream()
        throws IOException
    {
        this.wloos=getOutputStream(cdos);
        delegatingToObjectStream=true;
    }

    public void flush()
            throws IOException
    {
		if (delegatingToObjectStream) {
			wloos.flush();
			releaseOutputStream(wloos);
			wloos = null;
			delegatingToObjectStream = false;
		}
    }

	// Small shared pool of reusable object output streams.
	private static final int STREAM_POOL_SIZE = 5;
	private static final Stack pool = new Stack(STREAM_POOL_SIZE);

	final WLObjectOutputStream getOutputStream(OutputStream out) {

		WLObjectOutputStream objOut = null;
		// Check the free list for one that's available
		synchronized (pool) {
			if (pool.size() > 0) {
			    objOut = (WLObjectOutputStream) pool.pop();
			}
		}

		try {
			// If there's one available, use that, else
			// make a new one
			if (objOut != null) {
				objOut.setDelegate(out);
			} else {
				objOut = new WLObjectOutputStream(out);
				objOut.setReplacer(LocalRJVM.getLocalRJVM().getReplacer());
			}

			// Be ready for action...
			objOut.reset();
		} catch (IOException ioe) {
			throw new weblogic.utils.AssertionError("Failed to create output stream", ioe);
		}

		return objOut;
	}



    private Object getReplacement(Object obj)
    {
        try {
            if (obj instanceof byte[])
                return ((byte[])obj).clone();
            if (obj instanceof int[])
                return ((int[])obj).clone();
            if (obj instanceof char[])
                return ((char[])obj).clone();
            if (obj instanceof boolean[])
                return ((boolean[])obj).clone();
            if (obj instanceof short[])
                return ((short[])obj).clone();
            if (obj instanceof long[])
                return ((long[])obj).clone();
            if (obj instanceof double[])
                return ((double[])obj).clone();
            if (obj instanceof float[])
                return ((float[])obj).clone();
            if (obj instanceof Session)
                return obj;
        } catch (Throwable t) { sneakyThrow(t); }

        return null;
    }

    public CBVInputStream makeCBVInputStream()
    {
        return new CBVInputStream(cdos.makeChunkedDataInputStream(), head);
    }

	final void releaseOutputStream(WLObjectOutputStream objOut) {

		// No - If enough streams are in the pool, don't bother
		if (pool.size() >= STREAM_POOL_SIZE) {
			return;
		}

		// Yes - But only let one at a time into the pool
		synchronized (pool) {
			pool.push(objOut);
		}
	}

    /**
     * Will write a single byte.
     *
     * @param val
     */
    public void write(int val)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.write(val);
        } else
        {
            wloos.write(val);
        }
    }

    /**
     * Will write an array of bytes.
     *
     * @param buf
     */
    public void write(byte[] buf)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.write(buf);
        } else
        {
            wloos.write(buf);
        }
    }

    /**
     * Will write part of an array of bytes starting at location start for length len.
     *
     * @param buf
     * @param start
     * @param len
     */
    public void write(byte[] buf, int start, int len)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.write(buf, start, len);
        } else
        {
            wloos.write(buf, start, len);
        }
    }

    /**
     * Will write a boolean.
     *
     * @param bool
     * @throws IOException
     */
    public void writeBoolean(boolean bool)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeBoolean(bool);
        } else
        {
            wloos.writeBoolean(bool);
        }
    }

    /**
     * Will write a single byte.
     *
     * @param value
     * @throws IOException
     */
    public void writeByte(int value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeByte(value);
        } else
        {
            wloos.writeByte(value);
        }
    }

    /**
     * Will write a string as an array of bytes.
     *
     * @param value
     * @throws IOException
     */
    public void writeBytes(String value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeBytes(value);
        } else
        {
            wloos.writeBytes(value);
        }
    }

    /**
     * Will write a character.
     *
     * @param value
     * @throws IOException
     */
    public void writeChar(int value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeChar(value);
        } else
        {
            wloos.writeChar(value);
        }
    }

    /**
     * Will write a string.
     *
     * @param value
     * @throws IOException
     */
    public void writeChars(String value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeChars(value);
        } else
        {
            wloos.writeChars(value);
        }
    }

    /**
     * Will write a double.
     *
     * @param value
     * @throws IOException
     */
    public void writeDouble(double value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeDouble(value);
        } else
        {
            wloos.writeDouble(value);
        }
    }

    /**
     * Will write a float.
     *
     * @param value
     * @throws IOException
     */
    public void writeFloat(float value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeFloat(value);
        } else
        {
            wloos.writeFloat(value);
        }
    }

    /**
     * Will write an int.
     *
     * @param value
     * @throws IOException
     */
    public void writeInt(int value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeInt(value);
        } else
        {
            wloos.writeInt(value);
        }
    }

    /**
     * Will write a long.
     *
     * @param value
     * @throws IOException
     */
    public void writeLong(long value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeLong(value);
        } else
        {
            wloos.writeLong(value);
        }
    }

    /**
     * Will write a serializable object.
     *
     * @param value
     * @throws IOException
     */
    public void writeObject(Object value)
            throws IOException
    {
        Object replace=getReplacement(value);
        if (replace!=null) // Is this object one that we care about?
        {
            CBVHolder ch=new CBVHolder();
            ch.pos=pos++;
            ch.obj=replace;

            if (tail==null)
            {
                tail=ch;
                head=ch;
            }
            else
            {
                tail.next=ch;
                tail=ch;
            }
        }
        else // not one that we care about, so do the normal thing
        {
            pos++;
            writeObjectInternal(value);
        }
    }

    public void writeObject(Object value, Class c)
        throws IOException
    {
        writeObject(value); // don't have to worry about the class being correct here
    }

    void writeObjectInternal(Object value)
            throws IOException
    {
        if (!delegatingToObjectStream)
            delegateToObjectStream();
        wloos.writeObject(value);
    }

    /**
     * Will write a short.
     *
     * @param value
     * @throws IOException
     */
    public void writeShort(int value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeShort(value);
        } else
        {
            wloos.writeShort(value);
        }
    }

    /**
     * Will write a UTF String.
     *
     * @param value
     * @throws IOException
     */
    public void writeUTF(String value)
            throws IOException
    {
        if (!delegatingToObjectStream)
        {
            cdos.writeUTF(value);
        } else
        {
            wloos.writeUTF(value);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
}
