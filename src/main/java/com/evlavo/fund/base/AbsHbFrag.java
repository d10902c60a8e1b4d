/*
 * Base fragment for pages: it wraps the inflated layout in its own FrameLayout, lays a shared
 * status layout over it for loading, empty and retry states, and reports page start and end to
 * analytics on resume and pause. It registers with GlobalNotifier only when a subclass opts in,
 * and it unregisters and destroys the presenter in onDestroy. Dialogs go through one
 * DialogManager, created on first use. A nested child's startActivityForResult is sent through its
 * parent, which records the child's hashCode under the request code so it can hand the result back
 * to that child.
 */
package com.evlavo.fund.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsPagePerformanceFrag;
import com.evlavo.fund.base.listener.ActivityResultListener;
import com.evlavo.fund.base.widget.AutoSpeedFrameLayout;
import com.evlavo.fund.base.widget.PageExceptionLayout;
import com.evlavo.fund.net.util.TraceIdHelper;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.GlobalNotifier;
import com.evlavo.lib.utils.StringUtils;

/**
 * 基类
 */
public abstract class AbsHbFrag<P extends BasePresenter> extends AbsPagePerformanceFrag implements GlobalNotifier.INotifyListener, DialogManager.OnButtonClickListener {
    /**
     * Inflated once on first use in getExceptionLayout, then added to and removed from container
     * as states change, so any retry listener set on it carries over.
     */
    private PageExceptionLayout exceptionLayout;

    /**
     * Root view returned by onCreateView; the content view goes in first, so the status layout
     * added later is drawn on top of it.
     */
    protected  FrameLayout                       container;

    /**
     * Set by subclasses; onDestroy calls destroy() on it when it is non-null.
     */
    protected P presenter;
    /**
     * Stays null until showDialog first shows a dialog, which is why getDialogId can return -1.
     */
    protected DialogManager dialogManager = null;
    /**
     * 标记依附fragment启动的activity请求，便于fragment收到activityResult时更准确的分发
     */
    private final SparseIntArray                  pendingRequestCodes = new SparseIntArray();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the performance base class's onCreate, which has already read
        // TraceIdHelper.getTraceId() for its page record.
        TraceIdHelper.setClassPageID(this.getClass().getName());
    }

    public void attachNavigation(ActivityResultListener param) {
        // Hosts other than AtyEmpty get no listener, and nothing is reported.
        if (getActivity() instanceof AtyEmpty) {
            ((AtyEmpty) getActivity()).setActivityResultListener(param);
        }
    }

    @Override
    public void onResume() {
        // The host is checked to be AtyEmpty, as in attachNavigation, so any other host
        // activity is skipped.
        if (null != pageTitle && getActivity() instanceof AtyEmpty
                && ((AtyEmpty) getActivity()).getSupportActionBar() != null) {
            ((AtyEmpty) getActivity()).setActionBarTitle(pageTitle);
        }
        super.onResume();
        if (null != pageTitle) {
            GlobalApp.getApp().getAnalyticsHelper().onPageStart(pageTitle);
        }
        // Each resume first reports onAttachChanged(activity, true), then onFragmentShow, which
        // calls onVisible.
        onAttachChanged(getActivity(), true);
        onFragmentShow();
    }

    // the page shows (each resume), as the older pages name it: onFragmentShow -> onVisible
    protected void onFragmentShow() {
        onVisible();
    }

    protected void onVisible() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // This mirrors onResume in reverse: onAttachChanged(false), then analytics end for the
        // same pageTitle, then onPageEnd(false), whose return value is ignored here.
        onAttachChanged(getActivity(), false);
        if (null != pageTitle) {
            GlobalApp.getApp().getAnalyticsHelper().onPageEnd(pageTitle);
        }
        onPageEnd(false);
    }

    /** The page is left (isClick: by a click on it; on pause false); true when the page handled it. */
    public boolean onPageEnd(boolean isClick) {
        return false;
    }

    /** The page came on screen (onResume, true) or left it (onPause, false). */
    protected void onAttachChanged(android.app.Activity activity, boolean isStart) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, once for each view creation.
        onInitFinished();
    }

    /** The views, arguments and data are set up (after initData). */
    protected void onInitFinished() {
    }

    @Override
    public boolean onCloseRequest(boolean closeClick) {
        // Subclasses intercept close requests by overriding handleBack; only its default reaches
        // super.onCloseRequest.
        return handleBack(closeClick);
    }

    /** The back key or the title bar's close; true when the page handled it. */
    public boolean handleBack(boolean closeActivity) {
        return super.onCloseRequest(closeActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() == null) {
            // With no host activity there is no view at all, and container is left as it was.
            return null;
        }

        // The parameter container (the parent) hides the field here, so this.container is the new
        // root. If the parent is null or getFragLayout() returns 0, the root stays empty.
        this.container = new FrameLayout(getActivity());
        if (null != container && getFragLayout() != 0) {
            // attachToRoot is false; the parent only supplies layout params, and the view is added
            // to this.container.
            View view = inflater.inflate(getFragLayout(), container, false);
            // The wrapper reports the first draw to this page's PageDrawListener (page timing).
            contentView = new AutoSpeedFrameLayout(view.getContext()).wrap(view, new PageDrawListener());
            // Views are bound against the wrapper, which holds the inflated layout.
            ButterKnife.bind(this, contentView);
            this.container.addView(contentView);
        }
        return this.container;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isEventRegistered()) {
            // The check runs once here, so isEventRegistered must already return true by this
            // point.
            GlobalNotifier.getInstance((Context) null).register(this, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens on every destroy, even when isEventRegistered was false.
        GlobalNotifier.getInstance((Context) null).register(this, false);
        if (null != presenter) {
            presenter.destroy();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // A fragment with no activity only logs; super.startActivity is not called.
        if (getActivity() != null) {
            super.startActivity(intent);
        } else {
            printLog("startActivity", "not attached to Activity");
        }
    }

    /**
     * 重写此方法，表示需要监听消息
     */
    public boolean isEventRegistered() {
        return false;
    }


    @Override
    public boolean onNotify(int what,  Bundle bd) {

        return false;
    }

    public boolean handleMenuItem(MenuItem item) {
        return false;
    }

    /** 显示一个dialog,详情见{@link #showDialog(DialogManager.Builder, int)} */
    public void showMessageDialog(String msgString, boolean hasCancelButton, boolean outSideCancel) {
        if (getActivity() == null) {
            return;
        } else if (StringUtils.isEmpty(msgString)) {
            // An empty or null message closes the dialogs instead of showing one.
            showDialog(null, 0);
        } else {
            showDialog(new DialogManager.Builder(msgString, hasCancelButton, outSideCancel), 0);
        }
    }

    /**
     * config为null时关闭当前dialog，否则在fragment可见时按config显示dialog
     */
    public boolean showDialog(DialogManager.Builder config, int requestCode) {
        if (getActivity() == null) {
            return false;
        } else if (null == config) {
            // With no manager yet there is nothing open, so the result is true.
            return null != dialogManager ? dialogManager.dismissAll(getActivity()) : true;
        } else if (isAdded() && !isHidden() && getActivity() != null) {
            if (null == dialogManager) {
                // The manager gets this fragment, which also implements its OnButtonClickListener.
                dialogManager = new DialogManager(this);
            }
            return dialogManager.showDialog(getActivity(), config, requestCode);
        } else {
            return false;
        }
    }

    /** The dialog manager's button results (dialogType is the request code given to showDialog); none by default. */
    @Override
    public void onButtonClick(int dialogType, int result) {
    }

    public int getDialogId() {
        return dialogManager != null ? dialogManager.getShowingType() : -1;
    }

    /**
     * 接收其他fragment通过{@link #sendResultToTarget(Bundle)}发回的结果
     */
    public void onFragmentResult(AbsHbFrag dialog, Bundle bd) {
    }

    /**
     * 通过{@link #onFragmentResult(AbsHbFrag, Bundle)}把结果发给target，没有target时发给parent
     */
    public void sendResultToTarget(Bundle bd) {
        // The target fragment wins; the parent is used only when no target is set, and a receiver
        // that is not an AbsHbFrag gets nothing.
        Fragment fm = getTargetFragment();
        if (null == fm) {
            fm = getParentFragment();
        }
        if (null != fm && fm instanceof AbsHbFrag) {
            ((AbsHbFrag) fm).onFragmentResult(this, bd);
        }
    }


    private boolean dispatchNestedResult(int requestCode, int resultCode, Intent data) {
        // SparseIntArray.get gives 0 for a missing key, so 0 means no nested request. Example: a
        // child with hashCode h called startActivityForResult(intent, 7), so 7 maps to h here.
        int hash = pendingRequestCodes.get(requestCode);
        if (hash != 0) {
            // The entry is removed before the search, so a later result with the same code goes to
            // super even if no child matched.
            pendingRequestCodes.delete(requestCode);
            Fragment target = null;
            // Only direct children are searched. If the requesting child was removed, the result
            // falls through to super.
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f.hashCode() == hash) {
                    target = f;
                    break;
                }
            }
            if (target != null) {
                Log.d(logTag, "onActivityResult: manually nested fragment onActivityForResult=" + requestCode);
                target.onActivityResult(requestCode, resultCode, data);
                return true;
            }
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!dispatchNestedResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void putPendingRequest(int requestCode, int hash) {
        pendingRequestCodes.put(requestCode, hash);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A nested page records itself in its parent and starts through the parent's override. At
        // deeper levels each ancestor records the fragment below it, so the result passes back
        // down level by level.
        if (getParentFragment() instanceof AbsHbFrag) {
            AbsHbFrag nested = (AbsHbFrag) this.getParentFragment();
            nested.putPendingRequest(requestCode, this.hashCode());
            getParentFragment().startActivityForResult(intent, requestCode);
        } else {
            super.startActivityForResult(intent, requestCode);
        }

    }

    public void setHomeAsUpEnabled(boolean able) {
        if (getActivity() != null && isAdded()) {
            // The host is cast to AppCompatActivity; the action bar may still be null.
            ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (null != actionbar) {
                actionbar.setDisplayHomeAsUpEnabled(able);
                actionbar.setHomeButtonEnabled(able);
                actionbar.setDisplayShowHomeEnabled(able);
            }
        }
    }

    private PageExceptionLayout getExceptionLayout(boolean create) {
        // Hosts other than AtyEmpty get null, so every show method below does nothing there.
        if (null == getActivity() || !(getActivity() instanceof AtyEmpty))
            return null;
        if (null == exceptionLayout) {
            exceptionLayout = (PageExceptionLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_exception, null);
        }
        // The local isAdded hides Fragment.isAdded(); it means the layout is already a child of
        // container. That needs onCreateView to have set container.
        boolean isAdded = this.container.indexOfChild(exceptionLayout) != -1;
        if (create && !isAdded) {
            // The layout is detached from any other parent first, because a view can have only one
            // parent.
            if (exceptionLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) exceptionLayout.getParent()).removeView(exceptionLayout);
            }
            this.container.addView(exceptionLayout);

        } else if (!create && isAdded) {
            // With create false the layout is removed but kept for reuse.
            this.container.removeView(exceptionLayout);
        }
        return exceptionLayout;
    }

    protected void showLoading() {
        PageExceptionLayout view = getExceptionLayout(true);
        if (view != null) {
            view.setViewVisibility(3, true);
        }
    }

    protected void showPlaceholder(@Nullable String text, @Nullable Drawable drawable) {
        showPlaceholderWithType(text, drawable, 1);
    }

    protected void showPlaceholderWithType(@Nullable String text, @Nullable Drawable drawable, int layoutType) {
        PageExceptionLayout view = getExceptionLayout(true);
        if (view != null) {
            // showPlaceholder passes layout type 1.
            view.showMessage(text, drawable, layoutType, 0);
        }
    }

    protected void showContentPage() {
        hideExceptionPage();
    }

    protected void showNoData() {
        PageExceptionLayout view = getExceptionLayout(true);
        if (view != null) {
            view.setViewVisibility(4, true);
        }
    }

    protected void showNormalPage() {
        hideExceptionPage();
    }

    protected void showRetry() {
        // A null listener selects state 1 and keeps any listener set earlier on the reused layout.
        showRetryPage(null);
    }

    protected void showRetryPage(PageExceptionLayout.ExceptionCallback listener) {
        PageExceptionLayout view = getExceptionLayout(true);
        if (view != null) {
            if (null != listener) {
                view.setRefreshListener(listener);
            }
            // State 2 is used when a listener is given, and state 1 when it is not.
            view.setViewVisibility(null != listener ? 2 : 1, true);
        }
    }

    protected void showSuccessPage() {
        hideExceptionPage();
    }

    protected void hideExceptionPage() {
        // Passing false only removes the overlay; showContentPage, showNormalPage and
        // showSuccessPage all come here.
        getExceptionLayout(false);
    }

    // the older pages' loading dialog: shown with its message (cancelable, closed by a touch outside),
    // closed by any of the (tag, id) names

    public void showProgress(String message, boolean cancelable, boolean outsideCancel) {
        // Shown with request code 0, so its button results reach onButtonClick with dialogType 0.
        showDialog(new DialogManager.Builder(message, cancelable, outsideCancel), 0);
    }

    public void showProgressDialog(String message, boolean cancelable, boolean outsideCancel) {
        showProgress(message, cancelable, outsideCancel);
    }

    public void dismissProgress(String tag, int id) {
        // A null config makes showDialog close every dialog through dismissAll, whatever tag and
        // id are given.
        showDialog(null, id);
    }

    public void dismissProgressDialog(String tag, int id) {
        dismissProgress(tag, id);
    }

    public void showProgressView(String tag, int id) {
        dismissProgress(tag, id);
    }

    public void updateProgress(String tag, int id) {
        dismissProgress(tag, id);
    }
}
