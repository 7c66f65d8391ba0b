package com.bea.installer;

import java.awt.Font;

/** Fonts shared by the installer's panels. */
public class InstallerGuiData
{
    public static final Font bigBoldFont = new Font("Dialog", Font.BOLD, 16);
    public static final Font boldFont12  = new Font("Dialog", Font.BOLD, 12);
}
