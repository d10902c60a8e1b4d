/*
 * Encodes H.264 from a Surface. init only records a MediaFormat. start creates and configures a
 * MediaCodec, exposes its input surface for a producer to draw into, and runs an EncodeTask thread
 * that passes encoded buffers to OnEncodedListener. The codec config buffer goes out with tag 0
 * and time 0, and other frames go out with tag 3 or 4 and wall-clock milliseconds. stop and
 * release only clear mIsEncoding; within about one 10 ms dequeue timeout the task leaves its loop
 * and tears down the codec and surface itself.
 */
package com.pelvador.push.coder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public class SurfaceHardEncoder implements HardEncoderInterface {
    private final static String TAG = "SurfaceHardEncoder";
    private final static String MIME_TYPE = "video/avc"; // H.264 Advanced Video

    private int mWidth = 0;// 视频宽度
    private int mHeight = 0;// 视频高度
    private int mFramerate = 0;// 编码帧率
    private int mBitrate = 0;// 编码比特率

    private MediaCodec mEncoder;
    private MediaFormat mFormat;
    private Surface mInputSurface;// 编码输入的Surface
    private EncodeTask mTask;//编码线程
    /**
     * Volatile because the caller's thread writes it while EncodeTask's loop reads it.
     */
    private volatile boolean mIsEncoding = false;

    private HardEncoderInterface.OnEncodedListener onEncodedListener;

    @Override
    public boolean init(int width, int height, int framerate, int bitrate, int gop) {

        mWidth = width;
        mHeight = height;
        mFramerate = framerate;
        mBitrate = bitrate;
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);

        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        double maxBitRateFactor = 1.4;
        format.setInteger("max-bitrate", (int) (mBitrate * maxBitRateFactor));
        format.setInteger(MediaFormat.KEY_PRIORITY, 0x00);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFramerate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, gop);
        mFormat = format;
        return true;
    }

    @Override
    public Surface getInputSurface() {
        return mInputSurface;
    }

    @Override
    public void setOnEncodedListener(HardEncoderInterface.OnEncodedListener listener) {
        onEncodedListener = listener;
    }

    @Override
    public boolean start() {

        // A second start while encoding returns false and changes nothing.
        if (mIsEncoding)
            return false;

        try {
            mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // createInputSurface has to come after configure and before start, as MediaCodec requires.
        mEncoder.configure(mFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mInputSurface = mEncoder.createInputSurface();
        mTask = new EncodeTask();
        // Set before the task starts so its loop does not end at once.
        mIsEncoding = true;
        mEncoder.start();
        mTask.start();
        return true;
    }

    @Override
    public void stop() {
        mIsEncoding = false;
    }

    @Override
    public void release() {
        if (mIsEncoding) {
            mIsEncoding = false;
        }
    }

    /**
     * Runs on the encoding thread after its loop, so no dequeue is in progress while the codec is
     * flushed, stopped and released; the input surface is released afterwards.
     */
    private void releaseSelf() { // should call this function in the task's run function
        if (mEncoder != null) {
            mEncoder.flush();
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
        }
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
    }

    /**
     * A new task is made on each start, so its config-sent flag starts false and each session
     * sends the config buffer again.
     */
    class EncodeTask extends Thread {
        final long mTimeoutUsec = 10000;// 超时给出10 ms
        private byte[] mPpsSps;
        boolean mPushPpsSpsAlready = false;
        MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

        public EncodeTask() {
        }

        @Override
        public void run() {
            Log.i(TAG, "task is running...");
            while (mIsEncoding) {
                encode();
            }
            releaseSelf();
            Log.i(TAG, "task is stoped...");
        }

        void encode() {
            try {
                // The timestamp is wall-clock milliseconds at the start of each drain attempt, not
                // the buffer's presentationTimeUs.
                long pts = System.currentTimeMillis();
                ByteBuffer[] outBuffers = mEncoder.getOutputBuffers();

                // Waits up to 10 ms so the loop rechecks mIsEncoding regularly.
                int outputBufferIndex = mEncoder.dequeueOutputBuffer(mBufferInfo, mTimeoutUsec);

                if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // no output available yet
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // not expected for an encoder
                    outBuffers = mEncoder.getOutputBuffers();
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // should happen before receiving buffers, and should only happen once
                    MediaFormat newFormat = mEncoder.getOutputFormat();
                    Log.d(TAG, "encoder output format changed: " + newFormat);
                } else if (outputBufferIndex < 0) {
                    // let's ignore it
                    Log.w(TAG, "unexpected result from encoder.dequeueOutputBuffer: " + outputBufferIndex);
                } else {
                    // Copies mBufferInfo.size bytes from the buffer at that index, starting at its
                    // current position.
                    ByteBuffer outBuff = outBuffers[outputBufferIndex];
                    byte[] outData = new byte[mBufferInfo.size];
                    outBuff.get(outData);

                    // The flags are tested as bits, so a config buffer with other flags set is
                    // still config.
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        if (!mPushPpsSpsAlready) {
                            mPpsSps = outData;
                            onEncodedListener.onSample(outData, 0, 0);
                            mPushPpsSpsAlready = true;
                            Log.e("SurfaceHardEncoder", "BUFFER_FLAG_CODEC_CONFIG：" + mPpsSps.length);
                        }
                    } else {
                        if (!mPushPpsSpsAlready && mPpsSps != null) {
                            onEncodedListener.onSample(mPpsSps, 0, 0);
                            mPushPpsSpsAlready = true;
                            Log.e("SurfaceHardEncoder", "BUFFER_FLAG_CODEC_CONFIG：" + mPpsSps.length);
                        }

                        // 3: 关键帧, 4: 非关键帧
                        int tag = ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) ? 3 : 4;
                        // Each frame goes out with the pts taken before its dequeue.
                        onEncodedListener.onSample(outData, tag, pts);
                    }
                    // Every output buffer that was obtained must be returned, or the codec runs
                    // out of output buffers.
                    mEncoder.releaseOutputBuffer(outputBufferIndex, false);
                }
            } catch (Exception e) {
                // Exceptions are logged and the loop carries on with the next attempt.
                e.printStackTrace();
            }
        }
    }
}
