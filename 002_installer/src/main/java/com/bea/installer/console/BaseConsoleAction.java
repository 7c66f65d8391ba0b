package com.bea.installer.console;

import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;

public class BaseConsoleAction extends CustomCodeConsoleAction {

	public void executeConsoleAction() {
	}
	
	/**
	 * Falls back to the plain lookup when the localized lookup returns null or an empty string.
	 */
	public String getString(String s) {
		String r = InstallerUtils.getStringI18n(s);
		if ((r == null) || r.equals("")) {
			r = InstallerUtils.getString(s);
		}
		return r;
	}
	
	public String getStringI18n(String s) {
		return InstallerUtils.getStringI18n(s);
	}

}
