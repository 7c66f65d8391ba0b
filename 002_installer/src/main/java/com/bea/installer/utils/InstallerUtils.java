package com.bea.installer.utils;

import com.zerog.ia.api.pub.InstallerProxy;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class InstallerUtils
{
  static Properties bundles = null;
  private static ResourceBundle bundle = null;
  private static String locale;
  private static InstallerProxy m_ip;
  
  // Returns the appropriate translation of the key representing
  // the String in general (code/text/utf8). If there is no
  // translation for the given key, it returns the English interpretation.

  // The key look up order:
  // 1 - <installer>/resources/i18n/beainstaller_<locale>.properties
  // 2 - <installer>/resources/installer.properties
  // 3 - "" 

    public static String getString(String s){
	// Empty means the i18n bundle had no such key, so the installer bundle is tried.
	// getString(String, String) returns "" rather than null for a missing key.
	String ret = "";
	if( ( ret = getStringI18n(s) ) == null ||
	    ret.equals("") )
	    ret = getString("resources.installer",s);
	return ret;
    }
    
    // Method does the actual extraction of Text Equivalents at point
    // 1 (see above). 
    public static String getStringI18n(String s){
	// Before setLocale is called, locale is null and the bundle name ends in "null".
	return getString( "resources.i18n.beainstaller_"+locale,s );
    }

    // Unlike the above methods which try to return some sensible
    // default when the key is not found in the lookup sequence.
    // The following methods return the fall through condition.
    // i.e. If such a string is not found and throwException is set,
    // it will throw a MissingResourceException.
    public static String getString(String s, boolean throwException){
	return getString("resources.installer" , s, throwException); 
    }

    public static String getStringI18n(String s, boolean throwException){
	return getString("resources.i18n.beainstaller_"+locale, s, throwException);
    }

    public static String getString(String packageName, String s, boolean throwException)
		throws MissingResourceException{
	String ret = "";
        // Bundles are cached by name. The static bundle field is overwritten on every call.
        if(bundles == null) {
	    bundles = new Properties();
	    bundle = null;
	} else {
	    bundle = (ResourceBundle)bundles.get(packageName);
	}
	if(bundle == null) {
	    bundle = ResourceBundle.getBundle(packageName);
	    bundles.put(packageName, bundle);
	}
 	try{
	    ret = bundle.getString(s);
	} catch ( MissingResourceException e ){
	    if( throwException )
		throw e;		
	}
	return ret;
    }		

    public static String getString(String packageName, String s){
	String ret = "";
        if(bundles == null) {
	    bundles = new Properties();
	    bundle = null;
	} else {
	    bundle = (ResourceBundle)bundles.get(packageName);
	}
	// Only a missing key is swallowed. A missing bundle still makes getBundle throw
	// MissingResourceException.
	if(bundle == null) {
	    bundle = ResourceBundle.getBundle(packageName);
	    bundles.put(packageName, bundle);
	}
 	try{
	    ret = bundle.getString(s);
	} catch ( MissingResourceException e ){
	}
	return ret;
    }		

    // Save the value of locale for subsequent methods to use.
    public static void setLocale(String loc){
	locale = loc;
    }

    public static void setInstallerProxy(InstallerProxy ip)
    {
	m_ip = ip;
    }

    /**
     * setInstallerProxy must be called first, otherwise m_ip is null.
     */
    public static String substitute(String s)
    {
	return (m_ip.substitute(s));
    }

    public static Object setVariable(String key, Object value)
    {
	return m_ip.setVariable(key, value);
    }

    /**
     * Shows one button with the localized exit label. Any outcome, including closing the dialog
     * (-1), exits the process with status -1.
     */
    public static void exitWithMessage(String errorTitle, String errorMessage)
    {   
	Frame aFrame = new Frame(errorTitle);  
	aFrame.setLayout(new BorderLayout());
	JPanel errorPanel = new JPanel();
        aFrame.add(errorPanel);  
	aFrame.pack();

        String[] okOptions = { InstallerUtils.getStringI18n("Installer.Dictionary.ExitInstallation")};
        int answer = JOptionPane.showOptionDialog(errorPanel,
						  errorMessage,
						  errorTitle,
						  JOptionPane.DEFAULT_OPTION,
						  JOptionPane.WARNING_MESSAGE,
						  null,
						  okOptions,
						  okOptions[0]);

        switch (answer) {
          case 0: 	
	    Runtime.getRuntime().exit(-1);
          default:     
   	    Runtime.getRuntime().exit(-1);
        }
  }

  public static final String getLocalHostName() throws Throwable {
    InetAddress inet=InetAddress.getLocalHost();
    // Keeps only the first dot-separated label, so "alpha.beta" gives "alpha".
    StringTokenizer st=new StringTokenizer(inet.getHostName(),".");
    return (new String(st.nextToken()));
  }
  
  public static final String getLocalHostFullName() throws Throwable {
    InetAddress inet=InetAddress.getLocalHost();
    return inet.getHostName();
  }

  /**
   * Closes the stream after writing.
   */
  private static void serialize(Object obj, ObjectOutputStream oos) throws Throwable {
    oos.writeObject(obj);
    oos.flush();
    oos.close();
  }
  
  private static Object deserialize(ObjectInputStream ooi) throws Throwable {
    return ooi.readObject();
  }
    
  public static void serialize(Object obj, String filename) throws Throwable {
    FileOutputStream fos = new FileOutputStream(filename);
    try {
      serialize(obj, new ObjectOutputStream(fos) );
    } finally {
      fos.close();
    }
  }
    
  public static Object deserialize(String filename) throws Throwable {
    // The placeholder is replaced by the object read from the file.
    Object objRet = new Object();
    FileInputStream fin = new FileInputStream(filename);
    try {
      ObjectInputStream ois = new ObjectInputStream(fin);
      objRet = deserialize(ois);
      ois.close();
    } finally {
      fin.close();
    }
    return objRet;
  }
}
