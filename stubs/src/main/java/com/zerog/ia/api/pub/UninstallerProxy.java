// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// What the host hands to custom code at uninstall: what the install wrote to its log output.
package com.zerog.ia.api.pub;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.InputStream;

public class UninstallerProxy {
    private final DataInputStream logInput;

    public UninstallerProxy(InputStream log) {
        logInput = new DataInputStream(log);
    }

    public DataInput getLogInput() {
        return logInput;
    }
}
