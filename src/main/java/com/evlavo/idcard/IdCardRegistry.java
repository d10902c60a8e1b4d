/*
 * Static configuration point. Callers set implementation classes for the uploader, the OCR
 * listener, the completion callback and the camera task. Each create call builds a fresh instance
 * through the class's public no-argument constructor. A class that is not set, or a constructor
 * that fails, yields null, which callers must handle. The cached strings and the enabled flag are
 * plain shared static fields.
 */
package com.evlavo.idcard;

import com.evlavo.idcard.upload.ContextTask;
import com.evlavo.idcard.upload.FragmentListener;
import com.evlavo.idcard.upload.Uploader;

import java.lang.reflect.Constructor;

public class IdCardRegistry {
	public static String cachedIdNo;
	public static String cachedOrg;
	public static String cachedTime;

	public static Class<? extends Uploader> uploaderClass;
	public static Class<? extends FragmentListener> ocrClass;
	public static Class<? extends Runnable> callbackClass;
	public static Class<? extends ContextTask> cameraClass;

	public static boolean enabled = true;

	static  Uploader createUploader() {
		return instantiate(uploaderClass);
	}

	static  FragmentListener createOcr() {
		return instantiate(ocrClass);
	}

	static Runnable createCallback() {
		return instantiate(callbackClass);
	}

	static ContextTask createCamera() {
		return instantiate(cameraClass);
	}

	private static <T> T instantiate(Class<T> clazz) {
		if (clazz == null) {
			return null;
		}
		try {
			Constructor<T> ct = clazz.getConstructor();
			return ct.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	void reset() {
		cachedIdNo = "";
		cachedOrg = "";
		uploaderClass = null;
		ocrClass = null;
		callbackClass = null;
		cameraClass = null;
	}

}
