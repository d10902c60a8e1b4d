/*
 * Works out where the CGI URL description file lives on disk and creates its directories along the
 * way. getUrlDescriptionPath picks a root through getUrlFileRootDir and then appends the cgi_urls
 * file name. The root is a folder under H5FileHelper's root when the package name contains "debug"
 * and storage is mounted, and otherwise a cgi_url folder in the app's private files directory.
 */
package com.evlavo.h5.cgiconfig;

import android.content.Context;
import android.text.TextUtils;

import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.utils.FileUtils;

import java.io.File;

/**
 * Description:
 * <p>
 * 获取指定文件的存储路径
 */
public class CgiConfigUtil {

	/**
	 * Name of the folder that holds the description file under either root.
	 */
	private static final String CGI_DIR = "cgi_url";

	/**
	 * Used both as the assets entry name and as the local file name, so the local copy has the
	 * same name as the bundled one.
	 */
	public static final String ASSETS_URL_DESCRIPT = "cgi_urls";


	/**
	 * 获取指定文件目录
	 * <p>
	 * 路径类似：根目录/directoryPath/
	 */
	public static String getDebugUrlDirectoryPath(String directoryPath) {
		// Returns null when storage is not mounted; getUrlFileRootDir checks isMount itself before
		// calling.
		if (!FileUtils.isMount()) {
			return null;
		}

		String rootFilePath = H5FileHelper.getInstance().getRootPath();

		// An empty directoryPath yields the root itself, without creating anything.
		if (TextUtils.isEmpty(directoryPath)) {
			return rootFilePath;
		}
		// Adds a separator only when directoryPath lacks a leading one, so "evlavo/cgi_url" and
		// "/evlavo/cgi_url" both land under the root.
		if (!directoryPath.startsWith(File.separator)) {
			rootFilePath = rootFilePath + File.separator;
		}
		File file = new File(rootFilePath + directoryPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}

	/**
	 * 返回debug模式下的外存根路径， release模式下的内存根路径
	 * 路径类似：
	 * release：files/cgi_url/目录下
	 * debug：外存根目录/evlavo/cgi_url/目录下
	 */
	private static String getUrlFileRootDir(Context context) {
		File file;
		if (isDebug(context) && FileUtils.isMount()) {
			file = new File(getDebugUrlDirectoryPath("evlavo" + File.separator + CGI_DIR));
		} else {
			file = new File(context.getFilesDir() + File.separator + CGI_DIR);
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		return file.getAbsolutePath();
	}

	public static String getUrlDescriptionPath(Context context) {
		return getUrlFileRootDir(context) + File.separator + ASSETS_URL_DESCRIPT;
	}

	private static boolean isDebug(Context context) {
		boolean isDebug = false;
		String packageName = context.getPackageName();
		//包名中包含debug即为debug模式
		if (packageName != null && packageName.contains("debug")) {
			isDebug = true;
		}
		return isDebug;
	}
}
