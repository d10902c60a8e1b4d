/*
 * Static entry point for the ID card quality engine, with all of its state kept in class fields
 * shared across the app. init runs first: it copies five raw resources into the app's private
 * files directory and checks the copied license. Only when IDCardQuality.authority accepts a
 * temporary license file does it set isValid and call IDCardQuality.init. free releases the engine
 * only after that setup succeeded, and start opens the manual capture activity.
 */
package com.ixlevia.iddetect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.ixlevia.idcardrec.activity.MediaCameraManualActivity;
import com.ixlevia.imagepick.MResource;
import com.ixlevia.imagepick.utils.FileUtil;
import com.ixlevia.imagepick.utils.lc;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import org.opencv.samples.facedetect.IDCardQuality;

public class EngineIDCardQuality {

	private static String result = "";
	public static final int CODE_ID_DETECT_REQ = 1;
	/**
	 * Set by init and read by MediaCamera when it builds its AutoFocusManager, so init must run
	 * before any preview starts.
	 */
	public static Context globalContext;

	/**
	 * Stays false unless every license step in init passes, so free does nothing if init never ran
	 * or failed.
	 */
	private static boolean isValid;

	public static boolean isValid() {
		return isValid;
	}

	private static String resultPath = "";

	public static String getResultPath() {
		return resultPath;

	}

	public static void setResultPath(String path) {
		FileUtil.ensureFilePathExist(path);
		resultPath = path;

	}

	public static void init(Context context) {
		globalContext = context;
		FileUtil.initPath();

		// These copies must come first, because checkLicense and the decryption step below read
		// them from getFilesDir().
		copyResToSdcard(
				globalContext,
				"wms_idcardrec.lic",
				MResource.getIdByName(globalContext, "raw", "wms_idcardrec"));
		copyResToSdcard(globalContext, "wms_idcardrec_so.lic",
				MResource.getIdByName(globalContext, "raw", "wms_idcardrec_so"));
		copyResToSdcard(
				globalContext,
				"svm_data_back.txt",
				MResource.getIdByName(globalContext, "raw", "svm_data_back"));
		copyResToSdcard(
				globalContext,
				"svm_data_front.txt",
				MResource.getIdByName(globalContext, "raw",
						"svm_data_front"));
		copyResToSdcard(
				globalContext,
				"color_model.txt",
				MResource.getIdByName(globalContext, "raw",
						"color_model"));

		if (checkLicense(context)) {
			String tmp = lc.decryLisence(context.getFilesDir()
					+ "/wms_idcardrec_so.lic");

			if (tmp != null) {
				FileUtil.writeFile(context.getFilesDir()
						+ "/wms_idcardrec_so_tmp.lic", tmp);
				// Zero is the only accepted return; any other value ends init with isValid false.
				int ret = IDCardQuality.authority(context.getFilesDir()
						+ "/wms_idcardrec_so_tmp.lic", context);
				if (ret != 0) {
					isValid = false;
					return;
				}
				FileUtil.deleteDirectory(context.getFilesDir()
						+ "/wms_idcardrec_so_tmp.lic");
				isValid = true;
				IDCardQuality.init(context);

			} else {
				isValid = false;
			}
		} else {
			isValid = false;
		}
	}

	public static void free() {
		if (!isValid) {
			return;
		}
		IDCardQuality.free();

	}

	/**
	 * The result arrives in the caller's onActivityResult under request code 1.
	 */
	public static void start(Activity activity) {
		activity.startActivityForResult(new Intent(activity,
				MediaCameraManualActivity.class), CODE_ID_DETECT_REQ);
	}

	public static String getResult() {
		return result;
	}

	public static void setResult(String result) {
		EngineIDCardQuality.result = result;
	}

	/**
	 * Copies a raw resource into a private app file with mode 0, replacing any earlier copy;
	 * returns true only when both streams opened and the copy ended without an IOException.
	 */
	private static boolean copyResToSdcard(Context context, String dest, int id) {
		try {
			int length = 0;

			InputStream is = context.getResources().openRawResource(id);
			if (is != null) {
				length = is.available();
				FileOutputStream fos = context.openFileOutput(dest, 0);
				int read;
				if (fos != null) {
					// The buffer is sized from available() plus 100, but reading continues until
					// read returns -1, so a bigger resource is still copied in several chunks.
					byte[] buffer = new byte[length + 100];
					read = is.read(buffer);
					while (read > 0) {
						fos.write(buffer, 0, read);
						read = is.read(buffer);
					}

					fos.close();
					is.close();

					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Any orientation other than landscape, including an undefined one, counts as portrait.
	 */
	public static boolean isScreenPortrait(Context context) {
		Configuration mConfiguration = context.getResources()
				.getConfiguration();
		int ori = mConfiguration.orientation;
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			return false;
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			return true;
		}
		return true;
	}

	public static boolean checkLicense(Context context) {
		Map<String, String> description = new HashMap<String, String>();
		description.put("Company", "examplevendor");
		description.put("Customer", "EXAMPLECLIENT");
		description.put("AppId", context.getPackageName());
		String dir = context.getFilesDir() + "";

		boolean bLisense = lc.validate(dir + "/wms_idcardrec.lic", description);
		Log.w("License", "license result=" + bLisense);
		return bLisense;
	}

	/**
	 * Returns null when the bytes are not a readable serialized object or name a class that cannot
	 * be found.
	 */
	public static Object toObject(byte[] bytes) {
		Object obj = null;
		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
			ObjectInputStream ois = new ObjectInputStream(bis);
			obj = ois.readObject();
			ois.close();
			bis.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return obj;
	}

}
