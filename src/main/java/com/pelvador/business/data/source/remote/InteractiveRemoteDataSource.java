/*
 * Sends interaction requests over HTTP and turns each reply into a RequestCallback result on the
 * main thread. A single lazily created instance holds a main-looper Handler, which both request
 * methods use to move results from the network callback thread to the UI thread. Each request
 * builds a map of form parameters and posts it through HttpDataSource.post. Transport failures
 * report 20002, non-200 HTTP statuses report the status code and message, and 200 responses go to
 * parseJsonForBase, which checks the body's own code.
 */
package com.pelvador.business.data.source.remote;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.HttpDataSource;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.InteractiveDataSource;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractiveRemoteDataSource implements InteractiveDataSource {
    private static InteractiveRemoteDataSource INSTANCE;
    private final static String TAG = InteractiveRemoteDataSource.class.getName();
    /**
     * Created together with INSTANCE in getInstance, so it stays null until getInstance has run;
     * both network callbacks post through it.
     */
    private static Handler mDelivery;

    private InteractiveRemoteDataSource() {
    }

    /**
     * Builds the singleton and its Handler on the first call, and later calls return the same
     * object. The Handler is bound to the main looper, so results reach callbacks on the UI thread
     * whichever thread called this.
     */
    public static InteractiveRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new InteractiveRemoteDataSource();
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }

    /**
     * A body is a success only when its JSON "code" is 200; any other code goes to onError with
     * the server's "msg". If parsing fails, the exception is printed and reported to onError as
     * error 20002.
     */
    private void parseJsonForBase(String result, RequestCallback callback) {
        int code;
        String msg;
        try {
            JSONObject jsonObject = new JSONObject(result);
            msg = jsonObject.optString("msg");
            code = jsonObject.optInt("code");
            if (code == 200) {
                callback.onSuccess();
            } else {
                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError(20002, e.getMessage());
        }
    }

    @Override
    public void onSwitchDevice(String join_id, String webinar_id, int open, int type, String receive_id, final RequestCallback callback) {

        HashMap<String, String> paramas = new HashMap<>();
        paramas.put("join_uid", join_id);
        paramas.put("webinar_id", webinar_id);
        // open and type are sent as decimal strings, e.g. open 1 and type 2 become "1" and "2".
        paramas.put("device", String.valueOf(open));
        paramas.put("type", String.valueOf(type));
        paramas.put("receive_uid", receive_id);
        HttpDataSource.post("interact/switch-device", "switch-device", paramas, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Posted to the main looper, so the caller's callback runs on the UI thread rather
                // than on the OkHttp thread.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // With no callback nothing reads the result, so the response is closed here to
                // release the connection without reading the body.
                if (callback == null) { response.close(); return; }
                // The body is read on the network thread because string() does blocking I/O and
                // consumes the body; only the resulting text crosses to the main thread.
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // HTTP 200 only means the transport succeeded, and the JSON code is
                        // checked as well: status 200 with body code 500 still ends in
                        // onError(500, msg).
                        if (response.code() == 200)
                            parseJsonForBase(resultStr, callback);
                        else PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                    }
                });
            }
        });
    }

    /**
     * Follows the same request and delivery path as onSwitchDevice, posting the join, webinar and
     * receiver ids to interact/not-speak.
     */
    @Override
    public void onDownMic(String join_id, String webinar_id, String receive_id, final RequestCallback callback) {
        HashMap<String, String> paramas = new HashMap<>();
        paramas.put("join_uid", join_id);
        paramas.put("webinar_id", webinar_id);
        paramas.put("receive_uid", receive_id);
        HttpDataSource.post("interact/not-speak", "not-speak", paramas, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (callback == null) { response.close(); return; }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200)
                            parseJsonForBase(resultStr, callback);
                        else PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                    }
                });
            }
        });
    }
}
