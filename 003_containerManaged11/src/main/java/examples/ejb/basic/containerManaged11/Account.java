/*
 * Remote view of an account that clients call to read its type and balance, deposit, and withdraw,
 * which may refuse with ProcessingErrorException.
 */
package examples.ejb.basic.containerManaged11;

public interface Account extends javax.ejb.EJBObject {
  public java.lang.String accountType() 
  	throws java.rmi.RemoteException;

  public double balance() 
  	throws java.rmi.RemoteException;

  public double deposit(double amount) 
  	throws java.rmi.RemoteException;

  public double withdraw(double amount) 
  	throws ProcessingErrorException,java.rmi.RemoteException;

}
