/*
 * Posts a record_id together with the common form fields to the v2/demand/get-record-watch-info
 * endpoint on ApiClient's shared client. The reply goes to the given callback, or to
 * LoggingCallback when the callback is null.
 */
package com.wellebex.dr.sdk.api;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * <p>
 *点播相关
 * </p>
 */

public class DemandApi {
    public static void getRecordWatchInfo(String record_id,String token, Callback callback){//获取回放的播放地址
        FormBody.Builder builder=ApiClient.buildFormBody(token)
                                    .add("record_id",record_id);
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v2/demand/get-record-watch-info",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }
}
