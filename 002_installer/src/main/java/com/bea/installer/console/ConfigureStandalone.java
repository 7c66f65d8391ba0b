package com.bea.installer.console;

import com.bea.installer.ConfigXml;
import com.bea.installer.Validator;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.IASys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileFilter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Console action that lets the user edit the domain name, server name, listen port and SSL listen
 * port through a numbered menu. The fields are prefilled from the newest config.xml under the
 * install config directory.
 */
public class ConfigureStandalone extends BaseConsoleAction {


	final String serverNameLabel     = "Configuration.Server.ServerNameLabel.Console";
	final String serverAddressLabel  = "Configuration.Server.AddressLabel.Console";
	final String listenPortLabel     = "Configuration.Server.ListenPortLabel.Console";
	final String SSLListenPortLabel  = "Configuration.Server.SSLListenPortLabel.Console";

	/* Default startup values */
	final String DefaultDomainName  = "Configuration.Domain.DefaultDomainName"; 
	final String DefaultServerName  = "Configuration.Server.DefaultServerName";
	final String DefaultListenPort = "Configuration.Server.DefaultListenPort";
	final String DefaultSSLListenPort = "Configuration.Server.DefaultSSLListenPort";
	final String DomainNameLabel = "Configuration.Domain.DomainNameLabel.Console";
	final String DefaultIpAddress = "Configuration.Server.DefaultIpAddress";


	JPanel m_serverPanel;
	
	boolean m_firsttime = true;
	
	String m_configdir;        // = substitute("$USER_INSTALL_DIR$$/$config")
    String m_configFilePath;   // e.g. "c:\wlworkshop\weblogic\myCheckboxConfig\config.xml"
	
	ConsoleUtils m_cu;
	
	/* The following mm_*Field variables will be for the simulated panel. */

    JPanel mm_serverPanel;

    JLabel mm_domainNameLabel;
    CTextField mm_domainNameField;
    JLabel mm_serverNameLabel;
    CTextField mm_serverNameField;
    JLabel mm_serverAddressLabel;
    CTextField mm_serverAddressField;

    JLabel mm_serverListenPortLabel;
    CTextField mm_serverListenPortField;

    JLabel mm_serverSSLListenPortLabel;
    CTextField mm_serverSSLListenPortField;

	ConfigXml m_configxml;
	
	/**
	 * The *0 fields are the values ResetActionListener restores. loadExistingConfigXml sets them
	 * to whatever the fields show once loading is done.
	 */
	String m_domainName0;
	String m_serverName0;
	String m_serverAddress0;
	String m_serverListenPort0;
	String m_serverSSLListenPort0;
	
	boolean m_resetToDefault = true;

    /* Path of the last config.xml loaded, so that it is not re-loaded
       every time the panel is shown.
    */
	String lastConfigXmlFile = "";
	
	String prompt;
	

    
    public void executeConsoleAction()
    {

    	try {
    		ConsoleUtils cu = (ConsoleUtils)cccp.getService(ConsoleUtils.class);
    		m_cu = cu;
    		
    		// buildDataPanel creates the mm_* fields, so it must run before loadExistingConfigXml
    		// and the menu, which both read and write them.
    		if (m_firsttime) {
    			
    			m_domainName0 = InstallerUtils.getString(DefaultDomainName);
    			m_serverName0 = InstallerUtils.getString(DefaultServerName);
    			m_serverListenPort0 = InstallerUtils.getString(DefaultListenPort);
    			m_serverSSLListenPort0 = InstallerUtils.getString(DefaultSSLListenPort);
    			
    			buildDataPanel();
    			m_firsttime = false;
    		}
    		
        	m_configdir = cccp.substitute("$USER_INSTALL_DIR$$/$config");
        	// Passing null makes loadExistingConfigXml use the first Server element in the file.
        	// Nothing is reloaded when the newest config.xml is the same file as last time, so the
        	// user's edits survive a repeat visit.
        	loadExistingConfigXml(m_configdir, null);  // make sure config.xml values displayed
    		
    		// The loop ends only when option 4 passes validation. Invalid entries print a message
    		// and the menu is shown again.
    		int keepGoing = 0;
    		int old_selindx = -1;
    		do {
    			Vector editv = new Vector();
    			// The order of these entries fixes the indices in the switch below: 0 domain, 1
    			// server, 2 listen port, 3 SSL port, 4 finished.
    			editv.addElement( InstallerUtils.getString("Installer.Words.Modify") + " " + InstallerUtils.getString(DomainNameLabel)
    							+ " (" + this.mm_domainNameField.getText() + ")" );
    			editv.addElement( InstallerUtils.getString("Installer.Words.Modify") + " "+ InstallerUtils.getString(serverNameLabel)
    							 + " (" + this.mm_serverNameField.getText() + ")" );
    			editv.addElement( InstallerUtils.getString("Installer.Words.Modify")+ " "+ InstallerUtils.getString(listenPortLabel) 
    							+ " (" + this.mm_serverListenPortField.getText() + ")" );
    			editv.addElement( InstallerUtils.getString("Installer.Words.Modify")+ " " + InstallerUtils.getString(SSLListenPortLabel)
    							+" (" + this.mm_serverSSLListenPortField.getText() + ")");
        		System.out.println("SSL Port displayed=" + this.mm_serverSSLListenPortField.getText());
    			editv.addElement( InstallerUtils.getString("Configuration.Server.Console.Finished"));
    			
        	    this.prompt = InstallerUtils.getString("Installer.ListSelectionPrompt.Console");

        		switch (cu.createChoiceListAndGetValue(this.prompt, editv)) {
    				case 0: {
        	        	this.prompt = InstallerUtils.getString(DomainNameLabel);
    					String inputv = cu.promptAndGetValue(this.prompt, true);
    					// Rejected input leaves the field unchanged.
    					if (Validator.isOneAlphaNumeric(inputv)) {
    						this.mm_domainNameField.setText(inputv);
    					} else {
			    			IASys.out.println("\n"+InstallerUtils.getString("Installer.ErrMsg.InvalidValues")+"\n");
    					}
    					break;
    				}
    		  		case 1: {
    		  			this.prompt = InstallerUtils.getString(serverNameLabel);
        				String inputv = cu.promptAndGetValue(this.prompt, true);
    					if (Validator.isOneAlphaNumeric(inputv)) {
    						this.mm_serverNameField.setText(inputv);
    					} else {
			    			IASys.out.println(InstallerUtils.getString("Installer.ErrMsg.InvalidValues"));
    					}
    					break;
    		  		}
    		  		case 2: {
    		  			this.prompt = InstallerUtils.getString(listenPortLabel);
         				String inputv = cu.promptAndGetValue(this.prompt, true);
     					// Ports are only checked to be numeric here; no range check is applied.
     					if (Validator.isAllNumeric(inputv)) {
     						this.mm_serverListenPortField.setText(inputv);
    					} else {
			    			IASys.out.println(InstallerUtils.getString("Installer.ErrMsg.InvalidValues"));
    					}
    					break;
    		  		}
    		  		case 3: {
    		  			this.prompt = InstallerUtils.getString(SSLListenPortLabel);
         				String inputv = cu.promptAndGetValue(this.prompt, true);
     					if (Validator.isAllNumeric(inputv)) {
     						this.mm_serverSSLListenPortField.setText(inputv);
    					} else {
			    			IASys.out.println(InstallerUtils.getString("Installer.ErrMsg.InvalidValues"));
    					}
    					break;
    		  		}
    		  		case 4: {
    		  			// okToContinue publishes the values as installer variables before
    		  			// validating them. The variables are therefore set even when validation
    		  			// fails and the loop continues.
    		  			if(okToContinue()) { 
    		  				keepGoing = 1; 
    		  			};
    		  			break;
    		  		}
    		  		// Any index above 4 just redisplays the menu.
    		  		default: {       // >4
    		  			break;
    		  		}
        		}
    			
    		} while (0 == keepGoing);
    			
    	} catch (Throwable t) {
    		// Any failure ends the action after printing the stack trace.
    		t.printStackTrace();
    	}
       	System.out.println("Finished ConfigureStandalone");
    
   }

    
    
    
    /**
     * Publishes the current fields through ServerChangeListener, then reports whether all four
     * pass validation.
     */
    public boolean okToContinue() {
    	    	
    	ServerChangeListener m = new ServerChangeListener();
    	m.actionPerformed(null);

    	if (fieldsAreAllValid()) {
           return(true);
        } else {
           return(false);
        }    	
    }
    
    /**
     * Fields start with the default values, and the reset values are set to the same defaults.
     */
    public void buildDataPanel()
    {
 
      try {


        m_domainName0 = InstallerUtils.getString(DefaultDomainName);
        m_serverName0 = InstallerUtils.getString(DefaultServerName);
        
        m_serverListenPort0 = InstallerUtils.getString(DefaultListenPort);
        m_serverSSLListenPort0 = InstallerUtils.getString(DefaultSSLListenPort);
        
        /* Define code for the fields */
        
        mm_domainNameField = new CTextField(InstallerUtils.getString(DefaultDomainName));
        mm_serverNameField = new CTextField(InstallerUtils.getString(DefaultServerName));
        mm_serverListenPortField = new CTextField(InstallerUtils.getString(DefaultListenPort));
        mm_serverSSLListenPortField = new CTextField(InstallerUtils.getString(DefaultSSLListenPort));
        
      } catch (Throwable t) {
          t.printStackTrace();
      }
    }
             
    /* loadExistingConfigXml: shows the values of the newest config.xml found
     *   under configdir, or the defaults if it cannot be used.
     */
     
    void loadExistingConfigXml(String configdir, String servername)
    {
       // errfound starts at 1. When no config.xml is found, or it is the same file as last time,
       // the early return below is taken.
       int errfound = 1;
       try {
          File configfile;
          
          configfile = getNewestConfigFile(configdir);
          // configfile refers to most recently modified config.xml
                
          if (configfile != null 
              && !(configfile.getAbsolutePath().equals(this.lastConfigXmlFile))) { 
              
              /* Only if there are actually any config.xml files */
              System.out.println("configFile=" + configfile.getAbsolutePath() + " last=" 
                                 + this.lastConfigXmlFile);
              
              /* Override any configFilePath that may have been previously set */
              m_configFilePath = configfile.getPath();
	      
              if (!configfile.exists()) {  // Should not happen.
                  System.out.println("Bad: configFile not exists");
                  errfound = 1;
              } else {
                  try {
      	          
                      m_configxml = new ConfigXml(configfile.getPath(), false); // don't create.
                      errfound = 0;
                      System.out.println("Good: configxml open correct");
                  } catch (Throwable t1) {
                      System.out.println("Bad: configxml open fail");
                      errfound = 1;
                  }
              }
          }
          
          // Defaults are written only when a new config.xml was found but could not be opened.
          // When no file exists or the file is unchanged, the fields keep their current values.
          if (errfound == 1) {
              System.out.println("Bad: setting to default 1");
              if (configfile != null && !(configfile.getAbsolutePath().equals(this.lastConfigXmlFile))) {
                 mm_domainNameField.setText(m_domainName0);
                 mm_serverNameField.setText(m_serverName0);
                 mm_serverListenPortField.setText(m_serverListenPort0);
                 mm_serverSSLListenPortField.setText(m_serverSSLListenPort0);
              }                 
              return;
          }   
          // Recorded only after a successful open, so a file that failed to open is tried again on
          // the next call.
          lastConfigXmlFile = configfile.getAbsolutePath();
         
          /*  Check Elements */
          String domainname = null;
          String serverlistenport = null;
          String serversslport = null;
          
          // Default to the first Server element, else the displayed server name.
          if (servername == null) {
              // With no server name given, the first Server element is used, else the name
              // currently shown.
              Object[] servernames = m_configxml.getAllNamesOfElementType("Server");
              if (servernames.length > 0) {
                  servername = (String)servernames[0];
              } else { 
                  servername = this.mm_serverNameField.getText();
              }
          }
          
          Object servernode = null;
          Object sslnode = null;
          
          try {
            servernode = m_configxml.openElement("Server", servername);
            System.out.println("Server Elem: " + servername + "=" + servernode);
            sslnode = m_configxml.openElement(servernode, "SSL", servername);
            System.out.println("SSL Elem: " + servername + "=" + sslnode);
          } catch (Throwable t3) {
              t3.printStackTrace();
          }        
          // Both the Server element and its SSL child are needed, because the two ports are read
          // from their ListenPort attributes.
          if (servernode == null || sslnode == null) {
              errfound = 1;
              System.out.println("Bad: corrupted xml elements");
          }

          if (errfound == 0) {    
            try {
                domainname = m_configxml.getDomainName();
                serverlistenport = m_configxml.getOneAttribute(servernode, "ListenPort");
                serversslport = m_configxml.getOneAttribute(sslnode, "ListenPort");

                // Empty values, or values containing '@', count as corrupt and are replaced by
                // defaults. A null value throws NullPointerException on trim and is caught below
                // with the same result.
                if (domainname.trim().length() == 0
                        || servername.trim().length() == 0
                        || serverlistenport.trim().length() == 0
                        || serversslport.trim().length() == 0
                        || domainname.indexOf('@') >= 0
                        || servername.indexOf('@') >= 0
                        || serverlistenport.indexOf('@') >= 0
                        || serversslport.indexOf('@') >= 0) {
                    System.out.println("Bad: corrupted xml fields");
                    errfound = 1;
                } else {
                    System.out.println("Good: setting to the existing ones");
                    errfound = 0;          
                    mm_domainNameField.setText(domainname);
                    mm_serverNameField.setText(servername);
                    mm_serverListenPortField.setText(serverlistenport);
                    mm_serverSSLListenPortField.setText(serversslport);
                }
            } catch (Throwable t2) {
                errfound = 1;
                System.out.println("Bad: xml operation failed");
            }    
    	  }

          // On any failure after opening, both the fields and the reset values go back to the
          // defaults.
          if (errfound == 1) {
             m_domainName0 = InstallerUtils.getString(DefaultDomainName);
             m_serverName0 = InstallerUtils.getString(DefaultServerName);
             m_serverListenPort0 = InstallerUtils.getString(DefaultListenPort);
             m_serverSSLListenPort0 = InstallerUtils.getString(DefaultSSLListenPort); 	         
             mm_domainNameField.setText(InstallerUtils.getString(DefaultDomainName));
             mm_serverNameField.setText(InstallerUtils.getString(DefaultServerName));
             mm_serverListenPortField.setText(InstallerUtils.getString(DefaultListenPort));
             mm_serverSSLListenPortField.setText(InstallerUtils.getString(DefaultSSLListenPort));
             System.out.println("Bad: setting to default 2");
          }
          
           // Whatever the fields now show becomes the reset target.
           m_domainName0 = mm_domainNameField.getText();
           m_serverName0 = mm_serverNameField.getText();
           m_serverListenPort0 = mm_serverListenPortField.getText();
           m_serverSSLListenPort0 = mm_serverSSLListenPortField.getText(); 
            
          m_configxml.close(false);
 
      } catch (Throwable t) {
          t.printStackTrace();
      }
    } // loadExistingConfig

    /**
     * Accepts only directories that directly contain a config.xml file.
     */
    class ConfigDomainFilter implements FileFilter  {
        public boolean accept(File pathname) {
            if (pathname.isDirectory()) {
    	        File achild = new File(pathname, "config.xml");
    	        if (achild.isFile()) {
    	            return true;
    	        }
            }
            return false;
        }
    }
    
    /**
     * Returns the most recently modified config.xml among the domain directories under dirpath.
     * Returns null when dirpath cannot be listed or no directory qualifies. The comparison is
     * strict, so on a tie the file met first in listing order wins.
     */
    File getNewestConfigFile(String dirpath) {
        File mydir = new File(dirpath);
        File[] fdomains = mydir.listFiles(new ConfigDomainFilter());
        if ( fdomains == null ) {
            return null;
        }
        
        Vector configdirv = new Vector();
        for (int d=0; d<fdomains.length; d++) {
            if (canBeDomainDirectory(fdomains[d])) {
                configdirv.addElement(fdomains[d]);
            }
        }
        
        File configfile = null;
        File newconfigfile = null;
        long latest = - 1;
        long pathlast;
         
        for (Enumeration e = configdirv.elements() ; e.hasMoreElements() ;) {
            newconfigfile = new File((File)e.nextElement(), "config.xml");
            if (configfile == null && newconfigfile.isFile()) {
                configfile = newconfigfile;
                latest = configfile.lastModified();  
            } else if (newconfigfile.isFile() 
            	    && newconfigfile.lastModified() > configfile.lastModified() ) {
                configfile = newconfigfile;
                pathlast = configfile.lastModified();
            }
        }
        return configfile;
    }
     
    /**
     * Matches the end of the whole path, so a directory such as "myexamples" is excluded too.
     */
    boolean canBeDomainDirectory(File child) {
    	if (child.getAbsolutePath().endsWith("convertprops") || 
    		child.getAbsolutePath().endsWith("examples") || 
    		child.getAbsolutePath().endsWith("petstore")  ) {
    	    return false;
    	} else {
    	    return true;
    	}
    }
 
     
   /**
    * Domain and server names must pass isOneAlphaNumeric and both ports must pass isAllNumeric. On
    * failure the error message is also shown to the user.
    */
   boolean fieldsAreAllValid()
   {
  
  	String servername = this.mm_serverNameField.getText();
  	String serverlistenport = this.mm_serverListenPortField.getText();
  	String serversslport = this.mm_serverSSLListenPortField.getText();
  	String domainname = this.mm_domainNameField.getText();
  	

  	if (Validator.isOneAlphaNumeric(domainname) 
  			&& Validator.isOneAlphaNumeric(servername) 	
  	        && Validator.isAllNumeric(serverlistenport) 
  	        && Validator.isAllNumeric(serversslport) ) {
  	        
             System.out.println("All values are good");
             return true;
  	        
    } else {
        System.out.println("Invalid values detected");
		IASys.out.println(InstallerUtils.getString("Installer.ErrMsg.InvalidValues"));
        return false;
    }
   }
    

    public String getTitle () {
    	return InstallerUtils.getString("Configuration.Standalone.HeaderMessage.Console");
    }
 
    /**
     * Holds a string in place of a Swing text field so the panel logic works in console mode. The
     * constructor copies its argument, so a null argument throws NullPointerException.
     */
    public class CTextField {

            private String text = null;

            public CTextField(String x)
            {
              this.text = new String(x);
            }

            public String getText() {
              return text;
            }
            public void setText(String x) {
              this.text = x;
            }
    }
    


   /**
    * Publishes the current field values and config file path as the C_* installer variables.
    * okToContinue calls it directly with a null event. m_configFilePath is only assigned when a
    * new config.xml is found, so it can still be null here.
    */
   public  class ServerChangeListener implements ActionListener  {
       public void actionPerformed(ActionEvent e) {
           /*
           * Publishes the current field values as installer variables.
           */ 

          	String servername = ConfigureStandalone.this.mm_serverNameField.getText();
          	String serverlistenport = ConfigureStandalone.this.mm_serverListenPortField.getText();
          	String serversslport = ConfigureStandalone.this.mm_serverSSLListenPortField.getText();
          	String domainname = ConfigureStandalone.this.mm_domainNameField.getText();

           cccp.setVariable("C_configFilePath", ConfigureStandalone.this.m_configFilePath);
           cccp.setVariable("C_domainName", domainname);
           cccp.setVariable("C_serverName", servername);
           cccp.setVariable("C_serverListenPort", serverlistenport);
           cccp.setVariable("C_serverSSLListenPort", serversslport);
       }
   }

   /**
    * Restores the fields to the values recorded by the last loadExistingConfigXml call.
    */
   public  class ResetActionListener implements ActionListener  {
       public void actionPerformed(ActionEvent e) {
          ConfigureStandalone.this.mm_domainNameField.setText(m_domainName0);
          ConfigureStandalone.this.mm_serverNameField.setText(m_serverName0);
          ConfigureStandalone.this.mm_serverListenPortField.setText(m_serverListenPort0);
          ConfigureStandalone.this.mm_serverSSLListenPortField.setText(m_serverSSLListenPort0);
      }
   }


}
