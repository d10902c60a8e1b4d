/*
 * Hosts a web page in a fragment, bridging page scripts to native screens, menus and sharing.
 * parseArgument reads the URL and flags, chooses between the title bar and the fragment's own back
 * button, and loads the page. Each navigation passes through shouldOverrideUrl, which keeps the
 * "cb" and "params" values, drops repeats seen within a second, and routes the URL to a new page,
 * the app URL dispatcher or the system. Script messages arrive in messageHandler and are split
 * between share handling, the action helper and the module helper. Module messages that wait for a
 * result are parked in pendingMessages under pendingMsgKey until onActivityResult or a login
 * change completes them.
 */
package html5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.SparseArrayCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.logupload.LogUploadProviders;
import com.evlavo.fund.logupload.provider.LogReporter2;
import com.evlavo.lib.compont.CallbackHandler;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NetUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.CanScrollListenerWebView;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.share.ShareHelper;

import filechooser.FileChooserHelper;

import evlavo.com.fund_agentweb.R;

import html5.bridge.WebViewCallback;
import html5.bridge2.UserPrefsStore;
import html5.bridge2.WebMenuHelper;
import html5.bridge2.WebUrlDispatcher;
import html5.action.HandleActionHelper;
import html5.action.HandleCallbackHelper;
import html5.action.HandleModuleHelper;
import html5.action.HandlerWebTitleCallback;
import html5.action.JsFuncAddEventListenerHelper;
import html5.entity.ShareMenu;
import html5.entity.WebNavBar;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 通用WebView.
 */
public abstract class AbsFragWebView extends AbsHbFrag {
    /**
     * Argument key. When true, parseArgument gives the web view a translucent background and hides
     * the back button, and this branch takes priority over the fullPage checks.
     */
    public static final String POP_VIEW_KEY = "popView";
    public String logTag = "FragWebView";
    protected CanScrollListenerWebView webView;
    protected View netErrorView;
    /**
     * Page URL taken from IT_URL after decodeUrl. It is reused to reload after the network
     * recovers and is checked for "newWebView" to choose between the title bar and the fragment's
     * own back and share buttons. Inside shouldOverrideUrl a parameter of the same name hides this
     * field.
     */
    protected String url = null;
    /**
     * Set only by onLoadError, and only when the network check fails. While it is true, progress
     * callbacks leave the progress view alone, back presses go to the superclass, and network
     * recovery reloads url.
     */
    protected boolean hasNetError = false;

    /**
     * Copied from pageTitle in parseArgument. updateTitle prefers it over the page title, but only
     * while the toolbar segment group has no children.
     */
    public String defaultTitle = "";
    public SegmentedGroup segmentGroup;
    /**
     * URL of the most recent onPageStarted. shouldOverrideUrl compares its host with the target's
     * host to decide whether cookies need syncing.
     */
    protected String pageStartUrl;

    protected String finishedUrl;
    /**
     * Value of the "params" query parameter from the last intercepted URL. It is sent back to the
     * page by sendCallbackResult and passed to checkAppDownReload when the network returns.
     */
    protected String jsParams;
    /**
     * Value of the "cb" query parameter from the last intercepted URL: the script function called
     * after an activity result. Only onActivityResult's pending path clears it; otherwise the next
     * intercepted URL overwrites it.
     */
    private String callbackName;
    /**
     * Value of "encMsgUnEncode". When it is "1", sendCallbackResult passes false as buildParams'
     * second argument once and then clears the flag.
     */
    private String encUnEncodeFlag;
    /**
     * Key returned by moduleHelper for the latest module message, where zero means nothing was
     * stored. Each module message overwrites it, so onActivityResult and the login observer only
     * ever look up the newest key.
     */
    private int pendingMsgKey;
    private WebUrlDispatcher hbUrlHandler = null;
    /**
     * Set from outside through setCallbackPending. When true, onActivityResult calls callbackName
     * with the IT_ENTITY extra, and the flag is reset after every activity result.
     */
    private boolean callbackPending;

    /**
     * Module messages awaiting an activity result or a login, keyed by the value moduleHelper
     * returned for them.
     */
    private SparseArrayCompat<Message> pendingMessages = new SparseArrayCompat();
    /**
     * Maps menu item ids to script function names. It is rebuilt by WebMenuHelper.setupMenu on
     * each onPrepareOptionsMenu and read when an item is selected and by onPageEvent.
     */
    private SparseArrayCompat<String> menuActions = new SparseArrayCompat();
    private WebViewPopInput viewHelper;
    protected ViewStub keyboardViewStub;
    private boolean userVisible;
    private View progressView;
    private FrameLayout videoContainer;
    /**
     * Full-screen view given by onShowCustomView. While it is non-null a second show request is
     * refused, and back presses force portrait.
     */
    private View customView;
    protected View placeholderView;
    protected ImageView backButton;
    /**
     * Holds the navigation bar's right-hand items, as a flat menu list and as a map of groups
     * keyed by index. It is created in initToolbar and shared with the URL dispatcher and the
     * action helper.
     */
    private HandlerWebTitleCallback titleCallback;
    /**
     * Changed by setSubmitEnabled3. When false, updateTitle clears the toolbar title instead of
     * setting one.
     */
    private boolean showTitle = true;
    protected ShareMenu shareMenu;
    protected ImageView shareButton;
    /**
     * 本界面滑动刷新.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * From IT_TYPE, which defaults to true. It is forced false by "isHiddenNav=true" in the URL.
     * When false and the URL lacks "newWebView", the fragment uses its own back and share buttons
     * instead of the action bar.
     */
    private boolean fullPage;
    private boolean backBtnEnabled = true;

    /**
     * Time and URL of the previous isDuplicateUrl call, used to suppress repeated navigations.
     */
    private long lastUrlTime;
    private String lastUrl;
    /**
     * Page-load time in milliseconds as a string. It is filled on the first onPageFinished2 and
     * never recomputed for this fragment.
     */
    private String initTimeStr = "";

    /**
     * Removes the group of nav items stored under index from both the flat menu list and the map.
     * For example, if index 2 maps to items A and B, both leave the list and key 2 is dropped. The
     * menu shown only changes at the next onPrepareOptionsMenu, which rebuilds from the list.
     */
    public void removeMenuItems(int index) {
        if (null != titleCallback) {
            List<WebNavBar.RightItems> temp = null;
            if (null != titleCallback.getmMuneItemsMap())
                temp = titleCallback.getmMuneItemsMap().get(index);
            if ((null != titleCallback.getmMenuList()) && (null != temp))
                titleCallback.getmMenuList().removeAll(temp);

            if (null != titleCallback.getmMuneItemsMap()) {
                titleCallback.getmMuneItemsMap().remove(index);
            }
        }
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    private HandleActionHelper actionHelper;
    private HandleModuleHelper moduleHelper;
    /**
     * Static, so it is shared by every instance: each findViews call restamps it, and
     * onPageFinished2 measures from the latest stamp.
     */
    public static long pageStartTime = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);

    }

    @Override
    protected void onVisibilityChanged(Activity mActivity, boolean isResume) {
        super.onVisibilityChanged(mActivity, isResume);
        // a page that is not full (IT_TYPE false, without newWebView) shows its own back button
        // instead of the title bar (parseArgument); a full page keeps the title bar
        if (isResume && !fullPage && url != null && !url.contains("newWebView")) {
            setActionBarVisible(false);
        }
    }

    /**
     * Assumes the host is an AppCompatActivity and an AtyEmpty, otherwise the casts throw. The
     * toolbar divider is shown or hidden together with the bar.
     */
    private void setActionBarVisible(boolean visible) {

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
                ((AtyEmpty) getActivity()).toolbarDivider.setVisibility(View.VISIBLE);
            } else {
                actionBar.hide();
                ((AtyEmpty) getActivity()).toolbarDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        printLog("AbsFragWebView", "onActivityResult cb : " + callbackName);

        // Only these three request codes reach the file chooser. Any other code skips this block
        // and continues with the callback handling below.
        if (requestCode == 10003) {
            FileChooserHelper.onChooseResult(resultCode, data);
        } else if (requestCode == 10004) {
            FileChooserHelper.onCaptureResult(resultCode);
        } else if (requestCode == 10002) {
            FileChooserHelper.handleRequestResult(this);
        }

        // For example, an IT_ENTITY extra of 42 calls the cb function with "42", and a null intent
        // sends "0". callbackName is cleared afterwards so sendCallbackResult below does not call
        // it a second time.
        if (callbackPending) {
            long entity = (data != null) ? data.getLongExtra("IT_ENTITY", 0) : 0;
            WebViewUtils.callJs(webView, callbackName, new String[]{entity + ""});
            callbackName = null;
        }
        setCallbackPending(false);
        // Only the newest key is looked up, so module messages parked under older keys are not
        // completed here.
        Message pendingMessage = (pendingMessages != null) ? pendingMessages.get(pendingMsgKey) : null;
        if (pendingMessage != null) {
            // RESULT_OK means success. Request code 1231 is also passed to the helper through
            // arg1.
            boolean result = (resultCode == Activity.RESULT_OK);
            if (requestCode == 1231) {
                pendingMessage.arg1 = 1231;
            }
            HandleCallbackHelper.handleResultCallback(getActivity(), result, pendingMessage, webView, data);
            // The entry is removed before the callback so it cannot be completed twice. Both
            // branches then call sendCallbackResult, so a cb left by the last intercepted URL
            // fires after any activity result.
            pendingMessages.remove(pendingMsgKey);
            sendCallbackResult();
        } else {
            sendCallbackResult();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission answers are forwarded to FileChooserHelper, which may have requested them
        // before opening a chooser or camera.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FileChooserHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Does nothing when callbackName is empty. Otherwise it builds the argument from jsParams,
     * calls the cb function, then invalidates the options menu. If buildParams throws, the call
     * still goes out with a null argument.
     */
    private void sendCallbackResult() {
        if (!StringUtils.isEmpty(callbackName)) {
            String buildParams = null;
            try {
                boolean b = true;
                if ("1".equals(encUnEncodeFlag)) {
                    encUnEncodeFlag = null;
                    b = false;
                }

                buildParams = WebViewUtils.buildParams(false, b, jsParams);

            } catch (Exception e) {
                e.printStackTrace();
            }
            WebViewUtils.callJs(webView, callbackName, new String[]{buildParams});
            refreshOptionsMenu();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            WebViewUtils.removeJsInterfaces(webView);
            webView.getSettings().setJavaScriptEnabled(false);

            if (null != titleCallback) {
                titleCallback.destory();
            }
            if (null != swipeRefreshLayout) {
                swipeRefreshLayout.removeView(webView);
            }
            webView.clearFormData();
            webView.clearHistory();
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;

            if (null!=hbUrlHandler)
                hbUrlHandler.release();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives UserPrefsStore a chance to persist changes made through the bridge before the
        // fragment may be killed.
        UserPrefsStore.getInstance().saveIfNeeded();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_abs_common_webview;
    }

    protected boolean isTitleBarHidden() {
        return false;
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        findViews(parent);
        initToolbar();
        WebViewUtils.configureWebSettings(webView);
        WebViewUtils.injectHbProduct(webView);
        initHelpers();

        // Downloads are not handled in the WebView; the URL goes to the system in an ACTION_VIEW
        // intent. If no activity can handle it, startActivity throws.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (getActivity() != null && !StringUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                }
            }
        });

        // Network images stay blocked until progress reaches 100, where onProgressChanged unblocks
        // them. After a network error they stay blocked.
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isDetached()) {
                    AppLog.logTagged(logTag, "onProgressChanged call, fragment is detached");
                    return;
                }
                if (!hasNetError) {
                    if (newProgress == 100) {
                        setProgressVisible(false);
                        if (webView != null && webView.getSettings() != null) {
                            webView.getSettings().setBlockNetworkImage(false);
                        }
                    }
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (isDetached()) {
                    AppLog.logTagged(logTag, "onProgressChanged call, fragment is detached");
                    return false;
                }
                if (consoleMessage != null && !StringUtils.isEmpty(consoleMessage.message())) {
                    // A console error naming existsBackFunc on undefined triggers a native back:
                    // history back when possible, otherwise the host activity is finished.
                    if (consoleMessage.message().contains("'existsBackFunc' of undefined")) {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            getActivity().finish();
                        }
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            }

            // Has no @Override. Image accept types open the image chooser, video types open the
            // video chooser, and anything else, including a null type, opens the image chooser.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                FileChooserHelper.setUploadMessage(valueCallback);
                if (acceptType != null && acceptType.contains("image")) {
                    FileChooserHelper.openChooser(AbsFragWebView.this, false);
                } else if (acceptType != null && acceptType.contains("video")) {
                    FileChooserHelper.openChooser(AbsFragWebView.this, true);
                } else {
                    FileChooserHelper.openChooser(AbsFragWebView.this, false);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                FileChooserHelper.setFilePathCallback(filePathCallback);
                try {
                    if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes()[0].contains("image")) {
                        FileChooserHelper.openChooser(AbsFragWebView.this, false);
                    } else if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes()[0].contains("video")) {
                        FileChooserHelper.openChooser(AbsFragWebView.this, true);
                    } else {
                        FileChooserHelper.openChooser(AbsFragWebView.this, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            private CustomViewCallback customViewCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // If a custom view is already shown, the new one is dismissed at once through its
                // callback. Otherwise it fills videoContainer and landscape is requested.
                super.onShowCustomView(view, callback);
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customView.setVisibility(View.VISIBLE);
                this.customViewCallback = callback;
                videoContainer.addView(customView);
                videoContainer.setVisibility(View.VISIBLE);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customView == null) {
                    return;
                }
                customView.setVisibility(View.GONE);
                videoContainer.removeView(customView);
                customView = null;
                videoContainer.setVisibility(View.GONE);
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                }
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AppLog.logTagged(logTag, "onPageStarted: url=" + url);

                ViewUtils.setVisibilityIfChanged(shareButton, View.GONE);

                if (isDetached()) {
                    AppLog.logTagged(logTag, "onPageStarted call, fragment is detached");
                    return;
                }
                pageStartUrl = url;
                openUrl();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                onPageFinished2(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (isDetached()) {
                    AppLog.logTagged(logTag, "shouldOverrideUrlLoading call, fragment is detached");
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return shouldOverrideUrl(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                AppLog.logTagged(logTag, "onReceivedError: failingUrl=" + failingUrl);
                if (isDetached()) {
                    AppLog.logTagged(logTag, "onReceivedError call, fragment is detached");
                    return;
                }
                if (Build.VERSION.SDK_INT < 23) onLoadError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error view. Subresource errors are logged, and
                // ERR_FILE_NOT_FOUND is also reported through the H5 log reporter.
                if (request.isForMainFrame()) {
                    onLoadError();
                }
                if (!TextUtils.isEmpty(error.getDescription().toString()) && error.getDescription().toString().contains("ERR_FILE_NOT_FOUND")) {
                    LogUploadProviders.getReporterProvider().report("page_err", request.getUrl().toString(), error.getDescription().toString(), LogReporter2.AppCatchType.H5.getValue());
                }
                AppLog.logTagged(logTag, "onReceivedError_New: " + request.getUrl().toString() + ", err_msg: " + error.getDescription().toString());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                AppLog.logTagged(logTag, "onReceivedSslError: url=" + error.getUrl());
                // 证书错误时不继续加载
                handler.cancel();
            }

        });
        try {
            // The observer listens on the login subject. On each emission it completes the module
            // message under the current key with success and no intent, then removes it. A
            // non-String emission makes the cast in onNext throw. If the subscription fails it is
            // caught and the page runs without this hook.
            ClearViewModel vm = ViewModels.get(this, ClearViewModel.class);
            ((io.reactivex.subjects.Subject) RouterManager.getInstance().getProvider(IUserProvider.class).getLoginSubject()).subscribe(new ViewModelObserver(vm) {
                @Override
                public void onNext(Object value) {
                    onUserChanged((String) value);
                }

                public void onUserChanged(String loginMsg) {
                    if ((pendingMessages != null) && pendingMessages.get(pendingMsgKey) != null) {
                        HandleCallbackHelper.handleResultCallback(getActivity(), true, (pendingMessages == null) ? null : pendingMessages.get(pendingMsgKey), webView, null);
                        pendingMessages.remove(pendingMsgKey);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findViews(View parent) {
        // Stamped when the views are created, so onPageFinished2 measures from here to the first
        // page finish.
        pageStartTime = System.currentTimeMillis();
        netErrorView = parent.findViewById(R.id.net_error);

        swipeRefreshLayout=(SwipeRefreshLayout)parent.findViewById(R.id.swip_webview);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.fd_highlight));

        // The WebView is built with the host activity and added to the
        // refresh layout in code. Because of this, onDestroy must remove it from that layout
        // itself.
        webView = new CanScrollListenerWebView(getActivity(),null);
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);

        swipeRefreshLayout.addView(webView);

        progressView = parent.findViewById(R.id.lay_progress);
        backButton = parent.findViewById(R.id.iv_back);
        shareButton = parent.findViewById(R.id.iv_share);
        placeholderView = parent.findViewById(R.id.tv_placeholderView);
        keyboardViewStub = (ViewStub) parent.findViewById(R.id.lay_keyboard_view_sub);
        videoContainer = (FrameLayout) parent.findViewById(R.id.fl_video);

        // The progress view starts hidden and is shown only when isProgressOnInit allows it, which
        // it does by default.
        ViewUtils.setVisibilityIfChanged(progressView, View.GONE);
        if (isProgressOnInit()) {
            AppLog.logTagged(logTag, "showProgress");
            setProgressVisible(true);
        }
    }

    private void initToolbar() {
        titleCallback = new HandlerWebTitleCallback(AbsFragWebView.this, webView);
        Toolbar toolbar = ((AtyEmpty) getActivity()).getToolbar();
        // Inflated against the toolbar for layout parameters but not attached, then added
        // explicitly. The host must be an AtyEmpty.
        segmentGroup = (SegmentedGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_webview_toolbar_segment, toolbar, false).findViewById(R.id.seg_webview_group);
        toolbar.addView(segmentGroup);
    }

    private void initHelpers() {
        shareMenu = new ShareMenu();
        // Both helpers share the dispatcher's URL handler. The script interfaces deliver to
        // messageHandler, a field initialised at construction, so it already exists here.
        hbUrlHandler = new WebUrlDispatcher(this, webView, "通用WEB");
        hbUrlHandler.setNavigation(titleCallback);
        actionHelper = new HandleActionHelper(this, webView, hbUrlHandler.getUrlHandler(), titleCallback);
        moduleHelper = new HandleModuleHelper(this, webView, hbUrlHandler.getUrlHandler());
        WebViewUtils.addJsInterfaces(webView, messageHandler);
    }

    @Override
    protected void parseArgument(Bundle argument) {
        Log.d(logTag, "parseArgment() called" + "" + this);
        if (null == argument) {
            return;
        }
        Bundle args = wrapArguments(argument);
        fullPage = args.getBoolean("IT_TYPE", true);
        String mUrl = args.getString("IT_URL");
        boolean hideNavigationBar = args.getBoolean(POP_VIEW_KEY, false);
        backBtnEnabled = args.getBoolean("WEBVIEW_BACK_BTN", true);
        defaultTitle = pageTitle;
        if (StringUtils.isEmpty(mUrl)) {
            showMessageView("URL为 NULL,请检查URL的连接", null);
            getActivity().finish();
            return;
        } else {
            url = decodeUrl(mUrl);
        }
        if (!StringUtils.isEmpty(url) && url.contains("isHiddenNav=true")) {
            fullPage = false;
            backBtnEnabled = false;
        }
        // Runs before loadPage so a one-time cache clear takes effect for this load.
        clearCacheForFile(url);
        if (hideNavigationBar) {
            if (webView != null) {
                webView.setBackgroundColor(0x30000000);
            }
            ViewUtils.setVisibilityIfChanged(backButton, View.GONE);
        } else if (!fullPage && !url.contains("newWebView")) {
            if (backBtnEnabled) {
                ViewUtils.setVisibilityIfChanged(backButton, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(backButton, View.GONE);
            }
        } else {
            setActionBarVisible(true);
        }
        loadPage(url);
    }

    /**
     * Does not decode anything: a string that is not a web or file URL is turned into a local file
     * URL by WebViewUtils.
     */
    private String decodeUrl(String mUrl) {
        if (!WebViewUtils.isWebOrFileUrl(mUrl)) {
            mUrl = WebViewUtils.buildLocalFileUrl(mUrl);
        }
        return mUrl;
    }

    /**
     * One-time clear. When the preference flag is set and the URL is a file URL, caching is
     * disabled, cache and history are cleared, and the flag is reset. A web URL leaves the flag
     * set for a later file page.
     */
    private void clearCacheForFile(String url2) {
        if (GlobalApp.getApp().getsF().getBoolean(AppConstants.clearH5CacheAction, false)) {
            if (url2.startsWith("file")) {
                webView.getSettings().setAppCacheEnabled(false);
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.clearCache(true);
                webView.clearHistory();
                GlobalApp.getApp().getsF().edit().putBoolean(AppConstants.clearH5CacheAction, false).apply();
            }
        }
    }

    /**
     * A URL that is neither web nor file finishes the host activity. Otherwise the load is posted
     * through FundApp.runOnUiThread with no delay, after resolveLocalUrl maps the URL.
     */
    protected void loadPage(final String pageUrl) {
        if (WebViewUtils.isWebOrFileUrl(pageUrl)) {
            AppLog.logTagged(logTag, "showProgress");
            FundApp.getApp().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebViewUtils.loadPageWithParams(webView, WebViewUtils.resolveLocalUrl(pageUrl));
                }
            }, 0);

        } else {
            if (null != getActivity())
                getActivity().finish();
        }
    }

    /**
     * Called on every page start. Subclasses can override it; here it syncs cookies for the
     * fragment's main url.
     */
    protected void openUrl() {
        WebViewUtils.syncCookiesIfNeeded(getActivity(), url);
    }

    protected boolean shouldOverrideUrl(String url) {
        final String startHost = WebViewUtils.getHost2(pageStartUrl);
        String urlHost = WebViewUtils.getHost2(url);
        if (!StringUtils.isEmpty(startHost) && !StringUtils.isEmpty(urlHost)) {
            if (!StringUtils.isEqual(startHost, urlHost)) {
                WebViewUtils.syncCookiesIfNeeded(getActivity(), url);
            }
        }

        // The repeat check runs before the parameters are read, so a repeat within a second is
        // swallowed and does not overwrite the cb or params values.
        if (isDuplicateUrl(url)) {
            AppLog.logTagged(logTag, "url--Override-- url is twice: " + lastUrl);
            return true;
        }
        AppLog.logTagged(logTag, "url--Override-- url not twice: " + lastUrl);
        boolean handled = false;
        Map<String, String> params = WebViewUtils.parseWebParams(url);
        callbackName = WebViewUtils.getParam("cb", params);
        encUnEncodeFlag = WebViewUtils.getParam("encMsgUnEncode", params);
        jsParams = WebViewUtils.getParam("params", params);

        if (url.contains("hbPageEventID") || url.contains("hbPressEventID")) {
            WebViewUtils.reportAnalytics(getActivity(), params);
            // Only the local parameter is stripped. handleHttpUrl receives the cleaned URL, while
            // params still holds the event ids.
            url = WebViewUtils.removeQueryParam(url, "hbPageEventID");
            url = WebViewUtils.removeQueryParam(url, "hbPressEventID");
        }
        if (WebViewUtils.isWebOrFileUrl(url)) {
            handled = handleHttpUrl(url, params);
        } else if (WebViewUtils.isAppScheme(url)) {
            // This one app-scheme host is handed to the system and always consumed, even if
            // startActivity throws.
            if (!StringUtils.isEmpty(url) && url.contains("fundpig://m.fundapp.example")) {
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppLog.logTagged(logTag, "piggy scheme, start Piggy App");
                return true;
            }
            handled = hbUrlHandler.dispatchUrl(url);
            AppLog.logTagged(logTag, "hbUrlHandlerResult: " + handled);
        } else {
            SysUtils.startSysUri(getActivity(), url);
            handled = true;
        }
        return handled;
    }

    /**
     * A "newWebView" URL opens a new entity page without that parameter and with its "title"
     * parameter, or "" when params is null. A download URL goes to the dispatcher. Any other URL
     * returns false, so the WebView loads it in place.
     */
    private boolean handleHttpUrl(String url, Map<String, String> params) {
        boolean handled = false;
        if (WebViewUtils.isNewWebViewUrl(url)) {
            WebMenuHelper.startEntityPage(this, WebViewUtils.removeQueryParam(url, "newWebView"),
                    (params == null) ? "" : params.get("title"));
            handled = true;
            AppLog.logTagged(logTag, "handHttpUrl, start new web activity");
        } else if (WebViewUtils.isDownloadUrl(url)) {
            handled = hbUrlHandler.dispatchUrl(url);
            AppLog.logTagged(logTag, "handHttpUrl, apk url, handle result: " + handled);
        }
        return handled;
    }

    /**
     * The load time is recorded before the detached check, so it is saved even when detached. For
     * example, a pageStartTime of 1000 and a finish at 1850 store "850" under SF_Webview_InitTime.
     * After that, progress is hidden unless an error is shown, share state is reset, file URLs
     * skip WebViewUtils.onPageFinished, and the page's load and appear hooks are invoked.
     */
    protected void onPageFinished2(final String url) {
        if (StringUtils.isEmpty(initTimeStr)) {
            initTimeStr = System.currentTimeMillis() - pageStartTime + "";
            FundApp.getApp().getsF().edit().putString("SF_Webview_InitTime", initTimeStr).apply();
        }
        if (isDetached()) {
            AppLog.logTagged(logTag, "onProgressChanged call, fragment is detached");
            return;
        }
        finishedUrl = url;
        printLog("onPageFinished", "url=" + url);
        if (!hasNetError) {
            AppLog.logTagged(logTag, "hideProgress");
            setProgressVisible(false);
        }
        WebViewUtils.invokeSetAppNavTitle(webView);
        // Passing false clears the dialog trigger, so share data that arrives for a normal page
        // load only updates the menu and does not open the share dialog.
        updateShareMenu(false);
        refreshOptionsMenu();
        if (!WebViewUtils.isFileUrl(url)) {
            WebViewUtils.onPageFinished(getActivity(), webView, url);
        }
        WebViewUtils.invokeOnWindowDidLoaded(webView);
        WebViewUtils.invokeGetShareId(webView);
        JsFuncAddEventListenerHelper.onWindowDidAppear(webView);
        JsFuncAddEventListenerHelper.onWindowDidLoaded(webView);

        updateTitle();
    }

    private void updateTitle() {

        if (webView == null) return;
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }

                if (getActivity() instanceof AppCompatActivity
                        && webView != null) {
                    final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                    if (actionBar != null && actionBar.isShowing()) {
                        final int itemCount = segmentGroup.getChildCount();
                        if (!showTitle) {
                            setTitle("");
                        } else {
                            final String webTitle = webView.getTitle();
                            final String webUrl = webView.getOriginalUrl();
                            if (itemCount == 0
                                    && !StringUtils.isEmpty(defaultTitle)) {
                                setTitle(defaultTitle);
                            } else if (!StringUtils.isEmpty(webTitle)) {
                                if (!webUrl.contains(webTitle)
                                        && itemCount == 0) {
                                    setTitle(webTitle);
                                }
                            }

                        }
                    }
                }
            }
        }, 600);
    }

    /**
     * Sets showTitle, which takes effect the next time updateTitle runs.
     */
    public void setSubmitEnabled3(boolean enlable) {
        showTitle = enlable;
    }


    /**
     * Asks the page for share info, which comes back as message 3024. With show true, as from the
     * share button, that reply also opens the share dialog.
     */
    public void updateShareMenu(boolean show) {
        if (shareMenu != null) {
            shareMenu.setTriggerShowDlg(show);
            if (!show) {
                shareMenu.setShareMenuShowed(false);
            }
        }
        WebViewUtils.invokeShareInfo(webView);
    }

    /**
     * Always hides the progress view. The error view replaces the web view only when
     * SysUtils.getNetType returns 1 or less. Otherwise the WebView keeps its own error page and
     * hasNetError stays false.
     */
    protected void onLoadError() {
        setProgressVisible(false);
        if (SysUtils.getNetType(GlobalApp.getApp()) <= 1) {

            hasNetError = true;
            ViewUtils.setVisibilityIfChanged(netErrorView, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(webView, View.INVISIBLE);
            ViewUtils.setVisibilityIfChanged(progressView, View.GONE);
        }
    }

    @Override
    public boolean onNetStateChanged(int lastNetState, int currentNetState) {
        if (isVisible()) {
            if (lastNetState > 1 && currentNetState <= 1) {
                if (hasNetError) {
                    ViewUtils.setVisibilityIfChanged(netErrorView, View.GONE);
                    hasNetError = false;
                    WebViewUtils.loadPageWithParams(webView, url);
                    setProgressVisible(true);
                } else {
                    WebViewUtils.checkAppDownReload(webView, jsParams);
                }
            }
            return true;
        }
        return super.onNetStateChanged(lastNetState, currentNetState);
    }

    /**
     * Showing also makes the web view visible again after onLoadError made it INVISIBLE. Hiding
     * stops the pull-to-refresh spinner but does not change the web view's visibility.
     */
    protected void setProgressVisible(boolean visible) {
        if (visible) {
            if (progressView != null && progressView.getVisibility() != View.VISIBLE) {
                progressView.setVisibility(View.VISIBLE);
            }
            if (webView != null && webView.getVisibility() != View.VISIBLE) {
                webView.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
                progressView.setVisibility(View.GONE);
            }
            if(swipeRefreshLayout!=null && swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        updateShareMenuItem(menu);
        updateMenuActions(menu);
    }

    private void updateShareMenuItem(Menu menu) {
        if (menu == null) {
            return;
        }
        // action_share stays hidden until share data has arrived and set the showed flag.
        MenuItem item = menu.findItem(R.id.action_share);
        if (item != null) {
            boolean visible = shareMenu != null && shareMenu.isShareMenuShowed();
            item.setVisible(visible);
            AppLog.logTagged(logTag, "ncpVisiable-->" + visible + "-- js menu-->" + (menu.findItem(R.id.webview_menu_share) == null ? false : true));

        }
    }

    /**
     * Removes every nav item whose image type is ID_SHARE_ICON. It is called when share data
     * arrives and assumes titleCallback exists.
     */
    private void removeShareIcon() {
        List<WebNavBar.RightItems> menuList = titleCallback.getmMenuList();
        if (menuList != null) {
            Iterator<WebNavBar.RightItems> iterator = menuList.iterator();
            while (iterator.hasNext()) {
                if ("ID_SHARE_ICON".equals(iterator.next().getRightImageType())) {
                    iterator.remove();
                }
            }
        }
    }

    private void updateMenuActions(Menu menu) {
        // Replaces menuActions entirely, so ids from earlier menus no longer map to functions.
        menuActions = WebMenuHelper.setupMenu(menu, titleCallback.getmMenuList(), shareMenu);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_webview_share, menu);
    }


    /**
     * invalidateOptionsMenu leads to onPrepareOptionsMenu, which applies share and nav item
     * changes. It does nothing without a host activity.
     */
    public void refreshOptionsMenu() {
        if (null != getActivity()) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppLog.logTagged("WEB", "菜单");
        WebMenuHelper.handleMenuItem(this, webView, item, menuActions, titleCallback.getmMenuList());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPageEvent(int eventId, Bundle b) {
        super.onPageEvent(eventId, b);
        if (eventId == 138) {
            String shareMenuJsFun = (menuActions == null) ? "" : menuActions.get(R.id.webview_menu_share);
            WebViewUtils.callJs(webView, shareMenuJsFun, new String[0]);
        }
        return false;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_net_setting) {
            NetUtils.openWifiSettings(getActivity());
        } else if (id == R.id.iv_back) {
            if (!handleBackPressed(true)) {
                getActivity().onBackPressed();
            }
        }  else if (id == R.id.iv_share) {
            updateShareMenu(true);
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010", new String[0]);
        }
        return super.onXmlBtClick(v);
    }

    /**
     * A host that is not an AtyEmpty makes the cast throw; the exception is caught and the title
     * is left unchanged.
     */
    public void setTitle(String title) {
        try {
            ((AtyEmpty) getActivity()).setToolbarTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the same URL was seen less than 1000 ms after the previous call. The stamp
     * updates on every call, repeats included. For example, A at 0 ms is false, A at 600 is true,
     * A at 1500 is true (900 ms gap), and A at 2600 is false (1100 ms gap).
     */
    protected boolean isDuplicateUrl(String url) {
        boolean result = false;

        if (System.currentTimeMillis() - lastUrlTime < 1000 && !TextUtils.isEmpty(lastUrl) && StringUtils.isEqual(url, lastUrl)) {
            result = true;
        }
        lastUrlTime = System.currentTimeMillis();
        lastUrl = url;
        return result;
    }

    @Override
    public boolean handleBackPressed(boolean fromBtn) {
        if (JsFuncAddEventListenerHelper.onPageGoBack(webView)) {
            return true;
        }

        if (hasNetError) {
            return super.handleBackPressed(fromBtn);
        } else if (customView != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return super.handleBackPressed(fromBtn);
        } else {
            WebViewUtils.injectExitsBackCheck(webView);
            return true;
        }
    }

    /**
     * Created lazily on first call with the current webView and placeholderView, then cached.
     */
    public WebViewPopInput getViewHelper() {
        if (viewHelper == null) {
            viewHelper = new WebViewPopInput(this, webView, placeholderView);
        }
        return viewHelper;
    }

    public ViewStub getKeyboardViewStub() {
        return keyboardViewStub;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = getUserVisibleHint();
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public boolean isCallbackPending() {
        return callbackPending;
    }

    /**
     * Must be set true before the activity result arrives for the cb function to receive the
     * IT_ENTITY extra. onActivityResult resets it to false.
     */
    public void setCallbackPending(boolean callbackPending) {
        this.callbackPending = callbackPending;
    }

    /**
     * Hook for subclasses to adjust the arguments before parseArgument reads them; it returns them
     * unchanged here.
     */
    protected Bundle wrapArguments(Bundle argument) {
        return argument;
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    /**
     * Read in findViews. Returning false skips showing the progress view when the views are
     * created.
     */
    public boolean isProgressOnInit() {
        return true;
    }

    /**
     * Message 3024 carries share data. When it is non-empty, sharing is marked shown and the nav
     * share icon is removed. Full pages refresh the menu, while other pages toggle their own share
     * button. The dialog opens only if the share button armed the trigger. Message 3025 sets
     * ShareHelper.source. Other messages are copied and sent to a helper, and it always returns
     * false.
     */
    private CallbackHandler messageHandler = new CallbackHandler((Message msg) -> {
        if (msg.what == 3024) {
            String shareData = (String) msg.obj;
            if (!StringUtils.isEmpty(shareData) && null != shareMenu) {
                shareMenu.setShareMenuShowed(true);
                removeShareIcon();
            }
            if (fullPage || url.contains("newWebView")) {
                refreshOptionsMenu();
            } else {
                boolean shareVisiable = shareMenu != null && shareMenu.isShareMenuShowed();
                ViewUtils.setVisibilityIfChanged(shareButton, shareVisiable ? View.VISIBLE : View.GONE);
            }
            boolean showDlg = (shareMenu != null && shareMenu.isTriggerShowDlg());
            if (showDlg) {
                FundApp.getApp().getShareHelper().share(getActivity(), shareData,new WebViewCallback(getActivity(),webView));
            }
        } else if (msg.what == 3025) {
            ShareHelper.source = (String) msg.obj;

        } else {
            Message m = new Message();
            // Copied so that the helper and pendingMessages keep their own Message, separate from
            // the one passed to this handler.
            m.copyFrom(msg);
            // Chosen by the first decimal digit: a what of 2005 becomes "2005" and goes to
            // actionHelper, while 1005 or 3 go to moduleHelper.
            if (("" + msg.what).startsWith("2")) {
                if (actionHelper != null) {
                    actionHelper.handJsFuncMsg(m);
                }
            } else {
                if (moduleHelper != null) {
                    // Overwritten even with zero, so a module message that needs no result hides
                    // any earlier pending entry from onActivityResult.
                    pendingMsgKey = moduleHelper.handJsFuncMsg(m);
                    if (pendingMsgKey != 0) {
                        pendingMessages.put(pendingMsgKey, m);
                    }
                }
            }
        }
        return false;
    });
}
