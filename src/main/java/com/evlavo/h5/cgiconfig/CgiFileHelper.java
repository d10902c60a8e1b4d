/*
 * Loads, saves and publishes the CGI URL configuration. Data comes from a bundled asset or from
 * the local copy at CgiConfigUtil's path and is parsed from JSON into a CgiUrlsBean.
 * paserFile2Object then puts the bean into H5FileHelper's shared data map under
 * CgiRequestMgr.KEY_MAP_URLS_CONFIGURE and stores its newestTime in shared preferences. Writers
 * save the file first and then read it back, so the cached bean matches what was parsed from disk.
 */
package com.evlavo.h5.cgiconfig;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.entity.CgiUrlsBean;
import com.evlavo.h5.utils.FileUtils;
import com.evlavo.h5.utils.StreamUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Description:
 * <p>
 * cgi相关的文件处理
 */
public class CgiFileHelper {

	public static Context getContext() {
		return H5FileHelper.getInstance().getContext();
	}

	/**
	 * 把assets目录下的cgi-url描述文件复制到app对应目录下，并解析数据到内存
	 */
	public static void copyAssetsDescriptionFileToAppDir() {
		// Copies the asset over the local file, then reads it back and publishes it; any exception
		// is printed and swallowed, and a failure before publishing leaves the cached config as it
		// was.
		try {
			InputStream isForReleaseUrl = getContext().getResources().getAssets()
					.open(CgiConfigUtil.ASSETS_URL_DESCRIPT);
			File targeFile = new File(CgiConfigUtil.getUrlDescriptionPath(getContext()));
			FileUtils.saveFile(isForReleaseUrl, targeFile, false);
			CgiUrlsBean cgiUrlsBeanFormAssets = getCgiConfigDataFromFile(getContext());
			paserFile2Object(cgiUrlsBeanFormAssets);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析url配置文件后的数据
	 */
	public static void paserFile2Object(CgiUrlsBean cgiUrlsBeanFormAssets) {
		// A null bean changes nothing; an empty newestTime keeps the stored time but still
		// replaces the cached bean.
		if (cgiUrlsBeanFormAssets != null) {
			String newestTime = cgiUrlsBeanFormAssets.getNewestTime();
			if (!TextUtils.isEmpty(newestTime)) {
				H5FileHelper.getInstance().getsF().edit().putString("SF_LAST_URL_UPDATE_TIME", newestTime).apply();
			}
			H5FileHelper.getInstance().getDataMap().put(CgiRequestMgr.KEY_MAP_URLS_CONFIGURE, cgiUrlsBeanFormAssets);
		}
	}

	/**
	 * 从assets中获取url配置文件
	 */
	private static CgiUrlsBean readCgiDataFromAssets() {
		// Unlike the file branch of getCgiConfigDataFromFile, this path also publishes what it
		// parsed.
		try {
			InputStream isForJsonAssets = getContext().getResources().getAssets()
					.open(CgiConfigUtil.ASSETS_URL_DESCRIPT);
			String jsonData = StreamUtils.toStringOnlyOneLine(isForJsonAssets);
			CgiUrlsBean cgiUrlsBeanAssets = GsonUtils.toObj(jsonData, CgiUrlsBean.class);
			CgiFileHelper.paserFile2Object(cgiUrlsBeanAssets);
			return cgiUrlsBeanAssets;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 读取CgiUrlsBean配置数据
	 */
	static CgiUrlsBean getCgiConfigDataFromFile(Context context) {
		InputStream is = null;
		String fileCgiUrlPath = CgiConfigUtil.getUrlDescriptionPath(context);
		File cgiConfigFile = new File(fileCgiUrlPath);
		//如果本地描述文件没有则从assets中取得
		if (!cgiConfigFile.isFile() || !cgiConfigFile.exists()) {
			return readCgiDataFromAssets();
		}
		try {
			is = FileUtils.getInStream(cgiConfigFile);
			if (is != null) {
				String data = StreamUtils.toStringOnlyOneLine(is);
				CgiUrlsBean cgiUrlsBean = GsonUtils.toObj(data, CgiUrlsBean.class);
				return cgiUrlsBean;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeSilently(is);
		}
		// Reached on a null stream or on any read or parse error; the stream is closed in the
		// finally block either way.
		return null;
	}

	/**
	 * 更新url描述文件
	 */
	public static void writeFile(CgiUrlsBean cgiUrlsBean) throws Exception {
		String fileCgiUrlPath = CgiConfigUtil.getUrlDescriptionPath(getContext());
		File cgiConfigFile = new File(fileCgiUrlPath);
		// Write errors propagate to the caller, while read-back errors are swallowed and leave the
		// cache unchanged.
		if (!cgiConfigFile.exists()) {
			cgiConfigFile.createNewFile();
		}
		String fileContent = GsonUtils.toJson(cgiUrlsBean);
		FileUtils.saveFile(fileContent, cgiConfigFile, false);
		//刷新数据
		CgiUrlsBean data = getCgiConfigDataFromFile(getContext());
		paserFile2Object(data);
	}
}
