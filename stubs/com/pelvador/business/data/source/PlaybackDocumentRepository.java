/*
 * Stand-in for the live-broadcast SDK's playback document repository (com.pelvador.business.data.source, not served): the
 * local copy if it has the recording's documents, else the remote one.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;

import java.util.List;

public class PlaybackDocumentRepository implements PlaybackDocumentDataSource {

    private static PlaybackDocumentRepository instance;
    private final PlaybackDocumentDataSource local;
    private final PlaybackDocumentDataSource remote;

    private PlaybackDocumentRepository(PlaybackDocumentDataSource local, PlaybackDocumentDataSource remote) {
        this.local = local;
        this.remote = remote;
    }

    public static synchronized PlaybackDocumentRepository getInstance(PlaybackDocumentDataSource local, PlaybackDocumentDataSource remote) {
        if (instance == null) {
            instance = new PlaybackDocumentRepository(local, remote);
        }
        return instance;
    }

    @Override
    public void getDocumentList(final WebinarInfo webinarInfo, final LoadDocumentCallback callback) {
        local.getDocumentList(webinarInfo, new LoadDocumentCallback() {
            @Override
            public void onLoaded(WebinarInfo info, List<MessageServer.MsgInfo> messageInfos) {
                callback.onLoaded(info, messageInfos);
            }

            @Override
            public void onDataNotAvailable(String msg) {
                remote.getDocumentList(webinarInfo, callback);
            }
        });
    }
}
