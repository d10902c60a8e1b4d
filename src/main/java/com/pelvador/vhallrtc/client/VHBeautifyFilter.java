/*
 * Turns YUV420sp camera frames into processed YUV420sp frames through three threads.
 * processVideoFrame copies a frame and hands it to a single-thread executor, which converts it to
 * RGBA and posts it to the Handler of this Thread. This Thread owns an offscreen EGL context:
 * there the frame is uploaded, rotated or flipped into one texture, optionally given to a capture
 * callback, run through the filter group and read back with glReadPixels. A second single-thread
 * executor converts that RGBA back to YUV420sp in a pooled array and passes it to the
 * OnDataReceivedListener. prepare must return before frames are fed, and release stops the GL
 * thread and both executors; each stage drops frames while an earlier frame is still pending.
 */
package com.pelvador.vhallrtc.client;

import android.annotation.SuppressLint;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvador.vhallrtc.gles.EglCore;
import com.pelvador.vhallrtc.gles.OffscreenSurface;
import com.pelvador.vhallrtc.gpuimage.GPUImageBaseParamFilter;
import com.pelvador.vhallrtc.gpuimage.GPUImageBeautifyFilter;
import com.pelvador.vhallrtc.gpuimage.GPUImageFilter;
import com.pelvador.vhallrtc.gpuimage.GPUImageFilterGroup;
import com.pelvador.vhallrtc.gpuimage.OpenGlUtils;
import com.pelvador.vhallrtc.gpuimage.Rotation;
import com.pelvador.vhallrtc.gpuimage.TextureRotationUtil;

import logging.Logger2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import static android.opengl.GLES20.*;

public class VHBeautifyFilter extends Thread {

    /**
     * Size of the offscreen surface, both textures and every glReadPixels. Frames passed to
     * processVideoFrame must have this same size, because buffers sized from one size are filled
     * with copy lengths taken from the other.
     */
    private int mInWidth    = 0;
    private int mInHeight   = 0;
    private boolean enableCaptureCallback = false;

    private Rotation mRotation = Rotation.NORMAL;
    private boolean mFlipHorizontal = false;
    private boolean mFlipVertical = false;

    /**
     * Read only inside glesStart, so setFilterEnable must be called before prepare for the
     * beautify filter to join the group.
     */
    private boolean mFilterEn = false;  // 是否启用滤镜

    /**
     * prepare waits on this object and run notifies it once the EGL context and mHandler exist.
     */
    private Object mLock = null;

    private static final String mTag = "GlVideoRender";

    private final static int GL_RENDER_DRAW_FRAME = 3;
    private final static int GL_RENDER_QUIT = 4;
    private Handler mHandler = null;

    /**
     * A single framebuffer object whose color attachment is switched for each render pass.
     */
    private int[] mFbo = null;
    /**
     * Index 0 receives the rotated camera pass; index 1 first holds the uploaded RGBA frame and is
     * then reused as the filter-group output.
     */
    private int[] mFbTexture = null;

    private EglCore mEglCore = null;
    private OffscreenSurface mOffscreenSurface = null;

    private FloatBuffer mVerCoordArray  = null;
    private FloatBuffer mTexCoordArray  = null;

    private GPUImageFilter mCameraInputFilter = null;
    private GPUImageFilterGroup mFilterGroup = null;
    private GPUImageBaseParamFilter mBaseFilter = null;
    private GPUImageBeautifyFilter mBeautifyFilter = null;

    /**
     * Each conversion stage has exactly one worker thread, so its tasks run one at a time in
     * submission order.
     */
    private ExecutorService mYuv2RGBAThreadExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService mRGBA2YuvThreadExecutor = Executors.newSingleThreadExecutor();

    private OnDataReceivedListener mReceivedListener = null;
    /**
     * Supplies the output YUV arrays; the pool is handed to the listener together with each array.
     */
    private ByteBufferMemoryPool mByteBufferMemoryPool = new ByteBufferMemoryPool(10);


    private VideoCaptureCallback mVideoCaptureCallback = null;
    /**
     * The conversion buffers are allocated on first use from the first frame's size and then
     * reused for every later frame.
     */
    private ByteBuffer mRgbaInBuffer = null;
    private ByteBuffer mYuv420spInBuffer = null;
    /**
     * Counts YUV tasks whose frame has not yet been uploaded by the GL thread. processVideoFrame
     * drops a frame when the count is above 0, so at most one frame uses the shared buffers.
     */
    private AtomicInteger yuvRunnableCount = new AtomicInteger(0);
    private ByteBuffer mGLRenderBuffer = null;
    private ByteBuffer mRgbaOutBuffer = null;
    private AtomicInteger rgbaRunnableCount = new AtomicInteger(0);

    private class YUVTransformRunnable implements Runnable {
        private int width;
        private int height;

        public YUVTransformRunnable(byte[] data, int width, int height)
        {
            this.width = width;
            this.height = height;
            // The copy length is this buffer's capacity, width*height*3/2, for example 460800
            // bytes for 640x480, so data must hold at least that many bytes.
            if (null == mYuv420spInBuffer) {
                mYuv420spInBuffer = ByteBuffer.allocate(width * height * 3/2);
            }

            System.arraycopy(data, 0, mYuv420spInBuffer.array(), 0 , mYuv420spInBuffer.capacity());
            // Incremented on the submitting thread before execute, so the drop check in
            // processVideoFrame already sees this task.
            yuvRunnableCount.getAndIncrement();
        }

        @Override
        public void run() {
            if (null == mRgbaInBuffer) {
                mRgbaInBuffer = ByteBuffer.allocate(width * height * 4);
            }

            // Writes 4 bytes per pixel, 1228800 bytes for 640x480. The same buffer object is
            // posted every time; the count is released only after the GL thread has uploaded it.
            SignalingChannel.YUV420spToRBGA(mYuv420spInBuffer.array(), mRgbaInBuffer.array(), width, height);
            // arg1 and arg2 carry the frame size through to glesDrawView.
            mHandler.sendMessage(Message.obtain(mHandler, GL_RENDER_DRAW_FRAME, width, height, mRgbaInBuffer));
        }
    }

    private class RGBATransformRunnable implements Runnable {
        private int width;
        private int height;

        public RGBATransformRunnable(int width, int height, ByteBuffer rgbaByteBuffer)
        {
            this.width = width;
            this.height = height;
            if (null == mRgbaOutBuffer) {
                mRgbaOutBuffer = ByteBuffer.allocate(width * height * 4);
            }

            // Runs on the GL thread. Copying into mRgbaOutBuffer frees mGLRenderBuffer for the
            // next glReadPixels while the worker does the conversion.
            System.arraycopy(rgbaByteBuffer.array(), 0, mRgbaOutBuffer.array(), 0 , rgbaByteBuffer.capacity());
            rgbaRunnableCount.getAndIncrement();
        }

        @Override
        public void run() {

            // Each frame takes an array of width*height*3/2 bytes from the pool; when none is
            // returned, the frame is skipped.
            byte[] yuv420spOutBuffer = mByteBufferMemoryPool.getByteBuffer(width * height * 3/2);
            if (null == yuv420spOutBuffer) {
                Logger2.w(mTag, "yuv420spOutBuffer == null");
                rgbaRunnableCount.getAndDecrement();
                return;
            }

            SignalingChannel.ConvertABGR8888ToYUV420SP(mRgbaOutBuffer.array(), yuv420spOutBuffer, width, height);
            if (null != mReceivedListener) {
                // The array and the pool it came from are passed on together.
                mReceivedListener.onData(yuv420spOutBuffer, mByteBufferMemoryPool);
            }

            rgbaRunnableCount.getAndDecrement();
        }
    }

    public VHBeautifyFilter(int width, int height) {
        // Zero or negative sizes are rejected because every buffer, texture and surface is sized
        // from them.
        if (width <= 0 || height <= 0) throw new RuntimeException("Invalid parameters");
        mInWidth    = width;
        mInHeight   = height;

        mLock = new Object();
    }

    /**
     * Starts the GL thread and blocks until run has created the context and the handler. mHandler
     * stays null until then, so processVideoFrame and release depend on this call having returned.
     */
    public void prepare() {
        start();

        synchronized (mLock) {
            try {
                while (null == mHandler) {
                    mLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void processVideoFrame(byte[] data, int width, int height) {
        // After release both executors are shut down, and any further frames are ignored.
        if (mYuv2RGBAThreadExecutor.isShutdown()) return;
        // While an earlier frame is still converted or uploaded, a new frame is dropped here rather than queued.
        if (yuvRunnableCount.get() > 0) return;
        YUVTransformRunnable yuvTransformRunnable = new YUVTransformRunnable(data, width, height);
        mYuv2RGBAThreadExecutor.execute(yuvTransformRunnable);
    }

    public void release() {
        // The quit message is queued behind any pending draw messages, so those frames are drawn
        // before the looper stops and glesStop runs.
        mHandler.sendMessage(Message.obtain(mHandler, GL_RENDER_QUIT));

        try {
            // Waits for glesStop to finish on the GL thread before the executors are shut down.
            this.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!mYuv2RGBAThreadExecutor.isShutdown()) {
            // shutdown lets tasks that are already queued finish but refuses new ones.
            mYuv2RGBAThreadExecutor.shutdown();
        }

        if (!mRGBA2YuvThreadExecutor.isShutdown()) {
            mRGBA2YuvThreadExecutor.shutdown();
        }

        if (null != mByteBufferMemoryPool) {
            mByteBufferMemoryPool.clear();
        }
    }

    @Override
    public void run() {
        // GL setup runs on this thread, so the EGL context is current on the same thread where all
        // drawing and teardown run.
        glesStart();
        Looper.prepare();
        // Created after Looper.prepare, so it is bound to this thread's looper.
        mHandler = new Handler() {
            long prevTime = System.currentTimeMillis();
            long frameCnt = 0;

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case GL_RENDER_DRAW_FRAME: {
                        long t0 = System.currentTimeMillis();
                        Object obj = msg.obj;
                        if (null != obj && obj instanceof ByteBuffer) {
                            ByteBuffer buffer = (ByteBuffer) obj;
                            glesDrawView(buffer, msg.arg1, msg.arg2);
                        }
                        long t1 = System.currentTimeMillis();

                        frameCnt++;
                        // prevTime advances by exactly 1000, keeping the one-second windows
                        // aligned even when a check lands late. The logged millisecond value
                        // covers only the last frame.
                        if (System.currentTimeMillis() >= prevTime + 1000) {
                            Logger2.d(mTag, "size: " + mInWidth + "x" + mInHeight +
                                    " fps: " + frameCnt + " (" + (t1-t0) + "ms)");
                            prevTime += 1000;
                            frameCnt = 0;
                        }
                        break;
                    }
                    case GL_RENDER_QUIT: {
                        Looper.myLooper().quit();
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        Logger2.i(mTag, "initialize success!");
        // Wakes prepare only after mHandler has been assigned.
        synchronized (mLock) {
            mLock.notify();
        }
        Looper.loop();
        // Reached only after GL_RENDER_QUIT stops the loop, so teardown happens on the thread that
        // owns the context.
        glesStop();
    }

    @SuppressLint("WrongCall")
    private void glesDrawView(ByteBuffer inBuffer, int width, int height) {
        if (null == mEglCore || null == mOffscreenSurface) {
            throw new RuntimeException("GlImageRender not prepared");
        }

        // Uploads the RGBA frame into texture 1; the id that loadTexture returns replaces the
        // stored one.
        mFbTexture[1] = OpenGlUtils.loadTexture(inBuffer, width, height, mFbTexture[1]);
        yuvRunnableCount.getAndDecrement();

        float[] verCoord = GPUImageFilter.VERTEX_CUBE_NORMAL;
        float[] texCoord = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
        // Rotation and flips apply only in the camera pass; the filter pass later uses unrotated
        // coordinates.
        float[] originTexCoord = TextureRotationUtil.getRotation(mRotation, mFlipHorizontal, mFlipVertical);

        mOffscreenSurface.makeCurrent();

        // Both arrays are rewound before put; otherwise put would write after the previous data
        // and overflow the buffer.
        mVerCoordArray.position(0);
        mTexCoordArray.position(0);

        // camera
        {
            mVerCoordArray.put(verCoord).position(0);
            mTexCoordArray.put(originTexCoord).position(0);

            // Camera pass: draws texture 1 into texture 0 using the orientation set by
            // setRotation.
            glBindFramebuffer(GL_FRAMEBUFFER, mFbo[0]);
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0,GL_TEXTURE_2D, mFbTexture[0], 0);
            glViewport(0, 0, mInWidth, mInHeight);
            glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            mCameraInputFilter.onOutputSizeChanged(mInWidth, mInHeight);
            mCameraInputFilter.onDraw(mFbTexture[1], mVerCoordArray, mTexCoordArray);
        }

        // The callback may return a different texture id, and that id then becomes the filter
        // group's input.
        int srcTextureId = mFbTexture[0];
        int dstTextureId = mFbTexture[1];
        if (enableCaptureCallback) {
            if (null != mVideoCaptureCallback) {
                srcTextureId = mVideoCaptureCallback.onVideoCaptureCallback(mInWidth, mInHeight, srcTextureId);
                Logger2.d(mTag, "src_tex: " + srcTextureId + " dst_tex: " + dstTextureId + " android.os.Process.myTid()： " + android.os.Process.myTid());
            }
        }


        // mFilterGroup
        if (null != mFilterGroup.getMergedFilters() && mFilterGroup.getMergedFilters().size() > 0)
        {
            // Filter pass: renders srcTextureId into texture 1, overwriting the uploaded frame,
            // which the camera pass has already consumed.
            mVerCoordArray.position(0);
            mTexCoordArray.position(0);

            mVerCoordArray.put(verCoord).position(0);
            mTexCoordArray.put(texCoord).position(0);

            glBindFramebuffer(GL_FRAMEBUFFER, mFbo[0]);
            glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0,GL_TEXTURE_2D, dstTextureId, 0);
            glViewport(0, 0, mInWidth, mInHeight);
            glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
            mFilterGroup.onDraw(srcTextureId, mVerCoordArray, mTexCoordArray);
            Logger2.d(mTag, "mFilterGroup.onDraw");
        }

        if (null == mGLRenderBuffer) {
            mGLRenderBuffer = ByteBuffer.allocate(mInWidth * mInHeight * 4);
        }

        // Reads from the FBO that is still bound: texture 1 when the filter pass ran, otherwise
        // texture 0 from the camera pass.
        glReadPixels(0, 0, mInWidth, mInHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mGLRenderBuffer);
        // Passes on the frame size from the message, while the read itself used mInWidth and
        // mInHeight.
        videoTransform(width, height, mGLRenderBuffer);

    }

    private void videoTransform(int width, int height, ByteBuffer inBuffer) {
        if (mRGBA2YuvThreadExecutor.isShutdown()) return;
        if (rgbaRunnableCount.get() > 0) return;
        RGBATransformRunnable transformRunnable = new RGBATransformRunnable(width, height, inBuffer);
        mRGBA2YuvThreadExecutor.execute(transformRunnable);
    }

    private void glesStart() {
        // Creates the context and an offscreen surface of the input size, then makes it current,
        // which every GL call that follows needs.
        mEglCore = new EglCore(null, 1);
        mOffscreenSurface = new OffscreenSurface(mEglCore, mInWidth, mInHeight);
        mOffscreenSurface.makeCurrent();

        Logger2.d(mTag, "GL_RENDERER: " + glGetString(GL_RENDERER));
        Logger2.d(mTag, "GL_VENDOR: " + glGetString(GL_VENDOR));
        Logger2.d(mTag, "GL_VERSION: " + glGetString(GL_VERSION));
        Logger2.d(mTag, "GL_EXTENSIONS: " + glGetString(GL_EXTENSIONS));

        //一些初始化操作
        {
            glEnable( GL_CULL_FACE );
            glCullFace( GL_BACK );
            glClearColor( 0.0f, 0.0f, 0.0f, 0.0f );
            glClearDepthf( 1.0f );

            // Each array holds as many floats as TEXTURE_NO_ROTATION, at 4 bytes each, in a
            // native-order direct buffer as GL requires.
            mVerCoordArray = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();
            mTexCoordArray = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();

            mFbTexture = new int[2];
            glGenTextures(2, mFbTexture, 0);

            //---- camera texture
            glActiveTexture(GLES20.GL_TEXTURE0);
            glBindTexture(GLES20.GL_TEXTURE_2D, mFbTexture[0]);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            // Allocates storage only; the null data leaves the contents undefined until the first
            // pass draws into the texture.
            glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA , mInWidth, mInHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

            //---- filter group texture
            glActiveTexture(GLES20.GL_TEXTURE0);
            glBindTexture(GLES20.GL_TEXTURE_2D, mFbTexture[1]);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA , mInWidth, mInHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);


            mFbo = new int[1];
            GLES20.glGenFramebuffers(1, mFbo, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
            // Texture 0 is attached here only for the completeness check; glesDrawView re-attaches
            // a texture for each pass.
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mFbTexture[0], 0);

            if ((GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                Logger2.e(mTag, "glCheckFramebufferStatus " + GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER));
            } else {
                Logger2.d(mTag, "glCheckFramebufferStatus success");
            }

            glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            mCameraInputFilter = new GPUImageFilter();
            mCameraInputFilter.init();

            mBaseFilter = new GPUImageBaseParamFilter();
            mBeautifyFilter = new GPUImageBeautifyFilter(mInWidth, mInHeight);

            mFilterGroup = new GPUImageFilterGroup();
            // The base filter is always in the group; the beautify filter is added only when it
            // was enabled before prepare.
            mFilterGroup.addFilter(mBaseFilter);

            if (mFilterEn) {
                mFilterGroup.addFilter(mBeautifyFilter);
            }
            mFilterGroup.init();

            // Default tone applied to every frame: brightness 0, contrast 1.05 and saturation
            // 1.05.
            mBaseFilter.setBrightness(0.0f);
            mBaseFilter.setContrast(1.05f);
            mBaseFilter.setSaturation(1.05f);   // 0.0 ~ 2.0

            mFilterGroup.onOutputSizeChanged(mInWidth, mInHeight);
        }
    }



    private void glesStop() {
        // Filters and GL objects are destroyed while the context is still current, before the
        // surface and EglCore are released.
        mFilterGroup.destroy();
        mCameraInputFilter.destroy();

        mFilterGroup = null;
        mCameraInputFilter = null;
        mBaseFilter = null;
        mBeautifyFilter = null;

        // 释放资源
        glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        glDeleteTextures(2, mFbTexture, 0);
        glDeleteFramebuffers(1, mFbo, 0);
        mFbTexture = null;
        mFbo = null;

        mOffscreenSurface.release();
        mEglCore.release();

        mOffscreenSurface = null;
        mEglCore = null;
    }

    public void setFilterEnable(boolean enable) {
        mFilterEn = enable;
    }

    /**
     * Read by the GL thread on every draw. The callback runs on that thread with the EGL context
     * current and receives texture 0.
     */
    public void setEnableCaptureCallback(boolean enable, VideoCaptureCallback callback) {
        enableCaptureCallback = enable;
        mVideoCaptureCallback = callback;
    }

    public interface VideoCaptureCallback {
        /**
         * 视频捕获回调
         *
         * @param width 视频帧宽度
         * @param height 视频帧高度
         * @param textureID 视频帧的 TextureID
         *
         * @return 返回值为处理之后的 TextureID
         */
        public int onVideoCaptureCallback(int width, int height, int textureID);
    }

    public interface OnDataReceivedListener {
        public void onData(byte[] yuvData, ByteBufferMemoryPool memoryPool);
    }

    public void setReceivedListener(OnDataReceivedListener listener) {
        mReceivedListener = listener;
    }

    /**
     * Takes effect from the next frame that is drawn.
     */
    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        mRotation = rotation;
        mFlipHorizontal = flipHorizontal;
        mFlipVertical = flipVertical;
    }

    // 美白        0 ~ 4
    public void setBeautifyLevel(int level) {
        // Levels are clamped to 0..4, so 7 becomes 4. Before prepare the filter is null and the
        // call is ignored; the level still reaches the beautify filter even when that filter is
        // not in the group.
        if (level < 0) {
            level = 0;
        }
        if (level > 4) {
            level = 4;
        }

        if (null != mBeautifyFilter) {
            mBeautifyFilter.setBeautifyLevel(level);
        }
    }

    // 饱和        0 ~ 100
    public void setSaturation(int level) {
        if (level < 0) {
            level = 0;
        }
        if (level > 100) {
            level = 100;
        }

        if (null != mBaseFilter) {
            // Maps 0..100 onto 0..2, so 50 gives 1.0 and 100 gives 2.0. mBaseFilter is null until
            // glesStart, so calls made before prepare are dropped.
            float saturation = (float) level / 50;

            mBaseFilter.setSaturation(saturation);
        }
    }

    public static final int NO_IMAGE = -1;
}
