/*
 * Stand-in for the live-broadcast SDK's player interface (com.pelvador.player, not served): the calls its
 * live and on-demand players (LivePlayer, MPlayer, VodPlayer, VHLivePlayer, VHVodPlayer in the tree) take.
 */
package com.pelvador.player;

import android.view.SurfaceView;

import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

public interface VHPlayer {
    void setVideoPlayer(IVHVideoPlayer videoPlayer);

    void setAudioPlayer(IVHAudioPlayer audioPlayer);

    void setDrawMode(int drawMode);

    Constants.State getState();

    void setDisplay(SurfaceView surfaceView);

    void startPlay(String url);

    void seekto(long time);

    void stop();

    void pause();

    void resume();

    float setSpeed(float speed);

    void release();

    void setLogParam(String param);

    long getDuration();

    long getPosition();

    boolean isPlaying();

    void setListener(VHPlayerListener listener);
}
