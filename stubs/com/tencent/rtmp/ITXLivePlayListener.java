/*
 * Stand-in for the Tencent live/VOD player SDK's listener (com.tencent.rtmp, not served): the two
 * callbacks the video page implements. Event codes as the page reads them: 2004 playback began,
 * 2005 progress (EVT_PLAY_PROGRESS, EVT_PLAY_DURATION in seconds), 2006 end, 2007 loading,
 * -2301 network lost.
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
