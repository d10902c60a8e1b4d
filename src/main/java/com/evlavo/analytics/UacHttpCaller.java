/*
 * Supplies the HTTP caller for analytics uploads. It builds each request URL from a base chosen by
 * AnalyticsConfig.isEnabled(), the same flag that turns logging on.
 */
package com.evlavo.analytics;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.util.UrlUtils;

public class UacHttpCaller extends HttpCaller{

	 protected String getUrl(String uri, boolean ssl) {
        String baseUrl = AnalyticsConfig.isEnabled() ?"http://192.168.220.107:18080/uac/" : "http://www.report.example/uac/";
        return UrlUtils.buildUrl(baseUrl, uri);
    }

	public static UacHttpCaller getInstance2(){
		return InstanceHolder.instance;
	}	
	
	/**
	 * The holder class creates the instance on first use of getInstance2, and class initialization
	 * makes that happen only once.
	 */
	private static class InstanceHolder {
		private static final UacHttpCaller instance = new UacHttpCaller();
	}
}
