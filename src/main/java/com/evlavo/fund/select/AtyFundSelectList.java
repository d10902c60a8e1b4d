/*
 * Screen for a filtered fund list. Its pull-to-refresh layout first requests filter conditions
 * when the view model has no fund types yet, otherwise it loads the first page; load-more asks the
 * presenter for the next page. As ModuleHost it registers module views keyed by their class and
 * shares the view model, presenter and the other modules with them through getModule. Presenter
 * callbacks end the refresh and load-more states, set whether load-more is enabled, dismiss
 * dialogs and switch the list between its empty view and no-more footer. While the conditions
 * panel is open, a touch after the window bottom has moved clears focus and hides the keyboard.
 */
package com.evlavo.fund.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.evlavo.analytics.AnalyticsAgent;
import com.evlavo.analytics.Trackable;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AbsAty;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.newfund.PageContract;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 筛选基金列表
 */
public class AtyFundSelectList extends AbsAty implements Trackable, PageContract.PageView, ContractFundSelectList.ModuleHost {

    static int requestCodeFundDetail = 5;  // 返回选中基金代码的请求码
    static int requestCodeFundType = 6;  // 选择基金类型的请求码

    /**
     * getModule casts the looked-up value back to the key type, so each key must map to an
     * instance of that class; an unregistered class yields null.
     */
    private Map<Class<? extends ContractFundSelectList.ModuleView>, ContractFundSelectList.ModuleView> moduleViews = new HashMap<>();

    /**
     * windowBottom holds the visible frame's bottom captured on first focus; -1 means it has not
     * been captured yet.
     */
    private final int unsetValue = -1;
    private int windowBottom = unsetValue;

    /**
     * Created lazily by showDialog on the first dialog shown.
     */
    DialogManager dialogHelper = null;
    private PresenterFundSelectList presenter;

    private SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.white),true);

        setContentView(R.layout.gm_aty_fund_selelct_list);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(RefreshEvent refreshLayout) {
                presenter.loadNextPage2();
            }

            @Override
            public void onRefresh(RefreshEvent refreshLayout) {
                if (getViewModel().fundTypeList.getValue() == null) {
                    // 请求
                    AppLog.logTagged("Refresh", "request conditions");
                    presenter.requestConditions();
                }else {
                    AppLog.logTagged("Refresh", "request first page");
                    presenter.loadFirstPage();
                }
            }
        });
        // Load-more stays off until finishRefresh reports that more pages exist.
        refreshLayout.setEnableLoadMore(false);


        // Assigned before autoRefresh below, because the refresh listener dereferences presenter.
        presenter = new PresenterFundSelectList(this, this);

        refreshLayout.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.trackPageResume((Trackable) this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs 50 ms after the change: any non-portrait orientation posts loading true, portrait
        // posts false.
        getWindow().getDecorView().postDelayed(() -> {
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                getViewModel().loading.postValue(true);
            } else {
                getViewModel().loading.postValue(false);
            }
        }, 50);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 首次获得焦点时记录窗口底部位置
        if (hasFocus && windowBottom == unsetValue) {
            windowBottom = getWindowBottom();
            AppLog.logTagged("FundSelectList", "init window bottom:" + windowBottom);
        }
        // Each time focus returns while the presenter can load more, the screen-change module
        // enters full screen.
        if (hasFocus && getPresenter().canLoadMore()) {
            getModule(ViewScreenChange.class).enterFullScreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fund-detail result is applied whenever the view model holds a selected code, whatever
        // the resultCode; the code is then cleared so it is applied only once.
        if (requestCodeFundDetail == requestCode && !StringUtils.isEmpty(
                getViewModel().selectedFundCode)) {
            getModule(ViewFundList.class).refreshOption(
                    getViewModel().selectedFundCode);
            getViewModel().selectedFundCode = null;
        }else{
            // A fund-type result is applied only on RESULT_OK and passes the presenter's
            // selectedFundCode.
            if(requestCode==requestCodeFundType&&resultCode==Activity.RESULT_OK){
                getPresenter().setFundType(presenter.selectedFundCode);
            }
        }
    }

    @Override
    public void initModules() {
        moduleViews.put(ViewTabListFundType.class, new ViewTabListFundType());
        moduleViews.put(ViewHeaderRight.class, new ViewHeaderRight());
        moduleViews.put(ViewFundList.class, new ViewFundList());
        moduleViews.put(ViewScreenChange.class, new ViewScreenChange());
        moduleViews.put(ViewConditionsPanel.class, new ViewConditionsPanel());
        moduleViews.put(ViewConditionDynamic.class, new ViewConditionDynamic());


        moduleViews.put(ViewConditionFundCompany.class, new ViewConditionFundCompany());
        moduleViews.put(ViewConditionFundEstablishedYears.class, new ViewConditionFundEstablishedYears());
        moduleViews.put(ViewConditionFundScale.class, new ViewConditionFundScale());
        moduleViews.put(ViewConditionFundPerformance.class, new ViewConditionFundPerformance());

        moduleViews.put(ViewConditionFundAmountPurchased.class, new ViewConditionFundAmountPurchased());
        moduleViews.put(ViewConditionFundRateBuy.class, new ViewConditionFundRateBuy());
        moduleViews.put(ViewToolbar.class, new ViewToolbar());

        moduleViews.put(ViewBottomIncreaseTypePicker.class, new ViewBottomIncreaseTypePicker());

        // Every module is attached only after the map is complete, so each one gets a host whose
        // registry is already full.
        for (ContractFundSelectList.ModuleView m : moduleViews.values()) {
            m.attach(this);
        }
    }

    @Override
    public VMFundSelectList getViewModel() {
        return ViewModels.get(this, VMFundSelectList.class);
    }

    @Override
    public ContractFundSelectList.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public <T extends ContractFundSelectList.ModuleView> T getModule(Class<T> klass) {
        return (T) moduleViews.get(klass);
    }

    /**
     * Keeps the rows already loaded and only closes paging, unlike onEmptyResult, which also
     * clears the list data.
     */
    @Override
    public void onNoMoreData() {
        refreshLayout.finishRefresh();

        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);

        getModule(ViewFundList.class).showNoMoreFooter();
    }

    @Override
    public void onEmptyResult() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);

        // Clearing the data and dismissing the loading dialog come before the empty view is shown.
        getViewModel().fundList.postValue(null);

        showDialog(null,0);

        getModule(ViewFundList.class).showEmptyView();

    }

    @Override
    public void onError2(WrapException wrapException) {
        refreshLayout.finishRefresh();

        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);

        showDialog(null,0);

        HandleErrorMgr.handTradeErr(wrapException, true);
        // Only a failure on the first page empties the list; a failure on a later page keeps the
        // rows already shown.
        if(presenter.isFirstPage()){
            getViewModel().fundList.postValue(null);
            getModule(ViewFundList.class).showEmptyView();
        }
    }

    /**
     * hasMore true enables load-more, refreshes the adapter and hides the empty view. false posts
     * the no-more footer so it runs after the layout's current message.
     */
    void finishRefresh(boolean hasMore) {

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(hasMore);

        showDialog(null,0);

        if (hasMore) {
            getModule(ViewFundList.class).refreshAdapter();
            getModule(ViewFundList.class).hideEmptyView();
        } else {
            // 提示没有更多数据
            refreshLayout.post(() -> getModule(ViewFundList.class).showNoMoreFooter());
        }
    }

    /**
     * The loading dialog stays up until finishRefresh, onEmptyResult or onError2 dismisses it
     * through showDialog(null, 0).
     */
    void requestWithLoading() {
        AppLog.logTagged("Refresh", "refresh show");
        showLoading("正在请求...");
        presenter.requestFundList();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (!getModule(ViewConditionsPanel.class).isPanelShowing())
            return super.dispatchTouchEvent(ev);

        // While the panel is open, a down event after the visible frame's bottom has changed is
        // consumed, for example when the soft keyboard is up. Focus is cleared, the keyboard is
        // hidden and the touch reaches no view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isWindowResized()) {
            View v = getCurrentFocus();
            if (null != v) {
                v.clearFocus();
            }
            hideKeyboard();
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean handleBackPress(boolean fromMenu) {

        // Back closes the conditions panel first, then the increase-type list; false means neither
        // of them was open.
        if (getModule(ViewConditionsPanel.class).hidePanel()) {
            return true;
        }

        if (getModule(ViewBottomIncreaseTypePicker.class).hideTypeList()) {
            return true;
        }

        return false;
    }

    private void hideKeyboard() {
        if (null == getWindow()) {
            return;
        }

        if (null == getWindow().getDecorView().getWindowToken()) {
            return;
        }

        IBinder token = getWindow().getDecorView().getWindowToken();

        if (null == token) {
            return;
        }

        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == manager) {
            return;
        }
        manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Bottom edge in pixels of the visible display frame, which moves up when a soft keyboard
     * covers part of the window.
     */
    private int getWindowBottom() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    private boolean hasWindowBottom() {
        return windowBottom != unsetValue;
    }

    private boolean isWindowResized() {
        int bottom = getWindowBottom();
        AppLog.logTagged("FundSelectList", "windowBottom:" + bottom);
        // Stays false until a bottom was recorded on first focus. For example, recorded 2000 and
        // now 1200 means resized.
        return hasWindowBottom() && bottom != windowBottom;
    }

    /**
     * 显示提示框
     *
     * @param text 为空时取消当前对话框
     */
    public void showLoading(String text) {
        if (StringUtils.isEmpty(text)) {
            showDialog(null, 0);
        } else {
            showDialog(new DialogManager.Builder(text, true, false), 0);
        }
    }

    /**
     * 显示或取消对话框
     *
     * @param builder 配置信息,如果为null,则取消当前对话框
     * @param flag    显示类型
     */
    public boolean showDialog(DialogManager.Builder builder, int flag) {
        // A null builder dismisses any open dialogs; with no helper yet there is nothing to
        // dismiss and true is returned.
        if (null == builder) {
            if (null != dialogHelper) {
                return dialogHelper.dismissAll(this);
            }
            return true;
        }
        if (null == dialogHelper) {
            dialogHelper = new DialogManager();
        }
        return dialogHelper.showDialog(this, builder, flag);
    }

    /**
     * 当前对话框的类型,没有时为-1
     */
    public int getDialogId() {
        return dialogHelper != null ? dialogHelper.getShowingType() : -1;
    }

    /**
     * The Trackable hooks below report no page params or name, no current fragment, and this
     * activity as its own activity.
     */
    @Override
    public String getPageParams() {
        return null;
    }

    @Override
    public AbsFrag getCurrentFragment() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Reported as visible regardless of lifecycle state.
     */
    @Override
    public boolean isVisibleToUser() {
        return true;
    }

}
