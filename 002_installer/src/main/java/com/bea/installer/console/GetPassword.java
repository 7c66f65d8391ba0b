package com.bea.installer.console;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.ConsoleUtils;

/**
 * Console action that asks for the system password and stores it in installer variables.
 */
public class GetPassword  extends BaseConsoleAction {

	   private boolean firsttime = true;
    private CPasswordField m_originalpwd = new CPasswordField();
    private CPasswordField m_verifypwd = new CPasswordField();
    private boolean m_password_good = false;
    
    String originalpwd;
    String verifypwd;
    String C_domainName;
    ConsoleUtils m_cu;
    
	
   public boolean doProcessPassword() 
   {
       originalpwd = new String(this.m_originalpwd.getPassword());
       verifypwd = new String(this.m_verifypwd.getPassword());

       // Checks run in order: empty, shorter than 8 characters, then mismatch with the
       // verification entry.
       if (originalpwd.equals(""))  {
           m_cu.wprintln(InstallerUtils.getString("Installer.Password.Required") + "...");
           m_password_good = false;
       } else if (originalpwd.length() < 8) {
		   m_cu.wprintln(InstallerUtils.getString("Installer.Password.TooShort") + "...");
	       m_password_good = false;
       } else if (verifypwd.equals(originalpwd))  {
           
           m_cu.wprintln(InstallerUtils.getString("Installer.Password.GoodPassword.Console") + "...");
           // SYSTEM_PASSWORD is set only when all checks pass.
           cccp.setVariable("SYSTEM_PASSWORD", originalpwd);
           m_password_good = true;

       } else {
           /* error msg, must retype */ 
           m_cu.wprintln(InstallerUtils.getString("Installer.Password.DoNotCompare") + "...");
           m_password_good = false;
       } 
       return m_password_good;
   }
    
    public void executeConsoleAction() {
    	
    
    	try {
    		ConsoleUtils cu = (ConsoleUtils)cccp.getService(ConsoleUtils.class);
    		m_cu = cu;
    		
    		
        	C_domainName = cccp.substitute("$C_domainName$");
    		
    		int keepgoing = 1;
    		
    		// The prompt runs only on the first call; later calls keep the password already
    		// accepted.
    		if (firsttime) {
    			firsttime = false;
    		
    			do {
    			    String prompt = InstallerUtils.getString("Installer.Prompts.System.Password");
    				String inputv = cu.promptAndGetValue(prompt, true);   				
    				this.m_originalpwd.setPassword(inputv);
    				
    				// The password is entered only once and also serves as the verification entry.
    				m_verifypwd.setPassword(m_originalpwd.getPassword());
    				
    				// Repeats until a password is accepted; each rejection prints its message and
    				// prompts again.
    				keepgoing = okToContinue() ? 0 : 1;
    			} while (0 != keepgoing);
    		
    		}
    		
    	} catch (Throwable t) {
    		t.printStackTrace();
    	}
    	
    	
    }


    /**
     * Runs the checks and, on success, also stores the password as C_password.
     */
    public boolean okToContinue() {     	
    	
    	/* Check the entries and save the password */
    	
    	boolean result = false;
    	
    	this.doProcessPassword();
    	
    	if (this.m_password_good) {
    	    cccp.setVariable("C_password", originalpwd);
    	    result = true;
    	}
    	
        return(result);
    }
    
	public String getTitle () {
		return(InstallerUtils.getString("Installer.Titles.System.Password"));
	}
 
    /* class to mimic password field methods */
	public class CPasswordField {
		
        private String mm_password = null;
        
        public String getPassword() {
        	return mm_password;
        }
        /**
         * Copies the argument, so a null value throws NullPointerException, which
         * executeConsoleAction catches.
         */
        public void setPassword(String x) {
        	mm_password = new String(x);
        }        
   }




}
