/*
 * Stand-in for the live-broadcast SDK's viewer data source (com.pelvador.business.data.source, not served).
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.RequestCallback;

public interface UserInfoDataSource {
    void sendQuestion(String user_id, String webinar_id, String content, RequestCallback callback);

    void sendComment(String webinar_id, String content, String user_id, RequestCallback callback);
}
