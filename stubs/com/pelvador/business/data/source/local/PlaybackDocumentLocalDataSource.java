/*
 * Stand-in for the live-broadcast SDK's cached playback documents (com.pelvador.business.data.source.local, not served): nothing is
 * cached, so it always falls through to the remote source.
 */
package com.pelvador.business.data.source.local;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.PlaybackDocumentDataSource;

public class PlaybackDocumentLocalDataSource implements PlaybackDocumentDataSource {

    private static final PlaybackDocumentLocalDataSource INSTANCE = new PlaybackDocumentLocalDataSource();

    public static PlaybackDocumentLocalDataSource getInstance() {
        return INSTANCE;
    }

    @Override
    public void getDocumentList(WebinarInfo webinarInfo, LoadDocumentCallback callback) {
        callback.onDataNotAvailable("no cache");
    }
}
