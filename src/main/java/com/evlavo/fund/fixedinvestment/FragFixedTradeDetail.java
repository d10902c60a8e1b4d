/*
 * Shows one fixed-investment plan and a paged list of its deduction records, starting from the
 * FixedTradeItem passed in as IT_ENTITY. A plain fund plan is loaded as a FixedTradeDetail, while
 * a scheduled or combination plan (isScheme or isCombination) is loaded as an UpPlanInfo;
 * parseArgs picks the branch and sends the first requests. Every reply comes back through
 * onReqNetFinished, which routes it by the request's handle type to a handler that fills the
 * views. Pause, resume and stop each open a reason or confirm dialog, then a password dialog whose
 * callback sends the change. Success reloads the plan, or for stop closes the page, and the shared
 * fields requestType and pageNo tell each records reply whether it is a first or a further page.
 */
package com.evlavo.fund.fixedinvestment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.collect.InvestPlanHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.dialog.ConfirmDialog;
import com.evlavo.fund.dialog.FragTerminationReasonDialog;
import com.evlavo.fund.entity.FixedTradeDetail;
import com.evlavo.fund.entity.FixedTradeInfo;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.entity.IntelligentFixedInfo;
import com.evlavo.fund.entity.TradeHistorys;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.plan.model.UpPlanInfo;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.hbpay.PayContract;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @class desc 定投详情
 */

public class FragFixedTradeDetail extends AbsHbFrag implements IReqNetFinished {


    /**
     * Request code for the native combination modify page; when that page returns RESULT_OK,
     * onActivityResult reloads the plan.
     */
    private static final int REQ_CODE_PLAN_MODIFY = 5;

    /**
     * Handle types attached to each request and read back in onReqNetFinished to choose a handler.
     * Some serve two roles: TYPE_LOAD_DETAIL tags the fund end-plan request and also marks a
     * first-page records load in requestType, and TYPE_LOAD_RECORDS tags every fund records
     * request, whether it is the first page or a later one.
     */
    private static final int TYPE_LOAD_PLAN = 0x01;
    private static final int TYPE_LOAD_DETAIL = 0x02;
    private static final int TYPE_QUERY_INFO = 0x03;
    private static final int TYPE_LOAD_RECORDS = 0x04;
    private static final int TYPE_PWD_PAUSE = 0x05;
    private static final int TYPE_PWD_RESUME = 0x06;
    private static final int TYPE_PLAN_STATUS = 0x07;
    private static final int TYPE_STOP_RESUME = 0x08;
    private static final int TYPE_PAUSE = 0x09;
    private static final int TYPE_TERMINATE = 0x0a;
    private static final int TYPE_INTELLIGENT_RECORDS = 0x0b;

    /**
     * Which records load is in flight: TYPE_LOAD_DETAIL for a first page, TYPE_LOAD_RECORDS for a
     * further page. It is set just before each records request and read by both records handlers,
     * so only one records request is expected at a time.
     */
    private int requestType;
    @BindView(R.id.iv_icon_from)
    ImageView mIvIconFrom;
    @BindView(R.id.iv_icon_to)
    ImageView mIvIconTo;
    @BindView(R.id.iv_plan_end_line)
    ImageView mIvPlanEndLine;
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(R.id.lay_ckzs)
    LinearLayout mLayCkzs;
    @BindView(R.id.lay_detail)
    LinearLayout mLayDetail;
    @BindView(R.id.lay_plan)
    LinearLayout mLayPlan;
    @BindView(R.id.lay_TradeInf)
    LinearLayout mLayTradeInf;
    @BindView(R.id.lay_trjefdbs)
    LinearLayout mLayTrjefdbs;
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvBankAcct)
    TextView mTvBankAcct;
    @BindView(R.id.tv_ckzs_value)
    TextView mTvCkzsValue;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.tvEmpty)
    TextView mTvEmpty;
    @BindView(R.id.tv_gzzb_label)
    TextView mTvGzzbLabel;
    @BindView(R.id.tv_gzzb_value)
    TextView mTvGzzbValue;
    @BindView(R.id.tv_icon_to)
    TextView mTvIconTo;
    @BindView(R.id.tv_investment_strategy)
    TextView mTvInvestmentStrategy;
    @BindView(R.id.tv_issue_count)
    TextView mTvIssueCount;
    @BindView(R.id.tvModify)
    TextView mTvModify;
    @BindView(R.id.tv_next_issue_date)
    TextView mTvNextIssueDate;
    @BindView(R.id.tvNumContract)
    View mTvNumContract;
    @BindView(R.id.tvPauseOrRecovery)
    TextView mTvPauseOrRecovery;
    @BindView(R.id.tv_pay_next_date)
    TextView mTvPayNextDate;
    @BindView(R.id.tv_plan_detail_1)
    TextView mTvPlanDetail1;
    @BindView(R.id.tv_plan_detail_2)
    TextView mTvPlanDetail2;
    @BindView(R.id.tv_plan_money_str)
    View mTvPlanMoneyStr;
    @BindView(R.id.tv_plan_money_value)
    TextView mTvPlanMoneyValue;
    @BindView(R.id.tv_plan_pause_actions)
    TextView mTvPlanPauseActions;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_total_investment_value)
    TextView mTvTotalInvestmentValue;
    @BindView(R.id.tv_trjefdbs_value)
    TextView mTvTrjefdbsValue;
    @BindView(R.id.viewVerticalLine)
    View mViewVerticalLine;
    @BindView(R.id.layEndNum)
    LinearLayout mlayEndNum;
    @BindView(R.id.layEndType)
    LinearLayout mlayEndType;
    @BindView(R.id.tvEndMoneyType)
    TextView mtvEndMoneyType;
    @BindView(R.id.tvEndNum)
    TextView mtvEndNum;
    /**
     * Entity passed in as IT_ENTITY, which supplies the plan id, plan number, fund code and type
     * flags. Its acctPlanId can be replaced by handleTradeInfoResponse after a plan list query.
     */
    private FixedTradeItem tradeItem = null;
    /**
     * Matching entry from the latest plan list query. It is returned to the caller on back press
     * and cleared once the plan is terminated.
     */
    private FixedTradeItem selectedItem=null;
    /**
     * Set only for plain fund plans, from the TYPE_LOAD_PLAN reply; it stays null while a
     * scheduled or combination plan is shown.
     */
    private FixedTradeDetail detail = null;
    /**
     * True when tradeItem's IsSche equals "1".
     */
    boolean isScheme = false;
    boolean isCombination = false;//控制组合
    boolean isPortfolio = false; // 控制组合(全球精选)
    boolean isShortBund = false; // 短债宝
    /**
     * Created when the first page of records is non-empty; later pages are appended to it, and a
     * load-more reply adds nothing while it is still null.
     */
    FixedPlanDetailAdapter recordAdapter = null;
    /**
     * Set only for scheduled or combination plans, from the TYPE_PLAN_STATUS reply. onModifyClick
     * and the schedule pause, resume and delete requests read its plan id and product code.
     */
    private UpPlanInfo planInfo;
    /**
     * Kept after the dialog is shown so that reply handlers can flag a wrong password or dismiss
     * it; it always holds the most recently opened dialog.
     */
    private PayDialog pwdDialog;
    /** The reason dialog holds its callback weakly: the page keeps it. */
    private FragTerminationReasonDialog.PlanTypeCallback terminationCallback;
    /**
     * Page index starting at 1. It is incremented before a load-more request and decremented if
     * that request fails, so the next attempt asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every records request; the end-of-list checks in both records handlers
     * compare against the same value written as the literal 20.
     */
    private final int PAGE_SIZE = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fixed_trade;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Load-more increments pageNo first and then asks the records endpoint that matches the
        // plan kind. Pull-to-refresh only logs, so refreshing reloads no data.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                AppLog.logTagged("FragFixedTradeDetail", "onLoadmore--->");
                pageNo++;
                if (!isScheme && !isCombination) {
                    loadDetailPage(TYPE_LOAD_RECORDS);
                } else {
                    loadRecordPage(TYPE_LOAD_RECORDS);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                AppLog.logTagged("FragFixedTradeDetail", "onRefresh--->");
            }
        });
    }

    @Override
    protected void parseArgs(Bundle savedInstanceState) {
        // The entity is read from the bundle given to this method, under the key IT_ENTITY.
        Parcelable pl = savedInstanceState.getParcelable("IT_ENTITY");
        if (pl instanceof FixedTradeItem) {
            tradeItem = (FixedTradeItem) pl;
        }
        // With no entity, no request is sent and the page stays empty, but the page view is still
        // tracked below.
        if (pl != null) {
            isScheme = StringUtils.isEqual((Object) "1", (Object) tradeItem.getIsSche());
            // scheType is parsed with a default of 1, so a non-numeric type counts as plain. For
            // example, "13" and "14" both set isPortfolio, "14" also sets isShortBund, and either
            // "7" or any portfolio type makes isCombination true.
            if (!StringUtils.isEmpty(tradeItem.getScheType()) && FormatUtils.parseIntOr(tradeItem.getScheType(), 1) >= 13) {
                isPortfolio = true;
                //'14'为短债宝
                isShortBund = StringUtils.isEqual((Object) "14", (Object) tradeItem.getScheType());
            }
            isCombination = StringUtils.isEqual((Object) "7", (Object) tradeItem.getScheType()) || isPortfolio;
            // Plan data and the first records page are requested together. The loading message
            // started here is ended by the null-builder call in handlePlanResponse or
            // handleDetailResponse.
            showLoadingMsg("请求详情...", false, false);
            // Scheduled and combination plans load through schedule detail, which gives an
            // UpPlanInfo; plain plans load through the saving plan agreement, which gives a
            // FixedTradeDetail.
            requestPlanAction(isScheme || isCombination ? TYPE_PLAN_STATUS : TYPE_LOAD_PLAN);
            if (!isScheme && !isCombination) {
                loadDetailPage(TYPE_LOAD_DETAIL);
            } else {
                loadRecordPage(TYPE_LOAD_DETAIL);
            }
        }
        trackPageView(isScheme || isCombination);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The protocol menu is inflated only for plain fund plans, so showProtocol can only be
        // reached from a fund plan.
        if (!isScheme && !isCombination) {
            inflater.inflate(R.menu.menu_fixed_protocol, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_protocol) {
            showProtocol();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showProtocol() {
        // Opens the fixed-amount agreement page in the in-app web view, with its URL built on the
        // configured H5 host.
        RouterHelper.launchFrag(this, "/web/FragWebView",
                BundleBuilder.create("", "IT_URL"
                , UrlUtils.buildUrl(ApiConfig.getH5Url(), "/subject/zjh5/agreement201601/dqdetzywxy.html"), "IT_NAME", "定期定额协议"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The modify page returned OK, so the plan is reloaded through the request that matches
        // its kind.
        if (requestCode == REQ_CODE_PLAN_MODIFY && resultCode == Activity.RESULT_OK) {//修改
            requestPlanAction(isScheme || isCombination ? TYPE_PLAN_STATUS : TYPE_LOAD_PLAN);
        }
        // Any positive request code also passes this check, so a return from the modify page
        // triggers the plan list query as well. Code 102 with result 0 closes the activity; every
        // other code, such as 32 from the password reset page, re-queries the plan list through
        // TYPE_QUERY_INFO.
        if (requestCode > 0) {
            if (requestCode == 102 && resultCode == 0) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                showLoadingMsg("查询详情信息...", false, false);
                requestPlanAction(TYPE_QUERY_INFO);
            }
        }
    }

    /**
     * Fills the shared plan card from an UpPlanInfo, for scheduled and combination plans. It tests
     * the planInfo field rather than the parameter; handlePlanResponse assigns both to the same
     * object before calling.
     */
    private void refreshPlanView(UpPlanInfo planInfo) {
        if (this.planInfo != null) {
            // The strategy rows apply only to fund detail, so they are always hidden here.
            updateCkzsViews(false, null);
            mLayDetail.setVisibility(View.VISIBLE);
            mLayBottom.setVisibility(View.VISIBLE);
            mIvPlanEndLine.setVisibility(View.GONE);
            mTvInvestmentStrategy.setVisibility(View.VISIBLE);
            String planCycle = planInfo.getPlanCycle();
            String payMode = planInfo.getPayMode();
            String planMoney = FormatUtils.formatSigned(planInfo.getPlanMoney(), null, "--", false);
            // Pay mode "06" shows the savings-pot icon and account, and "04" loads the bank icon
            // by bank code. Any other or empty mode leaves the source icon and text as they were.
            if (!StringUtils.isEmpty(payMode)) {
                if (StringUtils.isEqual((Object) "06", (Object) payMode)) {//储蓄罐
                    mIvIconFrom.setImageResource(R.drawable.current);
                    mTvBankAcct.setText("储蓄罐活期\n" + planInfo.getBankName() + FormatUtils.formatTailNumber(planInfo.getBankAcct()));
                } else if (StringUtils.isEqual((Object) "04", (Object) payMode)) {//银行卡
                    String bankCode = planInfo.getBankCode();
                    if (!StringUtils.isEmpty(bankCode))
                        ImageLoader.loadImage(ServiceLocator.getTransactionService().getBankIconUrl(bankCode), mIvIconFrom);
                    mTvBankAcct.setText(planInfo.getBankName() + "\n" + FormatUtils.formatTailNumber(planInfo.getBankAcct()));
                }
            }
            mTvPlanDetail1.setText(InvestPlanHelper.formatPlanDate(planInfo.getPlanTime(), planCycle));
            String formatMoney;
            // The per-run range runs from 10% to 220% of the parsed plan amount: 500 gives 50 to
            // 1100. An amount that cannot be parsed falls back to 0.
            float mon = NumberUtils.parseFloat(planMoney, 0f);
            final String minMon = FormatUtils.formatAmount("" + mon * 0.1, null, "--");
            final String maxMon = FormatUtils.formatAmount("" + mon * 2.2, null, "--");
            // Combination plans show the fixed amount per run and the plan name. Other plans show
            // the computed range and the product name, with the plan name as a remark.
            if (isCombination) {
                mIvIconTo.setImageResource(isPortfolio?R.drawable.icon_hby:R.drawable.njb);
                mTvInvestmentStrategy.setVisibility(View.GONE);
                formatMoney = planMoney + "元/次";
                mTvPlanDetail2.setText(formatMoney);
                mTvRemark.setVisibility(View.GONE);
                // A name that starts with this three-character prefix is split after it onto two
                // lines: "牛基宝稳健" becomes "牛基宝" above "稳健".
                if (!StringUtils.isEmpty(planInfo.getPlanName()) && planInfo.getPlanName().startsWith("牛基宝")) {
                    String startHui = planInfo.getPlanName().substring(3);
                    mTvIconTo.setText("牛基宝" + "\n" + startHui);
                } else {
                    mTvIconTo.setText(planInfo.getPlanName());
                }
            } else {
                if (StringUtils.isEmpty(planInfo.getPlanName())) {
                    mTvRemark.setVisibility(View.GONE);
                } else {
                    mTvRemark.setVisibility(View.VISIBLE);
                    mTvRemark.setText(com.evlavo.fund.base.utils.FormatUtils.format(planInfo.getPlanName(), 0, "--"));
                }
                mTvPlanDetail2.setText(minMon + "～" + maxMon + "元/次");
                mTvIconTo.setText(planInfo.getProductName());
            }
            mTvStartDate.setText(DateUtils.formatDate(planInfo.getCreateTime(), "yyyy-M-d", "yyyy-M-d"));
            mTvPlanMoneyValue.setText(FormatUtils.formatAmount(planInfo.getPlanMoney(), mTvPlanMoneyValue, "--") + "元");
            mTvPlanMoneyValue.setTextColor(Color.parseColor("#333333"));
            mTvContract.setText(planInfo.getPlanId());
            mTvIssueCount.setText(StringUtils.isEmpty(planInfo.getSuccessTimes()) ? "--" : planInfo.getSuccessTimes() + "期");
            mTvTotalInvestmentValue.setText(FormatUtils.formatAmount(planInfo.getTotalAmount(), null, "--") + "元");
            // Combination plans hide the plan amount and contract number, and the vertical divider
            // is resized to 0.5dp by 35dp and centred.
            if (isCombination) {
                mTvPlanMoneyValue.setVisibility(View.GONE);
                mTvPlanMoneyStr.setVisibility(View.GONE);
                mTvContract.setVisibility(View.GONE);
                mTvNumContract.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(0.5f), DensityUtils.dip2px(35));
                params.gravity = Gravity.CENTER;
                mViewVerticalLine.setLayoutParams(params);
            }
            // The next date is converted from yyyyMMdd and followed by its weekday. When
            // scheStatus is "4", both labels show "--" instead.
            String stringdate = DateUtils.formatDate(planInfo.getScheNextDate(), "yyyyMMdd", "yyyy-M-d");
            String stringweek = DateUtils.getWeekDay(stringdate);
            if (StringUtils.isEqual((Object) "4", (Object) planInfo.getScheStatus())) {
                mTvNextIssueDate.setText("--");
                mTvPayNextDate.setText("下次扣款日期：--");
            } else {
                mTvNextIssueDate.setText(DateUtils.formatDate(planInfo.getScheNextDate(), "yyyyMMdd", "yyyy-M-d"));
                mTvPayNextDate.setText("下次扣款日期：" + stringdate + stringweek);
            }
            // Status "4" is treated as paused: modify is greyed out and disabled, the toggle reads
            // resume and the paused-actions row is shown. Any other status offers pause and
            // enables modify.
            if (StringUtils.isEqual((Object) "4", (Object) planInfo.getScheStatus())) {
                mTvModify.setTextColor(Color.parseColor("#999999"));
                mTvModify.setEnabled(false);
                mTvPauseOrRecovery.setText("恢复");
                mTvPauseOrRecovery.setEnabled(true);
                mTvPlanPauseActions.setVisibility(View.VISIBLE);

            } else {
                mTvPauseOrRecovery.setText("暂停");
                mTvPauseOrRecovery.setEnabled(true);
                mTvModify.setTextColor(Color.parseColor("#333333"));
                mTvModify.setEnabled(true);
                mTvPlanPauseActions.setVisibility(View.GONE);
            }
            // The end-condition row is used only by fund detail, so it is hidden here.
            mlayEndType.setVisibility(View.GONE);
        } else {
            // Without plan data, the detail and action areas are hidden but still keep their
            // layout space.
            mLayDetail.setVisibility(View.INVISIBLE);
            mLayBottom.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the same card from a FixedTradeDetail, for plain fund plans. It reads both the
     * parameter and the detail field; handleDetailResponse assigns the field before calling, so
     * both refer to one object.
     */
    private void refreshDetailView(FixedTradeDetail detail) {
        if (detail != null) {
            updateCkzsViews(detail.isScheFloatType(), detail);
            mLayDetail.setVisibility(View.VISIBLE);
            mLayBottom.setVisibility(View.VISIBLE);
            mIvPlanEndLine.setVisibility(View.GONE);
            mTvInvestmentStrategy.setVisibility(View.GONE);
            // The tip is shown only when the plan state is "0" or "1" and tmUnit is "5".
            if (StringUtils.isEqual((Object) "0", (Object) this.detail.getAcctPlanStat()) || StringUtils.isEqual((Object) "1", (Object) this.detail.getAcctPlanStat())) {
                if (StringUtils.isEqual((Object) "5", (Object) detail.getTmUnit())) {
                    mTvTips.setVisibility(View.VISIBLE);
                } else {
                    mTvTips.setVisibility(View.GONE);
                }
            } else {
                mTvTips.setVisibility(View.GONE);
            }
            // savingPmtType "0" is shown as a bank card. Any other value is shown as the savings
            // pot, with the text from the line break onward set to size 10.
            if (StringUtils.isEqual((Object) "0", (Object) detail.getSavingPmtType())) {//银行卡
                String bankCode = detail.getBankCode();
                if (!StringUtils.isEmpty(bankCode))
                    ImageLoader.loadImage(ServiceLocator.getTransactionService().getBankIconUrl(bankCode), mIvIconFrom);
                mTvBankAcct.setText(detail.getBankName() + "\n" + FormatUtils.formatTailNumber(detail.getCustBankNo()));
            } else {
                mIvIconFrom.setImageResource(R.drawable.current);
                String bsName = "储蓄罐活期\n";
                String accName = String.format("%1$s %2$s", detail.getBankName(), FormatUtils.formatTailNumber(detail.getCustBankNo()));
                String tv = bsName + accName;
                mTvBankAcct.setText(SpanBuilder.buildSizeSpan(tv, 5, tv.length(), 10));
            }

            mTvPlanDetail1.setText(StringUtils.isEmpty(detail.getScheRate()) ? "--" : detail.getScheRate());
            // Float-type plans show a min~max amount per run; other plans show the fixed amount.
            if (detail.isScheFloatType()) {
                String tv = String.format("%1s~%2s元/次",
                        FormatUtils.formatAmount(detail.getMinScheAmt(), null, "--")
                        , FormatUtils.formatAmount(detail.getMaxScheAmt(), null, "--"));
                mTvPlanDetail2.setText(tv);
            } else {
                mTvPlanDetail2.setText(FormatUtils.formatAmount(detail.getAmount(), mTvPlanDetail2, "--") + "元/次");
            }
            mTvPlanDetail2.setTextColor(Color.parseColor("#bbbdcb"));
            mTvIconTo.setText(detail.getFundAttr());
            mTvStartDate.setText(DateUtils.formatDate(detail.getOperateDt(), "yyyyMMdd", "yyyy-M-d"));
            // The count can arrive as a float string, so "12.0" is cut at the dot to "12" before
            // "期" is appended. An empty count leaves the earlier text unchanged.
            String Times = detail.getSuccAckTimes();
            if (!StringUtils.isEmpty(Times)) {
                int i = Times.indexOf('.');
                String newTime = Times;
                if (i != -1) {//去掉float中可能后面带的.0
                    newTime = Times.substring(0, i);
                }
                mTvIssueCount.setText(newTime);
                mTvIssueCount.append("期");
            }

            if (StringUtils.isEmpty(detail.getMemo())) {
                mTvRemark.setVisibility(View.GONE);
            } else {
                mTvRemark.setVisibility(View.VISIBLE);
                mTvRemark.setText(com.evlavo.fund.base.utils.FormatUtils.format(detail.getMemo(), 0, "--"));
            }
            mTvPlanMoneyValue.setText(FormatUtils.formatAmount(detail.getAmount(), null, "--") + "元");
            mTvPlanMoneyValue.setTextColor(Color.parseColor("#333333"));
            // Plan numbers longer than 8 characters keep their first and last four characters
            // around a mask, so "1234567890" becomes "1234****7890". Shorter numbers are shown in
            // full.
            if (detail.getAcctPlanNo().length() > 8) {
                StringBuffer buffer = new StringBuffer(detail.getAcctPlanNo().substring(0, 4));
                buffer.append("****").append(detail.getAcctPlanNo().substring(detail.getAcctPlanNo().length() - 4, detail.getAcctPlanNo().length()));
                mTvContract.setText(buffer.toString());
            } else {
                mTvContract.setText(detail.getAcctPlanNo());
            }
            mTvTotalInvestmentValue.setText(FormatUtils.formatAmount(detail.getTotalSuccAmt(), null, "--") + "元");
            String stringdate = DateUtils.formatDate(detail.getNextAppDt(), "yyyyMMdd", "yyyy-M-d");
            String stringweek = DateUtils.getWeekDay(stringdate);
            mTvPayNextDate.setText("下次扣款日期：" + stringdate + stringweek);
            String acctPlanStat = this.detail.getAcctPlanStat();
            // States "5" and "1" hide the plan row and the next-date line and show "--". The dated
            // line above is still built in every case.
            if (StringUtils.isEqual((Object) "5", (Object) acctPlanStat) || StringUtils.isEqual((Object) "1", (Object) acctPlanStat)) {
                mTvNextIssueDate.setText("--");
                mLayPlan.setVisibility(View.GONE);
                mTvPayNextDate.setVisibility(View.GONE);
            } else {
                mLayPlan.setVisibility(View.VISIBLE);
                mTvPayNextDate.setVisibility(View.VISIBLE);
                mTvNextIssueDate.setText(DateUtils.formatDate(detail.getNextAppDt(), "yyyyMMdd", "yyyy-M-d"));
            }
            // The end-condition text depends on scheEndType: "1" uses the end date, "2" the amount
            // and "3" the period count. Any other value leaves the buffer empty and the row
            // hidden. For type "1", an empty end date gives "--" alone, without the suffix.
            StringBuffer buffer = new StringBuffer();
            if (StringUtils.isEqual((Object) "1", (Object) this.detail.getScheEndType())) {//到期终止(1)、成功定投金额终止(2)、成功定投期数终止(3)
                buffer.append(StringUtils.isEmpty(this.detail.getScheEndDate()) ? "--" : DateUtils.formatDate(this.detail.getScheEndDate(), "yyyyMMdd", "yyyy-M-d") + "终止");
            } else if (StringUtils.isEqual((Object) "2", (Object) this.detail.getScheEndType())) {
                buffer.append("成功扣款");
                buffer.append(FormatUtils.formatAmount(this.detail.getScheTotalAmt(), null, "--"));
                buffer.append("元后终止");
            } else if (StringUtils.isEqual((Object) "3", (Object) this.detail.getScheEndType())) {
                buffer.append("成功扣款");
                buffer.append(this.detail.getScheTotalPeriods());
                buffer.append("期后终止");
            }
            if (!StringUtils.isEmpty(buffer.toString())) {
                mtvEndMoneyType.setText(buffer.toString());
                mlayEndType.setVisibility(View.VISIBLE);
                mIvPlanEndLine.setVisibility(View.VISIBLE);
            } else {
                mlayEndType.setVisibility(View.GONE);
            }
            // The remaining-periods row is hidden for type "1" and shown for "2" and "3"; any
            // other type leaves its visibility as it was.
            if (StringUtils.isEqual((Object) "1", (Object) this.detail.getScheEndType())) {
                mlayEndNum.setVisibility(View.GONE);
            } else if (StringUtils.isEqual((Object) "2", (Object) this.detail.getScheEndType())) {
                mlayEndNum.setVisibility(View.VISIBLE);
                mIvPlanEndLine.setVisibility(View.VISIBLE);
                // With lastPeriods "3", the text reads "3期(剩余…元未定投)": the number is orange and
                // everything from the bracket onward is grey, so "期" keeps the default colour.
                SpannableString ss = new SpannableString(this.detail.getLastPeriods() + "期(剩余" + FormatUtils.formatAmount(this.detail.getLastPlanAmt(), null, "--") + "元未定投)");
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5736")), 0, this.detail.getLastPeriods().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#bbbdcb")), this.detail.getLastPeriods().length() + 1, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mtvEndNum.setText(ss);
            } else if (StringUtils.isEqual((Object) "3", (Object) this.detail.getScheEndType())) {
                mlayEndNum.setVisibility(View.VISIBLE);
                mIvPlanEndLine.setVisibility(View.VISIBLE);
                SpannableString ss = new SpannableString(this.detail.getLastPeriods() + "期");
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5736")), 0, this.detail.getLastPeriods().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mtvEndNum.setText(ss);
            }
            // State "3" disables both modify and the toggle. States "5" and "1" offer resume.
            // Every other state offers pause and enables modify.
            if (StringUtils.isEqual((Object) "3", (Object) acctPlanStat)) {
                mTvPlanPauseActions.setVisibility(View.GONE);
                mTvModify.setTextColor(Color.parseColor("#999999"));
                mTvModify.setEnabled(false);
                mTvPauseOrRecovery.setText("暂停");
                mTvPauseOrRecovery.setTextColor(Color.parseColor("#999999"));
                mTvPauseOrRecovery.setEnabled(false);
            } else if (StringUtils.isEqual((Object) "5", (Object) acctPlanStat)
                    || StringUtils.isEqual((Object) "1", (Object) acctPlanStat)) {
                mTvModify.setTextColor(Color.parseColor("#999999"));
                mTvModify.setEnabled(false);
                mTvPlanPauseActions.setVisibility(View.VISIBLE);
                mTvPauseOrRecovery.setText("恢复");
                mTvPauseOrRecovery.setEnabled(true);
            } else {
                mTvPauseOrRecovery.setText("暂停");
                mTvPauseOrRecovery.setTextColor(Color.parseColor("#333333"));
                mTvPauseOrRecovery.setEnabled(true);
                mTvModify.setTextColor(Color.parseColor("#333333"));
                mTvModify.setEnabled(true);
                mTvPlanPauseActions.setVisibility(View.GONE);
            }
        } else {
            mLayDetail.setVisibility(View.INVISIBLE);
            mLayBottom.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends one plan request tagged with the given type; any other type sends nothing. Each
     * request carries the user's hbone number and tradeItem's acctPlanId, so both must already be
     * set.
     */
    private void requestPlanAction(int type) {
        String mHboneNo = UserCache.getUserInfo().getHboneNo();
        String acctPlanId = tradeItem.getAcctPlanId();
        // Agreement replies go to handleDetailResponse, plan list replies to
        // handleTradeInfoResponse, and schedule detail replies to handlePlanResponse.
        if (type == TYPE_LOAD_PLAN) {
            FundTradeApi.requestSavingPlanAgreement(mHboneNo, acctPlanId, "1", type, this);
        } else if (type == TYPE_QUERY_INFO) {
            FundTradeApi.requestSavingPlanList(mHboneNo, "1", type, this);
        } else if (type == TYPE_PLAN_STATUS) {
            FundTradeApi.requestScheduleDetail(mHboneNo, acctPlanId, "5", "1", TYPE_PLAN_STATUS, this);
        }
    }

    /**
     * Opens a password-only pay dialog. Once a password is entered, the type decides which request
     * is sent, each with a newly generated order id. Here TYPE_LOAD_DETAIL means ending a fund
     * plan. The schedule branches read planInfo, so those types are used only for scheduled or
     * combination plans.
     */
    private void showPwdDialog(final int type) {
        PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(this);
        builder.setMode(PayContract.PayMode.MODE_ONLY_PWD_VIEW)
                .setPasswordListener(new PayContract.PasswordListener() {
                    @Override
                    public void onPwdCallback(String pwd, Object obj, int mode) {
                        // Progress stays on until a reply handler dismisses the dialog or flags a
                        // wrong password.
                        pwdDialog.showProgress(true);
                        String mHboneNo = UserCache.getUserInfo().getHboneNo();
                        String acctPlanId = tradeItem.getAcctPlanId();
                        String orderId = FormatUtils.generateOrderId(0L);
                        // Fund plan state changes send "0" to resume and "1" to pause; schedule
                        // state changes send "4" to pause and "5" to resume.
                        if (TYPE_PWD_RESUME == type) {
                            FundTradeApi.requestModifySavingPlanState(mHboneNo, acctPlanId, orderId, pwd, "0", TYPE_PWD_RESUME, FragFixedTradeDetail.this);
                        } else if (TYPE_PWD_PAUSE == type) {
                            FundTradeApi.requestModifySavingPlanState(mHboneNo, acctPlanId, orderId, pwd, "1", TYPE_PWD_PAUSE, FragFixedTradeDetail.this);
                        } else if (TYPE_LOAD_DETAIL == type) {
                            FundTradeApi.requestEndSavingPlan(mHboneNo, acctPlanId, orderId, pwd, TYPE_LOAD_DETAIL, FragFixedTradeDetail.this);
                        } else if (TYPE_PAUSE == type) {
                            FundTradeApi.requestChangeScheduleState(mHboneNo, pwd, planInfo.getPlanId(), "4", type,  FragFixedTradeDetail.this);
                        } else if (TYPE_STOP_RESUME == type){
                            FundTradeApi.requestChangeScheduleState(mHboneNo, pwd, planInfo.getPlanId(), "5", type,  FragFixedTradeDetail.this);
                        } else if (TYPE_TERMINATE == type){
                            FundTradeApi.requestDeleteSchedule(mHboneNo, pwd, planInfo.getPlanId(), type,  FragFixedTradeDetail.this);
                        }
                    }
                }).setLauncherListener(new PayContract.LauncherListener() {
                    @Override
                    public void onLauncher() {
                        // The forgot-password link opens the password reset page.
                        gotoResetPwd();
                    }
                }).show();
        // Read after show(); the password callback uses this field, and it only runs once the user
        // has typed a password.
        pwdDialog = builder.getDialog();
    }

    /**
     * Launched for a result with code 32; when it returns, onActivityResult re-queries the plan
     * list.
     */
    private void gotoResetPwd() {
        Bundle args = BundleBuilder.create("重置交易密码");
        args.putParcelable("IT_ENTITY", new ModifyReq(2));
        RouterHelper.launchFragForResult(this, "/user/FragPwdModify", args, 32);
    }

    /**
     * Requests one page of fund trade history for plain plans. Every page is tagged
     * TYPE_LOAD_RECORDS, so each reply goes to handleHistoryResponse, which reads requestType to
     * tell a first page from a further one. Nothing is sent for scheduled or combination plans, or
     * when tradeItem is null.
     */
    private void loadDetailPage(int reqType) {
        AppLog.logTagged("pageNo",pageNo+"----");
        requestType = reqType;
        if (tradeItem != null) {
            if (!isScheme && !isCombination) {
                FundTradeApi.requestFundTradeHistory(UserCache.getUserInfo().getHboneNo(), "0", String.valueOf(pageNo), String.valueOf(PAGE_SIZE), null, "2", tradeItem.getFundCode(), tradeItem.getAcctPlanNo(), TYPE_LOAD_RECORDS, this);
            }
        }
    }

    /**
     * Counterpart for scheduled and combination plans: it requests pages of schedule records
     * tagged TYPE_INTELLIGENT_RECORDS, which handleIntelligentResponse handles.
     */
    private void loadRecordPage(int reqType) {
        AppLog.logTagged("pageNo",pageNo+"----");
        requestType = reqType;
        if (tradeItem != null) {
            if (isScheme || isCombination) {
                FundTradeApi.requestScheduleRecordList(UserCache.getUserInfo().getHboneNo(), tradeItem.getAcctPlanId(),
                        String.valueOf(pageNo), String.valueOf(PAGE_SIZE),
                        TYPE_INTELLIGENT_RECORDS, this);
            }
        }
    }

    /**
     * Handles schedule detail replies. The null-builder loading call comes first, so the loading
     * state ends whether the reply succeeds or fails; on failure the card is hidden and the error
     * is logged.
     */
    private void handlePlanResponse(ReqResult<ReqNetOpt> res) {
        showLoadingDialog((DialogManager.Builder) null, 0);

        if (res.isSuccess()) {
            planInfo = (UpPlanInfo) res.mData;
            refreshPlanView(planInfo);
        } else {
            mLayDetail.setVisibility(View.INVISIBLE);
            mLayBottom.setVisibility(View.INVISIBLE);
            printLog("handReqFixedDetails", "" + res.mErr);
        }
    }

    /**
     * Handles agreement replies in the same way, storing the result as the FixedTradeDetail.
     */
    private void handleDetailResponse(ReqResult<ReqNetOpt> res) {
        showLoadingDialog((DialogManager.Builder) null, 0);

        if (res.isSuccess()) {
            detail = (FixedTradeDetail) res.mData;
            refreshDetailView(detail);
        } else {
            mLayDetail.setVisibility(View.INVISIBLE);
            mLayBottom.setVisibility(View.INVISIBLE);
            printLog("handReqFixedDetails", "" + res.mErr);
        }
    }

    /**
     * Handles replies to both the fund end-plan and schedule delete requests. On success,
     * selectedItem is cleared so nothing is returned, and the page closes with RESULT_OK. A
     * password error keeps the dialog open for another try; any other error shows a toast and
     * closes the dialog.
     */
    private void handleTerminateResponse(ReqResult<ReqNetOpt> res) {
        if (res.isSuccess()) {
            if (pwdDialog != null && pwdDialog.isShowing()) {
                pwdDialog.dismiss();
            }
            selectedItem = null;
            showToast("定投已终止", false);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else {
            if (HandleErrorMgr.checkCodeIsPwdError(res) && pwdDialog != null) {
                pwdDialog.showPwdError(true);
                return;
            }
            showToast(res.mErr.getMessage(), false);
            if (pwdDialog != null && pwdDialog.isShowing()) {
                pwdDialog.dismiss();
            }
        }
    }

    /**
     * Routes each reply by its handle type, and the mapping follows the code rather than the
     * names: TYPE_LOAD_PLAN replies carry fund plan detail and TYPE_LOAD_DETAIL replies carry
     * end-plan results. Unknown types are ignored.
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
        int type = res.mReqOpt.getHandleType();
        if (type == TYPE_LOAD_PLAN) {
            handleDetailResponse(res);
        } else if (type == TYPE_LOAD_DETAIL) {
            handleTerminateResponse(res);
        } else if (type == TYPE_QUERY_INFO) {
            handleTradeInfoResponse(res);
        } else if (type == TYPE_LOAD_RECORDS) {
            handleHistoryResponse(res);
        } else if (type == TYPE_PWD_PAUSE || type == TYPE_PWD_RESUME) {
            handlePwdActionResponse(res, type);
        } else if (type == TYPE_PLAN_STATUS) {
            handlePlanResponse(res);
        } else if (type == TYPE_STOP_RESUME) {
            handleStopResumeResponse(res, type);
        } else if (type == TYPE_PAUSE) {
            handleStopResumeResponse(res, type);
        } else if (type == TYPE_TERMINATE) {
            handleTerminateResponse(res);
        } else if (type == TYPE_INTELLIGENT_RECORDS) {
            handleIntelligentResponse(res);
        }
    }

    /**
     * Handles schedule pause and resume replies. Success re-requests schedule detail, then closes
     * the dialog and shows a toast; errors follow the same password-retry rule as the other
     * handlers.
     */
    private void handleStopResumeResponse(ReqResult<ReqNetOpt> res, int type) {
        if (res.isSuccess()) {
            requestPlanAction(TYPE_PLAN_STATUS);
            if (pwdDialog != null && pwdDialog.isShowing()) {
                pwdDialog.dismiss();
            }
            if (type == TYPE_PAUSE) {
                showToast("定投已暂停", false);
            } else if (type == TYPE_STOP_RESUME) {
                showToast("定投已恢复", false);
            }
        } else {
            if (HandleErrorMgr.checkCodeIsPwdError(res) && pwdDialog != null) {
                pwdDialog.showPwdError(true);
                return;
            }
            showToast(res.mErr.getMessage(), false);
            if (pwdDialog != null && pwdDialog.isShowing()) {
                pwdDialog.dismiss();
            }
        }
    }

    /**
     * Handles fund plan pause and resume replies; success reloads the agreement through
     * TYPE_LOAD_PLAN after the toast.
     */
    private void handlePwdActionResponse(ReqResult<ReqNetOpt> res, int type) {
        if (res.isSuccess()) {
            if (pwdDialog != null && pwdDialog.isShowing()) {
                pwdDialog.dismiss();
            }
            if (TYPE_PWD_PAUSE == type) {
                showToast("定投已暂停", false);
            } else if (TYPE_PWD_RESUME == type) {
                showToast("定投已恢复", false);
            }
            requestPlanAction(TYPE_LOAD_PLAN);
        } else {
            if (HandleErrorMgr.checkCodeIsPwdError(res) && pwdDialog != null) {
                pwdDialog.showPwdError(true);
                return;
            }
            showToast(res.mErr.getMessage(), false);
            if (pwdDialog != null && pwdDialog.isShowing()) {
                pwdDialog.dismiss();
            }
        }
    }

    /**
     * Handles pages of fund history. A first page builds a new adapter or shows the empty text; a
     * later page is appended and the load-more spinner is finished. Load-more is switched off once
     * the adapter holds totalCount rows or totalCount is 20 or less. For example, with 45 records
     * the pages hold 20, 40 and then 45 rows, and the third reply switches load-more off.
     */
    private void handleHistoryResponse(ReqResult<ReqNetOpt> res) {
        Long totalCount = 0l;
        if (res.isSuccess() && res.mData != null) {
            TradeHistorys fixedTradeHistory = (TradeHistorys) res.mData;
            totalCount = NumberUtils.parseLong(fixedTradeHistory.getListNumber(), 0);
            if (requestType == TYPE_LOAD_DETAIL) {
                if (fixedTradeHistory.getTradeList() != null && fixedTradeHistory.getTradeList().size() > 0) {
                    recordAdapter = new FixedPlanDetailAdapter(getActivity());
                    recordAdapter.setItems(fixedTradeHistory.getTradeList(), false);
                    mLv.setAdapter(recordAdapter);
                    mLv.setVisibility(View.VISIBLE);
                    ViewUtils.getListViewHeight(mLv);
                    mTvEmpty.setVisibility(View.GONE);
                } else {
                    mLv.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (recordAdapter != null) {
                    recordAdapter.addItems(fixedTradeHistory.getTradeList(), true, true);
                    ViewUtils.getListViewHeight(mLv);
                    mRefreshLayout.setNoMoreData(false);
                    mRefreshLayout.finishLoadMore(100);
                }
            }
            if ((recordAdapter != null && recordAdapter.getCount() == totalCount) || totalCount <= 20) {
                mRefreshLayout.finishLoadMore(100);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else if (requestType == TYPE_LOAD_DETAIL) {
            mLv.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            pageNo--;
            mRefreshLayout.finishLoadMore(100);
        }

    }

    /**
     * Applies the same paging rules to schedule records, taking the count from totalCount and the
     * rows from scheRecordList. Unlike the fund path, appending a page does not reset the
     * no-more-data flag.
     */
    private void handleIntelligentResponse(ReqResult<ReqNetOpt> res) {
        Long totalCount = 0l;
        if (res.isSuccess() && res.mData != null) {
            IntelligentFixedInfo fixedTradeHistory = (IntelligentFixedInfo) res.mData;
            totalCount = NumberUtils.parseLong(fixedTradeHistory.getTotalCount(), 0);
            if (requestType == TYPE_LOAD_DETAIL) {
                if (fixedTradeHistory.getScheRecordList() != null && fixedTradeHistory.getScheRecordList().size() > 0) {
                    recordAdapter = new FixedPlanDetailAdapter(getActivity());
                    recordAdapter.setItems(fixedTradeHistory.getScheRecordList(), false);
                    mLv.setAdapter(recordAdapter);
                    mLv.setVisibility(View.VISIBLE);
                    ViewUtils.getListViewHeight(mLv);
                    mTvEmpty.setVisibility(View.GONE);
                } else {
                    mLv.setVisibility(View.GONE);
                    mTvEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (recordAdapter != null) {
                    recordAdapter.addItems(fixedTradeHistory.getScheRecordList(), true, true);
                    ViewUtils.getListViewHeight(mLv);
                    mRefreshLayout.finishLoadMore(100);
                }
            }
            if ((recordAdapter != null && recordAdapter.getCount() == totalCount) || totalCount <= 20) {
                mRefreshLayout.finishLoadMore(100);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else if (requestType == TYPE_LOAD_DETAIL) {
            mLv.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            pageNo--;
            mRefreshLayout.finishLoadMore(100);
        }
    }


    /**
     * Handles the plan list query started from onActivityResult, and needs either detail or
     * planInfo to be loaded. It looks for the in-progress plan whose number matches: planInfo's
     * plan id when detail is null, otherwise detail's plan number, and tradeItem's number when
     * that is empty. A match stores selectedItem, copies its acctPlanId into tradeItem and reloads
     * the plan, plus the first records page for fund plans.
     */
    private void handleTradeInfoResponse(ReqResult<ReqNetOpt> res) {
        if (res.isSuccess() && res.mData != null && (detail != null ||planInfo!=null)) {
            boolean hasCode = false;
            FixedTradeInfo tradeInfo = (FixedTradeInfo) res.mData;
            List<FixedTradeItem> tradeItems = tradeInfo.getIngPlanList();
            int size = tradeItems.size();
            if (detail == null && planInfo!=null) {
                String acctPlanNo = planInfo.getPlanId();
                if (StringUtils.isEmpty(acctPlanNo)) {
                    acctPlanNo = tradeItem.getAcctPlanNo();
                }
                for (int i = 0; i < size; i++) {
                    FixedTradeItem item = tradeItems.get(i);
                    if (StringUtils.isEqual((Object) acctPlanNo, (Object) item.getAcctPlanNo())) {
                        this.selectedItem = item;
                        hasCode = true;
                        if (tradeItem != null) {
                            tradeItem.setAcctPlanId(selectedItem.getAcctPlanId());
                        }
                        break;
                    }
                }
            } else {
                String acctPlanNo = detail.getAcctPlanNo();
                if (StringUtils.isEmpty(acctPlanNo)) {
                    acctPlanNo = tradeItem.getAcctPlanNo();
                }
                for (int i = 0; i < size; i++) {
                    FixedTradeItem item = tradeItems.get(i);
                    if (StringUtils.isEqual((Object) acctPlanNo, (Object) item.getAcctPlanNo())) {
                        this.selectedItem = item;
                        hasCode = true;
                        if (tradeItem != null) {
                            tradeItem.setAcctPlanId(selectedItem.getAcctPlanId());

                        }
                        break;
                    }
                }
            }
            if (hasCode) {
                requestPlanAction(isScheme || isCombination ? TYPE_PLAN_STATUS : TYPE_LOAD_PLAN);
                if (!isScheme && !isCombination) {
                    pageNo = 1;
                    loadDetailPage(TYPE_LOAD_DETAIL);
                }
                // Returning here leaves the loading state to be ended by the plan handler that
                // receives the reload.
                return;
            }
        }
        // Reached on failure, when no plan is loaded, or when no plan matches; the loading state
        // ends here.
        showLoadingDialog((DialogManager.Builder) null, 0);

    }

    /**
     * Back always finishes the activity with RESULT_OK, attaching selectedItem under IT_ENTITY
     * when one was found, and consumes the key.
     */
    @Override
    public boolean onKeyBack(boolean checkInput) {
        Intent data = null;
        if (selectedItem != null) {
            data = new Intent();
            data.putExtra("IT_ENTITY", selectedItem);
        }
        if (getActivity() != null) {
            if (data != null) {
                getActivity().setResult(Activity.RESULT_OK, data);
            } else {
                getActivity().setResult(Activity.RESULT_OK);
            }
            getActivity().finish();
        }
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {

        return false;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean eventHandle = false;
        int id = v.getId();
        if (id == R.id.tvModify) {
            onModifyClick();
            eventHandle = true;
        } else if (id == R.id.lay_title) {
            FundCollectHelper.openFundDetailByCode(this, tradeItem.getFundCode(),
                    tradeItem.getFundAttr(), "", 0);
            eventHandle = true;
        } else if (id == R.id.tvInvestmentStrategy) {
            // The strategy statement opens only for scheme plans, but the click is consumed either
            // way.
            if (isScheme) {
                H5Navigator.startPage(getActivity(), "NEW_DT_COMPUTE_STATEMENT", tradeItem.getFundCode(), null);
            }
            eventHandle = true;
        } else if (id == R.id.tvPauseOrRecovery) {
            // Fund plans decide by acctPlanStat: "1" or "5" ask to confirm a resume, any other
            // state opens the pause reason dialog, and nothing happens before detail has loaded.
            // Scheduled and combination plans decide by planInfo's scheStatus "4".
            if (!isScheme && !isCombination) {
                if (detail != null) {
                    String acctPlanStat = detail.getAcctPlanStat();
                    if (StringUtils.isEqual((Object) "1", (Object) acctPlanStat) || StringUtils.isEqual((Object) "5", (Object) acctPlanStat)) {
                        showConfirmDialog("恢复定投计划后将执行定时扣款", "取消", "确认", TYPE_PWD_RESUME);
                    } else {
                        showTerminationDialog(true, TYPE_PWD_PAUSE);
                    }
                }
            } else {
                if (StringUtils.isEqual((Object) "4", (Object) planInfo.getScheStatus())) {
                    showConfirmDialog("恢复定投计划后将执行定时扣款", "取消", "确认", TYPE_STOP_RESUME);
                }else {
                    showTerminationDialog(true, TYPE_PAUSE);
                }
            }
            eventHandle = true;
        } else if (id == R.id.tvStop) {
            // Stop sends the end-plan request for fund plans and the delete-schedule request for
            // the other kinds.
            showTerminationDialog(false, !isScheme && !isCombination ? TYPE_LOAD_DETAIL : TYPE_TERMINATE);
            eventHandle = true;
        } else if (id == R.id.tv_fixed_tips) {
            mTvTips.setVisibility(View.GONE);
            eventHandle = true;
        }
        return eventHandle ? true : super.onXmlBtClick(v);
    }

    /**
     * The first matching branch wins. Because short bond implies portfolio and portfolio implies
     * combination, this order gives each kind its own modify page. The short bond and portfolio
     * branches read planInfo directly, while the later branches require planInfo or detail to be
     * loaded.
     */
    private void onModifyClick() {
        if (isShortBund) {
            String planId = planInfo.getPlanId();
            H5Navigator.startPage(this, "SHORTBUND_FIXEDINVEST", null, null, planInfo.getProductCode(), planId);
        } else if (isPortfolio) {// 全球精选修改
            String planId = planInfo.getPlanId();
            H5Navigator.startPage(this, "PORTFOLIO_CHANGEPLAN", null, null, planInfo.getProductCode(), planId);
        } else if (isCombination && planInfo != null) {//组合修改
            // Combination plans use the H5 page when the stored setting Custom-TzzhBuy-isH5 equals
            // "1", and the native page otherwise. The native page's result returns under
            // REQ_CODE_PLAN_MODIFY.
            boolean isH5 = StringUtils.isEqual((Object) GlobalApp.getApp().getsF().getString("Custom-TzzhBuy-isH5", ""), (Object) "1");
            if (isH5) {
                H5Navigator.startPage(this, "CREATE_CONTRACT", null, null, tradeItem.getFundCode());
            } else {
                Bundle args = BundleBuilder.create("组合定投");
                args.putParcelable("IT_BEAN", planInfo);
                args.putBoolean("IT_ID", true);
                args.putString("IT_VALUE_1", tradeItem.getProtocolNo());
                args.putString("IT_VALUE_2", tradeItem.getFundCode());
                args.putString("IT_VALUE_4", tradeItem.getFundAttr());
                LoginNavigator.launch(this, args, 0, REQ_CODE_PLAN_MODIFY, 8388726);
            }
        } else if (isScheme && planInfo != null) {
            H5Navigator.startPage(this, "TI_MODIFY_AIP_CONTRACT", null, null,
                    planInfo.getPlanId(), "1", planInfo.getProductCode());
        } else if (detail != null) {
            String planStatus = detail.getAcctPlanStat();
            // Fund plans in state "3" or "5" open no modify page; refreshDetailView also disables
            // the button for those states.
            if (!StringUtils.isEqual((Object) "3", (Object) planStatus) && !StringUtils.isEqual((Object) "5", (Object) planStatus)) {
                H5Navigator.startPage(this, "TI_FIXED_INVESTMENT_NEW", null, null, tradeItem.getAcctPlanId(), tradeItem.getAcctPlanNo());
            }
        }
    }

    /**
     * Two-button confirm dialog: the left button only closes it, and the right one opens the
     * password dialog for the given type before closing.
     */
    private void showConfirmDialog(String content, String leftStr, String rightStr, final int type) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(getActivity())
                .setLeftText(leftStr)
                .setRightText(rightStr)
                .setContentText(content)
                .setLeftListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setRightListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showPwdDialog(type);
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Chooses the reason dialog variant: 1 for pause, 3 for stop while the records list is
     * visible, and 2 for stop with no records shown. The label passed in depends on the plan kind,
     * and confirming opens the password dialog for the type.
     */
    private void showTerminationDialog(boolean isPause, final int type) {
        String planName = isCombination ? "组合定投" : isScheme ? "智定投计划" : "定投计划";
        // terminationCallback is replaced each time the dialog opens, so the field only keeps the
        // latest callback alive.
        FragTerminationReasonDialog.getInstanceForType(isPause ? 1 : mLv.getVisibility() == View.VISIBLE ? 3 : 2).setPlanType(planName, new WeakReference<FragTerminationReasonDialog.PlanTypeCallback>(terminationCallback = new FragTerminationReasonDialog.PlanTypeCallback() {
            @Override
            public void onPlanTypeConfirmed() {
                showPwdDialog(type);
            }
        })).show(getFragmentManager(), null);

    }

    /**
     * 添加页面统计。
     */
    private void trackPageView(boolean isNjb) {
        // The flag is true for both scheduled and combination plans, which are tracked under the
        // NJB page name.
        if (isNjb) {//牛基宝
            AnalyticsHelper.trackPage(getActivity(), "FragFixedTradeDetail_NJB");
        } else {
            AnalyticsHelper.trackPage(getActivity(), "FragFixedTradeDetail");
        }
    }
    /**
     * Shows or hides all six strategy views together. Text is filled only when they are shown and
     * detail is present, with each empty value shown as "--".
     */
    private void updateCkzsViews(boolean show, FixedTradeDetail detail) {
        ViewUtils.setVisibilityIfChanged(mLayCkzs, show ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(mTvCkzsValue, show ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(mLayTrjefdbs, show ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(mTvTrjefdbsValue, show ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(mTvGzzbLabel, show ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibilityIfChanged(mTvGzzbValue, show ? View.VISIBLE : View.GONE);

        if (show && detail != null) {
            mTvCkzsValue.setText(TextUtils.isEmpty(detail.getScheStrategyName()) ? "--" : detail.getScheStrategyName());
            mTvTrjefdbsValue.setText(String.format("%1s~%2s", TextUtils.isEmpty(detail.getMinFloatTimes()) ? "--" : detail.getMinFloatTimes(), TextUtils.isEmpty(detail.getMaxFloatTimes()) ? "--" : detail.getMaxFloatTimes()));
            mTvGzzbValue.setText(!TextUtils.isEmpty(detail.getValuationIndicatorName()) ? detail.getValuationIndicatorName() : "--");
        }
    }
}
