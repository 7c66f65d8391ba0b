package weblogic.security.SSL;

import java.io.IOException;
import java.io.OutputStream;

/**
  * SSL socket output stream.  Implements ability to write output to
  * an SSL-protected stream.
  */
public class SSLSocketOutputStream extends OutputStream {

	/** Socket abstraction. */
	protected SSLSocket socket;

	public
	SSLSocketOutputStream(SSLSocket socket) {
		this.socket = socket;
	}

	/** Writes one byte out.
	  */
	public synchronized void write(int b)
		                      throws IOException
	{
		byte[] buf = new byte[1];
                buf[0] = (byte) b;
		write(buf, 0, 1);
	}
 
 
	protected final int maxChunk = 16384;
	
	/** Writes length bytes of a buffer out, starting at a specified 
	  * offset.  Writes at most 16k at a time to the underlying stream.
	  * The socket is aborted if writing fails.
	  */
	public void write(byte b[], int offset, int length)
		                          throws IOException {
		try {
			while(length > 0) {
			    int n = (length < maxChunk) ? length : maxChunk;
				socket.sendData(b, offset, n);
			    offset += maxChunk;
			    length -= maxChunk;
			}
		} catch(IOException i) {
			socket.abort();
			throw i;
		}
	}
};
