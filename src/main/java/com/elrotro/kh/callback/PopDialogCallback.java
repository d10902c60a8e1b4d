/*
 * Callback exposing two button-click handlers and two version-string getters.
 */
package com.elrotro.kh.callback;

public interface PopDialogCallback {
	void btn1OnClick();

	void btn2OnClick();

	String getSerVer();

	String getLocVer();
}
