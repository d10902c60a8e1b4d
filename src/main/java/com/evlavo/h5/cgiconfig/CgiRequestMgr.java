/*
 * Resolves request tags to full CGI URLs from the cached CgiUrlsBean. getCgiConfigData loads the
 * bean lazily into H5FileHelper's shared data map, applying host overrides from shared preferences
 * in debug builds. A lookup maps a tag to its UrlsBean, maps that bean's host key to an address
 * through global.host, and joins address and path with buildUrl. A tag whose ver is "true" can
 * instead go to the single getversion CDN endpoint, when the caller also asks for it.
 */
package com.evlavo.h5.cgiconfig;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.h5.entity.CgiUrlsBean;
import com.evlavo.h5.entity.GlobalBean;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Description:
 * <p>
 * 请求管理类
 */
public class CgiRequestMgr {

	public static final String KEY_MAP_URLS_CONFIGURE = "KEY_MAP_URLS_CONFIGURE";

	public static CgiUrlsBean getCgiConfigData() {
		Map<String, Object> dataMap = H5FileHelper.getInstance().getDataMap();
		Object object = dataMap.get(KEY_MAP_URLS_CONFIGURE);
		CgiUrlsBean cgiUrlsBean;
		// On a cache miss the bean is read from the local file or from the asset; preference
		// overrides are applied only here, not to beans later published by
		// CgiFileHelper.paserFile2Object.
		if (object == null) {
			cgiUrlsBean = CgiFileHelper.getCgiConfigDataFromFile(Html5FileUtil.getContext());
			loadCgiHostFromSf(cgiUrlsBean);
			dataMap.put(KEY_MAP_URLS_CONFIGURE, cgiUrlsBean);
		} else {
			cgiUrlsBean = (CgiUrlsBean) object;
		}
		return cgiUrlsBean;
	}

	/**
	 * 根据key获取CgiUrlsBean.UrlsBean对象
	 *
	 * @return CgiUrlsBean.UrlsBean
	 */
	public static CgiUrlsBean.UrlsBean getCgiUrlDataByKey(String tag) {
		CgiUrlsBean cgiConfigData = getCgiConfigData();
		if (cgiConfigData != null) {
			Map<String, CgiUrlsBean.UrlsBean> urls = cgiConfigData.getUrls();
			// Null when no config is loaded, the config has no urls, or the tag is absent.
			if (urls != null && !urls.isEmpty() && urls.containsKey(tag)) {
				return urls.get(tag);
			}
		}
		return null;
	}


	/**
	 * 根据key判断是否可以CDN加速
	 *
	 * @return true 走cDN请求
	 */
	public static boolean isCDNRequest(String requestTag) {
		CgiUrlsBean.UrlsBean cgiUrlsBean = getCgiUrlDataByKey(requestTag);
		if (cgiUrlsBean != null) {
			String ver = cgiUrlsBean.getVer();
			// Only the exact string "true" counts; null, "TRUE" and "false" all mean no CDN.
			return TextUtils.equals("true", ver);
		}
		return false;
	}

	public static String getCDNRequestURL() {
		GlobalBean.Getversion getversion = getCDNData();
		if (getversion != null) {
			String cdnHostKey = getversion.getHost();
			String path = getversion.getPath();
			Map<String, String> hostKeyMap = getHostKeyMap();
			String host = "";
			if (hostKeyMap != null) {
				if (hostKeyMap.containsKey(cdnHostKey)) {
					host = hostKeyMap.get(cdnHostKey);
				}
			}
			String cgiUrl = buildUrl(host, path);
			return cgiUrl;
		}
		return null;
	}


	public static String getRequestURLByKey(String requestTag) {
		CgiUrlsBean.UrlsBean cgiUrlsBean = getCgiUrlDataByKey(requestTag);
		if (cgiUrlsBean != null) {
			String path = cgiUrlsBean.getPath();
			String key = cgiUrlsBean.getHost();
			Map<String, String> hostKeyMap = getHostKeyMap();
			String host = "";
			if (hostKeyMap != null) {
				if (hostKeyMap.containsKey(key)) {
					host = hostKeyMap.get(key);
				}
			}
			String cgiUrl = buildUrl(host, path);
			return cgiUrl;
		}
		return null;
	}

	/**
	 * @param requestTag 请求的tag
	 * @param isCDN      是否由请求方自定义走cDN开关
	 * @return cgi请求Url
	 */
	public static String getUrlByKey(String requestTag, boolean isCDN) {
		// The CDN URL ignores requestTag; for example, get_user_activitylist with ver "true"
		// returns the getversion URL when isCDN is true, and its own activity path URL when isCDN
		// is false.
		if (isCDNRequest(requestTag) && isCDN) {
			return getCDNRequestURL();
		} else {
			return getRequestURLByKey(requestTag);
		}
	}

	/**
	 * 获取到所有host
	 */
	public static Map<String, String> getHostKeyMap() {
		CgiUrlsBean cgiConfigData = getCgiConfigData();
		if (cgiConfigData != null) {
			GlobalBean global = cgiConfigData.getGlobal();
			if (global != null) {
				// Returns the bean's own map, so edits made by loadCgiHostFromSf show up here.
				return global.getHost();
			}
		}
		return null;
	}

	/**
	 * 获取到所有host name
	 */
	public static Map<String, String> getHostNameMap() {
		CgiUrlsBean cgiConfigData = getCgiConfigData();
		if (cgiConfigData != null) {
			GlobalBean global = cgiConfigData.getGlobal();
			if (global != null) {
				return global.getHostname();
			}
		}
		return null;
	}

	/**
	 * 获取CDN配置信息
	 *
	 * @return GlobalBean.Getversion
	 */
	private static GlobalBean.Getversion getCDNData() {
		CgiUrlsBean cgiConfigData = getCgiConfigData();
		if (cgiConfigData != null) {
			GlobalBean global = cgiConfigData.getGlobal();
			if (global != null) {
				return global.getGetversion();
			}
		}
		return null;
	}

	/**
	 * 读取Sf中的cgi配置信息并加载到hostMap中
	 */
	private static void loadCgiHostFromSf(CgiUrlsBean cgiUrlsBean) {
		// Overrides apply only when H5FileHelper reports debug, a check separate from
		// CgiConfigUtil's package-name test.
		if (!H5FileHelper.getInstance().isDebug()) {
			return;
		}
		if (cgiUrlsBean != null) {
			GlobalBean global = cgiUrlsBean.getGlobal();
			if (global != null) {
				Map<String, String> host = global.getHost();
				if (host != null && host.size() > 0) {
					Set<Map.Entry<String, String>> entries = host.entrySet();
					Iterator<Map.Entry<String, String>> iterator = entries.iterator();
					while (iterator.hasNext()) {
						Map.Entry<String, String> next = iterator.next();
						String key = next.getKey();
						SharedPreferences sharedPreferences = H5FileHelper.getInstance().getsF();
						String preCgiUrls = sharedPreferences.getString(key, null);
						// A preference stored under the same key as a host entry, such as "first",
						// replaces that entry's address in place; missing or empty preferences
						// keep the configured address.
						if (TextUtils.isEmpty(preCgiUrls)) {
							continue;
						}
						host.put(key, preCgiUrls);
					}
				}
			}
		}
	}

	/**
	 * 获取上次最新的版本更新时间
	 */
	public static String getLastNewestTime() {
		return H5FileHelper.getInstance().getsF().getString("SF_LAST_URL_UPDATE_TIME", null);
	}


	/**
	 * 处理URL，生成规范的URL
	 */
	private static String buildUrl(String host, String path) {
		// An empty path returns host alone; a path starting with "http" is treated as absolute,
		// and host is dropped.
		if (TextUtils.isEmpty(path)) {
			return host;
		}
		if (path.startsWith("http")) {
			return path;
		}
		boolean isHostEndWithSeparator = host.endsWith("/");
		boolean isPathStartWithSeparator = path.startsWith("/");
		boolean isEndSeparator = isHostEndWithSeparator || isPathStartWithSeparator;
		// Joins with exactly one slash: "a.com/" plus "/x" strips one, "a.com" plus "x" adds one,
		// and "a.com/" plus "x" or "a.com" plus "/x" join as they are, all giving "a.com/x".
		if (isHostEndWithSeparator && isPathStartWithSeparator) {
			path = path.substring(1);
		} else if (!isEndSeparator) {
			host = host + "/";
		}
		return host + path;
	}

}
