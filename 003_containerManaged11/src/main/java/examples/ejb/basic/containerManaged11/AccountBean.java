/*
 * Entity bean state for one account. deposit and withdraw change the balance and set the dirty
 * flag, ejbStore clears it, and isModified reports it, so the flag shows whether changes made
 * since the last store are still waiting. The lifecycle callbacks only log, using id() to show the
 * instance hash, the primary key from the context and the flag.
 */
package examples.ejb.basic.containerManaged11;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public class AccountBean implements EntityBean {
  static final boolean VERBOSE = true;
  private EntityContext ctx;
	/**
	 * Public fields hold the account state; ejbLoad and ejbStore do no reading or writing of their
	 * own, so saving them is left to the container, and ejbCreate fills them from its arguments.
	 */
	public String accountId;	
	public double balance;
	public String accountType;
  /**
   * Not persisted; deposit and withdraw set it to true, and ejbStore sets it back to false.
   */
  private transient boolean isDirty;
  
  public String accountType() {
    log("AccountBean.accountType (" + id() + ")");
    // you can add access logic here
    return accountType;
  }
  
	public double balance() {
		log("AccountBean.balance ("+id()+")");
    // you can add access logic here
		return balance;
	}
	
	public double deposit(double amount) {
		log("AccountBean.deposit: Depositing $" + amount + " into '" + 
					accountId + "'");
		
		balance = balance + amount;
    setModified(true);
    // you can add deposit logic here
		
		return balance;
	}
	
	public void ejbActivate() {
    log("AccountBean.ejbActivate ("+id()+")");
  }
  
  /**
   * Returns null, as with container-managed persistence, where the container builds the primary
   * key from the fields set here.
   */
  public String ejbCreate(String id, double initBal, String type)
    	throws CreateException {
    log("AccountBean.ejbCreate( id = " + System.identityHashCode(this)
						 + ", PK = " + id + ", " + "initial balance = $ " + initBal + ")");

    accountId = id;
    balance = initBal;
    accountType = type;
    // custom application constraints or an access constraint can go here
    return null;
  }
  
  public void ejbLoad() { 
  	log("AccountBean.ejbLoad ("+id()+")"); 
  }
   
  public void ejbPassivate() { 
  	log("AccountBean.ejbPassivate ("+id()+")");
  }
  
  public void ejbPostCreate(String id, double initBal, String type) { 
  	log("AccountBean.ejbPostCreate ("+id()+")"); 
  }
  
  public void ejbRemove() throws RemoveException {
    log("AccountBean.ejbRemove ("+id()+")");
  }

  public void ejbStore() { 
  	log("AccountBean.ejbStore ("+id()+")"); 
    setModified(false);
  }
  
	/**
	 * ctx is null before setEntityContext and after unsetEntityContext, and the key itself can be
	 * null, so each check yields placeholder text instead of a NullPointerException.
	 */
	private String id() {
		return System.identityHashCode(this) 
				   + ", PK = " + ( ctx==null ? "nullctx" : 
				   		( ctx.getPrimaryKey()==null ?
				   				"null" : ctx.getPrimaryKey().toString() ) )
				   + "; isDirty = " + isDirty;
	}
  
	public boolean isModified() {
		log("isModified(): isDirty = " + ( isDirty?"true":"false" ) );
		return isDirty;
	}
  
  private void log(String s) {
  	if (VERBOSE) {
    	System.out.println(s);
		}
  }
  
  public void setEntityContext(EntityContext c) {
    log("setEntityContext called ("+id()+")");
    ctx = c;
  }
  
  public void setModified(boolean dirty) {
    isDirty = dirty;
    log("setModified(): " + id() + ( dirty?": requires saving":": saving not required" ) );
  }

  public void unsetEntityContext() {
    log("AccountBean.unsetEntityContext ("+id()+")");
    ctx = null;
  }
  
  public double withdraw(double amount) 
      throws ProcessingErrorException {
  	log("AccountBean.withdraw: Withdrawing $" + amount + " from '" 
				+ accountId + "'");
      
    // Only amounts up to the balance pass. With a balance of 100, withdraw(30) returns 70, while
    // withdraw(150) throws before setModified, leaving the balance at 100 and the flag unchanged.
    if (amount <= balance)
      balance = balance - amount;
    else
      throw new ProcessingErrorException("Request to withdraw $"
      	+amount+"; is more than balance $"+balance+" in account "+accountId);
    
    setModified(true);
    // your own custom access constraints or overdraft protection can go here
    
    return balance;
  }
}
