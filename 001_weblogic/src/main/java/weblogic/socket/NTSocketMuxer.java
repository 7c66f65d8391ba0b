package weblogic.socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.Enumeration;

import weblogic.common.internal.LogOutputStream;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.servlet.internal.MuxableSocketHTTP;
import weblogic.t3.srvr.T3Srvr;
import weblogic.time.common.Schedulable;
import weblogic.time.common.TimeRepeat;
import weblogic.time.common.TimeTriggerException;
import weblogic.time.common.Triggerable;
import weblogic.utils.Debug;
import weblogic.utils.collections.NumericHashtable;
import weblogic.utils.collections.NumericValueHashtable;
import weblogic.utils.net.SocketResetException;

/**
 * SocketMuxer implementation for NT Performance Pack.
 *
 * <code>NTSocketMuxer</code> is a singleton class which multiplexes 
 * the NT Performance Pack's socket reading mechanism across all open
 * sockets.
 *
 * <p>The <code>NTSocketMuxer</code> manages a set of readers.
 * <code>NTSocketMuxer</code> objects allow other objects to register
 * <code>MuxableSocket</code> objects. A MuxableSocket is a socket
 * capable of being multiplexed. When every a socket's input stream
 * has data, the <code>NTSocketMuxer</code> requests a thread in a 
 * reader and informs the MuxableSocket that it contains data to read.
 * The MuxableSocket then processes the request associated with the
 * data.
 *
 */
public final class NTSocketMuxer extends SocketMuxer implements Triggerable {
    //-------------------------------------------------------------------------
    /*
     * Class data for NTIOStructure
     */

    private final static boolean ASSERT        = true;
    private final static boolean DEBUG         = false;
    private final static boolean VERBOSE_MALLOC = false;

    
    private LogOutputStream log = 
      new LogOutputStream("NT Performance Pack");

    /**
     * Both maps are keyed by native fd and are static, so they are shared by every instance.
     * fd2Socket is filled in register() before fd2IORecord, and fd2IORecord only once IO port
     * registration succeeds.
     */
    private static  NumericHashtable fd2Socket   
      = new NumericHashtable();

    private static  NumericHashtable fd2IORecord  
      = new NumericHashtable();

    /**
     * Holds an absolute deadline in ms per socket for finishing a partial message; 0 is read as no
     * deadline set.
     */
    private final NumericValueHashtable completeMessageTimes 
      = new NumericValueHashtable();

    private static boolean initialized = false;

    /* end class data for NTIOStructure */
    //-------------------------------------------------------------------------


    /**
     * Creates a new <code>NTSocketMuxer</code>.<br>
     */
  public NTSocketMuxer() throws IOException {
    /*
     * Must initialize DLL in the constructor.  Can't get the DLL
     * initialized if it is done in a static block.
     */
    synchronized (ntSocketMuxerClass != null ? ntSocketMuxerClass 
        : (ntSocketMuxerClass = classForName("weblogic.socket.NTSocketMuxer"))) {
      
      // Class.forName always returns the same Class object, so racing constructors lock one
      // monitor, and only the first one loads the DLL and schedules the idle sweep.
      if (initialized) {
        return;
      }

      System.loadLibrary("wlntio");
      initializeIOPort(10000);

      String buildString = getBuildTime();
      log.info(buildString);

      // Idle and complete-message timeouts are only checked by trigger(), so they fire up to about
      // 5 s late.
      TimeRepeat idleTimeOutRepeat = new TimeRepeat(5 * 1000);   // poll every 5 secs
      try {
        T3Srvr.getT3Srvr().getT3Services().time()
          .getScheduledTrigger(idleTimeOutRepeat, this).schedule();
      } catch (TimeTriggerException tte) {
        throw new IOException(tte.toString());
      }
      initialized = true;
    }
  }
    /**
     * Clean up internal state of the SocketMuxer for the given socket
     * and close it.<br>
     *
     * @param ms  The <code>MuxableSocket</code> to clean up.
     */
    public void cleanup(MuxableSocket ms) {
        int cleaningFD = -1;
        int fd;

        synchronized (ms) {
            if (ms.isClosed()) return;

            completeMessageTimes.remove(ms);

            Socket s = ms.getRawSocket();

            // if this fails then we have already cleaned this one up
            try {
                // getFDWithInfo turns an fd of -1 into this NullPointerException, which marks the
                // socket as already cleaned up.
                fd = getFDWithInfo(s, subtractOne);
            } catch (NullPointerException ne) {
                // this can be caused by doing an a file that has already
                // had its socket removed
                log.warning("Already cleaned up fd: '" + 
                  cleaningFD + "', socket: '" + s + "'");
                return;
            }
            
        }

        // The fd2IORecord entry is kept. The record is flagged shouldBeDeleted, and processSockets
        // drops and frees it when its pending IO completes.
        fd2Socket.remove(fd);
        IORecord record = (IORecord)fd2IORecord.get(fd);

        if (record != null) {
            synchronized(record) {
                record.isShutdown = true;
                record.shouldBeDeleted = true;
                // can only call deleteIoRecord from either this thread
                // or processSockets.  Processsockets can only call it 
                // for an http socket, so we protect ourselves also.
                if (ms instanceof MuxableSocketHTTP && !record.ioPending)
                   deleteIoRecord(record);
            }
        }

        try {
            ms.getSocket().close();
        } catch (IOException ioe) {
            // fall thru Socket may already be closed
        } catch (NullPointerException e) {
        }
    }
    
  
    private void deleteIoRecord(IORecord record) {
        if (ASSERT) {
            Debug.assert_(record != null);
            Debug.assert_(record.ptr != 0);
        }

        // Zeroing ptr after the free makes a second delete trip the ptr != 0 assertion. The
        // callers in cleanup and processSockets hold the record's lock.
        record.isShutdown = true;
        deleteIoStructure(record.ptr);
        record.ptr = 0;

    }
  /**
   * Free the native IO structure
   * <p>
   */
  private static synchronized native void deleteIoStructure(int ptr);

  /**
   * Get the build time of the native library
   * <p>
   */
  private static native String getBuildTime();

  /**
   * Get the cpu count on this box
   * <p>
   */
  public static native int getCPUCount();


    private static native int getFD(Socket s, boolean aBool) 
      throws NullPointerException;

    private int getFDWithInfo(Socket s, boolean subtractOne) 
      throws NullPointerException {
        int fd = getFD(s, subtractOne);
        if (fd != -1) {
            return fd;
        }
        throw new NullPointerException(
          "Null FileDescriptor in socket: '" + s +  
          "', type: '" + s.getClass().getName() + "'");
    }
    
    private static native boolean getNextSocket(GetData usd);

    /**
     * Returns the number of sockets directly managed by this muxer.
     *
     * @return The number of sockets directly managed by this muxer.
     */
    public int getNumSockets() {
        return fd2Socket.size();
    }


    /**
     * Get the sockets currently managed by the muxer.
     *
     * @return The sockets currently managed by the muxer.
     */
  public MuxableSocket[] getSockets() {
    // Works on a clone, so the array length and the enumeration agree even if sockets register or
    // close meanwhile.
    NumericHashtable clonedFdSockets = (NumericHashtable)fd2Socket.clone();
    MuxableSocket[] sockets = new MuxableSocket[clonedFdSockets.size()];

    Enumeration socketEnum = clonedFdSockets.elements();
    for (int i = 0; i < sockets.length ; i++) {
      sockets[i] = (MuxableSocket)socketEnum.nextElement();
    }

    return sockets;
  }

  private boolean hasCompleteMessageTimeoutExpired(MuxableSocket sock, long now) {
    if (Kernel.isServer()) {
      if (sock == null) return false;
      long timeoutTime = completeMessageTimes.get(sock);
      // True only once now is strictly past a set deadline. Clients never time out here.
      return (timeoutTime > 0 && (now - timeoutTime) > 0);
    }
    return false;
  }

  private void init() {
    // default # of readers: twice the # of cpu's on the box.
    int numCpus = 2;
    synchronized(initLock) {
      if (!gotthreads) {
          
        setVerboseMallocs(VERBOSE_MALLOC);

        // get the # of cpu's on the box.
        try {
          numCpus = getCPUCount() * 2;
        } catch (UnsatisfiedLinkError e) {
          log.error("cannot find getCPUCount() method", e);
        }

        numCpus = Integer.getInteger("weblogic.NTSocketReaders", numCpus).intValue();

        // get the # of threads in the thread pool.
        int poolTheadCount = Kernel.getConfig().getThreadPoolSize();

        // make sure that readers < 1 / 2 the pool count
        if (numCpus >= (poolTheadCount / 2)) {
          numCpus = Math.max(poolTheadCount / 2, 1);
        }

        log.info("Allocating: '"+ numCpus + "' NT reader threads");

        for (int i = 0; i < numCpus; i++) {
          SocketReaderRequest readerRequest = new SocketReaderRequest();
          Kernel.execute(readerRequest);
        }
        // register() tests gotthreads without the lock; the recheck here under initLock keeps
        // reader threads from being started twice.
        gotthreads = true;
      }
    }
    
  }

   private static boolean subtractOne = false;
   private static boolean gotthreads = false;

   private static final Object initLock = new Object();

   // Java versions before 1.1.6 need the fd adjusted by one.
   static {
     String javaVersion = System.getProperty("java.version");
     if (javaVersion != null && javaVersion.compareTo("1.1.6") < 0) {
       subtractOne = true;
     }
   }

  private static native void initializeIOPort(int numThreads) throws IOException;
  /**
   * Start an IO read on the specific fd
   * <p>
   */
  private static native void initiateIO(int fd) throws IOException;


  private static native void memcpy(byte[] x, int offset1, int num, int ptr, int offset2);

  /**
   * dispatch all threads that have data ready
   */
    public void processSockets() {
        GetData usd = new GetData();

        while (true) {
            IORecord  ioRecord  = null;
            MuxableSocket msock = null;
            byte[] mdBuf;
            int    mdOff;
            int    mdLen;
            int    cur;
            int    len;

            // One GetData is reused for every completion, so it is cleared first.
            usd.clear();

            try {
                if (!getNextSocket(usd)) {

                    // no full record was found so let's get the status
                    // to see if it was an error

                    IORecord ior = (IORecord) fd2IORecord.remove(usd.fd);

                    if (ior == null) {
                        log.warning("No IORecord present for fd: '" + 
                          usd.fd + "'");
                        continue;
                    }

                    synchronized(ior) {
                        if (!ior.isShutdown) {
                            ior.isShutdown = true;
                            msock = (MuxableSocket) fd2Socket.remove(ior.fd);
                
                
                            // if it wasn't a successful close, throw an exception
                            if (msock != null && !ior.shouldBeDeleted) {
                                msock.hasException(new SocketResetException());
                            }
                        }

                        deleteIoRecord(ior);
                    }
                    continue;
                }

                // Lookup the record to determine if the stream
                // is still active.

                ioRecord = (IORecord) fd2IORecord.get(usd.fd);
                
                if (ioRecord == null) {
                    log.warning("No MuxableSocket present for fd: '" + 
                      usd.fd + "'");
                    continue;
                }

                boolean readComplete = false;

                synchronized(ioRecord) {
                    // Cleared before the shouldBeDeleted test, so cleanup() sees no IO pending
                    // once this lock is released.
                    ioRecord.ioPending = false;
                    if (ioRecord.shouldBeDeleted) {
                        fd2IORecord.remove(ioRecord.fd);
                        fd2Socket.remove(ioRecord.fd);
                        deleteIoRecord(ioRecord);
                        continue;
                    }

                    msock = (MuxableSocket) fd2Socket.get(ioRecord.fd);
                    if (msock == null) {
                        fd2IORecord.remove(ioRecord.fd);
                        log.warning("No muxableSocket for IORecord: '" + ioRecord + "'");
                        deleteIoRecord(ioRecord);
                        continue;
                    }

                    // Only track activity for sockets with an idle timeout
                    final int idleSecs = msock.getIdleTimeoutSecs();
                    if ( idleSecs != 0 )
                        ioRecord.lastActive = System.currentTimeMillis();

                    // A completion of zero or fewer bytes is end of stream: the fd leaves both
                    // maps before endOfStream() is called.
                    boolean connectionClosed = (usd.numBytes <= 0);

                    if (connectionClosed) {
                        fd2Socket.remove(ioRecord.fd);
                        fd2IORecord.remove(ioRecord.fd);
                        deleteIoRecord(ioRecord);

                        msock.endOfStream();
                        continue;  // get out here
                    }

                    cur = 0;
                    len = usd.numBytes;

                    // Copies in chunks that fit the socket's buffer. Example: 25 bytes with a
                    // 100-byte buffer at offset 90 copies 10 bytes, then 15 bytes from native
                    // offset 10 into whatever buffer getBuffer returns next.
                    while (len > 0)  {
                        mdBuf = msock.getBuffer();
                        mdOff = msock.getBufferOffset();
                        mdLen = Math.min(mdBuf.length - mdOff, len);
                    
                        // A full buffer would give mdLen 0 and this loop would never end.
                        Debug.assert_(mdOff < mdBuf.length);
                    
                        memcpy(mdBuf, mdOff, mdLen, ioRecord.ptr, cur);                    
                        msock.incrementBufferOffset(mdLen);

                        len -= mdLen;
                        cur += mdLen;
                    }

                    readComplete = msock.isMessageComplete();

                    if (!readComplete){

                        if ( Kernel.isServer() ) {
                          int completeMessageTimeout = msock.getCompleteMessageTimeoutSecs();

                          if (completeMessageTimeout != 0) {
                            // Only the first partial read sets the deadline, so later fragments do
                            // not extend it.
                            if (completeMessageTimes.get(msock) == 0) {
                              long timeVal = System.currentTimeMillis() +
                                (completeMessageTimeout * 1000);

                              // This must be done before the msock dispatches its msg
                              completeMessageTimes.put(msock, timeVal);
                            }
                          }
                        }

                      // A new read is started only for an incomplete message. After a complete
                      // one, the next read begins when read() is called for the socket.
                      ioRecord.ioPending = true;
                      initiateIO(ioRecord.ptr);
                                        
                    }
                } //---- end synchronized(ioRecord){ 

                // Dispatch runs outside the record lock, and the deadline is removed only after it
                // returns.
                if (readComplete && msock != null) {
                    msock.dispatch();
                    completeMessageTimes.remove(msock);
                }
            } 
            catch (Throwable t) {
                log.error("failure in processSockets() - GetData: '" + 
                usd + "'", t);

            // Any failure drops the fd from both maps, frees its record and hands the Throwable to
            // the socket, then the loop carries on with the next completion.
            msock = (MuxableSocket) fd2Socket.remove(usd.fd);
            ioRecord = (IORecord) fd2IORecord.remove(usd.fd);

            if (ioRecord != null)
                deleteIoRecord(ioRecord);
              
            if (msock != null) {
                msock.hasException(t);
            }
            }
        }
    }

    /**
     * Start an asynchronous read on a registered
     * <code>MuxableSocket</code>. If the socket is closed or has
     * no IO record, the socket is notified with an exception.
     *
     * @param ms  The registered <code>MuxableSocket</code> to read from.
     */
  public void read(MuxableSocket ms) {
    Socket s = ms.getRawSocket();

    if (s != null) {

      int fd = getFD(s, subtractOne);

      // No exception is thrown to the caller. A closed or unregistered socket is told through
      // hasException.
      if (fd == -1) {
        ms.hasException(
          new SocketException("Socket closed."));
        return;
      }

      IORecord ioRecord = (IORecord)fd2IORecord.get(fd);
            
      if (ioRecord == null) {
        ms.hasException(
          new SocketException("Socket closed."));
        return;
      }

      try {
        synchronized(ioRecord) {
          // lastActive is updated even when no read is started because the record is shut down.
          ioRecord.lastActive = System.currentTimeMillis();
          if (!ioRecord.isShutdown) {
              ioRecord.ioPending = true;
              initiateIO(ioRecord.ptr);
          }
          else
            log.warning("Attempt to read from socket: '"+ ms +"', " +
                        "that has been shutdown.");
        }

      } catch (IOException ioe) {
        fd2IORecord.remove(ioRecord.fd);
        fd2Socket.remove(ioRecord.fd);
        ioRecord.isShutdown = true;
        ioRecord.shouldBeDeleted = true;

        deleteIoRecord(ioRecord);
        // Reset errors are wrapped so the socket can tell a peer reset from other IO failures.
        if (SocketResetException.isResetException(ioe)) {
          ms.hasException(new SocketResetException(ioe));
        }
        else ms.hasException(ioe);
      }
    }
  }

    /**
     * Register a <code>MuxableSocket</code>. The socket is not
     * passed to the listener's <code>newSocket</code> method. This
     * method is called by a newly opened socket once to register
     *  with the multiplexer.
     *
     * @param ms  A <code>MuxableSocket</code> to multiplex
     */
  public synchronized void register(MuxableSocket ms) {
    // Synchronized on the muxer, so registrations are serialized. No read is started here; callers
    // call read() afterwards.
    this.incrementTotalNumSockets();

    if (!gotthreads) init();

    int fd = getFD(ms.getRawSocket(), subtractOne);
            
    if (fd == -1) {
      throw new RuntimeException("Socket: '" + ms + 
        "' is invalid.");
    }
            
    int ntPtr = allocNativeRecord(fd);

    if (ntPtr == 0) {
      throw new OutOfMemoryError("Native alloc returned null");
    }

        // update ioRecord
    fd2Socket.put(fd, ms);

    IORecord ioRecord = new IORecord();
    ioRecord.fd = fd;
    ioRecord.ptr = ntPtr;

    // On failure the socket is removed from both maps and the native record freed before the
    // RuntimeException.
    try {
      registerSockInIoPort(ioRecord.ptr);
      fd2IORecord.put(ioRecord.fd, ioRecord);
    } catch (IOException ioe) {
      // remove socket from updated fd
      fd2Socket.remove(fd);
      fd2IORecord.remove(ioRecord.fd);
      deleteIoRecord(ioRecord);
          
      log.error("Problem on fd: '" + fd + "', socket: '" + ms + "'" , ioe);

      throw new RuntimeException(ioe.toString());
    }
 }

  private static native int allocNativeRecord(int fd);

  private static native void registerSockInIoPort(int ptr) throws IOException;

   private static native void setVerboseMallocs(boolean vmb);

  public void trigger(Schedulable task) {
    long now = System.currentTimeMillis();

    // Works on snapshots so the sweep does not stop other threads from changing the maps.
    NumericHashtable clonedFdSockets = 
      (NumericHashtable)fd2Socket.clone();

    NumericHashtable clonefd2IORecords = 
      (NumericHashtable)fd2IORecord.clone();

    Enumeration iorEnumeration = 
      clonefd2IORecords.elements();

    while (iorEnumeration.hasMoreElements()) {
      IORecord record = (IORecord) iorEnumeration.nextElement();
      if (record != null) {
        MuxableSocket msock = (MuxableSocket)clonedFdSockets.get(record.fd);
        if (msock != null) {
          long idleSecs = msock.getIdleTimeoutSecs();
          synchronized(record) {
            // use the lock on record.
            if ((idleSecs != 0) && (record.ioPending)
              && (((now - record.lastActive) / 1000) > idleSecs)) {
              // Flagged before the close so processSockets treats the failed completion as a
              // requested close rather than a reset.
              record.shouldBeDeleted = true;
              try {
                msock.getSocket().close();
              } catch (Exception e) {
                // Ok to ignore
              }
            } else {

              if (hasCompleteMessageTimeoutExpired(msock, now)) {
                // Need to protect from weirdness inside the dispatch
                // infrastructure.
                try {
                  msock.hasException(new IOException(
                    "Could not read a complete message on socket: '" + msock +
                    "', in the configured " + "timeout period of '" +
                    msock.getCompleteMessageTimeoutSecs() + "' secs"));
                } catch(Throwable throwable) {}
              }
            }
          }
        }
      }
    }
  }

  /**
   * A reader thread: it serves this muxer's IO completions for as long as it runs.
   */
  final class SocketReaderRequest implements ExecuteRequest {
    public void execute(ExecuteThread thread) {
      processSockets();
    }
  }

  static Class ntSocketMuxerClass;

  static Class classForName(String className) {
      try {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
          // Rethrown as an Error so this can be called inside the constructor's synchronized
          // expression without a try block.
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
