/*
 * Remote Blob interface that adds a binary output stream, a block-fetching helper, and stream
 * registration returning an int result.
 */
package weblogic.jdbc.rmi.internal;

import java.io.OutputStream;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.rmi.Remote;

public interface Blob extends Remote, java.sql.Blob {

    public OutputStream getBinaryOutputStream() throws SQLException;
    public BlockGetter getBlockGetter() throws SQLException;
    public int registerStream(int type) throws SQLException;

}
