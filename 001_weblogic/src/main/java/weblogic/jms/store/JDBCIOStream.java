/*
 * Stores externalizable JMS objects in two database tables reached through a pooled JDBC driver: a
 * store table holding each serialized record by handle, and a state table that gets a new (handle,
 * state, generation) row on every state change instead of being updated in place. Superseded state
 * rows and deletions are queued in memory and removed in batches by doScavenge, which runs on
 * flush and during recovery. open must run first: it checks the pool, detects the DBMS from the
 * driver name, creates missing tables from a DDL resource and writes or checks the version row
 * (handle -1). recover rebuilds the latest state per handle, scavenges, then returns every
 * readable store record as a linked list. When a back end is given, it may first migrate an old
 * store, with a migration row (handle -2) present for the duration. Most failures close the shared
 * connection and its statements so that the next call reopens them lazily through opendb.
 */
package weblogic.jms.store;

import java.io.BufferedReader;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamCorruptedException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import javax.jms.JMSException;

import weblogic.jdbc.common.internal.ConnectionPool;
import weblogic.jms.JMSLogger;
import weblogic.jms.backend.BackEnd;
import weblogic.jms.common.JMSDebug;
import weblogic.jms.common.JMSUtilities;
import weblogic.utils.StackTraceUtils;

/**
 * Table names are formed by appending JMSStore and JMSState to prefix; only nextObjectId is
 * synchronized.
 */
public class JDBCIOStream
  implements StoreIOStream
{
  /**
   * Appended to poolConnUrl to build the connection URL, and looked up by checkPool.
   */
  private String poolName;
  /**
   * Full configured prefix, possibly dotted; tablesInitialized reads catalog and schema from it,
   * and error messages quote it.
   */
  private String prefixName;
  /**
   * Reused by every write, which rewinds it to position 0 before serializing.
   */
  private BufferDataOutputStream bdos;
  private BufferDataInputStream bdis;
  private static final int MIN_BUFFER_SIZE = 1024;
  /**
   * Kept as the recordState of the handle -1 row; open rejects any other stored value.
   */
  private static final int CURRENT_VERSION = 1;
  /**
   * Last handle handed out; nextObjectId pre-increments it, and doRecover raises it to the largest
   * recovered handle, e.g. recovered handles 5 and 9 make the next write use 10.
   */
  private long jmsObjectId = 1L;
  /**
   * Last dotted part of prefixName, glued directly onto table names: "S.P_" gives "P_", so the
   * tables are P_JMSStore and P_JMSState.
   */
  private String prefix = "";
  private BackEnd backEnd;
  private String serverName;
  /**
   * Single shared connection behind all prepared statements; null means closed, and every public
   * operation reopens it through opendb.
   */
  private Connection conn;
  /**
   * Inserts (handle, state, serialized bytes) into the store table; used by write.
   */
  private PreparedStatement insertStmt1;
  /**
   * Inserts (handle, state, generation) into the state table; used by changeState.
   */
  private PreparedStatement insertStmt2;
  private PreparedStatement commitStmt;
  /**
   * selectStmt1 reads one record by handle, selectStmt2 all state rows, selectStmt3 all store
   * rows, and selectStmt4 the version row.
   */
  private PreparedStatement selectStmt1;
  private PreparedStatement selectStmt2;
  private PreparedStatement selectStmt3;
  private PreparedStatement selectStmt4;
  /**
   * deleteStmt1 holds STORE_DELETE_CNT handle placeholders; deleteStmt2 holds STATE_DELETE_CNT
   * (handle, generation) pairs.
   */
  private PreparedStatement deleteStmt1;
  private PreparedStatement deleteStmt2;
  /**
   * Batch sizes for doScavenge, which runs a delete statement each time its placeholders fill and
   * pads a partial last batch.
   */
  private static final int STORE_DELETE_CNT = 20;
  private static final int STATE_DELETE_CNT = 20;
  /**
   * Maps a Long handle to its newest JMSState; handles -1 and -2 are never put in it; doRecover
   * rebuilds it, close nulls it, and changeState creates it on demand.
   */
  private HashMap st;
  /**
   * Set by checkDbmsType; rebuildTables picks the DDL file from it, tablesInitialized
   * special-cases DB2, and recover passes it to the upgrade helper.
   */
  static final int UNKNOWN_DBMS = 0;
  static final int ORACLE = 1;
  static final int CLOUDSCAPE = 2;
  static final int SYBASE = 3;
  static final int MSSQL = 4;
  static final int INFORMIX = 5;
  static final int DB2 = 6;
  private int dbmsType = UNKNOWN_DBMS;
  private static String poolConnUrl = "jdbc:weblogic:pool:";
  /**
   * Set only by checkPool.
   */
  private boolean jmsPoolExists;
  /**
   * Set true by open or rebuildTables once tablesInitialized finds both tables.
   */
  private boolean dbmsInitialized;
  /**
   * Loaded once by the static block; if loading fails it stays null, so each later connect throws
   * NullPointerException, which the callers' catch (Exception) blocks turn into IOException.
   */
  private static Driver poolDriver = null;

  static {
    try {
      poolDriver = (Driver)Class.forName("weblogic.jdbc.pool.Driver").newInstance();

    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (InstantiationException e) {
      e.printStackTrace();
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
    }
  }

  /**
   * Singly linked, newest-first queue of (handle, state, generation) rows waiting for deletion;
   * cleared only after doScavenge succeeds.
   */
  private JMSScavenge scavengeList;
  private int scavengeCount;

  /**
   * Without a back end, recover always takes the plain doRecover path and never migrates.
   */
  public JDBCIOStream(String poolName, String prefixName)
  {
    this(null, poolName, prefixName);
  }

  /**
   * Touches no database; open must be called before any other operation.
   */
  public JDBCIOStream(BackEnd backEnd, String poolName, String prefixName) {
    this.backEnd = backEnd;
    this.poolName = poolName;
    this.prefixName = prefixName;

    // the table prefix is the part after the last '.'
    this.prefix = this.prefixName;
    if (this.prefix != null) {
      // Keeps cutting after each '.', e.g. "C.S.P_" becomes "S.P_" and then "P_"; a null
      // prefixName leaves the bare table names.
      int i = this.prefix.indexOf(".");
      while (i >= 0) {
        this.prefix = this.prefix.substring(i + 1);
        i = this.prefix.indexOf(".");
      }
    } else { this.prefix = "";
    }
    this.bdos = new BufferDataOutputStream(MIN_BUFFER_SIZE);
    this.bdis = new BufferDataInputStream(MIN_BUFFER_SIZE);

    if (JMSDebug.jmsJDBCScavengeOnFlush)
      JMSDebug.debug(JMSDebug.STORE, "JMS JDBC scavenge on flush enabled."); 
  }

  /**
   * Pushes at the head in constant time; changeState's failure path depends on this to pop the
   * entry it just added.
   */
  private void addScavenge(long handle, int state, long generation) {
    JMSScavenge scavenge = new JMSScavenge(handle, state, generation);
    scavenge.next = this.scavengeList;
    this.scavengeList = scavenge;
    this.scavengeCount += 1;
  }

  /**
   * Versions state by appending rather than updating: the new row gets the last known generation
   * plus one and the old row is queued for deletion. Example: handle 7 held state 3 at generation
   * 2; changeState(7, 5) queues (7,3,2), inserts (7,5,3) and maps 7 to (5,3). A later delete(7)
   * queues (7,5,3) and (7,-1,4), and the next scavenge removes store row 7 along with its state
   * rows.
   */
  public void changeState(long handle, int state)
    throws IOException
  {
    // State -1 stands for deletion.
    boolean isDelete = state == -1;
    long generation = 0L;

    Long key = new Long(handle);
    // Created on demand because open can reach here through setVersion before recover has built
    // the map.
    if (this.st == null) {
      this.st = new HashMap();
    }
    JMSState current = (JMSState)this.st.get(key);

    // Removing the entry and queueing the old row ensures that row is deleted once the new one
    // exists.
    if (current != null) {
      generation = current.generation + 1L;
      this.st.remove(key);

      addScavenge(handle, current.state, current.generation);
    } else {
      // Handles not in the map start at generation 0; this covers records fresh from write and
      // every -1 or -2 row, since those are never mapped.
      generation = 0L;
    }

    // A delete writes no row; it only queues an entry with state -1, so the store row stays until
    // the next flush or recover.
    if (isDelete) {
      addScavenge(handle, state, generation);

      return;
    }

    try {
      if (this.conn == null) {
        opendb();
      }
      this.insertStmt2.setLong(1, handle);
      this.insertStmt2.setInt(2, state);
      this.insertStmt2.setLong(3, generation);

      this.insertStmt2.executeUpdate();
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC change state", e);
      }
      // The delete path has already returned, so the head is the entry pushed above; popping it
      // and restoring the map undoes the change before the connection is dropped and an
      // IOException is thrown.
      if (current != null) {
        this.scavengeList = this.scavengeList.next;
        this.scavengeCount -= 1;
        this.st.put(key, current);
      }
      closedb();
      throwIOException("change state", e);
    }

    // the version (-1) and migration (-2) records are not tracked in memory
    if ((handle != -1L) && (handle != -2L))
    {
      // Stores the new latest state so the next change on this handle bumps from this generation.
      if (!isDelete) {
        this.st.put(key, new JMSState(state, generation));
      }

      return;
    }
  }

  /**
   * Uses its own short-lived connection, closed in finally, after first dropping the shared one.
   * It classifies the driver name by prefix; an unknown name is accepted here but rejected later
   * by rebuildTables. A null driver name fails in startsWith and is reported as undeterminable.
   */
  private void checkDbmsType()
    throws IOException
  {
    String driverName = null;
    Connection connection = null;
    try {
      if (this.conn != null) {
        closedb();
      }
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("Connection = ").append(poolConnUrl).append(this.poolName).toString());
      }

      connection = poolDriver.connect(new StringBuffer().append(poolConnUrl).append(this.poolName).toString(), null);

      DatabaseMetaData metaData = connection.getMetaData();

      driverName = metaData.getDriverName();
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("Driver Name = ").append(driverName).toString());
      }

      if (driverName.startsWith("Cloudscape")) {
        this.dbmsType = CLOUDSCAPE;
        if (JMSDebug.debugJMSStore)
          JMSDebug.debug(JMSDebug.STORE, "DBMS type is Cloudscape"); 
      }
      else if ((driverName.startsWith("Weblogic, Inc. Java-OCI JDBC Driver")) || (driverName.startsWith("Oracle JDBC driver")))
      {
        this.dbmsType = ORACLE;
        if (JMSDebug.debugJMSStore)
          JMSDebug.debug(JMSDebug.STORE, "DBMS type is Oracle"); 
      }
      else if ((driverName.startsWith("jdbc:weblogic:sybase")) || (driverName.startsWith("jConnect")))
      {
        this.dbmsType = SYBASE;
        if (JMSDebug.debugJMSStore)
          JMSDebug.debug(JMSDebug.STORE, "DBMS type is Sybase"); 
      }
      else if ((driverName.startsWith("jdbc:weblogic:microsoft")) || (driverName.startsWith("jdbc:weblogic:mssqlserver")) || (driverName.startsWith("weblogic.jdbc.mssqlserver")))
      {
        this.dbmsType = MSSQL;
        if (JMSDebug.debugJMSStore)
          JMSDebug.debug(JMSDebug.STORE, "DBMS type is Microsoft SQL Server");
      }
      else if ((driverName.startsWith("jdbc:weblogic:informix")) || (driverName.startsWith("jdbc:weblogic:informix")) || (driverName.startsWith("com.informix.jdbc.IfxDriver")))
      {
        this.dbmsType = INFORMIX;
      }
      else if (driverName.startsWith("DB2")) {
        this.dbmsType = DB2;
        if (JMSDebug.debugJMSStore)
          JMSDebug.debug(JMSDebug.STORE, "DBMS type is DB2"); 
      }
      else {
        this.dbmsType = UNKNOWN_DBMS;
        if (JMSDebug.debugJMSStore) {
          JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("DBMS type is unknown: ").append(driverName).toString());
        }
      }
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "Exception getting DBMS type", e);
      }

      // Includes the driver name in the message when it was obtained before the failure.
      if (driverName != null) {
        throwIOException(new StringBuffer().append("cannot determine DBMS type, driver name = <").append(driverName).append(">").toString(), e);
      }
      else
        throwIOException("cannot determine DBMS type", e);
    } finally {
      ensureClosed(connection);
      connection = null;
    }
  }

  /**
   * Any lookup exception counts as a missing pool, so the caller only ever sees the IOException
   * below.
   */
  private void checkPool()
    throws IOException
  {
    this.jmsPoolExists = false;
    try
    {
      if (ConnectionPool.ws().fetch(this.poolName) != null)
        this.jmsPoolExists = true;
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS JDBC failed to find pool ").append(this.poolName).toString(), e);
      }
    }

    if (!this.jmsPoolExists)
      throwIOException("connection pool does not exist");
  }

  /**
   * Empties the store table and every state row except the version row, so the migration row (-2)
   * is removed too. On failure it closes the statement and the shared connection before throwing;
   * on success it closes only the statement.
   */
  private void cleanUpTables()
    throws IOException
  {
    Statement statement = null;
    try {
      if (this.conn == null) {
        opendb();
      }

      statement = this.conn.createStatement();

      statement.executeUpdate(new StringBuffer().append("DELETE FROM ").append(this.prefix).append("JMSState").append(" WHERE recordHandle != -1").toString());

      statement.executeUpdate(new StringBuffer().append("DELETE FROM ").append(this.prefix).append("JMSStore").toString());
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS CleanUpTables ").append(e).toString());
      }
      ensureClosed(statement);
      closedb();
      throwIOException("JMS JDBC Error", e);
    }
    ensureClosed(statement);
  }

  /**
   * Queued deletions are discarded, not executed; call flush first to apply them.
   */
  public void close() throws IOException
  {
    closedb();

    this.st = null;

    this.scavengeList = null;
  }

  /**
   * Each close sits in its own try so one failure cannot stop the rest; nulling the fields makes
   * the next opendb prepare everything again.
   */
  void closedb()
  {
    try {
      ensureClosed(this.insertStmt1);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.insertStmt2);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.commitStmt);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.selectStmt1);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.selectStmt2);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.selectStmt3);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.selectStmt4);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.deleteStmt1);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.deleteStmt2);
    }
    catch (Exception e) {
    }
    try {
      ensureClosed(this.conn);
    }
    catch (Exception e) {
    }
    this.conn = null;
    this.insertStmt1 = null;
    this.insertStmt2 = null;
    this.commitStmt = null;
    this.selectStmt1 = null;
    this.selectStmt2 = null;
    this.selectStmt3 = null;
    this.selectStmt4 = null;
    this.deleteStmt1 = null;
    this.deleteStmt2 = null;
  }

  private String decorateExceptionString(String message)
  {
    return new StringBuffer().append("JMS JDBC store, connection pool = <").append(this.poolName).append(">, prefix = <").append(this.prefixName).append(">: ").append(message).toString();
  }

  /**
   * Only queues the deletion; see changeState.
   */
  public void delete(long handle)
    throws IOException
  {
    changeState(handle, -1);
  }

  /**
   * Deletes every -2 row whatever its generation; unlike most methods, a failure here keeps the
   * shared connection open.
   */
  public void deleteMigrationRecord() throws IOException {
    Statement statement = null;
    try {
      if (this.conn == null) {
        opendb();
      }

      statement = this.conn.createStatement();

      statement.executeUpdate(new StringBuffer().append("DELETE FROM ").append(this.prefix).append("JMSState").append(" WHERE recordHandle = -2").toString());
    }
    catch (Exception e)
    {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS migration deleteMigrationRecord: ").append(e).toString());
      }

      throwIOException("JMS JDBC IO failure", e);
    } finally {
      ensureClosed(statement);
    }
  }

  /**
   * Runs in two passes. The first scans the state table to keep the newest generation per handle
   * and queue every older or deleting row; a scavenge follows. The second scans the store table
   * and links each readable record, taking its state from the map when present and from the store
   * row otherwise.
   */
  public StoreEntry doRecover()
    throws IOException
  {
    JMSLogger.logJDBCStoreOpen(this.serverName, this.poolName, new StringBuffer().append(this.prefix).append("JMSStore").toString(), new StringBuffer().append(this.prefix).append("JMSState").toString());

    long count = 0L;
    StoreEntry firstEntry = null;
    StoreEntry lastEntry = null;

    ResultSet resultSet = null;

    // Anything queued before recovery is discarded; the scan below queues superseded rows again
    // from what is in the table.
    this.st = new HashMap();

    this.scavengeList = null;
    try {
      if (this.conn == null) {
        opendb();
      }
      resultSet = this.selectStmt2.executeQuery();
      while (resultSet.next()) {
        long handle = resultSet.getLong("recordHandle");
        int state = resultSet.getInt("recordState");
        long generation = resultSet.getLong("recordGeneration");

        // Version and migration rows stay out of both the map and the queue, so scavenging never
        // deletes them.
        if ((handle == -1L) || (handle == -2L))
        {
          continue;
        }
        Long key = new Long(handle);
        JMSState previous = (JMSState)this.st.get(key);

        JMSState current = new JMSState(state, generation);

        // keep only the newest generation of each record's state
        if (previous != null) {
          // Rows may come in any order. For handle 5 with rows (state 2, gen 0) and (state 3, gen
          // 1), reading gen 0 first maps it, then gen 1 replaces it and queues gen 0; reading gen
          // 1 first leaves gen 0 to be queued here as older. Rows with equal generations queue the
          // one read later.
          if (previous.generation < generation) {
            addScavenge(handle, previous.state, previous.generation);
            // A newest row of -1 is queued too, so doScavenge deletes the store record as well as
            // the state row.
            if (current.state == -1) {
              addScavenge(handle, current.state, current.generation);
            }

            this.st.put(key, current);
          }
          else {
            addScavenge(handle, current.state, current.generation);
          }

        }
        else
        {
          // A first-seen delete row is queued at once, since the handle's store record has to go.
          if (state == -1) {
            addScavenge(handle, current.state, current.generation);
          }

          this.st.put(key, current);
        }
      }

      for (JMSScavenge scavenge = this.scavengeList; 
        scavenge != null; 
        scavenge = scavenge.next)
      {
        // Any handle with a queued -1 entry is dropped from the map, whichever generation that
        // entry carried.
        if (scavenge.state == -1)
          this.st.remove(new Long(scavenge.handle));
      }
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC recover", e);
      }
      closedb();
      throwIOException("recover", e);
    } finally {
      ensureClosed(resultSet);
    }

    // Scavenging before the second pass removes deleted records from the store table, so they are
    // not returned.
    doScavenge();
    try {
      if (this.conn == null)
        opendb();
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC recover", e);
      }
      closedb();
      throwIOException("recover", e);
    }
    try
    {
      resultSet = this.selectStmt3.executeQuery();
      while (resultSet.next()) {
        byte[] bytes = resultSet.getBytes("record");

        long handle = resultSet.getLong("recordHandle");
        Externalizable object;
        try
        {
          // A record whose class cannot be loaded, or whose bytes fail to read, is skipped so
          // recovery goes on with the remaining rows.
          object = (Externalizable)new BufferDataInputStream(bytes).readObject();
        }
        catch (ClassNotFoundException e) {
          continue;
        }
        catch (IOException e) {
          e.printStackTrace();

          continue;
        }

        JMSState recordState = (JMSState)this.st.get(new Long(handle));

        int state = 0;
        // No mapped state means no state row exists, e.g. a record written by write and never
        // changed, so the store row's own state applies.
        if (recordState == null)
        {
          state = resultSet.getInt("recordState");
        }
        else state = recordState.state;

        // Raising the counter keeps later writes from reusing a recovered handle.
        if (handle > this.jmsObjectId) {
          this.jmsObjectId = handle;
        }
        StoreEntry entry = new StoreEntry(handle, object, state);

        ++count;

        // The query has no ORDER BY, so the list follows whatever row order the database returns.
        if (lastEntry == null) {
          firstEntry = entry;
          lastEntry = entry;
        }
        else {
          lastEntry.setNext(entry);
          lastEntry = entry;
        }
      }
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC recover", e);
      }
      closedb();
      throwIOException("recover", e);
    } finally {
      ensureClosed(resultSet);
    }

    JMSLogger.logJDBCStoreScanComplete(this.serverName, count);

    return firstEntry;
  }

  /**
   * Walks the queue once: entries with state -1 add their handle to the store-table batch, and
   * every entry adds its (handle, generation) pair to the state-table batch. Example: 23 entries,
   * 2 of them deletes, run the state batch at 20, then pad the last 3 pairs with 17 dummy pairs,
   * and pad the 2 store handles with 18 dummies. With auto-commit, batches that ran before a
   * failure stay deleted while the queue survives, so a retry deletes those rows again and simply
   * matches nothing.
   */
  private void doScavenge()
    throws IOException
  {
    PreparedStatement unusedStoreStatement = null;
    PreparedStatement unusedStateStatement = null;

    int storeCount = 0;
    int stateCount = 0;

    if (this.scavengeList == null) {
      return;
    }
    try
    {
      if (this.conn == null) {
        opendb();
      }

      for (JMSScavenge scavenge = this.scavengeList; 
        scavenge != null; 
        scavenge = scavenge.next) {
        if (scavenge.state == -1) {
          // Placeholders are 1-based, so the nth queued store handle goes to index n.
          this.deleteStmt1.setLong(storeCount + 1, scavenge.handle);
          ++storeCount;
          if (storeCount >= STORE_DELETE_CNT) {
            this.deleteStmt1.executeUpdate();
            storeCount = 0;
          }
        }
        // Pair k takes indexes 2k+1 and 2k+2, e.g. stateCount 3 fills 7 and 8.
        this.deleteStmt2.setLong(stateCount * 2 + 1, scavenge.handle);
        this.deleteStmt2.setLong(stateCount * 2 + 2, scavenge.generation);
        ++stateCount;
        if (stateCount >= STATE_DELETE_CNT) {
          this.deleteStmt2.executeUpdate();
          stateCount = 0;
        }
      }

      // fill the remaining placeholders with a handle that never exists
      if (storeCount > 0) {
        for (; storeCount < STORE_DELETE_CNT; ++storeCount) {
          this.deleteStmt1.setLong(storeCount + 1, -3L);
        }
        this.deleteStmt1.executeUpdate();
      }

      if (stateCount > 0) {
        for (; stateCount < STATE_DELETE_CNT; ++stateCount) {
          this.deleteStmt2.setLong(stateCount * 2 + 1, -3L);
          this.deleteStmt2.setLong(stateCount * 2 + 2, -3L);
        }

        this.deleteStmt2.executeUpdate();
      }
    }
    catch (Exception e)
    {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC scavenge", e);
      }

      closedb();
      throwIOException("SQL exception", e);
    }

    // Reached only when every batch succeeded; a thrown error leaves the queue for the next
    // attempt.
    this.scavengeList = null;
    this.scavengeCount = 0;
  }

  /**
   * Puts the prefix before the first occurrence of JMSState, JMSStore and JMSMSG, replacing the
   * character before each with a space: with prefix "P_", "CREATE TABLE JMSStore (" becomes
   * "CREATE TABLE P_JMSStore (". Later occurrences of the same name stay as they are, and a name
   * at position 0 would make substring throw.
   */
  private String doTablePrefix(String sql)
  {
    if ((this.prefix == null) || (this.prefix.length() == 0)) {
      return sql;
    }
    int stateIndex = sql.indexOf("JMSState");
    if (stateIndex != -1) {
      sql = new StringBuffer().append(sql.substring(0, stateIndex - 1)).append(" ").append(this.prefix).append(sql.substring(stateIndex)).toString();
    }

    int storeIndex = sql.indexOf("JMSStore");
    if (storeIndex != -1) {
      sql = new StringBuffer().append(sql.substring(0, storeIndex - 1)).append(" ").append(this.prefix).append(sql.substring(storeIndex)).toString();
    }

    int msgIndex = sql.indexOf("JMSMSG");
    if (msgIndex != -1) {
      sql = new StringBuffer().append(sql.substring(0, msgIndex - 1)).append(" ").append(this.prefix).append(sql.substring(msgIndex)).toString();
    }

    return sql;
  }

  /**
   * These overloads accept null and swallow close errors, so cleanup in catch or finally cannot
   * replace the exception already being thrown.
   */
  private void ensureClosed(CallableStatement statement)
  {
    if (statement != null) {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
  }

  private void ensureClosed(Connection connection) {
    if (connection != null) {
      try {
        connection.close();
      } catch (Exception e) {
      }
    }
  }

  private void ensureClosed(PreparedStatement statement) {
    if (statement != null) {
      try {
        statement.close();
      } catch (Exception e) {
      }
    }
  }

  private void ensureClosed(ResultSet resultSet) {
    if (resultSet != null) {
      try {
        resultSet.close();
      } catch (Exception e) {
      }
    }
  }

  private void ensureClosed(Statement statement) {
    if (statement != null)
      try {
        statement.close();
      } catch (Exception e) {
      }
  }

  /**
   * Runs every statement in the DDL resource on the given connection, continuing past failures; it
   * returns false if any statement other than a DROP failed, and turns a missing file or read
   * error into IOException. Closing the reader also closes the wrapped stream, which is why the
   * stream is closed only when no reader was made.
   */
  private boolean executeCommands(Connection connection, String fileName)
    throws IOException
  {
    boolean success = true;
    InputStream input = null;
    BufferedReader reader = null;
    try {
      input = findFile(fileName);

      reader = new BufferedReader(new InputStreamReader(input));

      String command = null;
      while ((command = gatherLine(reader)) != null) {
        command = doTablePrefix(command);
        if (!executeDDL(connection, command)) {
          success = false;
        }
      }

      return success;
    } catch (Exception e) {
      throwIOException(new StringBuffer().append("failure executing SQL commands in ").append(fileName).toString(), e);
    } finally {
      try {
        if (reader != null) {
          reader.close();
        } else if (input != null) {
          input.close();
        }
      } catch (IOException e) {
      }
    }

    return success;
  }

  /**
   * Returns false for failing non-DROP statements after logging the SQL error, its vendor code and
   * its SQL state; the NullPointerException catch keeps a logging failure from escaping.
   */
  private boolean executeDDL(Connection connection, String sql)
  {
    boolean success = true;
    Statement statement = null;
    try {
      statement = connection.createStatement();
      statement.execute(sql);
    }
    catch (SQLException e) {
      // a failing DROP only means the object did not exist yet
      if (sql.startsWith("DROP")) {
        success = true;
      }
      else {
        JMSLogger.logSQLError(this.serverName, e.toString());
        try {
          JMSLogger.logSQLErrorCode(this.serverName, String.valueOf(e.getErrorCode()));

          JMSLogger.logSQLErrorState(this.serverName, String.valueOf(e.getSQLState()));

          success = false;
        }
        catch (NullPointerException npe)
        {
          success = false;
        }
      }
    } catch (Exception e) {
      success = false;
    } finally {
      ensureClosed(statement);
      statement = null;
    }

    return success;
  }

  /**
   * Looks the file up on the class path under /weblogic/jms/ddl/; throwIOException always throws,
   * so the return after it only meets Java's rule that the method must return.
   */
  private InputStream findFile(String fileName)
    throws IOException
  {
    Class clazz = getClass();

    InputStream input = clazz.getResourceAsStream(new StringBuffer().append("/weblogic/jms/ddl/").append(fileName).toString());

    if (input == null) {
      throwIOException(new StringBuffer().append("could not find file /weblogic/jms/ddl/").append(fileName).toString());
      return null;
    }

    return input;
  }

  /**
   * Applies queued deletions; does nothing when the queue is empty.
   */
  public void flush()
    throws IOException
  {
    doScavenge();
  }

  /**
   * Builds one SQL statement from consecutive lines, skipping blank lines and lines starting with
   * "#" in the first column. A line whose last character is ';' ends the statement without it, and
   * other lines are joined with a trailing space: "CREATE TABLE T (" then "a INT);" gives "CREATE
   * TABLE T ( a INT)". A ';' followed by spaces does not end a statement; at end of file the text
   * gathered so far is returned, and null only when nothing was gathered.
   */
  private String gatherLine(BufferedReader reader)
    throws IOException
  {
    // ';' ends a statement
    int terminator = 59;
    StringBuffer buffer = null;
    int terminated;
    String line;
    while ((line = reader.readLine()) != null)
    {
      if (line.trim().length() <= 0)
      {
        continue;
      }
      if (line.startsWith("#"))
      {
        continue;
      }

      terminated = line.charAt(line.length() - 1) == terminator ? 1 : 0;

      if (buffer == null) buffer = new StringBuffer("");

      buffer.append(terminated != 0 ? line.substring(0, line.length() - 1) : new StringBuffer().append(line).append(" ").toString());

      if (terminated != 0)
      {
        break;
      }
    }
    return buffer != null ? buffer.toString() : null;
  }

  /**
   * Opens the shared connection on demand; package-visible accessor.
   */
  Connection getConn()
    throws IOException
  {
    if (this.conn == null) {
      opendb();
    }
    return this.conn;
  }

  /**
   * Returns the version row's recordState, or -1 when no row exists or the query fails; a failure
   * also closes the connection, so open then tries setVersion. If several version rows exist, the
   * first one returned wins.
   */
  public int getVersion()
  {
    int version = -1;

    ResultSet resultSet = null;

    try
    {
      if (this.conn == null) {
        opendb();
      }
      resultSet = this.selectStmt4.executeQuery();

      if (!resultSet.next()) {
        version = -1;
      }
      else {
        version = resultSet.getInt("recordState");
      }
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC get version", e);
      }
      closedb();
    }
    finally
    {
      ensureClosed(resultSet);
    }
    return version;
  }

  public boolean hasMigrationRecord()
    throws IOException
  {
    boolean found = false;
    Statement statement = null;
    ResultSet resultSet = null;
    // a database failure is thrown as an IOException; other errors are swallowed and reported as
    // no migration record
    try {
      try {
        if (this.conn == null)
          opendb();
        statement = this.conn.createStatement();

        resultSet = statement.executeQuery(new StringBuffer().append("SELECT recordState FROM ").append(this.prefix).append("JMSState").append(" WHERE recordHandle = -2").toString());

        // Only a -2 row whose state is 1, as setMigrationRecord writes it, counts.
        if ((resultSet.next()) && (resultSet.getInt("recordState") == 1))
        {
          found = true;
        }
      }
      catch (Exception e) {
        if (JMSDebug.debugJMSStore) {
          JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS JDBC get version").append(e).toString());
        }
        closedb();
        throwIOException(new StringBuffer().append("JMS JDBC IO failure").append(e).toString());
      }
    }
    catch (Throwable t) {
      if (t instanceof IOException) {
        ensureClosed(statement);
        ensureClosed(resultSet);
        throw (IOException)t;
      }
    }
    ensureClosed(statement);
    ensureClosed(resultSet);
    resultSet = null;
    return found;
  }

  private boolean initialized() {
    return this.dbmsInitialized;
  }

  /**
   * Counts store rows only; zero rows, or no row from COUNT, means empty.
   */
  private boolean newStoreIsEmpty()
    throws IOException
  {
    boolean empty = false;
    Statement statement = null;
    ResultSet resultSet = null;
    try
    {
      if (this.conn == null) {
        opendb();
      }

      statement = this.conn.createStatement();

      resultSet = statement.executeQuery(new StringBuffer().append("SELECT COUNT(*) FROM ").append(this.prefix).append("JMSStore").toString());

      if ((resultSet.next()) && (resultSet.getInt(1) > 0)) {
        empty = false;
      } else {
        empty = true;
      }
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS CleanUpTables ").append(e).toString());
      }

      throwIOException("JMS JDBC Error", e);
    } finally {
      ensureClosed(statement);
      ensureClosed(resultSet);
    }
    return empty;
  }

  /**
   * Pre-increments, so after recovery with largest handle 9 the first id is 10.
   */
  private synchronized long nextObjectId() {
    return this.jmsObjectId += 1L;
  }

  /**
   * Order matters: pool check, DBMS detection (which rebuildTables needs), table check or
   * creation, then version. A store with no version row gets CURRENT_VERSION, and any other stored
   * version throws.
   */
  public void open(String serverName)
    throws IOException
  {
    this.serverName = serverName;

    checkPool();

    checkDbmsType();

    this.dbmsInitialized = false;
    if (tablesInitialized()) {
      this.dbmsInitialized = true;
    }
    else {
      rebuildTables();
    }
    int version = getVersion();
    if (version == -1) {
      setVersion();
    } else if (version != CURRENT_VERSION)
      throw JMSUtilities.versionIOException(version, CURRENT_VERSION, CURRENT_VERSION);
  }

  /**
   * Does nothing if already open. Auto-commit makes each executeUpdate permanent at once, which is
   * what lets changeState and doScavenge work statement by statement.
   */
  void opendb()
    throws IOException
  {
    if (this.conn != null) return;
    try
    {
      this.conn = poolDriver.connect(new StringBuffer().append(poolConnUrl).append(this.poolName).toString(), null);

      this.conn.setAutoCommit(true);

      this.insertStmt1 = this.conn.prepareStatement(new StringBuffer().append("INSERT INTO ").append(this.prefix).append("JMSStore").append(" (recordHandle,recordState,record) ").append("VALUES (?,?,?)").toString());

      this.insertStmt2 = this.conn.prepareStatement(new StringBuffer().append("INSERT INTO ").append(this.prefix).append("JMSState").append(" (recordHandle,recordState,recordGeneration) ").append(" VALUES (?,?,?)").toString());

      this.commitStmt = this.conn.prepareStatement("COMMIT WORK");

      this.selectStmt1 = this.conn.prepareStatement(new StringBuffer().append("SELECT record FROM ").append(this.prefix).append("JMSStore ").append("WHERE recordHandle = ?").toString());

      this.selectStmt2 = this.conn.prepareStatement(new StringBuffer().append("SELECT recordHandle, recordState, recordGeneration FROM ").append(this.prefix).append("JMSState").toString());

      this.selectStmt3 = this.conn.prepareStatement(new StringBuffer().append("SELECT recordHandle, record, recordState FROM ").append(this.prefix).append("JMSStore").toString());

      this.selectStmt4 = this.conn.prepareStatement(new StringBuffer().append("SELECT recordHandle, recordState, recordGeneration FROM ").append(this.prefix).append("JMSState").append(" WHERE recordHandle = -1").toString());

      // batched deletes with a fixed number of OR-ed conditions
      String sql = null;
      // With two slots and prefix "P", this would produce "DELETE FROM PJMSStore WHERE
      // recordHandle = ? OR recordHandle = ?"; the real statement has STORE_DELETE_CNT slots.
      for (int i = 0; i < STORE_DELETE_CNT; ++i) {
        if (sql == null)
          sql = new StringBuffer().append("DELETE FROM ").append(this.prefix).append("JMSStore WHERE ").toString();
        else {
          sql = new StringBuffer().append(sql).append(" OR ").toString();
        }
        sql = new StringBuffer().append(sql).append("recordHandle = ?").toString();
      }

      this.deleteStmt1 = this.conn.prepareStatement(sql);

      sql = null;
      // AND binds tighter than OR, so each handle/generation pair stays grouped without
      // parentheses; 20 pairs make 40 placeholders.
      for (int i = 0; i < STATE_DELETE_CNT; ++i) {
        if (sql == null)
          sql = new StringBuffer().append("DELETE FROM ").append(this.prefix).append("JMSState WHERE ").toString();
        else {
          sql = new StringBuffer().append(sql).append(" OR ").toString();
        }
        sql = new StringBuffer().append(sql).append("recordHandle = ? AND recordGeneration = ?").toString();
      }

      this.deleteStmt2 = this.conn.prepareStatement(sql);
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS JDBC get version").append(e).toString());
      }
      closedb();
      throwIOException("SQL exception", e);
    }
  }

  /**
   * A missing row or unknown class raises inside the try, so the outer catch closes the connection
   * and rethrows it wrapped as "read failed" with the inner message in its trace.
   */
  public Externalizable read(long handle)
    throws IOException
  {
    ResultSet resultSet = null;
    try
    {
      if (this.conn == null) {
        opendb();
      }
      this.selectStmt1.setLong(1, handle);
      resultSet = this.selectStmt1.executeQuery();

      if (!resultSet.next()) {
        if (JMSDebug.debugJMSStore) {
          JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS JDBC record not found ").append(handle).toString());
        }
        throwIOException("record not found");
        return null;
      }
      byte[] bytes = resultSet.getBytes("record");

      Externalizable object = null;
      try {
        object = (Externalizable)new BufferDataInputStream(bytes).readObject();
      }
      catch (ClassNotFoundException e) {
        throw new StreamCorruptedException(new StringBuffer().append("Could not read object, unrecognized class ").append(e.toString()).toString());
      }

      return object;
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC read failed", e);
      }
      closedb();
      throwIOException("read failed", e);
      return null;
    } finally {
      ensureClosed(resultSet);
    }
  }

  /**
   * Picks a DDL resource for the detected DBMS, rejecting the unknown type, and runs it on a fresh
   * connection after closing the shared one. Individual statement errors are only noted in debug
   * output; the result depends solely on whether both tables exist afterwards.
   */
  private void rebuildTables()
    throws IOException
  {
    String ddlFile = "default.ddl";
    switch (this.dbmsType) {
    case UNKNOWN_DBMS:
      throwIOException("unsupported DBMS");
      break;
    case ORACLE:
      ddlFile = "jms_oracle.ddl";
      break;
    case CLOUDSCAPE:
      ddlFile = "jms_cloudscape.ddl";
      break;
    case SYBASE:
      ddlFile = "jms_sybase.ddl";
      break;
    case MSSQL:
      ddlFile = "jms_mssql.ddl";
      break;
    case INFORMIX:
      ddlFile = "jms_informix.ddl";
      break;
    case DB2:
      ddlFile = "jms_db2.ddl";
    }

    boolean success = false;
    Connection connection = null;
    try {
      if (this.conn != null) {
        closedb();
      }
      connection = poolDriver.connect(new StringBuffer().append(poolConnUrl).append(this.poolName).toString(), null);

      success = executeCommands(connection, ddlFile);
    }
    catch (Exception e) {
      throwIOException("failure creating tables", e);
    } finally {
      ensureClosed(connection);
      connection = null;
    }
    if ((!success) && (JMSDebug.debugJMSStore)) {
      JMSDebug.debug(JMSDebug.STORE, "WARNING: Initialization of JMS Persistent store completed with errors");
    }

    if (tablesInitialized()) {
      this.dbmsInitialized = true;
    }
    else
      throwIOException("failure initializing tables");
  }

  /**
   * Without a back end this is plain recovery. Otherwise it reads three facts: whether a migration
   * row exists, whether the helper sees an old store, and whether the new store table is empty.
   * With no old store and no migration row it recovers normally; a migration row beside a
   * non-empty new store is an error. A migration row beside an empty store is deleted, and
   * execution continues to the upgrade section.
   */
  public StoreEntry recover()
    throws IOException
  {
    if (this.backEnd == null) {
      return doRecover();
    }

    JDBCStoreUpgradeHelper helper = new JDBCStoreUpgradeHelper(this, this.backEnd, this.poolName, this.prefixName, this.dbmsType);

    Object firstEntry = null;

    StoreEntry upgradedEntry = null;

    boolean hasMigrationRecord = false;
    boolean oldStore = false;
    boolean newStoreIsEmpty = false;
    try
    {
      hasMigrationRecord = hasMigrationRecord();
      oldStore = helper.oldStore();
      newStoreIsEmpty = newStoreIsEmpty();

      if (!oldStore) {
        if (!hasMigrationRecord) {
          return doRecover();
        }
        if (!newStoreIsEmpty) {
          JMSLogger.logErrorMigrationIllegalState(this.backEnd.getName(), this.poolName);

          if (JMSDebug.debugJMSStore) {
            JMSDebug.debug(JMSDebug.STORE, "Store error: partial migration was found but old store was not found.");
          }

          throw new IOException("JMS partial migration of store found but ols tore is missing");
        }

        deleteMigrationRecord();
      }
    }
    catch (IOException e) {
      if (this.conn != null) {
        closedb();
      }
      throw e;
    }

    // With upgrading enabled, the new store must be empty unless a migration row shows an earlier
    // attempt; that attempt's partial data is then wiped and migration reruns.
    if (this.backEnd.isJDBCStoreUpgradeEnabled()) {
      firstEntry = null;

      if ((!newStoreIsEmpty) && (!hasMigrationRecord)) {
        JMSLogger.logErrorStoreNotEmpty(this.serverName, this.poolName);

        if (JMSDebug.debugJMSStore) {
          JMSDebug.debug(JMSDebug.STORE, "Cannot migrate an old store into a non-empty store");
        }

        throwIOException("Cannot migrate an old store into a non-empty store");
      }

      JMSLogger.logInfoStartMigration(this.backEnd.getName(), this.poolName, helper.getOldVersion());

      if (hasMigrationRecord)
      {
        JMSLogger.logAlertPartialMigration(this.serverName, this.poolName);

        if (JMSDebug.debugJMSStore) {
          JMSDebug.debug(JMSDebug.STORE, "Has migration record");
        }
      }
      try
      {
        // Wiping first removes partial output, including any old migration row; the row written
        // next marks the migration as in progress, so an interruption before the delete below is
        // seen on the next start.
        cleanUpTables();

        if (JMSDebug.debugJMSStore) {
          JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("Before Migration: firstEntry = ").append(firstEntry).toString());
        }

        setMigrationRecord();
        upgradedEntry = helper.upgrade();

        deleteMigrationRecord();
        if (JMSDebug.debugJMSStore) {
          JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("Migration record was deleted ").append(!hasMigrationRecord()).toString());
        }

        if (JMSDebug.debugJMSStore) {
          JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("After Migration: firstEntry = ").append(upgradedEntry).toString());
        }

        return upgradedEntry;
      } catch (IOException e) {
        JMSLogger.logErrorMigrationFailed(this.serverName, this.poolName, e);
        if (this.conn != null) {
          closedb();
        }
        throw e;
      }
      catch (JMSException e) {
        JMSLogger.logErrorMigrationFailed(this.serverName, this.poolName, e);

        if (this.conn != null) {
          closedb();
        }
        // throwIOException always throws, so the return below it only meets Java's rule that the
        // method must return.
        throwIOException("JMS Migration failed", e);
        return null;
      }
    }

    if (JMSDebug.debugJMSStore) {
      JMSDebug.debug(JMSDebug.STORE, "Old store detected, but JDBCStoreUpgradeEnabled is turned off.");
    }

    JMSLogger.logAlertMigrationEnabledIsOff(this.backEnd.getName(), this.poolName);

    return doRecover();
  }

  /**
   * Written through changeState as handle -2 with state 1, the exact pair hasMigrationRecord tests
   * for; it is never tracked in the map.
   */
  public void setMigrationRecord()
    throws IOException
  {
    changeState(-2L, 1);
    if (JMSDebug.debugJMSStore)
      JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS Added migration record ").append(hasMigrationRecord()).toString());
  }

  /**
   * The version is kept as the state of the handle -1 row, which doRecover skips and scavenging
   * never deletes.
   */
  public void setVersion()
    throws IOException
  {
    long handle = -1L;
    int version = CURRENT_VERSION;
    changeState(handle, version);
    if (JMSDebug.debugJMSStore)
      JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("Added version record for version ").append(version).toString());
  }

  /**
   * Closes the shared connection, then lists tables through metadata on a fresh connection and
   * checks, ignoring case, for both prefixed names. For DB2 the schema is the upper-cased user
   * name, whatever the prefix. Otherwise the prefix gives the location: "P" searches everywhere,
   * "S.P" schema S, "C.S.P" catalog C and schema S.
   */
  private boolean tablesInitialized()
    throws IOException
  {
    Connection connection = null;
    ResultSet resultSet = null;
    try
    {
      if (this.conn != null) {
        closedb();
      }
      connection = poolDriver.connect(new StringBuffer().append(poolConnUrl).append(this.poolName).toString(), null);

      DatabaseMetaData metaData = connection.getMetaData();

      if (this.dbmsType == DB2) {
        String catalog = null;
        String schema = null;
        schema = metaData.getUserName();
        schema = schema.toUpperCase();
        if (JMSDebug.debugJMSStore)
          JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("Current DB2 Schema is ").append(schema).toString()); 
        resultSet = metaData.getTables(catalog, schema, 
          "%", null);
      }
      else if (this.prefixName == null) {
        resultSet = metaData.getTables(null, null, "%", null);
      }
      else {
        // prefix forms: "table", "schema.table" or "catalog.schema.table"
        int firstDot = -1;
        int secondDot = -1;
        boolean hasSchema;
        boolean hasCatalog;
        String catalog = null;
        String schema = null;
        firstDot = this.prefixName.indexOf(".");
        if (firstDot >= 0) {
          hasSchema = true;
          secondDot = this.prefixName.indexOf(".", firstDot + 1);
        }
        else {
          hasSchema = false;
          secondDot = -1;
        }
        if (secondDot >= 0) {
          hasCatalog = true;
          this.prefixName.indexOf(".", secondDot + 1);
        }
        else {
          hasCatalog = false;
        }
        if (hasCatalog) {
          catalog = this.prefixName.substring(0, firstDot);
          schema = this.prefixName.substring(firstDot + 1, secondDot);
        } else if (hasSchema) {
          schema = this.prefixName.substring(0, firstDot);
        }

        resultSet = metaData.getTables(catalog, schema, "%", null);
      }

      String prefixMessage = new StringBuffer().append("Table Prefix is [").append(this.prefixName).append("]").toString();

      if (JMSDebug.debugJMSStore) JMSDebug.debug(JMSDebug.STORE, prefixMessage);

      boolean stateFound = false;
      boolean storeFound = false;
      while (resultSet.next()) {
        // Column 3 of a JDBC getTables result is TABLE_NAME.
        String tableName = resultSet.getString(3);

        if (tableName.equalsIgnoreCase(new StringBuffer().append(this.prefix).append("JMSStore").toString()))
        {
          storeFound = true;
        }
        if (tableName.equalsIgnoreCase(new StringBuffer().append(this.prefix).append("JMSState").toString()))
        {
          stateFound = true;
        }

      }

      if ((!stateFound) && (JMSDebug.debugJMSStore)) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append(this.prefix).append("JMSState").append(" table does not exist").toString());
      }

      if ((!storeFound) && (JMSDebug.debugJMSStore)) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append(this.prefix).append("JMSStore").append(" table does not exist").toString());
      }

      return stateFound && storeFound; } catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC Initialization SQL Error", e);
      }

      throwIOException("initialization SQL error", e);
    }
    finally {
      ensureClosed(connection);
      ensureClosed(resultSet);
    } return false;
  }

  /**
   * Always throws; the message names the pool and prefix.
   */
  public void throwIOException(String message)
    throws IOException
  {
    throw new IOException(decorateExceptionString(message));
  }

  /**
   * The cause's stack trace is appended to the message text, not set as the exception's cause.
   */
  public void throwIOException(String message, Exception cause)
    throws IOException
  {
    throw new IOException(new StringBuffer().append(decorateExceptionString(message)).append("\n").append(StackTraceUtils.throwable2StackTrace(cause)).toString());
  }

  private void throwJMSException(String message)
    throws JMSException
  {
    throw new weblogic.jms.common.JMSException(decorateExceptionString(message));
  }

  /**
   * Unlike throwIOException, this attaches the cause as the linked exception.
   */
  private void throwJMSException(String message, Exception cause)
    throws JMSException
  {
    weblogic.jms.common.JMSException jmsException = new weblogic.jms.common.JMSException(decorateExceptionString(message));
    jmsException.setLinkedException(cause);
    throw jmsException;
  }

  /**
   * Serializes the object, takes a new id and inserts one store row with the given state; no state
   * row is written, so that handle's first changeState starts at generation 0. The third argument
   * is ignored, and a failed insert still consumes the id.
   */
  public long write(Externalizable object, int state, long unused)
    throws IOException
  {
    this.bdos.reposition(0);
    this.bdos.writeObject(object);
    long id = nextObjectId();
    try {
      if (this.conn == null) {
        opendb();
      }
      this.insertStmt1.setLong(1, id);
      this.insertStmt1.setInt(2, state);

      // Copies only the first size() bytes of the shared buffer, the data this write produced.
      byte[] bytes = new byte[this.bdos.size()];
      System.arraycopy(this.bdos.buf, 0, bytes, 0, this.bdos.size());
      this.insertStmt1.setBytes(3, bytes);

      this.insertStmt1.executeUpdate();

      if (id > this.jmsObjectId) {
        this.jmsObjectId = id;
      }
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, new StringBuffer().append("JMS write success - id ").append(id).toString());
      }

      return id;
    }
    catch (Exception e) {
      if (JMSDebug.debugJMSStore) {
        JMSDebug.debug(JMSDebug.STORE, "JMS JDBC write failed", e);
      }
      closedb();
      throwIOException("write failed", e);
    }
    return -1L;
  }
}
