/*
 * Shows a camera preview for scanning a code and hands the decoded text back to the caller that
 * started it. onCreate reads a ScanConfig from the "zxingConfig" extra and checks camera
 * permission. onResume then calls openCameraIfReady, which builds a CameraManager and opens it
 * either at once or in surfaceCreated. Once the camera opens, a CaptureActivityHandler is created.
 * A decoded result from the camera or from a picked image ends in handleDecodeResult, which
 * finishes with RESULT_OK. The permissionGranted and hasSurface flags are shared by the lifecycle
 * and surface callbacks and decide when the camera may open.
 */
package com.evlavo.scanner.android;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;
import com.evlavo.activity.guard.core.ActivityGuard;
import com.evlavo.scanner.R;
import com.evlavo.scanner.camera.CameraManager;
import com.evlavo.scanner.decode.DecodeCallback;
import com.evlavo.scanner.decode.DecodeTask;
import com.evlavo.scanner.decode.UriDecodeUtil;
import com.evlavo.scanner.view.ViewfinderView;

import java.util.Objects;

import config.ScanConfig;
import app.binder.ActivityResultHelper;

public class CaptureActivity extends AppCompatActivity implements
        SurfaceHolder.Callback, View.OnClickListener {

    private static final String TAG = CaptureActivity.class.getSimpleName();
    private static final int REQUEST_CODE = 1;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };
    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private SurfaceView previewView;
    private ViewfinderView viewfinderView;
    private ImageView backView;
    /**
     * True while the preview surface exists; set in surfaceCreated, cleared in surfaceDestroyed,
     * and also forced by the permission paths.
     */
    private boolean hasSurface;
    private SurfaceHolder surfaceHolder;
    /**
     * Guards every use of inactivityTimer, beepManager and cameraManager, which exist only once
     * permission has been granted; onPause and onDestroy would fail on null fields without it.
     */
    private boolean permissionGranted;
    public ScanConfig scanConfig;

    private void initView() {
        previewView = findViewById(R.id.preview_view);
        previewView.getHolder().addCallback(this);
        previewView.setOnClickListener(this);

        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setZxingConfig(scanConfig);
        backView = findViewById(R.id.backIv);
        backView.setOnClickListener(this);
    }

    static {
        // 使用矢量图进行资源加载
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Stops at the first permission that is missing, asks for the whole set and returns false; the
     * answer arrives later in onRequestPermissionsResult under REQUEST_CODE.
     */
    private boolean checkCameraPermission() {
        for (int i = 0; i < PERMISSIONS.length; i++) {
            if (ContextCompat.checkSelfPermission(this, PERMISSIONS[i])
                    != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns early if the camera is already open, so a second call from both
        // openCameraIfReady and surfaceCreated does not reopen it.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openCamera(surfaceHolder);
            // A fresh handler is built after each reset to null in openCameraIfReady or onPause.
            // If opening the camera throws, the error is printed, the user is told and the handler
            // stays null.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "相机打开失败,请重试!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 手机是否支持闪光灯功能
     * Check if the device's camera has a Flashlight.
     *
     * @return true if there is Flashlight, otherwise false.
     */

    public static boolean hasFlashFeature(PackageManager pm) {
        // A null manager or a null feature list yields false rather than an exception.
        if (pm != null) {
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            if (features != null) {
                for (final FeatureInfo f : features) {
                    if (f != null && PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) { // check flash feature
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Builds a fresh CameraManager on each call, because onPause closes the previous one. The
     * handler is cleared so that initCamera binds a new handler to the new manager.
     */
    private void openCameraIfReady() {
        if (permissionGranted) {
            //初始化相机
            cameraManager = new CameraManager(getApplication(), scanConfig);
            viewfinderView.setCameraManager(cameraManager);
            handler = null;
            SurfaceHolder surfaceHolder = previewView.getHolder();
            this.surfaceHolder = surfaceHolder;
            if (hasSurface) {
                // activity在paused时但不会stopped,因此surface仍旧存在；
                // surfaceCreated()不会调用，因此在这里初始化camera
                initCamera(surfaceHolder);
            } else {
                // 重置callback，等待surfaceCreated()来初始化camera
                surfaceHolder.addCallback(this);
            }
            inactivityTimer.resume();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result helper gets the result first; if it consumes the result, nothing below runs.
        if (ActivityResultHelper.handleActivityResult(this, requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 carries a picked image: its URI is turned into a file path and decoded
        // by a DecodeTask whose run() is called directly, with success going through the same
        // handleDecodeResult path as a camera scan.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            String path = UriDecodeUtil.getPath(this, data.getData());
            new DecodeTask(path, new DecodeCallback() {
                @Override
                public void onSuccess(Result result) {
                    handleDecodeResult(result);
                }

                @Override
                public void onFailure() {
                    Toast.makeText(CaptureActivity.this, "图片识别失败,请重试!", Toast.LENGTH_SHORT).show();
                }
            }).run();
        } else if (requestCode == REQUEST_CODE) {
            if (checkCameraPermission()) {
                permissionGranted = true;
                hasSurface = false;
                inactivityTimer = new InactivityTimer(this);
                beepManager = new BeepManager(this);
                beepManager.setShake(scanConfig.isShake());
                openCameraIfReady();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIv) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // When ActivityGuard handles the creation, only super.onCreate runs. No fields are set up
        // and permissionGranted stays false, so onPause and onDestroy skip the camera work.
        if (ActivityGuard.getInstance().handleCreate(this, savedInstanceState)) {
            super.onCreate(savedInstanceState);
            return;
        }

        // Passes null rather than the saved state, so nothing is restored from a previous
        // instance.
        super.onCreate(null);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.setStatusBarColor(Color.BLACK);
        try {
            // A missing extras bundle makes requireNonNull throw, and an extra of the wrong type
            // throws on the cast; both are caught and leave scanConfig null, so the default below
            // is used.
            scanConfig = (ScanConfig) Objects.requireNonNull(getIntent().getExtras()).get("zxingConfig");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (scanConfig == null) {
            scanConfig = new ScanConfig();
        }
        setContentView(R.layout.activity_capture);
        initView();
        // Without permission, the timer and beeper are not created here; that waits for
        // onRequestPermissionsResult.
        if (checkCameraPermission()) {
            permissionGranted = true;
            hasSurface = false;
            inactivityTimer = new InactivityTimer(this);
            beepManager = new BeepManager(this);
            beepManager.setShake(scanConfig.isShake());
        }
    }


    @Override
    protected void onDestroy() {
        ActivityResultHelper.release(this);
        ActivityGuard.getInstance().handleDestroy(this);
        if (permissionGranted) {
            inactivityTimer.shutdown();
            viewfinderView.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops the handler before the camera is closed, and clears it so that openCameraIfReady
        // and initCamera build a new one on resume.
        if (handler != null) {
            handler.stop();
            handler = null;
        }
        if (permissionGranted) {
            inactivityTimer.pause();
            cameraManager.closeCamera();
            if (!hasSurface) {
                surfaceHolder.removeCallback(this);
            }
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            //获取授权结果，这里是被封装在 grantResult 里
            boolean isAllow = true;
            // A single denied entry makes isAllow false; an empty grantResults array leaves
            // isAllow true, so the length check below also treats it as a denial.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllow = false;
                }
            }
            if (grantResults.length > 0 && isAllow) {
                permissionGranted = true;
                // With hasSurface set to true, the openCameraIfReady call in the following
                // onResume goes straight to initCamera instead of waiting for surfaceCreated.
                hasSurface = true;
                inactivityTimer = new InactivityTimer(this);
                beepManager = new BeepManager(this);
                beepManager.setShake(scanConfig.isShake());
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this,
                        R.style.Theme_AppCompat_Light_Dialog);
                dialog.setTitle("请允许获取相机权限");
                dialog.setMessage("使用该功能需要相机权限，请前往系统设置开启权限");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        // Opened for result with REQUEST_CODE, so returning from settings lands in
                        // the REQUEST_CODE branch of onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCameraIfReady();
    }

    /**
     * Writes the text under "codedContent" into the activity's own launching intent and returns
     * that intent as the result.
     */
    public void handleDecodeResult(Result rawResult) {
        inactivityTimer.onActivity();
        beepManager.play();
        Intent intent = getIntent();
        intent.putExtra("codedContent", rawResult.getText());
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first surface creation after permission is granted; later
        // calls while hasSurface is true do nothing.
        if (!hasSurface && permissionGranted) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }


    public void refreshViewfinder() {
        viewfinderView.refresh();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Returns null before the camera opens, after onPause, or when opening the camera failed.
     */
    public Handler getHandler() {
        return handler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }
}
