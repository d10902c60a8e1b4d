/*
 * Process-wide singleton over AbstractRetrofitHelper, created lazily on the first getInstance
 * call.
 */
package com.evlavo.fund.net.base;

import com.evlavo.fund.net.http.HttpConfig;

/**
 * 统一管理Okhttp,Retrofit 基本用法为
 *
 * <pre>
 * RetrofitHelper.getInstance().init(HttpConfig);
 *
 * RetrofitHelper.getInstance().getRetrofit();
 * RetrofitHelper.getInstance().getClientBuilder();
 * </pre>
 *
 */
public class RetrofitHelper extends AbstractRetrofitHelper {

	private RetrofitHelper() {
	}

	public static RetrofitHelper getInstance() {
		return SingletonHolder.DEFAULT_CLIENT;
	}

	/**
	 * 初始化OKHttpclient及Retrofit
	 *
	 * @param httpBuilder 参考 {@link HttpConfig}
	 */
	public void init(HttpConfig httpBuilder) {
		// Delegates to initRetrofit, so only the first call's config takes effect.
		initRetrofit(httpBuilder);
	}

	/**
	 * The JVM initialises this holder class on first access, giving lock-free, thread-safe lazy
	 * creation.
	 */
	private static class SingletonHolder {
		private final static RetrofitHelper DEFAULT_CLIENT = new RetrofitHelper();
	}

}
