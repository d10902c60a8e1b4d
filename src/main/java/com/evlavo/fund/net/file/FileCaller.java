/*
 * Supplies the request setup that BaseCaller uses for file uploads and downloads, through a single
 * lazily created instance. It gives BaseCaller a DataParser, a CustomParams builder and an HTTP
 * client with 60-second connect and read timeouts and an emptied interceptor list. getUrl turns a
 * request path into a full URL, while customExecute and getLoggUpload add nothing.
 */
package com.evlavo.fund.net.file;

import android.text.TextUtils;

import com.evlavo.fund.net.base.BaseCaller;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.custom.CustomParams;
import com.evlavo.fund.net.custom.DataParser;
import com.evlavo.fund.net.http.ReqParams;
import com.evlavo.fund.net.http.RequestHelper;
import com.evlavo.fund.net.interfaces.IErrorLogger;
import com.evlavo.fund.net.interfaces.IParamsBuilder;
import com.evlavo.fund.net.interfaces.IParser;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.OkhttpParamsUtil;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.http.okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 描述 ：文件上传下载
 */

public class FileCaller extends BaseCaller {
    private FileCaller() {

    }


    @Override
    protected IParser getParser() {
        return new DataParser();
    }

    @Override
    protected void customExecute(RequestHelper okHttps, IParamsBuilder builder, ReqParams params, IParser parser, IReqNetFinished callBack) throws Exception {

    }


    @Override
    protected IParamsBuilder getParamsBuildr() {
        return new CustomParams();
    }

    @Override
    protected OkHttpClient initClient() {
        // The timeouts and the cleared interceptor list are set on the builder obtained from
        // RetrofitHelper before build, so they apply to the client returned here.
        OkHttpClient.Builder builder = RetrofitHelper.getInstance().getClientBuilder();
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS).
                readTimeout(60000, TimeUnit.MILLISECONDS).
                interceptors().clear();
        return builder.build();
    }

    /**
     * The holder class is loaded on the first call to getInstanse, and JVM class initialization
     * creates the instance exactly once without explicit locking.
     */
    private static class SingletonHolder {
        private static final FileCaller DEFAULT_FILE = new FileCaller();
    }

    public static FileCaller getInstanse() {
        return SingletonHolder.DEFAULT_FILE;
    }

    @Override
    protected String getUrl(String path, boolean isTradeServer) {
        String url;
        // Resolution order: an empty path, or one that OkhttpParamsUtil.isHttpURI accepts, is used
        // as is. Next, a key known to CgiRequestMgr maps to its configured URL. Otherwise the path
        // is joined to the default trade or normal server URL; for example, "user/upload" with
        // isTradeServer false goes to the normal server.
        if (TextUtils.isEmpty(path) || OkhttpParamsUtil.isHttpURI(path)) {
            url = path;
        } else {
            String pathKey = CgiRequestMgr.getRequestURLByKey(path);
            if (!TextUtils.isEmpty(pathKey)) {
                url = pathKey;
            } else {
                if (isTradeServer) {
                    url = UrlUtils.buildUrl(RetrofitHelper.getInstance().getDefaultTradeServerUrl(), path);
                } else {
                    url = UrlUtils.buildUrl(RetrofitHelper.getInstance().getDefaultNormalServerUrl(), path);
                }
            }
        }

        return url;
    }

    @Override
    protected IErrorLogger getLoggUpload() {
        return null;
    }
}
