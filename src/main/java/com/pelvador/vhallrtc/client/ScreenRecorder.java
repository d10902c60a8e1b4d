/*
 * Captures the screen through a MediaProjection into an RGBA ImageReader, converts each image to
 * NV21 and hands it to a WebRTC capturer observer as a VideoFrame. startCapture sizes the buffers
 * and virtual display from the requested dimensions, swapped to suit the current rotation, and
 * starts a background thread that resends the last converted frame when none has been sent for
 * over 500 ms. Image callbacks and rotation-triggered restarts run on a private HandlerThread.
 * mMutex guards the shared output buffer between the callback and the resend thread, while
 * stateLock serializes start and stop. initialize must be called before startCapture.
 */
package com.pelvador.vhallrtc.client;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import com.pelvador.vhallrtc.common.LogManager;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.NV21Buffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;

public class ScreenRecorder implements VideoCapturer {

  private static final String TAG = "ScreenRecorder";

  private final Object stateLock = new Object();
  private Context applicationContext;
  private VideoCapturer.CapturerObserver capturerObserver;
  private SurfaceTextureHelper surfaceHelper;
  private Handler cameraThreadHandler;
  /**
   * Wall-clock time in ms of the last frame the image callback delivered; the resend thread
   * measures idleness against it.
   */
  private long mLastSendTSMs;
  private int mDpi;
  private MediaProjection mMediaProjection;
  private final Object mMutex = new Object();
  private HandlerThread mHandlerThread;
  private Handler mHandler;
  /**
   * Rotation in degrees last seen; when a new image shows a different value, capture restarts.
   */
  private int mOrientation = -1;
  private int mWidth;
  private int mHeight;
  private int mFrameRate;
  /**
   * Each startCapture replaces this with a fresh flag owned by its own resend thread, so
   * stopCapture ends the most recently started thread.
   */
  private volatile AtomicBoolean mQuit = new AtomicBoolean(false);
  private ImageReader mImgReader;
  private VirtualDisplay mVirtualDisplay = null;
  /**
   * inputData holds tightly packed RGBA (4 bytes per pixel), outputData holds NV21 (1.5 bytes per
   * pixel), and bufferData is a raw plane copy used only when rows carry padding.
   */
  private byte[] inputData = null;
  private byte[] bufferData = null;
  private byte[] outputData = null;

  public ScreenRecorder(int dpi, MediaProjection mpj) {
    mDpi = dpi;
    mMediaProjection = mpj;

    // Image callbacks and format-change tasks run on this thread rather than the caller's.
    mHandlerThread = new HandlerThread("HandlerThread");
    mHandlerThread.start();
    mHandler = new Handler(mHandlerThread.getLooper());
  }

  private void initImageReader(int width, int height, int framerate) {
    // Sized from mWidth and mHeight, which heavySet has already oriented; the reader can hold up
    // to three images at once.
    mImgReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 3);
    mImgReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
      @Override
      public void onImageAvailable(ImageReader imageReader) {
        try {
          // acquireLatestImage discards older queued images, so only the newest one is converted.
          Image image = mImgReader.acquireLatestImage();
          if (image != null) {
            Image.Plane[] planes = image.getPlanes();
            if (planes[0].getBuffer() == null) {
              return;
            }
            int width = mImgReader.getWidth();
            int height = mImgReader.getHeight();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            // Example: width 720 with pixelStride 4 gives 2880 bytes of pixels per row; a
            // rowStride of 2944 leaves 64 bytes of padding per row, which must be stripped before
            // conversion.
            int rowPadding = rowStride - pixelStride * width;
            ByteBuffer buffer = planes[0].getBuffer();
            if (rowPadding > 0) {
              if (bufferData == null) {
                bufferData = new byte[buffer.capacity()];
              }
              // The whole padded plane is copied first, then repacked into inputData without the
              // padding.
              buffer.get(bufferData);
              SignalingChannel.ConvertABGRPlaneToData(bufferData, inputData, width, height, pixelStride, rowPadding);
            } else {
              // With no padding the plane is already tightly packed and fills inputData directly.
              buffer.get(inputData);
            }

            // Holding mMutex keeps the resend thread from reading outputData while it is being
            // rewritten.
            synchronized (mMutex) {
              SignalingChannel.ConvertABGR8888ToYUV420SP(inputData, outputData, width, height);
            
              long captureTimeNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
              VideoFrame.Buffer frameBuffer = new NV21Buffer(outputData, width, height, null);
              VideoFrame videoFrame = new VideoFrame(frameBuffer, 0, captureTimeNs);
              if (capturerObserver != null) {
                capturerObserver.onFrameCaptured(videoFrame);
                // Only frames that are actually delivered reset the idle timer that the resend
                // thread checks.
                mLastSendTSMs = System.currentTimeMillis();
              }

              videoFrame.release();
            }

            // Rotation is checked on every image; a change restarts capture so that width and
            // height are swapped for the new orientation.
            int newOrientation = getDeviceOrientation();
            if (newOrientation != mOrientation) {
              mOrientation = newOrientation;
              mHandler.post(formatChangeTask);
            }
            image.close();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, mHandler);
  }

  /**
   * Posted to mHandler so that the restart runs after the current callback returns, using the last
   * stored size and frame rate.
   */
  private Runnable formatChangeTask = new Runnable() {
    @Override
    public void run() {
      changeCaptureFormat(mWidth, mHeight, mFrameRate);
    }
  };

  private void createVirtualDisplay(int width, int height) {
    // The display renders into the ImageReader's surface at the given dpi, so each screen update
    // arrives as an image in the listener above.
    mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenRecorder-display", width, height, mDpi,
        DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mImgReader.getSurface(), null, null);
  }

  @Override
  public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, VideoCapturer.CapturerObserver observer) {
    applicationContext = context;
    capturerObserver = observer;
    surfaceHelper = surfaceTextureHelper;
    cameraThreadHandler = surfaceTextureHelper == null ? null : surfaceTextureHelper.getHandler();
  }

  @Override
  public void startCapture(int width, int height, int frameRate) {
    // Orients mWidth and mHeight before the buffers, reader and display are created from them.
    heavySet(width, height);

    LogManager.d(TAG, "startCapture: " + width + "x" + height + "@" + frameRate);

    if (applicationContext == null) {
      throw new RuntimeException("ScreenRecorder must be initialized before calling startCapture.");
    }

    synchronized(this.stateLock) {
      mFrameRate = frameRate;

      bufferData = null;
      int size = width * height;
      // Example: 720x1280 is 921600 pixels, which gives 3686400 RGBA bytes and 1382400 NV21 bytes;
      // the product is the same whichever way the sides are swapped.
      inputData = new byte[size*4];
      outputData = new byte[size*3/2];
      initImageReader(mWidth, mHeight, frameRate);
      createVirtualDisplay(mWidth, mHeight);
      if (capturerObserver != null) {
        capturerObserver.onCapturerStarted(true);
      }
    }

    final AtomicBoolean quit = new AtomicBoolean(false);
    mQuit = quit;
    // Resends the last frame while the screen produces no new images
    new Thread(new Runnable() {
      @Override
      public void run() {
        long lastTimeMs = 0;
        while (!quit.get()) {
          long nowTimeMs = System.currentTimeMillis();
          if (lastTimeMs == 0) {
            lastTimeMs = nowTimeMs;
          }
          // Resends the current outputData at the oriented size when more than 500 ms have passed
          // without a delivered frame.
          if (nowTimeMs - mLastSendTSMs > 500 && capturerObserver != null) {
            synchronized (mMutex) {
              long captureTimeNs = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
              VideoFrame.Buffer frameBuffer = new NV21Buffer(outputData, mWidth, mHeight, null);
              VideoFrame videoFrame = new VideoFrame(frameBuffer, 0, captureTimeNs);
              if (capturerObserver != null) {
                capturerObserver.onFrameCaptured(videoFrame);
              }
              videoFrame.release();
            }
          }

          // Aims for about 240 ms per pass. If lastTimeMs was 100 ms earlier, waitMs is 140. On
          // the first pass lastTimeMs equals nowTimeMs, giving 240. The wait below never goes
          // under 50 ms.
          long waitMs = Math.max(240 - (nowTimeMs - lastTimeMs), 0);
          synchronized (mMutex) {
            try {
              // wait releases mMutex, so the image callback can run meanwhile; the notify in
              // stopCapture wakes the thread early.
              mMutex.wait(Math.max(waitMs, 50));
            } catch (InterruptedException e) {
              e.printStackTrace();
              LogManager.w(e.toString());
            }
            lastTimeMs = nowTimeMs;
          }
        }
      }
    }).start();
  }

  @Override
  public void stopCapture() {
    synchronized(this.stateLock) {
      // Setting the flag and then notifying ends the resend thread's wait promptly instead of
      // after its timeout.
      mQuit.set(true);
      synchronized (mMutex) {
        mMutex.notify();
      }

      // The display is released before the reader whose surface it renders into is closed.
      if (mVirtualDisplay != null) {
        mVirtualDisplay.release();
        mVirtualDisplay = null;
      }

      if (mImgReader != null) {
        mImgReader.close();
        mImgReader = null;
      }
    }
  }

  @Override
  public void changeCaptureFormat(int width, int height, int framerate) {
    LogManager.d(TAG, "changeCaptureFormat: " + width + "x" + height + "@" + framerate);

    synchronized(this.stateLock) {
      // Both calls reacquire stateLock, which Java monitors allow because this thread already
      // holds it.
      this.stopCapture();
      this.startCapture(width, height, framerate);
    }
  }


  @Override
  public void dispose() {
    // Stops capture first, then the projection, and ends the handler thread last; quitSafely lets
    // messages that are already due finish.
    stopCapture();
    if (mMediaProjection != null) {
      mMediaProjection.stop();
    }
    if (null != mHandlerThread) {
      mHandlerThread.quitSafely();
      mHandlerThread = null;
    }
  }

  @Override
  public boolean isScreencast() {
    // Tells WebRTC that this source is a screencast rather than a camera.
    return true;
  }

  private int getDeviceOrientation() {
    WindowManager wm = (WindowManager) this.applicationContext.getSystemService(Context.WINDOW_SERVICE);
    int orientation = 0;
    // Maps Surface rotation constants to degrees; any unknown value counts as 0.
    switch(wm.getDefaultDisplay().getRotation()) {
      case Surface.ROTATION_90:
        orientation = 90;
        break;
      case Surface.ROTATION_180:
        orientation = 180;
        break;
      case Surface.ROTATION_270:
        orientation = 270;
        break;
      case Surface.ROTATION_0:
      default:
        orientation = 0;
        break;
    }

    return orientation;
  }

  /**
   * At 0 or 180 degrees the smaller side becomes the width, otherwise the larger one does. For
   * example, a 1280x720 request gives 720x1280 at rotation 0 and 1280x720 at rotation 90.
   */
  private void heavySet(int width, int height) {
    mOrientation = getDeviceOrientation();
    if (mOrientation == 0 || mOrientation == 180) {
      mWidth = Math.min(width, height);
      mHeight = Math.max(width, height);
    } else {
      mWidth = Math.max(width, height);
      mHeight = Math.min(width, height);
    }
  }
}
