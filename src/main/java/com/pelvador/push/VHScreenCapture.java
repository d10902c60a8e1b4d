/*
 * Captures the screen through a MediaProjection and turns it into YUV frames for a listener. A
 * VirtualDisplay renders into an ImageReader, and each RGBA image is converted by native calls
 * into a width*height*3/2 byte frame that goes into a three-slot CircleQueue. A separate thread
 * takes frames from that queue at the configured frame rate and hands them to the
 * OnDataReceivedListener with the current time. startCapture starts that thread, then creates the
 * reader, then the display, in that order. stopCapture tears down the display, projection and
 * reader and signals the thread to leave its loop.
 */
package com.pelvador.push;

import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.Log;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.player.Constants;
import com.pelvador.push.listener.OnDataReceivedListener;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 屏幕录制类
 */
public class VHScreenCapture implements IVHCapture {
    private static final String TAG = "VHScreenCapture";
    //退出标志
    private AtomicBoolean mQuit = new AtomicBoolean(false);
    //开始 标志
    private AtomicBoolean mIsStart = new AtomicBoolean(false);
    private OnDataReceivedListener listener;
    private Handler mHandler;
    private int mWidth, mHeight;
    private int mFrameRate;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay = null;
    private ImageReader mImgReader;
    private Thread captureThread;
    private Runnable mCaptureRunnable;
    private byte[] inputData = null;
    private byte[] bufferData = null;
    private byte[] outputData = null;
    private byte[] pushData = null;
    /**
     * Shared by the image callback, which adds frames, and the drain thread, which takes them.
     */
    private CircleQueue mCircleQueue = null;
    /**
     * Selects the branch in startCapture; it starts at IDLE, which like STOP permits a start.
     */
    private Constants.State mStatus = Constants.State.IDLE;


    /**
     * Must be built on a thread with a Looper, because new Handler() binds to the current thread's
     * Looper and image callbacks are delivered there.
     */
    public VHScreenCapture(VHLivePushConfig config, MediaProjection mMediaProjection) {
        this.mWidth = config.getVideoWidth();
        this.mHeight = config.getVideoHeight();
        mFrameRate = config.videoFrameRate;
        this.mMediaProjection = mMediaProjection;
        mHandler = new Handler();
        // For 1280x720, inputData is 3,686,400 bytes at 4 bytes per pixel, while outputData and
        // pushData are 1,382,400 bytes at 12 bits per pixel.
        inputData = new byte[mWidth * mHeight * 4];
        outputData = new byte[mWidth * mHeight * 3 / 2];
        pushData = new byte[mWidth * mHeight * 3 / 2];
        mCircleQueue = new CircleQueue(3);
        // The runnable is kept so startCapture can wrap it in a fresh Thread after a stop.
        captureThread = new Thread(mCaptureRunnable = new Runnable() {
            @Override
            public void run() {
                long currentFrameIntarvalTime = 0;
                long actualInterval = 0;
                long lastFrameTime = 0;
                // Pacing is cumulative: the target grows by 1000/fps - 1 ms per iteration and the
                // actual total grows by real elapsed time. At 25 fps the step is 39 ms, so if 1 ms
                // passed after the first frame the thread sleeps 38 ms. A slow iteration shortens
                // later sleeps. An mFrameRate of 0 throws ArithmeticException inside the thread.
                long increaseInterval = 1000 / mFrameRate - 1;
                while (!mQuit.get()) {
                    long curtime = System.currentTimeMillis();
                    if (lastFrameTime != 0) {
                        actualInterval += curtime - lastFrameTime;
                        currentFrameIntarvalTime += increaseInterval;
                    }
                    lastFrameTime = curtime;
                    // A frame is delivered only when the queue reports one, with a timestamp taken
                    // at delivery rather than at capture; the same pushData array is passed on
                    // every call.
                    if (mCircleQueue.getCircleQueueItem(pushData)) {
                        if (listener != null) {
                            listener.onData(pushData, System.currentTimeMillis());
                        }
                    }
                    // When behind schedule needSleep is zero or negative and the next iteration
                    // runs at once.
                    long needSleep = currentFrameIntarvalTime - actualInterval;
                    if (needSleep > 0) {
                        try {
                            Thread.sleep(needSleep);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void init(VHLivePushConfig config) {

    }

    /**
     * Returns -1 after starting, 2 if already started, 1 in END, and -1 without action for any
     * other state.
     */
    @Override
    public int startCapture() {
        int result = -1;
        switch (mStatus) {
            case IDLE:
            case STOP:
                if (!mIsStart.get()) {
                    // The drain thread runs before the display starts producing frames. A Thread
                    // can only be started once, so a stopped one is replaced by a new Thread.
                    if (captureThread.getState() != Thread.State.NEW) {
                        try {
                            captureThread.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        captureThread = new Thread(mCaptureRunnable);
                    }
                    // Cleared before starting, otherwise a thread restarted after stopCapture
                    // would exit immediately.
                    mQuit.set(false);
                    captureThread.start();
                    // The reader must exist before the display, which is created on the reader's
                    // surface.
                    initImageReader();
                    createVirtualDisplay();
                    mIsStart.set(true);
                } else {
                    result = 2;
                    Log.e(TAG, "video capture start failed,please check camera permission");
                }
                break;
            case END:
                result = 1;
                Log.e(TAG, "status error:videoCapture already released");
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Tears down the display, projection and reader so no new images arrive, then sets mQuit so
     * the drain thread ends after its current sleep; it does not join, and startCapture joins
     * before restarting.
     */
    @Override
    public int stopCapture() {
        releaseCapture();
        mQuit.set(true);
        mIsStart.set(false);
        return -1;
    }

    /**
     * 释放视频
     */
    @Override
    public int releaseCapture() {
        //释放VirtualDisplay实例
        if (mVirtualDisplay != null) {
            // The display is released before the reader is closed so it stops rendering into the
            // reader's surface first.
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        //释放MediaProjection实例
        if (mMediaProjection != null) {
            mMediaProjection.stop();
        }
        //释放ImageReader实例
        if (mImgReader != null) {
            mImgReader.close();
        }
        return -1;
    }

    @Override
    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean setEnable(boolean isable) {
        return false;
    }

    /**
     * 创建一个ImageReader实例
     */
    private void initImageReader() {
        // RGBA_8888 gives 4 bytes per pixel, matching inputData; at most 3 images can be held
        // before they are closed.
        mImgReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 3);
        // The callback runs on mHandler's thread.
        mImgReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                try {
                    //获取新的图像源
                    Image image = mImgReader.acquireLatestImage();
                    // acquireLatestImage skips older pending images so only the newest one is
                    // converted.
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        ByteBuffer bf = planes[0].getBuffer();
                        if( bf == null)
                            return;

                        int imageWidth = mImgReader.getWidth();
                        int imageHeight = mImgReader.getHeight();
                        int pixelStride = planes[0].getPixelStride();
                        int rowStride = planes[0].getRowStride();
                        // Bytes added at the end of each row. For a width of 1080, pixelStride 4
                        // and rowStride 4352, rowPadding is 4352 - 4320 = 32.
                        int rowPadding = rowStride - pixelStride * imageWidth;
                        ByteBuffer buffer = planes[0].getBuffer();
                        if( rowPadding > 0) {
                            // 行尾有填充时先去除填充再转换
                            if (bufferData == null) {
                                bufferData = new byte[buffer.capacity()];
                            }
                            buffer.get(bufferData);
                            PelvadorLiveApi.ConvertABGRPlaneToData(bufferData, inputData, imageWidth, imageHeight, pixelStride, rowPadding);
                        } else {
                            // Without padding the plane holds exactly width*height*4 bytes,
                            // filling inputData.
                            buffer.get(inputData);
                        }
                        PelvadorLiveApi.ConvertABGR8888ToYUV420SP(inputData, outputData, imageWidth, imageHeight);
                        // The same outputData array is converted into and handed to the queue for
                        // every image.
                        mCircleQueue.add(outputData);
                        // Closing hands the image back so the reader, limited to 3, can deliver
                        // more.
                        image.close();
                    }
                } catch (Exception e) {
                    // Any failure is logged and that image's frame is dropped.
                    e.printStackTrace();
                }
            }
        }, mHandler);
    }

    /**
     * 创建一个VirtualDisplay实例
     */
    private void createVirtualDisplay() {
        // The display uses density 1 and the public flag, and renders into the reader's surface
        // with no callback or handler.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("VHScreenCapture-display",
                mWidth, mHeight, 1,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mImgReader.getSurface(), null, null);
    }
}
