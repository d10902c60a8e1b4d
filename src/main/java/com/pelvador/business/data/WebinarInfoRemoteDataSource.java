/*
 * Implements the webinar data source over HTTP. Each public method builds a parameter map, sends
 * it through HttpDataSource and gets its result in an OkHttp callback. That callback reads the
 * body on the network thread, then posts to the main thread through the shared static Handler,
 * where a private helper parses the JSON and calls the caller's callback. Transport failures and
 * parse exceptions report code 20002. A non-200 HTTP status reports the status and its message. A
 * JSON body whose "code" is not 200 reports that body's "code" and "msg".
 */
package com.pelvador.business.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.business.ChatServer;
import com.pelvador.business.HttpDataSource;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.utils.LogManager;
import com.pelvador.logmanager.LogReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动信息远程数据源
 */
public class WebinarInfoRemoteDataSource implements WebinarInfoDataSource {
    private static final String TAG = WebinarInfoRemoteDataSource.class.getName();
    /**
     * The single shared instance. The constructor is private, so getInstance is the only way to
     * obtain it.
     */
    private static WebinarInfoRemoteDataSource INSTANCE;
    /**
     * Handler bound to the main looper; every network callback in this class posts through it so
     * that caller callbacks run on the main thread. It is static and created together with
     * INSTANCE, so it is set before any request method can be reached.
     */
    private static Handler mDelivery;

    /**
     * Lazily creates the instance and the main-thread handler on the first call and returns the
     * same instance afterwards. The check-then-create has no locking.
     */
    public static WebinarInfoRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new WebinarInfoRemoteDataSource();
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }

    // Relies on instantiation with getInstance.
    private WebinarInfoRemoteDataSource() {
    }

    /**
     * Requests the host-side start data for a webinar. On success, dealWatchRespone receives an
     * empty user_id and the access token, so the resulting WebinarInfo carries broadcastToken
     * rather than a viewer id.
     */
    @Override
    public void getBroadcastWebinarInfo(String webinar_id, final String access_token, String user_id, final LoadWebinarInfoCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", webinar_id);
        params.put("access_token", access_token);
        // A null user_id is sent as an empty string so the parameter map never holds null for this
        // key; id and access_token are sent as given.
        params.put("user_id", user_id == null ? "" : user_id);
        HttpDataSource.post("webinar/start", "start", params, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error text is stored on the reporter before the failure event is
                        // collected, so it goes out with that event.
                        LogReporter.getInstance().setErr(e.getMessage());
                        LogReporter.getInstance().onCollection("2003", false,null);
                        // A transport failure has no HTTP status, so the fixed code 20002 is
                        // reported with the exception message.
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the network thread because string() performs blocking
                // I/O; only the resulting String and the already-received Response are captured
                // for the main-thread runnable.
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // The HTTP status is checked first; only a 200 reaches dealWatchRespone,
                        // which then checks the JSON-level code separately.
                        if (response.code() == 200) {
                            dealWatchRespone("", access_token, resultStr, callback);
                            // Collection happens after dealWatchRespone returns, so it is recorded
                            // even if parsing reported an error through the callback.
                            LogReporter.getInstance().onCollection("2003", null);

                        } else {
                            // The same event identifier as the success path is reused, with false
                            // marking the failure.
                            LogReporter.getInstance().onCollection("2003",false,null);
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the viewer-side watch data. All optional identity fields are sent, and
     * dealWatchRespone receives the viewer's user_id with an empty token, the reverse of the
     * broadcast path.
     */
    @Override
    public void getWatchWebinarInfo(final String webinar_id, String name, String email, String pass, String user_id, String record_id, final LoadWebinarInfoCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", webinar_id);
        // Each optional field maps null to an empty string, so the server always receives all six
        // keys; only id is passed through unchanged.
        params.put("name", name == null ? "" : name);
        params.put("email", email == null ? "" : email);
        params.put("record_id", record_id == null ? "" : record_id);
        params.put("pass", pass == null ? "" : pass);
        params.put("user_id", user_id == null ? "" : user_id);
        HttpDataSource.post("webinar/watch", "watch", params, new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // On transport failure the event is collected with an empty JSON object
                        // and the error is then delivered with code 20002.
                        LogReporter.getInstance().onCollection("2004",false,new JSONObject());
                        PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String resultStr = response.body().string();
                // the body carries session tokens, so only the status code is logged
                Log.e(TAG, "getWatchWebinarInfo: " + response.code());
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // user_id is read from the enclosing method's parameter; it is never
                            // reassigned there, so the anonymous class may capture it.
                            dealWatchRespone(user_id, "", resultStr, callback);
                            // Success is recorded after parsing, whatever JSON-level code
                            // dealWatchRespone found.
                            LogReporter.getInstance().onCollection("2004",true,new JSONObject());

                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                            LogReporter.getInstance().onCollection("2004",false,new JSONObject());

                        }
                    }
                });
            }
        });
    }

    /**
     * Stops a broadcast. Unlike the start and watch calls, it does not check the HTTP status:
     * whatever body arrives is parsed as JSON, and its "code" field decides the outcome.
     */
    @Override
    public void stopBroadcast(String webinar_id, String access_token, final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("id", webinar_id);
        HttpDataSource.post("webinar/stop", "stop", params, new Callback() {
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
            public void onResponse(Call call, Response response) throws IOException {
                // With no callback there is nobody to notify, so the response is closed unread.
                if (callback == null) {
                    response.close();
                    return;
                }
                // Reached only with a non-null callback, so the runnable below can call it without
                // another check.
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject result;
                        try {
                            // A non-JSON body, such as an HTML error page, makes this constructor
                            // throw. The catch turns that into a 20002 error carrying the
                            // exception message.
                            result = new JSONObject(resultStr);
                            String msg = result.optString("msg");
                            // optInt yields 0 when "code" is missing, so a body without it falls
                            // into the error branch with an empty msg.
                            int code = result.optInt("code");

                            if (code == 200) {
                                callback.onSuccess();
                            } else {
                                PelvadorCallback.ErrorCallback(callback, code, msg);
                            }
                        } catch (Exception e) {
                            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Submits a winner's contact details for a lottery. Response handling matches stopBroadcast:
     * HTTP status ignored, the JSON "code" decides, and a null callback closes the response
     * unread.
     */
    @Override
    public void submitLotteryInfo(String join_id, String lottery_id, String name, String phone, final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_id", join_id);
        params.put("lottery_id", lottery_id);
        // Name and phone map null to an empty string; join_id and lottery_id are sent as given.
        params.put("name", name == null ? "" : name);
        params.put("phone", phone == null ? "" : phone);
        HttpDataSource.post("webinar/setlotteryinfo", "setlotteryinfo", params, new Callback() {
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
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) { response.close(); return; }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject result;
                        try {
                            result = new JSONObject(resultStr);
                            String msg = result.optString("msg");
                            int code = result.optInt("code");

                            if (code == 200) {
                                callback.onSuccess();
                            } else {
                                PelvadorCallback.ErrorCallback(callback, code, msg);
                            }
                        } catch (Exception e) {
                            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * Loads chat history for a webinar and parses each entry with ChatServer.getMessageInfo in
     * dealChatHistoryResult.
     */
    @Override
    public void getChatHistory(final String join_id, String webinar_id, boolean show_all, final ChatServer.ChatRecordCallback chatRecordCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_id", join_id);
        params.put("webinar_id", webinar_id);
        // The flag is sent as text: true becomes "1" and false becomes "0".
        params.put("show_all", show_all ? "1" : "0");
        HttpDataSource.post("webinar/chat-history", "chathistory", params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // Like the success path, this checks chatRecordCallback first.
                        if (chatRecordCallback != null)
                            chatRecordCallback.onFailed(20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Unlike the null-callback paths elsewhere, the body is read here before the
                // callback check, so the response body is consumed and released even when no
                // callback is given.
                final String resultStr = response.body().string();
                if (chatRecordCallback != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            // A 200 goes to the JSON parser; any other status goes straight to
                            // onFailed with the HTTP status and reason phrase.
                            if (response.code() == 200) {
                                dealChatHistoryResult(resultStr, chatRecordCallback);
                            } else {
                                chatRecordCallback.onFailed(response.code(), response.message());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads a page of comments. limit and pos are forwarded as strings unchanged, so paging is
     * entirely up to the caller and server.
     */
    @Override
    public void getCommentHistory(final String join_id, String webinar_id, String limit, String pos, final ChatServer.ChatRecordCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_id", join_id);
        params.put("webinar_id", webinar_id);
        params.put("limit", limit);
        params.put("pos", pos);
        HttpDataSource.post("webinar/comment-history", "commenthistory", params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // dealCommentData builds ChatInfo objects from the body and reports
                            // either the list or a failure.
                            dealCommentData(resultStr, callback);
                        } else {
                            callback.onFailed(response.code(), response.message());

                        }
                    }
                });
            }
        });
    }

    /**
     * Records a sign-in for a sign event. user_id and sign_id are sent as given; only the nickname
     * is mapped from null to an empty string.
     */
    @Override
    public void performSignIn(String webinar_id, String user_id, String nick_name, String sign_id, final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinar_id);
        params.put("user_id", user_id);
        params.put("name", nick_name == null ? "" : nick_name);
        params.put("sign_id", sign_id);
        HttpDataSource.post("webinar/sign-record", "sign-record", params, new Callback() {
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
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) { response.close(); return; }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // HTTP 200 bodies go to dealSignInData, which applies the JSON code check;
                        // other statuses report the HTTP status.
                        if (response.code() == 200) {
                            dealSignInData(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches an arbitrary URL with GET. The raw body text is handed back unparsed, with no
     * WebinarInfo object.
     */
    @Override
    public void getPublishURL(final String url, final LoadWebinarInfoCallback callback) {
        HttpDataSource.get(url, new Callback() {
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
            public void onResponse(Call call, Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // The first argument is the raw response text and the second is null;
                            // the caller parses the content itself.
                            callback.onWebinarInfoLoaded(resultStr, null);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Same GET-and-return-raw-body flow as getPublishURL; only the caller's interpretation of the
     * result differs.
     */
    @Override
    public void getPublishToken(String url, final LoadWebinarInfoCallback callback) {
        HttpDataSource.get(url, new Callback() {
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
            public void onResponse(Call call, Response response) throws IOException {
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            callback.onWebinarInfoLoaded(resultStr, null);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }


    /**
     * Loads the question list for a user in a webinar and converts each entry, with its optional
     * answer, into a ChatInfo in parseJson.
     */
    @Override
    public void getAnswerList(final String user_id, String webinar_id, final ChatServer.ChatRecordCallback callback) {
        // The check runs on the caller's thread and returns before any request, so this failure is
        // delivered synchronously, unlike every network result.
        if (TextUtils.isEmpty(user_id)) {
            callback.onFailed(20002, "userId error");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("webinar_id", webinar_id);
        HttpDataSource.post("question/lists", "lists", params, new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null)
                            callback.onFailed(20002, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) { response.close(); return; }
                final String resultStr = response.body().string();
                // The raw body is passed to the internal logger before it is parsed.
                LogManager.innerLog(TAG, resultStr);
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // parseJson checks the JSON code and builds the question list.
                            parseJson(resultStr, callback);
                        } else {
                            callback.onFailed(response.code(), response.message());
                        }
                    }
                });
            }
        });
    }


    /**
     * Sends a hands-up request. The join id goes out under the key "join_uid", and type is turned
     * into text, so 1 becomes "1".
     */
    @Override
    public void onHand(String join_id, String webinar_id, int type, final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_uid", join_id);
        params.put("webinar_id", webinar_id);
        params.put("type", String.valueOf(type));

        HttpDataSource.post("interact/handsup", "handsup", params, new Callback() {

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
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) { response.close(); return; }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // parseJsonForBase maps the JSON code to onSuccess or onError.
                            parseJsonForBase(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the interactive-room info. The phone argument is sent under the key "email", and
     * the record id under "pass" (null becomes an empty string). The name and phone are sent as
     * given.
     */
    @Override
    public void getInteractiveInfo(String webinar_id, String user_name, String user_phone, String record_id, String user_id, final InteractiveDataSource.InteractiveCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", webinar_id);
        params.put("name", user_name);
        params.put("email", user_phone);
        params.put("pass", record_id == null ? "" : record_id);
        params.put("user_id", user_id == null ? "" : user_id);

        HttpDataSource.post("interact/info", "info", params, new Callback() {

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
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) { response.close(); return; }
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // parseJsonForInfo builds the room fields into a WebinarInfo and
                            // passes it to onSuccess.
                            parseJsonForInfo(resultStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * Replies to an invitation. The parameters match onHand, with an extra "api_name" field whose
     * value equals the path's last segment.
     */
    @Override
    public void replyInvitation(String join_id, String webinar_id, int type, final RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("join_uid", join_id);
        params.put("webinar_id", webinar_id);
        params.put("type", String.valueOf(type));
        params.put("api_name", "reply-invite");

        HttpDataSource.post("interact/reply-invite", "reply-invite", params, new Callback() {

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
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) { response.close(); return; }
                final String resStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.code() == 200) {
                            // The same JSON code check as for the hands-up request decides between
                            // onSuccess and onError.
                            parseJsonForBase(resStr, callback);
                        } else {
                            PelvadorCallback.ErrorCallback(callback, response.code(), response.message());
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取连麦基本信息
     *
     * @param json
     * @param callback
     */
    private void parseJsonForInfo(String json, InteractiveDataSource.InteractiveCallback callback) {
        // Runs on the main thread after a 200 response. Only a JSON code of 200 produces a
        // WebinarInfo; any other code goes to onError with the server's msg.
        JSONObject base = null;
        try {
            base = new JSONObject(json);
            String msg = base.optString("msg");
            int code = base.optInt("code");
            if (code == 200) {
                // getJSONObject throws when "data" is missing or not an object. The exception is
                // caught below and reported as 20002.
                JSONObject dataJson = base.getJSONObject("data");

                WebinarInfo info = new WebinarInfo();
                info.enterToken = dataJson.optString("room_token");
                info.msg_server = dataJson.optString("msg_server");
                info.msg_token = dataJson.optString("msg_token");
                info.join_id = dataJson.optString("join_uid");
                info.vss_room_id = dataJson.optString("vss_room_id");
                info.vss_token = dataJson.optString("vss_token");
                // The id is read as an integer and then turned into text, so a missing or
                // non-numeric value becomes "0", whereas dealWatchRespone reads webinar_id as
                // text.
                info.webinar_id = String.valueOf(dataJson.optInt("webinar_id"));
                info.role_name = String.valueOf(dataJson.optString("role_name"));
                info.nick_name = String.valueOf(dataJson.optString("nick_name"));
                // Ensures data_report is never null on the returned object, even if the response
                // carries no report.
                if (info.data_report == null) {
                    info.data_report = new WebinarInfo.Report();
                }
                // Report fields are overwritten only when data_report is present as an object.
                // Otherwise the report keeps the values it was created with.
                if (dataJson.has("data_report")) {
                    JSONObject json_rpt = dataJson.optJSONObject("data_report");
                    if (json_rpt != null) {
                        info.data_report.topic = json_rpt.optString("topic");
                        info.data_report.vtype = json_rpt.optString("vtype");
                        info.data_report.guid = json_rpt.optString("guid");
                        info.data_report.vfid = json_rpt.optString("vfid");
                        info.data_report.vid = json_rpt.optString("vid");
                        info.data_report.host = json_rpt.optString("host");
                    }
                }

                callback.onSuccess(info);
            } else {
                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. An exception of another type thrown while filling
            // the object propagates out of the main-thread runnable.
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Parses a plain {code, msg} reply. A code of 200 calls onSuccess; any other code goes to
     * onError with msg; a body that is not JSON is reported as 20002.
     */
    private void parseJsonForBase(String json, RequestCallback callback) {
        JSONObject base = null;
        try {
            base = new JSONObject(json);
            String msg = base.optString("msg");
            int code = base.optInt("code");
            if (code == 200) {
                callback.onSuccess();
            } else {
                callback.onError(code, msg);
            }
        } catch (JSONException e) {
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Turns a question-list body into ChatInfo entries, one per array element, each holding a
     * QuestionData and, when present, the answer as a nested QuestionData.
     */
    private void parseJson(String json, ChatServer.ChatRecordCallback callback) {
        List<ChatServer.ChatInfo> list = new ArrayList<>();
        JSONObject base = null;
        try {
            base = new JSONObject(json);
            String msg = base.optString("msg");
            int code = base.optInt("code");
            if (code == 200) {
                // optJSONArray returns null when "data" is missing; data.length() then throws. The
                // catch below turns that into onFailed(20002, ...) instead of an empty list.
                JSONArray data = base.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    ChatServer.ChatInfo info = new ChatServer.ChatInfo();
                    JSONObject jo_item = data.optJSONObject(i);
                    ChatServer.ChatInfo.QuestionData questionData = new ChatServer.ChatInfo.QuestionData();
                    questionData.id = jo_item.optString("id");
                    questionData.nick_name = jo_item.optString("nick_name");
                    questionData.content = jo_item.optString("content");
                    questionData.join_id = jo_item.optString("join_id");
                    questionData.created_at = jo_item.optString("created_at");
                    questionData.role_name = jo_item.optString("role_name");
                    questionData.avatar = jo_item.optString("avatar");
                    questionData.type = jo_item.optString("type");
                    // The answer object is optional. Without it questionData.answer is not set
                    // here, while the question itself is still added.
                    JSONObject jo_answer = jo_item.optJSONObject("answer");
                    if (jo_answer != null) {
                        ChatServer.ChatInfo.QuestionData answerData = new ChatServer.ChatInfo.QuestionData();
                        answerData.id = jo_answer.optString("id");
                        answerData.avatar = jo_answer.optString("avatar");
                        answerData.nick_name = jo_answer.optString("nick_name");
                        answerData.content = jo_answer.optString("content");
                        answerData.join_id = jo_answer.optString("join_id");
                        answerData.created_at = jo_answer.optString("created_at");
                        answerData.role_name = jo_answer.optString("role_name");
                        // is_open is read only for answers and defaults to 0 when absent.
                        answerData.is_open = jo_answer.optInt("is_open");
                        questionData.answer = answerData;

                    }
                    info.questionData = questionData;
                    list.add(info);
                }
                // Called once with the whole list, in server order. An empty "data" array yields
                // an empty list, not a failure.
                callback.onDataLoaded(list);
            } else {
                callback.onFailed(code, msg);
            }
        } catch (Exception e) {
            // Any exception, including a null array element that makes jo_item throw, aborts the
            // whole list and reports a single failure.
            callback.onFailed(20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Converts a comment-history body into ChatInfo chat messages. It resolves mentions in the
     * text and attaches a reply-quote object when the item has one.
     */
    private void dealCommentData(String result, ChatServer.ChatRecordCallback callback) {
        List<ChatServer.ChatInfo> list = new ArrayList<>();
        try {
            JSONObject base = new JSONObject(result);
            String msg = base.optString("msg");
            int code = base.optInt("code");
            if (code == 200) {
                JSONArray data = base.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    // Each element must be an object. A null item makes the following optString
                    // calls throw, and the catch reports one failure for the whole page.
                    JSONObject item = (data.optJSONObject(i));
                    ChatServer.ChatInfo info = new ChatServer.ChatInfo();
                    info.account_id = item.optString("account_id");
                    info.id = item.optString("id");
                    info.user_name = item.optString("user_name");
                    info.avatar = item.optString("avatar");
                    info.room = item.optString("room");
                    info.time = item.optString("time");
                    info.role = item.optString("role_name");
                    // The raw role_name is kept in role, and its display form is taken from
                    // ChatServer.changeRoleToRoleName.
                    info.roleName = ChatServer.changeRoleToRoleName(info.role);
                    // Every comment is tagged with the "msg" event, since this endpoint returns
                    // only text messages.
                    info.event = "msg";
                    // The message body sits under the item's own "data" key. An item without it
                    // makes message.optString below throw, which fails the whole page.
                    JSONObject message = item.optJSONObject("data");
                    JSONArray atListJson = item.optJSONArray("atList");
                    List<ChatServer.ChatInfo.AtListBean> atList = new ArrayList<>();
                    // atList is optional. Without it the entry gets an empty list, not null, so
                    // later loops over info.atList need no null check.
                    if (atListJson != null) {
                        for (int j = 0; j < atListJson.length(); j++) {
                            JSONObject atBeanJson = atListJson.optJSONObject(j);
                            ChatServer.ChatInfo.AtListBean bean = new ChatServer.ChatInfo.AtListBean();
                            bean.nickName = atBeanJson.optString("nickName");
                            bean.accountId = atBeanJson.optString("accountId");
                            bean.index = atBeanJson.optInt("index");
                            atList.add(bean);
                        }
                    }
                    info.atList = atList; //处理@的情况

                    ChatServer.ChatInfo.ChatData chatData = new ChatServer.ChatInfo.ChatData();
                    String content = message.optString("text");
                    // Each mention marker is rewritten in place. For example, text "hi ***Tom"
                    // with one atList entry whose nickName is "Tom" becomes "hi @Tom". A nickname
                    // not present in the text leaves it unchanged.
                    for (ChatServer.ChatInfo.AtListBean beans : atList) {
                        content = content.replace("***" + beans.nickName, "@" + beans.nickName);
                    }
                    chatData.text = content;
                    info.msgData = chatData;
                    ChatServer.ChatInfo.ReplyMsg replyMsg = new ChatServer.ChatInfo.ReplyMsg();
                    JSONObject replyMsgJson = item.optJSONObject("replyMsg"); //解析回复消息
                    // A replyMsg object marks the comment as a reply. Its fields use different key
                    // names, sendId, nickName, roleName and sendTime, which are mapped onto the
                    // ChatInfo naming.
                    if (replyMsgJson != null) {
                        replyMsg.type = replyMsgJson.optString("type");
                        replyMsg.avatar = replyMsgJson.optString("avatar");
                        replyMsg.account_id = replyMsgJson.optString("sendId");
                        replyMsg.user_name = replyMsgJson.optString("nickName");
                        replyMsg.role = replyMsgJson.optString("roleName");
                        replyMsg.roleName = ChatServer.changeRoleToRoleName(replyMsg.role);
                        ChatServer.ChatInfo.ReplyMsg.Content content1 = new ChatServer.ChatInfo.ReplyMsg.Content();
                        // The nested "content" object is read without a null check. A reply
                        // missing it throws, and the whole page is reported as failed.
                        JSONObject cJson = replyMsgJson.optJSONObject("content");
                        content1.type = cJson.optString("type");
                        content1.textContent = cJson.optString("text_content");
                        replyMsg.content = content1;
                        replyMsg.time = replyMsgJson.optString("sendTime");
                        info.replyMsg = replyMsg;
                    } else {
                        // A plain message explicitly gets a null replyMsg, so callers can use null
                        // to tell the two kinds apart.
                        info.replyMsg = null; //普通消息
                    }
                    list.add(info);
                }
                callback.onDataLoaded(list);
            } else {
                callback.onFailed(code, msg);
            }
        } catch (Exception e) {
            // Unlike the other parsers, no stack trace is printed here; the failure reaches the
            // caller only through onFailed.
            callback.onFailed(20002, e.getMessage());
        }
    }

    /**
     * 解析 broadcast 和 watch 的返回参数
     *
     * @param user_id    观看端使用，观看端用户ID
     * @param appToken   活动密钥
     * @param result     活动接口的请求结果
     * @param infoResult 结果回调
     */
    private void dealWatchRespone(String user_id, String appToken, String result, LoadWebinarInfoCallback infoResult) {
        // Runs on the main thread for both start and watch responses. The JSON code is checked
        // first; only a code of 200 goes on to read "data" and fill a new WebinarInfo.
        JSONObject base = null;

        try {
            base = new JSONObject(result);
            String msg = base.optString("msg");
            int code = base.optInt("code");
            // A non-200 JSON code stops parsing at once and reports the server's code and msg.
            if (code != 200) {
                PelvadorCallback.ErrorCallback(infoResult, code, msg);
                return;
            }

            // Without a "data" object, data is null and the first read below throws. The catch
            // reports that as 20002.
            JSONObject data = base.optJSONObject("data");
            WebinarInfo info = new WebinarInfo();
            int user_forbidchat = data.optInt("user_forbidchat");
            int all_forbidchat = data.optInt("all_forbidchat");
            // Chat is marked forbidden when either the per-user or the all-users flag equals 1.
            // For example, user 0 and all 1 gives true. Missing flags read as 0, so both missing
            // gives false.
            info.chatforbid = user_forbidchat == 1 || all_forbidchat == 1;
            info.media_srv = data.optString("media_srv");
            info.streamtoken = data.optString("streamtoken");
            info.dispatch_host = data.optString("dispatch_host");
            info.webinar_id = data.optString("webinar_id");
            info.msg_token = data.optString("msg_token");
            info.host = data.optString("host");
            info.layout = data.optInt("layout");
            info.buffer = data.optInt("buffer");
            info.video = data.optString("video");
            info.rtmp_video = data.optString("rtmp_video");
            info.docurl = data.optString("docurl");
            info.status = data.optInt("status");
            info.page = data.optInt("page");
            info.doc = data.optString("doc");
            info.join_id = data.optString("join_id");
            // The reporter's user id is PelvadorSDK.getUserId(). When that returns an empty
            // string, the join_id from this response is used instead.
            LogReporter.getInstance().setUserid("".equals(PelvadorSDK.getUserId()) ? info.join_id : PelvadorSDK.getUserId());
            info.msg_server = data.optString("msg_server");
            info.chat_server = data.optString("chat_server");
            info.chat_token = data.optString("chat_token");
            info.publish_server = data.optString("publish_server");
            info.session_id = data.optString("session_id");
            // user_id and broadcastToken come from the arguments, not the response. The start path
            // fills only the token, and the watch path only the user id.
            info.user_id = user_id;
            info.broadcastToken = appToken;
            info.use_white_board = data.optInt("use_white_board");
            info.use_doc = data.optInt("use_doc");
            info.is_publish_vr = data.optInt("is_publish_vr");
            info.against_url = data.optString("against_url");
            info.against_token = data.optString("against_token");
            info.video_path = data.optString("video_path");

            // 互动相关
            info.is_interact = data.optString("is_interact");
            info.hands_up = data.optString("hands_up");
            info.enterToken = data.optString("room_token");
            info.vss_room_id = data.optString("vss_room_id");
            info.vss_token = data.optString("vss_token");
            // 人数
            info.online = data.optInt("online");
            // 问答开关
            info.question_status = data.optInt("question_status");
            // 添加主动推流标志
            info.setCast_screen(data.optInt("cast_screen"));

            // 解析公告对象
            WebinarInfo.Notice notice = new WebinarInfo.Notice();
            JSONObject json_notice = data.optJSONObject("notice");
            if (json_notice != null) {
                notice.content = json_notice.optString("content");
                notice.publish_release_time = json_notice.optString("publish_release_time");
            }
            // optDouble gives NaN when cheat_num is missing or not numeric.
            info.cheat_num = data.optDouble("cheat_num");
            // A Notice is always attached. When the response has no notice its fields stay as the
            // Notice constructor leaves them.
            info.notice = notice;

            // 解析水印对象
            WebinarInfo.Watermark watermark = new WebinarInfo.Watermark();
            JSONObject watermarkJson = data.optJSONObject("watermark");
            if (watermarkJson != null) {
                watermark.imgUrl = watermarkJson.optString("img_url");
                if (!watermark.imgUrl.contains("http")) {
                    watermark.imgUrl = "https:" + watermark.imgUrl;
                }
                // img_alpha is read as text and scaled from percent, so "60" gives 0.6f. A missing
                // or non-numeric value makes Float.valueOf throw, and the whole parse ends in the
                // 20002 error.
                watermark.imgAlpha = Float.valueOf(watermarkJson.optString("img_alpha")) / 100.0f;
                String img_position = watermarkJson.optString("img_position");
                // An empty position string falls back to 0. Any other value must parse as an
                // integer, or the whole parse fails through the catch.
                if (TextUtils.isEmpty(img_position)) {
                    watermark.imgPosition = 0;
                } else {
                    watermark.imgPosition = Integer.parseInt(img_position);
                }
            }
            info.watermark = watermark;

            // Stream lists and definition tables are read only when status is 1. For any other
            // status these fields stay as WebinarInfo initialises them.
            if (info.status == 1) {
                // 直播
                JSONObject hls = data.optJSONObject("hls");
                if (hls != null) {
                    JSONArray streams = hls.optJSONArray("streams");
                    if (streams != null && streams.length() > 0) {
                        for (int i = 0; i < streams.length(); i++) {
                            JSONObject jo = (JSONObject) streams.opt(i);
                            // Stream is an inner class, so each element is created through a fresh
                            // WebinarInfo instance used only as its enclosing instance, not
                            // through info.
                            WebinarInfo.Stream stream = new WebinarInfo().new Stream();
                            stream.name = jo.optString("name");
                            stream.src = jo.optString("src");
                            info.hlsStreams.add(stream);
                        }

                    }
                }

                // The HLS definitions are read only when the hls object exists. Each of the four
                // quality levels A, SD, HD and UHD is copied only if present.
                JSONObject hlsdefinitions = hls == null ? null : hls.optJSONObject("definitions");
                if (hlsdefinitions != null) {
                    JSONObject A = hlsdefinitions.optJSONObject("A");
                    if (A != null) {
                        info.HLS_A.value = A.optString("value");
                        info.HLS_A.valid = A.optInt("valid");
                    }
                    JSONObject SD = hlsdefinitions.optJSONObject("SD");
                    if (SD != null) {
                        info.HLS_SD.value = SD.optString("value");
                        info.HLS_SD.valid = SD.optInt("valid");
                    }

                    JSONObject HD = hlsdefinitions.optJSONObject("HD");
                    if (HD != null) {
                        info.HLS_HD.value = HD.optString("value");
                        info.HLS_HD.valid = HD.optInt("valid");
                    }


                    JSONObject UHD = hlsdefinitions.optJSONObject("UHD");
                    if (UHD != null) {
                        info.HLS_UHD.value = UHD.optString("value");
                        info.HLS_UHD.valid = UHD.optInt("valid");
                    }
                }


                // The RTMP block has the same shape as HLS. Its streams fill info.streams and its
                // definitions fill the A, SD, HD and UHD fields rather than the HLS_ ones.
                JSONObject rtmp = data.optJSONObject("rtmp");
                if (rtmp != null) {
                    JSONArray r_streamsj = rtmp.optJSONArray("streams");
                    if (r_streamsj != null && r_streamsj.length() > 0) {
                        for (int i = 0; i < r_streamsj.length(); i++) {
                            JSONObject jo = (JSONObject) r_streamsj.opt(i);
                            WebinarInfo.Stream stream = new WebinarInfo().new Stream();
                            stream.name = jo.optString("name");
                            stream.src = jo.optString("src");
                            info.streams.add(stream);
                        }
                    }

                }

                JSONObject RTMPdefinitions = rtmp == null ? null : rtmp.optJSONObject("definitions");
                if (RTMPdefinitions != null) {
                    JSONObject A = RTMPdefinitions.optJSONObject("A");
                    if (A != null) {
                        info.A.value = A.optString("value");
                        info.A.valid = A.optInt("valid");
                    }


                    JSONObject SD = RTMPdefinitions.optJSONObject("SD");
                    if (SD != null) {
                        info.SD.value = SD.optString("value");
                        info.SD.valid = SD.optInt("valid");

                    }
                    JSONObject HD = RTMPdefinitions.optJSONObject("HD");
                    if (HD != null) {
                        info.HD.value = HD.optString("value");
                        info.HD.valid = HD.optInt("valid");
                    }
                    JSONObject UHD = RTMPdefinitions.optJSONObject("UHD");
                    if (UHD != null) {
                        info.UHD.value = UHD.optString("value");
                        info.UHD.valid = UHD.optInt("valid");
                    }
                }
            }

            // A fresh Report is always attached, replacing whatever WebinarInfo set up. Its fields
            // are filled only when "data_report" is present.
            WebinarInfo.Report report = new WebinarInfo.Report();
            JSONObject data_rpt = data.optJSONObject("data_report");
            if (data_rpt != null) {
                report.guid = data_rpt.optString("guid");
                report.vid = data_rpt.optString("vid");
                report.vfid = data_rpt.optString("vfid");
                report.vtype = data_rpt.optString("vtype");
                report.topic = data_rpt.optString("topic");
                report.host = data_rpt.optString("host");
            }

            info.data_report = report;
            info.report_extra = data.optString("report_extra");
            JSONArray filters = data.optJSONArray("filters");
            if (filters != null) {
                List<String> listFilters = new ArrayList<>();
                for (int i = 0; i < filters.length(); i++) {
                    // get plus a cast requires every element to be a string. A number or null
                    // element throws, and the whole parse ends in the 20002 error.
                    listFilters.add((String) filters.get(i));
                }
                info.filters = listFilters;
            }
            JSONArray qualities = data.optJSONArray("quality");
            if (qualities != null) {
                // The raw array text is kept alongside the parsed list. When "quality" is absent
                // the text is "[]" while info.qualities is left unset.
                String quality = qualities.toString();
                info.qualitiesjson = quality;
                List<String> listQlt = new ArrayList<>();
                for (int i = 0; i < qualities.length(); i++) {
                    listQlt.add((String) qualities.get(i));
                }
                info.qualities = listQlt;
            } else {
                info.qualitiesjson = "[]";
            }

            // The caller receives both the raw response text and the parsed object, and only after
            // every field above has been read.
            infoResult.onWebinarInfoLoaded(result, info);
        } catch (Exception e) {
            // Any runtime failure while filling the object, such as a missing data object or a bad
            // watermark number, ends here with code 20002.
            PelvadorCallback.ErrorCallback(infoResult, 20002, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Interprets a sign-in reply. A JSON code of 200 calls onSuccess; any other code or any
     * exception is routed through PelvadorCallback.ErrorCallback.
     */
    private void dealSignInData(String result, RequestCallback callback) {
        JSONObject base = null;
        try {
            base = new JSONObject(result);
            String msg = base.optString("msg");
            int code = base.optInt("code");

            if (code == 200) {
                callback.onSuccess();
            } else {
                PelvadorCallback.ErrorCallback(callback, code, msg);
            }
        } catch (Exception e) {
            PelvadorCallback.ErrorCallback(callback, 20002, e.getMessage());
        }
    }

    /**
     * Builds chat history from the "data" array by delegating each element to
     * ChatServer.getMessageInfo with false as its second argument.
     */
    private void dealChatHistoryResult(String result, ChatServer.ChatRecordCallback chatRecordCallback) {
        List<ChatServer.ChatInfo> list = new ArrayList<>();
        JSONObject base = null;
        try {
            base = new JSONObject(result);
            String msg = base.optString("msg");
            int code = base.optInt("code");
            if (code == 200) {
                JSONArray data = base.optJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject messageJson = data.optJSONObject(i);
                    // Entries for which getMessageInfo returns null are skipped rather than
                    // failing the page. For example, three elements with one null result give a
                    // two-item list.
                    ChatServer.ChatInfo info = ChatServer.getMessageInfo(messageJson, false);
                    if (info != null) {
                        list.add(info);
                    }
                }
                // The list is delivered even when it is empty. A missing "data" array instead
                // throws at data.length() and reaches onFailed(20002, ...).
                chatRecordCallback.onDataLoaded(list);
            } else {
                chatRecordCallback.onFailed(code, msg);
            }
        } catch (Exception e) {
            chatRecordCallback.onFailed(20002, e.getMessage());
            e.printStackTrace();
        }
    }


}
