/*
 * Base for a stream recorded through MediaRecorder. start defers to the subclass's
 * startWithMediaRecorder, and stop tears down the recorder only while mRecording is true, with
 * both methods holding the object's lock.
 */
package net.sytavia.video;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;

import java.io.IOException;

/**
 * MediaStream
 */
public abstract class MediaStream {
    protected final static String TAG = "MediaStream";

    protected MediaRecorder mMediaRecorder;
    protected boolean mRecording = false;

    /**
     * 启动视频流
     *
     * @throws IllegalStateException
     * @throws IOException
     */
    public synchronized void start() throws IllegalStateException, IOException {
        startWithMediaRecorder();
    }

    /**
     * 停止视频流
     */
    @SuppressLint("NewApi")
    public synchronized void stop() {
        // Any exception from stop is ignored, so release still runs and the recorder is dropped.
        if (mRecording) {
            try {
                mMediaRecorder.stop();
            } catch (Exception e) {
            } finally {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            mRecording = false;

        }
    }

    protected abstract void startWithMediaRecorder() throws IOException;

}
