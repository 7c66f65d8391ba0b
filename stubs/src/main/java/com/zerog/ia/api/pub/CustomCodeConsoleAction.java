// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// A console step: the host sets cccp to its proxy, then calls executeConsoleAction.
package com.zerog.ia.api.pub;

public abstract class CustomCodeConsoleAction {
    public static InstallerProxy cccp;

    public abstract void executeConsoleAction() throws InstallException;
}
