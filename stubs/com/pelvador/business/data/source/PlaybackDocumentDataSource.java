/*
 * Stand-in for the live-broadcast SDK's playback document source (com.pelvador.business.data.source, not served).
 */
package com.pelvador.business.data.source;

import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;

import java.util.List;

public interface PlaybackDocumentDataSource {

    interface LoadDocumentCallback {
        void onLoaded(WebinarInfo webinarInfo, List<MessageServer.MsgInfo> messageInfos);

        void onDataNotAvailable(String msg);
    }

    void getDocumentList(WebinarInfo webinarInfo, LoadDocumentCallback callback);
}
