/*
 * Hosts a WebView page and bridges its JavaScript to native features: ID-card and free photo
 * capture, face and video capture, bank card recognition, location, app version and opening links
 * outside the app. The page calls named handlers registered in MyWebViewClient; each one starts a
 * camera, picker or activity, and the result comes back through onActivityResult or the main
 * Handler. There it is decoded, compressed to about 200 KB, Base64-encoded and pushed back to the
 * page with callHandler. The static fields m_CustomID and m_PicMode carry the customer id and card
 * side from a request to its later callback, so the image path built at capture can be rebuilt
 * when reading. Video upload runs in an AsyncTask that ends in videoUploadDone, and location
 * polling repeats on mMainHandler until a location is stored.
 */
package com.elrotro.kh;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elrotro.kh.bean.ExplorerBean;
import com.elrotro.kh.bean.LocationHLBean;
import com.elrotro.kh.bean.PhotoHLBean;
import com.elrotro.kh.bean.PhotoLHBean;
import com.elrotro.kh.bean.VideoCallbackBean;
import com.elrotro.kh.bean.VideoHLBean;
import com.elrotro.kh.bean.VideoUploadBean;
import com.elrotro.kh.callback.Action;
import com.elrotro.kh.utils.Base64;
import com.elrotro.kh.utils.Log;
import com.elrotro.kh.utils.Utils;
import com.ixlevia.iddetect.EngineIDCardQuality;
import com.ixlevia.sdk.bankcard.BankCardRecoActivity;
import com.ixlevia.sdk.bankcard.EXBankCardInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MainActivity extends Activity implements Handler.Callback {

    /**
     * Delay in milliseconds between location polls in getGPSTaskFunction; 5000 means one retry
     * every five seconds while mLocation stays null.
     */
    private static int DATA_INTERVAL = 5000;
    /**
     * Customer id from the latest photo or video request. getOutputMediaFile puts it in the image
     * file name, so if it changes between capture and callback, the callback reads a different
     * file.
     */
    public static String m_CustomID = "";
    /**
     * Card side chosen by the photoCallback handler. pictakenCallback rebuilds the image path from
     * it, so it must still hold the mode used at capture.
     */
    private static CameraPicMode m_PicMode;

    public enum CameraPicMode {CameraPicMode_FRONT, CameraPicMode_BACK}



    /**
     * Set to this activity in onCreate; gotoActivityByCameraPermission and checkCamera use it to
     * build intents and read the app name.
     */
    static protected Context mContext;
    /**
     * Main-thread Handler with this activity as its callback. It is created near the end of
     * onCreate, and location polling posts onto it.
     */
    public static Handler mMainHandler;
    private LocationManager lm;
    private static final int EXIT_DIALOG = 0;

    private WebView webView;
    /**
     * Holds only the latest dialog: each showProgressDialog call replaces it, so
     * removeProgressDialog dismisses only the most recent one.
     */
    protected static ProgressDialog mProgressDialog;

    /**
     * Request codes that onActivityResult matches to route camera and gallery results.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    private static final int SELECT_IMAGE_ACTIVITY_REQUEST_CODE = 200;
    /**
     * Target of the current capture, written by startCamera and takePic; startCamera reuses the
     * previous value when called with a null mode.
     */
    private Uri fileUri;

    protected WVJBWebViewClient webViewClient;
    /**
     * Values carried in msg.arg1 that handleMessage dispatches on when msg.what is 0.
     */
    public static final int VIDEO_CALLBACK = 1000;
    public static final int PHOTO_CALLBACK = 1001;
    public static final int HEAD_CALLBACKCANCLE = 1002;
    public static final int EXIT_ACTION = 1003;
    public static final int SYS_ACTION = 1004; //系统方法调用

    public static GpsManager gpsManager;
    private Location mLocation = null;
    /**
     * Retry actions keyed by the running mPermissionCode; every camera-related request stores one
     * here under a fresh key before it checks the camera.
     */
    SparseArray<Action> ActionManager = new SparseArray<Action>();
    /**
     * Next key for ActionManager, advanced by each put.
     */
    int mPermissionCode = 0;
    /**
     * 请求CAMERA权限码
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;

    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Hook with an empty body here, called before any view or WebView setup, so an override
        // can prepare state first.
        sjkhInit();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Display display = getWindowManager().getDefaultDisplay();
        int mWidth = display.getWidth();
        int mHeight = display.getHeight();
        // Utils keeps the screen size; getVideoThumbnail later reads the width back to size video
        // thumbnails.
        Utils.setScreenSize(mWidth, mHeight);
        setContentView(R.layout.activity_main_kaihu);
        findViewById(R.id.webview);
        // Shown before the page starts loading; the WebChromeClient below dismisses it once
        // progress reaches 100.
        showProgressDialog("正在加载页面，请稍候...", true);

        webView = (WebView) findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSavePassword(false);

        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above, cached content is used whenever it exists and the network is
            // used only when the cache misses.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        String oNewUserAgent = webView.getSettings().getUserAgentString();
        // The page sees the default agent followed by getAppName() and the version name, for
        // example the stock string, then " sjkh_last-android-", then the version.
        String newUserAgent = oNewUserAgent + getAppName() + khUtils.getVersionName(this);
        webView.getSettings().setUserAgentString(newUserAgent);

        // isDebug returns false here, so remote WebView debugging is turned on only when a
        // subclass overrides it and the device runs API 19 or later.
        if (isDebug()) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = webView.getSettings();
            // On API 21 and above, an HTTPS page may not load HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress is 0 to 100; the loading dialog is removed only at full load.
                if (progress == 100) {
                    removeProgressDialog();
                }
            }
        });

        webView.getSettings().setDomStorageEnabled(true);
        // Application cache limit: 8 * 1024 * 1024 = 8388608 bytes.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        // getUrl is protected, so subclasses can point the WebView elsewhere.
        String url = getUrl();
        webView.loadUrl(url);
        // MyWebViewClient registers every bridge handler in its constructor, so JavaScript calls
        // reach native code only after this client is installed.
        webViewClient = new MyWebViewClient(webView);
        webViewClient.enableLogging();
        webView.setWebViewClient(webViewClient);
        mMainHandler = new Handler(MainActivity.this);
        // Must run after mMainHandler is assigned, because getGPSTaskFunction posts its retry onto
        // that handler.
        initGPS();
    }

    @NonNull
    protected String getUrl() {
        String baseUrl = "https://mobile-account.example";
        // Produces the base address plus "?app=true&color=0"; subclasses can override the whole
        // string.
        return baseUrl + "?app=true" + "&color=" + String.valueOf(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only messages with what == 0 are dispatched. Returning false lets the Handler's own
        // handleMessage run as well.
        if (msg.what == 0)
            switch (msg.arg1) {
                case VIDEO_CALLBACK:
                    videoCallback((VideoUploadBean) msg.obj);
                    break;
                case PHOTO_CALLBACK:
                    headTakenCallback();
                    break;
                case HEAD_CALLBACKCANCLE:
                    picCancleCallback();
                    break;
                case EXIT_ACTION:
                    // Shows the same managed exit dialog as the back key.
                    showDialog(EXIT_DIALOG);
                    break;
                default:
                    break;
            }
        return false;
    }

    //身份证面的使用独立拍照
    public void takePicEx(CameraPicMode mode) {
        if (isMarshmallow()) {
            startCamera(mode);
            return;
        }
        startCamera(mode);
    }

    protected void startCamera(CameraPicMode mode) {
        // A null mode keeps the previous fileUri. If fileUri is still null, no capture starts.
        if (mode != null)
            fileUri = getOutputMediaFileUri(mode);
        if (fileUri != null) {
            // The ID-card engine writes its image to the fileUri path; onActivityResult treats
            // request code 1 as this engine's result.
            EngineIDCardQuality.init(this);
            EngineIDCardQuality.setResultPath(fileUri.getPath());
            EngineIDCardQuality.start(this);
        }
    }

    protected static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    //公有方法 相机拍照
    public void takePic(final CameraPicMode mode) {
        // Starts the capture intent from a worker thread. Any exception is reported to the page as
        // a cancel, posted back to the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The path depends on mode and m_CustomID, so pictakenCallback can rebuild it
                    // from m_PicMode.
                    fileUri = getOutputMediaFileUri(mode);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            picCancleCallback();
                        }
                    });
                }
            }
        }.start();
    }

    //图片选择
    public void pickPic() {
        // When the camera check fails, checkCamera has already sent the cancel callback and shown
        // the settings alert, so nothing more happens here.
        if (!checkCamera()) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chosen image returns to onActivityResult under
                    // SELECT_IMAGE_ACTIVITY_REQUEST_CODE.
                    startActivityForResult(intent, SELECT_IMAGE_ACTIVITY_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 返回一个图片的存储Uri。可以拍照保存或者选择保存。
     */
    public static Uri getOutputMediaFileUri(CameraPicMode mode) {
        // The path is built from the same inputs each time, so a later call with the same mode and
        // customer id yields the same file Uri.
        return Uri.fromFile(getOutputMediaFile(mode));
    }

    /**
     * 返回一个图片的存储File。可以拍照保存或者选择保存。
     */
    private static File getOutputMediaFile(CameraPicMode mode) {

        File mediaStorageDir = null;
        try {
            // Images go in a "CmsKHMobile" folder under the shared public Pictures directory.
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CmsKHMobile");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // Returns null when the folder is missing and cannot be created.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String mCmd = null;
        // The mode picks the name suffix: FRONT gives "IDCARDFront" and BACK gives "IDCARDBack".
        switch (mode) {
            case CameraPicMode_FRONT:
                mCmd = "IDCARDFront";
                break;
            case CameraPicMode_BACK:
                mCmd = "IDCARDBack";
                break;
            default:
                break;
        }
        // For example, customer id "123" with FRONT gives "IMG_123IDCARDFront.jpg" inside the
        // storage folder.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + m_CustomID + mCmd + ".jpg");
        try {
            // m_CustomID comes from page JSON, so a value holding separators such as "../" would
            // move the file. The canonical parent must equal the canonical storage folder;
            // otherwise the method returns null.
            File parent = mediaFile.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(mediaStorageDir.getCanonicalFile())) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return mediaFile;
    }

    /**
     * 照相图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 150 is the code onBankBtnPress uses. No later branch matches it, so falling through is
        // harmless.
        if (requestCode == 150) {
            getBankCardResult(resultCode, intent);
        }
        // Code 1 is the ID-card engine capture: OK reads the engine result and sends the image,
        // cancel tells the page. The return keeps it out of the branches below.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                EngineIDCardQuality.getResult();
                pictakenCallback();
            } else if (resultCode == RESULT_CANCELED)
                picCancleCallback();
            return;
        }
        if (CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE == requestCode) {
            // Only an OK result sends the photo; any other result code on this request sends
            // nothing to the page.
            if (RESULT_OK == resultCode) {
                pictakenCallback();
            }
        } else if (SELECT_IMAGE_ACTIVITY_REQUEST_CODE == requestCode) {
            if (RESULT_OK == resultCode) {
                if (intent == null)
                    return;
                Uri uri = intent.getData();
                if (uri == null || uri.getPath() == null) {
                    return;
                }
                String path = null;
                // Asks the media provider for the file path behind the Uri. If there is no cursor
                // or no path, the photo is read through the Uri instead.
                String[] pojo = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    path = cursor.getString(columnIndex);
                    cursor.close();
                }
                if (path != null) {
                    picselectCallback(path);
                } else {
                    picselectCallback(uri);
                }
            } else {
                picCancleCallback();
            }
        }
    }

    private void getBankCardResult(int resultCode, Intent data) {
        // A missing recognition extra is reported to the page as a cancel.
        if (data != null && data.hasExtra("exocr.bankcard.recoResult")) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                EXBankCardInfo info = bundle.getParcelable("exocr.bankcard.recoResult");
                String bankCardNumber = info.strNumbers.trim();
                // Trimmed first and then stripped of inner spaces, so " 1234 5678 " becomes
                // "12345678" before it is sent to "bankcardCallBack".
                bankCardNumber = bankCardNumber.replaceAll(" ", "");
                try {
                    webViewClient.callHandler("bankcardCallBack", bankCardNumber, new WVJBWebViewClient.WVJBResponseCallback() {
                        @Override
                        public void callback(Object data) { }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            picCancleCallback();
        }
    }

    /**
     * For example, a 4000x3000 image with a 1000x1000 target gives heightRatio round(3.0)=3 and
     * widthRatio round(4.0)=4, so the result is 3. An image already inside the target in both
     * dimensions keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Closes the stream in finally, so it is released even when decoding throws; a null stream is
     * skipped at close.
     */
    private static Bitmap decodeAndClose(InputStream in) throws IOException {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Two passes: the first decode with inJustDecodeBounds only fills outWidth and outHeight; the
     * second decodes pixels at the computed sample size.
     */
    public static Bitmap getSmallBitmap(String filePath, int width, int height) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * 照相完成，返回相机页面后调用
     */
    public void pictakenCallback() {
        // Reads the captured card image, compresses and encodes it, and sends it to
        // "PhotoCallbackHandler". If reading or decoding fails, encodeResult stays null and the
        // page gets null.
        PhotoLHBean photoLHBean = new PhotoLHBean();
        Bitmap picBitmap = null;
        String encodeResult = null;
        try {
            // The path is rebuilt from m_PicMode and m_CustomID rather than taken from fileUri, so
            // both must still hold the values used at capture.
            Uri targetUri = getOutputMediaFileUri(m_PicMode);
            picBitmap = decodeAndClose(new FileInputStream(targetUri.getPath()));
            if (picBitmap != null) {
                byte[] b = compressImage(picBitmap);
                encodeResult = Base64.encode(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        photoLHBean.base64 = encodeResult;
        try {
            webViewClient.callHandler("PhotoCallbackHandler", photoLHBean.base64, new WVJBWebViewClient.WVJBResponseCallback() {
                @Override
                public void callback(Object data) { }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消拍照操作，直接返回到H5页面调用回调
     */
    public void picCancleCallback() {
        try {
            // A null payload to "cancelCallbackHandler" is the page's signal that no image is
            // coming.
            webViewClient.callHandler("cancelCallbackHandler", null, new WVJBWebViewClient.WVJBResponseCallback() {
                @Override
                public void callback(Object data) { }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 人脸信息取照
     */
    public void headTakenCallback() {
        PhotoLHBean photoLHBean = new PhotoLHBean();
        Bitmap picBitmap = null;
        String encodeResult = null;
        try {
            // FaceActivity supplies the path of the face image it saved; the rest matches
            // pictakenCallback.
            String picPath = FaceActivity.getHeadName();
            picBitmap = decodeAndClose(new FileInputStream(picPath));
            if (picBitmap != null) {
                byte[] b = compressImage(picBitmap);
                encodeResult = Base64.encode(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        photoLHBean.base64 = encodeResult;
        try {
            webViewClient.callHandler("PhotoCallbackHandler", photoLHBean.base64, new WVJBWebViewClient.WVJBResponseCallback() {
                @Override
                public void callback(Object data) { }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从文件选择照片完成后调用
     *
     * @param filePath 照片在手机中的全路径
     */
    public void picselectCallback(String filePath) {
        //Bitmap是android中用于图像操作的类，其中提供了改变大小、剪切、旋转的接口。

        PhotoLHBean photoLHBean = new PhotoLHBean();
        Bitmap picBitmap = null;
        String encodeResult = null;
        try {
            // Same pipeline as pictakenCallback, but for a gallery file path found through the
            // media provider.
            picBitmap = decodeAndClose(new FileInputStream(filePath));
            if (picBitmap != null) {
                byte[] b = compressImage(picBitmap);
                encodeResult = Base64.encode(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        photoLHBean.base64 = encodeResult;
        try {
            webViewClient.callHandler("PhotoCallbackHandler", photoLHBean.base64, new WVJBWebViewClient.WVJBResponseCallback() {
                @Override
                public void callback(Object data) { }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 无法获取文件真实路径时，通过 Uri 读取所选照片
     *
     * @param picUri 相册图片 URI
     */
    @SuppressWarnings("deprecation")
    public void picselectCallback(Uri picUri) {
        PhotoLHBean photoLHBean = new PhotoLHBean();
        Bitmap picBitmap = null;
        String encodeResult = null;
        try {
            // Used when the provider gives no file path; the content resolver opens the image
            // stream from the Uri directly.
            picBitmap = decodeAndClose(getContentResolver().openInputStream(picUri));
            if (picBitmap != null) {
                byte[] b = compressImage(picBitmap);
                encodeResult = Base64.encode(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        photoLHBean.base64 = encodeResult;
        try {
            webViewClient.callHandler("PhotoCallbackHandler", photoLHBean.base64, new WVJBWebViewClient.WVJBResponseCallback() {
                @Override
                public void callback(Object data) { }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 银行卡影像采集
     */
    public void onBankBtnPress() {
        if (!checkCamera()) {
            return;
        }
        Intent intent = new Intent(this, BankCardRecoActivity.class);  //调转Intent
        // The recognition result comes back to onActivityResult under 150 and is handled by
        // getBankCardResult.
        startActivityForResult(intent, 150);
    }

    /**
     * 获取照片
     */
    public byte[] getBitmap(CameraPicMode mode) {
        Uri targetUri = getOutputMediaFileUri(mode);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // Decodes at full size with no sampling, then applies the same size-limited compression as
        // the callbacks.
        Bitmap bm = BitmapFactory.decodeFile(targetUri.getPath(), options);
        byte[] b = compressImage(bm);
        return b;
    }

    /**
     * 将图片文件压缩到200K以内
     *
     * @param image 原始图像。不可被重复利用。
     * @return 要上传到远程的二进制数组
     */
    private byte[] compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass at quality 100 is kept when it already fits.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中  
        int options = 90;
        // Integer KB, so output stops at 205823 bytes or fewer (200*1024+1023). For example, 350
        // KB at 100, then 240 KB at 90, then 180 KB at 80 stops the loop and returns the
        // quality-80 bytes.
        while (baos.toByteArray().length / 1024 > 200) { // 循环判断如果压缩后图片是否大于200kb,大于继续压缩  
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中  
            options -= 10;// 每次都减少10  
        }

        byte[] b = baos.toByteArray();
        return b;
    }

    /**
     * Appends text to /sdcard/KHLOG/log-test.log when external storage is mounted, using the
     * platform default charset. It returns the file name even when nothing was written because
     * storage was not mounted, and returns null on an exception.
     */
    public static String saveLogInfo2File(String inputText) {
        try {
            String storageState = Environment.getExternalStorageState();
            String file_name = "log-test.log";
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                String path = "/sdcard/KHLOG/";
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }

                FileOutputStream outputStream = new FileOutputStream(path + file_name, true);   //true表示可以续写
                // 字符串转换为字节
                byte[] bytes = inputText.getBytes();
                // 文件输出流输出字节
                outputStream.write(bytes);
                // 关闭文件输出流
                outputStream.close();
            }
            return file_name;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        // Makes a micro thumbnail from the video, then crops and scales it to 30% of the screen
        // width with a 240:320 width-to-height ratio; the input bitmap is recycled.
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath,
                MediaStore.Images.Thumbnails.MICRO_KIND);
        int width = 3 * Utils.getScreenWidth() / 10;
        // For example, a 1080-pixel screen gives width 3*1080/10 = 324 and height 324*320/240 =
        // 432.
        int heigth = width * 320 / 240;
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, heigth,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * State shared between videoCallback, NetWorkTask and videoUploadDone: url is set before the
     * task runs, and resault holds the server reply, or null on failure.
     */
    private String resault = null;
    private String url = null;

    /**
     * Builds a multipart upload of the recorded video, with fields from the request bean, and
     * starts NetWorkTask. Any exception, such as a non-numeric start_time, is only printed, so no
     * upload and no alert follow.
     */
    private void videoCallback(VideoUploadBean param) {
        try {
            File videoFile = new File(CameraActivity.getVideoName());

            // Without the recorded file the user is asked to record again and nothing is sent.
            if (!videoFile.exists()) {
                showAlertDialog("视频录制失败，请点击“下一步”重新录制");
                return;
            }

            MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            reqEntity.addPart("user_id", new StringBody(param.user_id));
            reqEntity.addPart("jsessionid", new StringBody(param.jsessionid));
            reqEntity.addPart("videoExist", new StringBody("1"));

            //时间戳转化为时间
            long lTime = Long.valueOf(param.start_time);
            // start_time is read as epoch milliseconds and sent as a date only, in the device time
            // zone; 0 becomes "1970-01-01" in a UTC zone.
            Date date = new Date(lTime);
            SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");

            reqEntity.addPart("start_time", new StringBody(dateformat1.format(date)));
            reqEntity.addPart("video_length", new StringBody(param.video_length));
            reqEntity.addPart("autentication_type", new StringBody(param.autentication_type));
            reqEntity.addPart("zs_client_id", new StringBody(param.zs_client_id));
            reqEntity.addPart("fileType", new StringBody("VIDEO"));
            reqEntity.addPart("suffix", new StringBody(".mp4"));
            reqEntity.addPart("media_stream", new FileBody(videoFile));
            reqEntity.addPart("funcNo", new StringBody("501933"));

            // The session id is appended as a path parameter, so url "u" with session "s" gives
            // "u;jsessionid=s?".
            url = param.url + ";jsessionid=" + param.jsessionid + "?";

            NetWorkTask netWorkTask = new NetWorkTask(this);
            netWorkTask.execute(reqEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the upload off the UI thread. onPreExecute shows the progress dialog, doInBackground
     * posts the request and sets resault, and onPostExecute removes the dialog and calls
     * videoUploadDone on the UI thread.
     */
    class NetWorkTask extends AsyncTask<MultipartEntity, Integer, Integer> {

        private Context context;

        NetWorkTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            showProgressDialog("上传视频中", true);
        }

        @Override
        protected Integer doInBackground(MultipartEntity... params) {

            try {
                // Any failure leaves resault null, which videoUploadDone turns into a network
                // alert.
                resault = CmsNetWork.httpPost(url, params[0]);
            } catch (Exception e) {
                resault = null;
                e.printStackTrace();
            }

            // onPostExecute ignores this value; the outcome travels through resault.
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            removeProgressDialog();

            videoUploadDone();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    public void videoUploadDone() {

        // A null reply means the post failed, so no JSON is parsed.
        if (resault == null) {
            showAlertDialog("视频上传失败，请检查网络后再重试");
            return;
        }

        VideoCallbackBean videoCallbackBean = new VideoCallbackBean();
        // Parses the server JSON; error_no "0" counts as success, and anything else shows
        // error_info to the user.
        videoCallbackBean.setJasonSrc(resault);

        // Call ‘testJavascriptHandler’ with data from Java   .
        if (videoCallbackBean.error_no.equals("0")) {
            try {
                // On success the page receives a Base64 thumbnail of the uploaded video, or null
                // if no thumbnail could be made.
                Bitmap bm = getVideoThumbnail(CameraActivity.getVideoName());
                String encodeResult = null;
                if (bm != null) {
                    byte[] b = compressImage(bm);
                    encodeResult = Base64.encode(b);
                }
                webViewClient.callHandler("testJavascriptHandler", encodeResult, new WVJBWebViewClient.WVJBResponseCallback() {
                    @Override
                    public void callback(Object data) { }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showAlertDialog(videoCallbackBean.error_info);
        }
    }

    /**
     * 显示提示对话框
     */
    protected final void showAlertDialog(String message) {
        // One-button alert whose button only dismisses it; the overloads below let the caller
        // supply the button handlers.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        builder.setMessage(message);
        builder.setTitle("");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 显示提示对话框
     */
    protected final void showAlertDialog(String message, DialogInterface.OnClickListener handler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        builder.setMessage(message);
        builder.setTitle("");
        builder.setPositiveButton("确认", handler);
        builder.create().show();
    }

    /**
     * 显示提示对话框
     */
    protected final void showAlertDialog(String message, DialogInterface.OnClickListener okHandler, DialogInterface.OnClickListener cancelHandler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setInverseBackgroundForced(true);
        builder.setMessage(message);
        builder.setTitle("");
        builder.setPositiveButton("确认", okHandler);
        builder.setNegativeButton("取消", cancelHandler);
        builder.create().show();
    }

    /**
     * 显示进度条
     */
    protected final void showProgressDialog(String message, boolean cancelable) {
        // A new dialog is built on every call, and it is shown only while the activity is not
        // finishing.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(cancelable);
        if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 移除进度条
     */
    public static final void removeProgressDialog() {
        // Safe to call before any dialog exists; it does nothing when no dialog was created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * The handler passed to super opens FaceActivity after the camera check; each registerHandler
     * call maps a JavaScript handler name to a native action.
     */
    class MyWebViewClient extends WVJBWebViewClient {
        public MyWebViewClient(WebView view) {
            super(view, new WVJBWebViewClient.WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    gotoActivityByCameraPermission(FaceActivity.class);
                }
            });

            registerHandler("locationCallback", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    // The location reply is built on the main thread through locationCallback.
                    mMainHandler.post(locationCallback);
                }
            });

            registerHandler("pageChangeCallback", new WVJBHandler() {
                @Override
                public void request(final Object data, WVJBResponseCallback jsCallback) {
                    final CmsNavigationBar nav = (CmsNavigationBar) findViewById(R.id.navbar);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String title = (String) data;
                                    try {
                                        // URL-decodes the page title, so "a%20b" or "a+b" becomes
                                        // "a b"; if decoding fails, the raw string is used.
                                        title = URLDecoder.decode(title, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // The navigation bar gets the decoded title and
                                    // getThemeParam(), which is 0 here.
                                    nav.setNav(title, getThemeParam());
                                }
                            });
                        }
                    });
                }
            });

            registerHandler("videoCallback", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    VideoHLBean videoHLBean = new VideoHLBean();
                    // Parses the JSON request; the customer id is kept in m_CustomID and the bean
                    // is handed to CameraActivity through its static field before that activity
                    // starts.
                    videoHLBean.setJasonSrc(data.toString());
                    m_CustomID = videoHLBean.zs_client_id;
                    CameraActivity.bean = videoHLBean;
                    Action videoAction = new Action() {
                        @Override
                        public void done() {
                            gotoActivityByCameraPermission(CameraActivity.class);
                        }
                    };
                    // The retry action is stored under a fresh key before the camera check;
                    // gotoActivityByCameraPermission then stores its own retry too.
                    ActionManager.put(mPermissionCode++, videoAction);
                    gotoActivityByCameraPermission(CameraActivity.class);
                    return;
                }
            });

            registerHandler("photoCallback", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    try {
                        PhotoHLBean photoHLBean = new PhotoHLBean();
                        photoHLBean.setJasonSrc(data.toString());
                        m_CustomID = photoHLBean.zs_client_id;
                        // photoType "4" selects the front side, "5" the back side and "3" the face
                        // capture; any other value leaves m_PicMode as the previous request set
                        // it.
                        if (photoHLBean.photoType.equals("4")) {
                            m_PicMode = CameraPicMode.CameraPicMode_FRONT;
                        } else if (photoHLBean.photoType.equals("5")) {
                            m_PicMode = CameraPicMode.CameraPicMode_BACK;
                        } else if (photoHLBean.photoType.equals("3")) {
                            gotoActivityByCameraPermission(FaceActivity.class);
                            return;
                        }
                        // action "phone" opens the gallery; any other action starts the camera
                        // with the current m_PicMode.
                        if (photoHLBean.action.equals("phone")) {
                            Action action = new Action() {
                                @Override
                                public void done() {
                                    pickPic();
                                }
                            };
                            ActionManager.put(mPermissionCode++, action);
                            pickPic();
                        } else {
                            Action action = new Action() {
                                @Override
                                public void done() {
                                    takePicEx(m_PicMode);
                                }
                            };
                            ActionManager.put(mPermissionCode++, action);
                            takePicEx(m_PicMode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            registerHandler("takeBankcard", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBWebViewClient.WVJBResponseCallback jsCallback) {
                    try {
                        Action action = new Action() {
                            @Override
                            public void done() {
                                onBankBtnPress();
                            }
                        };
                        ActionManager.put(mPermissionCode++, action);
                        onBankBtnPress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            registerHandler("openExplorer", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    try {
                        ExplorerBean explorerBean = new ExplorerBean();
                        explorerBean.setJasonSrc(data.toString());
                        // Hands the URL from the request to whatever app handles ACTION_VIEW for
                        // it.
                        Uri uri = Uri.parse(explorerBean.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            registerHandler("getVersion", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    // The reply is {"data":{"versionCode":...,"versionName":...}} on success or
                    // {"error":message} when the package is not found. It is sent to the
                    // "getVersionHanlder" JavaScript handler, not through jsCallback.
                    JSONObject result = new JSONObject();
                    try {
                        PackageManager packageManager = getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                        JSONObject obj = new JSONObject();
                        obj.put("versionCode", String.valueOf(packageInfo.versionCode));
                        obj.put("versionName", packageInfo.versionName);
                        result.put("data", obj);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        try {
                            result.put("error", e.getMessage());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webViewClient.callHandler("getVersionHanlder", result, new WVJBWebViewClient.WVJBResponseCallback() {
                        @Override
                        public void callback(Object data) { }
                    });
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    //region GPS定位
    public void initGPS() {
        lm = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
        gpsManager = new GpsManager(this);
        // Despite the variable name, this checks the network provider; when it is off, there is no
        // initial location and no polling.
        boolean gps = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps) {
            return;
        }

        Criteria criteria = getCriteria();
        // With enabledOnly true the result can be null; getLastKnownLocation then throws
        // IllegalArgumentException, which is caught and logged, and polling still starts.
        String provider = lm.getBestProvider(criteria, true);
        try {
            Location location = lm.getLastKnownLocation(provider);
            updateLocation(location);
        } catch (Exception e) {
            Log.e("位置获取失败", e.getMessage());
            e.printStackTrace();
        }
        getGPSTaskFunction();
    }

    /**
     * Re-entry point for the delayed poll; onDestroy removes it from mMainHandler.
     */
    private final Runnable getGPSTask = new Runnable() {
        @Override
        public void run() {
            getGPSTaskFunction();
        }
    };

    private void getGPSTaskFunction() {
        // Each run registers the listener again and then checks mLocation. If it is null, the next
        // run is posted DATA_INTERVAL ms later; once it is set, updates stop. So an initial
        // last-known location stops polling on the first run.
        requestGPS();
        if (mLocation == null) {
            mMainHandler.postDelayed(getGPSTask, DATA_INTERVAL);
        } else {
            lm.removeUpdates(locationListener);
        }
    }

    private void requestGPS() {
        // Minimum time 0 and minimum distance 0, so every network fix is delivered.
        lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
    }

    private void updateLocation(Location location) {
        // mLocation only drives the polling loop; gpsManager receives the same location and is
        // where locationCallback reads coordinates from.
        mLocation = location;
        if (gpsManager != null)
            gpsManager.transformLocationFromBaidu(location);
    }

    private Criteria getCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(false);//设置是否要求速度
        criteria.setCostAllowed(false);//设置是否允许运营商收费
        criteria.setBearingRequired(false);//设置是否需要方位信息
        criteria.setAltitudeRequired(false);//设置是否需要海拔信息
        criteria.setPowerRequirement(Criteria.POWER_LOW);//设置低耗电
        return criteria;
    }

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Stores the fix, which lets the next poll stop updates, and logs time and
            // coordinates.
            updateLocation(location);
            Log.i("GPS", "时间：" + location.getTime());
            Log.i("GPS", "经度：" + location.getLongitude());
            Log.i("GPS", "纬度：" + location.getLatitude());
            Log.i("GPS", "海拔：" + location.getAltitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            switch (status) {
                case LocationProvider.OUT_OF_SERVICE:
                    Log.i("GPS", "当前GPS状态为服务区外状态");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.i("GPS", "当前GPS状态为暂停服务状态");
                    break;
                case LocationProvider.AVAILABLE:
                    Log.i("GPS", "当前GPS状态为可见状态");
                    break;
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            // On re-enable, the provider's last known location is stored.
            Location location = lm.getLastKnownLocation(provider);
            updateLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
            // Disabling the provider clears mLocation and passes null to gpsManager.
            updateLocation(null);
        }
    };

    private Runnable locationCallback = new Runnable() {
        @Override
        public void run() {
            // Sends {latitude, longitude} from gpsManager as strings to "locationCallbackHandler".
            // If anything throws, the page still gets a null payload.
            try {
                LocationHLBean locationHLBean = new LocationHLBean();
                locationHLBean.latitude = String.valueOf(gpsManager.getLatitude());
                locationHLBean.longitude = String.valueOf(gpsManager.getLongitude());
                webViewClient.callHandler("locationCallbackHandler", new JSONObject(locationHLBean.getJasonString()), new WVJBWebViewClient.WVJBResponseCallback() {
                    @Override
                    public void callback(Object data) { }
                });
            } catch (Exception e) {
                e.printStackTrace();
                webViewClient.callHandler("locationCallbackHandler", null, new WVJBWebViewClient.WVJBResponseCallback() {
                    @Override
                    public void callback(Object data) { }
                });
            }
        }
    };
    //endregion


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Auto-repeat events from a held back key are swallowed, so the dialog opens once per
            // press.
            if (event.getRepeatCount() > 0) {
                return true;
            }

            // A managed dialog: onCreateDialog builds it on first use and the activity reuses it
            // afterwards.
            showDialog(EXIT_DIALOG);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case EXIT_DIALOG:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setInverseBackgroundForced(true);
                builder.setMessage(getExitMessage());
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming finishes the activity and then ends the whole process.
                        exitApp();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
                break;

            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    protected void exitApp() {
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    //region 打开摄像头权限检测
    private void gotoActivityByCameraPermission(Class activityClass) {
        // Stores a retry action that calls this method again with the same class, then starts the
        // activity only if the camera check passes.
        final Class StartActivityClass = activityClass;
        Action action = new Action() {
            @Override
            public void done() {
                gotoActivityByCameraPermission(StartActivityClass);
            }
        };
        ActionManager.put(mPermissionCode++, action);
        if (checkCamera()) {
            Intent intent = new Intent(mContext, StartActivityClass);
            startActivity(intent);
        }
    }

    private boolean checkCamera() {
        try {
            // Opening camera id 1 and reading its parameters is the permission test; any exception
            // counts as no access.
            Camera camera = Camera.open(1);
            camera.getParameters();
            camera.release();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On failure the page gets a cancel, and the alert points the user to the
                    // app's settings to grant camera access.
                    picCancleCallback();
                    showAlertDialog("请到\"设置\"--\"应用管理\"中，找到\"" + khUtils.getApplicationName(mContext) + "\"，打开相机权限", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) { }
                    });
                }
            });
            return false;
        }
        return true;
    }
    //endregion

    public String getAppName() {
        // Appended to the WebView user agent; the leading space separates it from the stock
        // string.
        return " sjkh_last-android-";
    }

    @NonNull
    protected String getExitMessage() {
        return "确认要退出手机开户吗？";
    }

    public int getThemeParam() {
        // Passed to the navigation bar with each page title; 0 here.
        return 0;
    }

    protected boolean isDebug() {
        return false;
    }

    protected void registHandler() { }

    protected void sjkhInit() { }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        EngineIDCardQuality.free();
        if (mMainHandler != null) {
            mMainHandler.removeCallbacks(getGPSTask);
        }
        if (lm != null) {
            lm.removeUpdates(locationListener);
        }
    }
}
