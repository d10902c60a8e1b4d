/*
 * Stand-in for the live-broadcast SDK's local viewer data (com.pelvador.business.data.source.local, not served): nothing is kept
 * locally, so every call fails.
 */
package com.pelvador.business.data.source.local;

import com.pelvador.business.ErrorCode;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.UserInfoDataSource;

public class UserInfoLocalDataSource implements UserInfoDataSource {

    private static final UserInfoLocalDataSource INSTANCE = new UserInfoLocalDataSource();

    public static UserInfoLocalDataSource getInstance() {
        return INSTANCE;
    }

    @Override
    public void sendQuestion(String user_id, String webinar_id, String content, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
    }

    @Override
    public void sendComment(String webinar_id, String content, String user_id, RequestCallback callback) {
        PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
    }
}
