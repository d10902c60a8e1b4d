/*
 * Base page fragment that wraps its inflated layout in a plain FrameLayout root, so exception and
 * placeholder views can be stacked over the content. It ties title updates, analytics page start
 * and end, and a visibility hook to onResume and onPause. Loading, alert and dismiss requests go
 * through one DialogManager created on first show. Activity results are routed in three steps: the
 * request a child fragment starts is recorded by its parent against the child's hashCode, so the
 * parent hands the result back to that child; failing that, the registered listeners get it;
 * failing that, the Fragment default runs. Requests bound with bindLifecycle are held in one
 * RxManager that onDestroy clears, and pages asking for a login check are registered with
 * PageEventManager from onActivityCreated until onDestroy.
 */
package com.evlavo.fund.base.frag;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

import io.reactivex.ObservableTransformer;

import butterknife.ButterKnife;

import com.evlavo.analytics.Trackable;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.listener.ActivityResultListener;
import com.evlavo.fund.base.listener.ActivityResultListeners;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.base.rx.RxManager;
import com.evlavo.fund.base.widget.AutoSpeedFrameLayout;
import com.evlavo.fund.base.widget.PageExceptionLayout;
import com.evlavo.fund.net.util.TraceIdHelper;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.PageEventManager;
import com.evlavo.lib.utils.StringUtils;

public  abstract class AbsHbFrag extends AbsPagePerformanceFrag implements MvpView, PageEventManager.PageEventListener, Trackable {
    /**
     * Tag that marks views added by attachView, so clearPlaceholder can find them with
     * findViewWithTag.
     */
    private final static int PLACEHOLDER_TAG = 0x11;
    /** The page's log tag: its class name. */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Created on the first showLoadingDialog that shows something; null means no dialog was ever
     * shown.
     */
    protected com.evlavo.dialog.DialogManager loadingHelper = null;
    /**
     * 整体布局的根节点
     */
    protected FrameLayout rootLayout;
    /**
     * Inflated once, then added to or removed from rootLayout as needed.
     */
    private PageExceptionLayout exceptionLayout;

    /**
     * Maps a requestCode to the hashCode of the child fragment that started it; SparseIntArray
     * returns 0 for a missing key, so 0 means no record.
     */
    private final SparseIntArray nestedRequests = new SparseIntArray();
    /** Listeners that see this page's activity results first; one returning true consumes it. */
    private final ActivityResultListeners resultListeners = new ActivityResultListeners();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TraceIdHelper.setClassPageID(this.getClass().getName());
    }

    public void setTitleBarParam(ActivityResultListener titleBarParam) {
        // Does nothing unless the host is AtyEmpty.
        if (getActivity() instanceof com.evlavo.fund.base.aty.AtyEmpty) {
            ((AtyEmpty) getActivity()).setActivityResultListener(titleBarParam);
        }
    }

    // 设置标题并开始页面统计
    @Override
    public void onResume() {
        // The title is pushed before super.onResume and only when pageTitle is set and the
        // AtyEmpty host has an action bar.
        if (pageTitle != null && getActivity() instanceof com.evlavo.fund.base.aty.AtyEmpty && (((com.evlavo.fund.base.aty.AtyEmpty) getActivity())
                .getSupportActionBar() != null)) {
            ((AtyEmpty) getActivity()).updateTitle(pageTitle);
        }
        super.onResume();
        // onPause ends the page under the same condition, so start and end calls pair up as long
        // as pageTitle and isAutoTrackPage do not change between them.
        if (pageTitle != null && isAutoTrackPage()) {
            GlobalApp.getApp().getAnalyticsHelper().onPageStart(pageTitle);
        }
        onVisibilityChanged(getActivity(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page is reported hidden before its analytics page end.
        onVisibilityChanged(getActivity(), false);
        if (pageTitle != null && isAutoTrackPage()) {
            GlobalApp.getApp().getAnalyticsHelper().onPageEnd(pageTitle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no activity, no view is built and rootLayout stays null, so the exception layout
        // cannot be shown.
        if (getActivity() == null) {
            return null;
        }
        rootLayout = new FrameLayout(getActivity());
        // A layout id of 0 leaves the root empty, though still present for exception and
        // placeholder views.
        if (getFragLayout() != 0) {
            View view = inflater.inflate(getFragLayout(), container, false);
            // The inflated view is wrapped before binding, and ButterKnife binds against the
            // wrapper, so view lookups search the inflated layout through it; getRootView returns
            // this wrapper.
            contentView = new AutoSpeedFrameLayout(view.getContext()).wrap(view, new PageDrawListener());
            ButterKnife.bind(this, contentView);
            rootLayout.addView(contentView);
        }
        return rootLayout;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (needsLoginCheck()) {
            // Registration happens only when needsLoginCheck is true, but onDestroy unregisters
            // every page.
            PageEventManager.getInstance(null).register(this, true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        PageEventManager.getInstance(null).register(this, false);
        // Clears the RxManager that bindLifecycle feeds.
        lifecycleRequests.clear();
    }


    @Override
    public void startActivity(Intent intent) {
        // When detached, the call is logged instead of reaching Fragment.startActivity, which
        // would throw; any other exception, such as a missing target activity, is printed and
        // swallowed.
        try {
            if (getActivity() != null) {
                super.startActivity(intent);
            } else {
                printLog("startActivity", "not attached to Activity");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingMsg(String msg, boolean off, boolean isBack) {
        if (getActivity() != null) {
            // An empty message closes the loading dialog instead of showing one.
            if (StringUtils.isEmpty(msg)) {
                showLoadingDialog(null, 0);
            } else {
                showLoadingDialog(new DialogManager.Builder(msg, true, isBack)
                        , 0);
            }
        }
    }

    /**
     * 显示关闭加载框
     *
     * @param builder null意味着关闭加载框
     * @return true显示成功 false show fail!
     */
    public boolean showLoadingDialog(DialogManager.Builder builder, int type) {
        if (getActivity() == null) {
            return false;
        }
        if (builder == null) {
            // A null builder means dismiss; this returns true when no helper was ever created.
            return loadingHelper == null || loadingHelper.dismissAll(getActivity());
        }

        // A dialog is shown only while the page is added and not hidden; otherwise the result is
        // false.
        if ((this.isAdded()) && !(this.isHidden()) && getActivity() != null) {
            if (loadingHelper == null) {
                loadingHelper = new DialogManager();
            }
            return loadingHelper.showDialog(getActivity(), builder, type);
        }

        return false;
    }

    public int getLoadState() {
        if (loadingHelper != null) {
            // -1 when no dialog was ever shown.
            return loadingHelper.getShowingType();
        }
        return -1;
    }


    /**
     * 返回数据给 父Fragment或者 startForResult的Fragment
     *
     * @param bundle
     */
    public void returnResult(Bundle bundle) {
        // The target fragment takes precedence over the parent; a target that is not an AbsHbFrag
        // gets nothing.
        Fragment target = getTargetFragment();
        if (target == null) {
            target = getParentFragment();
        }
        if (target instanceof AbsHbFrag) {
            ((AbsHbFrag) target).onChildResult(this, bundle);
        }
    }

    /**
     * 如果是通过父Fragment#startForResult 的子Fragment
     * 则将请求code传递出去
     * @param requestCode  requestCode
     * @param resultCode resultCode
     * @param data data
     * @return 是否成功传递请求
     */
    private boolean dispatchNestedResult(int requestCode, int resultCode, Intent data) {
        // The entry is deleted before the search, so a result is routed at most once, even when
        // the child is no longer present.
        final int fragmentHash = nestedRequests.get(requestCode);
        if (fragmentHash == 0) {
            return false;
        }
        nestedRequests.delete(requestCode);

        // Only direct children in this page's child manager are searched, matched by hashCode.
        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.hashCode() == fragmentHash) {
                Log.d(logTag,"onActivityResult: manually nested fragment onActivityForResult=" + requestCode);
                fragment.onActivityResult(requestCode, resultCode, data);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Order: a recorded child first, then the listeners (one returning true consumes the
        // result), and only then the Fragment default.
        if(!dispatchNestedResult(requestCode,resultCode,data)){
            if (!resultListeners.dispatch(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    /** The first result listener, or null. */
    public ActivityResultListener getResultListener() {
        return resultListeners.first();
    }

    public void setResultListener(ActivityResultListener listener) {
        setActivityResultListener(listener);
    }

    /** Replaces the result listeners with this one. */
    public void setActivityResultListener(ActivityResultListener listener) {
        resultListeners.set(listener);
    }

    /**
     * 记录子Fragment startForResult
     * 等待receive result
     * @param requestCode requestCode
     * @param hash hashCode(child fragment)
     */
    private void recordNestedRequest(int requestCode, int hash){
        // A later request with the same code replaces the earlier child's record.
        nestedRequests.put(requestCode, hash);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        // Each level records and passes the request upward. For a grandchild G under child C under
        // page P: C records (code, hash of G), P records (code, hash of C), and P starts the
        // activity. The result then goes from P to C, and from C to G.
        if (getParentFragment() instanceof AbsHbFrag) {
            ((AbsHbFrag) getParentFragment()).recordNestedRequest(requestCode, this.hashCode());
            getParentFragment().startActivityForResult(intent, requestCode);
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * 设置ActionBar返回按钮是否显示
     */
    public void setHomeAsUpEnabled(boolean enabled) {
        if (this.getActivity() == null)
            return;
        if (this.isAdded()) {
            // The cast assumes an AppCompatActivity host and throws for any other activity type.
            ActionBar actionBar = (((AppCompatActivity) getActivity()).getSupportActionBar());
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(enabled);
                actionBar.setHomeButtonEnabled(enabled);
                actionBar.setDisplayShowHomeEnabled(enabled);
            }
        }
    }



    private PageExceptionLayout toggleExceptionLayout(boolean show) {
        // Returns null when there is no root, no activity, or a host that is not AtyEmpty; callers
        // then skip their update.
        PageExceptionLayout temp=null;
        // before the page's view exists (arguments read in onCreate) there is no root to show it in
        if (rootLayout != null && getActivity() != null && (getActivity() instanceof AtyEmpty)) {
            if (exceptionLayout == null) {
                // Inflated without a parent so it can be attached to rootLayout later.
                exceptionLayout = (PageExceptionLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_exception, null);
            }
            boolean added = rootLayout.indexOfChild(exceptionLayout)!=-1;
            if (show && !added) {
                // addView throws if the child already has a parent, so the layout is detached from
                // any previous parent first.
                if (exceptionLayout.getParent() != null && exceptionLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) exceptionLayout.getParent()).removeView(exceptionLayout);
                }
                // Added last, so it draws above the content.
                rootLayout.addView(exceptionLayout);
            } else if (!show && added) {
                rootLayout.removeView(exceptionLayout);
            }
            temp=exceptionLayout;
        }
        return temp;
    }

    public PageExceptionLayout getExceptionView() {
        return exceptionLayout;
    }

    /**
     * 显示无内容
     */
    protected void showEmptyView() {
        final PageExceptionLayout layout = toggleExceptionLayout(true);
        if (layout != null) {
            layout.setViewVisibility(3, true);
        }
    }

    /**
     * 页面加载出错，或者网络出错
     */
    protected void showMessageView(String errMsg, Drawable errIcon) {
        // Uses Position 1 and paddingTop 0.
        showMessageView(errMsg, errIcon, 1);
    }

    protected void showMessageView(String errMsg, Drawable errIcon, int Position) {
        showMessageView(errMsg, errIcon, Position, 0);
    }

    protected void showMessageView(String errMsg, Drawable errIcon, int Position, int paddingTop) {
        final PageExceptionLayout retryView = toggleExceptionLayout(true);
        if (retryView != null) {
            retryView.showMessage(errMsg, errIcon, Position, paddingTop);
        }
    }


    protected void attachView(View view) {
        if (getActivity() != null && (getActivity() instanceof AtyEmpty)) {
            if (view != null) {
                // This overwrites any tag the view already had.
                view.setTag(PLACEHOLDER_TAG);
                // 去除原有的parent后再加入根布局
                if (rootLayout.indexOfChild(view)==-1) {
                    if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    rootLayout.addView(view);
                }
            }
        }
    }

    /**
     * 取消已经显示的页面
     */
    protected void clearPlaceholder() {
        // Only the first tagged view is removed; the exception layout is hidden only when no
        // placeholder was found.
        View view = rootLayout.findViewWithTag(PLACEHOLDER_TAG);
        if (view != null) {
            rootLayout.removeView(view);
        }else{
            hideExceptionLayout();
        }
    }

    @Override
    public void showLoading() {
        // showLoading shows the loading dialog. hideLoading closes it and removes the exception
        // layout.
        showLoadingMsg("正在加载...", true, false);
    }

    @Override
    public void hideLoading() {
        dismissException();
        showLoadingDialog(null, 0);
    }

    public void showNetError( ) {

        // Same overlay as the retry layout, with visibility code 4.
        final PageExceptionLayout retryView = toggleExceptionLayout(true);
        if (retryView != null) {
            retryView.setViewVisibility(4, true);
        }
    }

    public void dismissException() {
        hideExceptionLayout();
    }

    protected void showRetryLayout() {
        showExceptionLayout(null);
    }

    protected void showExceptionLayout(PageExceptionLayout.ExceptionCallback refreshListener) {
        final PageExceptionLayout retryView = toggleExceptionLayout(true);
        if (retryView != null) {
            if (refreshListener != null) {
                retryView.setRefreshListener(refreshListener);
            }
            // Passes 2 when a refresh callback is given and 1 otherwise; a null callback leaves
            // any earlier listener in place.
            retryView.setViewVisibility(null != refreshListener ? 2 : 1, true);
        }
    }

    protected void hideExceptionLayout() {
        toggleExceptionLayout(false);
    }


    /**
     * Override to return true to have onActivityCreated register the page with PageEventManager.
     */
    public boolean needsLoginCheck() {
        return false;
    }

    /** Whether a page that asks for the login check turns off its disabling on logout (isLogin false). */
    public boolean onDisableCheck(boolean isLogin) {
        return false;
    }

    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onPageEvent(int event, Bundle bundle) {
        return false;
    }

    /**
     * onActivityResult onChildResult
     *
     * @param childFrag  fragment
     * @param bundleData (startForResult)
     */
    public void onChildResult(AbsHbFrag childFrag, Bundle bundleData) {
    }

    public View getRootView() {
        // Returns the wrapper around the inflated layout, not rootLayout; null when getFragLayout
        // is 0.
        return contentView;
    }

    /** The requests bound to this page by bindLifecycle, disposed in onDestroy. */
    private final RxManager lifecycleRequests = new RxManager();

    /** Binds a request to this page's life: it is disposed when the page is destroyed. */
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return lifecycleRequests.bindDisposable();
    }

    /** Whether the page may be closed by swiping back; pages that must not be left so say false. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public String getPageParams() {
        return null;
    }

    @Override
    public String getPageName() {
        return pageTitle;
    }

    @Override
    public boolean isVisibleToUser() {
        // Visible only when resumed and when the user-visible hint is true.
        return isResumed() && getUserVisibleHint();
    }

    // ---- the hooks pages of the web generation (html5.AbsFragWebView) override ----

    /** The page came on screen (onResume, true) or left it (onPause, false). */
    protected void onVisibilityChanged(android.app.Activity activity, boolean visible) {
    }

    /** The network type changed (NetStateMonitor's types); true when the page handled it. */
    public boolean onNetStateChanged(int lastNetState, int currentNetState) {
        return false;
    }

    /** The back key (fromBtn: the title bar's button); true when the page handled it. */
    public boolean handleBackPressed(boolean fromBtn) {
        return false;
    }

    @Override
    public boolean onKeyBack(boolean fromBar) {
        // The page's own handling runs first, and the parent's onKeyBack runs only if the page
        // returns false.
        return handleBackPressed(fromBar) || super.onKeyBack(fromBar);
    }

    /** Shows msg in a one-button alert through the page's dialog helper; cancelable says whether back closes it. */
    public boolean showAlert(String msg, boolean cancelable) {
        // Goes through showLoadingDialog, so the alert is shown only while the page is added and
        // not hidden, and it shares the page's one dialog helper.
        return showLoadingDialog(new DialogManager.Builder(null, "确定", null, msg).setCancelable(cancelable), 0);
    }
}
