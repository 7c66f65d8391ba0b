/*
 * Runs a console step that picks a home directory for the install and records it in installer
 * variables. The user can type a new directory or pick one from the ';'-separated $BEAHOMES$ list.
 * A typed path is accepted only if both the path and the path joined with $PRODUCT_DIR$ pass
 * Validator. A picked home is checked, and then checkPreviousInstallation reads that home's
 * registry to see whether this product release is already there. checkPreviousInstallation resets
 * and sets goahead and m_chooseProductDirectory, and the loop reads them right after the call. The
 * chosen home is moved to the front of the list through updateBeahomesList.
 */
package com.bea.installer.console;

import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.InstallerResources;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

public class HomeChooser extends BaseConsoleAction {
   String m_BEAHOME0;
   String beahomes;
   String m_weblogicHome;
   boolean goahead = false;
   ConsoleUtils m_cu;
   Runtime runtime = Runtime.getRuntime();
   boolean m_chooseProductDirectory = true;
   String m_productDir;
   String productname;
   String productversion;

   public void executeConsoleAction() {
      try {
         ConsoleUtils consoleUtils = (ConsoleUtils)CustomCodeConsoleAction.cccp.getService(ConsoleUtils.class);
         this.m_cu = consoleUtils;
         InstallerResources resources = (InstallerResources)CustomCodeConsoleAction.cccp.getService(InstallerResources.class);
         String createNewLabel = this.getString("Installer.BeaHome.RadioButton.CreateNew");
         String useExistingLabel = this.getString("Installer.BeaHome.RadioButton.UseExisting");
         this.m_BEAHOME0 = CustomCodeConsoleAction.cccp.substitute("$BEAHOME_PARENT$$/$bea");
         // The value is trimmed, so a list that holds only whitespace counts as empty, and then
         // only the create-new option is offered.
         this.beahomes = CustomCodeConsoleAction.cccp.substitute("$BEAHOMES$").trim();
         this.m_productDir = CustomCodeConsoleAction.cccp.substitute("$PRODUCT_DIR$");
         Vector options = new Vector();
         options.addElement(createNewLabel);
         if (!this.beahomes.equals("")) {
            options.addElement(useExistingLabel);
         }

         Vector existingHomes = new Vector();
         if (this.beahomes != null && !this.beahomes.equals("")) {
            // StringTokenizer skips empty tokens, so "a;;b" yields two entries and a trailing ';'
            // adds none.
            StringTokenizer tokenizer = new StringTokenizer(this.beahomes, ";");

            while(tokenizer.hasMoreTokens()) {
               existingHomes.addElement(new String(tokenizer.nextToken()));
            }
         }

         boolean done = false;

         do {
            IASys.out.println();
            // The returned index points into options: 0 is always create-new, and 1 is
            // use-existing only when that label was added above.
            int choice = consoleUtils.createChoiceListAndGetValue(this.getString("Installer.ListSelectionPrompt.Console"), options);
            String selected = (String)options.elementAt(choice);
            if (((String)options.elementAt(choice)).equals(createNewLabel)) {
               String prompt = this.getString("Installer.BeaHome.TextFieldPrompt.Console");

               do {
                  String home = consoleUtils.promptAndGetValue(prompt, true);
                  // Appends the product directory to the typed home through substitution. For
                  // example, "/opt/bea" with PRODUCT_DIR "wl" becomes "/opt/bea" + separator +
                  // "wl".
                  this.m_weblogicHome = CustomCodeConsoleAction.cccp.substitute(home + "$/$$PRODUCT_DIR$");
                  // This inner loop exits only on success, so once create-new is picked a bad path
                  // re-prompts for a path and never returns to the first menu.
                  if (this.validateDirectory(home) && this.validateDirectory(this.m_weblogicHome)) {
                     this.updateBeahomesList(home);
                     done = true;
                     CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                  } else {
                     IASys.out.println(this.getString("Installer.ErrMsg.BeaHomeBadPath"));
                  }
               } while(!done);
            } else if (((String)options.elementAt(choice)).equals(useExistingLabel)) {
               do {
                  // A home that fails validation, or a "no" from the already-installed dialog,
                  // simply shows this list again.
                  int homeChoice = consoleUtils.createChoiceListAndGetValue(this.getString("Installer.BeaHome.Existing.Console"), existingHomes);
                  String home = (String)existingHomes.elementAt(homeChoice);
                  if (this.validateDirectory(home)) {
                     CustomCodeConsoleAction.cccp.setVariable("BEAHOME", home);
                     this.updateBeahomesList(home);
                     // Both the return value and goahead must be true; checkPreviousInstallation
                     // reports them separately, and goahead is cleared at the start of each call.
                     if (this.checkPreviousInstallation(home) && this.goahead) {
                        done = true;
                        if (this.m_chooseProductDirectory) {
                           CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
                        } else {
                           CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
                        }
                     } else {
                        done = false;
                     }
                  }
               } while(!done);
            } else {
               IASys.out.println("Error ....");
            }
         } while(!done);

      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   public String getTitle() {
      return this.getString("Installer.BeaHome.BeaHomeTitle");
   }

   boolean validateDirectory(String path) {
      try {
         // Any throwable from the validator is treated the same as an invalid directory.
         return Validator.isDirectoryValid(path) ? true : false;
      } catch (Throwable e) {
         e.printStackTrace();
         return false;
      }
   }

   // Moves the given home to the front of the ';'-separated home list
   void updateBeahomesList(String home) {
      // Rereads $BEAHOMES$ from the installer instead of using the trimmed field, so the
      // reordering starts from the current variable value.
      CustomCodeConsoleAction.cccp.setVariable("BEAHOME", home);
      this.beahomes = CustomCodeConsoleAction.cccp.substitute("$BEAHOMES$");
      // Padding with ';' makes only whole entries match, so "b" is not found inside "ab". Because
      // the padded string has one extra leading character, the index of the leading ';' is also
      // the index of the entry in the unpadded list.
      int start = (";" + this.beahomes + ";").indexOf(";" + home + ";");
      if (start >= 0) {
         int end = this.beahomes.indexOf(";", start);
         if (end < 0) {
            end = this.beahomes.length();
         }

         StringBuffer buffer = new StringBuffer(this.beahomes);
         // Removes the entry and its following separator. For "a;b;c" and home "b": start is 2,
         // end is 3, the buffer becomes "a;c", and the result is "b;a;c".
         buffer.delete(start, end + 1);
         this.beahomes = home + ";" + buffer.toString();
      } else {
         // A home not yet listed is prepended. With an empty list and home "x", the result is
         // "x;".
         this.beahomes = home + ";" + this.beahomes;
      }

      // Only BEAHOMES_NEW receives the reordered list; BEAHOMES itself is left unchanged here.
      CustomCodeConsoleAction.cccp.setVariable("BEAHOMES_NEW", this.beahomes);
   }

   public boolean checkPreviousInstallation(String home) {
      boolean result = true;
      // Both flags are reset on every call, so the caller sees only this call's outcome.
      this.goahead = false;
      this.m_chooseProductDirectory = true;

      try {
         File homeDir = new File(home);
         this.productname = (String)CustomCodeConsoleAction.cccp.getVariable("PRODUCT_NAME");
         this.productversion = (String)CustomCodeConsoleAction.cccp.getVariable("PRODUCT_VERSION");
         // Product level "1.0" is fixed here, while the release is looked up by the
         // PRODUCT_VERSION variable.
         Registry registry = new Registry(home, false);
         Object host = registry.openHost(InstallerUtils.getLocalHostName());
         Object product = registry.openProduct(host, this.productname, "1.0");
         Object release = registry.openRelease(product, this.productversion);
         String installDir = registry.getOneAttribute(release, "InstallDir");
         String status = registry.getOneAttribute(release, "Status");
         String installationType = this.getString("installer.InstallationType");
         // A release marked "installed" prompts the user unless the installation type string is
         // "Service Pack". A missing Status makes status null, which throws and lands in the catch
         // below.
         if (status.equals("installed") && !installationType.equals("Service Pack")) {
            Vector options = new Vector();
            // Set before the texts are substituted so the option and message texts can show the
            // earlier directory.
            CustomCodeConsoleAction.cccp.setVariable("PREVIOUS_INSTALLDIR", installDir);
            options.addElement(CustomCodeConsoleAction.cccp.substitute(this.getString("Installer.ProductAlreadyExists.Option1.Console")));
            options.addElement(CustomCodeConsoleAction.cccp.substitute(this.getString("Installer.ProductAlreadyExists.Option2.Console")));
            options.addElement(CustomCodeConsoleAction.cccp.substitute(this.getString("Installer.ProductAlreadyExists.Option3.Console")));
            String message = CustomCodeConsoleAction.cccp.substitute(this.getString("RegistryAccess.versiondetected.console"));
            // Substituting a second time resolves any variables that the first substitution
            // brought in.
            message = CustomCodeConsoleAction.cccp.substitute(message);
            IASys.out.println(message);
            String prompt = CustomCodeConsoleAction.cccp.substitute(this.getString("Installer.ProductAlreadyExists.Prompt.Console"));
            // Choice 0 reuses the earlier directory and skips the product-directory choice. Choice
            // 1 returns false, so the caller shows the home list again. Choice 2 ends the JVM with
            // status -1. Any other index goes ahead.
            switch(this.m_cu.createChoiceListAndGetValue(prompt, options)) {
            case 0:
               CustomCodeConsoleAction.cccp.setVariable("USER_INSTALL_DIR", installDir);
               CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "false");
               this.m_chooseProductDirectory = false;
               this.goahead = true;
               result = true;
               break;
            case 1:
               result = false;
               break;
            case 2:
               this.runtime.exit(-1);
               break;
            default:
               this.goahead = true;
               result = true;
            }

            // The dependency check runs whichever option was taken, except exit, and its outcome
            // never changes the result.
            this.checkDependency(registry);
         } else if (status.equals("uninstalled")) {
            // An uninstalled release keeps its old directory as the default but still lets the
            // user choose a product directory.
            CustomCodeConsoleAction.cccp.setVariable("USER_INSTALL_DIR", installDir);
            CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
            this.goahead = true;
            result = true;
         } else {
            // With no recorded status, the default install directory is this home plus
            // PRODUCT_DIR.
            CustomCodeConsoleAction.cccp.setVariable("USER_INSTALL_DIR", homeDir.getAbsolutePath() + File.separator + this.m_productDir);
            CustomCodeConsoleAction.cccp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY", "true");
            this.goahead = true;
            result = true;
         }

         return result;
      } catch (Throwable e) {
         // Any registry failure, such as a home with no registry, lets the install go ahead.
         result = true;
         this.goahead = true;
         return result;
      }
   }

   void checkDependency(Registry registry) {
      try {
         // Any throwable from the validation is discarded.
         new ProdRegistryDep(registry).validateDependencies(this.productname, this.productversion, null, null, null);
      } catch (Throwable e) {
      }

   }

}
