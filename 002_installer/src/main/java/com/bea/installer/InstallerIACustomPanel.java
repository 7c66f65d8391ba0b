package com.bea.installer;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 Base of the installer's custom panels: keeps the host's proxy given to Init, and gives the
 panels their spacing, border and localized strings.
*/
public class InstallerIACustomPanel extends JPanel
{
    public static final Dimension HGAP10 = new Dimension(10, 0);
    public static final Dimension HGAP20 = new Dimension(20, 0);
    public static final Dimension HGAP30 = new Dimension(30, 0);
    public static final Dimension VGAP5  = new Dimension(0, 5);

    protected CustomCodePanelProxy M_ccpp;
    protected Border m_loweredBorder = BorderFactory.createLoweredBevelBorder();

    public void Init(CustomCodePanelProxy ccpp)
    {
        M_ccpp = ccpp;
    }

    public void addVerticalSpace(JPanel panel, int height)
    {
        panel.add(Box.createRigidArea(new Dimension(0, height)));
    }

    /** The localized string, or the plain one when there is no localized one. */
    public String getString(String s)
    {
        String r = InstallerUtils.getStringI18n(s);
        if ((r == null) || r.equals("")) {
            r = InstallerUtils.getString(s);
        }
        return r;
    }
}
