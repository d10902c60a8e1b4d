/*
 * Stand-in for the live-broadcast SDK's webinar data source (com.pelvador.business.data.source, not served): the requests its remote
 * source (the tree's WebinarInfoRemoteDataSource) answers.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.ChatServer;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;

public interface WebinarInfoDataSource {

    interface LoadWebinarInfoCallback {
        void onWebinarInfoLoaded(String subject, WebinarInfo webinarInfo);

        void onError(int errorCode, String message);
    }

    void getBroadcastWebinarInfo(String webinar_id, String access_token, String user_id, LoadWebinarInfoCallback callback);

    void getWatchWebinarInfo(String webinar_id, String name, String email, String pass, String user_id, String record_id,
                             LoadWebinarInfoCallback callback);

    void stopBroadcast(String webinar_id, String access_token, RequestCallback callback);

    void submitLotteryInfo(String join_id, String lottery_id, String name, String phone, RequestCallback callback);

    void getChatHistory(String join_id, String webinar_id, boolean show_all, ChatServer.ChatRecordCallback callback);

    void getCommentHistory(String join_id, String webinar_id, String limit, String pos, ChatServer.ChatRecordCallback callback);

    void performSignIn(String webinar_id, String user_id, String nick_name, String sign_id, RequestCallback callback);

    void getPublishURL(String url, LoadWebinarInfoCallback callback);

    void getPublishToken(String url, LoadWebinarInfoCallback callback);

    void getAnswerList(String user_id, String webinar_id, ChatServer.ChatRecordCallback callback);

    void onHand(String join_id, String webinar_id, int type, RequestCallback callback);

    void getInteractiveInfo(String webinar_id, String user_name, String user_phone, String record_id, String user_id,
                            InteractiveDataSource.InteractiveCallback callback);

    void replyInvitation(String join_id, String webinar_id, int type, RequestCallback callback);
}
