/*
 * Stand-in for the live-broadcast SDK's interactive-room data source callback (com.pelvador.business.data.source, not served): the calls the tree's InteractiveRemoteDataSource answers.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;

public interface InteractiveDataSource {

    /** Switches a co-host's camera (type 1) or microphone (type 2) on or off. */
    void onSwitchDevice(String join_id, String webinar_id, int open, int type, String receive_id, RequestCallback callback);

    /** Takes a co-host off the microphone. */
    void onDownMic(String join_id, String webinar_id, String receive_id, RequestCallback callback);

    interface InteractiveCallback {
        void onSuccess(WebinarInfo webinarInfo);

        void onError(int errorCode, String message);
    }
}
