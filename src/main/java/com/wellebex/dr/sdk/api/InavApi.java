/*
 * Each method wraps one v1/inav endpoint in the same way: it starts from
 * ApiClient.buildFormBody(token), adds that endpoint's parameters and enqueues a POST on the
 * shared client. A null callback falls back to LoggingCallback. Every call is asynchronous, and
 * OkHttp delivers results on its own worker thread, not the UI thread. Several methods are
 * protected, so only code in this package or in subclasses can call them.
 */
package com.wellebex.dr.sdk.api;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

/**
 * <p>
 * 在线互动相关接口
 * </p>
 */

public class InavApi {
    public static final String TAG="YuninOTOApi";
    public static void getInavInfo(String inavId,String token,Callback callback) {
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inavId);
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/get-inav-info",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }
    /**
     * Always uses LoggingCallback, so the caller gets no result from this call.
     */
    public static void leaveInav(String inavId,String token) {
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inavId);
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/leave-inav",builder.build()));
        call.enqueue(new ApiClient.LoggingCallback());
    }

    public static void userPublishCallback(String inavId,String token,String streamId,int type,Callback callback) {
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inavId)
                .add("stream_id",streamId).add("type",String.valueOf(type));
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/user-publish-callback",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * dpi为空、frameRate或bitrate为-1、layout为空时不提交对应参数
     * @param inav_id 在线互动ID
     * @param token   登录生成的token
     */
    protected static void publishInavAnother(String inav_id,String token,String room_id,int type,String dpi,int frameRate,int bitrate,String layout,String maxScreenStream,Callback callback) {
        // inav_id, room_id and type are always sent.
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inav_id)
                .add("room_id",room_id).add("type",String.valueOf(type));
        // Optional values are sent only when set. For dpi "", frameRate -1, bitrate 800 and layout
        // "grid", the body gains bitrate=800 and layout=grid but no dpi or frame_rate. A frameRate
        // of 0 is still sent.
        if (!TextUtils.isEmpty(dpi)) {
            builder.add("dpi",dpi);
        }
        if (frameRate!=-1) {
            builder.add("frame_rate",String.valueOf(frameRate));
        }
        if (bitrate!=-1) {
            builder.add("bitrate",String.valueOf(bitrate));
        }
        if (!TextUtils.isEmpty(layout)) {
            builder.add("layout",layout);
        }
        // max_screen_stream is added unconditionally, unlike the optional fields above.
        builder.add("max_screen_stream",maxScreenStream);
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/publish-inav-another",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     *申请发布
     * @param inav_id 在线互动ID
     * @param token   登录生成的token
     */
    protected static void applyInavPublish(String inav_id,String token,Callback callback) {
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inav_id);
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/apply-inav-publish",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 审核发布
     * @param inav_id 在线互动id
     * @param token   登录生成的token
     * @param audit_user_id 申请发布的用户id
     * @param audit_type 审核结果
     */

    protected static void auditInavPublish(String inav_id,String token,String audit_user_id,int audit_type,Callback callback) {
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inav_id)
                .add("audit_user_id",audit_user_id).add("audit_type",String.valueOf(audit_type));
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/audit-inav-publish",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * @param inav_id 在线互动ID
     * @param token   登录生成的token
     * @param askforThirdUserId 被请求发布的用户id
     */
    public static void askforInavPublish(String inav_id,String token,String askforThirdUserId,Callback callback) {
        // The user being asked to publish is sent as askfor_third_user_id.
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inav_id).add("askfor_third_user_id",askforThirdUserId);
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/askfor-inav-publish",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 踢出互动流
     */
    protected static void kickInavStream(String inav_id,String token,String kick_user_id,int type,Callback callback) {
        // Takes the same parameters as kickInav; the two differ only in the endpoint they call.
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inav_id)
                .add("kick_user_id",kick_user_id).add("type",String.valueOf(type));
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/kick-inav-stream",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }
    /**
     * 踢出互动
     * */
    protected static void kickInav(String inav_id,String token,String kick_user_id,int type,Callback callback) {
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inav_id).add("kick_user_id",kick_user_id).add("type",String.valueOf(type));
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/kick-inav",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }

    protected static void getAccessTokenPermission(String inav_id,String token,String pType,Callback callback){
        // inav_id is sent under the key "resourse_id", spelled as written, so renaming the key
        // changes the request.
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("resourse_id",inav_id).add("permission",pType);
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/get-access-token-permission",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }

    public static void getInavUserList(String inav_id,String token,Callback callback){
        // Sends only the common fields and inav_id.
        FormBody.Builder builder=ApiClient.buildFormBody(token).add("inav_id",inav_id);
        Call call=ApiClient.getSslClient().newCall(ApiClient.buildRequest("v1/inav/inav-user-list",builder.build()));
        if (callback==null) {
            call.enqueue(new ApiClient.LoggingCallback());
        } else {
            call.enqueue(callback);
        }
    }
}
