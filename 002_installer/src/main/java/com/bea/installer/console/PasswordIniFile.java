/*
 * Asks on the console whether to prompt for the system password or use the saved one, and stores
 * the answer as "true" or "false" in C_savePassword. Index 1 selects the saved password, while
 * index 0, any other index and a failed prompt all select prompting. okToContinue writes the
 * variable and returns true on both branches, so the loop runs exactly once.
 */
package com.bea.installer.console;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;

import java.util.Vector;

public class PasswordIniFile extends BaseConsoleAction {
   private boolean firsttime = true;
   private boolean m_password_good = false;
   String originalpwd;
   String verifypwd;
   boolean m_savePassword = false;

   public void executeConsoleAction() {
      ConsoleUtils consoleUtils = (ConsoleUtils)CustomCodeConsoleAction.cccp.getService(ConsoleUtils.class);
      Vector options = new Vector();
      options.addElement(InstallerUtils.getString("Installer.PromptSystemPassword.Console"));
      options.addElement(InstallerUtils.getString("Installer.UseSavedSystemPassword.Console"));

      do {
         String prompt = InstallerUtils.getString("Installer.ListSelectionPrompt.Console");
         // Stays -1 if the list prompt throws, which leads to the default branch.
         int choice = -1;

         try {
            choice = consoleUtils.createChoiceListAndGetValue(prompt, options);
         } catch (Throwable e) {
         }

         switch(choice) {
         case 0:
            this.m_savePassword = false;
            System.out.println("case0, m_savePassword=" + this.m_savePassword);
            break;
         case 1:
            this.m_savePassword = true;
            System.out.println("case1, m_savePassword=" + this.m_savePassword);
            break;
         default:
            this.m_savePassword = false;
            System.out.println("default case" + choice + " m_savePassword=" + this.m_savePassword);
         }
      } while(!this.okToContinue());

   }

   public boolean okToContinue() {
      // The variable is written on every call, so the last menu answer always wins.
      if (this.m_savePassword) {
         CustomCodeConsoleAction.cccp.setVariable("C_savePassword", "true");
      } else {
         CustomCodeConsoleAction.cccp.setVariable("C_savePassword", "false");
      }

      if (!this.m_savePassword) {
         return true;
      } else {
         return true;
      }
   }

   public String getTitle() {
      return InstallerUtils.getString("Installer.SavePassword.Title");
   }

}
