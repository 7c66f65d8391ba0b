package com.bea.installer.servicepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The panel set up as the host does, then left; no display is needed until a dialog is shown. */
public class WhereToSaveTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theChosenHomeGoesFirstAndAHomeUnderAFileIsRefused() throws Throwable
    {
        InstallerUtils.setLocale("en");
        String h1 = new File(tmp.getRoot(), "h1").getPath();
        String h2 = new File(tmp.getRoot(), "h2").getPath();
        CustomCodePanelProxy p = new CustomCodePanelProxy();
        p.setVariable("PRODUCT_DIR", "server");
        p.setVariable("CHOSEN_INSTALL_BUNDLE_1", "Typical");
        p.setVariable("BEAHOME_PARENT", tmp.getRoot().getPath());
        p.setVariable("BEAHOMES", h1 + ";" + h2);
        WhereToSave panel = new WhereToSave();
        assertTrue(panel.setupUI(p));
        assertEquals(h1, panel.m_beaHomeTextField.getText());
        assertEquals(h1 + File.separator + "server", panel.m_weblogicHome.getText());

        panel.m_beahomeList.setSelectedIndex(1);
        assertTrue(panel.okToContinue());
        assertEquals(h2, p.getVariable("BEAHOME"));
        assertEquals(h2 + ";" + h1 + ";", p.getVariable("BEAHOMES_NEW"));
        assertEquals(h2, p.getVariable("USER_INSTALL_DIR"));

        panel.m_beaHomeTextField.setText(tmp.newFile("plain").getPath());
        assertFalse(panel.okToContinue());
        assertEquals(InstallerUtils.getStringI18n("Installer.ErrMsg.BeaHomeMustBeValidPath"), panel.m_errmsg.getText());
    }

    @Test
    public void aHomeThatPrefixesAnotherMovesAloneAndGetsItsProductDirectoryChosen() throws Throwable
    {
        InstallerUtils.setLocale("en");
        String h = new File(tmp.getRoot(), "h").getPath();
        CustomCodePanelProxy p = new CustomCodePanelProxy();
        p.setVariable("PRODUCT_DIR", "server");
        p.setVariable("CHOSEN_INSTALL_BUNDLE_1", "Typical");
        p.setVariable("BEAHOMES", h + "2;" + h);
        WhereToSave panel = new WhereToSave();
        assertTrue(panel.setupUI(p));
        // As Continue on an earlier home's previous-installation dialog leaves it.
        panel.m_chooseProductDirectory = false;
        panel.m_beahomeList.setSelectedIndex(1);
        assertTrue(panel.okToContinue());
        assertEquals(h + ";" + h + "2;", p.getVariable("BEAHOMES_NEW"));
        assertEquals("true", p.getVariable("C_CHOOSE_PRODUCT_DIRECTORY"));
        assertEquals(h, p.getVariable("USER_INSTALL_DIR"));
    }
}
