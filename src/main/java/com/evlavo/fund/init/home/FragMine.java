/*
 * The fragment draws the personal-centre tab: a header that switches between logged-in and
 * logged-out layouts, a RecyclerView of holding modules, a system message bar, a medal popup and
 * pull-to-refresh. In initViews it creates a MineUserPresenterNew and attaches itself. After that,
 * lifecycle callbacks and XML clicks call into the presenter, which calls back view methods such
 * as setTopBarVisible, showToast, openUrl and refreshModules to update the widgets. initArgs
 * depends on the presenter and the refresh layout that initViews sets up. The skipNextRefresh flag
 * is shared between initArgs and the refresh listener. The medalDialog and medalTimer fields are
 * always cleared together by resetMedal.
 */
package com.evlavo.fund.init.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.fund.base.adapter.ItemViewDelegate;
import com.evlavo.fund.base.adapter.MultiItemTypeAdapter;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.dialog.DialogQueue;
import com.evlavo.fund.base.dialog.MainViewModel;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.AbsTabHbFrag;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.fixplan.FixPlanHolder;
import com.evlavo.fund.init.home.hold.BaseModule;
import com.evlavo.fund.init.home.hold.ModuleTypePriority;
import com.evlavo.fund.base.widget.NoScrollLayoutManager;
import com.evlavo.fund.init.home.hold.ViewModuleCelue;
import com.evlavo.fund.init.home.hold.ViewModuleCelueNoAsset;
import com.evlavo.fund.init.home.hold.ViewModuleDingqi;
import com.evlavo.fund.init.home.hold.ViewModuleGm;
import com.evlavo.fund.init.home.hold.ViewModuleGmNoAsset;
import com.evlavo.fund.init.home.hold.ViewModuleGroupCustom;
import com.evlavo.fund.init.home.hold.ViewModuleHuoqi;
import com.evlavo.fund.init.home.hold.ViewModuleHuoqiNoAsset;
import com.evlavo.fund.init.home.hold.ViewModuleSm;
import com.evlavo.fund.init.home.hold.ViewTotal;
import com.evlavo.fund.init.home.service.MineServiceLayout;
import com.evlavo.fund.main.InvestmentManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.RemoteAccountHelper;
import com.evlavo.fund.user.acctnew.tax.SpaceDecoration;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.fund.widgets.CustomPopupWindow;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.FragHost;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 底部tab- 个人中心
 *
 */
@SuppressWarnings({ "unchecked", "deprecation" }) public class FragMine extends AbsTabHbFrag implements HomeContract.HomePresenter, FragHost.Callback {

    // Bank finance entrance; showBankFinanceEntrance sets its visibility and its click target.
    @BindView(R.id.constraint1) ConstraintLayout constraintLayout;

    // Host view for InvestmentManager. It is shown only in the logged-out branch of
    // setTopBarVisible and hidden in the logged-in branch.
    @BindView(R.id.containerInvestmentManager) View containerInvestment;

    // Bound to the fragment's root view in initViews, after the module list is set up.
    FixPlanHolder helper;

    // Holds the MineUserPresenterNew created in initViews. It is null before then, which is why
    // updateStatusBar checks it.
    HomeContract.HomeView presenter;

    /**
     * 更新标题栏颜色
     */
    @Override protected void updateStatusBar() {
        // Skips the update when the fragment is detached, hidden or not yet initialised. Otherwise
        // the colour follows the current login state.
        if (getActivity() != null && isVisible() && presenter != null) {
            StatusBarUtils.setStatusBarColor(getActivity(),
                    presenter.isLogined() ? ContextCompat.getColor(getActivity(), R.color.cl_6e7ace) : ContextCompat.getColor(getActivity(), R.color.cl_7b86cf), false);
        }

    }

    @Override protected int getLayoutId() {
        return R.layout.frag_mine;
    }

    // Shown only when openUrl received a non-empty title. While it is visible, refreshUserInfo
    // keeps lay_1 hidden.
    @BindView(R.id.lay_sys_msg) ViewGroup mSysMsg;

    @BindView(R.id.tv_message) TextView mTvMsg;

    // Latest-activity row. refreshUserInfo shows it only for a logged-in user with no system
    // message and a non-empty case description.
    @BindView(R.id.lay_1) LinearLayout lay_1;

    /**
     * 登录以后,最新动态
     */
    @BindView(R.id.tv_info) TextView tv_info;

    @BindView(R.id.tv_more_about) TextView tvMoreAbout;



    /**
     * 刷新控件
     */
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.moduleList) RecyclerView moduleList;

    /**登录标题栏*/
    @BindView(R.id.rl_title) ConstraintLayout mRlTitle;

    // Holds the six holding module views under keys 1 to 6. The presenter reads it through
    // getModuleArray, while the no-asset delegates are registered only with the adapter.
    private SparseArray<BaseModule> moduleViews;//模块

    /**登录信息区 */
    @BindView(R.id.lay_user_login) LinearLayout mLayLoginState;

    /**未登录信息区*/
    @BindView(R.id.lay_user_un_login) LinearLayout mLayUnLoginState;

    /**未登录->登录*/
    @BindView(R.id.tv_login) TextView mTvUnLoginBtn1;

    @BindView(R.id.btn_piggy_login) TextView mTvUnLoginBtn2;

    /**
     * 用户名称
     */
    @BindView(R.id.tv_real_name) TextView mTvRealName;

    /**
     * 未登录用户名称
     */
    @BindView(R.id.tv_real_name_loginout) TextView mTvRealNameLoginOut;

    /**
     * 消息图标
     */
    @BindView(R.id.ivMsg) ImageView mIvMsg;

    /*我的服务*/
    @BindView(R.id.lay_service) MineServiceLayout mItemService;

    // A non-null value means a medal popup is showing or pending, and showMedalDialog ignores new
    // calls until resetMedal clears it.
    private CustomPopupWindow medalDialog;
    // Auto-close subscription for the medal popup; resetMedal disposes it.
    private Disposable medalTimer;

    // Created lazily by the first logged-out setTopBarVisible, so every other caller checks it for
    // null.
    private InvestmentManager investmentManager;

    // Starts with null data and is filled only by refreshModules.
    private MultiItemTypeAdapter<ModuleTypePriority> moduleAdapter;

    private ViewTotal totalView;

    // 跳过下一次刷新的开关
    private boolean skipNextRefresh;

    // Static entry point that lets the anonymous listener and timer in showMedalDialog call the
    // private synchronized resetMedal.
    static void resetMedalOf(FragMine mine) {
        mine.resetMedal();
    }

    /**
     * 系统消息跳转Url
     */
    private String msgUrl;
    // Tag used only for the broadcast log in onPageEvent.
    private String logTag = "FragMineTest";

    // Builds the presenter, the module adapter and the refresh listener, then logs the elapsed
    // milliseconds.
    @Override protected void initViews(View root, Bundle savedInstanceState) {
        long st = System.currentTimeMillis();
        // The presenter is created first because initArgs, updateStatusBar and the click handlers
        // all dereference it. attachView gives it this fragment as its view.
        presenter = new MineUserPresenterNew();
        ((MineUserPresenterNew) presenter).attachView(this);

        setActionBarVisible(false);

        tv_info.setBackground(new ShapeCreator().setStrokeWidth(1).setCornerRadius(10).setColor(0xFF8290EC)
                .build());

        totalView = new ViewTotal(this);
        // 所有模块
        moduleViews = new SparseArray<>();
        // SparseArray keeps its keys sorted, so the loop below registers the delegates in key
        // order 1 to 6, before the three no-asset delegates.
        moduleViews.put(1, new ViewModuleHuoqi(this));
        moduleViews.put(2, new ViewModuleDingqi(this));
        moduleViews.put(3, new ViewModuleCelue(this));
        moduleViews.put(4, new ViewModuleGm(this));
        moduleViews.put(5, new ViewModuleSm(this));
        moduleViews.put(6, new ViewModuleGroupCustom(this));

        moduleList.setLayoutManager(new NoScrollLayoutManager(getContext()));
        moduleList.addItemDecoration(new SpaceDecoration(0, DensityUtils.dip2px(5)));
        moduleAdapter = new MultiItemTypeAdapter<>(getContext(),null);
        // 有产
        for (int i = 0; i < moduleViews.size(); i++) {
            ItemViewDelegate delegate = moduleViews.valueAt(i);
            moduleAdapter.addItemViewDelegate(delegate);
        }
        // 无产
        moduleAdapter.addItemViewDelegate(new ViewModuleHuoqiNoAsset(this));
        moduleAdapter.addItemViewDelegate(new ViewModuleGmNoAsset(this));
        moduleAdapter.addItemViewDelegate(new ViewModuleCelueNoAsset(this));

        moduleList.setAdapter(moduleAdapter);

        // FixPlanHolder finds its own views inside the root view.
        helper = new FixPlanHolder(this);
        helper.bindViews(getRootView());

        // 设置刷新
        mRefreshLayout.setEnableOverScrollDrag(true);

        mTvUnLoginBtn1.setBackground(new ShapeCreator().setCornerRadius(50).setStrokeWidth(1)
                .setStrokeColor(getResources().getColor(R.color.white)).build());

        // Decides whether a pull, or the autoRefresh from initArgs, actually reloads property
        // data.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {

            // This swallows the single refresh that initArgs triggers through autoRefresh;
            // the flag flips back to false, so only the next refresh is skipped.
            if (skipNextRefresh) {
                // Closes the spinner without calling refreshProperty.
                mRefreshLayout.finishRefresh();
                // With skipNextRefresh at true, true ^ true gives false.
                skipNextRefresh = skipNextRefresh ^ true;
                return;
            }

            // 无网络时提示并结束刷新
            boolean hasNet = getActivity() != null && SysUtils.getNetType(getActivity()) >= 1;
            // A null activity counts as offline. When online, the spinner stays until something
            // calls finishRefresh, for example hideLoading.
            if (hasNet) {
                presenter.refreshProperty();
            } else {
                AppLog.showToast("网络不给力，请检查您的网络设置");
                mRefreshLayout.finishRefresh();
            }
        });
        // Logs how many milliseconds initViews took.
        AppLog.logTagged("PresenterMine-Time", "FragMine-stepAllViews: " + (System.currentTimeMillis() - st));
    }

    // The flag is set before autoRefresh, so the refresh that call starts sees it and returns
    // early. A logged-out user gets no auto refresh, and the flag stays false.
    @Override protected void initArgs(Bundle args) {
        long st = System.currentTimeMillis();
        if (UserCache.getCurrentUser().isLogined()) {
            skipNextRefresh = true;
            mRefreshLayout.autoRefresh();
        }
        AppLog.logTagged("PresenterMine-Time", "FragMine-parseArgment-init refresh: " + (System.currentTimeMillis() - st));
        // Runs whatever the login state is, after the optional auto refresh.
        presenter.isReady();
        AppLog.logTagged("PresenterMine-Time", "FragMine-parseArgment-all: " + (System.currentTimeMillis() - st));
    }

    @SuppressWarnings("Duplicates")
    @Override public void onHiddenChanged(boolean hidden) {
        long st = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // Only the change to visible does any work, and the elapsed time is logged in both cases.
        if (!hidden) {
            // isLogined is read on each call, not stored, so these branches follow the current
            // login state.
            if (presenter.isLogined()) {
                presenter.requestAssetsData(false);
            } else {
                // Null until a logged-out setTopBarVisible created it, so a logged-out user who
                // never reached that branch gets no request here.
                if (investmentManager != null)
                    investmentManager.requestData();

            }
            // 消息头部
            setMessageDotVisible(MessageCenter.getUnreadCount() > 0);
            // Greeting and medal tip are refreshed on every show, whatever the login state.
            presenter.refreshGreeting();
            presenter.showMedalTip();
        }
        AppLog.logTagged("PresenterMine-Time", "FragMine-onHiddenChanged-all: " + (System.currentTimeMillis() - st));
    }

    @SuppressWarnings("Duplicates")
    @Override protected void onResumeRefresh() {
        super.onResumeRefresh();
        // This is a one-shot flag. It is cleared before reloadLoginState so later resumes skip it,
        // and the reload runs before the login check below.
        if (RemoteAccountHelper.pendingFirstRead) {
            RemoteAccountHelper.pendingFirstRead = false;
            presenter.reloadLoginState();
        }
        if (presenter.isLogined()) {
            // When a refresh is pending, assets are requested and the loading view is hidden.
            // Otherwise only the greeting is refreshed. The medal tip is asked for in both cases.
            if (presenter.isRefreshPending()) {
                presenter.requestAssetsData(false);
                presenter.setLoadingVisible(false);
            } else {
                presenter.refreshGreeting();
            }
            presenter.showMedalTip();
        } else {
            if (investmentManager != null) {
                investmentManager.requestData();
            }
        }
    }

    // Turns pull-to-refresh on or off; setTopBarVisible also sets it per login state.
    @Override public void setLoginState(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    /*** 设置顶部导航 */
    @Override public void setTopBarVisible(boolean isLogin) {
        long st = System.currentTimeMillis();
        AppLog.logTagged("FragMine", "setViewLoginStates, islogin: " + isLogin);
        // The logged-in branch shows the title and login area, hides the investment block and
        // enables refresh. The logged-out branch does the reverse, decides the remote-account
        // button and loads investment data.
        if (isLogin) {
            ViewUtils.setVisibilityIfChanged(mRlTitle, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mLayLoginState, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mLayUnLoginState, View.GONE);
            if (investmentManager != null) {
                investmentManager.hide();
            }
            containerInvestment.setVisibility(View.GONE);
            mRefreshLayout.setEnableRefresh(true);
        } else {
            lay_1.setVisibility(View.GONE);
            mRefreshLayout.setEnableRefresh(false);
            ViewUtils.setVisibilityIfChanged(mRlTitle, View.GONE);
            ViewUtils.setVisibilityIfChanged(mLayUnLoginState, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mLayLoginState, View.GONE);

            final RemoteAccountHelper.RemoteAccountInfo remoteAccount = RemoteAccountHelper
                    .queryRemoteAccount(getActivity(), "QUERY_FLAG");
            // The button is shown when an account is found and at least one of its two numbers is
            // non-empty. For example, custNo "" with a non-empty hboneNo gives visible; both
            // empty, or a null account, gives gone.
            if (null != remoteAccount && !(TextUtils.isEmpty(remoteAccount.getCustNo()) && TextUtils.isEmpty(remoteAccount.getHboneNo()))) {
                mTvUnLoginBtn2.setVisibility(View.VISIBLE);
            } else {
                mTvUnLoginBtn2.setVisibility(View.GONE);
            }
            // Rebuilds the 5-corner rounded outline with a 1-wide stroke on every logged-out call.
            tvMoreAbout.setBackground(new ShapeCreator().setStrokeColor(ColorParser.parseColor("#2a3050")).setStrokeWidth(1)
                    .setCornerTopLeft(5).setCornerTopRight(5).setCornerBottomLeft(5).setCornerBottomRight(5).build());
            containerInvestment.setVisibility(View.VISIBLE);
            // Created once and reused, while requestData runs on every logged-out call.
            if (investmentManager == null) {
                investmentManager = new InvestmentManager(this, containerInvestment);
            }
            investmentManager.requestData();

        }
        AppLog.logTagged("FragMine-TimeSpend", "time spend of setViewLoginStates: " + (System.currentTimeMillis() - st));
    }

    // 登陆后显示用户名 ，注销后显示Hi ,登录后享更多服务
    @Override public void showToast(String name) {
        // Despite the method name, this sets the header name. When logged in it shows the given
        // name with a pill background. Otherwise it ignores the name and fills the logged-out
        // label.
        if (presenter.isLogined()) {
            mTvRealName.setText(name);
            mTvRealName.setBackgroundResource(R.drawable.main_bg_nick_name);
        } else {
            mTvRealName.setBackground(null);
            // The text is 13 characters long, so the spans cover it all: [0,2) "Hi" at 20dip and
            // [2,13) the rest at 14dip. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            Spannable ss = new SpannableString("Hi,登录后享更多服务哦!");
            ss.setSpan(new AbsoluteSizeSpan(20, true), 0, 2, 33);// 第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素
            ss.setSpan(new AbsoluteSizeSpan(14, true), 2, 13, 33);
            mTvRealNameLoginOut.setText(ss);
        }
    }

    @Override public void setMessageDotVisible(boolean state) {
        // The dot icon needs both a logged-in user and state true, so a logged-out user always
        // gets the plain icon.
        if (presenter.isLogined() && state) {
            if (presenter.isLogined()) mIvMsg.setImageResource(R.drawable.icon_navibar_message3);
        } else {
            mIvMsg.setImageResource(R.drawable.icon_navibar_message);
        }
    }

    @Override public void showLoading() {
        showLoadingMsg("正在加载...", true, false);
    }

    // Also ends pull-to-refresh, so hiding the loading state stops a running refresh spinner too.
    @Override public void hideLoading() {
        showLoadingDialog(null, 0);
        mRefreshLayout.finishRefresh();
    }

    /**onXml布局点击*/
    @Override public boolean onXmlBtClick(View v) {
        // Dispatches by view id. The logged-in and logged-out copies of the settings, message and
        // customer-service icons reach the same presenter call. super always runs last and its
        // result is returned.
        final int id = v.getId();
        if (id == R.id.icon_name || id == R.id.tv_real_name) {
            presenter.openAccountManager();

        } else if (id == R.id.tv_login) {
            presenter.openAccountOrLogin();
        } else if (id == R.id.btn_piggy_login) {
            presenter.openRemoteAccount();

        } else if (id == R.id.iv_settings) {
            // 设置
            presenter.openSettings();
        } else if (id == R.id.iv_settings_loginout) {
            // 设置
            presenter.openSettings();
        } else if (id == R.id.ivMsg) { // 消息
            presenter.openMessages();
        } else if (id == R.id.ivMsg_loginout) { // 消息
            presenter.openMessages();
        } else if (id == R.id.iv_evlavo_costomer_service) { // 客服
            presenter.openHelp();
        } else if (id == R.id.iv_evlavo_costomer_service_loginout) { // 客服
            presenter.openHelp();
        }else if (id == R.id.tv_message) {
            // Opens the URL that openUrl stored, and only when it is non-empty.
            if (!StringUtils.isEmpty(msgUrl)) {
                PushHelper.show(getActivity(), msgUrl, "", true);
            }
        } else if (id == R.id.lay_1) {
            // 动态详情页
            Runnable task = null;
            // The action is keyed by the user's case number. Missing user info, or a null action
            // from the presenter, makes the tap do nothing.
            if (null != presenter && UserCache.getUserInf() != null) {
                task = presenter.getAlertAction(UserCache.getUserInf().getCaseNum());
            }
            if (null != task) {
                task.run();
            }
        } else if (id == R.id.fl_service) {
            presenter.openMineService();
        } else if (id == R.id.tv_more_about) {
            presenter.openAboutUs();
        } else if (id == R.id.to_choice) {
            presenter.openAttendList();
        }
        return super.onXmlBtClick(v);
    }

    /**
     * 系统消息
     **/
    @Override public void openUrl(String title, String url) {
        // The URL is stored even when the title is empty. refreshUserInfo runs after the
        // visibility change because it reads mSysMsg's visibility to decide lay_1.
        msgUrl = url;
        if (StringUtils.isEmpty(title)) {
            ViewUtils.setVisibilityIfChanged(mSysMsg, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(mSysMsg, View.VISIBLE);
            if (mTvMsg != null) {
                mTvMsg.setText(title);
            }
        }
        refreshUserInfo();
    }

    // The presenter sees the result before the base class does.
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public boolean onPageEvent(int eventId, Bundle bundle) {

        // For event id 256 a running presenter refresh is stopped. Every event, handled or not, is
        // still passed to super.
        if (eventId == 256) {
            AppLog.logTagged(logTag, "onReceiveBroadcast" + eventId);
            if (presenter.isRefreshing()) {
                presenter.stopRefresh();
            }
        }

        return super.onPageEvent(eventId, bundle);
    }

    // While medalDialog is set, further calls are ignored, including their name, points and
    // action. Tapping the popup, the 5-second timer or onPause all end it through resetMedal.
    @Override public void showMedalDialog(String medalName, String awardPoint, String action) {
        if (medalDialog == null) {
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_mine_medal, null);
            TextView awardHead = dialogView.findViewById(R.id.tv_awardhead);
            TextView tvMedalName = dialogView.findViewById(R.id.tv_medal_name);
            // The name is wrapped in angle brackets, so "Star" shows as "<Star>".
            tvMedalName.setText("<" + medalName + ">");
            TextView tvMedalAward = dialogView.findViewById(R.id.tv_medal_award);
            tvMedalAward.setText(awardPoint);
            // On screens with density below 2, for example 1.5, the three texts shrink to 11, 11
            // and 10 sp.
            if (DensityUtils.getDensity() < 2) {
                awardHead.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tvMedalName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tvMedalAward.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }

            medalDialog = new CustomPopupWindow(getActivity(), dialogView, com.evlavo.fund.user.R.style.TaxAnimationFade);

            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    resetMedalOf(FragMine.this);
                    presenter.openWebPage(action);
                }
            });

            medalDialog.dismissOnAnyCaller = false;
            // Anchored at the bottom of the refresh layout, 65dp up.
            medalDialog.showAtLocation(mRefreshLayout, Gravity.BOTTOM, 0, DensityUtils.dip2px(65));
            // 5秒后自动关闭
            medalTimer = Observable.timer(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        // Runs on the main thread 5 seconds after the popup is shown, unless
                        // resetMedal has already disposed it.
                        @Override public void accept(Long aLong) throws Exception {
                            resetMedalOf(FragMine.this);
                        }
                    });
        }
    }

    @Override public void showBankFinanceEntrance(boolean login, final String url) {
        // Visibility follows the login argument, but the click listener is replaced on every call
        // even when the view is hidden.
        constraintLayout.setVisibility(login ? View.VISIBLE : View.GONE);
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                PushHelper.show(getContext(), url);
            }
        });

    }

    // Dismisses the popup if it is showing and nulls it so the next showMedalDialog builds a fresh
    // one. It then disposes the timer if it is still live, so it is safe to call more than once.
    private synchronized void resetMedal() {
        if (medalDialog != null && medalDialog.isShowing()) {
            medalDialog.dismissNow();
        }
        medalDialog = null;
        if (medalTimer != null && !medalTimer.isDisposed()) {
            medalTimer.dispose();
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Closes any medal popup and its timer whenever the page pauses.
        resetMedal();
    }

    /**更新页面中控件*/
    @Override public void refreshUserInfo() {
        // Hides lay_1 when the system message bar is visible, user info is missing, or the user is
        // logged out. Otherwise it is shown only for a non-empty case description, and tv_info
        // gets the text either way.
        if (mSysMsg.getVisibility() == View.VISIBLE || null == UserCache.getUserInf() || !presenter.isLogined()) {
            lay_1.setVisibility(View.GONE);
        } else {
            lay_1.setVisibility(TextUtils.isEmpty(UserCache.getUserInf().getCaseDesc()) ? View.GONE : View.VISIBLE);
            tv_info.setText(UserCache.getUserInf().getCaseDesc());
        }

    }

    @Override public void restoreState() {
        // Redraws the service layout.
        mItemService.refreshView();
    }

    @Override public SparseArray<BaseModule> getModuleArray() {
        // Returns the fragment's own SparseArray, so changes made through it affect the modules
        // here.
        return moduleViews;
    }

    @Override public void initModules() {
        // Binds the service layout to this fragment as its view model.
        mItemService.bindViewModel(this);
    }

    @Override public void refreshModules() {
        AppLog.logTagged("ModuleHideDebug", "module list changed");
        // Replaces the whole adapter list with the presenter's modules and redraws every row.
        moduleAdapter.setData(presenter.getModules());
        moduleAdapter.notifyDataSetChanged();
    }

    @Override public void enqueueDialog(DialogQueue.Dispatch dispatch) {
        // Queues the dialog on the DialogQueue of the MainViewModel obtained through ViewModels.of
        // for this fragment.
        ViewModels.of(this, MainViewModel.class).getDialogQueue().enqueue(dispatch);
    }

    @Override public void refreshData() {
        // Clears every pending dialog in that same queue instead of loading data.
        ViewModels.of(this, MainViewModel.class).getDialogQueue().clearQueue();
    }

    public HomeContract.HomeView getPresenter() {
        return presenter;
    }

    @Override public AbsFrag getFragment() {
        return this;
    }

    @Override public boolean needsLoginCheck() {
        // Always reports that this tab needs a login check.
        return true;
    }

}
