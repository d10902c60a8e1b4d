/*
 * Stand-in for the live-broadcast SDK's playback document source (com.pelvador.business.data.source.remote, not served; its
 * document server can't be had): a recording has no document messages here.
 */
package com.pelvador.business.data.source.remote;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.PlaybackDocumentDataSource;

import java.util.ArrayList;

public class PlaybackDocumentRemoteDataSource implements PlaybackDocumentDataSource {

    private static final PlaybackDocumentRemoteDataSource INSTANCE = new PlaybackDocumentRemoteDataSource();

    public static PlaybackDocumentRemoteDataSource getInstance() {
        return INSTANCE;
    }

    @Override
    public void getDocumentList(WebinarInfo webinarInfo, LoadDocumentCallback callback) {
        callback.onLoaded(webinarInfo, new ArrayList<>());
    }
}
