package weblogic.rjvm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import weblogic.management.runtime.Connection;

/**
 * Public Connection Runtime class
 */

public final class ConnectionRuntime
implements weblogic.management.runtime.Connection {

    //
    // Private attributes
    //

    private final long bytesReceived;
    private final long bytesSent;
    private final long connectTime;
    private final String[] inboundClasses;
    private final String[] inboundStrings;
    private final long messagesSent;
    private final long messagesReceived;
    private final String[] outboudClasses;
    private final String[] outboundStrings;
    private final String protocol;
    private final String remoteAddress;
    private final String remoteJVMID;
    private final String[] users;

    //
    // Constructor
    //

    /*
     * Constructor for Connection Runtime
     */
    ConnectionRuntime(ConnectionManager conMan,
                      MsgAbbrevJVMConnection msgAbbConn) {
        // Every count below is read once here, so this object is a snapshot and never tracks later
        // traffic on the connection.
        bytesReceived = msgAbbConn.getBytesReceived();
        bytesSent = msgAbbConn.getBytesSent();
        // Taken from the manager's own RJVM, so every connection under one manager reports the
        // same connect time.
        connectTime = conMan.thisRJVM.getConnectTime().getTime();


        // Inbound Classes not implemented
        inboundClasses = null;

        Set intSet = msgAbbConn.getStringTableInbound().getKeySet();
        inboundStrings = new String[intSet.size()];
        // The array is sized to the key set, so toArray fills it in place; a key that is not a
        // String would throw ArrayStoreException.
        intSet.toArray(inboundStrings);
        messagesReceived = msgAbbConn.getMessagesReceived();
        messagesSent = msgAbbConn.getMessagesSent();

        // Outbound Classes not implemented
        outboudClasses = null;

        intSet = msgAbbConn.getStringTableOutbound().getKeySet();
        outboundStrings = new String[intSet.size()];
        intSet.toArray(outboundStrings);
        protocol = msgAbbConn.getProtocol().toString();
        // Address and ID come from the manager's JVMID, not from the connection, so all
        // connections of one manager share them.
        remoteAddress = conMan.getJVMID().address().toString();
        remoteJVMID = conMan.getJVMID().toString();
        intSet = msgAbbConn.getUserTableInbound().getKeySet();
        users = new String[intSet.size()];
        Iterator iter = intSet.iterator();
        int i = 0;
        while (iter.hasNext()) {
            // Converted with toString, so user table keys need not be Strings, unlike the string
            // table keys above.
            users[i] = iter.next().toString();
            i++;
        }
    }

    //
    // Public Methods
    //

    /**
     * Returns the number of bytes received over this connection.
     */
    public long getBytesReceivedCount() {
        return bytesReceived;
    }

    /**
     * Returns the number of bytes sent over this connection.
     */
    public long getBytesSentCount() {
        return bytesSent;
    }

    /**
     * Returns the connect time of the remote JVM (in milliseconds).
     */
    public long getConnectTime() {
        return connectTime;
    }

    /**
     * Returns the currently active connections at the time this method is called.
     */
    public static Connection[] getConnections() {

        // Holds one ConnectionRuntime per connection of every manager, in manager then connection
        // order.
        ArrayList conVec = new ArrayList<>();
        ConnectionManager conMan;

        // Get the current Connection Managers
        Iterator conManIter = ConnectionManagerServer.getConnectionManagers();

        while (conManIter.hasNext()) {
            conMan = (ConnectionManager)conManIter.next();

            Iterator connectIter = conMan.getConnections();

            while(connectIter.hasNext()) {
                MsgAbbrevJVMConnection msgAbbConn =
                    (MsgAbbrevJVMConnection)connectIter.next();
                conVec.add(new ConnectionRuntime(conMan, msgAbbConn));
            }
        }

        // With no managers or no connections this returns an empty array, never null.
        Connection[] conArr = new Connection[conVec.size()];
        conVec.toArray(conArr);
        return conArr;
    }

    /**
     * Returns the inbound classes of this connection; always null.
     */
    public String[] getInboundClasses() {
        return inboundClasses;
    }

    /**
     * Returns the strings in the inbound string table of this connection.
     */
    public String[] getInboundStrings() {
        // Returns the stored array itself, so a caller that changes an element changes what later
        // callers see.
        return inboundStrings;
    }

    /**
     * Returns the total number of messages received over this connection.
     */
    public long getMessagesReceivedCount() {
        return messagesReceived;
    }

    /**
     * Returns the total number of messages sent over this connection.
     */
    public long getMessagesSentCount() {
        return messagesSent;
    }

    /**
     * Returns the outbound classes of this connection; always null.
     */
    public String[] getOutboundClasses() {
        return outboudClasses;
    }

    /**
     * Returns the strings in the outbound string table of this connection.
     */
    public String[] getOutboundStrings() {
        return outboundStrings;
    }

    /**
     * Returns the protocol of this connection.
     */
    public String getProtocol() {
        return protocol;
    }

    /**
     * Returns the address of the remote JVM.
     */
    public String getRemoteAddress() {
        return remoteAddress;
    }

    /**
     * Returns the ID of the remote JVM.
     */
    public String getRemoteJVMID() {
        return remoteJVMID;
    }

    /**
     * Returns the users in the inbound user table, as captured when this object was created.
     */
    public String[] getUsers() {
        return users;
    }

}
