/*
 * Base for request callers: the constructor wires a RequestHelper from the singleton
 * RetrofitHelper's default client and cache data plus a subclass-supplied error logger, then
 * caches the subclass parser and params builder. Public request methods pack their arguments into
 * ReqParams with a PostMode (NORMAL, JSON, BYTES or FILE). The non-file ones go through execute,
 * which sends encrypted requests that have a callback to the subclass's customExecute and
 * everything else to RequestHelper. RetrofitHelper.init must run before any caller is constructed,
 * since getCacheData dereferences the config.
 */
package com.evlavo.fund.net.base;

import android.text.TextUtils;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.http.PostMode;
import com.evlavo.fund.net.http.ReqParams;
import com.evlavo.fund.net.http.RequestHelper;
import com.evlavo.fund.net.interfaces.IErrorLogger;
import com.evlavo.fund.net.interfaces.IFileListener;
import com.evlavo.fund.net.interfaces.IParamsBuilder;
import com.evlavo.fund.net.interfaces.IParser;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.OkhttpParamsUtil;
import com.evlavo.http.okhttp3.OkHttpClient;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共请求封装类
 */
public abstract class BaseCaller{

	private IParser mParser;

	private IParamsBuilder mParamsBuilder;

	private RequestHelper mRequestHelper;

	/**
	 * The abstract getters and initClient run during this superclass constructor, before subclass
	 * fields are initialised, so overrides must not depend on subclass instance state.
	 */
	public BaseCaller() {

		// initClient is overridable, so a subclass can supply its own client instead of the shared
		// default.
		mRequestHelper = new RequestHelper.Builder().setOkHttpClient(initClient())
				.setCacheData(RetrofitHelper.getInstance().getCacheData()).setLoggupload(getLoggUpload()).build();
		mParser = getParser();
		mParamsBuilder = getParamsBuildr();
	}

	protected OkHttpClient initClient() {
		return RetrofitHelper.getInstance().getDefaultClient();
	}

	/**
	 * 请求方法, 固定请求参数，及结果解析
	 *
	 * @param url 请求地址
	 * @param cls 返回的 {@link ReqResult} 的泛型
	 * @param isPost 是/否为post提交
	 * @param isTrade 是否是trade请求
	 * @param isEncrypt 是否加密
	 * @param cacheMode 缓存设置
	 * @param finished 请求完成回调
	 * @param handType 请求码
	 * @param args 其他参数
	 */
	public ReqResult<ReqNetOpt> request(String url, Type cls, boolean isPost, boolean isTrade, boolean isEncrypt,
			CacheMode cacheMode, int handType, IReqNetFinished finished, Object... args) {

		// A null or empty URL returns null at once, without invoking finished.
		if (TextUtils.isEmpty(url)) {
			return null;
		} else {

			HashMap<String, Object> params = new HashMap<>(16);
			OkhttpParamsUtil.addArg(params, args);

			// Absolute http(s) addresses take the standard path; anything else goes to
			// requestH5ConfigUri, which yields null unless a subclass overrides it.
			if (OkhttpParamsUtil.isHttpURI(url)) {
				return requestStandard(url, cls, isPost, isTrade, isEncrypt, cacheMode, params, handType, finished);
			} else {
				return requestH5ConfigUri(url, cls, isPost, isTrade, isEncrypt, cacheMode, params, handType, finished);
			}

		}

	}

	// 标准网络
	protected ReqResult<ReqNetOpt> requestStandard(String url, Type cls, boolean isPost, boolean isTrade,
			boolean isEncrypt, CacheMode cacheMode, HashMap<String, Object> params, int handType,
			IReqNetFinished finished) {
		// Any exception is printed and swallowed, so the caller just gets null, which is also the
		// normal result of the encrypted path.
		try {

			ReqParams reqparam = new ReqParams.Builder().setUrl(getUrl(url, isTrade)).setCls(cls).setPost(isPost)
					.setTrade(isTrade).setPostMode(PostMode.NORMAL).setEncrypt(isEncrypt).setCacheMode(cacheMode)
					.setParams(params).setHandType(handType).build();

			return execute(mParamsBuilder, reqparam, mParser, finished);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * 标准的网络请求(除文件上传下载)
	 */
	public ReqResult<ReqNetOpt> execute(IParamsBuilder paramsBuilder, ReqParams reqParams, IParser baseParser,
			IReqNetFinished finished) throws Exception {

		// Encryption is routed to customExecute only when a callback exists, since results then
		// arrive through finished; an encrypted request with a null callback falls through to the
		// plain helper.
		if (reqParams.isEncrypt() && (null != finished)) {
			customExecute(mRequestHelper, paramsBuilder, reqParams, baseParser, finished);
			return null;
		}
		// Passes the given builder and parser to the plain helper.
		return mRequestHelper.execute(paramsBuilder, reqParams, baseParser, finished);
	}

	// 子类扩展自定义
	protected abstract void customExecute(RequestHelper requestHelper, IParamsBuilder paramsBuilder,
			ReqParams reqParams,IParser baseParser,IReqNetFinished finished) throws Exception;

	// -----------------------参数形式的请求-----------------------------------
	/**
	 * 以json参数结构提交
	 */
	public ReqResult<ReqNetOpt> requestByJson(String url, Type cls, boolean isTrade, boolean isEncrypt,
			CacheMode cacheMode, HashMap<String, Object> htParams, int reqCodeType, IReqNetFinished finished) {
		try {

			// JSON bodies are always sent as POST, whatever the caller wanted.
			ReqParams reqparam = new ReqParams.Builder().setUrl(getUrl(url, isTrade)).setCls(cls).setPost(true)
					.setTrade(isTrade).setPostMode(PostMode.JSON).setEncrypt(isEncrypt).setCacheMode(cacheMode)
					.setParams(htParams).setHandType(reqCodeType).build();

			return execute(mParamsBuilder, reqparam, mParser, finished);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 以字节数组提交
	 */
	public ReqResult<ReqNetOpt> requestBytes(String url, Type cls, boolean isTrade, boolean isEncrypt,
			CacheMode cacheMode, byte[] bytes, int reqCodeType, IReqNetFinished finished) {
		try {

			// Same flow as requestByJson, but the raw bytes replace the parameter map.
			ReqParams reqparam = new ReqParams.Builder().setUrl(getUrl(url, isTrade)).setCls(cls).setPost(true)
					.setTrade(isTrade).setPostMode(PostMode.BYTES).setEncrypt(isEncrypt).setCacheMode(cacheMode)
					.setBytes(bytes).setHandType(reqCodeType).build();

			return execute(mParamsBuilder, reqparam, mParser, finished);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// -----------------------文件上传下载请求---------------------------------------
	/**
	 * 文件上传
	 */
	public void requestUploadFile(String urlPath, Type cls, Map<String, String> params, Map<String, File> fileList,
			IFileListener fileListener) {

		// Upload never uses the trade URL, sets no encryption or cache mode, and lets exceptions
		// from executeFile propagate because there is no try block.
		ReqParams reqparam = new ReqParams.Builder().setUrl(getUrl(urlPath, false)).setCls(cls).setPost(true)
				.setPostMode(PostMode.FILE).setFileParams(params).setFiles(fileList).build();

		mRequestHelper.executeFile(mParamsBuilder, reqparam, fileListener);
	}

	/**
	 * 文件下载
	 */
	public void requestDownloadFile(String urlPath, boolean isEncrypt, String saveParentPath,
			Map<String, String> params, IFileListener fileListener, String tag) {

		// Download skips getUrl, so urlPath is used exactly as given. The tag set here is what
		// cancelNet later matches.
		ReqParams reqparam = new ReqParams.Builder().setUrl(urlPath).setPost(false).setFileParams(params)
				.setEncrypt(isEncrypt).setTag(tag).setPostMode(PostMode.FILE).setFileName(saveParentPath).build();

		mRequestHelper.executeFile(mParamsBuilder, reqparam, fileListener);
	}

	// -----------------------子类必须实现的方法--------------------------
	protected abstract IErrorLogger getLoggUpload();

	protected abstract IParser getParser();

	protected abstract IParamsBuilder getParamsBuildr();

	// -----------------------子类可以扩展的方法--------------------------

	protected String getUrl(String url,boolean isTrade) {
		// Default leaves the URL unchanged; subclasses can map it depending on isTrade.
		return url;
	}

	protected ReqResult<ReqNetOpt> requestH5ConfigUri(String url, Type cls, boolean isPost, boolean isTrade,
			boolean isEncrypt, CacheMode cacheMode, HashMap<String, Object> params, int handType,
			IReqNetFinished finished) {
		// Default drops non-http URLs by returning null.
		return null;
	}


	/**
	 * Cancels through the helper using the tag, e.g. the one passed to requestDownloadFile.
	 */
	public void cancelNet(String tag) {
		mRequestHelper.cancelNetHelper(tag);
	}
}
