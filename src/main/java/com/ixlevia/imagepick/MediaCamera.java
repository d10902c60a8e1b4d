/*
 * Wraps the android.hardware.Camera API around a SurfaceView. The surface callbacks open the
 * camera on creation; on change they set sizes, format and focus and start the preview; on
 * destruction they stop and release it. While the preview runs, each NV21 frame goes to the
 * IPreviewCamera callback with its size, and an AutoFocusManager runs alongside. takePhoto
 * captures a JPEG that a background task writes to a static path, and outcomes reach the owner
 * only as integer messages on the Handler given to setMsgHandler.
 */
package com.ixlevia.imagepick;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixlevia.iddetect.EngineIDCardQuality;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MediaCamera implements PreviewCallback {

	/**
	 * Sent when Camera.open leaves mCamera null.
	 */
	private static final int MSG_CAMERA_OPEN_ERROR = 7;

	private Camera mCamera = null;
	private SurfaceView surfaceView = null;
	private SurfaceHolder surfaceHolder = null;
	private IPreviewCamera callbackPreview = null;

	private static int cameraPosition = 0;
	private static String tag = "MediaCamera---------------------";

	/**
	 * Static, so every instance saves to the same folder and file, and each capture overwrites the
	 * last one.
	 */
	private static String DefaultImagePath = Environment
			.getExternalStorageDirectory().getPath() + "/mp/";
	private static String DefaultImageName = "capture.jpg";

	private Handler msgHandler;
	private String mCurrentPath;
	private AutoFocusManager autoFocusManager;

	/**
	 * Only registers the surface callbacks; the camera itself opens when the surface is created.
	 */
	public MediaCamera(SurfaceView _surfaceView) {
		surfaceView = _surfaceView;
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(surfaceHolderCallback);
		// Before API 11, a surface used for camera preview had to be set to push buffers.
		if (Build.VERSION.SDK_INT < 11) {
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
	}

	/* 检查硬件是否支持相机 */
	public static boolean checkCameraHardware(Context context) {
		if (context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			return true;
		} else {
			return false;
		}
	}

	/* 检查设备SD是否可用 */
	public static boolean checkDeviceSDEnable() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			return true;
		} else {
			return false;
		}
	}

	/* 取SD卡剩余空间 */
	public static long getSDFreeSize() {
		File path = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(path.getPath());
		long blockSize = sf.getBlockSize();
		long freeBlocks = sf.getAvailableBlocks();
		// Both factors are long, so the product does not overflow int; 1,000,000 free blocks of
		// 4096 bytes give 4,096,000,000 bytes, reported as 3906 megabytes after integer division.
		return (freeBlocks * blockSize) / 1024 / 1024;
	}

	/* 取SD卡总大小 */
	public static long getSDAllSize() {
		File path = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(path.getPath());
		long blockSize = sf.getBlockSize();
		long allBlocks = sf.getBlockCount();
		return (allBlocks * blockSize) / 1024 / 1024;
	}

	public Camera getmCamera() {
		return mCamera;
	}

	/* 打开相机 */
	public void OpenCamera() {
		// Camera.open takes the first back-facing camera; a thrown error is only logged and leaves
		// mCamera null.
		try {
			// 尝试打开相机
			mCamera = Camera.open();
		} catch (Exception e) {
			Log.e(tag, e.getMessage());
		}

		if (mCamera == null) {
			// msgHandler must already be set at this point, so setMsgHandler belongs before the
			// view's surface is created.
			msgHandler.sendEmptyMessage(MSG_CAMERA_OPEN_ERROR);
		}
	}

	/* 拍照 */
	public void takePhoto() {
		// While AutoFocusManager reports a focus in progress, the request is dropped rather than
		// queued, and the caller has to try again.
		if (!isAutoFocusing()) {
			mCamera.cancelAutoFocus();
			mCamera.takePicture(null, null, pictureCallback);
		}
	}

    public void takePhotoFocus() {

    }

	public AutoFocusCallback mAutoFocusCallback = new AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			// Sends message 3 whether or not the focus succeeded.
			msgHandler.sendEmptyMessage(3);
		}
	};
	
	public void cancelAutoFocus() {
		if (mCamera != null) {
			mCamera.cancelAutoFocus();
		}
	}

	/**
	 * Clearing the preview callback before stopping keeps onPreviewFrame from running after this
	 * call.
	 */
	public void stopPreview() {
		if (autoFocusManager != null) {
			autoFocusManager.stop();
			autoFocusManager = null;
		}
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
		}
	}

	/**
	 * Any previous AutoFocusManager is stopped before a new one is made, so at most one drives
	 * this camera; it uses EngineIDCardQuality.globalContext, which init must have set.
	 */
	public void startPreview() {
		if (mCamera != null) {
			mCamera.setPreviewCallback(this);
			mCamera.startPreview();
			if (autoFocusManager != null) {
				autoFocusManager.stop();
			}
			autoFocusManager = new AutoFocusManager(
					EngineIDCardQuality.globalContext, mCamera);
		}
	}

	public static void setDefaultImagePath(String _path) {

		DefaultImagePath = _path;
	}

	public static String getDefaultImagePath() {
		return DefaultImagePath;
	}

	public static void setDefaultImageName(String _name) {
		DefaultImageName = _name;
	}

	public static String getDefaultImageName() {
		return DefaultImageName;
	}

	PictureCallback pictureCallback = new PictureCallback() {
		// 在这个回调方法中，开启一个异步任务对图片进行保存
		@Override
		public void onPictureTaken(final byte[] data, Camera camera) {
			SavePictureTask sptask = new SavePictureTask();
			sptask.execute(data);
		}
	};

	/**
	 * 异步保存照片类
	 * */

	class SavePictureTask extends AsyncTask<byte[], String, String> {

		@Override
		protected String doInBackground(byte[]... params) {

			// mkdir creates only the last folder level, so the parent of DefaultImagePath must
			// already exist.
			File folder = new File(DefaultImagePath);

			if (!folder.exists()) {
				folder.mkdir();
			}

			File file = new File(DefaultImagePath, DefaultImageName);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file.getPath());
				fos.write(params[0]);
				fos.flush();
				fos.close();
				fos = null;
				// Returns the written path on success; any exception falls through to null, and
				// the finally block closes the stream only if it was left open.
				return file.getPath();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Message 1, sent after one second, runs the caller's check on the picture. It is sent
			// after a failed write too, so the check fails and its dialog offers a new capture.
			if (msgHandler != null)
				msgHandler.sendEmptyMessageDelayed(1, 1000);
		}

	}

	SurfaceHolder.Callback surfaceHolderCallback = new SurfaceHolder.Callback() {

		@Override
		public void surfaceDestroyed(SurfaceHolder arg0) {
			Log.w("Media", "surfaceDestroyed enter");
			stopPreview();
			releaseCamera();
		}

		@Override
		public void surfaceCreated(SurfaceHolder arg0) {
			Log.w("Media", "surfaceCreated enter");
			OpenCamera();
		}

		@Override
		public void surfaceChanged(SurfaceHolder arg0, int arg1, int w, int h) {
			Log.w("Media", "surfaceChanged enter");
			// Order matters: initCamera sets the parameters and the preview display before
			// startPreview begins the preview.
			initCamera(w, h);
			startPreview();
		}
	};

	private void releaseCamera() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * Picks, among sizes within 0.1 of the w/h aspect ratio, the one whose height is nearest h.
	 * For 1920x1080 the target is 1.778: 640x480 (1.333) is skipped, and 1920x1080 beats 1280x720
	 * with a height gap of 0 against 360.
	 */
	private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
		final double ASPECT_TOLERANCE = 0.1;
		double targetRatio = (double) w / h;
		if (sizes == null)
			return null;

		Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;

		int targetHeight = h;

		double ratio, targetHeightDiff, minHeightDiff = Double.MAX_VALUE;
		for (Size size : sizes) {
			ratio = (double) size.width / size.height;
			targetHeightDiff = Math.abs(size.height - targetHeight);
			if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
				continue;
			if (targetHeightDiff < minHeightDiff) {
				optimalSize = size;
				minHeightDiff = targetHeightDiff;
			}
		}

		// Reached when no size is within the tolerance, e.g. a 1080x1920 surface (ratio 0.5625)
		// against sizes that are all wider than tall; the nearest height then wins regardless of
		// ratio.
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Size size : sizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		return optimalSize;
	}

	public void initCamera(int displayWidth, int displayHeight) {
		if (mCamera != null) {
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setPreviewFormat(ImageFormat.NV21);
			parameters.setPictureFormat(ImageFormat.JPEG);
			List<Size> sizes = parameters.getSupportedPictureSizes();

			List<Size> Psizes = parameters.getSupportedPreviewSizes();
			Size previewSize = getOptimalPreviewSize(Psizes, displayWidth,
					displayHeight);
			// The picture size is chosen by the same display-based rule as the preview size, not
			// as the largest supported picture.
			Size pictureSize = getOptimalPreviewSize(sizes, displayWidth,
					displayHeight);

			parameters.setPreviewSize(previewSize.width, previewSize.height);
			parameters.setPictureSize(pictureSize.width, pictureSize.height);
			
			List<String> focusModes = parameters.getSupportedFocusModes();
			for (int i = 0; i < focusModes.size(); i++) {
				Log.e(tag, "focusModes:" + focusModes.get(i));
			}

			// 依次检查，后面支持的对焦模式覆盖前面的
			if (focusModes
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
				parameters
						.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}
			
			if (focusModes
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters
						.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			
			if (focusModes
					.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
				parameters
						.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
			}
			
			// Auto is checked last, so a device listing both continuous-picture and auto ends up
			// in auto mode.
			if (focusModes
					.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}

			mCamera.setParameters(parameters); // 通过此数据结调对摄像头参数进行更改

			mCamera.setPreviewCallback(this);

			try {
				mCamera.setPreviewDisplay(surfaceHolder);
			} catch (IOException e) {
				Log.e(tag, e.getMessage());
			}
		}

	}

	public void setMsgHandler(Handler handler) {
		msgHandler = handler;
	}

	public void setCallbackPreview(IPreviewCamera _callback) {
		callbackPreview = _callback;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Parameters are fetched twice per frame to read the current preview size, so a later size
		// change shows in the width and height passed on.
		int previewWidth = camera.getParameters().getPreviewSize().width;
		int previewHeight = camera.getParameters().getPreviewSize().height;

		if (callbackPreview != null)
			callbackPreview.onPreviewFrame(data, previewWidth, previewHeight);
	}

	/**
	 * Toggles between torch and off; returns true only when the torch was just turned on, and
	 * false when no camera is open.
	 */
	public boolean switchFlash() {
		boolean flashLightning = false;
		if (this.mCamera != null) {
			Camera.Parameters p = mCamera.getParameters();
			if (Camera.Parameters.FLASH_MODE_TORCH.equals(p.getFlashMode())) {
				p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			} else {
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				flashLightning = true;
			}
			mCamera.setParameters(p);
		}
		return flashLightning;
	}
	
	/**
	 * False when no AutoFocusManager exists, as before the first startPreview or after
	 * stopPreview.
	 */
	public boolean isAutoFocusing() {
		if (autoFocusManager != null) {
			return autoFocusManager.isFocusing();
		}
		return false;
	}

}
