// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// What the host hands to a custom panel: the same installer variables as InstallerProxy.
package com.zerog.ia.api.pub;

public class CustomCodePanelProxy extends InstallerProxy {
}
