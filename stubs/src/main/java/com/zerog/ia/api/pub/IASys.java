// Stand-in: the installer-builder's runtime (a host program that cannot be had here).
// The console that console actions print to; the host may point it elsewhere.
package com.zerog.ia.api.pub;

import java.io.PrintStream;

public class IASys {
    public static PrintStream out = System.out;
}
