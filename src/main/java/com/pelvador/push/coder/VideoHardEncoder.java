/*
 * Encodes raw frames to H.264 through MediaCodec byte buffers. setSample converts each frame with
 * a native call, keeps it in a five-slot YUVQueue and records its timestamp in mTimestepQueue.
 * EncodeTask polls that queue, feeds the codec and sends output to OnEncodedListener, pairing each
 * encoded frame with the oldest remaining timestamp. The codec is created once and reconfigured on
 * each start, so init must run first. start joins any previous task so that task's mCodec.stop has
 * finished before configure. mTimestepQueue's monitor guards the edits made by both setSample and
 * the task.
 */
package com.pelvador.push.coder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.pelvador.jni.PelvadorLiveApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public class VideoHardEncoder implements HardEncoderInterface {
    public final static String TAG = "VideoHardEncoder";
    /**
     * Limits how many converted frames wait for the codec; beyond this the oldest is dropped.
     */
    private final static int YUVQueueSize = 5;  //帧队列的大小

    private MediaCodec mCodec;
    private EncodeTask mTask;//编码线程
    private int mWidth = 0;
    private int mHeight = 0;
    private int mFramerate = 0;
    private int mBitrate = 0;
    private MediaFormat mFormat;

    private volatile boolean encoding = false;
    /**
     * Bounded deque, so add would throw when full; setSample polls first to keep room.
     */
    public LinkedBlockingDeque<byte[]> YUVQueue = new LinkedBlockingDeque<>(YUVQueueSize);

    private byte[] mPpsSps;
    private long mLastPTS;
    private HardEncoderInterface.OnEncodedListener onEncodedListener;
    /**
     * Timestamps in arrival order; the head belongs to the next encoded frame sent out.
     */
    private ArrayList<Long> mTimestepQueue = new ArrayList<>();


    /**
     * 硬编码构造函数
     */
    public VideoHardEncoder() {
        try {
            // 通过多媒体格式名创建一个可用的硬编码器
            mCodec = MediaCodec.createEncoderByType("video/avc");
        } catch (IOException e) {
            // Creation failure is rethrown unchecked, so an instance never exists without a codec.
            throw new RuntimeException(e);
        }
    }

    public OnEncodedListener getOnEncodedListener() {
        return onEncodedListener;
    }

    @Override
    public void setOnEncodedListener(HardEncoderInterface.OnEncodedListener listener) {
        onEncodedListener = listener;
    }

    /**
     * 初始化硬编码器的参数
     *
     * @param width     视频宽度
     * @param height    视频高度
     * @param framerate 编码帧率
     * @param bitrate   编码比特率
     * @param gop       关键帧间隔
     */
    @Override
    public boolean init(int width, int height, int framerate, int bitrate, int gop) {
        // Refuses to rebuild the format while the task is running.
        if (encoding) {
            throw new IllegalStateException("encoding task is running ,stop first.");
        }
        mWidth = width;
        mHeight = height;
        mFramerate = framerate;
        mBitrate = bitrate;

        MediaFormat format = MediaFormat.createVideoFormat("video/avc", mWidth, mHeight);
        // Input is declared semi-planar; setSample converts each NV21 frame before queueing it.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFramerate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, gop);
        mFormat = format;
        // Drops timestamps left from an earlier session.
        mTimestepQueue.clear();
        return true;
    }

    @Override
    public Surface getInputSurface() {
        // This encoder takes byte arrays through setSample, so there is no surface.
        return null;
    }

    /**
     * Returns true when there is no task or it has ended; if interrupted it restores the interrupt
     * flag and returns false so start and release give up.
     */
    private boolean joinTask() {
        if (mTask == null)
            return true;
        try {
            mTask.join();
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public boolean start() {
        if (encoding)
            return false;
        // The old task's run ends with mCodec.stop(), so configuring before it finishes would meet
        // a codec that is still running.
        if (!joinTask())
            return false;
        mTask = new EncodeTask();
        mTimestepQueue.clear();
        // Resets the timestamp reused when mTimestepQueue is empty, so none carries over between
        // sessions.
        mLastPTS = 0;
        mCodec.configure(mFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mCodec.start();

        Log.i(TAG, "codec is started...");
        // Set before the task starts so its loop does not exit at once.
        encoding = true;
        mTask.start();
        return true;
    }

    @Override
    public void stop() {
        // Only signals the task, which stops the codec itself; queued frames are discarded.
        encoding = false;
        if (mCodec != null) {
            YUVQueue.clear();
        }
    }

    @Override
    public void release() {
        stop();
        // Release waits until the task has stopped the codec; if interrupted it returns without
        // releasing.
        if (!joinTask())
            return;
        if (mCodec != null) {
            mCodec.release();
            YUVQueue.clear();
            Log.w(TAG, "codec is released...");
        }
    }


    /**
     * 将摄像头提供的NV21数据放置在保存原始数据的双向队列的尾部
     *
     * @param buffer NV21数据
     */
    public void setSample(byte[] buffer, long timestep) {
        // Both trims happen under one lock so the frame and timestamp lists stay aligned with the
        // task's removals. Each call allocates a new array, so the caller may reuse its buffer.
        // With five frames queued, a sixth appends its timestamp, polls the oldest frame and drops
        // the head timestamp.
        synchronized (mTimestepQueue) {
            mTimestepQueue.add(timestep);
            byte[] newbuf = new byte[buffer.length];
            PelvadorLiveApi.SwapNV212SemiPlanar(buffer, newbuf, mWidth, mHeight);
            if (YUVQueue.size() >= YUVQueueSize) {
                YUVQueue.poll();
                // Keeps at least one timestamp in the list.
                if (mTimestepQueue.size() > 1)
                    mTimestepQueue.remove(0);
            }
            YUVQueue.add(newbuf);
        }
    }

    /**
     * A new task is made on each start, so the config buffer is sent again in each session.
     */
    class EncodeTask extends Thread {
        boolean mPushPpsSpsAlready = false;
        final long mTimeoutUsec = 10000;// 超时给出10 ms
        MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

        public EncodeTask() {
        }

        @Override
        public void run() {
            Log.i(TAG, "task is running...");
            while (encoding) {
                encode();
            }
            // The codec is stopped on this thread once the loop ends, which is what joinTask waits
            // for.
            mCodec.stop();
            Log.i(TAG, "task is stoped...");
        }

        void encode() {
            try {
                byte[] input = YUVQueue.poll();
                // An empty queue skips the input step, but pending output is still drained.

                ByteBuffer[] inputBuffers = mCodec.getInputBuffers();
                ByteBuffer[] outputBuffers = mCodec.getOutputBuffers();

                if (input != null) {
                    Log.i(TAG, "get input data:" + input.length);
                    // Waits up to 5 seconds for a free input buffer.
                    int inputBufferIndex = mCodec.dequeueInputBuffer(5000000);
                    if (inputBufferIndex >= 0) {
                        ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                        inputBuffer.clear();
                        inputBuffer.put(input);
                        // The codec gets monotonic microseconds; the listener gets timestamps from
                        // mTimestepQueue instead.
                        long pts = System.nanoTime() / 1000;
                        mCodec.queueInputBuffer(inputBufferIndex, 0, input.length, pts, 0);
                    } else {
                        synchronized (mTimestepQueue) {
                            // Drops the timestamp of the frame just polled, which sits just before
                            // the ones for frames still queued. With 7 timestamps and 4 frames
                            // still queued, index 7-4-1 = 2 is removed.
                            int dropped = mTimestepQueue.size() - YUVQueue.size() - 1;
                            if (dropped >= 0)
                                mTimestepQueue.remove(dropped);
                        }
                    }
                }


                // Pending output is drained on every pass, waiting up to 10 ms.
                int outputBufferIndex = mCodec.dequeueOutputBuffer(mBufferInfo, mTimeoutUsec);
                if (outputBufferIndex >= 0) {
                    ByteBuffer outBuff = outputBuffers[outputBufferIndex];
                    byte[] outData = new byte[mBufferInfo.size];
                    outBuff.get(outData);

                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        if (!mPushPpsSpsAlready) {
                            mPpsSps = outData;
                            onEncodedListener.onSample(outData, 0, 0);
                            mPushPpsSpsAlready = true;
                            Log.e(TAG, "BUFFER_FLAG_CODEC_CONFIG：" + mPpsSps.length);
                        }
                    } else {
                        if (!mPushPpsSpsAlready && mPpsSps != null) {
                            onEncodedListener.onSample(mPpsSps, 0, 0);
                            mPushPpsSpsAlready = true;
                            Log.e(TAG, "BUFFER_FLAG_CODEC_CONFIG：" + mPpsSps.length);
                        }
                        // Pairs the frame with the head timestamp; if the list is empty the
                        // previous mLastPTS is reused.
                        synchronized (mTimestepQueue) {
                            if(mTimestepQueue.size() > 0){
                                mLastPTS = mTimestepQueue.get(0);
                                mTimestepQueue.remove(0);
                            }
                        }

                        // 3: 关键帧, 4: 非关键帧
                        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
                            // Tag 3 marks a key frame and tag 4 any other frame.
                            onEncodedListener.onSample(outData, 3, mLastPTS);
                        } else {
                            onEncodedListener.onSample(outData, 4, mLastPTS);
                        }
                    }
                    // Returns the buffer so the codec can reuse it.
                    mCodec.releaseOutputBuffer(outputBufferIndex, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception ends the session: the loop exits and run stops the codec.
                stop();
            }
        }
    }
}
