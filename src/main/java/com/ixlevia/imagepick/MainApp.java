/*
 * Application subclass that publishes itself in a static field, initializes the ID card engine
 * once per process at startup and frees it on terminate.
 */
package com.ixlevia.imagepick;

import android.app.Application;

import com.ixlevia.iddetect.EngineIDCardQuality;

public class MainApp extends Application {
	private final String TAG = "MainApp";
	public static MainApp g_MainApp;

	@Override
	public void onCreate() {
		super.onCreate();
		g_MainApp = this;
		EngineIDCardQuality.init(MainApp.this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		EngineIDCardQuality.free();
	}
}
