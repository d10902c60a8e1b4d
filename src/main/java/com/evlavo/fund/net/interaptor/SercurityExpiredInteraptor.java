/*
 * Watches responses to trade requests and, when the parsed body header carries B004, B9005 or
 * B003, fetches a new key, stores it through DesOpt and resends the request once with its
 * parameters re-encoded. Key fetches run one at a time under a static lock, guarded by static
 * fields. mSercurityValid records that a key was obtained, and mSercurityGeneration lets a thread
 * that waited on the lock tell whether another thread refreshed the key after its own request went
 * out. Non-trade requests, the key request itself and unsuccessful HTTP responses pass through
 * untouched.
 */
package com.evlavo.fund.net.interaptor;

import android.text.TextUtils;

import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.custom.CustomParams;
import com.evlavo.fund.net.custom.TradeDataParser;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.RespondExpress;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.http.okhttp3.Interceptor;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.Response;
import com.evlavo.http.okhttp3.ResponseBody;
import com.evlavo.http.okhttp3.internal.http.HttpMethod;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 证书过期处理
 */
public class SercurityExpiredInteraptor implements Interceptor {
    /**
     * Shared by all instances: true once a key fetch has succeeded and not been reset before a
     * later key fetch.
     */
    private static volatile boolean mSercurityValid;
    /**
     * Counts failed key fetches in requestRsaKey; intercept sets it to 0 before each fetch and a
     * successful fetch resets it to 0.
     */
    private static volatile int mMaxReqSecurityTimes = 3;
    /**
     * Incremented under the lock after each successful key fetch.
     */
    private static volatile int mSercurityGeneration;
    /**
     * Relative path appended to the default trade server URL by requestRsaKey, and matched with
     * contains() to exempt the key request from this check.
     */
    public static final String SERCURITY_KEY_URL = "key/getsercuritykey.htm";
    /**
     * Shared lock, so all threads are serialized for the key fetch.
     */
    private static final Object object = new Object();

    public static void setSercurityValid(boolean sercurityValid) {
        mSercurityValid = sercurityValid;
    }

    public static void setMaxReqSecurityTimes(int maxReqSercurityTimes) {
        mMaxReqSecurityTimes = maxReqSercurityTimes;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Read before sending: if this thread captured 4 and another thread finishes a fetch and
        // makes it 5, the counts differ under the lock, and with mSercurityValid true this thread
        // skips its own fetch.
        int sercurityGeneration = mSercurityGeneration;
        Response response = chain.proceed(originalRequest);
        if (!response.isSuccessful())
            return response;
        boolean sercurityState = originalRequest.isTrade() && !TextUtils.isEmpty(originalRequest.getOriginUrl()) && !originalRequest.getOriginUrl().contains(SERCURITY_KEY_URL);//只处理交易接口,getkey接口本身不处理证书过期
        if (!sercurityState)
            return response;
        if (isRsaExpired(response)) {//去getkey接口获取证书
            synchronized (object) {
                // Double-check under the lock: a thread that waited skips the fetch if another one
                // already set a valid key after this request was sent.
                if (!mSercurityValid || sercurityGeneration == mSercurityGeneration) {//其他线程已获取证书时不再请求
                    // Both are reset before each fetch, giving it a full retry budget.
                    setSercurityValid(false);
                    setMaxReqSecurityTimes(0);
                    requestRsaKey();
                    // Only a successful fetch bumps the generation, so threads waiting behind a
                    // failed fetch still see an equal count and try again.
                    if (mSercurityValid)
                        mSercurityGeneration++;
                }
            }
            // isRsaExpired buffered the first body, which is closed here. The retry passes through
            // the rest of the chain, not this interceptor again, so there is at most one resend
            // and its response is returned without a second check.
            response.body().close();
            // The resend happens even when the key fetch failed, using whatever key DesOpt holds
            // at that point.
            Request.Builder requestBuilder = retryRequest(originalRequest);
            response = chain.proceed(requestBuilder.build());//所有证书问题进入这里
        }
        return response;
    }

    private Request.Builder retryRequest(Request originalRequest) {
        Request.Builder requestBuilder = originalRequest.newBuilder();
        String url = originalRequest.getOriginUrl();
        try {
            // Methods that require a body go through the POST encoder and all others through the
            // GET one, both fed from getOriginUrl() and originParams().
            if (!HttpMethod.requiresRequestBody(originalRequest.method())) {
                //get请求加密参数
                requestBuilder = CustomParams.urlGetSercurity(requestBuilder, url, originalRequest.originParams(), originalRequest.isEncrypt());
            } else {
                //post请求加密参数
                requestBuilder = CustomParams.urlPostSercurity(requestBuilder, url, originalRequest.originParams(), originalRequest.isEncrypt());
            }
        } catch (Exception e) {
            // If the encoder throws, requestBuilder is still the plain newBuilder() copy, so the
            // retry resends the original request as it was.
            e.printStackTrace();
        }
        return requestBuilder;
    }

    private boolean isRsaExpired(Response response) {
        String responseCode = null;
        String contentCode = null;
        boolean needRetry = false;
        HeaderInfo headerInfo = null;
        try {
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // Buffers the whole body; reading from a clone of the buffer leaves the bytes in
            // place, so whoever receives this response can still read it.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            String bodyString = "";
            // An unknown length (-1) is still parsed; only a declared length of 0 skips parsing,
            // leaving headerInfo null and the result false.
            if (contentLength != 0) {
                bodyString = buffer.clone().readString(charset);
                RespondExpress express = new TradeDataParser().parse(bodyString);
                if (express != null && express.getHeader() != null) headerInfo = express.getHeader();
                else
                    throw new WrapException("加密接口返回数据不正确", null, 8);
            }
        } catch (Exception e) {
            // Parse errors, including the WrapException thrown for a missing header, are swallowed
            // here, so an unreadable body counts as not expired.
            e.printStackTrace();
        }
        if (headerInfo != null) {
            responseCode = headerInfo.getResponseCode();
            contentCode = headerInfo.getContentCode();
            // Both header codes are tested against the same three values, and a match in either
            // one is enough to ask for a retry.
            boolean isResponseValidate = "B004".equals(contentCode) || "B9005".equals(contentCode) || "B003".equals(contentCode);
            boolean isContentValidate = "B004".equals(responseCode) || "B9005".equals(responseCode) || "B003".equals(responseCode);
            if (isResponseValidate || isContentValidate)
                needRetry = true;
        }
        return needRetry;
    }

    /**
     * getkey当不返回结果或失败时，采用计数方式重新获取，默认最多3次
     */
    private void requestRsaKey() {
        String finalRequestUrl = UrlUtils.buildUrl(RetrofitHelper.getInstance().getDefaultTradeServerUrl(), SERCURITY_KEY_URL);
        try {
            // A blocking request made while the static lock is held, so other trade requests that
            // hit an expired key wait until it returns.
            ReqResult result = HttpCaller.getInstance().syncRequest(finalRequestUrl, SimpleDto.class, false, true, false,
                    null, "tokenId", DesOpt.getToken());
            if (result.isSuccess() && result.mData != null) {
                String key = ((SimpleDto) result.mData).getbody();
                DesOpt.setRsa(key);
                setSercurityValid(true);
                setMaxReqSecurityTimes(0);
            } else {
                // Retries by recursion: starting from 0, failures raise the count to 1, 2 and then
                // 3, so there are at most three attempts; an exception ends the attempts at once
                // without another try.
                mMaxReqSecurityTimes++;
                if (mMaxReqSecurityTimes < 3)
                    requestRsaKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
