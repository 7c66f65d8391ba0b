/*
 * Builds the list of licensed products from the installed license files, keeping separately those
 * whose license address matches one of the local host's addresses. The constructor does all the
 * work: it makes the license data available, asks LicenseInfo for the license file names, resolves
 * every address of the local host name, and compares each parsed file against those addresses. The
 * accessors then expose the matching products, every parsed product, and a name lookup. main
 * builds a set and prints the matching products.
 */
package weblogic.common.internal;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ProductSet {

    Vector productInfo = new Vector();
    Vector allProductInfo = new Vector();
    Hashtable products = new Hashtable();

    public ProductSet() {
	try {
	    try {
		// The class is loaded by name; if it is absent, license data is loaded from XML instead.
		LicenseInfo li =
		    (LicenseInfo)Class.forName("WebLogicLicense").newInstance();
	    } catch (ClassNotFoundException e) {
		LicenseInfo.loadXML();
	    }
	    String[] files = LicenseInfo.getLicenses();
	    InetAddress[] inets =
		InetAddress.getAllByName(InetAddress.getLocalHost().getHostName());
	    for (int i = 0; i < files.length; i++) {
		try {
		    FileInfo info = new FileInfo(files[i]);
		    for (int j = 0; j < inets.length; j++) {
			// The comparison uses the raw address bytes, so one license matches if any local
			// interface address matches.
			if (info.inetEquals(inets[j].getAddress())) {
			    Product product = new Product(info);
			    productInfo.addElement(product);
			    // Products are keyed by name, so a later match with the same name replaces the
			    // earlier one in the lookup.
			    products.put(product.getName(), product);
			}
			Product product = new Product(info);
			allProductInfo.addElement(product);
		    }
		} catch (Exception e) {
		}
	    }
	} catch (Exception t) {
	    t.printStackTrace();
	    productInfo = null;
	}
    }
	
    public Enumeration getAllProducts() {
	return allProductInfo.elements();
    }

    public Product getProduct(String name) {
	return (Product)products.get(name);
    }

    public Enumeration getProducts() {
	return productInfo.elements();
    }

    public static void main(String[] args) {
	ProductSet ps = new ProductSet();
	ps.toDisplay();
    }

    public void toDisplay() {
	String s = "";
	Enumeration e = getProducts();
	while (e.hasMoreElements()) {
	    Product product = (Product)e.nextElement();
	    
	    s = s + "\n";
	    s = s + "Name:        "+product.getName() + "\n";
	    s = s + "Version:     "+product.getVersion() + "\n";
	    s = s + "IP Address:  "+product.getIPAddress() + "\n";
	    s = s + "Expiration:  "+product.getExpiration() + "\n";
	    // A unit count of -1 is shown as unlimited.
	    s = s + "Units:       "+((product.getUnits()==-1)?
				     "unlimited":String.valueOf(product.getUnits())) + "\n";
	    s = s + "Key:         "+product.getKey() + "\n";
	    
	}
	
	System.out.println(s);
    }
}
