/*
 * Shows the user's asset summary and keeps it current. On init, resume, unhide or a login
 * notification it requests a holdings summary for the current customer number. onDataResponse
 * routes the reply by handle type into handleHoldSummary, which fills the total, in-transit, fund,
 * private fund, current and fixed-term views. Every holdings reply then triggers requestFundData,
 * whose contract query answers through onDataChanged with the system message banner.
 * updateLoginState switches the logged-in and logged-out layouts separately from this data path,
 * and the custno field stops a login notification from reloading the same customer's data.
 */
package com.evlavo.fund.property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.request.TradeReqBuilder;
import com.evlavo.fund.entity.HoldFundSummary;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.RemoteAccountHelper;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.piggy.FragPiggyHome;
import html5.FragWebView;
import com.evlavo.fund.cxg.CxgStatusMgr;
import com.evlavo.fund.cxg.ICallable;
import com.evlavo.fund.hold.FragAllFundHoldList;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.callback.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.utils.FundUtils;

import evlavo.android.palmfund.R;

import java.math.BigDecimal;

/***
 * 我的资产
 */
public class FragProperty extends BaseFragment implements DataChangeListener, ContractQueryHelper.ContractQueryListener {

    /***
     * 请求持仓信息
     */
    private final static int REQ_FUND_HOLD = 1;
    /***
     * 设置风险等级
     */
    private static final int REQ_RISK_LEVEL = 3;

    @BindView(R.id.iv_new_user)      ImageView           ivNewUser;

    /**
     * Exactly one of these two is visible at a time; updateLoginState picks one on each resume or
     * unhide.
     */
    @BindView(R.id.lay_state_login)  ViewGroup           mVgStateLogin;
    @BindView(R.id.lay_state_logout) ViewGroup           mVgStateLogout;
    @BindView(R.id.lay_fund_and_cxg) ViewGroup           mVgFundPiggy;
    @BindView(R.id.tv_fund_count)    TextView            mTvFundCount;
    @BindView(R.id.tv_not_update)    TextView            mTvNotUpdateCount;
    @BindView(R.id.round_red_symbol) View                redSymbol;
    /**
     * gmEmptyView and gmHoldView are always set opposite to each other by setGmHoldVisible, so the
     * fund area shows either the empty prompt or the holding detail.
     */
    @BindView(R.id.tv_fund_hold_empty) View gmEmptyView;
    @BindView(R.id.lay_fund_hold_detail) View gmHoldView;
    @BindView(R.id.tv_property)      TextView            mTvProperty;
    @BindView(R.id.tv_hold_amount)   TextView            mTvTotalAmt;
    @BindView(R.id.tv_on_passage)    TextView            mTvOnWayAmt;
    @BindView(R.id.tv_income_amount) TextView            mTvTotalProfit;
    @BindView(R.id.tv_income_time)   TextView            mTvTotalProfitDate;
    @BindView(R.id.lay_sys_msg)      ViewGroup           mSysMsg;
    @BindView(R.id.tv_message)       TextView            mTvMsg;
    @BindView(R.id.lay_cxg)          View                mLayCXG;
    @BindView(R.id.lay_cxg_24_hours) View                mLayCXG24Hours;
    @BindView(R.id.tv_cxg_24_txt2)   TextView            mTvCXGTxt2;
    @BindView(R.id.tv_yesterday_income) TextView            mTvCxgIncome;
    @BindView(R.id.tv_current)       TextView            mTvCxgProperty;
    @BindView(R.id.tv_current_plus)  TextView            mTvCurrentPlus;
    @BindView(R.id.tv_settle_income) TextView            mTvCxgSettleIncome;
    @BindView(R.id.tv_yesterday_income_prompt) TextView mTvCxgNewIncomeTime;
    @BindView(R.id.tv_fixed) TextView tvFixed;
    @BindView(R.id.tv_fixed_prompt) TextView tvFixedPrompt;
    /**
     * These fixed-term and current-plus views are shown only when updateIncomeViews parses a
     * non-zero amount for them.
     */
    @BindView(R.id.tv_settle_income_prompt) View fixSettleIncomePrompt;
    @BindView(R.id.rl_layout_dq) View fixView;
    @BindView(R.id.rl_current_plus) View currentPlusLl;
    @BindView(R.id.tv_current_plus_prompt) View currentPlusPromptView;
    @BindView(R.id.lay_simu) View simuHoldView;

    @BindView(R.id.tv_simu_fund_count) TextView mTvSimuFundCount;
    @BindView(R.id.tv_simu_hold_amount) TextView mTvSimuAmt;

    @BindView(R.id.lay_pro_login) View mLayProLogin;
    @BindView(R.id.lay_pro_unlogin) View mLayProUnLogin;
    @BindView(R.id.lay_piggy_login) View mLayPiggyLogin;
    @BindView(R.id.lay_piggy_unlogin) View mLayPiggyUnLogin;
    @BindView(R.id.iv_go_assets_analy) ImageView mIvGoAssetsAnaly;

    /**
     * Preference key whose missing value counts as true; the arrow hint keeps animating until the
     * user opens the analysis page once, which stores false.
     */
    private final static String firstOpenKey = "FIRST_OPEN_PROPERTY_ANALYSIS";

    /**
     * Created lazily by requestFundData and reused afterwards; its results return to this fragment
     * through onDataChanged.
     */
    private ContractQueryHelper requestHelper = null;

    /**
     * Last successful holdings summary, handed as a parcelable to the analysis and holdings list
     * pages; it stays null until the first successful reply, and those pages receive null if
     * opened before then.
     */
    private HoldFundSummary holdSummary;
    /**
     * 当前已加载数据的客户号
     */
    private String custno;

    /**
     * Requests holdings without a progress dialog, then re-applies the login layout; the request
     * is asynchronous, so the layout is set before any data arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData("onResume");
        updateLoginState();
    }

    public int getPageType() {
        return 3;
    }

    @Override
    protected void initViews(View xtView,Bundle savedInstanceState) {
        // Starts the arrow hint only when the user is logged in and the first-open flag is still
        // true.
        updateAssetAnimation(true);
    }

    /**
     * Becomes true only when initData actually starts loading; onTagChanged reads it to run a
     * skipped initial load later.
     */
    private boolean dataRequested = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loading is skipped only when the network type is 1 or lower and the fragment is being
        // restored; with a null bundle the load always proceeds whatever the network state, and
        // the skip leaves dataRequested false.
        if (GlobalApp.getInstance().getNetType() <= 1 && savedInstanceState != null) {
            showToast("暂无网络", false);
        } else {
            dataRequested = true;
            loadDataWithTag("initViewAdAction");
        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            // Matches the request code used when opening the piggy home page; on return it
            // refreshes the piggy status and then re-queries contracts in the callback, whatever
            // the error code or result code.
            case 102:
                CxgStatusMgr.refresh(new ICallable() {
                    @Override
                    public void onCall(int errCode) {
                        reloadData();
                    }
                });
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible refreshes; hiding the fragment does nothing beyond the base
        // class.
        if (!hidden) {
            refreshData("onHiddenChanged");
            updateLoginState();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help,menu);
        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 帮助中心
        if (item.getItemId()==R.id.menu_what_help) {
            openHelpPage();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the arguments FragWebView reads: the help URL resolved from its key, the IT_TYPE flag
     * and the page title.
     */
    private void openHelpPage() {
        Bundle bdl = new Bundle();
        bdl.putString("IT_URL",ParserUriZipResource.getUrlWithKey("HELP_CENTER"));
        bdl.putBoolean("IT_TYPE",true);
        bdl.putString("IT_NAME","帮助中心");
        ActivityLauncher.startFragment(this,AtyEmpty.class,FragWebView.class.getName(),bdl,0);
    }

    @Override
    public boolean onTagChanged(int oldPage,int newPage) {
        // Runs the delayed initial load when the tab moves from a page above 1 to page 1 or below
        // and no load has started yet; passing a null bundle makes the network check in initData
        // pass, so the load always starts. Always reports the change as handled.
        if (!dataRequested && oldPage > 1 && newPage <= 1) {
            initData((Bundle) null);
        }
        return true;
    }

    /**
     * Re-queries only the contracts, not the holdings summary.
     */
    private void reloadData() {
        requestFundData();
    }

    /**
     * Only a logged-in user gets a holdings request with a blocking progress dialog; the system
     * message bar is hidden every time until a banner with a tip message arrives.
     */
    private void loadDataWithTag(String tag) {
        printLog("initAction","tag+" + tag);
        if (UserCache.getCurrentUser().isLogined()) {
            custno = UserCache.getCustNo();
            requestData(REQ_FUND_HOLD,null);
            showProgress("正在加载...",true,false);
        }
        updateSysMsg(null);
    }

    /**
     * Same holdings request as loadDataWithTag but without a progress dialog, so background
     * refreshes do not block the page.
     */
    private void refreshData(String tag) {
        printLog("updateData","tag+" + tag);
        if (UserCache.getCurrentUser().isLogined()) {
            custno = UserCache.getCustNo();
            requestData(REQ_FUND_HOLD,null);
        }
    }

    /**
     * Logged-in users see the login layouts and the current-savings promotion state. Logged-out
     * users see the sign-up entry, and a remote account check decides which piggy layout is shown.
     */
    private void updateLoginState() {
        if (UserCache.getCurrentUser().isLogined()) {
            mVgStateLogout.setVisibility(View.GONE);
            mVgStateLogin.setVisibility(View.VISIBLE);
            mVgFundPiggy.setVisibility(View.VISIBLE);
            ivNewUser.setVisibility(View.GONE);
            ViewUtils.setVisibility(mLayProLogin, View.VISIBLE);
            ViewUtils.setVisibility(mLayProUnLogin, View.GONE);
            updateCxgView();
        } else {
            mVgStateLogout.setVisibility(View.VISIBLE);
            mVgStateLogin.setVisibility(View.GONE);
            mVgFundPiggy.setVisibility(View.GONE);
            ivNewUser.setVisibility(View.VISIBLE);
            // The logged-out path never gets a holdings reply, which is what normally triggers the
            // contract query, so the query is made directly here.
            requestFundData();
            ViewUtils.setVisibility(mLayProLogin, View.GONE);
            ViewUtils.setVisibility(mLayProUnLogin, View.VISIBLE);
            // A remote account with a non-empty customer number shows the piggy logged-in layout;
            // a null result or an empty number shows the piggy login prompt.
            RemoteAccountHelper.RemoteAccountInfo queryInfo = RemoteAccountHelper.queryRemoteAccount(getActivity(), "QUERY_FLAG");
            if(queryInfo != null && !TextUtils.isEmpty(queryInfo.getCustNo())){
                ViewUtils.setVisibility(mLayPiggyLogin, View.VISIBLE);
                ViewUtils.setVisibility(mLayPiggyUnLogin, View.GONE);
            }else {
                ViewUtils.setVisibility(mLayPiggyLogin, View.GONE);
                ViewUtils.setVisibility(mLayPiggyUnLogin, View.VISIBLE);
            }

        }
    }

    /**
     * While a promotion is active, the normal current-savings layout is swapped for the 24-hour
     * layout, and its text depends on whether the user is still within the 24-hour window. Called
     * from the logged-in path and from notification 130.
     */
    final void updateCxgView() {
        if (CxgStatusMgr.showPromotion()) {
            ViewUtils.setVisibility(mLayCXG, View.GONE);
            ViewUtils.setVisibility(mLayCXG24Hours, View.VISIBLE);
            if (CxgStatusMgr.isWithin24Hours()) {
                mTvCXGTxt2.setText("24小时内存入，送500好豆(可兑5元)");
            } else {
                mTvCXGTxt2.setText("首次存入，送300好豆(可兑3元)");
            }
        } else {
            ViewUtils.setVisibility(mLayCXG, View.VISIBLE);
            ViewUtils.setVisibility(mLayCXG24Hours, View.GONE);
        }
    }

    /**
     * A null or empty message hides the whole bar; the text view is null-checked before use.
     */
    private void updateSysMsg(String msg) {
        if (StrUtils.isEmpty(msg)) {
            ViewUtils.setVisibility(mSysMsg, View.GONE);
        } else {
            ViewUtils.setVisibility(mSysMsg, View.VISIBLE);
            if (mTvMsg != null)
                mTvMsg.setText(msg);
        }
    }

    /**
     * Issues two contract queries on the shared helper; their results come back asynchronously
     * through onDataChanged.
     */
    private void requestFundData() {
        if (requestHelper == null) {
            requestHelper = new ContractQueryHelper(this);
        }
        requestHelper.queryContract("2","1001");
        requestHelper.queryUserContract(UserCache.getCurrentUser().getHboneNo(),null,null);
    }

    @Override
    public boolean onXmlBtClick(View view) {
        // r records whether a case handled the click; unhandled ids fall through to the base
        // class.
        boolean r = false;
        switch (view.getId()) {
            case R.id.btn_login:// 未登录转登录页面
            case R.id.tv_pro_unlogin:
            case R.id.tv_login_or_reg:
                openLogin();
                r = true;
                break;

            case R.id.lay_state_login:// 已登录转资产分析页面
                // Opening the analysis page also stops the arrow hint and stores the first-open
                // flag as false.
                updateAssetAnimation(false);
                AnalyticsHelper.trackEventVarargs(getActivity(), AnalyticsEvents.EVENT_PROPERTY_ANALYSIS, "type", "资产分析");
                Bundle bundle = BundleBuilder.create("资产分析");
                bundle.putParcelable("IT_ENTITY", holdSummary);
                ActivityLauncher.startFragment(this, AtyEmpty.class, FragPropertyAnalysis.class.getName(), bundle, 0);
                r = true;
                break;

            case R.id.lay_fund:// 基金持仓
                Bundle bundlePosition = BundleBuilder.create("基金持仓");
                bundlePosition.putParcelable("IT_ENTITY", holdSummary);
                ActivityLauncher.startFragment(this, AtyEmpty.class, FragAllFundHoldList.class.getName(), bundlePosition, 0);
                r = true;
                break;

            case R.id.lay_cxg_hqzc:// 活期资产
            case R.id.lay_cxg_24_hours:
                Bundle extra3 = BundleBuilder.create("活期资产");
                // Opened for result with code 102, so returning from it refreshes the piggy status
                // in onActivityResult.
                ActivityLauncher.startFragForResult(this, AtyEmpty.class, FragPiggyHome.class.getName(), extra3,
                        102);
                r = true;
                break;
            case R.id.lay_simu:
                H5Navigator.startPage(this, "TI_MY_SIMU_FUND",null,"我的资产");
                r = true;
                break;
            case R.id.buy_fund_lay:
                // Buying requires login; a logged-out user is sent to the login page instead.
                if (UserCache.getCurrentUser().isLogined()) {
                    FundUtils.openFundPage(this, 3, 0);
                } else {
                    openLogin();
                }
                r = true;
                break;
            case R.id.trading_record_lay:
                H5Navigator.startPage(this, "TI_HBFD_TRADE_RECORD",null,null);
                r = true;
                break;
            case R.id.iv_new_user:
                Bundle extras2 = new Bundle();
                extras2.putString("IT_URL", ParserUriZipResource.getUrlWithKey("NEW_USER"));
                extras2.putBoolean("IT_TYPE", true);
                extras2.putString("IT_NAME", "新手专区");
                ActivityLauncher.startFragment(this, AtyEmpty.class, FragWebView.class.getName(),
                        extras2,0);
                r = true;
                break;
            case R.id.tv_piggy_login:
                openPiggyLogin();
                r = true;
                break;
            case R.id.tv_cxg_buy1:
                H5Navigator.startPage(this, "TI_SAVE_MONEY",null,null);
                r = true;
                break;
            case R.id.btn_get_redpkg:
            case R.id.tv_pro_unregister://红包页面
                onRedPkgClick();
                r = true;
                break;
             default:
                break;
        }
        return r || super.onXmlBtClick(view);
    }

    protected void onRedPkgClick() {
        AnalyticsHelper.trackEventVarargs(getActivity(), AnalyticsEvents.EVENT_GET_REDPKG);
        RouterHelper.launchFrag(this, "/user/FragLoginWithCaptcha", BundleBuilder.create(""));
    }

    private void openPiggyLogin() {
        RouterHelper.launchFrag(this, "/user/FragRemoteLogin", BundleBuilder.create(""));
    }

    private void openLogin() {
        RouterHelper.launchFrag(this, "/user/FragLoginWithPassword", BundleBuilder.create("登录", "IT_FROM", 1));
    }

    @Override
    public void onDataResponse(HttpResponse<RequestResult> response) {
        // Progress is cleared first for every reply. A failed reply goes to
        // LoginInfoManager.handleB006Error, and if that consumes it, dispatch stops. Otherwise the
        // handle type passed to execute in requestData selects the branch.
        try {
            int handleType = response.mReqOpt.getHandleType();
            boolean isCache = response.isResultFromCache();
            updateProgress(null,0);

            boolean handled = false;
            if (!response.isSuccess()) {
                if (LoginInfoManager.handleB006Error(this,response.mErr,true)) {
                    handled = true;
                }
            }
            if (handled) {
                return;
            }
            switch (handleType) {
                case REQ_FUND_HOLD:
                    // The contract query follows every holdings reply, successful or not, so the
                    // banner refreshes together with the holdings.
                    handleHoldSummary(response,isCache);
                    reloadData();
                    break;
                case REQ_RISK_LEVEL:
                    // On success the new risk level is written to the user cache before the toast
                    // confirms it.
                    if (response.isSuccess() && response.mData != null) {
                        RiskLevel result = (RiskLevel) response.mData;
                        UserCache.updateRiskLevel(result, null);
                        showToast("已将您的风险等级设为“保守型”", false);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // An exception from any view update ends the handling here; progress is cleared again
            // and the trace printed, and views updated before the failure keep their new values.
            updateProgress(null,0);
            e.printStackTrace();
        }
    }

    private void handleHoldSummary(HttpResponse<RequestResult> response,boolean isCache) {
        // On failure only the error is logged, and the previous summary and views stay as they
        // were.
        if (response.isSuccess() && response.mData != null) {
            HoldFundSummary result = (HoldFundSummary) response.mData;
            printLog("handleFundHoldSummary","" + result);
            holdSummary = result;
            updateTotalAmounts(result);
            updateFundCounts(result);
            updateIncomeViews(result);
        } else {
            printLog("handleFundHoldSummary","" + response.mErr);
        }
    }

    private void updateTotalAmounts(HoldFundSummary summary) {
        if (null != summary) {
            String loading = summary.getUnconfirmAmt();
            if (!TextUtils.isEmpty(loading)) {

                // A non-empty but non-numeric value makes the BigDecimal constructor throw, which
                // skips the remaining updates of this reply through onDataResponse's catch.
                double loadingDouble = new BigDecimal(loading).doubleValue();
                // The comparison is numeric, so "0.00" parses to zero and hides the in-transit
                // text the same way an empty value does.
                if (loadingDouble != BigDecimal.ZERO.doubleValue()) {
                    ViewUtils.setVisibility(mTvOnWayAmt, View.VISIBLE);
                    mTvOnWayAmt.setText(FormatUtils.formatAmount(loading,null,"--") + "元在途");
                } else {
                    ViewUtils.setVisibility(mTvOnWayAmt, View.GONE);
                }
            } else {
                ViewUtils.setVisibility(mTvOnWayAmt, View.GONE);
            }
            //总资产 = 持仓金额+活期+ 私募
            String fundAssetAmt = summary.getTotalAmt();//持仓金额
            String simuAmt = summary.getSimuFundAssetAmt();//私募
            String xjjAmt = summary.getHqPlusTotalAmt();//现金
            // The three strings are summed only when the fund amount is present; otherwise
            // formatAmount receives null and shows the "--" placeholder.
            FormatUtils.formatAmount(!TextUtils.isEmpty(fundAssetAmt) ? FormatUtils.sumStrings(new String[]{fundAssetAmt,simuAmt,xjjAmt}) : null,mTvProperty,"--");
            mTvProperty.setTextColor(getResources().getColor(R.color.fd_rise));
        }
    }

    private void updateIncomeViews(HoldFundSummary summary) {
        if (summary != null) {
            String newIncome = summary.getYesterdayIncome();
            FormatUtils.formatAmount(newIncome,mTvCxgIncome,"--");
            String current = summary.getBalanceAmt();
            mTvCxgProperty.setText(FormatUtils.formatAmount(current,null,"--"));
            String newIncomeTime = summary.getNavDt();
            // Dates of at least 8 characters are reformatted from yyyyMMdd to M-d; shorter values
            // are shown raw and null shows nothing inside the brackets.
            if (!StrUtils.isEmpty(newIncomeTime) && newIncomeTime.length() >= 8) {
                mTvCxgNewIncomeTime.setText(String.format("最新收益(%1s)",StrUtils.formatDate(newIncomeTime,"yyyyMMdd","M-d")));
            } else {
                mTvCxgNewIncomeTime
                        .setText(String.format("最新收益(%1s)",newIncomeTime == null ? "" : newIncomeTime));
            }
            String currentPlus = summary.getHqPlusTotalAmt();
            BigDecimal currentPlusDouble = BigDecimal.ZERO;
            // A null or unparsable amount makes the constructor throw; the catch leaves the value
            // at zero, so the current-plus row is hidden.
            try {
                currentPlusDouble = new BigDecimal(currentPlus);
            } catch (Exception e) {
            }
            // Zero is tested through doubleValue, so "0", "0.00" and a failed parse all hide the
            // three current-plus views.
            if (currentPlusDouble.doubleValue() == BigDecimal.ZERO.doubleValue()) {
                currentPlusLl.setVisibility(View.GONE);
                mTvCurrentPlus.setVisibility(View.GONE);
                currentPlusPromptView.setVisibility(View.GONE);
            } else {
                currentPlusLl.setVisibility(View.VISIBLE);
                mTvCurrentPlus.setText(FormatUtils.formatAmount(currentPlus,null,"--"));
                currentPlusPromptView.setVisibility(View.VISIBLE);
                ViewUtils.setVisibility(mTvCurrentPlus, View.VISIBLE);
            }

            String fixed = summary.getRegularAmt();
            String fixedIncome = summary.getPaidIncome();
            BigDecimal fixedDouble = BigDecimal.ZERO;
            // Same parse fallback as current-plus: a null or bad fixed-term amount counts as zero
            // and hides the fixed-term block.
            try {
                fixedDouble = new BigDecimal(fixed);
            } catch (Exception e) {
            }
            if (fixedDouble.doubleValue() == BigDecimal.ZERO.doubleValue()) {
                fixView.setVisibility(View.GONE);
                tvFixed.setVisibility(View.GONE);
                tvFixedPrompt.setVisibility(View.GONE);
                fixSettleIncomePrompt.setVisibility(View.GONE);
                ViewUtils.setVisibility(mTvCxgSettleIncome, View.GONE);
            } else {
                fixView.setVisibility(View.VISIBLE);
                tvFixed.setText(FormatUtils.formatAmount(fixed,null,"--"));
                tvFixedPrompt.setVisibility(View.VISIBLE);
                ViewUtils.setVisibility(tvFixed, View.VISIBLE);
                FormatUtils.formatAmount(fixedIncome,mTvCxgSettleIncome,"--");
                fixSettleIncomePrompt.setVisibility(View.VISIBLE);
                ViewUtils.setVisibility(mTvCxgSettleIncome, View.VISIBLE);
            }
        }
    }

    private void updateFundCounts(HoldFundSummary summary) {
        if (summary != null) {
            int fundCount = 0;
            try {
                // Integer.parseInt throws NumberFormatException for null or non-numeric text, so
                // the count falls back to 0 and the empty prompt is shown.
                fundCount = Integer.parseInt(summary.getFundNum());
            } catch (NumberFormatException e) {
            }
            mTvFundCount.setText("(共" + fundCount + "支)");
            // For example, a fund count of "3" with an unupdated count of "1" shows "(共3支)", the
            // text "1支基金收益未更新" and the red dot; with an unupdated count of 0 the text is cleared
            // and the dot hidden.
            if (fundCount > 0) {
                int notUpdateCount = 0;
                try {
                    notUpdateCount = Integer.parseInt(summary.getNotUpdateNavNum());
                } catch (NumberFormatException e) {
                }
                if (notUpdateCount > 0) {
                    mTvNotUpdateCount.setText(notUpdateCount + "支基金收益未更新");
                    redSymbol.setVisibility(View.VISIBLE);
                } else {
                    mTvNotUpdateCount.setText("");
                    redSymbol.setVisibility(View.GONE);
                }
                setGmHoldVisible(true);
                //持仓金额
                mTvTotalAmt.setText(FormatUtils.formatAmount(summary.getFundAssetAmt(),null,"--"));
                String totalProfitDate = summary.getTotalProfitDate();
                if (!StrUtils.isEmpty(totalProfitDate) && totalProfitDate.length() >= 8) {
                    mTvTotalProfitDate.setText(String.format("日收益(%1s)",StrUtils.formatDate(totalProfitDate,"yyyyMMdd","M-d")));
                } else {
                    mTvTotalProfitDate.setText(String.format("日收益(%1s)",totalProfitDate == null ? "" : totalProfitDate));
                }
                    // A flag of "1" replaces the profit with a calculating placeholder in black;
                    // otherwise formatAmount writes the profit into the view.
                    if ("1".equals(summary.getIsCalculation())) {
                        mTvTotalProfit.setText("计算中");
                        mTvTotalProfit.setTextColor(Color.BLACK);
                    } else {
                        FormatUtils.formatAmount(summary.getTotalProfit(), mTvTotalProfit, "--");
                    }
            } else {
                mTvNotUpdateCount.setText("");
                setGmHoldVisible(false);
            }

            // Any parse failure leaves the private fund count at 0, which hides the private fund
            // block.
            int simuCount = 0;
            try {
                simuCount = Integer.parseInt(summary.getSimuFundCount());
            } catch (Exception e) {

            }

            mTvSimuFundCount.setText("(共" + simuCount + "支" + ")");
            if(simuCount > 0) {
                //私募金额
                mTvSimuAmt.setText(FormatUtils.formatAmount(summary.getSimuFundAssetAmt(), null, "--"));
                setSimuHoldVisible(true);
            }else {
                setSimuHoldVisible(false);
            }


        } else {
            //基金、私募
            setGmHoldVisible(false);
            setSimuHoldVisible(false);
        }
    }

    /**
     * Shows or hides the private fund holding block.
     */
    private void setSimuHoldVisible(boolean flag) {
        int visibility = flag ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(simuHoldView, visibility);
    }

    /**
     * Shows the holding detail and hides the empty prompt, or the reverse.
     */
    private void setGmHoldVisible(boolean flag) {
        int visibility = flag ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(gmHoldView,visibility);
        int visibilityEmpty = flag ? View.GONE : View.VISIBLE;
        ViewUtils.setVisibility(gmEmptyView,visibilityEmpty);
    }

    private void requestData(int type,Object obj) {
        // Without a customer number nothing is requested, so no reply arrives and any progress
        // dialog already shown stays up.
        String custNo = UserCache.getCustNo();
        if (custNo == null) {
            return;
        }
        switch (type) {
            case REQ_FUND_HOLD:// 持仓信息
                // The handle type given to execute comes back as response.mReqOpt.getHandleType()
                // in onDataResponse.
                TradeReqBuilder.holdSummary(custNo).execute(REQ_FUND_HOLD,this);
                break;
            case REQ_RISK_LEVEL:// 提交风险评估问卷
                TradeReqBuilder.setRiskLevel(custNo,null,"1").execute(type,this);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_property;
    }

    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public boolean onNotify(int what,Bundle arg) {
        // Event 64 with IT_TYPE true reloads with progress only when the cached customer number
        // differs from the loaded one, so a repeated notice for the same customer causes no
        // request. Event 256 reloads silently and 130 refreshes the promotion view. Always returns
        // false.
        if (what == 64) {
            // 登录后,更新数据
            if (arg.getBoolean("IT_TYPE")
                    && !UserCache.getCustNo().equals(custno)) {
                custno = UserCache.getCustNo();
                requestData(REQ_FUND_HOLD,null);
                showProgress("正在加载...",true,false);
            }
        } else if (what == 256) {
            requestData(REQ_FUND_HOLD,null);
        } else if (what == 130) {
            updateCxgView();
        }
        return false;
    }

    @Override
    public void onDataChanged(QueryRequest list,HomeBanner2 one) {
        if (one != null) {
            updateSysMsg(one.getTipMsg());
        }
    }

    private void updateAssetAnimation(boolean isShow){
        if(isShow){
            // Slides the arrow 60 pixels left and back in an endless loop, one second each way,
            // while the user is logged in and the flag is still true.
            if(UserCache.getCurrentUser().isLogined() && GlobalApp.getGlobalApp().getPrefs().getBoolean(firstOpenKey, true)){
                TranslateAnimation left = new TranslateAnimation(0, -60, 0, 0);
                left.setRepeatCount(-1);
                left.setRepeatMode(Animation.REVERSE);
                left.setDuration(1000);
                mIvGoAssetsAnaly.setAnimation(left);
                left.start();
            }
        } else {
            // Runs only while the flag is still true: it stops the animation and stores false, so
            // later initViews calls no longer start it.
            if(GlobalApp.getGlobalApp().getPrefs().getBoolean(firstOpenKey, true)){
                mIvGoAssetsAnaly.clearAnimation();
                GlobalApp.getGlobalApp().getPrefs().edit().putBoolean(firstOpenKey, false).apply();
            }
        }
    }
}
