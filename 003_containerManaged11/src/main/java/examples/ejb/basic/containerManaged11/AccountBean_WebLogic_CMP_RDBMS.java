/*
 * Maps an account entity onto rows of the ejbAccounts table, whose columns type, bal and id hold
 * the inherited AccountBean fields accountType, balance and accountId. Each business and lifecycle
 * callback other than the finders saves __WL_method_state, sets its own code, calls the
 * AccountBean version and restores the old code in a finally block. Create, load, store, remove
 * and the finders take a JDBC connection from the persistence manager given to __WL_setup, bind
 * values by position and hand connection, statement and result set back when done. Load, store and
 * remove find their row through the primary key in the entity context saved by setEntityContext,
 * so __WL_setup and setEntityContext must run before any of them. Finders build fresh instances of
 * this class straight from result rows.
 */
package examples.ejb.basic.containerManaged11;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchEntityException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

import weblogic.ejb20.cmp11.rdbms.PersistenceManagerImpl;
import weblogic.ejb20.cmp11.rdbms.RDBMSUtils;
import weblogic.ejb20.persistence.spi.CMPBean;
import weblogic.ejb20.persistence.spi.PersistenceManager;
import weblogic.utils.Debug;

/**
 * The persistent state lives in the inherited AccountBean fields; this class only moves those
 * fields to and from the table and wraps each callback with state bookkeeping.
 */
public class AccountBean_WebLogic_CMP_RDBMS 
  extends AccountBean 
  implements CMPBean
{

  /**
   * Line separator placed into finder exception messages ahead of the appended stack trace text.
   */
  private static String EOL = System.getProperty("line.separator");
  /**
   * Static and never reassigned in this class, so ejbStore always issues its UPDATE; if it were
   * false, ejbStore would still call super.ejbStore() but write nothing.
   */
  private static boolean      __WL_updateable = true;
  private EJBContext          __WL_EJBContext;
  /**
   * Code of the callback now running; each wrapper keeps the old value in a local and puts it back
   * in finally, so when one wrapped call runs inside another the outer code is restored on return,
   * even if the inner call throws.
   */
  private int                 __WL_method_state;
  /**
   * Read and written only through __WL_isBusy and __WL_setBusy; no other method here looks at it.
   */
  private boolean             __WL_busy = false;
  /**
   * Saved by setEntityContext; ejbLoad, ejbRemove and ejbStore read the primary key from it, and
   * their verbose logging dereferences it as well.
   */
  private EntityContext       __WL_ctx;
  /**
   * Only its length, three, one per column, is used: ejbStore loops over it to build the SET list
   * and never reads the flags, so every store writes all three columns.
   */
  private boolean[]           isModified = new boolean[3];
  /**
   * Null until __WL_setup runs; every database method dereferences it, so calling one earlier ends
   * in a NullPointerException.
   */
  private PersistenceManagerImpl __WL_pm = null;
   /**
    * Both flags are fixed when the class loads, and the presence of the system property alone
    * turns them on, whatever its value.
    */
   private final static boolean __WL_debug = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.debug") != null;
   private final static boolean __WL_verbose = System.getProperty("weblogic.ejb20.cmp.rdbms.codegen.verbose") != null;

    /**
     * Inserts the current field values as a single row and returns accountId as the key; pk is
     * taken before the insert so every error message can name it.
     */
    private Object __WL_create() throws Exception {
            if (__WL_verbose)
                System.out.println("AccountBean_WebLogic_CMP_RDBMS.__WL_create");
            Connection                       conn = null;
            PreparedStatement                stmt = null;
            Object                       pk = null;
            
            pk = (Object)(super.accountId); 
        try {
                conn = __WL_pm.getConnection();
                if (__WL_verbose)
                    System.out.println("AccountBean_WebLogic_CMP_RDBMS.__WL_create() got connection "+conn);
                // The placeholder order type, bal, id must match the three positional bindings
                // that follow.
                String sqlString = "insert into ejbAccounts (type, bal, id) values (?, ?, ?)";
                if (__WL_verbose)
                    System.out.println("AccountBean_WebLogic_CMP_RDBMS.createMethodName() produced sqlString "+sqlString);
                stmt = conn.prepareStatement(sqlString);
                // setParamNull is asked first; the string is bound directly only when it returns
                // false.
                if(!__WL_pm.setParamNull(stmt, 1, super.accountType, "accountType")) {
                    stmt.setString(1, super.accountType);
                    }
                // balance is a primitive double, so it needs no null handling.
                stmt.setDouble(2, super.balance);
                if(!__WL_pm.setParamNull(stmt, 3, super.accountId, "accountId")) {
                    stmt.setString(3, super.accountId);
                    }
                    int rows = stmt.executeUpdate();
                // Any count other than one, zero included, raises a plain Exception that ejbCreate
                // wraps in EJBException.
                if(rows != 1)
                    throw new Exception("Bean with primary key: '" + pk + "' not created.");
                return pk;
        }
        catch (SQLException sqle) {
            // An SQL failure may come from a key clash, so a follow-up lookup decides between
            // DuplicateKeyException and the original error.
            if (__WL_verbose)
                System.out.println("AccountBean_WebLogic_CMP_RDBMS.__WL_create() checking for duplicate key "+conn);
            boolean exists = true;
            try
            {
                exists = __WL_exists(pk);
            }
            catch (Exception e2)
            {
                // If the lookup itself fails, the original insert error is rethrown instead; this
                // also catches the EJBException that __WL_exists wraps its checked errors in.
                throw sqle;
            }

            if (exists)
            {
                // DuplicateKeyException extends CreateException, so ejbCreate rethrows it without
                // wrapping.
                throw new DuplicateKeyException("Bean with primary key: '" + pk + "' already exists.");
            }

            // No row with that key, so the failure was not a duplicate; ejbCreate wraps this
            // SQLException in EJBException.
            throw sqle;
        }
        finally {
            // Runs on success and failure alike; no result set is open here, hence null.
            __WL_pm.releaseResources(conn, stmt, null);
        }
    }
    
    
    // 
    //  This method is used by __WL_create() to check if a duplicate exists
    //
	 private boolean __WL_exists(Object __WL_pk) throws Exception {
            if (__WL_verbose)
                System.out.println("AccountBean_WebLogic_CMP_RDBMS.exists: " + __WL_pk);
            Connection                       conn = null;
            PreparedStatement                stmt = null;
            ResultSet                        rs = null;

        try {
            // The key must be a String; anything else throws ClassCastException, which the
            // RuntimeException branch rethrows as it is.
            String accountId = (String)__WL_pk;
            conn = __WL_pm.getConnection();
            stmt = conn.prepareStatement("select * from ejbAccounts where id = ?");
                if(!__WL_pm.setParamNull(stmt, 1, accountId, "accountId")) {
                    stmt.setString(1, accountId);
                    }
            rs = stmt.executeQuery();
            // Only whether a row exists matters; the selected columns are never read.
            if (rs.next())
            {
                if (__WL_verbose) System.out.println("exists returning true");
                return true;
            }
            else
            {
                if (__WL_verbose) System.out.println("exists returning false");
                return false;
            }
        }
        catch (RuntimeException e) {
            if (__WL_debug)
                System.out.println("throwing runtime exception");
            throw e;
        }
        catch (Exception e) {
            if (__WL_debug)
                System.out.println("throwing ejbeception");
            // Checked errors such as SQLException leave as EJBException, a runtime type.
            throw new EJBException(e);
        }
        finally {
            __WL_pm.releaseResources(conn, stmt, rs);
        }
    }	
    
    public EJBContext __WL_getEJBContext() {
        return __WL_EJBContext;
    }

    public EntityContext __WL_getEntityContext() {
         return (EntityContext) null;
    }
    
    public int __WL_getMethodState() {
        return __WL_method_state;
    }

    /**
     * Reads the key from the inherited accountId field, not from the entity context, so it
     * reflects whatever that field holds at the moment.
     */
    public Object __WL_getPrimaryKey() {
            Object                       pk = null;
                        return (Object)(super.accountId); 
                }

    public boolean __WL_isBusy() {
        return __WL_busy;
    }

    public void __WL_setBusy(boolean isBusy) {
        __WL_busy = isBusy;
    }


    public void __WL_setEJBContext(EJBContext ctx) {
        __WL_EJBContext = ctx;
    }

    /**
     * Casts to PersistenceManagerImpl, so a manager of any other type fails here with
     * ClassCastException; the map argument is not read.
     */
    public void __WL_setup(java.util.Map p, PersistenceManager pm) {
            __WL_pm = (PersistenceManagerImpl)pm;    }
    public void __WL_superEjbLoad() {
        // Runs the superclass ejbLoad under the same state code as ejbLoad (16384) but without the
        // SELECT that ejbLoad performs afterwards.
        int oldState = __WL_method_state;
        try {
            __WL_method_state = 16384;
            super.ejbLoad();
        }
        finally {
            __WL_method_state = oldState;
        }
    }
    public String accountType() {
            // The result is captured inside try so that the finally restores the state before the
            // value is returned; balance, deposit and withdraw use the same shape.
            String result;
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 128;
            Object _o = null;
                result = super.accountType();
                                }
        finally {
            __WL_method_state = oldState;
        }
                return result;
                }
    
    public double balance() {
            double result;
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 128;
            double _d = 0;
                result = super.balance();
                                }
        finally {
            __WL_method_state = oldState;
        }
                return result;
                }
    
    /**
     * Only delegates; nothing is written to the table here, so a changed balance is persisted only
     * when a later ejbStore copies the fields out.
     */
    public double deposit(double amount) {
            double result;
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 128;
            double _d = 0;
                result = super.deposit(amount);
                                }
        finally {
            __WL_method_state = oldState;
        }
                return result;
                }
    
    public void ejbActivate() {
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 32;
                super.ejbActivate();
                                }
        finally {
            __WL_method_state = oldState;
        }
                
                }
    
    /**
     * The superclass ejbCreate runs first so the field values it sets are what __WL_create
     * inserts; the String returned is the inserted accountId.
     */
    public java.lang.String ejbCreate(java.lang.String accountType, double balance, java.lang.String accountId) throws CreateException {
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 4;
                super.ejbCreate(accountType, balance, accountId);
            // Create the row into the database
            try
            {
                return (String) __WL_create();
            }
            catch (CreateException ce)
            {
                // Printed every time, whereas the other branches print only when the debug flag is
                // set.
                System.out.println("throwing create exception.");
                throw ce;
            }
            catch (RuntimeException e) {
                if (__WL_debug)
                    System.out.println("throwing runtime exception");
                throw e;
            }
            catch (Exception e) {
                if (__WL_debug)
                    System.out.println("throwing ejbeception");
                // Checked failures, including a SQLException that was not a duplicate and the row
                // count mismatch from __WL_create, surface as EJBException.
                throw new EJBException(e);
            }
        }
        finally {
            __WL_method_state = oldState;
        }
    }
    
    /**
     * The WHERE clause tests equality, so minBalance 100.0 matches only rows whose bal equals
     * 100.0. Returns a populated instance of this class rather than a key, and only the first
     * matching row is used.
     */
    public Object ejbFindAccount(double minBalance) throws FinderException {
        if (__WL_verbose)
            Debug.say("AccountBean_WebLogic_CMP_RDBMS.findAccount");
            Connection                       conn = null;
            PreparedStatement                stmt = null;
            ResultSet                        rs = null;
        
        
        try {
            conn = __WL_pm.getConnection();
        }
        catch (Exception e1) {
              // Only getConnection can have failed here, so conn, stmt and rs are all still null
              // when released.
              __WL_pm.releaseResources(conn, stmt, rs);
              throw new javax.ejb.FinderException("Couldn't get connection: " + RDBMSUtils.throwable2StackTrace(e1));
        }

        String stmtString = "SELECT type, bal, id FROM ejbAccounts  WHERE (bal = ?)";
            if (__WL_verbose)
                System.out.println("Finder produced statement string " + stmtString);
        Object    o = null;	
        try {
            stmt = conn.prepareStatement(stmtString);
                stmt.setDouble(1, minBalance);
            rs = stmt.executeQuery();
            if (rs.next()) {
              AccountBean b = new AccountBean_WebLogic_CMP_RDBMS();
                  b.accountType = rs.getString(1);
                  // wasNull after getString turns SQL NULL into a Java null; balance gets no such
                  // check, and getDouble yields 0.0 for a NULL bal.
                  if (rs.wasNull())
                      b.accountType = null;
                  b.balance = rs.getDouble(2);
                  b.accountId = rs.getString(3);
                  if (rs.wasNull())
                      b.accountId = null;
              o = b;
              return o;
                }
            else
            {
              if (__WL_verbose) Debug.say("Throwing FinderException because bean wasn't found.");
              // ObjectNotFoundException is a FinderException, so the first catch below rethrows it
              // unchanged instead of rewrapping it.
              throw new ObjectNotFoundException("Bean not found in 'findAccount'.");
            }
        }
        catch (FinderException fe) {
            throw fe;
        }
        catch (SQLException sqle) {
              // The message includes the statement's text form and the stack trace of the SQL
              // error.
              throw new javax.ejb.FinderException("Problem in findAccount while preparing or executing " +
                            "statement: '" + stmt + "': " + EOL + RDBMSUtils.throwable2StackTrace(sqle));
        }
        catch (Exception e2) {
              throw new javax.ejb.FinderException("Exception raised in findAccount " + EOL +
                                  RDBMSUtils.throwable2StackTrace(e2));
        }
        finally {
                __WL_pm.releaseResources(conn, stmt, rs);
            }
    }
    
    /**
     * The comparison is strict: with minBalance 1000.0, a row with bal 1000.0 is left out and one
     * with 1000.01 is included. No match gives an empty collection, not an exception.
     */
    public java.util.Collection ejbFindBigAccounts(double minBalance) throws FinderException {
        if (__WL_verbose)
            Debug.say("AccountBean_WebLogic_CMP_RDBMS.findBigAccounts");
            Connection                       conn = null;
            PreparedStatement                stmt = null;
            ResultSet                        rs = null;
        
        String stmtString;
            try {
                conn = __WL_pm.getConnection();
            // Assigned inside the try; since the catch always throws, stmtString is definitely
            // assigned when the next block uses it.
            stmtString="SELECT type, bal, id FROM ejbAccounts  WHERE (bal > ?)";
            }
            catch (Exception e1) {
                 __WL_pm.releaseResources(conn, stmt, rs);
                 throw new javax.ejb.FinderException("Couldn't get connection: " + RDBMSUtils.throwable2StackTrace(e1));
            }
            
        try {
            stmt = conn.prepareStatement(stmtString);
                stmt.setDouble(1, minBalance);
            rs = stmt.executeQuery();
            } 
        catch (SQLException sqle) {
                // Released here because the finally below belongs to a separate try that this path
                // never reaches.
                __WL_pm.releaseResources(conn, stmt, rs);
                throw new javax.ejb.FinderException("Exception in findBigAccounts while preparing or executing " +
                                                    "statement: '" + stmt + "'" + EOL + RDBMSUtils.throwable2StackTrace(sqle));
            }
        
        try {	
	        Collection coll = new java.util.ArrayList(); 
                Object o = null;	
            while(rs.next 
() ) {

	             		// A new instance per row, filled directly from columns 1 to 3 in the order
	             		// type, bal, id.
	             		o = new AccountBean_WebLogic_CMP_RDBMS();
                    ((AccountBean) o).accountType = rs.getString(1);
                    if (rs.wasNull())
                        ((AccountBean) o).accountType = null;
                    ((AccountBean) o).balance = rs.getDouble(2);
                    ((AccountBean) o).accountId = rs.getString(3);
                    if (rs.wasNull())
                        ((AccountBean) o).accountId = null;
	             		// Rows are added in result set order; the query has no ORDER BY, so that
	             		// order is whatever the database returns.
	             		coll.add(o);	
	        }
                return coll;
        }
        catch (SQLException sqle2) {
                throw new javax.ejb.FinderException("Exception in 'findBigAccounts' while using result " +
                                    "set: '" + rs + "'" + EOL + RDBMSUtils.throwable2StackTrace(sqle2));
        }
        catch (Exception e2) {
            throw new javax.ejb.FinderException("Exception executing finder 'findBigAccounts': " +
                                RDBMSUtils.throwable2StackTrace(e2));
        }
        finally {
                __WL_pm.releaseResources(conn, stmt, rs);
            }
    }
    
    /**
     * Same flow as ejbFindAccount, keyed on id; a null key is bound as SQL NULL, and since NULL =
     * id is never true in SQL, no row matches and ObjectNotFoundException follows.
     */
    public Object ejbFindByPrimaryKey(java.lang.String pkey) throws FinderException {
        if (__WL_verbose)
            Debug.say("AccountBean_WebLogic_CMP_RDBMS.findByPrimaryKey");
            Connection                       conn = null;
            PreparedStatement                stmt = null;
            ResultSet                        rs = null;
        
        
        try {
            conn = __WL_pm.getConnection();
        }
        catch (Exception e1) {
              __WL_pm.releaseResources(conn, stmt, rs);
              throw new javax.ejb.FinderException("Couldn't get connection: " + RDBMSUtils.throwable2StackTrace(e1));
        }

        String stmtString = "SELECT type, bal, id FROM ejbAccounts  WHERE (? = id)";
            if (__WL_verbose)
                System.out.println("Finder produced statement string " + stmtString);
        Object    o = null;	
        try {
            stmt = conn.prepareStatement(stmtString);
                if (pkey == null)
                  {
                    stmt.setNull(1, Types.VARCHAR);
                  }
                else
                  {
                    stmt.setString(1, pkey);
                  }
            rs = stmt.executeQuery();
            if (rs.next()) {
              AccountBean b = new AccountBean_WebLogic_CMP_RDBMS();
                  b.accountType = rs.getString(1);
                  if (rs.wasNull())
                      b.accountType = null;
                  b.balance = rs.getDouble(2);
                  b.accountId = rs.getString(3);
                  if (rs.wasNull())
                      b.accountId = null;
              o = b;
              return o;
                }
            else
            {
              if (__WL_verbose) Debug.say("Throwing FinderException because bean wasn't found.");
              throw new ObjectNotFoundException("Bean not found in 'findByPrimaryKey'.");
            }
        }
        catch (FinderException fe) {
            throw fe;
        }
        catch (SQLException sqle) {
              throw new javax.ejb.FinderException("Problem in findByPrimaryKey while preparing or executing " +
                            "statement: '" + stmt + "': " + EOL + RDBMSUtils.throwable2StackTrace(sqle));
        }
        catch (Exception e2) {
              throw new javax.ejb.FinderException("Exception raised in findByPrimaryKey " + EOL +
                                  RDBMSUtils.throwable2StackTrace(e2));
        }
        finally {
                __WL_pm.releaseResources(conn, stmt, rs);
            }
    }
    
    /**
     * Selects the rows whose type column is SQL NULL; the statement has no parameters, so it runs
     * as prepared. An empty result gives an empty collection.
     */
    public java.util.Collection ejbFindNullAccounts() throws FinderException {
        if (__WL_verbose)
            Debug.say("AccountBean_WebLogic_CMP_RDBMS.findNullAccounts");
            Connection                       conn = null;
            PreparedStatement                stmt = null;
            ResultSet                        rs = null;
        
        String stmtString;
            try {
                conn = __WL_pm.getConnection();
            stmtString="SELECT type, bal, id FROM ejbAccounts  WHERE type IS NULL";
            }
            catch (Exception e1) {
                 __WL_pm.releaseResources(conn, stmt, rs);
                 throw new javax.ejb.FinderException("Couldn't get connection: " + RDBMSUtils.throwable2StackTrace(e1));
            }
            
        try {
            stmt = conn.prepareStatement(stmtString);
            rs = stmt.executeQuery();
            } 
        catch (SQLException sqle) {
                // Released here for the same reason as in ejbFindBigAccounts: the later finally is
                // not reached from this path.
                __WL_pm.releaseResources(conn, stmt, rs);
                throw new javax.ejb.FinderException("Exception in findNullAccounts while preparing or executing " +
                                                    "statement: '" + stmt + "'" + EOL + RDBMSUtils.throwable2StackTrace(sqle));
            }
        
        try {	
	        Collection coll = new java.util.ArrayList(); 
                Object o = null;	
            while(rs.next 
() ) {

	             		o = new AccountBean_WebLogic_CMP_RDBMS();
                    ((AccountBean) o).accountType = rs.getString(1);
                    // Every row here has a NULL type, so this check leaves accountType null on
                    // each instance.
                    if (rs.wasNull())
                        ((AccountBean) o).accountType = null;
                    ((AccountBean) o).balance = rs.getDouble(2);
                    ((AccountBean) o).accountId = rs.getString(3);
                    if (rs.wasNull())
                        ((AccountBean) o).accountId = null;
	             		coll.add(o);	
	        }
                return coll;
        }
        catch (SQLException sqle2) {
                throw new javax.ejb.FinderException("Exception in 'findNullAccounts' while using result " +
                                    "set: '" + rs + "'" + EOL + RDBMSUtils.throwable2StackTrace(sqle2));
        }
        catch (Exception e2) {
            throw new javax.ejb.FinderException("Exception executing finder 'findNullAccounts': " +
                                RDBMSUtils.throwable2StackTrace(e2));
        }
        finally {
                __WL_pm.releaseResources(conn, stmt, rs);
            }
    }
    
    /**
     * super.ejbLoad() runs before the SELECT, so any field values it sets are replaced by the row
     * just read.
     */
    public void ejbLoad() {
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 16384;
                super.ejbLoad();
        try {
		  if (__WL_verbose)
		  	Debug.say("AccountBean_WebLogic_CMP_RDBMS.ejbLoad" + __WL_ctx.getPrimaryKey());
            Connection                       conn = null;
            PreparedStatement                stmt = null;
                ResultSet rs = null;
        try { 
				String                       pk = null;
				// The key comes from the entity context, so setEntityContext must have stored it;
				// without that __WL_ctx is null and this throws.
				pk = (String) __WL_ctx.getPrimaryKey();
				conn = __WL_pm.getConnection();
                stmt = conn.prepareStatement("select type, bal, id from  ejbAccounts where id = ?");
                if(!__WL_pm.setParamNull(stmt, 1, pk, "accountId")) {
                    stmt.setString(1, pk);
                    }
                rs = stmt.executeQuery();
                if (rs.next()) {
                  // All three inherited fields are overwritten, id included, from columns 1 to 3.
                  super.accountType = rs.getString(1);
                  if (rs.wasNull())
                      super.accountType = null;
                  super.balance = rs.getDouble(2);
                  super.accountId = rs.getString(3);
                  if (rs.wasNull())
                      super.accountId = null;
                }
	    	    else
	        {
	              	      if (__WL_verbose)
                            Debug.say("AccountBean_WebLogic_CMP_RDBMS.ejbLoad could not  find primary key " + pk);
	              	      // NoSuchEntityException is a runtime exception, so the RuntimeException
	              	      // branch below passes it on unwrapped.
	              	      throw new NoSuchEntityException("Bean with primary key: '" + pk + "' not found.");
	          	    }
			}
	
		finally {
                // Releases inside the inner finally, so resources are freed before the outer
                // branches translate the exception.
                __WL_pm.releaseResources(conn, stmt, rs);
	 	    }
     	}
        catch (RuntimeException e) {
            if (__WL_debug)
                System.out.println("throwing runtime exception");
            throw e;
        }
        catch (Exception e) {
            if (__WL_debug)
                System.out.println("throwing ejbeception");
            // Checked failures such as SQLException become EJBException.
            throw new EJBException(e);
        }
                
                }
        finally {
            __WL_method_state = oldState;
        }
    }
    
    public void ejbPassivate() {
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 64;
                super.ejbPassivate();
                                }
        finally {
            __WL_method_state = oldState;
        }
                
                }
    
    public void ejbPostCreate(java.lang.String accountType, double balance, java.lang.String accountId) {
            int oldState = __WL_method_state;
        try {
            // Sets its state code and delegates; the row already exists from ejbCreate, and
            // nothing is written here.
            __WL_method_state = 8;
                super.ejbPostCreate(accountType, balance, accountId);
                }
        finally {
            __WL_method_state = oldState;
        }
                }
    
    /**
     * super.ejbRemove() runs before the DELETE, so an exception from it leaves the row in place.
     */
    public void ejbRemove() throws RemoveException {
            if (__WL_verbose)
                System.out.println("AccountBean_WebLogic_CMP_RDBMS.ejbRemove " + __WL_ctx.getPrimaryKey());
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 16;
                super.ejbRemove();
        
        Connection                       conn = null;
            PreparedStatement                stmt = null;
            
        try {	
                String pk = null;
                // The key comes from the entity context, not from the accountId field.
                pk = (String) __WL_ctx.getPrimaryKey();

                conn = __WL_pm.getConnection();
                stmt = conn.prepareStatement("delete from ejbAccounts where id = ?");
                if(!__WL_pm.setParamNull(stmt, 1, pk, "accountId")) {
                    stmt.setString(1, pk);
                    }
                int result = stmt.executeUpdate();
                // Zero rows deleted means the key is gone; NoSuchEntityException, being a runtime
                // exception, passes the catch below unwrapped.
                if (result == 0) {
                    throw new NoSuchEntityException("Bean with primary key: '" + pk + "' not found.");
                }
        }
        catch (RuntimeException e) {
            if (__WL_debug)
                System.out.println("throwing runtime exception");
            throw e;
        }
        catch (Exception e) {
            if (__WL_debug)
                System.out.println("throwing ejbeception");
            // Checked failures such as SQLException become EJBException.
            throw new EJBException(e);
        }
        finally {
                __WL_pm.releaseResources(conn, stmt, null);
            }
                
                }
        finally {
            __WL_method_state = oldState;
        }
    }
    
    /**
     * super.ejbStore() runs first, so any field changes it makes are part of the UPDATE.
     */
    public void ejbStore() {
            if (__WL_verbose)
                System.out.println("AccountBean_WebLogic_CMP_RDBMS.ejbStore " + __WL_ctx.getPrimaryKey());
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 32768;
                super.ejbStore();
        if (__WL_updateable) {
		  if (__WL_verbose)
		  	Debug.say("AccountBean_WebLogic_CMP_RDBMS.ejbStore: bean is updatable.");
            Connection                       conn = null;
            PreparedStatement                stmt = null;
                try { 
                        Object pk = (String) __WL_ctx.getPrimaryKey();
                    int numUpdated = 0;
                    int pStmtId = 0;
                    StringBuffer buff = new StringBuffer();
                    // With three entries the loop builds "c0 = ?, c1 = ?, c2 = ?", where cN is
                    // whatever getColumnName(N) returns; those names must follow the order type,
                    // bal, id because the bindings below are positional.
                    for (int i = 0; i < isModified.length; ++i) {
                        if (numUpdated > 0) {
                              buff.append(", ");
                          }
                        buff.append(__WL_pm.getColumnName(i));
                        buff.append(" = ?");
                        numUpdated++;
                    }
                    
                    // The finished statement has four placeholders: three SET values, then the key
                    // in the WHERE clause.
                    String sql = "update ejbAccounts set " + buff.toString() +
                                       " where id = ?";
                    if(__WL_verbose)
                        Debug.say("sql: " + sql);
				conn = __WL_pm.getConnection();
	            stmt = conn.prepareStatement(sql);

	            pStmtId = 1;
                    if(!__WL_pm.setParamNull(stmt, pStmtId, super.accountType, "accountType")) {  
	                stmt.setString(pStmtId, super.accountType);
	            }
			++pStmtId;
	            stmt.setDouble(pStmtId, super.balance);
			++pStmtId;
                    // The id column is set from the accountId field while the WHERE clause matches
                    // the context key, so if the two differ the row's key is changed to the field
                    // value.
                    if(!__WL_pm.setParamNull(stmt, pStmtId, super.accountId, "accountId")) {  
	                stmt.setString(pStmtId, super.accountId);
	            }
			++pStmtId;
                    if(!__WL_pm.setParamNull(stmt, pStmtId, pk, "accountId")) {  
	                stmt.setString(pStmtId, (String) pk);
	            }
			// pStmtId ends at 5, one past the last placeholder, and is not read again.
			++pStmtId;
	            int result = stmt.executeUpdate();
                    // No row updated means no row with that key exists, reported as
                    // NoSuchEntityException.
                    if (result == 0) {
                        throw new NoSuchEntityException("Bean with primary key: '" + pk + "' not found.");
                    }
                 }   
            catch (RuntimeException e) {
                if (__WL_debug)
                    System.out.println("throwing runtime exception");
                   throw e;
               }
               catch (Exception e) {
                if (__WL_debug)
                    System.out.println("throwing ejbeception");
                   throw new EJBException(e);
               }
            finally {
		        // Closes the statement and returns the connection separately rather than through
		        // releaseResources; a failure here is thrown as EJBException and, since it comes
		        // from a finally block, replaces any exception already on its way out.
		        try {
			        if (stmt != null) stmt.close();
		            __WL_pm.releaseConnection(conn);
		         }
		        catch (Exception ee) {
                if (__WL_debug)
		                    ee.printStackTrace();
         		throw new EJBException(ee);
		       }
		    }
		}
                
                }
        finally {
            __WL_method_state = oldState;
        }
    }
    
    /**
     * The context is stored only after super.setEntityContext returns, so if that throws, __WL_ctx
     * keeps its earlier value.
     */
    public void setEntityContext(javax.ejb.EntityContext ctx) {
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 1;
                super.setEntityContext(ctx);
            __WL_ctx = ctx;
                }
        finally {
            __WL_method_state = oldState;
        }
                }
    
    public void unsetEntityContext() {
            int oldState = __WL_method_state;
        try {
            // Delegates only; __WL_ctx is not cleared here.
            __WL_method_state = 2;
                super.unsetEntityContext();
                                }
        finally {
            __WL_method_state = oldState;
        }
                
                }
    
    /**
     * ProcessingErrorException from the superclass passes through after the state is restored; as
     * with deposit, the new balance reaches the table only through ejbStore.
     */
    public double withdraw(double amount) throws ProcessingErrorException {
            double result;
            int oldState = __WL_method_state;
        try {
            __WL_method_state = 128;
            double _d = 0;
                result = super.withdraw(amount);
                                }
        finally {
            __WL_method_state = oldState;
        }
                return result;
                }
    }
