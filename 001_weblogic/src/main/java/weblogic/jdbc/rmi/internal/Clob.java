package weblogic.jdbc.rmi.internal;

import java.io.OutputStream;
import java.io.Writer;
import java.rmi.Remote;
import java.sql.SQLException;

import weblogic.jdbc.common.internal.BlockGetter;
import weblogic.jdbc.common.internal.ReaderBlockGetter;

/**
 * A Clob of the server that clients call remotely; its streams are read in
 * blocks through the BlockGetter (bytes) or the ReaderBlockGetter
 * (characters) under the id that registerStream gives.
 */
public interface Clob extends Remote, java.sql.Clob {

  public OutputStream getAsciiOutputStream() throws SQLException;

  public Writer getCharacterOutputStream() throws SQLException;

  public BlockGetter getBlockGetter() throws SQLException;

  public ReaderBlockGetter getReaderBlockGetter() throws SQLException;

  public int registerStream(int type) throws SQLException;
}
