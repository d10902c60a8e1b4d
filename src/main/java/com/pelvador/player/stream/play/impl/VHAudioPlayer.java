/*
 * Streams raw PCM bytes to the music stream through one AudioTrack. The track field and a cached
 * readiness flag are the shared state: init and release rewrite both, and isReady recomputes the
 * flag. After init, writing alone is enough, because play starts the track itself whenever it is
 * not already playing.
 */
package com.pelvador.player.stream.play.impl;

import android.media.AudioManager;
import android.media.AudioTrack;

import com.pelvador.player.stream.play.IVHAudioPlayer;

/**
 * Wraps one AudioTrack in streaming mode; init must run before play or start, and a later init
 * releases the old track before replacing it.
 */
public class VHAudioPlayer implements IVHAudioPlayer {
    /**
     * 音频播放缓存最小存值
     */
    public final static int AUDIO_FRAME_SIZE = 4096;

    private AudioTrack mAudioTrack;
    /**
     * Cached readiness; it can be stale until init, isReady or release sets it again.
     */
    private boolean isReady = false;

    @Override
    public boolean init(int sampleRateInHz, int channelConfig, int audioFormat) {
        release();
        mAudioTrack = null;
        // Buffer size is floored at 4096 bytes: a minimum of 3528 becomes 4096, and a negative
        // error code from getMinBufferSize is also raised to 4096.
        int nMinBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        if (nMinBufferSize < AUDIO_FRAME_SIZE)
            nMinBufferSize = AUDIO_FRAME_SIZE;
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, audioFormat,
                nMinBufferSize, AudioTrack.MODE_STREAM);
        // True only if native construction succeeded and left the track initialized.
        isReady = mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED;
        return isReady;
    }

    @Override
    public void play(byte[] audio, int len) {

        if (mAudioTrack != null) {
            // Locks on the same track object that release locks on, so a write and the release of
            // that track cannot overlap.
            synchronized (mAudioTrack) {
                if (mAudioTrack != null && mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                    // Playback starts before the first write, so a track that was never started or
                    // was stopped begins playing with this buffer.
                    if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                        mAudioTrack.play();
                        mAudioTrack.write(audio, 0, len);
                    } else {
                        mAudioTrack.write(audio, 0, len);
                    }
                }
            }
        }
    }

    @Override
    public void start() {
        if (mAudioTrack != null) {
            if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                    mAudioTrack.play();
                }
            }
        }
    }

    @Override
    public void stop() {
        if (mAudioTrack != null) {
            if (mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    mAudioTrack.stop();
                }
            }
        }


    }


    @Override
    public boolean isReady() {
        // Derived from the live track state rather than the cached flag, so a released track
        // reports false.
        if (mAudioTrack == null)
            isReady = false;
        else
            isReady = mAudioTrack.getState() == AudioTrack.STATE_INITIALIZED;
        return isReady;
    }

    @Override
    public void release() {
        isReady = false;
        if (mAudioTrack != null) {
            synchronized (mAudioTrack) {
                // Halts a playing track before it is released, while still holding its lock.
                stop();
                mAudioTrack.release();
            }
        }
    }

}
