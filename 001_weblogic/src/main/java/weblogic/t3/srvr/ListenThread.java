/*
 * Runs the server's accept loop on its own thread. run binds a ServerSocket on the configured port
 * and optional address, fires the bound callback, then accepts forever as the system user. An
 * accepted socket may trigger a thread dump for a configured debug host. It is then checked
 * against an IP-address quota read from the license at construction, and handed to a kernel
 * execute thread that does the login handshake under a timeout. Rejected sockets get an HTTP error
 * body or a login reply before closing. Failed accepts back off linearly, and at the cap the
 * socket may be rebound.
 */
package weblogic.t3.srvr;

import com.bea.utils.misc.ProcessException;
import com.bea.utils.misc.ProcessManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Properties;

import weblogic.common.T3Exception;
import weblogic.i18ntools.L10nLookup;
import weblogic.kernel.ExecuteRequest;
import weblogic.kernel.ExecuteThread;
import weblogic.kernel.Kernel;
import weblogic.management.Admin;
import weblogic.management.configuration.ServerDebugMBean;
import weblogic.management.configuration.ServerMBean;
import weblogic.management.configuration.UnixMachineMBean;
import weblogic.platform.VM;
import weblogic.rmi.internal.InitialReferenceConstants;
import weblogic.security.SecurityService;
import weblogic.security.acl.internal.AuthenticatedUser;
import weblogic.security.acl.internal.Security;
import weblogic.security.net.FilterException;
import weblogic.servlet.internal.HttpServer;
import weblogic.socket.JVMSocketManager;
import weblogic.socket.Login;
import weblogic.socket.SocketMuxer;
import weblogic.time.common.internal.TimeEventGenerator;
import weblogic.version;

/**
 * Accepts connections from clients on the server's listen port and
 * keeps retrying when accepting fails.
 */
public
class ListenThread extends SrvrThread implements Actor, InitialReferenceConstants
{

    private static final boolean DEBUG = false;

    private static final String LISTEN_THREAD_NAME = "ListenThread";

    /**
     * Listen port from the server configuration
     */
    protected int port;

    /** Created from the configured listen address */
    private InetAddress listenAddress = null;

    /** 
     * Used to ensure listening thread always runs as SUID
     */
    private AuthenticatedUser user;

    /**  Whether this server is currently listening on its port */
    private boolean listening = false;

    /**
     *  Number of failed accepts
     */
    private int totalFailures = 0;

    /**
     *  Number of accepted connections
     */
    private int acceptCount = 0;


    //
    // Magic constants
    //
    /**  If accept fails then wait at most this long to try again */
    private static final int MAX_BACKOFF_BETWEEN_FAILURES = 10000;

    /**
     *  Called when the port is bound.
     */
    private Callback whenBound;

    /**
     * The bound server socket. It is created by run and newServerSocket, and closed by socketClose
     * in the retry path and in run's finally.
     */
    private ServerSocket acceptSocket = null;
    private ExecutionContext systemContext;


    /**
     * Per IP quota from the license; licensedAddresses holds the
     * addresses that have connected so far.
     */
    private int maxAddresses = 0;
    /**
     * Slots are filled from index 0 in order of first connection and are never cleared here. The
     * first maxAddresses distinct addresses therefore keep their slots for the life of this
     * thread. The array stays null when maxAddresses is 0 or -1.
     */
    private InetAddress[] licensedAddresses;
    
    /**
     * Initialized before each constructor body runs, so setListenAddress already finds it set. The
     * one-argument constructor fetches it again before reading the port.
     */
    protected ServerMBean serverMBean = Admin.getLocalServer();
    protected ServerDebugMBean debugMBean = serverMBean.getServerDebug();

    /**
     * Resolving the listen address here means an unresolvable configured host raises
     * UnknownHostException, which is an IOException. Construction then fails before any socket is
     * bound.
     */
    ListenThread( ThreadGroup group, String name ) throws IOException {
        super( group, name );
        // Run the listener as the system user
        user = SecurityService.getSecurityService().getSUID();
        if(listenAddress == null){
            setListenAddress();
        }
    }

    /**
     * Constructs a new ListenThread.
     * Gets the listen port and reads from the license the number of
     * IP addresses that may connect.
     */
    ListenThread( ThreadGroup group ) throws IOException {
        this(group, LISTEN_THREAD_NAME);

        user = SecurityService.getSecurityService().getSUID();
        serverMBean = Admin.getLocalServer();
        port = serverMBean.getListenPort();

        String  component = "WebLogic";
        Properties props  = new Properties();
        props.put( "product", version.getPLInfo()[0] );
        props.put( "release", version.getPLInfo()[1] );
        props.put( "component", component );
        props.put( "ip", ""  );

        String units = null;
        try {
            // Only the units value of the returned properties is used. A ProcessException leaves
            // units null with the quota at 3.
            units = ProcessManager.memCheck( props ).getProperty( "units" );
        } catch ( ProcessException e ) {
            // Fall back to a quota of 3 addresses
            maxAddresses = 3;
            System.err.println( "\n\n$$$$$$$$$$$$$$$$ License Exception $$$$$$$$$$$$$$$$\n\n" );
            System.err.println( e.getMessage() );
            System.err.println( "\n\n$$$$$$$$$$$$$$$$ License Exception $$$$$$$$$$$$$$$$\n\n" );
        }

        // If memCheck succeeded but returned no units property, maxAddresses stays 0. checkLicense
        // treats that as no limit, the same as the -1 set for unlimited.
        if ( units == null ) {
            // keep the fallback quota set above
        } else if ( units.equals( "unlimited" )) {
            maxAddresses = -1;
        } else {
            maxAddresses = Integer.parseInt( units );
        }
        // Only a positive quota gets a table. For units of 5 the array has five null slots that
        // checkLicense fills.
        if (maxAddresses > 0) {
            licensedAddresses = new InetAddress[maxAddresses];
        }
    }


    private boolean checkLicense( Socket socket ) {

        // Quota is not enforced then return yes.
        if ( maxAddresses < 1 ) return true;

        // The address table is shared by all accepted sockets.
        synchronized (this) 
        {

            InetAddress inetAddress = socket.getInetAddress();

            // Always allow local connects
            try {
                // Only the IPv4 loopback address is exempt; any other address of the server's own
                // host counts against the quota.
                if ( inetAddress.equals( InetAddress.getByName( "127.0.0.1" ))) return true;
            } catch ( Exception e ) {
                // If this fails lets still enforce the rest of it.
            }

            // Known address, or a free slot for a new one
            for ( int i=0; i < maxAddresses; i++ ) {
                InetAddress inetLicensed = licensedAddresses[i];
                if ( inetAddress.equals(inetLicensed) ) {
                    return true;
                }
                if ( inetLicensed == null ) {
                    licensedAddresses[i] = inetAddress;
                    T3SrvrLogger.logAddedIPAddress(inetAddress.toString());
                    return true;
                }
            }

            return false; 
        }
    }

    /**
     * Writes a VM thread dump to the configured file, or to debugMagicThreadDumpFile in the
     * working directory when none is set. If the back-to-socket setting is on at call time, it
     * then streams that file line by line to the client. The file is left in place. The socket is
     * only flushed here; run closes it afterwards when its own copy of the setting, read once at
     * startup, is on.
     */
    private void dumpThreads(Socket socket) {
        String fileName = debugMBean.getMagicThreadDumpFile();
        if (fileName == null) fileName = "debugMagicThreadDumpFile";
        // Create the file
        File file = new File(fileName);
        log.debug("Dumping threads to: '"+file+"'");
        // Do the dump
        try {
            // A failed dump returns here, so nothing is sent to the socket.
            VM.getVM().fileThreadDump(file.getCanonicalPath());
        } catch (IOException e) {
            log.debug("ERROR: Can't dump threads to file "+file, e);
            return;
        }
        // Dump back over the socket?
        if (debugMBean.getMagicThreadDumpBackToSocket()) {
            log.debug("Dumping threads to "+socket);
            try {
                // Lines go out in the platform default charset. On a read or write error the copy
                // stops part way and the error is only logged.
                OutputStream out = socket.getOutputStream();
                OutputStreamWriter osw = new OutputStreamWriter(out);
                BufferedWriter bw = new BufferedWriter(osw);
                PrintWriter pw = new PrintWriter(bw);
                // Copy the file output
                BufferedReader in = null;
                try {
                    in = new BufferedReader(new FileReader(file));
                    } 
                catch (FileNotFoundException e) {
                    log.debug("ERROR: Can't find thread dump file "+file, e);
                    return;
                    }
                String nextLine = null;
                while( (nextLine = in.readLine()) != null ) {
                    pw.println(nextLine);
                }
                // Keep the file and close up
                in.close();
                pw.flush();
            } catch (IOException e) {
                log.debug("Problem dumping threads back to socket", e);
            }
        }
    }
    protected InetAddress getListenAddress() {
        return listenAddress;
    }

    protected Callback getWhenBound() {
        return whenBound;
    }

    boolean isListening() {
        return listening;
    }

    /**
     * Logs the filter rejection, then builds the same text for the client. The logger's message ID
     * is parsed as an int to look up the localized body, and any failure in that lookup falls back
     * to the English pattern. {0} is the socket text and {1} the exception's toString.
     */
    private String logConnectionRejectedFilterExGetString(String socketString, Exception ex) {
        String localizedMessage;
        String messageID = T3SrvrLogger.logConnectionRejectedFilterEx(socketString, ex);
        try {
            localizedMessage = 
            (String) L10nLookup.getLocalizer(Locale.getDefault(), 
              "weblogic.i18n.T3SrvrLogLocalizer").getObject("messagebody", Integer.parseInt(messageID));
        } catch (Exception e) {
            //Fallback
            T3SrvrLogger.logLocalizerProblem(messageID, e);
            localizedMessage = "Connection rejected, filter blocked {0}, {1}";
        }
        Object[] messageArgs = new Object[2];
        messageArgs[0] = socketString;
        messageArgs[1] = ex;
        return new MessageFormat(localizedMessage).format(messageArgs);
    }

    /**
     * Uses the same lookup and fallback as for filter rejections. MessageFormat formats the
     * Integer in the default locale, so a quota of 1000 reads as 1,000 in a US locale and 3 as 3.
     */
    private String logConnectionRejectedMaxAddressesGetString(int connectMax) {
        String localizedMessage;
        String messageID = T3SrvrLogger.logConnectionRejectedMaxAddresses(connectMax);
        try {
            localizedMessage = 
            (String) L10nLookup.getLocalizer(Locale.getDefault(), 
              "weblogic.i18n.T3SrvrLogLocalizer").getObject("messagebody", Integer.parseInt(messageID));
        } catch (Exception e) {
            //Fallback
            T3SrvrLogger.logLocalizerProblem(messageID, e);
            localizedMessage = "Connection rejected, the server license allows connections from only {0} unique IP addresses.";
        }
        Object[] messageArgs = new Object[1];
        messageArgs[0] = new Integer(connectMax);
        return new MessageFormat(localizedMessage).format(messageArgs);
    }

    /**
     * Binds with the configured accept backlog, on every interface when no listen address is set.
     * The bound callback fires on each successful bind, including rebinds in run's retry path, so
     * setCallback must be called before run. If binding throws, the callback is not fired.
     */
    ServerSocket newServerSocket( int port ) throws IOException {

        ServerSocket serverSock = 
            ( (listenAddress == null) ?   
                    new ServerSocket(port, serverMBean.getAcceptBacklog()) : 
                        new ServerSocket(port, serverMBean.getAcceptBacklog(), listenAddress)
             );

        // Tell the callback that the port is bound
        getWhenBound().done();
        return serverSock;
    }


    /**
     * Attempt to log failure appropriately, then close the socket
     *
     */
    private void rejectCatastrophe( 
        Socket socket, String debugMessage, IOException e
    ) {
        // Logging only happens when listen-thread debugging is on. The socket is closed either
        // way, and a close failure is ignored.
        if ( debugMBean.getListenThreadDebug() ) {
            // Problem on the server-side
            log.debug(debugMessage, e);
        }
        try {
            socket.close();
        } catch ( IOException f ) {
            // What can you do?
        }
    }

    /**
     * HTTP clients get an HTTP error response followed by the reason,
     * other clients get a login reply; then the socket is closed.
     */
    private void rejectConnection(Socket sock, int connectCode, String extendedReason) {

        // Four bytes are read to sniff the protocol; read returns -1 at end of stream and blocks
        // until the read timeout that both callers try to set beforehand. Example: "POST /x"
        // matches on all four bytes and "GET /" on the first three. Any other opening, including
        // an empty stream, gets Login.connectReply with the given code.
        int c1 = 0;
        int c2 = 0;
        int c3 = 0;
        int c4 = 0;

        try {

            InputStream anInStream = sock.getInputStream();

            c1 = anInStream.read();
            c2 = anInStream.read();
            c3 = anInStream.read();
            c4 = anInStream.read();

            boolean isHTTP = (c1 == 'G' && c2 == 'E' && c3 == 'T') || (c1 == 'P' && c2 == 'O' && c3 == 'S' && c4 == 'T');

            if ( isHTTP ) {
                // The HTTP reply is the fixed incorrectResponse bytes followed by the reason in
                // the default charset. A read timeout or write error lands in the catch, and the
                // socket is still closed below.
                sock.getOutputStream().write(weblogic.servlet.internal.HttpServer.incorrectResponse);
                sock.getOutputStream().write(extendedReason.getBytes());
            }
            else {
                Login.connectReply(sock, connectCode, extendedReason);
            }

        } catch (IOException iee) {
            // yeach...nothing to be done
        }

        try {
            sock.close();
        } catch (IOException ee) {
        }
    }

    @Override
    public void run() {

        // The kernel must be initialized before anything is queued to it. The system user pushed
        // here is popped in the outermost finally, so every exit path restores the security stack.
        Kernel.ensureInitialized();
        Security.pushUser(user);
        try {

            // Magic thread dump settings
            boolean                            promptForMagicThreadDump = debugMBean.isMagicThreadDumpEnabled();
            boolean                            doDumpToSocket           = debugMBean.getMagicThreadDumpBackToSocket();
            InetAddress                        dumpFromHost             = null;

            // An unresolvable dump host just disables the magic thread dump instead of stopping
            // the listener.
            if (promptForMagicThreadDump) {
                try {
                    dumpFromHost  = InetAddress.getByName(debugMBean.getMagicThreadDumpHost());
                } catch (UnknownHostException uhe) {
                    promptForMagicThreadDump = false;
                }
            }
            systemContext = T3Srvr.getT3Srvr().systemContext();

            try {
                try { 
                    // Get the listening socket
                    acceptSocket = newServerSocket(port);

                    if (listenAddress == null) {
                        T3SrvrLogger.logListeningOnPortOnly(getName(), port);
                    } else {
                        T3SrvrLogger.logListeningOnPortAndHost(getName(), port, listenAddress.getHostAddress());
                    }                

                    /**
                     * Make sure the socket muxer exists
                     */
                    SocketMuxer.getMuxer();

                    // recovering is set by a failed accept. It is cleared, with a restored
                    // message, by the next accepted connection that gets past the thread-dump
                    // check.
                    boolean recovering = false;
                    // listening becomes true only after the bind and muxer creation succeed, and
                    // run's finally resets it whenever the loop ends.
                    listening = true;


                    /**
                     * Loop forever for incoming connections; a failed
                     * accept is logged and retried after a growing delay.
                     */
                    Socket acceptedSocket;

                    int consecutiveFailures = 0;
                    long failureStartTime  = 0;
                    long sleepDuration     = 0;

                    while (true) {

                        try {

                            // Reopens on entry whenever no server socket is held.
                            if (acceptSocket == null) {
                                T3SrvrLogger.logReopeningSocketOnPort(port);
                                acceptSocket = newServerSocket(port);
                            }

                            acceptedSocket = this.acceptSocket.accept();
                            
                            // A successful accept resets the backoff, so the next failure waits 1
                            // s again.
                            consecutiveFailures = 0;
                            failureStartTime = 0;
                            sleepDuration     = 0;

                            // Magic thread dump on a connect from the configured host
                            acceptCount++;
                            // A connection from the dump host is dumped first. When dumping back
                            // to the socket, that connection is closed and never counts against
                            // the license or reaches login.
                            if (promptForMagicThreadDump && 
                                    acceptedSocket.getInetAddress().equals(dumpFromHost)) {
                                dumpThreads(acceptedSocket);
                                if (doDumpToSocket) {
                                    acceptedSocket.close();
                                    continue; // Done with this connection
                                }
                            }
                            if ( recovering ) {
                                recovering = false;
                                T3SrvrLogger.logListenRestored(port);
                            }

                            // Too Many Addresses
                            if ( !checkLicense(acceptedSocket) ) {
                                // Rejection runs on an execute thread because rejectConnection
                                // blocks reading the client's first bytes, and the listen thread
                                // goes straight back to accept. The login timeout bounds that
                                // read; if setting it fails, the read keeps the socket's existing
                                // timeout.
                                final Socket rejectedSocket = acceptedSocket;
                                final String rejectReason = logConnectionRejectedMaxAddressesGetString(maxAddresses);
                                Kernel.execute(new ExecuteRequest() {
                                    public void execute(ExecuteThread t) {
                                        try {
                                            rejectedSocket.setSoTimeout(serverMBean.getLoginTimeoutMillis());
                                        } catch (SocketException se) {
                                        }
                                        rejectConnection(rejectedSocket, 4, rejectReason);
                                    }
                                });
                                continue;
                            }

                            // The login handshake also runs off this thread, under the login
                            // timeout, and the request now owns the socket.
                            Kernel.execute(new RJVMListenRequest(acceptedSocket, serverMBean.getLoginTimeoutMillis()));

                            acceptedSocket = null;

                        } catch (IOException socketException) {

                            // Log this message and wait a bit before listening again.
                            consecutiveFailures++;
                            totalFailures++;
                            long now = TimeEventGenerator.getCurrentMillis();
                            // failureStartTime marks the first failure of the current run and is
                            // logged in seconds.
                            if (failureStartTime == 0) {
                                failureStartTime = now;
                            }
                            recovering = true;

                            // log
                            T3SrvrLogger.logListenFailed(port, consecutiveFailures, failureStartTime/1000, socketException);

                            // Wait for a bit
                            int millis = 1000 * consecutiveFailures;
                            // The delay grows by 1 s per consecutive failure: failures 1 to 9
                            // sleep 1 to 9 s and retry the same socket. From the 10th failure on,
                            // 10000 is no longer below the cap, so each failure takes the rebind
                            // path below and waits the full 10 s. An interrupt only cuts a wait
                            // short.
                            if ( millis < MAX_BACKOFF_BETWEEN_FAILURES ) {                
                                try {
                                    Thread.sleep( millis );
                                }
                                catch  (InterruptedException e2) {}
                                continue;
                            }

                            boolean gidSet,  uidSet;
                            gidSet = uidSet=false;

                            // With post-bind GID/UID the port can't be bound again
                            if (serverMBean.getMachine() instanceof UnixMachineMBean) 
                            {
                                UnixMachineMBean umb = (UnixMachineMBean)serverMBean.getMachine();          
                                if (umb.isPostBindGIDEnabled() || umb.isPostBindUIDEnabled())
                                {
                                    gidSet = uidSet = true;
                                }
                            }

                            if ( !gidSet && !uidSet ) {

                                // close the socket and reopen
                                T3SrvrLogger.logCloseAndReopenSocket(port);
                                socketClose();
                                // If rebinding throws, the IOException escapes this catch block
                                // and ends the loop through the outer handlers. run's finally then
                                // stops the listener.
                                acceptSocket = newServerSocket(port);
                            }

                            //Give the port a chance to clear then restart everything
                            try {
                                // Runs whether or not the socket was rebound, so with post-bind
                                // GID or UID the same socket is retried every 10 s.
                                Thread.sleep( MAX_BACKOFF_BETWEEN_FAILURES );
                            }
                            catch  (InterruptedException e3) {}
                        }
                    }
                } catch ( SocketException socketException ) {

                    // SocketException failures, such as a BindException for a port in use, at
                    // startup or during a rebind end the listener here. The message includes the
                    // listen address when one is configured.
                    if (listenAddress == null)
                        T3SrvrLogger.logNoCreateSocketPortOnly(port, socketException);
                    else 
                        T3SrvrLogger.logNoCreateSocketIPPort(listenAddress.toString(), port, socketException);
                } catch ( Throwable othersocketException ) {
                    // Any other Throwable also ends the listener, including Errors and a
                    // NullPointerException from an unset bound callback.
                    T3SrvrLogger.logNoCreateSocketExceptOnly(othersocketException);
                }
            } finally {
                // Runs once the loop ends for any reason. It marks the thread as not listening,
                // closes the server socket and tells the server the listener has died.
                listening = false;
                T3SrvrLogger.logServerNotListening();
                socketClose();
                T3Srvr.getT3Srvr().listenerDied();
            }
        }
            finally {
                Security.popUser();
            }
    }

    /**
     * Must be set before run starts, since newServerSocket calls done on it after every bind.
     */
    public void setCallback(Callback whenBound) {
        this.whenBound = whenBound;
    }

    /**
     * Resolves the configured listen address, if one is set.
     */

    private void setListenAddress() throws UnknownHostException {

        // Fetches the server MBean if the field is still null, then resolves the configured listen
        // address. With no address configured, listenAddress stays null, meaning all interfaces.
        if (serverMBean == null) {
            serverMBean = Admin.getLocalServer();
        }
        // Set up the listen address
        if (serverMBean.getListenAddress() != null) {
            listenAddress = InetAddress.getByName(serverMBean.getListenAddress());

        }

    }

    /**
     * If needed, close the socket
     *
     */
    private void socketClose() {
        // The field keeps its reference after closing, and close errors are ignored.
        if ( this.acceptSocket != null ) {
            try {
                this.acceptSocket.close();
            } catch ( IOException f ) {
            }
        }
    }




    /**
     * A request to do the various operations needed on a new connection
     */
    class RJVMListenRequest implements ExecuteRequest {
        private Socket   socket;
        private int      timeout;

         RJVMListenRequest(Socket socket, int timeout) {
            this.socket  = socket;
            this.timeout = timeout;
        }

        /**
         * Sets the read timeout and hands the socket to JVMSocketManager.accept.
         * InterruptedIOException and EOFException are IOException subclasses, so their catches
         * must come before the IOException catch. A filter rejection is answered through
         * rejectConnection with code 1. Timeouts, early closes and read errors close the socket
         * through rejectCatastrophe with a debug message.
         */
        public void execute(ExecuteThread t) {
            try {
                this.socket.setSoTimeout(this.timeout);
                JVMSocketManager.accept(socket);
            } catch ( T3Exception e ) {
                // Exception has already been properly handled.
            } catch ( FilterException e ) {
                String extendedReason = logConnectionRejectedFilterExGetString(socket.toString(), e);
                rejectConnection(socket, 1, extendedReason);
            } catch ( InterruptedIOException e ) {
                rejectCatastrophe(socket, "Login timed out after: '"+timeout+"' ms on socket: '"+socket+"'", e);
            } catch ( EOFException e ) {
                rejectCatastrophe(socket, "Client closed socket '"+socket+"' before completing connection.", e);
            } catch (IOException e) {
                rejectCatastrophe(socket, "Unable to read from socket: '"+socket+"'", e);
            }
        }

        public String toString() {
            return "ListenRequest for a new connection on: '"+this.socket+"'";
        }
    }

}
