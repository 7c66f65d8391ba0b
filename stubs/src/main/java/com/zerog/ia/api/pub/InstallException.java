// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// Only what the installer's code uses: the exception its custom actions may declare.
package com.zerog.ia.api.pub;

public class InstallException extends Exception {
    public InstallException() {
        super();
    }

    public InstallException(String message) {
        super(message);
    }
}
