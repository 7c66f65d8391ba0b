/*
 * Instantiates a named class reflectively and optionally binds or rebinds the result under a name;
 * main registers a factory itself.
 */
package weblogic.rmi.internal;

import weblogic.rmi.Naming;
import weblogic.rmi.Remote;

public class RMIFactoryImpl implements RMIFactoryRemote {
  
  public Remote create(String JNDIname, 
		       String factory,
		       boolean rebind) throws Exception {
    
    // Needs an accessible no-argument constructor, and the result must implement Remote or the
    // cast fails.
    Remote r = (Remote) Class.forName(factory).newInstance();
	
    if (JNDIname!=null) {
      if (rebind)
        Naming.rebind(JNDIname, r);	
      else
        Naming.bind(JNDIname, r);
    }
	
    return r;
  }
    
  public static void main(String[] args) throws Exception {
    RMIFactoryImpl impl = new RMIFactoryImpl();
    Naming.bind("RMIFactory",impl);
  }
    
}
