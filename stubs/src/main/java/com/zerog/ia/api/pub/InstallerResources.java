// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// A service that console actions look up through getService; they call none of its members.
package com.zerog.ia.api.pub;

public class InstallerResources {
}
