/*
 * Declares the remote home for account beans: one creator that takes an id, a starting balance and
 * a type, and four finders, two of which return a single Account and two an Enumeration.
 */
package examples.ejb.basic.containerManaged11;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface AccountHome extends EJBHome {
   Account create(String accountId, double initialBalance, String accountType) throws CreateException, RemoteException;

   Account findAccount(double balance) throws FinderException, RemoteException;

   Enumeration findBigAccounts(double balance) throws FinderException, RemoteException;

   Account findByPrimaryKey(String primaryKey) throws FinderException, RemoteException;

   Enumeration findNullAccounts() throws FinderException, RemoteException;
}
