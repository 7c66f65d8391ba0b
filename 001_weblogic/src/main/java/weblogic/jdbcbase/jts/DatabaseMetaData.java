/*
 * Wraps a driver's java.sql.DatabaseMetaData held in dbmd and forwards calls to it. Every method
 * except the two int driver-version getters first calls conn.checkIfRolledBack() and then
 * cc.checkIfEnabled(), and only then forwards the call with its arguments unchanged. Boolean, int
 * and String answers come straight back from the driver. Each method that yields a ResultSet wraps
 * the raw result in a ResultSetHolder, registers it with cc to get a String id, and hands the raw
 * result, cc, the id and conn to the abstract newResultSet, which the subclass implements. On
 * failure each guarded method runs the rollback check again, rethrows a SQLException as the same
 * object and turns any other Exception into a new SQLException. The three fields start null and
 * nothing in this class assigns them, so code outside it must set all three before the first call.
 */
package weblogic.jdbcbase.jts;

/**
 * Implements no interface, so an instance is not itself a java.sql.DatabaseMetaData and callers
 * reach it through this type or a subclass. It has only the implicit no-argument constructor, and
 * because it is abstract it can be created only through a subclass that supplies newResultSet.
 */
public abstract class DatabaseMetaData
{
  /**
   * The driver metadata object that every forwarding method calls. It is public, so code outside
   * the class hierarchy can both set and read it. If it is still null when a guarded method runs,
   * both guards pass and the delegation line throws a NullPointerException inside the try block.
   * The catch block turns that into a SQLException carrying the stack trace text. The two
   * unguarded version getters let the NullPointerException escape as it is.
   */
  public java.sql.DatabaseMetaData dbmd = null;
  /**
   * Consulted by checkIfEnabled before each delegated call. In the ResultSet methods it also acts
   * as the registry whose addResultSet returns the String id for each new holder, and the same
   * object is then passed on to newResultSet. Its guard call sits outside the try block, so a null
   * value here escapes as a plain NullPointerException and is never converted.
   */
  protected weblogic.jdbc.common.internal.ConnectionEnv cc = null;
  /**
   * Its checkIfRolledBack is the first statement of each guarded method and runs again in every
   * catch block, and it is passed to newResultSet as the last argument. Because the first call is
   * outside the try block, a null value here reaches the caller as an unconverted
   * NullPointerException before dbmd is ever used.
   */
  protected Connection conn = null;

  /**
   * The pattern that nearly every method below repeats: guard twice, delegate inside the try
   * block, and on failure re-check and translate. Most copies differ only in the single delegation
   * line. A change to the guards or to the error handling therefore has to be made in every copy
   * to keep the methods consistent.
   */
  public boolean allProceduresAreCallable()
    throws java.sql.SQLException
  {
    // Runs before cc's check and outside the try block. If this call throws, the exception reaches
    // the caller as it is, without the translation below, and the driver is never asked.
    conn.checkIfRolledBack();
    // Runs only if the rollback check returned normally, so when both checks would fail, the
    // caller sees the rollback check's exception.
    cc.checkIfEnabled();

    try {
      // The only statement inside the try block. A runtime failure in the driver, or a
      // NullPointerException when dbmd is null, therefore lands in the catch block below instead
      // of escaping.
      return dbmd.allProceduresAreCallable();
    } catch (Exception e) {
      // The rollback check runs again after any failure, so this check can take the place of the
      // driver's error. If it throws here, its exception propagates and e is dropped.
      conn.checkIfRolledBack();
      // The same SQLException object is rethrown, so its SQL state, vendor error code and any
      // chained exceptions reach the caller unchanged.
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      // Any other Exception becomes a new SQLException whose message is the text that
      // throwable2StackTrace builds from e. e is not attached as a cause, so a caller can read the
      // original only from getMessage(). Errors are not Exceptions and bypass this block,
      // including the second rollback check.
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Same guard-delegate-translate sequence as allProceduresAreCallable. Nothing is cached, so
   * every call runs both guards again and makes a fresh driver call.
   */
  public boolean allTablesAreSelectable()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.allTablesAreSelectable();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The flag is only reported. Nothing in this class changes its behaviour, such as committing or
   * refusing a statement, based on the value the driver gives.
   */
  public boolean dataDefinitionCausesTransactionCommit()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.dataDefinitionCausesTransactionCommit();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * A separate driver call from dataDefinitionCausesTransactionCommit. A caller that needs both
   * flags pays for the two guards twice.
   */
  public boolean dataDefinitionIgnoredInTransactions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.dataDefinitionIgnoredInTransactions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Reported as the driver returns it. Its only connection to getMaxRowSize further down is the
   * caller's own reading of the two values.
   */
  public boolean doesMaxRowSizeIncludeBlobs()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.doesMaxRowSizeIncludeBlobs();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of the methods that return a ResultSet. After the guards it builds its result in
   * three steps, and all of them sit inside the try block. A failure in the ResultSetHolder
   * constructor, in cc.addResultSet or in newResultSet is therefore handled exactly like a driver
   * failure, including the second rollback check.
   */
  public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      // scope and nullable go to the driver unchanged. No range check on scope happens here, so an
      // unsupported value is left for the driver to reject.
      java.sql.ResultSet r = dbmd.getBestRowIdentifier(catalog, schema, table, scope, nullable);

      // The raw driver result is wrapped in a ResultSetHolder so that it can be stored in cc,
      // separate from whatever object newResultSet hands back.
      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      // cc issues the id for this holder. Registration has to come before newResultSet because the
      // id is one of that method's arguments.
      String resultSetId = cc.addResultSet(resultSet);
      // The subclass receives the raw r, not the holder, along with cc, the id and conn. Whatever
      // it returns is the object the caller gets.
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * This String result, like every String getter here, passes straight through. If the driver
   * returns null, the caller gets null, because nothing here tests or replaces the value.
   */
  public String getCatalogSeparator()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getCatalogSeparator();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Forwarded unchanged after both guards. This class does not use the term anywhere else.
   */
  public String getCatalogTerm()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getCatalogTerm();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Takes no filter arguments but still goes through registration. Every call creates a new holder
   * and receives a new id from cc, even if the same list was fetched a moment earlier, so two
   * calls leave two registered results.
   */
  public java.sql.ResultSet getCatalogs()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getCatalogs();

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      // The id passed here is the one cc returned on the previous line for this call's own holder.
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The four arguments go to the driver in the same order. Only the last is named as a pattern,
   * and the wrapper neither escapes nor checks any of them, so null catalog or schema values reach
   * the driver as given.
   */
  public java.sql.ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getColumnPrivileges(catalog, schema, table, columnNamePattern);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The schema, table and column arguments are all named patterns. Pattern text goes to the driver
   * verbatim, so a caller who needs literal matching must apply any escaping itself, using the
   * string from getSearchStringEscape, because none is added here.
   */
  public java.sql.ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Takes six Strings: three for the parent table, then three for the foreign table, forwarded in
   * exactly that order. Because all six are Strings, swapping the two groups at a call site still
   * compiles and simply asks the driver a different question.
   */
  public java.sql.ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      // All six values are handed to the driver in one call. None of them is checked for null or
      // emptiness beforehand.
      java.sql.ResultSet r = dbmd.getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Each call reaches the driver again after both guards. A caller that needs the name repeatedly
   * can keep the returned String, which is immutable.
   */
  public String getDatabaseProductName()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getDatabaseProductName();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Same pass-through as getDatabaseProductName. The version text is not parsed or compared
   * anywhere in this class.
   */
  public String getDatabaseProductVersion()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getDatabaseProductVersion();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns the driver's int code without mapping it. The same code can be passed to
   * supportsTransactionIsolationLevel further down, which forwards it just as untouched.
   */
  public int getDefaultTransactionIsolation()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getDefaultTransactionIsolation();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Unlike the methods around it, this getter runs neither guard and has no try block, because the
   * java.sql method it calls declares no SQLException. It therefore answers even when the guards
   * would fail. A null dbmd or any runtime failure reaches the caller as the raw unchecked
   * exception, not as a SQLException.
   */
  public int getDriverMajorVersion() {
    return dbmd.getDriverMajorVersion();
  }

  /**
   * Same unguarded pass-through as getDriverMajorVersion. Together the two give the driver version
   * as two ints, for example 4 and 2 for a driver reporting version 4.2, whereas getDriverVersion
   * returns a guarded String.
   */
  public int getDriverMinorVersion() {
    return dbmd.getDriverMinorVersion();
  }

  /**
   * Guarded, although the two int version getters above are not. The String forms can therefore
   * fail on a guard while the int forms still answer.
   */
  public String getDriverName()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getDriverName();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The String counterpart of the two int getters, passed through after both guards. If the driver
   * fails, the caller gets a SQLException rather than a raw runtime exception.
   */
  public String getDriverVersion()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getDriverVersion();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Takes three exact names rather than patterns. Result handling is identical to getImportedKeys
   * below, so any change to one should be made to the other as well.
   */
  public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getExportedKeys(catalog, schema, table);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returned unchanged. Nothing in this class uses these characters to check or build identifiers.
   */
  public String getExtraNameCharacters()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getExtraNameCharacters();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The returned String is not applied anywhere in this class. Callers who quote identifiers in
   * their own SQL must apply this value themselves.
   */
  public String getIdentifierQuoteString()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getIdentifierQuoteString();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Mirrors getExportedKeys with the same catalog, schema and table arguments. Each call registers
   * its own holder, so results from the two methods are tracked under separate ids.
   */
  public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getImportedKeys(catalog, schema, table);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The two booleans reach the driver in the order unique, then approximate. Both are plain
   * booleans, so the compiler cannot catch them being transposed at a call site.
   */
  public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getIndexInfo(catalog, schema, table, unique, approximate);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of the getMax* limit getters. Each returns the driver's int as it is. This layer
   * enforces no limit of its own and gives 0 no special meaning, so any interpretation of 0 is
   * left to the caller.
   */
  public int getMaxBinaryLiteralLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxBinaryLiteralLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Forwarded unchanged. Catalog names passed to the ResultSet methods are not checked against
   * this length here.
   */
  public int getMaxCatalogNameLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxCatalogNameLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxCharLiteralLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxCharLiteralLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Forwarded unchanged. Column name patterns passed to getColumns are not measured against this
   * limit before they reach the driver.
   */
  public int getMaxColumnNameLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxColumnNameLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxColumnsInGroupBy()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxColumnsInGroupBy();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxColumnsInIndex()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxColumnsInIndex();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxColumnsInOrderBy()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxColumnsInOrderBy();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Reported only. Nothing in this class counts or restricts select columns.
   */
  public int getMaxColumnsInSelect()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxColumnsInSelect();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxColumnsInTable()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxColumnsInTable();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The limit is only reported. Neither this wrapper nor the guards it runs compare the value with
   * anything.
   */
  public int getMaxConnections()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxConnections();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxCursorNameLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxCursorNameLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Same guarded pass-through as the other length limits. The value is not used when getIndexInfo
   * is called.
   */
  public int getMaxIndexLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxIndexLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxProcedureNameLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxProcedureNameLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Pairs in meaning with doesMaxRowSizeIncludeBlobs above, but the two are separate guarded
   * driver calls, so reading both runs the guard sequence twice.
   */
  public int getMaxRowSize()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxRowSize();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxSchemaNameLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxSchemaNameLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxStatementLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxStatementLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Reported only. Statements created through the connection are not counted against this value
   * anywhere in this class.
   */
  public int getMaxStatements()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxStatements();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public int getMaxTableNameLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxTableNameLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Passed through as an int, with no clamping or defaulting in this layer.
   */
  public int getMaxTablesInSelect()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxTablesInSelect();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Forwarded unchanged. getUserName further down is a separate call whose result is not checked
   * against this length.
   */
  public int getMaxUserNameLength()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getMaxUserNameLength();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of four function-list getters: numeric, string, system and time/date. Each returns
   * the driver's String untouched, with no splitting or parsing here.
   */
  public String getNumericFunctions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getNumericFunctions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Same three-name signature as getExportedKeys. If addResultSet or newResultSet throws, the same
   * catch block handles it as it would a driver failure, so a registration problem also triggers
   * the second rollback check.
   */
  public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getPrimaryKeys(catalog, schema, table);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Three of the four arguments are named patterns. All four reach the driver verbatim, in
   * catalog, schema, procedure, column order.
   */
  public java.sql.ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Forwarded after both guards. Like getCatalogTerm and getSchemaTerm, it is not used anywhere
   * else in this class.
   */
  public String getProcedureTerm()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getProcedureTerm();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The procedure list is registered like any other ResultSet. Whether the listed procedures can
   * be called is a separate guarded call, allProceduresAreCallable.
   */
  public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getProcedures(catalog, schemaPattern, procedureNamePattern);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The keyword list is returned as one unparsed String, and nothing here reads it.
   */
  public String getSQLKeywords()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getSQLKeywords();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public String getSchemaTerm()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getSchemaTerm();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The only overload here is the one without arguments. Like getCatalogs and getTableTypes it has
   * no filter, so the registered result covers whatever the driver returns.
   */
  public java.sql.ResultSet getSchemas()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getSchemas();

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Nothing in this class escapes pattern arguments. This string is what callers of getColumns,
   * getTables and the other pattern methods need when a name must match literally.
   */
  public String getSearchStringEscape()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getSearchStringEscape();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public String getStringFunctions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getStringFunctions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public String getSystemFunctions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getSystemFunctions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The schema and table arguments are patterns. The result is registered and wrapped just like in
   * getColumnPrivileges, which instead takes an exact table name and a column pattern.
   */
  public java.sql.ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getTablePrivileges(catalog, schemaPattern, tableNamePattern);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Its rows list type names a caller can put in the types array of getTables. This class does not
   * check that array against them.
   */
  public java.sql.ResultSet getTableTypes()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getTableTypes();

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The types array is passed by reference straight to the driver. A null array is forwarded as
   * null, and no element is checked or copied here.
   */
  public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getTables(catalog, schemaPattern, tableNamePattern, types);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      // Every call registers a fresh holder, even with identical arguments. Repeated table
      // listings therefore each take up their own entry in cc.
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public String getTimeDateFunctions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getTimeDateFunctions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * As with every ResultSet method in this class, the returned object is built by newResultSet, so
   * its concrete type depends on the subclass rather than on this method.
   */
  public java.sql.ResultSet getTypeInfo()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getTypeInfo();

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Returns the driver's String untouched. Nothing in this class reads or rewrites it.
   */
  public String getURL()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getURL();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Same pass-through as getURL. The name is reported after both guards and is not compared with
   * anything here.
   */
  public String getUserName()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.getUserName();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The last ResultSet method before newResultSet. The try block holds the same four steps as the
   * others: driver call, holder, registration in cc and the subclass wrap.
   */
  public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      java.sql.ResultSet r = dbmd.getVersionColumns(catalog, schema, table);

      weblogic.jdbc.common.internal.ResultSetHolder resultSet = new weblogic.jdbc.common.internal.ResultSetHolder(r);
      String resultSetId = cc.addResultSet(resultSet);
      return newResultSet(r, cc, resultSetId, conn);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Independent of getCatalogSeparator and getCatalogTerm. Each is its own guarded call, and this
   * class combines none of them.
   */
  public boolean isCatalogAtStart()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.isCatalogAtStart();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Only reports the driver's answer. Nothing in this class blocks writes based on it.
   */
  public boolean isReadOnly()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.isReadOnly();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The only abstract method, and the one hook a subclass must supply. Within this class it is
   * called only from the try blocks of the ResultSet methods, after cc has registered the holder,
   * so resultSetId is the value cc.addResultSet just returned for the holder around resultSet. A
   * SQLException it throws is rethrown unchanged, and any other Exception is converted after the
   * rollback check.
   */
  public abstract java.sql.ResultSet newResultSet(java.sql.ResultSet resultSet, weblogic.jdbc.common.internal.ConnectionEnv cc, String resultSetId, Connection conn)
    throws java.sql.SQLException;

  /**
   * Forwarded as the driver reports it. No SQL built in this class depends on it.
   */
  public boolean nullPlusNonNullIsNull()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.nullPlusNonNullIsNull();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of four null-ordering flags. Each is an independent guarded driver call, so a caller
   * checking all four runs the guards four times.
   */
  public boolean nullsAreSortedAtEnd()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.nullsAreSortedAtEnd();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean nullsAreSortedAtStart()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.nullsAreSortedAtStart();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean nullsAreSortedHigh()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.nullsAreSortedHigh();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean nullsAreSortedLow()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.nullsAreSortedLow();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of six identifier-case flags: three for plain identifiers and three for quoted ones.
   * None of them is derived from another or cached here.
   */
  public boolean storesLowerCaseIdentifiers()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.storesLowerCaseIdentifiers();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean storesLowerCaseQuotedIdentifiers()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.storesLowerCaseQuotedIdentifiers();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean storesMixedCaseIdentifiers()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.storesMixedCaseIdentifiers();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The quoted counterpart of storesMixedCaseIdentifiers above, and a separate call with its own
   * guards.
   */
  public boolean storesMixedCaseQuotedIdentifiers()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.storesMixedCaseQuotedIdentifiers();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean storesUpperCaseIdentifiers()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.storesUpperCaseIdentifiers();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean storesUpperCaseQuotedIdentifiers()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.storesUpperCaseQuotedIdentifiers();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Starts the supports* flags, which run through supportsUnionAll. Every one forwards a boolean
   * through the same guards and error translation. Only two take arguments: supportsConvert with
   * two ints and supportsTransactionIsolationLevel.
   */
  public boolean supportsANSI92EntryLevelSQL()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsANSI92EntryLevelSQL();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsANSI92FullSQL()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsANSI92FullSQL();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsANSI92IntermediateSQL()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsANSI92IntermediateSQL();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Reported only. This class issues no ALTER statements of its own.
   */
  public boolean supportsAlterTableWithAddColumn()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsAlterTableWithAddColumn();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsAlterTableWithDropColumn()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsAlterTableWithDropColumn();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of five catalog-usage flags. The matching schema flags appear further down as a
   * separate group of calls.
   */
  public boolean supportsCatalogsInDataManipulation()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsCatalogsInDataManipulation();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsCatalogsInIndexDefinitions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsCatalogsInIndexDefinitions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsCatalogsInPrivilegeDefinitions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsCatalogsInPrivilegeDefinitions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsCatalogsInProcedureCalls()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsCatalogsInProcedureCalls();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsCatalogsInTableDefinitions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsCatalogsInTableDefinitions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsColumnAliasing()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsColumnAliasing();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The overload without arguments. It and the two-int overload below are separate driver calls,
   * and neither answer is derived from the other here.
   */
  public boolean supportsConvert()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsConvert();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * fromType and toType are forwarded without any check against java.sql.Types, so an unknown code
   * is left to the driver.
   */
  public boolean supportsConvert(int fromType, int toType)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsConvert(fromType, toType);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsCoreSQLGrammar()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsCoreSQLGrammar();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsCorrelatedSubqueries()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsCorrelatedSubqueries();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Separate from supportsDataManipulationTransactionsOnly below. The two are not checked for
   * consistency here.
   */
  public boolean supportsDataDefinitionAndDataManipulationTransactions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsDataDefinitionAndDataManipulationTransactions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsDataManipulationTransactionsOnly()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsDataManipulationTransactionsOnly();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsDifferentTableCorrelationNames()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsDifferentTableCorrelationNames();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsExpressionsInOrderBy()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsExpressionsInOrderBy();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsExtendedSQLGrammar()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsExtendedSQLGrammar();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The outer-join flags are separate calls: supportsOuterJoins, supportsFullOuterJoins and
   * supportsLimitedOuterJoins each reach the driver on their own.
   */
  public boolean supportsFullOuterJoins()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsFullOuterJoins();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of three GROUP BY flags. They are asked independently and never combined in this
   * class.
   */
  public boolean supportsGroupBy()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsGroupBy();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsGroupByBeyondSelect()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsGroupByBeyondSelect();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsGroupByUnrelated()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsGroupByUnrelated();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsIntegrityEnhancementFacility()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsIntegrityEnhancementFacility();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsLikeEscapeClause()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsLikeEscapeClause();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsLimitedOuterJoins()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsLimitedOuterJoins();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * One of three SQL grammar levels, each reported independently. This class compares none of
   * them.
   */
  public boolean supportsMinimumSQLGrammar()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsMinimumSQLGrammar();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Related in meaning to the stores*CaseIdentifiers flags above but a separate driver call. The
   * wrapper does not derive one from the other.
   */
  public boolean supportsMixedCaseIdentifiers()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsMixedCaseIdentifiers();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsMixedCaseQuotedIdentifiers()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsMixedCaseQuotedIdentifiers();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsMultipleResultSets()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsMultipleResultSets();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Reported only. This class does not open or coordinate transactions itself.
   */
  public boolean supportsMultipleTransactions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsMultipleTransactions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsNonNullableColumns()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsNonNullableColumns();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * One of four flags for open cursors and statements across commit and rollback. The flags are
   * not used by this class, for example to close results already registered in cc.
   */
  public boolean supportsOpenCursorsAcrossCommit()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsOpenCursorsAcrossCommit();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsOpenCursorsAcrossRollback()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsOpenCursorsAcrossRollback();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsOpenStatementsAcrossCommit()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsOpenStatementsAcrossCommit();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsOpenStatementsAcrossRollback()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsOpenStatementsAcrossRollback();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsOrderByUnrelated()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsOrderByUnrelated();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsOuterJoins()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsOuterJoins();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Passed through like the other supports* flags. This class does not issue positioned updates or
   * deletes itself.
   */
  public boolean supportsPositionedDelete()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsPositionedDelete();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsPositionedUpdate()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsPositionedUpdate();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of five schema-usage flags, matching the catalog group above one for one, each a
   * separate guarded call.
   */
  public boolean supportsSchemasInDataManipulation()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSchemasInDataManipulation();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsSchemasInIndexDefinitions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSchemasInIndexDefinitions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsSchemasInPrivilegeDefinitions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSchemasInPrivilegeDefinitions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsSchemasInProcedureCalls()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSchemasInProcedureCalls();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsSchemasInTableDefinitions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSchemasInTableDefinitions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsSelectForUpdate()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSelectForUpdate();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Reported only. getProcedures and getProcedureColumns above still go to the driver whatever
   * this returns.
   */
  public boolean supportsStoredProcedures()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsStoredProcedures();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The first of four subquery flags. Each is forwarded on its own.
   */
  public boolean supportsSubqueriesInComparisons()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSubqueriesInComparisons();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsSubqueriesInExists()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSubqueriesInExists();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsSubqueriesInIns()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSubqueriesInIns();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsSubqueriesInQuantifieds()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsSubqueriesInQuantifieds();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsTableCorrelationNames()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsTableCorrelationNames();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * level goes to the driver unchanged, with no check that it is one of the java.sql.Connection
   * isolation constants.
   */
  public boolean supportsTransactionIsolationLevel(int level)
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      // level is the only argument. An out-of-range int reaches the driver here, and any failure
      // follows the usual catch path.
      return dbmd.supportsTransactionIsolationLevel(level);
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * A separate call from the isolation-level checks above. None of them is derived from the
   * others.
   */
  public boolean supportsTransactions()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsTransactions();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Separate from supportsUnionAll below. Both are plain guarded pass-throughs.
   */
  public boolean supportsUnion()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsUnion();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  public boolean supportsUnionAll()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.supportsUnionAll();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * Independent of usesLocalFiles below, and each has its own guards.
   */
  public boolean usesLocalFilePerTable()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.usesLocalFilePerTable();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

  /**
   * The last wrapper. Like every guarded method, its catch block runs the rollback check before
   * translating. The exception a caller finally sees is the one from that check, the driver's
   * original SQLException, or a new SQLException built from the stack trace text.
   */
  public boolean usesLocalFiles()
    throws java.sql.SQLException
  {
    conn.checkIfRolledBack();
    cc.checkIfEnabled();

    try {
      return dbmd.usesLocalFiles();
    } catch (Exception e) {
      conn.checkIfRolledBack();
      if ((e instanceof java.sql.SQLException))
        throw ((java.sql.SQLException)e);
      
      throw new java.sql.SQLException(weblogic.utils.StackTraceUtils.throwable2StackTrace(e));
    }
  }

}
