/*
 * Logs HTTP traffic for requests tagged with ReqParams; any other request, or level NONE, passes
 * through untouched. The level controls detail: header logging needs HEADERS or BODY and is turned
 * off for FILE post mode, while response body logging also needs BODY. For POST form bodies, the
 * encoded fields are appended to the logged URL as a query string. Response bodies are buffered
 * from the source and read through a clone, so the caller still receives the full body. Trade
 * responses are decoded with TradeDataParser before being logged, and one URL fragment is never
 * logged.
 */
package com.evlavo.fund.net.interaptor;

import android.text.TextUtils;

import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.fund.net.http.ReqParams;
import com.evlavo.fund.net.http.PostMode;
import com.evlavo.fund.net.custom.TradeDataParser;
import com.evlavo.fund.net.entity.common.RespondExpress;
import com.evlavo.http.okhttp3.Connection;
import com.evlavo.http.okhttp3.FormBody;
import com.evlavo.http.okhttp3.Headers;
import com.evlavo.http.okhttp3.Interceptor;
import com.evlavo.http.okhttp3.MediaType;
import com.evlavo.http.okhttp3.Request;
import com.evlavo.http.okhttp3.RequestBody;
import com.evlavo.http.okhttp3.Response;
import com.evlavo.http.okhttp3.ResponseBody;
import com.evlavo.http.okhttp3.internal.http.HttpHeaders;
import com.evlavo.http.okhttp3.internal.platform.Platform;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttp 请求日志打印
 *
 */
public final class HttpLoggingInterceptor implements Interceptor {
    /**
     * Default charset used when a body's content type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Any request URL containing this text is sent without a single log line.
     */
    private  static final String INGORE_LOGGER_URL = "indexlivemarketdata.json";
    public enum Level {
        /**
         * No logs.
         */
        NONE,
        /**
         * Logs the request line only.
         */
        BASIC,
        /**
         * Logs the request line, request headers and response headers.
         */
        HEADERS,
        /**
         * Like {@link #HEADERS}, and also logs the response body (if present).
         */
        BODY
    }

    public interface Logger {
        void log(String message);

        /** A {@link Logger} defaults output appropriate for the current platform. */
        Logger DEFAULT = new Logger() {
            @Override public void log(String message) {
                Platform.get().log(Platform.INFO, message, null);
            }
        };
    }

    private final Logger logger;

    public HttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Volatile so a setLevel from another thread is seen by the next call; intercept copies it
     * once so a single call uses one level throughout.
     */
    private volatile Level level = Level.BODY;

    /** Change the level at which this interceptor logs. */
    public HttpLoggingInterceptor setLevel(Level level) {
        // Null is rejected with an exception; Level.NONE is the way to switch logging off.
        Objects.requireNonNull(level, "level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Level http_level = this.level;

        Request request = chain.request();
        // Untagged requests skip all logging, including the failure line below.
        if (http_level == Level.NONE
                || !(request.tag() instanceof ReqParams)) {
            return chain.proceed(request);
        }
        ReqParams httpProxy = (ReqParams) request.tag();
        boolean logBody = http_level == Level.BODY;
        boolean loggerFile = httpProxy.getPostMode() == PostMode.FILE;
        // For example, BODY with FILE mode gives logBody true but logHeaders false, so only the
        // start line is written; BASIC also gives only the start line.
        boolean logHeaders = (logBody || http_level == Level.HEADERS) && !loggerFile;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        String paramsInfo = "";
        if(TextUtils.equals("POST",request.method()) && request.getBody() instanceof FormBody) {
            FormBody formBody = (FormBody)request.body();
            if(formBody != null && formBody.size() > 0) {
                StringBuilder sb = new StringBuilder();
                // For example, a URL ".../a" with fields x=1 and y=2 gives "?x=1&y=2", and one
                // already holding "?" gives "&x=1&y=2"; the trailing "&" is trimmed below.
                if(!request.url().toString().contains("?")){
                    sb.append("?");
                }else{
                    sb.append("&");
                }
                for(int i = 0;i < formBody.size(); i++){
                    sb.append(formBody.encodedName(i));
                    sb.append("=");
                    sb.append(formBody.encodedValue(i));

                    sb.append("&");
                }
                if(sb.toString().endsWith("&")){
                    sb.deleteCharAt(sb.length() - 1);
                }
                paramsInfo = sb.toString();
            }

        }

        Connection connection = chain.connection();
        String requestStartMessage = "--> " + request.method() + ' ' + request.url()+paramsInfo
                + (connection != null ? " " + connection.protocol() : "");
        // The byte count is added only when headers are not logged; it can read -1 when the length
        // is unknown.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        // Checked after the message is built but before anything is logged, so ignored URLs leave
        // no trace.
        if(request.url().toString().contains(INGORE_LOGGER_URL)){
            return chain.proceed(request);
        }
        logger.log("");
        logger.log(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {

                }
                // A length of -1 means unknown and is not logged.
                if (requestBody.contentLength() != -1) {
                    logger.log("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip body headers; Content-Length is logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log("Header " + name + ": " + headers.value(i));
                }
            }

            if (!logBody || !hasRequestBody) {

            } else if (bodyHasUnknownEncoding(request.headers())) {

            } else {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    contentType.charset(UTF8);
                }

                if (isPlaintext(buffer)) {

                } else {

                }
            }
        }

        // Timing covers only the rest of the chain, not the logging above.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // A cancel reported as "Canceled" on a cache-only request is not logged; every
            // exception is rethrown, so logging never changes the outcome.
            if(httpProxy.getCacheMode() == CacheMode.ONLY_READ_CACHE && TextUtils.equals("Canceled", e.getMessage())) {

            } else {
                logger.log("<-- HTTP FAILED: " + e + ", info:" + request.url().toString() + ", SafePolicy:" + httpProxy.isEncrypt());
            }
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        // Read before buffering; 0 later suppresses the body text, while -1 (unknown) still allows
        // it.
        long contentLength = responseBody.contentLength();

        if (logHeaders) {


            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }
            logger.log("safePolicy:"+httpProxy.isEncrypt());

            String responseInfo;
            // A 304 gets an extra line saying cached data is returned through the handler, even
            // when the body is not being logged.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                if(response.code() == HttpURLConnection.HTTP_NOT_MODIFIED){
                    responseInfo = "会通过HttpResponseHandler返回304缓存数据";
                   logger.log("<-- " + response.code() + "  (" + tookMs + "ms) " + response.request().url() +paramsInfo+"  \n"+responseInfo);
                }
                logger.log("<-- END HTTP");
            } else if (bodyHasUnknownEncoding(response.headers())) {
                responseInfo ="(encoded body omitted)";
                logger.log("<-- END HTTP "+responseInfo);
            } else {
                BufferedSource source = responseBody.source();
                // Buffering inside the source and reading a clone leaves the bytes in place for
                // whoever consumes the response.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                // Binary bodies stop logging here and return the response as is.
                if (!isPlaintext(buffer)) {
                    logger.log("");
                    logger.log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                    return response;
                }

                String body;
                // Body text is logged only for successful responses whose length is not 0; other
                // responses log just the status line.
                if (contentLength != 0 && response.isSuccessful() ) {
                    if(httpProxy.getPostMode() == PostMode.FILE){
                        body = " file request success";
                    }else{
                        body = buffer.clone().readString(charset);
                    }
                    // Trade responses are decoded into header and body; if parsing fails, the raw
                    // body is logged after the stack trace.
                    if(httpProxy.isTrade()) {

                        try {
                            RespondExpress express = new TradeDataParser().parse(body);
                            body = express.getHeader() + " " + express.getBody();
                        } catch (Exception e) {
                            e.printStackTrace();
                            logger.log("以上异常为解析数据异常:"+"交易接口:" + response.code() + " " + response.request().url()+"  "+body);
                        }

                    }


               logger.log("<-- " + response.code() + "  (" + tookMs + "ms) " + response.request().url() +paramsInfo+"  "+body);
                }else{
                    logger.log("<-- " + response.code() + "  (" + tookMs + "ms) " + response.request().url() +paramsInfo);
                }

            }
        }

        return response;
    }

    /**
     * No Content-Encoding, identity or gzip count as readable; any other encoding skips body
     * logging.
     */
    private boolean bodyHasUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null
                && !contentEncoding.equalsIgnoreCase("identity")
                && !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes and 16 code points: a short ASCII body ends when
            // the prefix is exhausted and returns true, while a NUL byte is a non-whitespace
            // control and returns false; tabs and newlines are allowed.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
