package weblogic.cos.naming;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNaming.NamingContextPackage.CannotProceed;
import org.omg.CosNaming.NamingContextPackage.InvalidName;
import org.omg.CosNaming.NamingContextPackage.NotEmpty;
import org.omg.CosNaming.NamingContextPackage.NotFound;

/**
 * The CosNaming naming context as a remote interface of the server.
 */
public interface NamingContext extends Remote {
  void bind(NameComponent[] n, Remote obj) throws NotFound, CannotProceed, InvalidName, AlreadyBound, RemoteException;
  void bind_context(NameComponent[] n, NamingContext nc) throws NotFound, CannotProceed, InvalidName, AlreadyBound, RemoteException;
  NamingContext bind_new_context(NameComponent[] n) throws NotFound, AlreadyBound, CannotProceed, InvalidName, RemoteException;
  void destroy() throws NotEmpty, RemoteException;
  NamingContext new_context() throws RemoteException;
  void rebind(NameComponent[] n, Remote obj) throws NotFound, CannotProceed, InvalidName, RemoteException;
  void rebind_context(NameComponent[] n, NamingContext nc) throws NotFound, CannotProceed, InvalidName, RemoteException;
  Remote resolve(NameComponent[] n) throws NotFound, CannotProceed, InvalidName, RemoteException;
  void unbind(NameComponent[] n) throws NotFound, CannotProceed, InvalidName, RemoteException;
}
