/*
 * Full-screen landscape camera screen for bank card recognition. onCreate binds the views and
 * creates the camera manager, then runs an init task on its own thread and waits for it to finish.
 * It then sizes the preview surface to fit the screen and checks a license copied from raw
 * resources, closing the screen after a delay if the check fails. From then on the surface
 * callbacks drive the camera: creation reopens it if needed, a size change attaches the preview
 * and posts a delayed message, and destruction closes it. The handler, click listener and tasks
 * are each given this activity.
 */
package com.ixlevia.sdk.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera.Parameters;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.ixlevia.sdk.bankcard.view.ViewfinderView;
import com.fenvatia.cc.bank.card.controler.CameraManager;
import com.fenvatia.cc.bank.card.controler.OcrManager;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class BankCardRecoActivity extends Activity implements SurfaceHolder.Callback {
	public static final String BANK_RECO_RESULT = "exocr.bankcard.recoResult";
	public static final int BANK_RETURN_RESULT = 150;
	public static Bitmap markedCardImage;

	/**
	 * Same value as the literal 206 that surfaceChanged sends; onDestroy removes it.
	 */
	private static final int SURFACE_DESTROYED = 206;

	private final String logTag = "cc_smart";

	OcrManager ocrManager;
	CameraManager cameraManager;
	Rect guideRect;
	boolean cameraEnabled = true;
	boolean cameraStartFailed = false;
	Rect frameRect;
	private int state = 0;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	ViewfinderView viewfinderView;
	private Button cancelButton;
	Button flashButton;
	
	/**
	 * Started and joined in onCreate, then set to null.
	 */
	private Thread initThread = new Thread(new InitTask(this));
	boolean stopped = false;

	private View.OnClickListener clickListener = new ButtonClickListener(this);

	Handler handler = new MessageHandler(this);

	/**
	 * The expected fields include this app's package name and are checked against the license file
	 * in the internal files directory, which onCreate copies there just before.
	 */
	private boolean checkLicense() {
		boolean rst = false;
		Map<String, String> licArgs = new HashMap<String, String>();
		licArgs.put("Company", "samplevendor");
		licArgs.put("Customer", "SAMPLECLIENT");
		licArgs.put("AppId", getApplicationContext().getPackageName());

		String path = getApplicationContext().getFilesDir() + "";
		rst = LicenseVerifier.verify(path + "/" + "wms_license.lic", licArgs);
		Logger.log("License", "license result=" + rst);

		return rst;
	}

	private void adjustPreviewSize() {
		// Flash is switched off and a preview size picked before the dimensions are read; a zero
		// dimension means no preview size was set, so the screen closes.
		cameraManager.setCameraFlashModel(Parameters.FLASH_MODE_OFF);
		cameraManager.setPreviewSize();
		int pWidth = cameraManager.getPreviewWidth();
		int pHeight = cameraManager.getPreviewHeight();

		if (pWidth == 0 || pHeight == 0) {
			Toast.makeText(getBaseContext(), "照相机未启动！", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int wWidth = display.getWidth();
		int wHeight = display.getHeight();
		// For one specific device model the display height is forced to 800 in place of the
		// reported value.
		if (Build.MANUFACTURER.equals("Lenovo") && Build.MODEL.equals("IdeaTabS2110AH")) {
			wHeight = 800;
		}
		Log.d(logTag, pWidth + "<--------W----getPreviewWidth-----H------->" + pHeight);
		Log.d(logTag, wWidth + "<--------W----WindowManager-----H------->" + wHeight);
		int tempWidth = 0;
		int tempHeidht = 0;
		float temp = 100.0f;
		int dWidth = pWidth;
		int dHeigth = pHeight;
		// When the preview is at least as large as the screen in either dimension, it shrinks in
		// 1% steps until it fits. E.g. 1920x1080 on a 1280x720 screen stops at 66%, giving
		// 1267x712.
		if (wWidth <= pWidth || wHeight <= pHeight) {
			// 按比例缩小预览尺寸，直到不超过屏幕
			tempWidth = dWidth;
			tempHeidht = dHeigth;
			while (tempWidth > wWidth || tempHeidht > wHeight) {
				temp -= 1;
				Log.d(logTag, "---xx2----->" + temp / 100.0);
				tempWidth = (int) (dWidth * temp / 100.0);
				tempHeidht = (int) (dHeigth * temp / 100.0);
			}
			dWidth = tempWidth;
			dHeigth = tempHeidht;
			Log.d(logTag, "<-----22---tempWidth > wWidth || tempHeidht > wHeight------>");
		} else {
			dWidth = pWidth;
			dHeigth = pHeight;
			// Otherwise it grows in 1% steps and keeps the last size strictly smaller than the
			// screen in both dimensions. E.g. 640x480 on 1280x800 ends at 166%, giving 1062x796.
			while (wWidth > tempWidth && wHeight > tempHeidht) {
				temp += 1;
				tempWidth = (int) (pWidth * temp / 100.0);
				tempHeidht = (int) (pHeight * temp / 100.0);
				if (wWidth > tempWidth && wHeight > tempHeidht) {
					dWidth = tempWidth;
					dHeigth = tempHeidht;
				}
			}
			Log.d(logTag, "<------11--wWidth > pWidth && wHeight > pHeight------>");
		}
		Log.d(logTag, dWidth + "<--------W----setParameters-----H------->" + dHeigth);
		// The surface and the viewfinder get the same computed size, so the overlay lines up with
		// the preview.
		ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
		params.width = dWidth;
		params.height = dHeigth;
		surfaceView.getHolder().setFixedSize(dWidth, dHeigth);
		surfaceView.setLayoutParams(params);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Needed on older Android versions for camera preview surfaces; newer versions ignore it.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		viewfinderView.setup(dWidth, dHeigth, handler);
	}

	private void bindViews() {
		surfaceView = (SurfaceView) findViewById(ResourceUtil.getResourceId(this, "id", "camera_sv"));
		viewfinderView = (ViewfinderView) findViewById(ResourceUtil.getResourceId(this, "id", "camera_finderView"));

		cancelButton = (Button) findViewById(ResourceUtil.getResourceId(this, "id", "bt_cancel"));
		flashButton = (Button) findViewById(ResourceUtil.getResourceId(this, "id", "bt_flash"));

		flashButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	private void releaseResources() {
		if (cameraManager != null)
			cameraManager.closeCamera();

		if (ocrManager != null) {
			ocrManager.closeEngine();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE); // hide title
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(ResourceUtil.getResourceId(this, "layout", "mp_camera"));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		bindViews();
		cameraManager = new CameraManager(getBaseContext(), handler);

		// join blocks onCreate until the init task finishes, so its work is done before the
		// preview is sized; a failed join counts as a camera start failure.
		initThread.start();
		try {
			initThread.join();
			initThread = null;
		} catch (Exception e) {
			e.printStackTrace();
			cameraStartFailed = true;
		}
		if (cameraStartFailed) {
			Toast.makeText(getBaseContext(), "照相机未启动！", Toast.LENGTH_SHORT).show();
			// finish only schedules closing, so the rest of onCreate still runs.
			finish();
		}

		adjustPreviewSize();

		// The license is copied into the files directory first, because checkLicense reads it from
		// there.
		LicenseFileCopier.copyRawToFile(getApplicationContext(), "wms_license.lic",
						ResourceFields.getFieldId(getApplicationContext().getPackageName(), "raw", "wms_license"));
		if (!checkLicense()) {
			Toast.makeText(this, "非法授权！", Toast.LENGTH_LONG).show();
			LicenseExitTask task = new LicenseExitTask(this);
			// On failure the screen stays up for 2 seconds before the exit task runs.
			handler.postDelayed(task, 2000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pending messages with these codes are dropped before the camera and engine are released.
		handler.removeMessages(200);
		handler.removeMessages(SURFACE_DESTROYED);
		releaseResources();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Without a surface there is nothing to attach the preview to.
		if (holder.getSurface() == null) {
			Log.d(logTag, "holder.getSurface() == null");
			return;
		}
		Log.v(logTag, "surfaceChanged. w=" + width + ". h=" + height);

		surfaceHolder = holder;

		cameraManager.setPreviewDisplay(surfaceHolder);

		// initialize the display setting
		cameraManager.initDisplay();

		// Sends code 206 half a second after the preview is attached; onDestroy removes it if it
		// is still pending.
		handler.sendEmptyMessageDelayed(206, 500);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(logTag, "surfaceCreated");
		// surfaceDestroyed closes the camera, so when the surface comes back it is reopened and
		// the preview re-sized.
		if (!cameraManager.cameraOpened()) {
			cameraManager.openCamera();
			adjustPreviewSize();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(logTag, "surfaceDestroyed");
		cameraManager.closeCamera();
		surfaceHolder = null;
	}
}
