/*
 * The account tab screen shows login state, total assets, per-product holdings, a fund holdings
 * list, a system message, the trade buttons and guidance hints, with each value written in through
 * the MineContract view callbacks. A MinePresenter created in initData fetches and formats the
 * data and is driven from lifecycle hooks, pull-to-refresh, clicks and local broadcasts. Most
 * setters take a visible flag; when it is true, amounts are replaced by the shared mask text. The
 * firstLoad flag lets the automatic refresh started at creation close itself. The presenter is
 * then started, and later pulls do the real request.
 */
package com.evlavo.fund.wrapper.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.base.BasePresenter;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.entity.TradeHoldsInfo;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.account.AccountStore;
import com.evlavo.fund.user.setting.message.MessageHelper;
import com.evlavo.fund.widgets.PropertyItemLayout;
import com.evlavo.fund.wrapper.R;
import com.evlavo.fund.wrapper.home.widgets.MineFinancePlan;
import com.evlavo.fund.wrapper.home.widgets.MineServiceLayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.LocalBroadcastCenter;
import com.evlavo.lib.utils.LogUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValueTextUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 我的
 */
public class FragMine extends AbsTabHbFrag implements MineContract.IMineView, LocalBroadcastCenter.IBroadcastListener {
    /**
     * Placeholder written over every amount when the masking flag passed to the setters is true;
     * it is also handed to the holdings adapter so list rows mask the same way.
     */
    final private String maskText = "****";

    @BindView(R.id.lv_group_fund)
    ListView mLvGroupFund;

    @BindView(R.id.iv_user_level)
    ImageView mIvUserLevel;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.lay_un_login_state)
    LinearLayout mLayUnLoginState;
    @BindView(R.id.lay_login_state)
    LinearLayout mLayLoginState;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.iv_prop_show_hidden)
    ImageView mIvPropShowHidden;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.tv_property)
    TextView mTvProperty;
    @BindView(R.id.pil_piggy)
    PropertyItemLayout mItemPiggyLayout;
    @BindView(R.id.pil_huoqi_plus)
    PropertyItemLayout mItemHuoQiPlusLayout;
    @BindView(R.id.pil_dingqi)
    PropertyItemLayout mItemDingQiLayout;
    @BindView(R.id.pil_fund)
    PropertyItemLayout mItemFundLayout;
    @BindView(R.id.pil_simu)
    PropertyItemLayout mItemSimuLayout;
    /** 持仓基金列表 */
    private GroupFundAdapter mAdapter;
    /** 提现中 购买中*/
    @BindView(R.id.tv_onPay)
    TextView mTvOnPay;
    @BindView(R.id.tv_un_login_btn_1)
    TextView mTvUnLoginBtn1;
    @BindView(R.id.tv_un_login_btn_2)
    TextView mTvUnLoginBtn2;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lay_sys_msg)
    ViewGroup mSysMsg;
    //计划
    @BindView(R.id.item_plan)
    MineFinancePlan mItemPlan;
    //服务项
    @BindView(R.id.item_service)
    MineServiceLayout mItemService;
    @BindView(R.id.btnBuy)
    ImageTextBtn mBtnBuy;
    @BindView(R.id.btnSell)
    ImageTextBtn mBtnSell;
    @BindView(R.id.tv_siftNot_comfirm)
    TextView mTvSellConfirmHint;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    /**资产分析使用引导*/
    @BindView(R.id.iv_go_assets_analysis)
    ImageView mIvGoAssetsAnaly;

    @BindView(R.id.rel_mine_sm_report)
    View mLayMineSmReport;
    /**私募预约调仓提醒*/
    @BindView(R.id.tv_mine_sm_preContract)
    TextView mTvMineSmPreContract;
    /**私募调仓提醒*/
    @BindView(R.id.tv_mine_sm_report)
    TextView mTvMineSmReport;

    /**
     * Jump target of the current system message, saved by setSysMsg and used only when the message
     * text is clicked.
     */
    private String msgTarget;
    /**
     * 第一次进入加载数据，需要显示刷新
     */
    private boolean firstLoad;
    /**
     * Created in initData; the refresh listener, click handler and view callbacks all read it, so
     * they assume initData has already run.
     */
    MinePresenter presenter2;


    private String logTag = "FragMineTest";

    @Override
    public int getTabIndex() {
        return 0;
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_mine;
    }

    @Override
    public void onPageStart() {
        // Shows a loading dialog while a page request runs; onPageStop ends it and also closes any
        // open pull-to-refresh header.
        showMessageDialog("正在加载...", true, false);
    }

    @Override
    public void onPageStop() {
        showDialog(null,0);
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        getExceptionLayout(false);
        mTvSellConfirmHint.setVisibility(View.GONE);
        mItemPiggyLayout.setTitle("活期");
        mItemHuoQiPlusLayout.setTitle("活期+");
        mItemDingQiLayout.setTitle("定期");
        mItemFundLayout.setTitle("公募基金");
        mItemSimuLayout.setTitle("私募基金");
        mItemPlan.setContextParent(this);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new com.evlavo.hbrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.evlavo.hbrefresh.layout.api.RefreshEvent refreshLayout) {
                // On the first load, initData has started autoRefresh with firstLoad set. That
                // refresh closes at once and flips the flag, so only later pulls reach the network
                // and presenter checks.
                if (firstLoad) {//首次拉取，外面加了显示loading
                    mRefreshLayout.finishRefresh();
                    firstLoad = !firstLoad;
                    return;
                }

                // A missing activity is treated as network type 0, so any result below 1 aborts
                // with a toast and closes the header rather than leaving it spinning.
                int nType = (getActivity() != null) ? SysUtils.getNetType(getActivity()) : 0;
                if (nType < 1) {
                    LogUtils.toast("网络不给力，请检查您的网络设置");
                    mRefreshLayout.finishRefresh();
                    return;
                }
                //用户是否login检查
                if (presenter2.isLogin()) {
                    //请求数据
                    presenter2.requestData();
                } else {
                    // A logged-out user has nothing to fetch, so the header is closed here;
                    // otherwise the presenter closes it later through finishRefresh.
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        // The adapter is attached before any data arrives, so setHoldList can fill it later
        // without a null check.
        setupAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // firstLoad must be set before autoRefresh so the listener knows this refresh comes from
        // startup rather than a user pull.
        if (UserManager.getInstance().isLogined()) {
            firstLoad = true;
            mRefreshLayout.autoRefresh();
        }
        presenter2 = new MinePresenter(this);
        presenter2.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the tab becomes visible again, the login layout, user data and message icon are
            // resynced from the presenter and MessageHelper, since they may have changed while it
            // was hidden.
            showLoginState(presenter2.getLoginState().booleanValue());
            presenter2.loadUserData(false);
            setMsgIcon(MessageHelper.getUnreadCount() > 0);
            presenter2.updateMsgState();
            //接口会多做一次，但是可以在我的未登录之前的状态拿到数据
            presenter2.loadCommonData();
        }
    }

    @Override
    public void onFragResume() {
        super.onFragResume();
        // needRefresh is a static flag shared through AccountStore; it is cleared before
        // onAccountChanged runs, so each account switch is handled once.
        if (AccountStore.needRefresh) {
            AccountStore.needRefresh = false;
            presenter2.onAccountChanged();
        }

        if (presenter2.getLoginState()) {
            // A pending full reload replaces the lighter message and common-data refresh;
            // needReload is cleared only after the user data request is issued.
            if (presenter2.needReload) {
                presenter2.loadUserData(false);
                presenter2.needReload = false;
            } else {
                presenter2.updateMsgState();
                presenter2.loadCommonData();
            }
        }
    }

    /**
     * 配置基金持仓列表
     */
    private void setupAdapter() {
        // The adapter is created once with no items and reused, so calling this again only
        // re-binds the same instance to the list.
        if (mAdapter == null) {
            mAdapter = new GroupFundAdapter(getActivity(), null);
        }
        mLvGroupFund.setAdapter(mAdapter);
    }

    @Override
    public void finishRefresh(boolean i) {
        mRefreshLayout.finishRefresh(i);
    }

    @Override
    public void showLoginState(boolean fromLogin) {
        // Despite its name, the argument is a logged-in flag: true shows the logged-in block and
        // hides the other, and false does the reverse.
        if (fromLogin) {
            ViewUtils.setVisibility(mLayLoginState, View.VISIBLE);
            ViewUtils.setVisibility(mLayUnLoginState, View.GONE);
        } else {
            ViewUtils.setVisibility(mLayUnLoginState, View.VISIBLE);
            ViewUtils.setVisibility(mLayLoginState, View.GONE);
            // The button labels depend on whether a remembered account exists. No stored params,
            // or both customer and hbone numbers empty, gives "注册"/"登录"; otherwise
            // "登录/注册"/"储蓄罐一键登录" is shown.
            AccountStore.AccountParamPackage params = AccountStore.getAccountParams(getActivity(), "QUERY_FLAG");
            if (params == null || (TextUtils.isEmpty(params.getCustNo()) && TextUtils.isEmpty(params.getHboneNo()))) {
                mTvUnLoginBtn1.setText("注册");
                mTvUnLoginBtn2.setText("登录");
            } else {
                mTvUnLoginBtn1.setText("登录/注册");
                mTvUnLoginBtn2.setText("储蓄罐一键登录");
            }
        }
    }

    @Override
    public void onAccountEvent(BasePresenter presenter) {

    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public AbsFrag getFragment() {
        return this;
    }

    @Override
    public void setRealName(String name) {
        // The given name is ignored while logged out and "未登录" is shown instead.
        mTvRealName.setText(!presenter2.getLoginState().booleanValue() ? "未登录" : name);
    }

    @Override
    public void setUserLevel(String level) {
        // The icon is first made visible, then any level other than the strings "0" to "7",
        // including null, hides it again; for example "3" shows icon_lv_3, and "8" hides the icon.
        mIvUserLevel.setVisibility(View.VISIBLE);
        if (StringUtils.isEqual((Object) "0", (Object) level)) {
            mIvUserLevel.setBackgroundResource(R.drawable.icon_lv_0);
        } else if (StringUtils.isEqual((Object) "1", (Object) level)) {
            mIvUserLevel.setBackgroundResource(R.drawable.icon_lv_1);
        } else if (StringUtils.isEqual((Object) "2", (Object) level)) {
            mIvUserLevel.setBackgroundResource(R.drawable.icon_lv_2);
        } else if (StringUtils.isEqual((Object) "3", (Object) level)) {
            mIvUserLevel.setBackgroundResource(R.drawable.icon_lv_3);
        } else if (StringUtils.isEqual((Object) "4", (Object) level)) {
            mIvUserLevel.setBackgroundResource(R.drawable.icon_lv_4);
        } else if (StringUtils.isEqual((Object) "5", (Object) level)) {
            mIvUserLevel.setBackgroundResource(R.drawable.icon_lv_5);
        } else if (StringUtils.isEqual((Object) "6", (Object) level)) {
            mIvUserLevel.setBackgroundResource(R.drawable.icon_lv_6);
        } else if (StringUtils.isEqual((Object) "7", (Object) level)) {
            mIvUserLevel.setBackgroundResource(R.drawable.icon_lv_7);
        } else {
            mIvUserLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMsgIcon(boolean hasMsg) {
        // The highlighted icon appears only when logged in and there are unread messages;
        // otherwise the plain icon is shown.
        if (presenter2.getLoginState() && hasMsg) {
            if (presenter2.getLoginState()) {
                mIvMsg.setImageResource(R.drawable.icon_navibar_message3);
            }
        } else {
            mIvMsg.setImageResource(R.drawable.icon_navibar_message);
        }
    }

    @Override
    public void setPropVisibleIcon(boolean hasVisible) {
        // A true argument shows the closed-eye icon, matching the masked state of the amounts.
        int id = hasVisible ? R.drawable.close_eye : R.drawable.eye_default;
        mIvPropShowHidden.setImageResource(id);
    }

    @Override
    public void setPropertyInfo(String totalAmt, boolean hasOnPay, String onPayAmt, boolean visible) {
        // True means masked here: the total shows the mask text, and the in-payment line is hidden
        // and emptied when hasOnPay is false.
        mTvProperty.setText(visible ? maskText : totalAmt);
        mTvOnPay.setVisibility(hasOnPay ? View.VISIBLE : View.GONE);
        mTvOnPay.setText(hasOnPay ? onPayAmt : "");
    }

    @Override
    public void setSellConfirmHint(String count) {
        // 无，不显示
        if (ParseUtils.parseInt(count, 0) <= 0) {
            mTvSellConfirmHint.setVisibility(View.GONE);
        } else {
            mTvSellConfirmHint.setVisibility(View.VISIBLE);
            String content = "当前有" + count + "笔在途交易";
            mTvSellConfirmHint.setText(content);
        }
    }

    @Override
    public void setPiggyInfo(String amt, String income, boolean visible) {
        // Placeholders depend on login: logged in shows "计算中" for a missing value, logged out
        // "0.00". The total line gets the fixed caption "快速存、极速取".
        mItemPiggyLayout.setIncome(amt, presenter2.isLogin() ? "计算中" : "0.00").setTotalAmtWithDesc(income, "快速存、极速取");
        if (visible) {
            // When masking, the income view goes through ValueTextUtils with the parsed amount,
            // while the total view is masked only if its parsed value is above zero, so a zero or
            // unparsable total stays as shown.
            ValueTextUtils.setMaskedValue(mItemPiggyLayout.getItemIncomeView(), maskText, ParseUtils.parseDouble(amt, 0.0));
            if (ParseUtils.parseFloat(income, 0f) > 0) {
                mItemPiggyLayout.getItemTotalAmtView().setText(maskText);
            }
        }
    }

    @Override
    public void updateTradeButtons(String piggyBalance) {

        if (presenter2.canBuy) {
            mBtnBuy.setEnabled(true);
        } else {
            mBtnBuy.setEnabled(false);
        }

        // Selling also needs a positive piggy balance; "0.00", empty or unparsable balances parse
        // to 0 and disable the button even when canSell is true.
        if (presenter2.canSell && ParseUtils.parseFloat(piggyBalance, 0f) > 0) {
            mBtnSell.setEnabled(true);
        } else {
            mBtnSell.setEnabled(false);
        }

    }

    @Override
    public void setHuoQiPlusInfo(String amt, String income, boolean visible) {
        // Unlike the piggy row, the placeholder here is always "计算中", whether or not the user is
        // logged in.
        mItemHuoQiPlusLayout.setIncome(amt, "计算中").setTotalAmtWithDesc(income, "收益稳，更安心");
        if (visible) {
            ValueTextUtils.setMaskedValue(mItemHuoQiPlusLayout.getItemIncomeView(), maskText, ParseUtils.parseDouble(amt, 0.0));
            if (ParseUtils.parseFloat(income, 0f) > 0) {
                mItemHuoQiPlusLayout.getItemTotalAmtView().setText(maskText);
            }
        }
    }

    @Override
    public void setDingQiInfo(String amt, boolean visible) {
        // The term product has no income line, so both income arguments are empty and only the
        // total and caption are filled.
        mItemDingQiLayout.setIncome("", "").setTotalAmtWithDesc(amt, "优质固收，省心理财");
        if (visible && ParseUtils.parseFloat(amt, 0f) > 0) {
            mItemDingQiLayout.getItemTotalAmtView().setText(maskText);
        }
    }

    @Override
    public void setFundInfo(String dateFlag, String totalIncome, String totalAmt, String periodIncome, boolean visible) {
        // dateFlag "1" forces the income view to "计算中" in black, skipping the supplied total
        // income.
        if (StringUtils.isEqual((Object) "1", (Object) dateFlag)) {
            mItemFundLayout.getItemIncomeView().setText("计算中");
            mItemFundLayout.getItemIncomeView().setTextColor(0xff000000);//设置为稍重颜色
        } else {
            mItemFundLayout.setIncome(totalIncome, presenter2.isLogin() ? "计算中" : "0.00");
        }
        mItemFundLayout.setTotalAmt(totalAmt, presenter2.isLogin() ? "计算中" : "0.00").setCurIncomeTitle("当前收益").setCurIncome(periodIncome, presenter2.isLogin() ? "计算中" : "0.00");
        if (visible) {
            // The masking step leaves a "计算中" income untouched, so the pending label stays
            // readable while the total and current income are still masked.
            if (!"计算中".equals(mItemFundLayout.getItemIncomeView().getText().toString())) {
                ValueTextUtils.setMaskedValue(mItemFundLayout.getItemIncomeView(), maskText, ParseUtils.parseDouble(totalIncome, 0.0));
            }
            mItemFundLayout.getItemTotalAmtView().setText(maskText);
            ValueTextUtils.setMaskedValue(mItemFundLayout.getItemCurIncomeView(), maskText, ParseUtils.parseDouble(periodIncome, 0.0));
        }
    }


    @Override
    public void setHoldList(TradeHoldsInfo info, boolean visible) {
        // A null info, null list or empty list hides the holdings list; otherwise the mask
        // settings go to the adapter before the items, so rows draw already masked.
        if (info != null && info.getPortHoldList() != null && info.getPortHoldList().size() > 0) {
            mLvGroupFund.setVisibility(View.VISIBLE);
            mAdapter.setMaskInfo(visible, maskText, presenter2);
            mAdapter.setItems(info.getPortHoldList(), true);
            // Called after setItems so the list height is computed from the new rows.
            ViewUtils.setListViewHeight(mLvGroupFund);
        } else {
            mLvGroupFund.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSimuInfo(String totalAmt, String dateFlag, String periodIncome, boolean visible) {
        // The row is made visible on every call, so calling this setter is what reveals the
        // private fund section.
        mItemSimuLayout.setVisibility(View.VISIBLE);
        mItemSimuLayout.setTitle("私募基金").setIncome(null, "").setTotalAmt(totalAmt, presenter2.isLogin() ? "计算中" : "0.00");
        // dateFlag "0" shows "计算中" for current income and ignores periodIncome; any other flag
        // uses the supplied value with the login-based placeholder.
        if (StringUtils.isEqual((Object) "0", (Object) dateFlag)) {
            mItemSimuLayout.setCurIncomeTitle("当前收益").setCurIncome(null, "计算中");
        } else {
            mItemSimuLayout.setCurIncomeTitle("当前收益").setCurIncome(periodIncome, presenter2.isLogin() ? "计算中" : "0.00");
        }

        if (visible) {
            mItemSimuLayout.getItemTotalAmtView().setText(maskText);
            ValueTextUtils.setMaskedValue(mItemSimuLayout.getItemCurIncomeView(), maskText, ParseUtils.parseDouble(periodIncome, 0.0));
        }
    }

    @Override
    public void showAssetsAnalyGuide(boolean show) {
        final ImageView ivGo = mIvGoAssetsAnaly;
        // The preference defaults to true, so the guide animates until a call with show=false
        // writes false, and after that it never animates again.
        boolean firstOpenAssetsAnaly = GlobalApp.getApp().getsF().getBoolean("SF_FIRST_OPEN_PROPERTY_ANALYSIS", true);
        if (show) {
            if (firstOpenAssetsAnaly) {
                // Slides the arrow 60 pixels left and back each second, reversing forever until
                // clearAnimation is called.
                TranslateAnimation animation = new TranslateAnimation(0, -60, 0, 0);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setDuration(1000);
                ivGo.setAnimation(animation);
                animation.start();
            }
        } else {
            if (firstOpenAssetsAnaly) {
                ivGo.clearAnimation();
                GlobalApp.getApp().getsF().edit().putBoolean("SF_FIRST_OPEN_PROPERTY_ANALYSIS", false).apply();
            }
        }
    }

    @Override
    public void onPageEnd() {

    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Clicks are matched by view id and passed to the matching presenter method; the
        // superclass result is returned in every case, whether or not an id matched.
        int id = v.getId();
        if (id == R.id.icon_name) {//个人资料(register，login，personal info)
            presenter2.goPersonalInfo();
        } else if (id == R.id.tv_login) {//未登录状态普通登录按钮
            presenter2.goLogin();
        } else if (id == R.id.btn_piggy_login) {//未登录状态储蓄罐登录按钮
            presenter2.goPiggyLogin();
        } else if (id == R.id.iv_settings) {//更多设置
            presenter2.goSettings();
        } else if (id == R.id.ivMsg) {//消息（查看目前已有消息）
            presenter2.goMessages();
        } else if (id == R.id.iv_prop_show_hidden) {//资产显示、隐藏
            presenter2.togglePropVisible();
        } else if (id == R.id.iv_user_level) {//用户等级显示
            presenter2.goUserLevel();
        } else if (id == R.id.tv_message) {
            // The message link opens only when setSysMsg has stored a non-empty target; with an
            // empty target the click does nothing.
            if (!StringUtils.isEmpty(msgTarget)) {
                FundApp.getApp().getDecoupleHelper().openTarget(getActivity(), msgTarget, "", true);
            }
        } else if (id == R.id.lay_total) {
            //资产分析查看
            presenter2.goAssetsAnalysis();
        } else if (id == R.id.tv_buy_fund) {
            //去交易
            presenter2.goTrade();
        } else if (id == R.id.tv_record) {
            //交易记录
            presenter2.goTradeRecords();
        } else if (id == R.id.tv_setting_adviser) {
            //设置顾问
            presenter2.goSetAdviser();
        } else if (id == R.id.tv_un_comfirm) {
            //账务处理中
            presenter2.goUnconfirmed();
        } else if (id == R.id.pil_piggy) {
            //储蓄罐交易
            presenter2.goPiggy();
        } else if (id == R.id.pil_huoqi_plus) {
            //活期+交易
            presenter2.goHuoQiPlus();
        } else if (id == R.id.pil_dingqi) {
            //定期交易
            presenter2.goDingQi();
        } else if (id == R.id.pil_fund) {
            //公募列表
            presenter2.goFundList();
        } else if (id == R.id.pil_simu) {
            //私募列表
            presenter2.goSimuList();
        } else if (id == R.id.btnBuy) {
            //买入点击
            presenter2.onBuyClick();
        } else if (id == R.id.btnSell) {
            //卖出点击
            presenter2.onSellClick();
        }else if (id == R.id.tv_mine_sm_report) {
            //私募调仓提醒
            presenter2.goSmReport();
        } else if (id == R.id.tv_mine_sm_preContract) {
            //私募预约调仓提醒
            presenter2.goSmPreContract();
        }
        return super.onXmlBtClick(v);
    }


    @Override
    public void refreshPlanView() {
        mItemPlan.refresh();
    }

    @Override
    public void refreshServiceList() {
        mItemService.refreshList();
    }

    @Override
    public void refreshServiceBadge() {
        mItemService.refreshBadge();
    }

    @Override
    public void setSysMsg(String msg, String target) {
        // The target is stored even when the message is empty, replacing any earlier one while the
        // bar is hidden.
        this.msgTarget = target;
        if (StringUtils.isEmpty(msg)) {
            ViewUtils.setVisibility(mSysMsg, View.GONE);
        } else {
            ViewUtils.setVisibility(mSysMsg, View.VISIBLE);
            // The text is set only if the message view is bound; the bar's visibility is still
            // updated either way.
            if (mTvMsg != null) {
                mTvMsg.setText(msg);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets the result before the superclass, so its state is updated first.
        presenter2.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isEventRegistered() {
        return true;
    }

    @Override
    public boolean onBroadcastReceived(int action, Bundle args) {
        // Only these two action codes are handled; for them the presenter decides whether a reload
        // is needed, and every action is still passed to the superclass.
        if (action == 64 ||
                action == 256) {
            LogUtils.log(logTag, "onReceiveBroadcast" + action);
            if (presenter2.shouldReload()) {
                presenter2.reload();
            }
        }
        return super.onBroadcastReceived(action, args);
    }

    @Override
    public void setMineSmReportVisible(boolean show) {
        // The private fund report bar is shown only when the presenter asks for it; otherwise it
        // is removed from the layout.
        ViewUtils.setVisibility(mLayMineSmReport, show? View.VISIBLE : View.GONE);
    }
}
