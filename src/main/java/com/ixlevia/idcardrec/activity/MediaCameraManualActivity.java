/*
 * Shows a camera preview, lets the user shoot an ID-card photo by hand, then runs a native quality
 * check on the saved JPEG and either returns RESULT_OK or explains the problem in a dialog. The
 * capture button sets mCurrentPath and asks MediaCamera for a photo. mHandler, which is handed to
 * MediaCamera, runs processIdDetect on that path when it gets message 1. processIdDetect stores a
 * "message;path" string through EngineIDCardQuality.setResult. On failure the dialog either
 * restarts the preview or copies the photo to the check path and finishes.
 */
package com.ixlevia.idcardrec.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlevia.iddetect.EngineIDCardQuality;
import com.ixlevia.imagepick.IPreviewCamera;
import com.ixlevia.imagepick.MResource;
import com.ixlevia.imagepick.MediaCamera;
import com.ixlevia.imagepick.utils.ControlUtil;
import com.ixlevia.imagepick.utils.FileUtil;
import com.ixlevia.imagepick.view.DrawRectView2;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.opencv.samples.facedetect.IDCardQuality;

/**
 * Implementing IPreviewCamera lets MediaCamera deliver raw preview frames to onPreviewFrame once
 * setCallbackPreview(this) has run in initView.
 */
public class MediaCameraManualActivity extends Activity implements IPreviewCamera{
	/**
	 * Named handler codes; mHandler also reacts to the bare values 1, 2, 3 and 5.
	 */
	private static final int IDCARD_SCAN_OK = 6;
	private static final int MSG_CAMERA_OPEN_ERROR = 7;
	private static final int HEIGHT_CLIP = 200;
	private MediaCamera mCamera;
	private SurfaceView mSurfaceView;
	private View mvIdcardScanBg;

	private int ScreenWidth;
	private int ScreenHeight;
	private static final String TAG = "MediaCameraActivity";
	/**
	 * Cleared by handler message 5.
	 */
	public boolean isRecord = false;

	private Button btnBack;
	private Button btnFlash;
	private ImageButton mbtnCapture;
	private TextView tv_gzh;
	/**
	 * Read by handler message 5: while false, the guidance text in tv_gzh is cleared.
	 */
	private boolean hasSubmit = false;


	/**
	 * Incremented on every preview frame so that onPreviewFrame can act only on every tenth one.
	 */
	private int mFrameCount = 0;
	private int timesDetect = 0;
	private boolean misDataProcessing = false;
	/**
	 * Path of the latest capture, set just before takePhoto; read by message 1 and by the dialog's
	 * next-step button.
	 */
	private String mCurrentPath;


	private DrawRectView2 drawrectView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the display awake while the preview runs.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The layout, views and drawables are all looked up by name through MResource rather than
		// through R constants.
		setContentView(MResource.getIdByName(getApplication(), "layout", "wms_activity_camera_media_manual"));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ScreenWidth = dm.widthPixels;
		ScreenHeight = dm.heightPixels;


		initView();


		
		// An invalid engine only produces a toast and the activity stays open; processIdDetect
		// handles the engine's -999 result separately.
		if (!EngineIDCardQuality.isValid()){
			Toast.makeText(this, "二代证检测模块已过期，请联系服务提供商！", Toast.LENGTH_LONG).show();
			
		}
	}



	private void initView() {
		tv_gzh = (TextView) findViewById(MResource.getIdByName(getApplication(), "id", "tv_gzh"));

		mSurfaceView = (SurfaceView) findViewById(MResource.getIdByName(getApplication(), "id", "camera_preview"));
		// The camera draws into the surface, posts its events to mHandler and sends frames back to
		// this activity.
		mCamera = new MediaCamera(mSurfaceView);
		mCamera.setDefaultImageName("test_media_camera.jpg");
		mCamera.setMsgHandler(mHandler);
		mCamera.setCallbackPreview(this);

		mvIdcardScanBg = (View)findViewById(MResource.getIdByName(getApplication(), "id", "ll_idcard_scan_bg"));
		// A press on the scan area refocuses. The touch is consumed only when a camera exists;
		// otherwise it passes on.
		mvIdcardScanBg.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.e(TAG, "mvIdcardScanBg ontouch");
				
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					
					
					if(mCamera!=null) {
						mCamera.takePhotoFocus();
						return true;
					}
				}
				return false;
			}
		});
		
		
		drawrectView=(DrawRectView2) findViewById(MResource.getIdByName(getApplication(), "id", "drawrect_view"));
		
		drawNumRect();
		
		


		btnBack = (Button) findViewById(MResource.getIdByName(getApplication(), "id", "btn_back"));
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});
		mbtnCapture = (ImageButton)findViewById(MResource.getIdByName(getApplication(), "id", "btn_capture"));
		mbtnCapture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops repeated taps that come too close together.
				if (ControlUtil.isFastClick()) {
					return;
				}
				if (mCamera != null) {
					// The millisecond timestamp gives each shot a fresh name. mCurrentPath is
					// built from the same name under external storage /mp/.
					String pic ="idcard_" + System.currentTimeMillis() + ".jpg";
					mCurrentPath = Environment.getExternalStorageDirectory().getPath()+"/mp/"+pic;
					mCamera.setDefaultImageName(pic);
					// Disabled before shooting so a second capture cannot start; only the dialog
					// buttons enable it again.
					mbtnCapture.setEnabled(false);
			       	mCamera.takePhoto();

				}

			}
		});


		btnFlash = (Button) findViewById(MResource.getIdByName(getApplication(), "id", "btn_flash"));
		btnFlash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mCamera != null) {
					// switchFlash returns the new flash state, and the icon is chosen to match it.
					if(mCamera.switchFlash()) {
						btnFlash.setBackgroundResource(MResource.getIdByName(getApplication(), "drawable", "wms_icon_flash_state_open"));
					} else {
						btnFlash.setBackgroundResource(MResource.getIdByName(getApplication(), "drawable", "wms_icon_flash"));
					}
				}
				
			}
		});

	}
	
	protected void showMsg(String msg) {
		Toast msgBox = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		msgBox.setGravity(Gravity.CENTER, 0, 0);
		msgBox.show();
	}
	
	private void endTimeTick() {
		
		
		
	}
	
	private void startTimeTick() {
		
	}

	private void beginTimeDetect() {
	}
	private void stopTimeDetect() {
	}

	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, so these
	 * cases run on the UI thread.
	 */
	public final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case IDCARD_SCAN_OK:
				finish();
				break;
			case 1:
				processIdDetect(mCurrentPath);
				break;
			case 2:
				drawNumRect();
				// Message 2 redraws and then queues a refocus (message 3) one second later.
				mHandler.sendEmptyMessageDelayed(3, 1000);
				break;
			case 3:
				mCamera.takePhotoFocus();
				break;
			case 5:
				isRecord = false;

				if (hasSubmit) {
					
				} else {
					if (mCamera != null) {
						tv_gzh.setText("");
					}
				}
				break;
			case MSG_CAMERA_OPEN_ERROR:
				Toast.makeText(MediaCameraManualActivity.this, "相机打开失败，请检查权限设置", Toast.LENGTH_LONG).show();
				break;
				default:break;
			}
		}

	};
	
	private void drawNumRect(){
		
		
	}

	@Override
	public void onPreviewFrame(byte[] data, int width, int height) {
		mFrameCount++;
		if (mFrameCount % 10 != 0) {
			return;
		}
		
	}
	
	
	/**
	 * Runs the native check on the photo at path. The checked image is written to pathCheck and
	 * per-criterion codes go into result_quality. The outcome is then recorded in
	 * EngineIDCardQuality.
	 */
	protected void processIdDetect(String path) {
		
		
		String pathCheck;
		
		// Uses the engine's configured result path when one is set; otherwise it uses
		// mp/check_manual.jpg under external storage. The dialog's next-step button applies the
		// same rule.
		if  (!TextUtils.isEmpty(EngineIDCardQuality.getResultPath())){
			
			pathCheck=EngineIDCardQuality.getResultPath();
		}
		else{
			
			pathCheck = Environment.getExternalStorageDirectory().getPath()+"/" + "mp/check_manual.jpg";
		}
		// Buffer for the native per-criterion codes; only slots 0 to 4 are read.
		int[] result_quality=new int[128];
		
		
		int result;
        
        // A return of 0 means the checks ran, -999 means the engine version has expired, and any
        // other value is treated as a failed recognition.
        result=IDCardQuality.nativeIDCardQualityF(path, pathCheck, 0, result_quality);
        
        
        Log.w("processIdDetect",  "processIdDetect "+"result="+result+",resultQuality[0]="+result_quality[0]+",resultQuality[1]="+result_quality[1]+",resultQuality[2]="+result_quality[2]+",resultQuality[3]="+result_quality[3]+",resultQuality[4]="+result_quality[4]);
        
        if (result == 0) {
			
			Bundle bundle2 = new Bundle();  
			
			bundle2.putInt("integrity_check", result_quality[0]);
			bundle2.putInt("illumination_check", result_quality[1]);
			bundle2.putInt("distinct_check", result_quality[2]);
			bundle2.putInt("resolution_check", result_quality[3]);
			bundle2.putInt("gemetric_crrection", result_quality[4]);
			
			int integrity_check = result_quality[0];
			int illumination_check = result_quality[1];
			int distinct_check = result_quality[2];
			int resolution_check = result_quality[3];
			int gemetric_crrection = result_quality[4];
			
			
			String ck = "";
			// Message priority: distinct first, then illumination, then integrity. With integrity
			// 0, resolution 0 and geometry 0, but the illumination or distinct value not 1, the
			// generic retry message is appended.
			if (distinct_check == -1) {
				ck += "未成功识别身份证照片\n建议您调整距离重新拍摄";

			} else if (illumination_check == -1) {
				ck += "身份证照片反光或较暗\n建议您调整光线重新拍摄";
			} else if (integrity_check == 0 ) {
				
				if(resolution_check == -1) {
					
					ck += "未成功识别身份证照片\n建议您调整距离重新拍摄";
				}
				else if (resolution_check == 1){
					
					ck += "未成功识别身份证照片\n建议您调整距离重新拍摄";
				}
				else if(gemetric_crrection == -1){
					
					ck += "未成功识别身份证照片\n建议您调整距离重新拍摄";
				}

				else {
					ck += "未成功识别身份证照片\n建议您调整距离重新拍摄";
				}
			} else if (integrity_check == -1){
				ck += "身份证照片拍摄不完整\n建议您重新拍摄";
			} else if (integrity_check == -2) {
				ck += "身份证照片拍摄不完整\n建议您重新拍摄";
			} else if (integrity_check == -3) {
				ck += "身份证照片拍摄不完整\n建议您重新拍摄";
			} else  {
				ck += "未成功识别身份证照片\n建议您调整距离重新拍摄";

			}
			
			
			// A pass needs exactly {0,1,1,0,0}. For example, {0,1,1,0,-1} fails and, tracing the
			// branches above, picks the retry message from the geometry case.
			if (integrity_check == 0 && illumination_check == 1 && distinct_check == 1 && resolution_check == 0 && gemetric_crrection == 0) {
				
				
				// The stored result is always the message text, a semicolon and then the checked
				// image path.
				EngineIDCardQuality.setResult("证件质量合格"+";"+pathCheck);
				
				setResult(RESULT_OK, null);
				
				finish();
			} 
			else {
				
				EngineIDCardQuality.setResult(ck + ";" + pathCheck);
				
				// On failure the user picks between retaking the photo and accepting it.
				showMsg(this, ck);
			}
			
		}
		else if(result == -999){
			
			Toast.makeText(this, "版本已过期，请联系服务提供商！", Toast.LENGTH_LONG).show();
	        
		}
		
		else{
			
			// Any other native return stores the generic message, which ends with a trailing
			// space, together with the path.
			EngineIDCardQuality.setResult("未成功识别身份证照片\n建议您调整距离重新拍摄 " +";"+pathCheck);
			
			showMsg(this, "未成功识别身份证照片\n建议您调整距离重新拍摄 ");
			
		} 

	}

	public String getSystemTime(){


		// Formats the current time of day with milliseconds, for example 09:05:07.042.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

		Date curDate = new Date(System.currentTimeMillis());

		return formatter.format(curDate);

	}






	/**
	 * Writes the bitmap as a JPEG at quality 100. It returns 0 on success and -1 if any exception
	 * is thrown.
	 */
	private int saveBitmapToFile(String path, Bitmap bitmap){


		try{

			FileOutputStream fos=new FileOutputStream(new File(path));

			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

			fos.close();

		} catch (Exception e){


			e.printStackTrace();

			return -1;

		}



		return 0;

	}



	/**
	 * Returns a new bitmap turned 90 degrees clockwise; for example, 1280x720 becomes 720x1280.
	 * The input bitmap is left as it is.
	 */
	public Bitmap toturn(Bitmap img) {

		Matrix matrix = new Matrix(); 

		matrix.postRotate(90); 

		int width = img.getWidth();                      

		int height = img.getHeight();

		img = Bitmap.createBitmap(img,  0, 0, width, height,  matrix, true);

		return img;

	}





    /**
     * Decodes the file at MediaCamera's default path plus default name and turns it by 90 degrees;
     * the file must exist and decode, since its width is read at once.
     */
    public Bitmap rotate(){ 


         Bitmap photoBmp= BitmapFactory.decodeFile(MediaCamera.getDefaultImagePath()+MediaCamera.getDefaultImageName()); 

         Matrix matrix = new Matrix(); 
         int width = photoBmp.getWidth();
         int height = photoBmp.getHeight();
         matrix.setRotate(90); 
         Bitmap rotaBitmap = Bitmap.createBitmap(photoBmp, 0, 0, width, height, matrix, true);
        return rotaBitmap; 

     }





	/**
	 * Returns four fifths of the shorter side using integer division. Both 1920x1080 and 1080x1920
	 * give 864; when the sides are equal, the height is used.
	 */
	private int getImageHeight(int srcWidth, int srcHeight){


		int dstHeight;

		if (srcHeight > srcWidth){
			dstHeight = srcWidth * 4 / 5;

		}else{
			dstHeight = srcHeight * 4 / 5;
		}

		return dstHeight;

	}


	/**
	 * Shows the failure message with two choices. Retake restarts the preview and enables capture
	 * again. Next step copies the photo to the check path and returns RESULT_OK.
	 */
	public void showMsg(Context context,String msg) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示").setMessage(msg)
		.setNegativeButton("重新拍摄",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				
				mCamera.startPreview();
				
				mbtnCapture.setEnabled(true);
				
				dialog.dismiss();

			}
		}).setPositiveButton("下一步", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				
				String pathCheck;
				
				// Recomputes the same path that processIdDetect stored, so the copy target matches
				// the path in the recorded result.
				if  (!TextUtils.isEmpty(EngineIDCardQuality.getResultPath())){
					
					pathCheck=EngineIDCardQuality.getResultPath();
				}
				else{
					
					pathCheck = Environment.getExternalStorageDirectory().getPath()+"/" + "mp/check_manual.jpg";
				}
				
				FileUtil.copyFile(mCurrentPath, pathCheck);
				
				
				mbtnCapture.setEnabled(true);
				
				// The photo is accepted as is and the activity ends with RESULT_OK even though the
				// quality check did not pass.
				setResult(RESULT_OK, null);
	
				finish();
			}
		});

		builder.create().show();
	}


}
