/*
 * Runs a console step that confirms the install directory held in $USER_INSTALL_DIR$, letting the
 * user edit it until Validator accepts it. Choosing to modify stores the typed path without
 * checking it. Choosing continue validates whatever is stored, and prints an error and repeats the
 * menu if it is rejected. checkPreviousInstallation looks up this product release in the registry
 * under a given home and, if an install directory is recorded, offers continue, cancel or exit.
 * goahead holds the outcome of that method separately from its return value.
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
import java.util.Vector;

public class ProductDirectoryChooser extends BaseConsoleAction {
   String m_BEAHOME0;
   String beahomes;
   String m_weblogicHome;
   boolean goahead = false;
   ConsoleUtils m_cu;
   Runtime runtime = Runtime.getRuntime();
   String productname;
   String productversion;

   public void executeConsoleAction() {
      try {
         ConsoleUtils consoleUtils = (ConsoleUtils)CustomCodeConsoleAction.cccp.getService(ConsoleUtils.class);
         this.m_cu = consoleUtils;
         InstallerResources resources = (InstallerResources)CustomCodeConsoleAction.cccp.getService(InstallerResources.class);
         String createNewLabel = InstallerUtils.getString("Installer.BeaHome.RadioButton.CreateNew");
         String useExistingLabel = InstallerUtils.getString("Installer.BeaHome.RadioButton.UseExisting");
         this.m_BEAHOME0 = CustomCodeConsoleAction.cccp.substitute("$BEAHOME_PARENT$$/$bea");
         this.beahomes = CustomCodeConsoleAction.cccp.substitute("$BEAHOMES$").trim();
         Vector options = new Vector();
         options.addElement(createNewLabel);
         if (!this.beahomes.equals("")) {
            options.addElement(useExistingLabel);
         }

         boolean done = false;

         do {
            IASys.out.println();
            String selectionPrompt = InstallerUtils.getString("Installer.ProductDirectory.Selection.Console");
            String pathPrompt = InstallerUtils.getString("Installer.ProductDirectory.TextFieldPrompt.Console");

            do {
               Vector choices = new Vector();
               // The menu texts are rebuilt and substituted on each pass, so variables in them
               // pick up a directory entered on the previous pass.
               choices.addElement(CustomCodeConsoleAction.cccp.substitute(InstallerUtils.getString("Installer.ProductDirectory.ModifyProductDirectoryPath.Console")));
               choices.addElement(CustomCodeConsoleAction.cccp.substitute(InstallerUtils.getString("Installer.ProductDirectory.Continue.Console")));
               int choice = consoleUtils.createChoiceListAndGetValue(selectionPrompt, choices);
               // Only index 0 edits the path; every other index is handled as continue.
               switch(choice) {
               case 0:
                  String path = consoleUtils.promptAndGetValue(pathPrompt, true);
                  // Stored without validation; the check happens only when continue is chosen.
                  CustomCodeConsoleAction.cccp.setVariable("USER_INSTALL_DIR", path);
                  break;
               default:
                  String installDir = CustomCodeConsoleAction.cccp.substitute("$USER_INSTALL_DIR$");
                  // Reads the variable back through substitution, so the value checked is the one
                  // most recently stored, whether typed or preset.
                  if (this.validateDirectory(installDir)) {
                     done = true;
                  } else {
                     IASys.out.println(InstallerUtils.getString("Installer.ErrMsg.BeaHomeBadPath"));
                  }
               }
            } while(!done);
         } while(!done);

      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   public String getTitle() {
      return InstallerUtils.getString("Installer.Product.ProductDirectoryTitle");
   }

   boolean validateDirectory(String path) {
      try {
         // Any throwable from the validator counts as an invalid directory.
         return Validator.isDirectoryValid(path) ? true : false;
      } catch (Throwable e) {
         e.printStackTrace();
         return false;
      }
   }

   public boolean checkPreviousInstallation(String home) {
      boolean result = true;
      // Reset on every call so goahead reflects only this lookup.
      this.goahead = false;

      try {
         new File(home);
         this.productname = (String)CustomCodeConsoleAction.cccp.getVariable("PRODUCT_NAME");
         this.productversion = (String)CustomCodeConsoleAction.cccp.getVariable("PRODUCT_VERSION");
         Registry registry = new Registry(home, false);
         Object host = registry.openHost(InstallerUtils.getLocalHostName());
         Object product = registry.openProduct(host, this.productname, "1.0");
         Object release = registry.openRelease(product, this.productversion);
         String installDir = registry.getOneAttribute(release, "InstallDir");
         // A recorded InstallDir alone triggers the dialog, whatever the release's status.
         if (installDir != null) {
            Vector options = new Vector();
            options.addElement("Continue");
            options.addElement("Cancel");
            options.addElement("Exit");
            CustomCodeConsoleAction.cccp.setVariable("PREVIOUS_INSTALLDIR", installDir);
            String message = CustomCodeConsoleAction.cccp.substitute(InstallerUtils.getString("RegistryAccess.versiondetected.console"));
            message = CustomCodeConsoleAction.cccp.substitute(message);
            // The substituted detection message serves as the prompt. Index 2 ends the JVM with
            // status -1, and index 1 returns false.
            switch(this.m_cu.createChoiceListAndGetValue(message, options)) {
            case 0:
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

            // Runs after continue or cancel, and its outcome does not change the result.
            this.checkDependency(registry);
         } else {
            this.goahead = true;
            result = true;
         }

         return result;
      } catch (Throwable e) {
         // Any failure while reading the registry lets the install go ahead.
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
