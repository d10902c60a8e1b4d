/*
 * Stand-in for the live-broadcast SDK's viewer repository (com.pelvador.business.data.source, not served): hands questions and
 * comments to its remote source.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.RequestCallback;

public class UserInfoRepository {

    private static UserInfoRepository instance;
    private final UserInfoDataSource remote;

    private UserInfoRepository(UserInfoDataSource remote) {
        this.remote = remote;
    }

    public static synchronized UserInfoRepository getInstance(UserInfoDataSource remote, UserInfoDataSource local) {
        if (instance == null) {
            instance = new UserInfoRepository(remote);
        }
        return instance;
    }

    public void sendQuestion(String user_id, String webinar_id, String content, RequestCallback callback) {
        remote.sendQuestion(user_id, webinar_id, content, callback);
    }

    public void sendComment(String webinar_id, String content, String user_id, RequestCallback callback) {
        remote.sendComment(webinar_id, content, user_id, callback);
    }
}
