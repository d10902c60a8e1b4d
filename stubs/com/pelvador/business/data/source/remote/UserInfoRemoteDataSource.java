/*
 * Stand-in for the live-broadcast SDK's viewer requests (com.pelvador.business.data.source.remote, not served): a question or a
 * comment is posted to the SDK's API host (question/send, comment/send); a reply with code 200 succeeds.
 */
package com.pelvador.business.data.source.remote;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.HttpDataSource;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.UserInfoDataSource;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserInfoRemoteDataSource implements UserInfoDataSource {

    private static final UserInfoRemoteDataSource INSTANCE = new UserInfoRemoteDataSource();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static UserInfoRemoteDataSource getInstance() {
        return INSTANCE;
    }

    @Override
    public void sendQuestion(String user_id, String webinar_id, String content, RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("webinar_id", webinar_id);
        params.put("content", content);
        HttpDataSource.post("question/send", "send", params, reply(callback));
    }

    @Override
    public void sendComment(String webinar_id, String content, String user_id, RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("webinar_id", webinar_id);
        params.put("content", content);
        HttpDataSource.post("comment/send", "send", params, reply(callback));
    }

    private Callback reply(final RequestCallback callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                delivery.post(() -> PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                delivery.post(() -> {
                    try {
                        JSONObject json = new JSONObject(body);
                        if (json.optInt("code") == 200) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            PelvadorCallback.ErrorCallback(callback, json.optInt("code"), json.optString("msg"));
                        }
                    } catch (Exception e) {
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }
        };
    }
}
