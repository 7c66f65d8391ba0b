// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// A custom action: the host calls install at install time and uninstall at uninstall time.
package com.zerog.ia.api.pub;

public abstract class CustomCodeAction {
    public abstract void install(InstallerProxy ip) throws InstallException;

    public abstract void uninstall(UninstallerProxy up) throws InstallException;

    public abstract String getInstallStatusMessage();

    public abstract String getUninstallStatusMessage();
}
