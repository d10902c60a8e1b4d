/*
 * Static helpers that build and send form POSTs to the SDK server. buildFormBody and
 * buildMultipartBody start every body with the shared fields client, app_id, package_check,
 * third_party_user_id and access_token, reading the values from the OtoCallClient singleton at
 * build time, so init3 must have run first. buildRequest adds the atom header and appends the
 * endpoint tail to a base URL decoded from a constant. Calls go through a lazily built shared
 * OkHttpClient, asynchronously with LoggingCallback as the fallback, except startInit, which
 * blocks. ProgressRequestBody streams a file upload and reports progress on the main thread.
 */
package com.wellebex.dr.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.wellebex.dr.sdk.OtoCallClient;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * SDK接口请求工具
 */

public final class ApiClient {
    private static final String TAG="YuninAPI";
    private static final String CLIENT_TYPE="android";
    /**
     * Built by getClient with a disk cache. The request helpers here use getSslClient instead.
     */
    public static OkHttpClient client;

    /**
     * A lazily created client with a 10-second connect timeout and no cache, shared by every
     * endpoint call.
     */
    private static OkHttpClient sslClient;

    public static OkHttpClient getSslClient() {
        if (sslClient==null) {
            sslClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return sslClient;
    }

    public static FormBody.Builder buildFormBody(String access_token) {
        FormBody.Builder builder=new FormBody.Builder();
        // Values are read from the singleton on each call, so requests always carry the current
        // user id and packageCheck.
        builder.add("client",CLIENT_TYPE).add("app_id",OtoCallClient.getInstance().appId)
                .add("package_check",OtoCallClient.getInstance().packageCheck)
                .add("third_party_user_id",OtoCallClient.getInstance().thirdPartyUserId)
                .add("access_token",access_token);
        return builder;
    }
    public static MultipartBody.Builder buildMultipartBody(String access_token) {
        MultipartBody.Builder builder=new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM).addFormDataPart("client",CLIENT_TYPE).addFormDataPart("app_id",OtoCallClient.getInstance().appId)
                        .addFormDataPart("package_check",OtoCallClient.getInstance().packageCheck)
                        .addFormDataPart("third_party_user_id",OtoCallClient.getInstance().thirdPartyUserId)
                        .addFormDataPart("access_token",access_token);
        return builder;
    }

    /**
     * Returns null only if the UTF-8 decode throws. Java guarantees UTF-8, so in practice a
     * request is always built.
     */
    public static Request buildRequest(String tail,RequestBody body) {
        String server=null;
        Request request=null;
        try {
            server=new String(Base64.decode("aHR0cHM6Ly9hcGkudmhhbGx5dW4uY29tL3Nkay8=",Base64.URL_SAFE),"UTF-8");
            request = new Request.Builder()
                    .addHeader("atom",OtoCallClient.getInstance().atomToken)
                    .url(server+tail).post(body).build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return request;
    }

    // 同步请求，需在工作线程中调用
    public static String startInit(){
        // Uses the fixed token "pelvador" rather than a caller token.
        FormBody.Builder builder=buildFormBody("pelvador");
        try {
            // execute blocks the calling thread until the server replies or the 10-second connect
            // timeout fails.
            Response response=getSslClient().newCall(buildRequest("v1/init/start",builder.build())).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body and closes it, which releases the response on the
                // success path.
                String jsonStr=response.body().string();
                return jsonStr;
            }
            // A non-2xx reply is closed and the method falls through to return null, the same
            // result as an IOException.
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void sendMessage(String body,String token,String type,String channelId,String roomId,Callback callback) {
        // Delegates with no_audit set to "0".
        sendMessageNoAudit(body,token,type,channelId,roomId,"0",callback);
    }
    public static void sendMessageNoAudit(String body,String token,String type,String channelId,String roomId,String noAudit,Callback callback) {
        FormBody.Builder builder=buildFormBody(token);
        builder.add("body",body)
                .add("type",type)
                .add("context",OtoCallClient.getInstance().getUserInfo())
                .add("channel_id",channelId)
                .add("no_audit",noAudit);
        // room_id is sent only when it is non-empty. Every other field is always sent.
        if (!TextUtils.isEmpty(roomId)) {
            builder.add("room_id",roomId);
        }
        Call call=getSslClient().newCall(buildRequest("v2/message/send",builder.build()));
        // With a null callback the reply is only logged.
        if (callback==null) {
            call.enqueue(new LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * The fallback for fire-and-forget calls. It logs the failure message, using String.valueOf so
     * a null message does not break logging.
     */
    public static class LoggingCallback implements Callback{

        @Override
        public void onFailure(Call call, IOException e) {
            Log.e(TAG,String.valueOf(e.getMessage()));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            //只记录输出
            Log.i(TAG,response.body().string());
        }
    }

    //普通okhttp
    public static OkHttpClient getClient(Context context) {
        if (client==null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes, stored in the app cache directory.
            int cacheSize = 10 * 1024 * 1024; // 10 MiB  做10M的缓存
            Cache cache = new Cache(context.getCacheDir(), cacheSize);
            // The context is used only on the first call; later calls return the existing client.
            client = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Streams a file as the request body. Progress callbacks are posted to a Handler on the main
     * looper, so listener code runs on the UI thread.
     */
    public static  class ProgressRequestBody extends RequestBody {
        protected ProgressListener listener;
        protected File file;
        protected String mediaType;
        private Handler handler;


        public ProgressRequestBody(String mediaType,File file,ProgressListener listener) {
            this.file = file;
            this.mediaType=mediaType;
            this.listener = listener;
            this.handler = new Handler(Looper.getMainLooper());
        }
        @Override
        public MediaType contentType() {
            // MediaType.parse returns null for a malformed type string.
            return MediaType.parse(mediaType);
        }

        @Override
        public long contentLength() throws IOException {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source=null;
            try {
                source= Okio.source(this.file);
                Long total= contentLength();
                // A one-element array so the posted Runnables can decrement a shared counter. They
                // run in post order on the main thread, so the count goes down in order.
                Long[] remaining={contentLength()};//也作为内部匿名类的外部传入参数
                Buffer sinkBuffer = new Buffer();
                Long read;
                // Reads at most 2048 bytes per pass. For a 5000-byte file the chunks are 2048,
                // 2048 and 904, giving remaining values of 2952, 904 and 0, and done is true only
                // on the last one.
                while ( (read=source.read(sinkBuffer, 2048))!=-1) {
                    sink.write(sinkBuffer, read);
                    if (this.listener!=null) {
                       final Long chunk = read;
                       this.handler.post(new Runnable() {
                           @Override
                           public void run() {
                               listener.onProgress(total,remaining[0]-=chunk,remaining[0]==0);
                           }
                       });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrows after logging so OkHttp fails the call. The finally block still closes
                // the file source.
                throw e;
            } finally {
                if (source!=null) {
                    source.close();
                }
            }
        }
        public interface ProgressListener{
            void onProgress(long total,long remaining,boolean done);
        }
    }
}
