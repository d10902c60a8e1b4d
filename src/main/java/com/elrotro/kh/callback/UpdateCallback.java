/*
 * Listener for download cancel, progress and completion, the outcome of an update check, and a
 * request to finish the app.
 */
package com.elrotro.kh.callback;

public interface UpdateCallback {
	void downloadCanceled();

	void downloadProgressChanged(int progress);

	void downloadCompleted(Boolean sucess, CharSequence errorMsg);

	void checkUpdateCompleted(Boolean hasUpdate, String errorMsg);

	public void finishApp();
}
