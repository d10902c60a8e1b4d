/*
 * Hosts a web page that renders shared documents and whiteboards, and bridges it to native code in
 * both directions. The constructor loads the page at the configured host; WebViewClient callbacks
 * track whether that load succeeded, and reload the host when navigation leaves the expected page
 * path. Callers must call init before createBoard or createDocument, and most drawing and paging
 * calls silently do nothing unless editing is enabled. Native calls become JavaScript through
 * executeJS, while the page calls back through DoodleJS, and both page-load results and page
 * messages reach registered EventListener instances via notifyListener.
 */
package com.pelvador.document;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentView extends WebView implements IDocument {

    private final static String TAG = "DocumentView";

    private static final String JSNAME = "doodlesdk";

    /**
     * Event codes passed as the first argument of EventListener.onEvent; the second argument
     * carries a status message, a document id or the page's raw data.
     */
    public static final int EVENT_PAGE_LOADED = 1;
    public static final int EVENT_DOC_LOADED = 2;
    public static final int EVENT_DOODLE = 4;
    public static final int EVENT_DOODLE_BACK = 6;
    public static final int EVENT_LOADED_FAILED = 5;

    public static final String DOC_DOCUMENT = "document";
    public static final String DOC_BOARD = "board";

    /**
     * Loaded once per instance at construction and again on each retry, so setHost only affects
     * views created after it is called.
     */
    private static String HOST = "https://static.doc-sdk.example/jssdk/doc-sdk/dist/1.2.2/mobile.html";

    /**
     * Pixel size of the content after fitting the document's aspect ratio into the view in
     * onSizeChanged; zero until the first non-empty layout.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * Design size read from the "basic" object of the opts passed to init; only its ratio is used,
     * to fit the view.
     */
    private double initWidth;
    private double initHeight;

    //default document
    private Mode mMode = Mode.DOCUMENT;
    //default path
    private DrawType mType = DrawType.PATH;
    //default add
    private DrawAction mAction = DrawAction.ADD;

    private boolean mEditable = false;
    private boolean mCacheable = false;
    private boolean mReady = false;
    private boolean mLoadFailed = false;
    //页面加载失败重试次数
    private int mRetryTimes=5;

    private WebSettings mSettings;
    private Context mContext;

    private String cid = "";
    private String docId = "";
    private String opts = "";
    private String type = DOC_DOCUMENT;

    private Handler handler;

    public int getmWidth() {
        return mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public static String backgroundColor = "#ffffff";

    /**
     * Empty or null values are ignored, leaving the previous host in place.
     */
    public static void setHost(String host) {
        if (!TextUtils.isEmpty(host)) {
            HOST = host;
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public boolean isCacheable() {
        return mCacheable;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public DocumentView(Context context) {
        super(context);
        // Only the code-built view is forced to fill its parent; views inflated from XML keep
        // their declared layout params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initConfig(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }


    private void initConfig(Context context) {
        // Bound to the looper of the constructing thread, which is the UI thread for normal view
        // creation; onSizeChanged posts layout updates through it.
        handler = new Handler();
        this.mContext = context;
        mSettings = getSettings();
        mSettings.setJavaScriptEnabled(true);
        //允许加载网络图片
        mSettings.setBlockNetworkImage(false);
        // Caching is disabled so every load and retry fetches the page from the network.
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 17) {
            mSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // The page reaches DoodleJS under this name; it must be registered before loadUrl so the
        // first page load can see it.
        addJavascriptInterface(new DoodleJS(), JSNAME);
        setWebViewClient(new MyWebViewClient());
        loadUrl(HOST);
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        //横竖屏切换时恢复为填满父布局
        super.onConfigurationChanged(newConfig);
        //通知宽高改变
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(getLayoutParams());
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.d(TAG, "onReceivedError: ");
            // Only a main-frame failure marks the load as failed; errors from images or scripts
            // inside the page don't.
            if (request.isForMainFrame()) {
                mLoadFailed = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The load is cancelled on every certificate error, so such a page never finishes as
            // ready.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared at each start so a failure from an earlier attempt doesn't mark a later
            // successful load as failed.
            mLoadFailed = false;
            // A page outside the expected path triggers a reload of the host while retries remain,
            // and a failure event on each such start after that.
            if(!url.contains("/jssdk/doc-sdk/dist/"))
            {
                if(mRetryTimes>0)
                {
                    view.loadUrl(HOST);
                    mRetryTimes--;
                }else{
                    notifyListener(EVENT_LOADED_FAILED,"加载失败,请重试");
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onReceivedError runs between start and finish, so mLoadFailed here reflects this
            // load only.
            mReady = !mLoadFailed;
            if (mLoadFailed) {
                notifyListener(EVENT_LOADED_FAILED,"加载失败,请重试");
                return;
            }
            notifyListener(EVENT_PAGE_LOADED, "界面加载完成");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Same redirect rule as onPageStarted: returning true blocks the navigation, and the
            // host is loaded instead while retries remain.
            if(!url.contains("/jssdk/doc-sdk/dist/"))
            {
                if(mRetryTimes>0)
                {
                    view.loadUrl(HOST);
                    mRetryTimes--;
                }else{
                    notifyListener(EVENT_LOADED_FAILED,"加载失败,请重试");
                }
                return true;
            }else{
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    /**
     * 初始化文档,保存cid和opts，并按opts中basic的宽高计算缩放比例
     *
     * @param cid  cid
     * @param opts 文档配置(JSON)
     */
    @Override
    public void init(String cid, String opts) {
        // cid defaults to an empty string, so later checks only catch a null cid passed in here.
        this.cid = cid;
        this.opts = opts;
        computeScaling(opts);
    }

    /**
     * 白板
     *
     * @param data 白板数据
     */
    @Override
    public void createBoard(String data) {
        // Both JavaScript strings are built with JSONObject.quote so arbitrary text becomes an
        // escaped JavaScript string literal.
        if (cid == null || TextUtils.isEmpty(opts)) {
            throw new IllegalStateException("please init document first !");
        }
        this.type = DOC_BOARD;
        executeJS("createBoard(" + JSONObject.quote(cid) + "," + JSONObject.quote(opts) + ")");
        // Uses whatever docId the last createDocument stored, or an empty string if none was set.
        executeJS("passThrough(" + JSONObject.quote(data) + "," + JSONObject.quote(docId) + ")");
        // Pushes the current fitted size in dp; setSize skips it while the view hasn't been laid
        // out and the size is still zero.
        setSize(px2dp(mContext,mWidth),px2dp(mContext,mHeight));
    }

    /**
     * 文档
     *
     * @param data   文档数据
     * @param docId  文档id
     *
     */
    @Override
    public void createDocument(String data, String docId) {
        this.docId = docId;
        if (cid == null || TextUtils.isEmpty(opts)) {
            throw new IllegalStateException("please document init first !");
        }
        this.type = DOC_DOCUMENT;
        executeJS("createDocument(" + JSONObject.quote(cid) + "," + JSONObject.quote(opts) + ")");
        executeJS("passThrough(" + JSONObject.quote(data) + "," + JSONObject.quote(docId) + ")");
        setSize(px2dp(mContext,mWidth),px2dp(mContext,mHeight));
    }

    /**
     * Missing width or height values become NaN through optDouble, and malformed JSON is only
     * logged, leaving the earlier values in place.
     */
    private void computeScaling(String opts) {
        try {
            JSONObject basic = new JSONObject(opts).optJSONObject("basic");
            initWidth = basic.optDouble("width");
            initHeight = basic.optDouble("height");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 传入之前缓存的文档数据
     *
     * @param cacheData 文档数据
     */
    @Override
    public void setAllPageData(String cacheData) {
        executeJS("setAllPageData(" + JSONObject.quote(cacheData) + ")");
    }

    /**
     * 设置成回放
     *
     * @param isVod 是否是点播
     */
    @Override
    public void setIsVod(boolean isVod) {
        // Booleans and numbers are concatenated unquoted, so they arrive in JavaScript as
        // literals.
        executeJS("setIsVod(" + isVod + ")");
    }

    /**
     * 设置点播时间戳
     *
     * @param timestamp 时间戳
     */
    @Override
    public void vodTime(double timestamp) {
        executeJS("vodTime(" + timestamp + ")");
    }

    /**
     * 传入点播包需要的数据
     *
     * @param data 点播数据
     */
    @Override
    public void vodData(String data) {
        executeJS("vodData(" + JSONObject.quote(data) + ")");
    }

    @Override
    public void vodAllCids() {
        executeJS("vodAllCids()");
    }

    @Override
    public void vodAllWatchStatus() {
        executeJS("vodAllWatchStatus()");
    }


    @Override
    public void setEditable(boolean editable) {
        this.mEditable = editable;
        executeJS("editable(" + mEditable + ")");
    }

    @Override
    @Deprecated
    public void setCacheable(boolean cacheable) {
    }

    @Override
    public void setSize(int width, int height) {
        // Zero or negative sizes are dropped, which covers calls made before the first layout.
        if (width > 0 && height > 0) {
            executeJS("resize(" + width + "," + height + ")");
        }
    }

    @Override
    public void setMode(Mode mode) {
        // Only stored; it gates setWhiteboardColor and sends nothing to the page.
        this.mMode = mode;
    }

    @Override
    public void setWhiteboardColor(int color) {
        if (!mEditable) {
            return;
        }
        if (mMode != Mode.WHITEBOARD) {
            return;
        }
        // The color int is sent as its decimal text inside quotes, for example 16777215 becomes
        // '16777215'.
        executeJS("setBackgroundColor('" + color + "')");
    }

    @Override
    public void setAction(DrawAction action) {
        if (!mEditable) {
            return;
        }
        this.mAction = action;
        // ADD re-sends the current draw type's code, MODIFY sends -1, and DELETE switches to the
        // eraser.
        switch (mAction) {
            case ADD:
                executeJS("confirm(" + mType.getCode() + ")");
                break;
            case MODIFY:
                executeJS("confirm(-1)");
                break;
            case DELETE:
                executeJS("eraser()");
                break;
        }
    }

    @Override
    public void setDrawType(DrawType type) {
        if (!mEditable) {
            return;
        }
        this.mType = type;
        executeJS("confirm(" + mType.getCode() + ")");
    }

    @Override
    public void setDrawOption(String color, int size) {
        if (!mEditable) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("stroke", color);
            object.put("strokeWidth", size);
            // Passed as a JSON object literal, for example {"stroke":"#ff0000","strokeWidth":4}.
            executeJS("onOptionSettingHandler(" + object.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clear() {
        if (!mEditable) {
            return;
        }
        executeJS("clear()");
    }

    @Override
    public void doodle(String data) {
        executeJS("setData(" + JSONObject.quote(data) + ")");
    }

    @Override
    public void setDoc(String url, String docId) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executeJS("setDoc(" + JSONObject.quote(url) + "," + JSONObject.quote(docId) + ")");
        // Replays the stored tool and action so the new document starts with the current drawing
        // state; both calls do nothing unless editable.
        setAction(mAction);
        setDrawType(mType);
        // evaluateJavascript is asynchronous, so this event fires once the script is queued, not
        // when the page reports the document loaded.
        notifyListener(EVENT_DOC_LOADED, docId);
    }

    @Override
    public void preSlide() {
        if (!mEditable) {
            return;
        }
        executeJS("prevPage()");
    }

    @Override
    public void nextSlide() {
        if (!mEditable) {
            return;
        }
        executeJS("nextPage()");
    }

    @Override
    public void gotoSlide(int pageIndex) {
        if (!mEditable) {
            return;
        }
        executeJS("gotoPage(" + pageIndex + ")");
    }

    @Override
    public void preStep() {
        if (!mEditable) {
            return;
        }
        executeJS("prevStep()");
    }

    @Override
    public void nextStep() {
        if (!mEditable) {
            return;
        }
        executeJS("nextStep()");
    }

    @Override
    public void gotoStep(int stepIndex) {
        if (!mEditable) {
            return;
        }
        executeJS("gotoStep(" + stepIndex + ")");
    }

    @Override
    public void uploadImage(String image) {
    }


    /**
     * 在页面中执行js语句
     *
     * @param msg 要执行的js语句
     */
    private void executeJS(final String msg) {
        // Evaluated asynchronously; the page's return value is ignored by the empty callback.
        final String js = "javascript:" + msg;
        Log.i(TAG, js);
        this.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After the posted layout update sets the view to exactly mWidth by mHeight, the resulting
        // call returns here, which stops a resize loop.
        if (w == mWidth && h == mHeight) {
            return;
        }
        if (w <= 0 || h <= 0) {
            return;
        }
        // Fits the design ratio inside the view; with an 800x600 design, a 1200x600 view gives
        // 800x600, and a 600x900 view gives 600x450. Before init the ratio is 0/0, which is NaN,
        // both comparisons are false, and the full view size is used.
        if (w * 1.0f / h > 1.0 * this.initWidth / this.initHeight) {
            mHeight = h;
            mWidth = (int) (mHeight * this.initWidth / this.initHeight);
        } else if (w * 1.0f / h < 1.0 * this.initWidth / this.initHeight) {
            mWidth = w;
            mHeight = (int) (mWidth * this.initHeight / this.initWidth);
        } else {
            mWidth = w;
            mHeight = h;
        }
        setSize(px2dp(mContext,mWidth),px2dp(mContext,mHeight));
        // Posted so layout params change after the current size change is dispatched rather than
        // during it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                getLayoutParams().width = mWidth;
                getLayoutParams().height = mHeight;
                setLayoutParams(getLayoutParams());
            }
        });
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest dp: 800 px at density 3.0 is 266.67 + 0.5, which truncates to 267.
        return (int) (pxValue / scale + 0.5f);
    }

    public interface EventListener {
        void onEvent(int event, String msg);
    }

    /**
     * Duplicate listeners are ignored, and iteration works on a snapshot, so a listener may remove
     * itself inside onEvent.
     */
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void notifyListener(int event, String msg) {
        for (EventListener listener :
                listeners) {
            listener.onEvent(event, msg);
        }
    }


    /**
     * JavaScript interface methods are called on a WebView background thread, so each one posts
     * its notification to the UI thread; null or empty data is dropped.
     */
    class DoodleJS {
        /**
         * 信令，H5发出的数据
         */
        @JavascriptInterface
        public void toServer(final String data) {
            if (!TextUtils.isEmpty(data)) {
                DocumentView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // Messages from toServer are reported as EVENT_DOODLE_BACK, while
                        // toServerEvent messages are reported as EVENT_DOODLE.
                        notifyListener(EVENT_DOODLE_BACK, data);
                    }
                });
            }
        }

        /**
         * 涂鸦数据，H5发出
         */
        @JavascriptInterface
        public void toServerEvent(final String data) {
            if (!TextUtils.isEmpty(data)) {
                DocumentView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyListener(EVENT_DOODLE, data);
                    }
                });
            }
        }
    }

    public String getCid() {
        return cid;
    }

    public String getType() {
        return type;
    }

    public String getDocId() {
        return docId;
    }

    @Override
    public void destroy() {
        // Clearing listeners first means notifications still posted from DoodleJS find no
        // listeners once the view is destroyed.
        listeners.clear();
        super.destroy();
    }
}
