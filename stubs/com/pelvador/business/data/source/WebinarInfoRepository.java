/*
 * Stand-in for the live-broadcast SDK's webinar repository (com.pelvador.business.data.source, not served): one per process,
 * handing each call to its remote source.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.ChatServer;
import com.pelvador.business.data.RequestCallback;

public class WebinarInfoRepository {

    private static WebinarInfoRepository instance;
    private final WebinarInfoDataSource remote;

    private WebinarInfoRepository(WebinarInfoDataSource remote) {
        this.remote = remote;
    }

    public static synchronized WebinarInfoRepository getInstance(WebinarInfoDataSource remote) {
        if (instance == null) {
            instance = new WebinarInfoRepository(remote);
        }
        return instance;
    }

    public void onHand(String join_id, String webinar_id, int type, RequestCallback callback) {
        remote.onHand(join_id, webinar_id, type, callback);
    }

    public void replyInvitation(String join_id, String webinar_id, int type, RequestCallback callback) {
        remote.replyInvitation(join_id, webinar_id, type, callback);
    }

    public void getCommentHistory(String join_id, String webinar_id, String limit, String pos, ChatServer.ChatRecordCallback callback) {
        remote.getCommentHistory(join_id, webinar_id, limit, pos, callback);
    }
}
