/*
 * Runs a full-screen landscape camera preview and passes every second preview frame to a bank card
 * recognizer. When all four card edges are found with a result and no error, it vibrates, stops
 * the camera and hands the result to a BankOcrResultHandler that it looks up through ARouter. The
 * surface callbacks own the camera: surfaceCreated opens it, configurePreview picks a preview
 * size, sets the recognition region once and starts frame delivery, and a timer refocuses the lens
 * every 2.5 seconds. onResume creates and initializes the recognition kernel. A manual capture
 * path saves the last preview frame as a JPEG and starts a result Activity with the card
 * rectangle.
 */
package com.evlavo.bankocr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.activity.guard.core.ActivityGuard;
import com.evlavo.analytics.AgentSettings;
import com.evlavo.fund.base.aty.AbsAty;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.LogUtils2;
import com.evlavo.lib.utils.StringUtils2;
import com.kernal.bankcard.BankCardRecognizer;
import com.evlavo.fund.transaction.bankbind.ViewfinderView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.binder.ActivityResultHelper;
import kernal.bankcard.android.BankCardAPI;
import yuv.YuvConverter;

/**
 * Registered under this router path so it can be opened by path; the class is its own surface
 * callback, preview frame callback and analytics settings source.
 */
@Route(path = "/bank/AtyBankOcrScan")
public class AtyBankOcrScan extends AbsAty implements SurfaceHolder.Callback, PreviewCallback, AgentSettings {
    private String tag = getClass().getName();
    private String action;
    private int actionType;
    private String copyrightInfo;   //用于传递拷贝信息
    private String devCode;      //用以传递devCode
    private String pageTitle;
    private String returnAction;
    private String resultAction; //用于设置返回结果页面入口的Action

    /**
     * VER_HOR_NOW only feeds the side-button margins; VER_HOR_BANKCARD sizes the card rectangle in
     * the ROI, the capture crop and the capture-button margin, so changing it moves all three.
     */
    private static final double VER_HOR_NOW = 1.585;
    private final double VER_HOR_BANKCARD = 1.58577;

    /**
     * Chosen preview size in camera pixels, set by configurePreview; the capture callback divides
     * by previewWidth, so it stays zero until configurePreview has run.
     */
    private int previewWidth = 0;
    private int previewHeight = 0;
    private int screenHeight;
    private int screenWidth;

    private Camera camera;
    private RelativeLayout rootLayout;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ImageButton backButton, flashButton, takePicButton;
    private ImageButton ejectButton;
    private BankOcrResultHandler resultHandler;

    private ImageView helpWordView;
    private ImageView guideView;
    private ViewfinderView viewfinderView;
    /**
     * Makes the ROI and viewfinder setup run once per start (onStop clears it), even though configurePreview runs again
     * after each successful autofocus in surfaceChanged; without it another ViewfinderView would
     * be added to the layout each time.
     */
    private boolean roiSet = false;

    /**
     * Set only on an exact integer 4:3 match, e.g. 1024x768; 1920x1080 leaves it false.
     */
    private boolean isFourByThree = false;//是否是3:4的屏幕

    private BankCardAPI bankCardApi;//卡片识别API号
    private BankCardRecognizer bankCardHelper;
    private Vibrator vibrator;//声音震动效果

    /**
     * Periodic autofocus task; it is cancelled and nulled before a manual capture and when the
     * surface or Activity stops.
     */
    private TimerTask focusTask;
    private Timer focusTimer;
    private ToneGenerator toneGenerator;
    private Bitmap capturedImage;//相机拍摄出来的图片

    /**
     * Latest NV21 frame, overwritten by every onPreviewFrame; the capture callback builds the
     * saved image from this frame rather than from the JPEG bytes, then clears it.
     */
    private byte[] previewData;//预览帧数据

    private String serialNumber = ""; //流水号

    /**
     * Beeps on the system stream when the shutter fires; the generator is created on first use and
     * reused, and any failure only prints its stack trace.
     */
    private ShutterCallback shutterCallback = new ShutterCallback() {

        public void onShutter() {
            //every time someone takes a photo, the shutter will click
            try {
                if (toneGenerator == null) {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 0);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Runs after takePicture. It stops frame delivery, rebuilds a bitmap from the last preview
     * frame, saves it, turns the flash off and starts the result Activity with the card rectangle
     * in preview-frame pixels. If no frame is stored and no earlier bitmap exists, nothing is
     * saved and the Activity stays open.
     */
    private PictureCallback pictureCallback = new PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {

            if (camera == null) {
                return;
            }

            // Keeps onPreviewFrame from overwriting previewData or running recognition while the
            // capture is handled.
            camera.setPreviewCallback(null);

            Camera.Parameters parameters = camera.getParameters();
            // The preview size is used, not the picture size, because the bitmap is built from a
            // preview frame.
            int pictureWidth = parameters.getPreviewSize().width;
            int pictureHeigth = parameters.getPreviewSize().height;

            if (previewData != null) {
                // Yields one ARGB int per pixel; createBitmap needs exactly width times height
                // entries.
                final int[] argb = YuvConverter.nv21ToArgb(previewData, pictureWidth, pictureHeigth);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inInputShareable = true;
                options.inPurgeable = true;
                capturedImage = Bitmap.createBitmap(argb, pictureWidth, pictureHeigth, Bitmap.Config.ARGB_8888);
            }

            if (capturedImage != null) {
                // Same rectangle as the non-4:3 ROI in configurePreview: a tenth of the screen
                // height is trimmed top and bottom, the width comes from the card ratio, and the
                // box is centred. For 1920x1080: top 108, bottom 972, width 1370, left 275, right
                // 1645.
                int screenHight = screenHeight;
                int t;
                int w = screenWidth;
                int topEdge = screenHight / 10;
                int b = screenHight - topEdge;
                int l = (w - (int) ((b - topEdge) * VER_HOR_BANKCARD)) / 2;
                int r = w - l;

                // Scales screen pixels to preview pixels by width only; with a 1280-wide preview
                // the factor is 1.5, so 275, 108, 1645 and 972 become 183, 72, 1096 and 648.
                double scale = (double) screenWidth / previewWidth;
                l = (int) (l / scale);
                t = (int) (topEdge / scale);
                r = (int) (r / scale);
                b = (int) (b / scale);

                String sPath = saveBitmap(capturedImage);//将bitmap 保存到SD卡中的指定位置

                // Clears the frame so a later capture cannot reuse it; preview is restarted, the
                // flash set off and preview stopped again before the Activity finishes.
                previewData = null;
                camera.startPreview();
                parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.stopPreview();

                // resultAction is never null here, because resolveResultAction substitutes a
                // default for null or empty input.
                Intent intent = new Intent(resultAction);//创建一个识别后带回数据的Intent

                // Success is 3 on this path; Path is the saved JPEG, and l, t, w and h give the
                // rectangle in preview pixels, e.g. 183, 72, 913 and 576 for the example above.
                int success = 3;
                intent.putExtra("Success", success);
                intent.putExtra("Path", sPath);//传递卡片路径

                intent.putExtra("l", l);
                intent.putExtra("t", t);
                intent.putExtra("w", r - l);
                intent.putExtra("h", b - t);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Must run after setContentView and after bankCardHelper exists, since it uses both. It reads
     * the screen size, sizes and places the buttons as fractions of it, registers this class for
     * surface events and wires the click handlers.
     */
    private void initViews() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceViwe);
        rootLayout = (RelativeLayout) findViewById(R.id.re_c);
        helpWordView = (ImageView) findViewById(R.id.help_word);
        backButton = (ImageButton) findViewById(R.id.back_camera);
        flashButton = (ImageButton) findViewById(R.id.flash_camera);
        takePicButton = (ImageButton) findViewById(R.id.tackPic_btn);
        ejectButton = (ImageButton) findViewById(R.id.eject_btn);

        guideView = bankCardHelper.createWatermark(devCode, copyrightInfo);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Any ratio that is not exactly 4:3, including nearly 4:3 ones, takes the wide-screen
        // branches everywhere below.
        if (screenWidth * 3 == screenHeight * 4) {
            isFourByThree = true;
        }

        int backButtonSize = (int) (screenWidth * 0.066796875);
        LayoutParams backButtonLayoutParams = new RelativeLayout.LayoutParams(backButtonSize, backButtonSize);
        backButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        backButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

        // Height fed to the margin formulas: three quarters of the screen on 4:3 displays, full
        // height otherwise.
        int landscapeHeight;
        if (isFourByThree) {
            landscapeHeight = (int) (screenHeight * 0.75);
        } else {
            landscapeHeight = screenHeight;
        }
        // Centres the button in the strip left of a box 0.8 times landscapeHeight tall with the
        // VER_HOR_NOW ratio. For 1920x1080 the box is about 1369 wide, the strip 275, the button
        // 128, so the margin is (275 - 128) / 2 = 73.
        backButtonLayoutParams.leftMargin = (int) (((screenWidth - landscapeHeight * 0.8 * VER_HOR_NOW) / 2 - backButtonSize) / 2);
        backButtonLayoutParams.bottomMargin = (int) (screenHeight * 0.10486111111111111);
        backButton.setLayoutParams(backButtonLayoutParams);


        int flashButtonSize = (int) (screenWidth * 0.066796875);
        LayoutParams flashButtonLayoutParams = new RelativeLayout.LayoutParams(flashButtonSize, flashButtonSize);
        flashButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        flashButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        int portraitHeight;

        if (isFourByThree) {
            portraitHeight = (int) (screenHeight * 0.75);
        } else {
            portraitHeight = landscapeHeight;
        }
        // backButtonSize is used here; it comes from the same fraction as flashButtonSize, so the
        // result is identical.
        flashButtonLayoutParams.leftMargin = (int) (((screenWidth - portraitHeight * 0.8 * VER_HOR_NOW) / 2 - backButtonSize) / 2);
        flashButtonLayoutParams.topMargin = (int) (screenHeight * 0.10486111111111111);
        flashButton.setLayoutParams(flashButtonLayoutParams);


        int helpImageWidth = (int) (screenWidth * 0.474609375);
        LayoutParams helpImageLayoutParams = new RelativeLayout.LayoutParams(helpImageWidth, (int) (helpImageWidth * 0.05185185185185185));
        helpImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        helpImageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        helpWordView.setLayoutParams(helpImageLayoutParams);


        int ejectButtonWidth = (int) (screenWidth * 0.024453125);
        LayoutParams ejectButtonLayoutParams = new RelativeLayout.LayoutParams(ejectButtonWidth, (int) (ejectButtonWidth * 7.8108108108108105));
        ejectButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        ejectButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        ejectButton.setLayoutParams(ejectButtonLayoutParams);
        // Both eject and capture buttons start hidden; clicking eject swaps it for the capture
        // button.
        ejectButton.setVisibility(View.GONE);


        int takePicButtonSize = (int) (screenWidth * 0.105859375);
        LayoutParams takePicButtonLayoutParams = new RelativeLayout.LayoutParams(takePicButtonSize, takePicButtonSize * 1);
        takePicButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        takePicButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        // Same centring as the left buttons, but in the strip right of the card box, which is
        // sized with VER_HOR_BANKCARD.
        takePicButtonLayoutParams.rightMargin = (int) (((screenWidth - portraitHeight * VER_HOR_BANKCARD * 0.8) / 2 - takePicButtonSize) / 2);
        takePicButton.setLayoutParams(takePicButtonLayoutParams);
        takePicButton.setVisibility(View.GONE);


        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        // The platform ignores this type on newer versions, where surfaces set it themselves.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a non-null empty returnAction blocks leaving and shows a toast; null or any
                // non-empty value finishes the Activity.
                if (returnAction != null && StringUtils2.isEqual(returnAction, "")) {
                    Toast.makeText(AtyBankOcrScan.this, getString(R.string.return_activity_toast), Toast.LENGTH_LONG).show();
                } else {
                    AtyBankOcrScan.this.finish();
                }
            }
        });


        ejectButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                takePicButton.setVisibility(View.VISIBLE);
                ejectButton.setVisibility(View.GONE);
            }
        });


        flashButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The device feature is checked first; if setParameters later rejects the mode,
                // the same no-flash toast is shown.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    Toast.makeText(AtyBankOcrScan.this, getString(R.string.no_flash), Toast.LENGTH_LONG).show();
                } else if (camera != null) {
                    Parameters parameters = camera.getParameters();

                    // Toggles torch mode; turning the torch on also lowers exposure compensation
                    // by one step, and turning it off restores zero.
                    if (StringUtils2.isEqual(parameters.getFlashMode(), Parameters.FLASH_MODE_TORCH)) {
                        parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                        parameters.setExposureCompensation(0);
                    } else {
                        parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                        parameters.setExposureCompensation(-1);
                    }

                    try {
                        camera.setParameters(parameters);
                    } catch (Exception e) {
                        Toast.makeText(AtyBankOcrScan.this, getString(R.string.no_flash), Toast.LENGTH_LONG).show();
                    }

                    // Preview is restarted after every toggle, even when setParameters failed.
                    camera.startPreview();
                }
            }
        });


        takePicButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The kernel is uninitialized and periodic autofocus stopped before the shot; the
                // kernel is created again only in onResume.
                bankCardApi.WTUnInitCardKernal();

                if (focusTask != null) {
                    focusTask.cancel();
                    focusTask = null;
                }

                if (camera != null) {
                    try {
                        captureImage(camera);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Requires an open camera. It is called from surfaceCreated on the main thread and again from
     * a new thread after each successful autofocus in surfaceChanged. It picks a preview size,
     * sets the ROI and viewfinder on the first call, then starts preview with this class receiving
     * frames.
     */
    private void configurePreview() {
        Camera.Parameters params = camera.getParameters();
        List<Size> cs = params.getSupportedPreviewSizes();

        // 640x480 is kept when no listed size beats it.
        int w = 640, h = 480;

        // A single supported size is taken as is; otherwise sizes larger than 1280x960 in both
        // dimensions are skipped.
        if (cs.size() == 1) {
            Size s = cs.get(0);
            w = s.width;
            h = s.height;
        } else {
            for (int i = 0; i < cs.size(); i++) {
                Size s = cs.get(i);
                // On 4:3 screens only exact 4:3 sizes wider than the current choice win, so
                // 640x480, 800x600 and 1280x960 lead to 1280x960. Otherwise the widest size of at
                // least 640 wins, and a later size of equal width replaces an earlier one, so
                // 1280x720 listed after 1280x960 is chosen.
                if (isFourByThree) {
                    if (s.height > 960 && s.width > 1280) {
                        continue;
                    }
                    if (w < s.width && s.width * 3 == s.height * 4) {
                        w = s.width;
                        h = s.height;
                    }
                } else {
                    if (s.height > 960 && s.width > 1280) {
                        continue;
                    }
                    if (w <= s.width) {
                        w = s.width;
                        h = s.height;
                    }
                }

            }
        }

        previewWidth = w;
        previewHeight = h;

        // The ROI trims a tenth of the screen height top and bottom, or a fifth on 4:3 screens,
        // and is then divided by screen width over preview width. For 1024x768 and a 1280x960
        // preview: top 153, bottom 615, left 146, right 878, factor 0.8, giving 182, 191, 1097 and
        // 768.
        if (!roiSet) {
            int screenHight = screenHeight;
            int t;
            int screenW = screenWidth;
            int topEdge = screenHight / 10;
            int b = screenHight - topEdge;
            int l = (screenW - (int) ((b - topEdge) * VER_HOR_BANKCARD)) / 2;
            int r = screenW - l;

            if (isFourByThree) {
                topEdge = screenHight / 5;
                b = screenHight - topEdge;
                l = (screenW - (int) ((b - topEdge) * VER_HOR_BANKCARD)) / 2;
                r = screenW - l;
            }

            double f = (double) screenW / w;
            l = (int) (l / f);
            t = (int) (topEdge / f);
            r = (int) (r / f);
            b = (int) (b / f);
            int[] roi = new int[4];
            roi[0] = l;
            roi[1] = t;
            roi[2] = r;
            roi[3] = b;

            // Order is left, top, right, bottom in preview pixels, passed together with the
            // preview size.
            bankCardApi.WTSetROI(roi, w, h);

            roiSet = true;
            if (viewfinderView != null) {
                rootLayout.removeView(viewfinderView);
            }
            // The overlay is created and added only on the first call after a start; onPreviewFrame later
            // toggles its edge lines.
            if (isFourByThree) {
                viewfinderView = new ViewfinderView(this, screenWidth, screenHeight, isFourByThree);
            } else {
                viewfinderView = new ViewfinderView(this, screenWidth, screenHeight);
            }
            rootLayout.addView(viewfinderView);
        }

        params.setPictureFormat(ImageFormat.JPEG);
        params.setPreviewSize(w, h);

        // Auto focus mode is set only when the device reports autofocus; otherwise the focus mode
        // is left unchanged.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // The frame callback is registered before preview starts, so frames reach onPreviewFrame
        // as soon as preview runs.
        camera.setPreviewCallback(this);
        camera.setParameters(params);
        camera.startPreview();
    }


    /**
     * Sets the flash on if the device has one, then takes the picture: at once without autofocus
     * hardware, or only after a successful autofocus, so a failed focus takes no picture. The
     * flash-on parameters reach the camera only in the autofocus branch, after takePicture.
     */
    private void captureImage(Camera camera) {
        final Camera.Parameters parameters = camera.getParameters();
        final boolean hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        if (hasFlash) {
            parameters.setFlashMode(Parameters.FLASH_MODE_ON);
        }

        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
            camera.stopPreview();
            camera.startPreview();
            camera.takePicture(shutterCallback, null, pictureCallback);
        } else {
            camera.autoFocus(new AutoFocusCallback() {

                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        camera.stopPreview();
                        camera.startPreview();
                        camera.takePicture(shutterCallback, null, pictureCallback);
                        if (hasFlash) {
                            try {
                                camera.setParameters(parameters);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Builds a local-time stamp in the form yyyyMMdd_HHmmss with every field below 10 zero-padded;
     * Time.month is zero-based, hence the plus one. Two calls in the same second give the same
     * string.
     */
    public String buildTimestamp() {
        String time;

        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;
        Time t = new Time();
        t.setToNow();

        year = t.year;
        month = t.month + 1;
        day = t.monthDay;
        hour = t.hour;
        minute = t.minute;
        second = t.second;

        time = (month < 10) ? (String.valueOf(year) + "0" + String.valueOf(month)) : (String.valueOf(year) + String.valueOf(month));
        time += (day < 10) ? ("0" + String.valueOf(day + "_")) : (String.valueOf(day + "_"));
        time += (hour < 10) ? ("0" + String.valueOf(hour)) : (String.valueOf(hour));
        time += (minute < 10) ? ("0" + String.valueOf(minute)) : (String.valueOf(minute));
        time += (second < 10) ? ("0" + String.valueOf(second)) : (String.valueOf(second));

        return time;
    }

    // this method converto bitmap data to JPEG file
    public String saveBitmap(Bitmap bitmap) {
        // Writes into an img folder under the app-specific external files directory, whose
        // contents are removed with the app.
        Context cxt = GlobalApp.getApp();
        File sdDir = cxt.getExternalFilesDir(null);
        File dir = new File(sdDir, "/img/");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // An existing file with the same second-resolution name is deleted and replaced.
        File file = new File(sdDir, "/img/" + "bankcard_" + buildTimestamp() + ".jpg");
        if (file.exists()) {
            file.delete();
        }

        // Compresses at quality 100. Any I/O failure is only printed and the path is still
        // returned, so a caller can receive the path of an empty or missing file.
        BufferedOutputStream bos = null;
        try {
            file.createNewFile();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(Bundle savedInstanceState) {
        if (ActivityGuard.getInstance().handleCreate(this, savedInstanceState)) {
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(null);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan_camera);

        bankCardHelper = new BankCardRecognizer(getApplicationContext());
        Intent intent = getIntent();//接受传递的INTENT参数
        actionType = intent.getIntExtra("WTAPP", -1);
        action = intent.getStringExtra("Action");
        devCode = intent.getStringExtra("devCode");
        // the engine's licence service authorizes the code first; a refusal is shown ("ReturnAuthority:" and its code)
        bankCardHelper.bindAuth(devCode);
        returnAction = intent.getStringExtra("ReturnAciton");
        resultAction = resolveResultAction(intent.getStringExtra("ResultAciton"));

        copyrightInfo = intent.getStringExtra("CopyrightInfo");
        serialNumber = intent.getStringExtra("sn");

        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back releases the camera and finishes here, and the event still goes on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AtyBankOcrScan.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * frameCount limits recognition to every second frame; noResultCount counts frames without all
     * four edges and, at five, resets itself and missCount.
     */
    private int frameCount = 0;
    private int missCount = 0;
    private int noResultCount = 0;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Parameters param = null;
        try {
            param = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (param == null) {
            return;
        }
        previewData = data;

        // Output arrays filled by recognize; b is later passed unchanged to the result handler.
        int[] resultLength = new int[1];
        resultLength[0] = 0;
        int[] b = new int[32000];

        String[] info = null;
        int errorCode = 0;

        // One flag per edge, read below in the order left, top, right, bottom.
        int[] isRecogFrame = new int[4];
        isRecogFrame[0] = 0;
        isRecogFrame[1] = 0;
        isRecogFrame[2] = 0;
        isRecogFrame[3] = 0;

        frameCount++;

        if (frameCount == 2 || frameCount == 2) {
            frameCount = 0;

            int width = param.getPreviewSize().width;
            int higth = param.getPreviewSize().height;

            // info[0] must parse as an int, or Integer.valueOf throws out of this callback;
            // info[1] is what goes to the handler, and info[2], when not empty, is shown in a
            // toast.
            info = bankCardHelper.recognizeNv21(data, width, higth, isRecogFrame, resultLength, b, 0, devCode);

            errorCode = Integer.valueOf(info[0]);

            // A flag of 1 lights the matching viewfinder line and any other value clears it, so
            // the lines always follow the latest recognized frame.
            if (isRecogFrame[0] == 1) {
                if (viewfinderView != null) {
                    viewfinderView.setLeftLine(1);
                }
            } else {
                if (viewfinderView != null) {
                    viewfinderView.setLeftLine(0);
                }
            }

            if (isRecogFrame[1] == 1) {
                if (viewfinderView != null) {
                    viewfinderView.setTopLine(1);
                }
            } else {
                if (viewfinderView != null) {
                    viewfinderView.setTopLine(0);
                }
            }

            if (isRecogFrame[2] == 1) {
                if (viewfinderView != null) {
                    viewfinderView.setRightLine(1);
                }
            } else {
                if (viewfinderView != null) {
                    viewfinderView.setRightLine(0);
                }
            }

            if (isRecogFrame[3] == 1) {
                if (viewfinderView != null) {
                    viewfinderView.setBottomLine(1);
                }
            } else {
                if (viewfinderView != null) {
                    viewfinderView.setBottomLine(0);
                }
            }

            // Success needs all four edges, an empty info[2], a non-empty info[1] and error code
            // 0. The kernel is then uninitialized, the phone vibrates for 100 ms, preview and
            // frame delivery stop, and the handler gets b, the text as chars and as a string, and
            // 2. finish runs whether or not a handler is registered.
            if (isRecogFrame[0] == 1 && isRecogFrame[1] == 1 && isRecogFrame[2] == 1 && isRecogFrame[3] == 1) {
                if (info[2] == null || StringUtils2.isEqual(info[2], "")) {
                    if (info[1] != null && !StringUtils2.isEqual(info[1], "")) {
                        if (errorCode == 0) {
                            bankCardApi.WTUnInitCardKernal();
                            vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            camera.stopPreview();
                            camera.setPreviewCallback(null);

                            BankOcrResultHandler handler = ARouter.getInstance().navigation(BankOcrResultHandler.class);
                            if (handler != null) {
                                handler.handleResult(AtyBankOcrScan.this, b, info[1].toCharArray(), info[1], 2);
                            } else {
                                LogUtils2.e("BankOcr", "result handler is null");
                            }
                            finish();
                        }
                    }
                } else {
                    // With all edges found but a message in info[2], the message is toasted and
                    // scanning continues on later frames.
                    if (info[2] != null && !StringUtils2.isEqual(info[2], "")) {
                        Toast.makeText(getApplication(), getString(R.string.toast_code) + info[2], Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                noResultCount++;
                if (noResultCount == 5) {
                    missCount = 0;
                    noResultCount = 0;
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // Frees a bitmap left from an earlier capture before the Activity returns.
        if (capturedImage != null) {
            capturedImage.recycle();
            capturedImage = null;
        }

        missCount = 0;
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new kernel is created on every resume, pairing with the uninit calls on success, manual
        // capture and onStop.
        bankCardApi = new BankCardAPI();
        bankCardApi.WTInitCardKernal("", 0);
    }

    @Override
    protected void onStop() {
        // Stops the focus task, frees the bitmap and releases the camera once the Activity is
        // hidden; surfaceCreated reopens the camera when the surface returns. Release errors are
        // swallowed.
        super.onStop();
        stopFocus();
        // The kernel goes with the stop; onResume creates a new one, which the next
        // configurePreview gives the ROI.
        if (bankCardApi != null) {
            bankCardApi.WTUnInitCardKernal();
        }
        roiSet = false;
        if (capturedImage != null) {
            capturedImage.recycle();
            capturedImage = null;
        }

        try {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null) {
            try {
                camera.autoFocus(new AutoFocusCallback() {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            synchronized (camera) {
                                new Thread() {
                                    public void run() {
                                        try {
                                            configurePreview();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        super.run();
                                    }
                                }.start();
                            }
                        }


                    }
                });
            } catch (RuntimeException e) {
                finish();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            if (camera == null) {
                camera = Camera.open();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

        try {
            camera.setPreviewDisplay(holder);
            configurePreview();

            focusTimer = new Timer();
            // A task that survived is reused; scheduling an already scheduled task throws
            // IllegalStateException, which the catch below absorbs.
            if (focusTask == null) {
                focusTask = new TimerTask() {

                    @Override
                    public void run() {
                        if (camera != null) {
                            try {
                                camera.autoFocus(new AutoFocusCallback() {

                                    // The focus result is ignored; the task only keeps the lens
                                    // refocusing.
                                    @Override
                                    public void onAutoFocus(boolean success, Camera camera) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
            }
            focusTimer.schedule(focusTask, 500, 2500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Cancels the refocusing task and its timer; surfaceCreated schedules new ones. */
    private void stopFocus() {
        if (focusTask != null) {
            focusTask.cancel();
            focusTask = null;
        }
        if (focusTimer != null) {
            focusTimer.cancel();
            focusTimer = null;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            if (camera != null) {
                {
                    stopFocus();
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * 用于确定识别成功后带回数据的结果页面所在Activity
     */
    private String resolveResultAction(String resultAction) {
        // Null and empty both map to the same default action string; any other value is returned
        // unchanged.
        if (resultAction != null && StringUtils2.isEqual(resultAction, "")) {
            return "com.wintone.smartvision_bankCard.ShowResult";
        } else {
            if (resultAction == null) {
                return "com.wintone.smartvision_bankCard.ShowResult";
            } else {
                return resultAction;
            }
        }
    }

    /**
     * Returns pageTitle, which this class never assigns, so the token stays null.
     */
    @Override
    public String getToken() {
        return pageTitle;
    }

    @Override
    public AbsFrag getCurrentFragment() {
        return null;
    }

    /**
     * Reports debug mode unconditionally, with no app key and no current fragment.
     */
    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // ActivityResultHelper sees every result first; only results it does not handle reach the
        // superclass.
        if (ActivityResultHelper.handleActivityResult(this, requestCode, resultCode, intent)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the helper and guard registrations for this Activity before the superclass
        // teardown.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        ActivityResultHelper.release(this);
        ActivityGuard.getInstance().handleDestroy(this);
        super.onDestroy();
    }
}
