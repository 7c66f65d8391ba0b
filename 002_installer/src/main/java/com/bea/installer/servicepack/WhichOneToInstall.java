/*
 * Custom installer action that does nothing on install; on uninstall it shows a warning dialog
 * asking which service pack to install, and the process then exits. Both status messages are empty
 * strings.
 */
package com.bea.installer.servicepack;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class WhichOneToInstall extends CustomCodeAction {

    public WhichOneToInstall() {
    }

    public void install(InstallerProxy proxy) throws InstallException {
    }

    public void uninstall(UninstallerProxy proxy) throws InstallException {
	    InstallerUtils.exitWithMessage("SP Selection", "Which of the following SP to install?");
    }

    public String getInstallStatusMessage() {
        return "";
    }

    public String getUninstallStatusMessage() {
        return "";
    }
}
