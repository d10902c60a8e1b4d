/*
 * String codes for the audio state sent to the web page: "1" means playing, "2" means paused.
 */
package com.evlavo.fund.audio;

public class AudioState {
    // 1-播放 2-暂停
    public static final String STATE_PLAYING = "1";

    public static final String STATE_PAUSED = "2";
}
