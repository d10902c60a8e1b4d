/*
 * Shows a splash screen while a background task installs secondary dex files and initializes the
 * app, then finishes and exits the process whether or not that worked.
 */
package com.evlavo.fund.base;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.multidex.MultiDex;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.LogUtils;

import evlavo.android.palmfund.R;

/**
 * 用于加载第二个dex
 * 
 */
public class LoadSecondDexActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
		setContentView(R.layout.frag_entry_splash);
		new LoadDexTask().execute();
	}

	/**
	 * Ignoring back keeps the user here until the task ends.
	 */
	@Override
	public void onBackPressed() {
	}

	class LoadDexTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			try {
				// initApp runs only if this install does not throw.
				MultiDex.install(LoadSecondDexActivity.this.getApplication());
				LogUtils.log("loadDex", "install finish");
				((GlobalApp) LoadSecondDexActivity.this.getApplication()).initApp(LoadSecondDexActivity.this.getApplication());
			} catch (Exception e) {
				LogUtils.log("loadDex", "install failed: " + e);
				// The returned exception lets onPostExecute tell failure from the null success
				// result.
				return e;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			LogUtils.log("loadDex", o instanceof Exception ? "install failed" : "get install finish");
			finish();
			// Exit happens on success and failure alike.
			System.exit(0);
		}
	}
}
