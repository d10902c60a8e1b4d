/*
 * Runs the buy screen for a multi-fund portfolio, from launch arguments to a placed order.
 * initArgs builds the fund list from bundle data or from a combo query, then queryGroupFunds
 * starts several requests. Their replies all come back through onReqNetFinished, keyed by handle
 * type, and fill shared state: fund trade statuses, amount bounds, hold status and the per-amount
 * allocation. Amount edits go through onAmountChanged, which rechecks the range, gates the submit
 * button and schedules a delayed allocation query. Submitting fetches payment methods and builds a
 * bank-and-piggy payment dialog; after password entry it places the order and polls its result.
 */
package com.evlavo.fund.group.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.utils.TipPopup;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompDetailSxxProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.entity.BuyFundStatus;
import com.evlavo.fund.entity.BuyPortionFundInf;
import com.evlavo.fund.entity.BuyPortionFunds;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.fund.entity.CurrDeposite;
import com.evlavo.fund.entity.GroupBuyAmountLimit;
import com.evlavo.fund.entity.GroupBuyAmountRisk;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.fund.entity.GroupHoldStatus;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.plan.model.BankCardPayInfo;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.Coupon;
import com.evlavo.fund.user.entity.CouponList;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.hbpay.PayContract.ViewSlot;
import com.evlavo.hbpay.PayContract.OnCardSelectListener;
import com.evlavo.hbpay.PayContract.CardType;
import com.evlavo.hbpay.PayContract.PasswordListener;
import com.evlavo.hbpay.PayContract.PayMode;
import com.evlavo.hbpay.PayContract.PiggyBackListener;
import com.evlavo.hbpay.PayContract.OnCompleteListener;
import com.evlavo.hbpay.widget.PiggyKeyBoard;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AmountUtils;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.AmountFormatter;
import com.evlavo.lib.widget.AmountInput;

import html5.WebViewUtils;
import html5.bridge2.UserDataCache;
import html5.entity.ActivityCustomInfo;
import html5.entity.BankMobileInfo;
import html5.net.Html5Requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Three callback sources feed this class: contract tips through onDataChanged, network replies
 * through onReqNetFinished, and amount edits through the AmountInput callbacks. Each handler works
 * on whatever the other replies have stored in the fields so far.
 */
public class FragGroupBuy extends AbsHbFrag implements ContractQueryHelper.ContractQueryListener, IReqNetFinished
    , AmountInput.AmountInputListener {


    /**
     * Bundle keys read by initArgs and parseFundList. Min and max carry grouped number strings,
     * parsed with -1 as the fallback. A non-blank last bank id marks the buy as a top-up.
     */
    public static final String KEY_BUNDLE_MIN_AMT = "KEY_BUNDLE_MIN_AMT";
    public static final String KEY_BUNDLE_MAX_AMT = "KEY_BUNDLE_MAX_AMT";
    public static final String KEY_BUNDLE_RISK_LEVEL = "KEY_BUNDLE_RISK_LEVEL";
    public static final String KEY_BUNDLE_BUY_AMOUNT = "KEY_BUNDLE_BUY_AMOUNT";
    public static final String KEY_BUNDLE_LAST_BANK_ID = "KEY_BUNDLE_LAST_BANK_ID";
    /**
     * Same value as SOURCE_RECOMMEND, the IT_TYPE value that initArgs treats as a recommended
     * portfolio.
     */
    public static final int TYPE_GROUP_RECOMMEND = 2;

    /**
     * IT_TYPE values from the launch bundle. initArgs compares only against SOURCE_ZBL, which
     * routes to a combo query by fund code, and against SOURCE_RECOMMEND.
     */
    private static final int SOURCE_ZBL = 1;
    private static final int SOURCE_NORMAL = 1;
    private static final int SOURCE_RECOMMEND = 2;
    private static final int SOURCE_OTHER = 3;
    /**
     * Handle types matched in onReqNetFinished. The fund-status, combo and buy-limit requests pass
     * 1, 2 and 3 as literals, so a new type must not reuse any value from 1 to 9.
     */
    private static final int reqSxxDetail = 4;
    private static final int reqHoldStatus = 5;
    private static final int reqPortionFunds = 6;
    private static final int reqPlanBank = 7;
    private static final int reqPayOrder = 8;
    private static final int reqCouponList = 9;
    /**
     * Request codes checked in onActivityResult, for card binding and for coupon selection.
     */
    private static final int reqBindCard = 33;

    private static final int reqCouponPick = 34;
    /**
     * refreshAmountRange treats a maximum at or above this value as no upper limit when it builds
     * the hint.
     */
    private static final double NO_LIMIT_AMOUNT = 9.9999999999E09;

    /**
     * 组合基金购买列表
     */
    @BindView(R.id.lv_group_fund)
    ListView mLvGroupFund;
    /**
     * 提示信息
     */
    @BindView(R.id.tv_notice)
    TextView mTvMessage;

    @BindView(R.id.lay_funds_tips)
    View mLayTips;
    @BindView(R.id.lay_scroll_view)
    VerticalScrollView mScrollView;
    /**
     * 暂停比例相关的tips
     */
    @BindView(R.id.tv_pause_tips)
    TextView mTvPauseTips;
    /**
     * 风险等级相关的tips
     */
    @BindView(R.id.tv_risk_tips)
    TextView mTvRiskTips;
    /**
     * 购买金额
     */
    @BindView(R.id.et_group_buy_amt)
    ClearableEdittext mEtBuyAmt;
    /**
     * 金额范围提示
     */
    @BindView(R.id.tv_amount_tips)
    TextView mTvAmountTips;

    /**
     * 购买须知
     */
    @BindView(R.id.tv_intro_protocol)
    TextView mTvIntroProtocol;
    /**
     * 提交
     */
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;


    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;

    @BindView(R.id.view_keyboard)
    PiggyKeyBoard mViewKeyboard;

    @BindView(R.id.tv_group_buy_name)
    TextView mTvName;

    @BindView(R.id.tv_group_buy_risk_level)
    TextView mTvRiskLevel;


    @BindView(R.id.lay_coupon)
    LinearLayout mLay_coupon;
    @BindView(R.id.tv_coupon)
    TextView mTv_coupon;

    @BindView(R.id.tips_buy_cover)
    FrameLayout mTipsBuyCover;
    @BindView(R.id.tips_buy_cover_parent)
    FrameLayout mTipsBuyCoverParent;
    @BindView(R.id.tv_buy_tips)
    TextView mTvBuyTips;
    /**
     * Set only by a coupon reply with at least one entry. While it is null the coupon row stays
     * hidden and updateCouponDisplay does nothing.
     */
    private CouponList couponList;
    //组合购买上下限
    private CompDetailSxxProto.CompDetailSxxProtoInfo compDetailSxx;
    /**
     * Risk level passed at launch. It picks the tzzhfl index and is the fallback whenever
     * currentRiskCode has not yet been set from the limit reply.
     */
    private RiskLevel2 riskLevelEnum;
    /**
     * Trade status per fund, keyed by fund code, set by handle type 1. While it is null, amount
     * edits never enable the submit button.
     */
    private HashMap<String, BuyFundStatus> fundStatusMap;
    /**
     * Turns true after the fund-status reply, whether it succeeded or failed. Together with
     * pendingFinish it decides whether onReqNetFinished clears the loading state after a reply.
     */
    private boolean loaded = false;
    /**
     * Turns false once an order reply arrives. After that, later replies no longer clear the
     * loading state at the end of onReqNetFinished.
     */
    private boolean pendingFinish = true;
    //组合基金列表, 配比查询前的原始列表
    private ArrayList<GroupBuyEntity> groupEntities, originalEntities;
    /**
     * Built once in refreshAdapter. Later data changes go through setData or notifyDataSetChanged
     * on this same instance.
     */
    private GroupBuyListAdapter fundAdapter;
    private GroupBuyAmountRisk amountRisk;
    private String noticeLink;
    /**
     * Bounds in yuan. They are seeded from the bundle, then overwritten by refreshAmountRange from
     * the limit reply or the sxx reply.
     */
    private double minAmount;
    private double maxAmount; //-1 无效
    /**
     * Set when a previous trade card id is known. showPaymentDialog, pickBankCard and
     * pickPiggyCard then restrict selection to that card.
     */
    private boolean hasLastBank;
    /**
     * Marks a top-up. It selects the supplementary minimum for recommended portfolios and lets
     * submit skip the rebalance confirmation.
     */
    private boolean hasSupplement;
    private String lastBankId;
    private AmountInput amountFormatter;
    private boolean isRecommend; //牛基宝的组合
    /**
     * Set when every fund reports trade status 4. From then on dismissProgress leaves the loading
     * state untouched.
     */
    private boolean allPaused;
    private String compCode;
    /**
     * Risk level taken from the limit reply. The label and the risk match prefer it over
     * riskLevelEnum.
     */
    private RiskLevel2 currentRiskCode;
    private CurrDeposite currDeposit;
    private PayDialog.PayDialogBuilder payDialogBuilder;
    private PayDialog payDialog;
    /**
     * Feeds the bank list of the payment dialog. showPaymentDialog inserts a piggy entry at index
     * 0; piggyCards holds only piggy entries, marked with payment type 1.
     */
    private List<CustCard> bankCards = new ArrayList<>();
    private CustCard selectedCard;
    private List<CustCard> piggyCards = new ArrayList<>();
    /**
     * Number of piggy entries with a positive balance, counted in showPaymentDialog. More than one
     * enables the separate piggy picker and the switch to it in onComplete.
     */
    private int piggyCount = 0;
    private BankCardPayInfo planBankInfo;
    /**
     * Smallest minimum trade amount among the loaded coupons. Amounts below it get the threshold
     * text instead of a coupon.
     */
    private String minCouponAmt = "0";

    /**
     * 已安排延迟查询配比，避免重复请求
     */
    private boolean delayScheduledFlag = false;
    /**
     * 当前输入的交易金额
     */
    private String currentAmount;
    /**
     * 提示层
     */
    private TipPopup keyboardHelper;
    private Coupon selectedCoupon;
    private String payType;
    /**
     * 下单金额
     */
    private String submitAmount;
    /**
     * Created lazily and then reused, so repeated queryBuyInfo calls report to the same
     * onDataChanged.
     */
    private ContractQueryHelper tipRequester = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_group_buy_layout;
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Clear type 2 is applied before the formatter attaches to the field.
        mEtBuyAmt.setClearType(2);
        // The formatter groups digits by three with commas and keeps two decimals. This fragment
        // is its listener, so typed amounts reach onAmountChanged and onAmountInput.
        amountFormatter = new AmountFormatter(3, ',', 2).attach(mEtBuyAmt, true, this);
        amountFormatter.getEditText().requestFocus();
        setupKeyboardListeners();

        // The tip query starts with no card and no bank, since no payment method has been chosen
        // yet.
        queryBuyInfo(null, null);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Without a bundle nothing is parsed, so no fund query starts and compCode stays null.
        if (bundle == null) {
            return;
        }
        int source = bundle.getInt("IT_TYPE", 0);
        compCode = bundle.getString("IT_ID");
        // The risk level arrives as an int and is matched through its string form. The default is
        // -1 when the key is absent.
        riskLevelEnum = PaySignMapper.fromCode(RiskLevel2.Level.values(), String.valueOf(bundle.getInt(KEY_BUNDLE_RISK_LEVEL, -1)));
        lastBankId = bundle.getString(KEY_BUNDLE_LAST_BANK_ID, "");
        // A known last bank id sets hasSupplement right away, so submit skips the rebalance dialog
        // and queryHoldStatus does not send its request.
        if (!StringUtils.isBlank(lastBankId)) {
            hasLastBank = true;
            hasSupplement = true;
        }
        refreshAdapter();
        isRecommend = (source == SOURCE_RECOMMEND);

        // Source 1 takes the fund-code route: the combo reply (handle type 2) rebuilds a bundle
        // and calls parseFundList. Every other source parses this bundle directly.
        if (source == SOURCE_ZBL) {
            String fundCode = bundle.getString("KEY_BUNDLE_FUND_ZBL");
            queryGroupCombo(fundCode);
        } else {
            parseFundList(bundle);
        }
        showMessage(null);
        // The preset amount is set before setupAmountListeners runs, so the TextWatcher added
        // there does not react to it.
        mEtBuyAmt.setText(bundle.getString(KEY_BUNDLE_BUY_AMOUNT, ""));
        setupAmountListeners();
        //牛基宝的查询优惠券
        if (isRecommend && WebViewUtils.isWebOrFileUrl(GlobalApp.getApp().getsF().getString("ZSJJ_COUPON_FLAG", ""))) {
            queryCoupons();
        }
    }

    private void setupAmountListeners() {
        // One TipPopup is kept across calls. The focus listener below dismisses the same instance
        // that the watcher shows.
        if (keyboardHelper == null) {
            keyboardHelper = new TipPopup(getActivity());
        }
        mEtBuyAmt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 设置大小限制
                try {
                    // A separator at index 14 or later means the integer part is too long. The
                    // characters from index 13 up to the separator are deleted, so 15 digits
                    // followed by the separator keep only the first 13. setText runs this watcher
                    // again on the shorter text, and the return skips the popup for the oversized
                    // state.
                    if (s.toString().indexOf(AmountFormatter.SEPARATOR) >= 14) {
                        StringBuffer sb = new StringBuffer(s);
                        mEtBuyAmt.setText(sb.delete(13, s.toString().indexOf(AmountFormatter.SEPARATOR)));
                        mEtBuyAmt.setSelection(mEtBuyAmt.getText().toString().length());
                        return;
                    } else if (s.toString().indexOf(AmountFormatter.SEPARATOR) == -1 && s.toString().length() >= 18) {
                        StringBuffer sb = new StringBuffer(s);
                        mEtBuyAmt.setText(sb.delete(17, s.toString().length()));
                        mEtBuyAmt.setSelection(mEtBuyAmt.getText().toString().length());
                        return;
                    }
                } catch (Exception e) {
                }
                // 设置数字大小提示框
                mEtBuyAmt.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so it runs after the current edit completes. The null checks
                        // cover the field or the app being gone by then. The popup shows
                        // currentAmount as last stored by the amount callbacks.
                        if (mEtBuyAmt != null && FundApp.getApp() != null) {
                            keyboardHelper.show(currentAmount, mEtBuyAmt);
                        }
                    }
                });
            }
        });
        mEtBuyAmt.setEditChangedListener(new ClearableEdittext.EditChangedListener() {
            @Override
            public void onTextChanged(EditText et, CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onSelectionChanged(EditText et, int start, int count) {

            }

            @Override
            public void onFocusChanged(EditText et, boolean hasFocus) {
                // Losing focus hides the amount popup. Gaining focus leaves it for the next edit
                // to show.
                if (!hasFocus) {
                    keyboardHelper.dismiss();
                }
            }
        });
    }

    /**
     * For recommended portfolios, name and risk come from the recommended model; otherwise they
     * come from the user composite. Blank values leave the name text and currentRiskCode
     * unchanged. The risk label falls back to the launch level while no code has arrived. Returns
     * the name, or null, for showTimeTips.
     */
    private String refreshProductInfo() {
        String fundName = null;
        String riskLevel = null;
        if (amountRisk != null) {
            if (isRecommend && amountRisk.getPortfolioProductJaneModel() != null) {
                riskLevel = amountRisk.getPortfolioProductJaneModel().getRistLevel();
                fundName = amountRisk.getPortfolioProductJaneModel().getProductName();
            } else if (amountRisk.getUserCompositeDto() != null) {
                riskLevel = amountRisk.getUserCompositeDto().getZhlx();
                fundName = amountRisk.getUserCompositeDto().getCpName();
            }
        }
        if (!StringUtils.isBlank(riskLevel)) {
            currentRiskCode = RiskLevel2.mapToLevel(riskLevel);
        }
        if (!StringUtils.isBlank(fundName)) {
            mTvName.setText(fundName);
        }
        mTvRiskLevel.setText(currentRiskCode != null ? PaySignMapper.fromCode(RiskLevel2.Level.values(), currentRiskCode.getCode()).getDescribe() : riskLevelEnum.getDescribe());
        return fundName;
    }


    private void initProtocol() {
        // Runs after the fund-status reply because the risk tips below need fundStatusMap.
        // Recommended and self-built portfolios use different intro, service and rule texts.
        String introBuy = getResources().getString(isRecommend ? R.string.intro_protocol_group_buy_recommend : R.string.intro_protocol_group_buy_common);

        String piggy_key = getResources().getString(R.string.protocol_piggy);
        String piggy_risk_key = getResources().getString(R.string.protocol_normal_info_tip);
        String piggy_service = getResources().getString(isRecommend ? R.string.protocol_yyb_service : R.string.protocol_self_build_balance);
        String piggy_business = getResources().getString(isRecommend ? R.string.protocol_yyb_business : R.string.protocol_self_build_business);
        SpannableString spannableString = new SpannableString(introBuy);

        // Each agreement phrase is located in the intro text with indexOf, and its range becomes a
        // ClickSpan that opens the matching agreement in the web page.
        int piggyIndex = introBuy.indexOf(piggy_key);
        int piggyEndIndex = introBuy.indexOf(piggy_key) + piggy_key.length();

        int piggyRiskIndex = introBuy.indexOf(piggy_risk_key);
        int piggyRiskEndIndex = introBuy.indexOf(piggy_risk_key) + piggy_risk_key.length();

        int piggyServiceIndex = introBuy.indexOf(piggy_service);
        int piggyServiceEndIndex = introBuy.indexOf(piggy_service) + piggy_service.length();
        int piggyBusinessIndex = introBuy.indexOf(piggy_business);
        int piggyBusinessEndIndex = introBuy.indexOf(piggy_business) + piggy_business.length();

        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View view) {
                //协议地址
                String webUrl = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/cxgmmjjyhxy.html");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.createBundle("储蓄罐买基金协议", "IT_URL", webUrl));
            }
        }, piggyIndex, piggyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View view) {
                //协议地址
                String webUrl = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/tzzxxtsh.html ");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.createBundle("普通投资者信息提示函", "IT_URL", webUrl));
            }
        }, piggyRiskIndex, piggyRiskEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View view) {
                //协议地址
                String webUrl = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), isRecommend ? "/subject/zjh5/agreement201601/yybfwxy.html" : "/subject/zjh5/agreement201601/zjzhznzphfwxy.html");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.createBundle(isRecommend ? "牛基宝服务协议" : "自建组合智能再平衡服务协议", "IT_URL", webUrl));
            }
        }, piggyServiceIndex, piggyServiceEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View view) {
                //协议地址
                String webUrl = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), isRecommend ? "/subject/zjh5/agreement201601/yybywgz.html" : "/subject/zjh5/agreement201601/zjzhznzphywgz.html");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.createBundle(isRecommend ? "牛基宝业务规则" : "自建组合业务规则", "IT_URL", webUrl));
            }
        }, piggyBusinessIndex, piggyBusinessEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickSpans receive taps inside the TextView.
        mTvIntroProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvIntroProtocol.setText(spannableString);
        // Unchecking disables submit directly. Checking replays onAmountChanged with the current
        // text, so the amount, range and fund-status checks decide again.
        mCbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    setSubmitEnabled2(false);
                } else {
                    onAmountChanged(mEtBuyAmt, mEtBuyAmt.getText() != null ? mEtBuyAmt.getText().toString() : "");
                }
            }
        });
        //风险等级提示
        RiskLevel riskLevel = UserCache.getRiskLevel();
        // Professional investors get no risk tip. Otherwise the riskiest fund is compared with the
        // customer: a higher fund level shows the mismatch text; an equal or lower level at code
        // index 5 shows the high-risk text. Example: customer index 3 with a fund at 4 gives the
        // mismatch tip, and customer 5 with a fund at 5 gives the high-risk tip. With no cached
        // customer level, the mismatch tip is shown.
        if (riskLevel != null) {
            if (riskLevel.isProfessionalInvestor()) {
                mTvRiskTips.setVisibility(View.GONE);
            } else {
                RiskLevel2 riskLevel2 = findMaxRiskLevel();
                RiskLevel2 custRiskLevel = RiskLevel2.mapToLevel(riskLevel.getCustRiskLevel());
                if (riskLevel2 != null && custRiskLevel != null && riskLevel2.getCodeIndex() > custRiskLevel.getCodeIndex()) {
                    //如果基金的风险等级高于客户的风险等级
                    mTvRiskTips.setVisibility(View.VISIBLE);
                    showRiskTips(false);
                } else if (riskLevel2 != null && custRiskLevel != null && riskLevel2.getCodeIndex() <= custRiskLevel.getCodeIndex() && riskLevel2.getCodeIndex() == 5) {
                    //如果基金的风险等级不高于客户的风险等级，但属于最高风险等级
                    mTvRiskTips.setVisibility(View.VISIBLE);
                    showRiskTips(true);
                } else {
                    mTvRiskTips.setVisibility(View.GONE);
                }
            }
        } else {
            mTvRiskTips.setVisibility(View.VISIBLE);
            showRiskTips(false);
        }

        // Recomputes the shared tip container now that the risk tip visibility may have changed.
        updateTipsVisibility();
    }

    /**
     * 风险等级提示
     */
    private void showRiskTips(boolean isMatchRisk) {
        // isMatchRisk picks the high-risk wording; otherwise the mismatch wording is used. A
        // clickable bracketed tail is appended after either sentence.
        String riskTips = "*配比中存在超出您风险承受能力的产品，请充分了解其风险收益特征和投资信息，并自行承诺投资风险";
        if (isMatchRisk) {
            riskTips = "*配比中存在高风险产品，请充分了解其风险收益特征和投资信息，并自行承诺投资风险";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(riskTips);

        SpannableString spannableString = new SpannableString("[风险提示]");

        RiskLevel custRisk = UserCache.getRiskLevel();
        RiskLevel2 custRiskLevel2 = custRisk == null ? null : RiskLevel2.mapToLevel(custRisk.getCustRiskLevel());
        spannableString.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View widget) {
                // On tap, collects the fund codes that meet the same test used to choose the tip
                // text and joins them with commas. For funds A, B and C where only A and C
                // qualify, the page receives "A,C". Each listed fund's status is looked up by code
                // in fundStatusMap, so the lookup expects an entry for each one.
                int len = groupEntities == null ? 0 : groupEntities.size();
                StringBuilder fundCodes = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    RiskLevel2 riskLevel2 = RiskLevel2.mapToLevel(fundStatusMap.get(groupEntities.get(i).getFundCode()).getFundRiskLevel());
                    boolean condition;
                    if (isMatchRisk) {
                        condition = riskLevel2 != null && custRiskLevel2 != null && riskLevel2.getCodeIndex() <= custRiskLevel2.getCodeIndex() && riskLevel2.getCodeIndex() == 5;
                    } else {
                        condition = riskLevel2 != null && custRiskLevel2 != null && riskLevel2.getCodeIndex() > custRiskLevel2.getCodeIndex();
                    }
                    if (condition) {
                        if (!StringUtils.isBlank(fundCodes.toString())) {
                            fundCodes.append(",");
                        }
                        fundCodes.append(groupEntities.get(i).getFundCode());
                    }
                }

                H5Navigator.startPage(getActivity(), "RISK_HIGH_PROTOCOL", fundCodes.toString(), null);
            }
        }), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spannableString);

        mTvRiskTips.setText(spannableStringBuilder);
        mTvRiskTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 校验产品风险等级与用户风险等级是否匹配
     */
    private boolean showRiskAssessment() {
        // Uses the level from the limit reply when present, else the launch level. The helper
        // handles any prompt itself; callers here ignore the returned match result.
        RiskLevel2 riskLevel2 = currentRiskCode;
        String code = riskLevel2 == null ? riskLevelEnum.getCode() : riskLevel2.getCode();
        return RiskEvaluationHelper.checkProductRiskMatch(this, RiskLevel2.mapToLevel(code), true, true, null, false);
    }

    /**
     * 解析启动参数中的组合基金数据
     */
    private void parseFundList(Bundle bundle) {
        // The loading message stays up until onReqNetFinished clears it, after the fund-status
        // reply has set loaded.
        showLoadingMsg("查询组合基金申购信息...", true, false);
        // Bounds come from the bundle as grouped numbers, and become -1 when missing or
        // unparsable. An absent key gives -1.
        minAmount = NumberUtils.parseGroupedDouble(bundle.getString(KEY_BUNDLE_MIN_AMT), -1.0);
        maxAmount = NumberUtils.parseGroupedDouble(bundle.getString(KEY_BUNDLE_MAX_AMT), -1.0);
        byte[] compDetailProto = bundle.getByteArray("IT_ENTITY");
        @SuppressWarnings("unchecked") List<CompallocationEntity.CompDetail> allocationEntityList = (List<CompallocationEntity.CompDetail>) bundle.getSerializable("IT_VALUE_1");
        // Fund sources are tried in order: a ready GroupBuyEntity list, then serialized proto
        // bytes, then a CompDetail list. Only the first non-empty source is used.
        groupEntities = bundle.getParcelableArrayList("IT_BEAN");
        if (groupEntities == null) {
            groupEntities = new ArrayList<>();
        }
        StringBuilder sb = new StringBuilder();
        if (groupEntities.size() > 0) {
            for (GroupBuyEntity groupBuyEntity : groupEntities) {
                if (StringUtils.isBlank(sb.toString())) {
                    sb.append(groupBuyEntity.getFundCode());
                } else {
                    sb.append(",");
                    sb.append(groupBuyEntity.getFundCode());
                }
            }
        } else if (compDetailProto != null) {
            CompDetailProto.CompDetailProtoInfo compDetailProtoInfo = null;
            // A parse failure leaves compDetailProtoInfo null. The list then stays empty, and
            // queryGroupFunds shows the no-data error page.
            try {
                compDetailProtoInfo = CompDetailProto.CompDetailProtoInfo.parseFrom(compDetailProto);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            if (compDetailProtoInfo != null) {
                for (int i = 0; i < compDetailProtoInfo.getCompDetailListCount(); i++) {
                    CompDetailProto.CompDetail compDetail = compDetailProtoInfo.getCompDetailList(i);
                    GroupBuyEntity groupBuyEntity = new GroupBuyEntity();
                    groupBuyEntity.setFundName(compDetail.getJjjc());
                    groupBuyEntity.setFundCode(compDetail.getJjdm());
                    if (StringUtils.isBlank(sb.toString())) {
                        sb.append(compDetail.getJjdm());
                    } else {
                        sb.append(",");
                        sb.append(compDetail.getJjdm());
                    }
                    // The percent string is kept as given, and the discount is the same value as a
                    // fraction via parseDiscount.
                    groupBuyEntity.setPercent(compDetailProtoInfo.getCompDetailList(i).getZhbl());
                    groupBuyEntity.setDiscount(parseDiscount(compDetailProtoInfo.getCompDetailList(i).getZhbl()));
                    groupEntities.add(groupBuyEntity);
                }
            }

        } else if (allocationEntityList != null) {
            for (CompallocationEntity.CompDetail allocationEntity : allocationEntityList) {
                // Null entries are skipped, so the list can be shorter than the serialized one.
                if (allocationEntity == null) {
                    continue;
                }
                GroupBuyEntity groupBuyEntity = new GroupBuyEntity();
                groupBuyEntity.setFundName(allocationEntity.getFundName());
                groupBuyEntity.setFundCode(allocationEntity.getFundCode());
                if (StringUtils.isBlank(sb.toString())) {
                    sb.append(allocationEntity.getFundCode());
                } else {
                    sb.append(",");
                    sb.append(allocationEntity.getFundCode());
                }
                groupBuyEntity.setPercent(allocationEntity.getPercent());
                groupBuyEntity.setDiscount(parseDiscount(allocationEntity.getPercent()));
                groupEntities.add(groupBuyEntity);
            }
        }

        // The list is rebound before the queries start, so fund names show while statuses load.
        refreshAdapter();
        //根据上面的启动参数调用接口查询组合基金数据
        queryGroupFunds(groupEntities);
    }

    private void refreshAdapter() {
        // The adapter is created once and later only receives new data. The ListView height is
        // recomputed after each rebind, as every list change in this class does.
        if (fundAdapter == null) {
            fundAdapter = new GroupBuyListAdapter(getActivity(), groupEntities, true);
        } else {
            fundAdapter.setData(groupEntities, true);
        }
        mLvGroupFund.setAdapter(fundAdapter);
        ViewUtils.getListViewHeight(mLvGroupFund);
    }

    /**
     * Returns the entry with the highest codeIndex, or null when there is no status map. Entries
     * whose level maps to null do not replace a maximum already found.
     */
    private RiskLevel2 findMaxRiskLevel() {
        if (fundStatusMap == null) {
            return null;
        }
        RiskLevel2 max = null;
        for (Map.Entry<String, BuyFundStatus> entry : fundStatusMap.entrySet()) {
            BuyFundStatus buyMsg = entry.getValue();
            if (buyMsg != null) {
                RiskLevel2 riskLevel = RiskLevel2.mapToLevel(buyMsg.getFundRiskLevel());
                if (max == null || riskLevel != null && max.getCodeIndex() < riskLevel.getCodeIndex()) {
                    max = riskLevel;
                }
            }
        }
        return max;
    }

    /**
     * 查询组合数据
     */
    private void queryGroupCombo(String fundCode) {
        // A blank fund code does nothing. Otherwise the combo reply comes back as handle type 2.
        if (StringUtils.isBlank(fundCode)) {
            return;
        }
        showLoadingMsg("正在查询组合数据...", false, false);
        //返回CompositeProtoInfo
        FundApi.getSimpleDynaComposite(fundCode, 2, this);
    }

    /**
     * Turns a percent string into a fraction, for example "25" gives 0.25. Blank gives 0, and
     * non-numeric text throws NumberFormatException.
     */
    private double parseDiscount(String percentStr) {
        if (StringUtils.isBlank(percentStr)) {
            return 0;
        }
        return Double.valueOf(percentStr) / 100;
    }

    /**
     * Toggles the parent row rather than only the text, so a blank message hides the whole notice
     * bar.
     */
    private void showMessage(String msg) {
        if (StringUtils.isBlank(msg)) {
            ((View) mTvMessage.getParent()).setVisibility(View.GONE);
        } else {
            ((View) mTvMessage.getParent()).setVisibility(View.VISIBLE);
            mTvMessage.setText(msg);
        }
    }

    /**
     * 查询页面提示信息
     */
    private void queryBuyInfo(String cardNo, String bankId) {
        // Asks for the page tip with fixed contract keys and for the user's contract with the
        // given card. Both replies arrive in onDataChanged.
        if (this.tipRequester == null) {
            this.tipRequester = new ContractQueryHelper(this);
        }
        this.tipRequester.queryContract("2", "1021");
        this.tipRequester.queryUserContract(UserCache.getCurrentUser().getHboneNo(), cardNo, bankId);
    }

    @Override
    public void onDataChanged(QueryRequest req, HomeBanner2 ctxTip) {
        // Ignored once the fragment is detached or there is no tip. A blank tip message hides the
        // notice, and the link is kept for a later tap on the notice.
        if (getActivity() == null || ctxTip == null) {
            return;
        }
        showMessage(ctxTip.getTipMsg());
        this.noticeLink = ctxTip.getLink();
    }

    /**
     * 显示失败提示框，点击后结束当前页面显示数据服务错误页面
     */
    private void showError(WrapException exception) {
        // Clears the loading state first, then opens the error result page with request code 1.
        dismissProgress();
        FragGroupBuyErrResult.launch(this, exception, 1);
    }

    /**
     * 查询组合内基金的申购信息、组合购买限额、组合上下限及定投状态
     */
    private void queryGroupFunds(List<GroupBuyEntity> entities) {
        printLog("FragGroupBuy", "all buy fund conditional is ok");
        try {
            List<String> fundCodes = new ArrayList<>();
            // Only the fund codes are sent; names and ratios stay in groupEntities for the list.
            int len = entities == null ? 0 : entities.size();
            for (int i = 0; i < len; i++) {
                fundCodes.add(entities.get(i).getFundCode());
            }
            if (fundCodes.size() > 0) {
                String hboneNo = UserCache.getCurrentUser().getHboneNo();
                //根据风险等级取tzzhfl
                String tzzhfl = null;
                // tzzhfl applies only to recommended portfolios with a positive risk code. For
                // example, code 3 selects tzzhTypeCodes[2]. The channel is channelTypes[1] for
                // recommended portfolios and channelTypes[2] otherwise, and the same choice is
                // repeated in every request below.
                if (isRecommend && NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 0) > 0) {
                    tzzhfl = AppConstants.tzzhTypeCodes[NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 1) - 1];
                }
                //查询基金申购信息，返回BuyFundStatus表
                FundTradeApi.requestBatchFundCodesBuy(fundCodes, hboneNo, tzzhfl, compCode, isRecommend ? AppConstants.channelTypes[1] : AppConstants
                    .channelTypes[2], 1, this);
                //查询组合购买限额，返回GroupBuyAmountRisk
                FundTradeApi.requestBuyLimitInfo(hboneNo, tzzhfl, compCode, isRecommend ? AppConstants.channelTypes[1] : AppConstants.channelTypes[2],
                    3, this);

                // The sxx bounds are fetched only for non-recommended portfolios whose bundle gave
                // neither a positive minimum nor a positive maximum. Recommended portfolios get
                // their bounds from the limit reply.
                if (!isRecommend && (minAmount <= 0 && maxAmount <= 0)) {
                    //获取组合上下限，返回CompDetailSxxProtoInfo
                    FundApi.getCompDetailSxx(compCode, FragGroupBuy.reqSxxDetail, this);
                }
                queryHoldStatus();
            } else {
                // With no fund codes there is nothing to buy, so the error page opens.
                showError(new WrapException("暂无组合数据", null, 0));
            }
        } catch (Exception er) {
            er.printStackTrace();
        }

    }

    /**
     * 查询组合定投计划定投状态
     */
    private void queryHoldStatus() {
        // Sends its request only when no last bank id is known; when one is, hasSupplement is
        // already true. For recommended portfolios the id sent is the tzzhfl code picked by the
        // risk code, otherwise the portfolio code. A reply with buy status 1 marks a top-up.
        if (StringUtils.isBlank(lastBankId)) {
            //查询组合定投计划定投状态,返回类型：GroupHoldStatus
            FundTradeApi.requestGroupHoldStatus(UserCache.getCurrentUser().getHboneNo(), isRecommend ? AppConstants.channelTypes[1] : AppConstants
                    .channelTypes[2], isRecommend ? AppConstants.tzzhTypeCodes[NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 1) - 1] : compCode
                , reqHoldStatus, this);
        }
    }

    /**
     * 根据购买金额查询组合配售比例及对应的购买金额，返回BuyPortionFunds
     */
    private void queryBuyAmountCheck() {

        // Same tzzhfl rule as in queryGroupFunds: a positive risk code n selects tzzhTypeCodes[n -
        // 1].
        String tzzhfl = null;
        if (isRecommend && NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 0) > 0) {
            tzzhfl = AppConstants.tzzhTypeCodes[NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 1) - 1];
        }

        // Sends the unformatted amount. The reply (handle type 6) replaces the list with each
        // fund's ratio and buy amount.
        FundTradeApi.requestPurchasePortfolio(UserCache.getCurrentUser().getHboneNo(), tzzhfl, compCode, amountFormatter.getAmount(false), isRecommend ?
            AppConstants.channelTypes[1] : AppConstants.channelTypes[2], reqPortionFunds, this);
    }

    /**
     * 查询优惠券
     */
    private void queryCoupons() {
        // The reply comes back as handle type 9 and fills couponList and minCouponAmt.
        AccountApi.queryCouponList(UserCache.getCurrentUser().getHboneNo(), "NEW", "8", "1", "1000", reqCouponList, this);
    }

    @Override
    public void onAmountChanged(EditText editText, String amount) {
        // Stores the raw text for the popup and coupon checks. A trimmed amount longer than 13
        // characters is cut to 13, and this call stops there.
        currentAmount = amount;
        final String finalAmount = amount.trim();
        if (limitAmountLength(finalAmount)) {
            return;
        }

        // An empty amount restores the original allocation and switches the list back to
        // percentages. Otherwise at most one delayed task is pending at a time; edits made while
        // one is pending schedule nothing new.
        if (StringUtils.isBlank(amountFormatter.getAmount(false))) {
            setSubmitEnabled3(false);
            fundAdapter.setShowPercent(true);
        } else if (!delayScheduledFlag) {
            //延迟300ms查询配比，避免输入过程中频繁请求
            delayScheduledFlag = true;
            mScrollView.postDelayed(() -> {
                delayScheduledFlag = false;
                // The delayed task parses the latest amount when it runs. Amounts below the
                // minimum restore the original split instead of querying.
                if (NumberUtils.parseGroupedDouble(amountFormatter.getAmount(false), 0.0) >= minAmount) {
                    queryBuyAmountCheck();
                } else {
                    setSubmitEnabled3(true);
                    fundAdapter.setShowPercent(true);
                }
            }, 300);
        }
        // A zero or negative amount disables submit, and a positive one enables it only once fund
        // statuses have arrived. checkAmountRange runs next and its decision overrides this one.
        // For example, 500 with a minimum of 1000 ends disabled.
        if (NumberUtils.compareBigDecimal(NumberUtils.parseBigDecimal(finalAmount), AmountUtils.ZERO_DECIMAL) <= 0) {
            setSubmitEnabled2(false);
        } else if (fundStatusMap != null) {
            setSubmitEnabled2(true);
        }
        checkAmountRange(amountFormatter.getAmount(false));
        updateCouponDisplay();
    }

    private void setSubmitEnabled3(boolean resetViewVal) {
        // Copies the snapshot back into groupEntities. Before the first allocation reply there is
        // no snapshot, so nothing changes.
        if (originalEntities != null) {
            groupEntities.clear();
            groupEntities.addAll(originalEntities);
            fundAdapter.setData(groupEntities, resetViewVal);
            ViewUtils.getListViewHeight(mLvGroupFund);
        }
    }

    @Override
    public void onAmountInput(EditText editText, String amount, String amountFormat) {
        // Records the text and refreshes the coupon line only, with no range or allocation checks.
        currentAmount = amount;
        updateCouponDisplay();
    }

    /**
     * 限制输入过长的金额
     *
     * @return true: 过长已截断为13位, false: 长度符合
     */
    private boolean limitAmountLength(String inputtedAmount) {
        // For example, a 14-character amount keeps characters 0 to 12. The shortened text is
        // written back into the field.
        if (inputtedAmount.length() > 13) {
            mEtBuyAmt.setText(inputtedAmount.substring(0, 13));
            return true;
        }
        return false;
    }

    @Override
    public boolean onXmlBtClick(View view) {
        int id = view.getId();
        boolean handled;
        // A first buy goes through the rebalance confirmation before payment methods are fetched.
        // A top-up goes straight to queryPlanBank.
        if (id == R.id.tv_submit) {
            if (!hasSupplement) {
                showRebalanceConfirm();
            } else {
                queryPlanBank();
            }
            handled = true;
        } else if (id == R.id.tv_notice) {
            // The notice opens only when a tip link was received in onDataChanged.
            if (!StringUtils.isBlank(noticeLink)) {
                PushHelper.show(getActivity(), noticeLink, "", true);
            }
            handled = true;
        } else if (id == R.id.rl_dividend_reinvestment) {
            H5Navigator.startPage(getActivity(), "NEW_POPUP_TIP", null, null, "2");
            handled = true;
        } else if (id == R.id.rl_funds_risk) {
            if (isRecommend) {
                new DialogManager().showDialog(getActivity(), new DialogManager.Builder("知道了", "", "牛基宝风险等级",
                    "牛基宝组合风险等级的高低与其成分基金的风险等级及其权重相关，高风险成分基金的比例越高，风险偏高；高风险成分基金的比例越低，风险偏低。\n牛基宝风险等级=∑（成分基金风险等级*成分基金权重）")
                    .setGravity(3).setCancelable(true).setCanceledOnTouchOutside(true), 0);
            } else {
                new DialogManager().showDialog(getActivity(), new DialogManager.Builder("知道了", "", "组合风险等级",
                    "组合的风险等级分为低、中低、中、中高、高五档。\n组合风险等级的高低与其成分基金的风险等级及其权重相关，高风险成分基金的比例越高，风险偏高；高风险成分基金的比例越低，风险偏低。\n组合风险等级=∑（成分基金风险等级*成分基金权重）")
                    .setGravity(3).setCancelable(true).setCanceledOnTouchOutside(true), 0);
            }
            handled = true;
        } else if (id == R.id.lay_coupon) {
            openCouponList();
            handled = true;
        } else {
            handled = false;
        }
        // Ids not handled here fall through to the base class.
        return handled || super.onXmlBtClick(view);
    }

    /**
     * 打开优惠券选择页
     */
    private void openCouponList() {
        // Passes the current amount, the loaded list and the current choice. IT_VALUE_3 tells the
        // picker the user had opted out, and it is read from the coupon label text.
        Bundle bundle = BundleBuilder.createBundle("选择优惠券", "IT_VALUE_1", currentAmount, "IT_VALUE_2", "8");
        bundle.putParcelable("IT_ENTITY", couponList);
        bundle.putParcelable("IT_BEAN", selectedCoupon);
        bundle.putBoolean("IT_VALUE_3", StringUtils.isEqual("暂不使用", mTv_coupon.getText().toString()));
        RouterHelper.launchFragForResult(this, "/user/FragCuoponList", bundle, reqCouponPick);
    }

    /**
     * 首次买入时确认开通智能再平衡服务
     */
    private void showRebalanceConfirm() {
        // Only the rules phrase inside the confirmation text is clickable.
        String introRebalance = getResources().getString(isRecommend ? R.string.intro_protocol_rebalance_recommend_buy : R.string.intro_protocol_rebalance_group_buy);
        String piggy_business = getResources().getString(isRecommend ? R.string.protocol_yyb_business : R.string.protocol_self_build_business);
        SpannableString spannableString = new SpannableString(introRebalance);
        int piggyBusinessIndex = introRebalance.indexOf(piggy_business);
        int piggyBusinessEndIndex = introRebalance.indexOf(piggy_business) + piggy_business.length();
        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View view) {
                //协议地址
                String webUrl = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), isRecommend ? "/subject/zjh5/agreement201601/yybywgz.html" : "/subject/zjh5/agreement201601/zjzhznzphywgz.html");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.createBundle(isRecommend ? "牛基宝业务规则" : "自建组合业务规则", "IT_URL", webUrl));
            }
        }, piggyBusinessIndex, piggyBusinessEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int tag, int button) {
                // Button 3 is the confirm button, and it continues to queryPlanBank. Cancel or
                // dismiss leaves the page as it is.
                if (button == 3) {
                    queryPlanBank();
                }
            }
        }).showDialog(getActivity(), new DialogManager.Builder("取消", "确认开通", "智能再平衡服务开通确认", spannableString)
            .setCancelable(true).setCanceledOnTouchOutside(true), -1);
    }

    /**
     * 校验金额是否在组合买入上下限之内
     */
    private boolean checkAmountRange(String amount) {
        // A blank amount hides the tip and disables submit. A bound of -1 is ignored: with min
        // 1000 and max -1, the value 500 shows the below-minimum text and 2000 passes. A passing
        // value must still be positive and have fund statuses loaded before submit is enabled.
        if (StringUtils.isBlank(amount)) {
            mTvAmountTips.setVisibility(View.GONE);
            setSubmitEnabled2(false);
            return false;
        }
        // Unparsable text counts as 0.0, so it is treated as below any positive minimum.
        double value = NumberUtils.parseGroupedDouble(amount, 0.0);
        boolean belowMin = value < minAmount && minAmount != -1;
        boolean aboveMax = value > maxAmount && maxAmount != -1;
        if (!belowMin && !aboveMax) {
            mTvAmountTips.setVisibility(View.GONE);
            setSubmitEnabled2(value > 0 && fundStatusMap != null);
            return true;
        }
        mTvAmountTips.setText(belowMin ? "低于组合买入下限" : "超过组合买入上限");
        mTvAmountTips.setVisibility(View.VISIBLE);
        setSubmitEnabled2(false);
        return false;
    }

    /**
     * 查询支付方式（银行卡、储蓄罐）
     */
    private void queryPlanBank() {
        // The loading state stays until the reqPlanBank reply clears it.
        showLoadingMsg("正在请求...", false, false);
        // Captures the amount now. submitPayment later sends this value, while the dialog views
        // read the field again.
        submitAmount = amountFormatter.getAmount(false);
        String tzzhfl = null;
        if (isRecommend && NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 0) > 0) {
            tzzhfl = AppConstants.tzzhTypeCodes[NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 1) - 1];
        }
        FundTradeApi.requestGroupFixedRate(UserCache.getCurrentUser().getHboneNo(), tzzhfl, compCode, submitAmount,
            isRecommend ? AppConstants.channelTypes[1] : AppConstants.channelTypes[2], compCode, reqPlanBank, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> ret) {
        // Replies that arrive after the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (ret.mReqOpt.getHandleType()) {
            /**----------------------------------------------查询组合基金申购信息-------------------------------------------*/
            case 1:
                // Fund statuses mark paused funds and build the agreement and risk tips; a failed
                // reply opens the error page. loaded is set in both cases, so replies after this
                // one can clear the loading state.
                if (ret.isSuccess() && ret.mData != null) {
                    fundStatusMap = (HashMap<String, BuyFundStatus>) ret.mData;
                    applyFundStatus(fundStatusMap);
                    initProtocol();
                } else {
                    WrapException exception = ret.mErr;
                    if (exception == null) {
                        exception = new WrapException("请求申购信息出错", null, 0);
                    }
                    showError(exception);
                }

                loaded = true;
                break;
            /**-----------------------------------------------查询组合配比-------------------------------------------------------*/
            // 根据组合代码查询组合内容并初始化
            case 2:
                // A combo that yields no launch bundle shows the paused toast and closes the page.
                // Otherwise the rebuilt bundle goes through parseFundList, which starts the
                // regular queries.
                if (ret.isSuccess() && ret.mData != null) {
                    CompositeProto.CompositeProtoInfo result = (CompositeProto.CompositeProtoInfo) ret.mData;
                    Bundle args = RepositoryProvider.getGroupRepository().buildBuyDlgArgs(result);
                    if (args == null) {
                        AppLog.showToast("当前组合暂停购买,不可购买");
                        getActivity().finish();
                    } else {
                        dismissProgress();
                        parseFundList(args);
                    }

                } else {
                    AppLog.showToast("请求组合数据信息接口失败");
                    getActivity().finish();
                }
                break;
            /**-----------------------------------------查询组合购买限额-----------------------------------------------------*/
            case 3:
                if (ret.isSuccess() && ret.mData != null) {
                    // The order matters here. refreshProductInfo sets currentRiskCode, which
                    // showRiskAssessment reads, and returns the name that showTimeTips needs.
                    amountRisk = (GroupBuyAmountRisk) ret.mData;
                    String productName = refreshProductInfo();
                    showRiskAssessment();
                    refreshAmountRange(false);
                    showTimeTips(productName);
                } else {
                    HandleErrorMgr.handTradeErr(ret.mErr, true);
                }
                break;
            /**-----------------------------------------查询组合上下限-----------------------------------------------------*/
            case reqSxxDetail:
                if (ret.isSuccess() && ret.mData != null) {
                    // refreshAmountRange uses these bounds unless the recommended limit model is
                    // present.
                    compDetailSxx = (CompDetailSxxProto.CompDetailSxxProtoInfo) ret.mData;
                    refreshAmountRange(false);//刷新数据
                } else {
                    HandleErrorMgr.handTradeErr(ret.mErr, true);
                }
                break;
            /**-----------------------------------查询组合定投计划定投状态----------------------------------*/
            case reqHoldStatus:
                if (ret.isSuccess() && ret.mData != null) {
                    // Buy status 1 marks an existing holding, so the supplementary minimum and the
                    // direct submit apply. The hint is then recomputed. Failures are not reported
                    // for this request.
                    GroupHoldStatus obj = (GroupHoldStatus) ret.mData;
                    if (StringUtils.isEqual(obj.getBuyStatus(), "1")) {
                        hasSupplement = true;//追加买入
                    }
                    refreshAmountRange(false);
                }
                break;
            /**-----------------------------查询定额组合配售比例,购买金额------------------------*/
            case reqPortionFunds:
                if (ret.isSuccess() && ret.mData != null) {

                    // The snapshot is taken once, from the list as it was before any allocation
                    // reply, so later queries never overwrite it.
                    if (originalEntities == null) {
                        originalEntities = new ArrayList<>();
                        originalEntities.addAll(groupEntities);
                    }
                    List<BuyPortionFundInf> ztBean = ((BuyPortionFunds) ret.mData).getPurchasePortfolioList();
                    if (ztBean != null && ztBean.size() > 0) {
                        groupEntities.clear();
                        for (BuyPortionFundInf zt : ztBean) {
                            // Pause flags become the trade status codes used by applyFundStatus:
                            // long pause gives 4, short pause gives 2, open gives 0. Long pause
                            // wins when both flags are set.
                            String pauseState = "0";
                            if (StringUtils.isEqual("1", zt.getIsLongPausedPur())) {
                                pauseState = "4";
                            } else if (StringUtils.isEqual("1", zt.getIsShortPausedPur())) {
                                pauseState = "2";
                            }
                            // The ratio arrives as a fraction. For example, 0.5 becomes the
                            // percent string "50.0".
                            float percent = NumberUtils.parseGroupedFloat(zt.getInvestmentRatio(), 0);
                            GroupBuyEntity entity = new GroupBuyEntity(zt.getFundCode(), zt.getFundName(), String.valueOf(percent * 100), pauseState, zt
                                .getBuyAmt());
                            groupEntities.add(entity);
                        }
                        fundAdapter.setData(groupEntities, false);
                        ViewUtils.getListViewHeight(mLvGroupFund);
                    }
                    // The list shows percentages only while the amount is blank.
                    fundAdapter.setShowPercent(StringUtils.isBlank(amountFormatter.getAmount(false)));
                }
                break;
            /**-------------------------------------查询支付方式------------------------------- */
            case reqPlanBank:
                dismissProgress();
                if (ret.isSuccess() && ret.mData != null) {
                    // The last-used card from this reply replaces the launch value. Both card
                    // lists are rebuilt before the dialog is built, so the piggy entry is inserted
                    // only once.
                    planBankInfo = (BankCardPayInfo) ret.mData;
                    //设置上次交易银行的卡号
                    lastBankId = planBankInfo.getCustBankId();

                    if (!StringUtils.isBlank(lastBankId)) {
                        hasLastBank = true;
                    }
                    //将返回的银行卡和储蓄罐存入列表
                    updateCardList();
                    showPaymentDialog();
                } else {
                    HandleErrorMgr.handTradeErr(ret.mErr, true);
                }
                break;
            case reqPayOrder:
                // The loading state is cleared here directly. The order result is then polled
                // under the dialog's own progress text.
                pendingFinish = false;
                dismissProgress();
                if (ret.isSuccess()) {
                    currDeposit = (CurrDeposite) ret.mData;
                    if (currDeposit != null) {
                        checkPayResult(currDeposit.getDealNo());
                    }
                } else {
                    // A password error keeps the dialog open with the error shown. Any other
                    // failure closes the dialog and opens the error page with request code 0.
                    if (HandleErrorMgr.checkCodeIsPwdError(ret) && payDialog != null) {
                        payDialog.showPwdError(true);
                    } else {
                        dismissPayDialog();
                        FragGroupBuyErrResult.launch(this, ret.mErr, 0);
                    }
                }
                break;
            case reqCouponList:
                if (ret.isSuccess() && ret.mData != null) {
                    // minCouponAmt becomes the smallest threshold: it starts from the first coupon
                    // and takes any lower one. For example, thresholds 200, 50 and 100 give 50.
                    CouponList couponList = (CouponList) ret.mData;
                    if (couponList != null && couponList.getList() != null && !couponList.getList().isEmpty()) {
                        this.couponList = couponList;
                        mLay_coupon.setVisibility(View.VISIBLE);
                        List<Coupon> coupons = this.couponList.getList();
                        minCouponAmt = coupons.get(0).getMinTradeAmt();
                        for (Coupon coupon : coupons) {
                            if (SysUtils.compareNumber(coupon.getMinTradeAmt(), minCouponAmt) == -1) {
                                minCouponAmt = coupon.getMinTradeAmt();
                            }
                        }
                        updateCouponDisplay();
                    }
                }
                break;
            default:
                break;
        }
        // Runs after each handled reply, including failed ones. Before the fund-status reply or
        // after an order reply, it does nothing.
        if (loaded && pendingFinish) {
            dismissProgress();
        }
    }

    private void applyFundStatus(HashMap<String, BuyFundStatus> fundStatusMap) {
        if (fundStatusMap == null) {
            return;
        }
        // underPause records any fund with trade status 2, and pausedUnit plus pauseCount record
        // funds with status 4.
        boolean underPause = false;
        boolean pausedUnit = false;
        int pauseCount = 0;
        WrapException exper = null;
        for (Map.Entry<String, BuyFundStatus> item : fundStatusMap.entrySet()) {
            BuyFundStatus buyMsg = item.getValue();
            //基本信息返回为空
            if (buyMsg == null) {
                // A null status stops the loop, so funds not yet visited keep their old state. The
                // error page opens only after the pause handling below.
                exper = new WrapException("请求申购信息出错", null, 0);
                break;
            }
            //是否暂停申购
            if ("2".equals(buyMsg.getTradeStatus())) {
                underPause = true;
            } else if ("4".equals(buyMsg.getTradeStatus())) {
                pauseCount++;
                pausedUnit = true;
            }
            // The status is copied onto the first list entry with the same fund code.
            for (GroupBuyEntity entity : groupEntities) {
                if (StringUtils.isEqual(entity.getFundCode(), item.getKey())) {
                    entity.setFundPauseState(item.getValue().getTradeStatus());
                    break;
                }
            }
        }
        fundAdapter.notifyDataSetChanged();
        ViewUtils.getListViewHeight(mLvGroupFund);


        if (underPause || pausedUnit) {
            // The page is blocked only when every fund is long paused, for example 3 of 3 with
            // status 4. allPaused then freezes the loading state, and the dialog closes the page
            // on button 1 of tag 1. Mixed states only show tips.
            if (pauseCount == fundStatusMap.entrySet().size()) {
                allPaused = true;
                new DialogManager(new DialogManager.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int tag, int button) {
                        if (getActivity() != null && !getActivity().isFinishing() && button != 0 && tag == 1 && button == 1) {
                            getActivity().finish();
                        }
                    }
                }).showDialog(getContext(), new DialogManager.Builder("知道了", "", "暂停购买", "组合中的基金长期暂停，当前不可购买"), 1);
            }
            // The tip text depends on which of the two pause kinds appeared.
            showPauseTips(underPause, pausedUnit);
        }

        //防止和其他消息冲突，统一处理，应该放到队列最后来处理
        if (exper != null) {
            // Raised after the list and pause views were updated, so the error page opens last.
            showError(exper);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful bind, the bank card whose bank code matches the selected card is
        // given paySign 2, along with the selected card itself, and the dialog is refreshed.
        // Request 102, once the limit reply exists, rechecks the risk match.
        if (resultCode == Activity.RESULT_OK && requestCode == reqBindCard) {
            if (bankCards != null && bankCards.size() > 0) {
                for (CustCard tempBank : bankCards) {
                    if (StringUtils.isEqual(tempBank.getBankCode(), selectedCard.getBankCode())) {
                        tempBank.setPaySign(2);
                        selectedCard.setPaySign(2);
                        break;
                    }
                }
                refreshPayView();
            }
        } else if (requestCode == 102 && amountRisk != null) {
            //刷新风险等级
            showRiskAssessment();
        } else if (requestCode == reqCouponPick && resultCode == Activity.RESULT_OK) {
            // A coupon result with IT_TYPE true means the user opted out: the label shows the
            // opt-out text and no coupon is sent with the order.
            if (data != null) {
                selectedCoupon = data.getParcelableExtra("IT_ENTITY");
                if (data.getBooleanExtra("IT_TYPE", false)) {
                    mTv_coupon.setText("暂不使用");
                    selectedCoupon = null;
                } else if (selectedCoupon != null) {
                    mTv_coupon.setText(SpanBuilder.buildColored("享", ContextCompat.getColor(getContext(), R.color.fd_text_1), 14,
                            selectedCoupon.getDenomination(), ContextCompat.getColor(getContext(), R.color.fd_red), 14, "好豆", ContextCompat.getColor(getContext(), R
                            .color.fd_text_1), 14));
                }
            }
        }
    }

    private void updateCardList() {
        // Clearing payType here means submitPayment decides it afresh from the chosen card.
        payType = null;
        if (planBankInfo == null) {
            return;
        }
        // Both lists are rebuilt from the plan bank reply each time.
        bankCards.clear();
        piggyCards.clear();
        bankCards.addAll(planBankInfo.getBankList());
        // Piggy entries get payment type 1, which is how the rest of this class tells them apart
        // from bank cards.
        for (CustCard piggyCard : planBankInfo.getPiggyBankList()) {
            piggyCard.setPayMentType("1");
            piggyCards.add(piggyCard);
        }
        if (bankCards.size() > 0) {
            selectedCard = bankCards.get(0);
        }
    }

    /**
     * Does nothing without coupons. A blank amount clears the choice, and an amount under
     * minCouponAmt shows the threshold. Otherwise the first coupon in list order whose threshold
     * does not exceed the amount is chosen.
     */
    private void updateCouponDisplay() {
        if (couponList != null && couponList.getList() != null && couponList.getList().size() > 0) {
            if (StringUtils.isBlank(currentAmount)) {
                mTv_coupon.setText("");
                selectedCoupon = null;
            } else {
                try {
                    // For example, with thresholds 500 and then 100, an amount of 300 picks the
                    // 100 coupon. This runs on each amount change, so it replaces a coupon picked
                    // by hand.
                    if (SysUtils.compareNumber(currentAmount, minCouponAmt) == -1) {
                        mTv_coupon.setText("满¥ " + AmountUtils.formatYuanAmount(minCouponAmt, "--", true) + "可用");
                        selectedCoupon = null;
                        return;
                    }
                    for (Coupon coupon : couponList.getList()) {
                        if (SysUtils.compareNumber(coupon.getMinTradeAmt(), currentAmount) != 1) {
                            selectedCoupon = coupon;
                            mTv_coupon.setText(SpanBuilder.buildColored("享", ContextCompat.getColor(getContext(), R.color.fd_text_1), 14,
                                    selectedCoupon.getDenomination(), ContextCompat.getColor(getContext(), R.color.fd_red), 14, "好豆", ContextCompat.getColor(getContext(), R
                                    .color.fd_text_1), 14));
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 刷新最大最小金额
     */
    private void refreshAmountRange(boolean refreshBankLimit) {
        // Recommended portfolios take bounds from the limit model, using the supplementary minimum
        // for a top-up. Other portfolios use the sxx reply when present; otherwise the bundle
        // bounds stay.
        if (isRecommend && amountRisk != null && amountRisk.getPortfolioProductJaneModel() != null) {
            GroupBuyAmountLimit limit = amountRisk.getPortfolioProductJaneModel();
            minAmount = NumberUtils.parseGroupedDouble(hasSupplement ? limit.getMinSuppleAmt() : limit.getMinAppAmt(), -1.0);
            maxAmount = NumberUtils.parseGroupedDouble(limit.getMaxAppAmt(), -1.0);
        } else if (compDetailSxx != null) {
            minAmount = NumberUtils.parseGroupedDouble(compDetailSxx.getQgjexx(), -1.0);
            maxAmount = NumberUtils.parseGroupedDouble(compDetailSxx.getQgjesx(), -1.0);
        }

        // A minimum above the maximum, with both set, turns the hint into the cannot-buy text.
        // Otherwise, both bounds set and a maximum below NO_LIMIT_AMOUNT give the two formatted
        // bounds joined by a dash, or one number when they are equal. A maximum alone gives the ≤
        // form, and a minimum alone, or with an unlimited maximum, gives the minimum followed by
        // the starting-from suffix.
        boolean disable = minAmount != -1 && maxAmount != -1 && minAmount > maxAmount;
        String hint = null;
        if (disable) {
            hint = "无法购买";
        } else {
            // With refreshBankLimit, the tip query reruns for the chosen card; callers here pass
            // false.
            if (refreshBankLimit && selectedCard != null) {
                queryBuyInfo(selectedCard.getBankAcct(), selectedCard.getBankCode());
            }
            if (minAmount >= 0 && maxAmount < NO_LIMIT_AMOUNT && maxAmount != -1) {
                hint = minAmount == maxAmount ? FormatUtils.formatDecimal(minAmount, 0) : FormatUtils.formatDecimal(minAmount, 0) + "-" + FormatUtils
                    .formatDecimal(maxAmount, 0);
            } else if ((minAmount == -1 || minAmount < 0) && maxAmount < NO_LIMIT_AMOUNT && maxAmount != -1) {
                hint = "≤" + FormatUtils.formatDecimal(maxAmount, 0);
            } else if ((maxAmount == -1 || maxAmount >= NO_LIMIT_AMOUNT) && minAmount >= 0 && minAmount != -1) {
                hint = FormatUtils.formatDecimal(minAmount, 0) + "起";
            }
        }
        amountFormatter.setLimitHint(hint);
    }

    private void showPaymentDialog() {
        final String formatAmount = amountFormatter.getAmount(false);
        boolean defaultBankSelected = false;
        boolean defaultPiggySelected = false;
        // A last-trade card id preselects the bank card that matches it.
        if (hasLastBank && !StringUtils.isBlank(lastBankId)) {
            for (CustCard item : bankCards) {
                if (StringUtils.isEqual(item.getCustBankId(), lastBankId)) {
                    selectedCard = item;
                    defaultBankSelected = true;
                    break;
                }
            }
        }

        CustCard defPiggyBuss = null;
        int enoughCount = 0;
        // Among piggy entries with a positive balance, the first is the default and the one
        // matching the last trade wins when present. enoughCount counts balances that cover the
        // amount: all funded piggies when there is no last card, and only the matching one when
        // there is.
        if (piggyCards.size() > 0) {
            piggyCount = 0;
            CustCard lastPiggy = null;
            String availPerTime = null;
            for (CustCard piggy : piggyCards) {
                if (NumberUtils.parseGroupedDouble(piggy.getAvailAmt(), 0.0) > 0) {
                    piggyCount++;
                    //@1.默认取第一个有余额的储蓄罐
                    if (defPiggyBuss == null) {
                        defPiggyBuss = piggy;
                    }
                    //@2.统计余额足够支付的储蓄罐
                    if (!hasLastBank && NumberUtils.parseGroupedDouble(piggy.getAvailAmt(), 0.0) >= NumberUtils.parseGroupedDouble(formatAmount, 0.0)) {
                        enoughCount++;
                    }
                    //@3.对比是否上次交易
                    if (hasLastBank && !StringUtils.isBlank(lastBankId) && StringUtils.isEqual(lastBankId, piggy.getCustBankId())) {
                        if (NumberUtils.parseGroupedDouble(piggy.getAvailAmt(), 0.0) >= NumberUtils.parseGroupedDouble(formatAmount, 0.0)) {
                            enoughCount++;
                        }
                        lastPiggy = piggy;
                    }
                    if (piggyCount == 1) {
                        availPerTime = piggy.getAvailAmt();
                    }
                }
            }
            if (lastPiggy == null) {
                if (defPiggyBuss == null) {
                    defPiggyBuss = new CustCard();
                    defPiggyBuss.setAvailAmt("0");
                    defPiggyBuss.setPayMentType("1");
                }
            } else {
                defaultPiggySelected = true;
                defPiggyBuss = lastPiggy;
            }
            // Sets the per-time limit of the piggy entry shown in the bank list. With one funded
            // piggy it is that balance; when none covers the amount it is -1; otherwise it is left
            // unchanged. Example: balances 300 and 800 with an amount of 1000 give -1, so
            // pickBankCard disables the entry.
            if (piggyCount == 1) {
                defPiggyBuss.setLimitPerTime(availPerTime);
            } else if (enoughCount == 0) {
                //没有储蓄罐满足金额
                defPiggyBuss.setLimitPerTime("-1");
            }
            // The piggy entry is prefixed with the piggy label and inserted first in the bank
            // list.
            defPiggyBuss.setBankName("储蓄罐活期" + (defPiggyBuss.getBankName() != null ? defPiggyBuss.getBankName() : ""));
            bankCards.add(0, defPiggyBuss);
        }

        // Piggy becomes the default in two cases. One is when no last card exists and some balance
        // covers the amount. The other is when a piggy was preselected, or no bank was, and its
        // limit allows the amount with a nonzero balance. Example: no last card, one piggy of 5000
        // and an amount of 1000 select the piggy. pickBankCard still runs here to set the enabled
        // and checked flags across the list.
        if (!defaultPiggySelected && enoughCount > 0 && !hasLastBank
            || (defaultPiggySelected || !defaultBankSelected) && defPiggyBuss != null && !StringUtils.isEqual("-1", defPiggyBuss.getLimitPerTime())
            && NumberUtils.parseGroupedDouble(formatAmount, 0.0) <= NumberUtils.parseGroupedDouble(defPiggyBuss.getLimitPerTime(), 0.0)
            && !StringUtils.isEqual("0", defPiggyBuss.getAvailAmt())) {
            //默认使用储蓄罐
            selectedCard = defPiggyBuss;
            pickBankCard(formatAmount, selectedCard.getCustBankId());
        } else {
            // selectedCard may be null here when no card was preselected; pickBankCard may return
            // null if every card is disabled.
            selectedCard = pickBankCard(formatAmount, selectedCard != null ? selectedCard.getCustBankId() : null);
        }


        // The separate piggy picker exists only when more than one piggy has a balance.
        final PaymentCardAdapter bankAdapter = new PaymentCardAdapter(getActivity(), bankCards, formatAmount, hasLastBank, lastBankId);
        PiggyPaymentCardAdapter piggyCardAdapter = null;
        if (piggyCount > 1) {
            piggyCardAdapter = new PiggyPaymentCardAdapter(getActivity(), piggyCards, formatAmount, hasLastBank, lastBankId);
        }
        // Read once when the dialog is built. It routes confirm through bank mobile verification.
        final boolean pendingTrade = hasPendingFlag();
        if (payDialogBuilder == null) {
            payDialogBuilder = new PayDialog.PayDialogBuilder(this);
        }

        final PiggyPaymentCardAdapter piggyAdapter = piggyCardAdapter;
        final CustCard initialCard = defPiggyBuss;


        payDialogBuilder.setTitle("请选择买入方式")
            .setPiggyTitle("储蓄罐活期")
            .setBankAdapter(bankAdapter)
            .setPiggyAdapter(piggyCardAdapter)
            .setConfirmText("下一步")
            .setIcon(R.drawable.current_gray, true, false)
            .setExtraView(ViewSlot.FOOTER_VIEW, 0, R.layout.lay_payment_footer)
            .setPiggyExtraView(ViewSlot.HEADER_VIEW, R.layout.lay_payment_piggy_header, 0).setPiggyExtraView(ViewSlot.FOOTER_VIEW, R.layout.lay_payment_footer, 0)
            .setMode(PayMode.MODE_PAY_WITH_PIGGY_CARD_VIEW)
            .setSwitchListener(new PayDialog.PayDialogBuilder.SwitchListener() {
                @Override
                public void onSwitch() {
                    if (payDialog == null) {
                        return;
                    }
                    // Confirm is enabled only when a card has been chosen.
                    payDialog.setConfirmEnabled(selectedCard != null);
                }
            })
            .setPasswordListener(new PasswordListener() {
                @Override
                public void onPwdCallback(String pwd, Object object, int id) {
                    // Shows the dialog's progress and places the order; the reply arrives as
                    // reqPayOrder.
                    if (payDialog != null) {
                        payDialog.showProgress(true);
                        payDialog.setProgressText("申请提交中...");
                    }
                    submitPayment(pwd);
                }
            })
            .setLauncherListener(() -> openPwdModify())
            .setOnCardSelectListener(new OnCardSelectListener() {
                @Override
                public void onCardSelect(CardType type, Object item, int position) {
                    CustCard card = (CustCard) item;
                    if (type == CardType.BANK) {
                        selectedCard = card;
                        bankAdapter.selectPosition(position);
                    } else {
                        // A piggy is accepted only if its balance covers the amount; otherwise the
                        // previous choice stays. The view is refreshed in both cases.
                        double available = NumberUtils.parseGroupedDouble(card.getAvailAmt(), -1.0);
                        if (NumberUtils.parseGroupedDouble(formatAmount, -1.0) <= available) {
                            selectedCard = card;
                            piggyAdapter.selectPosition(position);
                        }
                    }
                    refreshPayView();
                }
            })
            .setOnCompleteListener(new OnCompleteListener() {
                @Override
                public void onComplete() {
                    // Checks run in order. An unsigned bank card goes to authorization first. In
                    // bank mode, a chosen piggy with several funded piggies moves to the piggy
                    // picker. A pending trade flag triggers mobile verification. Otherwise the
                    // card checks gate the password step.
                    if (selectedCard == null) {
                        return;
                    }
                    if (!selectedCard.checkPaysign() && !StringUtils.isEqual(selectedCard.getPayMentType(), "1")) {
                        // 银行卡未签约代扣，先去授权
                        startBindAuth();
                    } else if (payDialog.isBankMode() && StringUtils.isEqual("1", selectedCard.getPayMentType()) && piggyCount > 1) {
                        // 阶段：下一步  动作：选择储蓄罐
                        payDialog.resetPayPwd();
                        selectedCard = pickPiggyCard(formatAmount, selectedCard.getCustBankId());
                        refreshPayView();
                    } else if (pendingTrade) {
                        checkMobileBank();
                    } else if (checkCardAvailable(selectedCard)) {
                        // 阶段：输入密码  动作：确认按钮
                        payDialog.showPwdStep();
                    }
                }
            })
            .setPiggyBackListener(new PiggyBackListener() {
                @Override
                public void onPiggyBack() {
                    // Going back from the piggy picker restores the piggy entry that was the
                    // default in the bank list, and re-enables confirm.
                    if (payDialog.isBankMode()) {
                        selectedCard = initialCard;
                        if (selectedCard != null) {
                            selectedCard.setEnabled(true);
                        }
                        payDialog.setConfirmEnabled(true);
                    }
                }
            })
            .buildView();

        // A dialog that is still showing is reused and only refreshed.
        if (payDialog == null || !payDialog.isShowing()) {
            payDialog = payDialogBuilder.build();
        }
        refreshPayView();
    }

    /**
     * Disables a card when the amount exceeds its per-time limit, for example 8000 against 5000. A
     * card is also disabled when a last card exists and this is another bank card or the sole
     * piggy entry, or when it is a piggy with a zero balance or a limit of -1. The first enabled
     * card is the default. Returns the checked card, or null when every card is disabled.
     */
    private CustCard pickBankCard(String amount, String lastBankId) {
        //bank and piggy
        CustCard currentSelected = null;
        boolean hasLastBankSelect = false;
        for (CustCard card : bankCards) {
            card.setChecked(false);
            boolean isBank = !StringUtils.isEqual("1", card.getPayMentType());
            //1、限额是否符合
            boolean shouldDisable = !StringUtils.isBlank(card.getLimitPerTime()) && !StringUtils.isEqual(PaymentCardAdapter.NO_LIMIT, card.getLimitPerTime())
                && NumberUtils.parseGroupedDouble(amount, 0.0) > NumberUtils
                .parseGroupedDouble(card.getLimitPerTime(), 0.0);
            if (shouldDisable) {
                //@1.超过限额
            } else if (hasLastBank && !StringUtils.isBlank(lastBankId) && !StringUtils.isEqual(lastBankId, card.getCustBankId()) && (isBank || piggyCount
                == 1)) {
                //@2.非上次交易的卡
                shouldDisable = true;
            } else if (!isBank && (StringUtils.isEqual("0", card.getAvailAmt())
                || StringUtils.isEqual("-1", card.getLimitPerTime()))) {
                //@3.储蓄罐份额为0 或者限制为-1
                shouldDisable = true;
            }
            if (shouldDisable) {
                //任何不符合条件的不可选
                card.setEnabled(false);
                continue;
            }
            //将非限制卡都设置为可用
            card.setEnabled(true);
            //先取第一张可用卡作为默认
            if (currentSelected == null) {
                currentSelected = card;
            }
            //上次交易的卡优先
            if (!hasLastBankSelect && !StringUtils.isBlank(lastBankId) && StringUtils.isEqual(lastBankId, card.getCustBankId())) {
                // Only the first card matching the last trade id takes over the default.
                hasLastBankSelect = true;
                currentSelected = card;
            }
        }
        if (currentSelected != null) {
            currentSelected.setChecked(true);
        }
        return currentSelected;
    }

    /**
     * Picks among piggy entries only, using the same last-card rule as pickBankCard but testing
     * the balance instead of a per-time limit.
     */
    private CustCard pickPiggyCard(String amount, String lastBankId) {
        CustCard currentSelected = null;
        for (CustCard card : piggyCards) {
            card.setChecked(false);
            //金额不足或非上次交易的储蓄罐不可选
            if (!StringUtils.isBlank(card.getAvailAmt()) && NumberUtils.parseGroupedDouble(amount, 0.0) > NumberUtils.parseGroupedDouble(card.getAvailAmt(), 0.0)
                || hasLastBank && !StringUtils.isBlank(lastBankId) && !StringUtils.isEqual(lastBankId, card.getCustBankId())) {
                // Disabled when its balance is below the amount, or when a last card is known and
                // this is not it. A blank balance skips the amount test.
                card.setEnabled(false);
                continue;
            }
            //设置成可选
            card.setEnabled(true);
            if (currentSelected == null) {
                currentSelected = card;
            }
            if (!StringUtils.isBlank(lastBankId) && StringUtils.isEqual(lastBankId, card.getCustBankId())) {
                currentSelected = card;
            }
        }
        if (currentSelected != null) {
            currentSelected.setChecked(true);
        }
        return currentSelected;
    }

    /**
     * Opened from the dialog's launcher callback with request code 32.
     */
    private void openPwdModify() {
        Bundle bundle = BundleBuilder.createBundle("重置交易密码");
        bundle.putParcelable("IT_ENTITY", new ModifyReq(2));
        RouterHelper.launchFragForResult(this, "/user/FragPwdModify", bundle, 32);
    }

    private void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * 请求组合下单
     */
    private void submitPayment(String password) {
        // An empty fund list closes the dialog with a tip instead of ordering.
        if (groupEntities.size() > 0) {

            // Payment type "06" marks piggy payment; a bank card sends null.
            if (!StringUtils.isEqual("1", selectedCard.getPayMentType())) {
                payType = null;
            } else {
                payType = "06";
            }

            String hbone = UserCache.getCurrentUser().getHboneNo();
            String tradeAcco = isRecommend ? AppConstants.channelTypes[1] : AppConstants.channelTypes[2];
            String tanncoAcco = compCode;
            String tzzhfl = null;
            if (isRecommend && NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 0) > 0) {
                tzzhfl = AppConstants.tzzhTypeCodes[NumberUtils.parseIntOrDefault(riskLevelEnum.getCode(), 1) - 1];
            }
            String trade_balance = submitAmount;
            String pay_ztai_type = payType;
            String sign_no = selectedCard != null ? selectedCard.getCustBankId() : null;
            // Without a chosen coupon, both the coupon instance id and the category are sent as
            // null.
            String cpInstCode = selectedCoupon != null ? selectedCoupon.getCpInstanceId() : null;
            String bonusUnpTyp = selectedCoupon != null ? selectedCoupon.getProductCategory() : null;
            FundTradeApi.requestPreOrder(hbone, password, tradeAcco, tanncoAcco, tzzhfl, trade_balance, pay_ztai_type, sign_no, cpInstCode,
                bonusUnpTyp, reqPayOrder, this);
        } else {
            dismissPayDialog();
            showTips("组合下单参数不完整", false);
        }
    }

    /**
     * 轮询支付结果并跳转结果页
     */
    private void checkPayResult(String traceNo) {
        // Polls the order by its deal number on the app handler. The dialog and the loading state
        // close before any result page opens.
        payDialog.setProgressText("支付结果确认中");
        new TradeStatusPoller(FundApp.getApp().getHandler(), new TradeStatusPoller.RetryCallback() {
            @Override
            public boolean onResult(Object data, WrapException e, int retry, int result) {
                dismissProgress();
                dismissPayDialog();
                String allowTime = "";
                if (currDeposit != null) {
                    allowTime = currDeposit.getAllowDt();
                }
                // Result 1 opens the success page, carrying the coupon only when the order
                // reported coupon flag 1. Result -1 opens the failure page with the error, and any
                // other result opens it without one.
                if (result == 1) {
                    if (currDeposit != null && StringUtils.isEqual("1", currDeposit.getCouponFlag()) && selectedCoupon != null) {
                        RepositoryProvider.getGroupRepository().showGroupBuyResult(FragGroupBuy.this, allowTime, selectedCoupon, true, null);
                    } else {
                        RepositoryProvider.getGroupRepository().showGroupBuyResult(FragGroupBuy.this, allowTime, null, true, null);
                    }
                } else if (result == -1) {
                    RepositoryProvider.getGroupRepository().showGroupBuyResult(FragGroupBuy.this, allowTime, null, false, e);
                } else {
                    RepositoryProvider.getGroupRepository().showGroupBuyResult(FragGroupBuy.this, allowTime, null, false, null);
                }
                return false;
            }
        }).configure(1000, 0, 3).start(traceNo, 4);
    }

    @Override
    public boolean onBackPressed(boolean isFromActivity) {
        // Back first hides the custom keyboard and consumes the event.
        if (mViewKeyboard.getVisibility() == View.VISIBLE) {
            mViewKeyboard.setVisibility(View.GONE);
            return true;
        }
        return super.onBackPressed(isFromActivity);
    }

    private void showPauseTips(boolean existsSuspended, boolean existsLongPaused) {
        String pauseTips = "";
        // Called only with at least one flag set, so the text is never empty. With both flags set,
        // both explanations are combined.
        if (existsSuspended && existsLongPaused) {
            pauseTips = "*暂停申购的基金会进行预扣款，待开放买入时直接帮您买入；长期暂停申购的基金，其申购金额会按照组合成分基金相应比例，买入其他成分基金";
        } else if (existsSuspended) {
            pauseTips = "*暂停申购的基金会进行预扣款，待开放买入时直接帮您买入";
        } else if (existsLongPaused) {
            pauseTips = "*长期暂停申购的基金，其申购金额会按照组合成分基金相应比例，买入其他成分基金";
        }

        mTvPauseTips.setVisibility(View.VISIBLE);
        mTvPauseTips.setText(pauseTips);
        updateTipsVisibility();
    }

    private void dismissProgress() {
        // Skipped once every fund is long paused.
        if (!allPaused) {
            showLoadingDialog(null, 0);
        }
    }

    private void setupKeyboardListeners() {
        // The custom keyboard writes into the amount field with the system keyboard suppressed.
        // Tapping the field shows it, scrolling hides it, and its next key clicks submit.
        // setSubmitEnabled2 enables the next key together with the submit button.
        mViewKeyboard.setEdiText(mEtBuyAmt);
        mViewKeyboard.hideSystemKeyboard(getActivity(), mEtBuyAmt);
        mEtBuyAmt.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (mViewKeyboard.getVisibility() != View.VISIBLE) {
                    mViewKeyboard.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewKeyboard.setOnNextBtnClickListener(new PiggyKeyBoard.NextClickListener() {
            @Override
            public void onNextClick() {
                mTvSubmit.performClick();
            }

            @Override
            public void onNextInput(CharSequence content, CharSequence itemValue) {

            }
        });
        mScrollView.setOnScrollChangedListener(new VerticalScrollView.ScrollListener() {
            @Override
            public void onScrolled(ScrollView scrollView, int y, int x, int oldY, int oldX) {
                mViewKeyboard.setVisibility(View.GONE);
            }

            @Override
            public void onScrollStopped() {

            }
        });
    }

    private void refreshPayView() {
        // Does nothing without a dialog or its content view. With a card chosen, it shows the
        // amount and whether the bank or the piggy pays; outside bank mode the piggy label is
        // used.
        if (payDialog != null) {
            //刷新详情
            View contentView = payDialog.getContentView();
            if (contentView == null) {
                return;
            }
            View layPayAmount = contentView.findViewById(R.id.lay_payment);
            View layFee = contentView.findViewById(R.id.lay_fee);
            TextView tvPayMode = contentView.findViewById(R.id.tv_payment);
            TextView tvPayAmount = contentView.findViewById(R.id.tv_pay_amount);
            TextView tvFeeOrig = contentView.findViewById(R.id.tv_fee_origin);
            TextView tvFee = contentView.findViewById(R.id.tv_fee);
            if (selectedCard == null) {
                ViewUtils.setVisibilityIfChanged(layPayAmount, View.GONE);
                ViewUtils.setVisibilityIfChanged(layFee, View.GONE);

            } else {
                ViewUtils.setVisibilityIfChanged(layPayAmount, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(layFee, View.VISIBLE);
                if (payDialog.isBankMode() && !StringUtils.isEqual("1", selectedCard.getPayMentType())) {
                    tvPayMode.setText(getResources().getString(R.string.handling_pay_bank));
                } else {
                    tvPayMode.setText(getResources().getString(R.string.handling_pay_piggy));
                }
                tvPayAmount.setText(AmountUtils.formatAmount(amountFormatter.getAmount(false), null, "--") + "元");
            }
            if (planBankInfo != null) {
                // The original estimate is drawn only when it is nonzero. In bank mode a bank card
                // uses its own estimate and a piggy the piggy estimate; outside bank mode the
                // piggy estimate applies. A zero fee shows the free text.
                double orig = NumberUtils.parseGroupedDouble(planBankInfo.getEstimatedFee(), 0.0);
                double fee = 0;
                if (payDialog.isBankMode()) {
                    if (!StringUtils.isEqual("1", selectedCard == null ? null : selectedCard.getPayMentType())) {
                        fee = NumberUtils.parseGroupedDouble((selectedCard == null ? null : selectedCard.getCardEstimatedFee()), 0.0);
                    } else {
                        fee = NumberUtils.parseGroupedDouble(planBankInfo.getPiggyEstimatedFee(), 0.0);
                    }
                } else {
                    fee = NumberUtils.parseGroupedDouble(planBankInfo.getPiggyEstimatedFee(), 0.0);
                }
                if (orig != 0) {
                    String sb = FormatUtils.formatDecimal(orig, 0);
                    new SpanBuilder(sb)
                        .setStyle(0, sb.length(), false)
                        .applyTo(tvFeeOrig);
                }
                tvFee.setText(fee == 0 ? "免手续费" : FormatUtils.formatDecimal(fee, 0));
            }


            View layAuth = contentView.findViewById(R.id.lay_hb_pay_protocol);
            CheckBox cbAuth = contentView.findViewById(R.id.cb_hb_pay_agree);
            TextView tvAuth = contentView.findViewById(R.id.tv_hb_pay_protocol);
            // A signed card hides the authorization row. An unsigned bank card shows it
            // pre-checked with the link, and an unsigned piggy leaves the row as it was. Confirm
            // is enabled whenever a card is chosen.
            if (selectedCard != null && selectedCard.checkPaysign()) {
                ViewUtils.setVisibilityIfChanged(layAuth, View.GONE);
                payDialog.setConfirmEnabled(true);
            } else {
                if (selectedCard != null) {
                    if (!StringUtils.isEqual(selectedCard.getPayMentType(), "1")) {
                        ViewUtils.setVisibilityIfChanged(layAuth, View.VISIBLE);
                        cbAuth.setChecked(true);
                        setupAuthLink(cbAuth, tvAuth);
                    }
                    if (selectedCard != null) {
                        payDialog.setConfirmEnabled(true);
                    } else {
                        payDialog.setConfirmEnabled(false);
                    }
                } else {
                    ViewUtils.setVisibilityIfChanged(layAuth, View.GONE);
                    payDialog.setConfirmEnabled(false);
                }
            }
        }
    }

    private void setupAuthLink(CheckBox cbAuth, TextView tvAuth) {
        // The checkbox toggles confirm, and the link opens the authorization page for the selected
        // card with request code 32.
        SpannableString spannableString = new SpannableString("《银行自动转账授权书》");
        spannableString.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View widget) {
                Bundle args = BindUtils.createBindArgs(3, selectedCard);
                args.putBoolean("IT_TYPE", false);
                args.putString("IT_NAME", "《银行自动转账授权书》");
                RouterHelper.launchFragForResult(getActivity(), "/user/FragAuthPaysign", args, 32);
            }
        }), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAuth.setText(spannableString);
        tvAuth.setMovementMethod(LinkMovementMethod.getInstance());
        cbAuth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                payDialog.setConfirmEnabled(isChecked);
            }
        });
    }

    public void startBindAuth() {
        // The result returns as reqBindCard to onActivityResult, which updates the card's paySign.
        LoginNavigator.startForResult(this, BindUtils.createBindArgs(3, selectedCard), 4, reqBindCard, 1026);
    }

    private boolean hasPendingFlag() {
        ActivityCustomInfo info = UserDataCache.getInstance().getActivityInfo();
        // True when activity info exists and its trade-succeeded flag is not 1. With no info it
        // returns false.
        return info != null && !"1".equals(info.getIsTradeSucceed());
    }

    private void checkMobileBank() {
        // Verifies the reserved mobile for the selected card before the password step.
        Html5Requests.verifyBankMobile(UserCache.getCurrentUser().getHboneNo(), selectedCard.getCustBankId(), 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> ret) {
                // When verification is not required, or no reserved mobile exists, the password
                // step follows. Otherwise, after the card checks, the mobile step shows that
                // number. A failed request is only logged, so the dialog stays on its current
                // step.
                if (ret.isSuccess()) {
                    BankMobileInfo bankMobile = (BankMobileInfo) ret.mData;
                    if (!"1".equals(bankMobile.getVerifybankMobile()) || StringUtils.isBlank(bankMobile.getMobileBank())) {
                        // 阶段：输入密码  动作 下单
                        payDialog.showPwdStep();
                    } else {
                        // 需要验证银行预留手机号
                        if (checkCardAvailable(selectedCard)) {
                            payDialog.setMobile(bankMobile.getMobileBank());
                            payDialog.showMobileStep();
                        }
                    }
                } else {
                    AppLog.logTagged(TAG, "请求出错");
                }
            }
        });
    }

    private boolean checkCardAvailable(CustCard card) {
        // Bank cards pass. A piggy is refused with a tip when its status is 1 or its new-product
        // state is 0, and null fails.
        if (card != null) {
            if (StringUtils.isEqual("1", card.getPayMentType())) {
                if ("1".equals(card.getStatus())) {
                    showTips("当前组合中有基金不支持储蓄罐购买，请选择银行卡支付", false);
                    return false;
                }
                if ("0".equals(card.getNewProductState())) {
                    showTips("储蓄罐支付暂不可用，请选择银行卡支付或稍后再试", false);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void updateTipsVisibility() {
        // The shared container stays visible while either tip is visible.
        if (mTvPauseTips.getVisibility() == View.VISIBLE || mTvRiskTips.getVisibility() == View.VISIBLE) {
            mLayTips.setVisibility(View.VISIBLE);
        } else {
            mLayTips.setVisibility(View.GONE);
        }
    }

    private void setSubmitEnabled2(boolean enabled) {
        // An unchecked agreement forces the disabled state whatever the caller asked for. The
        // keyboard's next key mirrors the button.
        final boolean checked = mCbAgree.isChecked();
        if(!checked){
            enabled = false;
        }
        mTvSubmit.setEnabled(enabled);
        if (mViewKeyboard != null) {
            mViewKeyboard.setNextBtnEnable(enabled);
        }
    }


    @Override
    public boolean onPageEvent(int eventId, Bundle args) {
        // Event 140 rechecks the risk match, but only once the limit reply has arrived.
        if (eventId == 140 && amountRisk != null) {
            showRiskAssessment();
        }
        return super.onPageEvent(eventId, args);
    }

    /**
     * 显示观点平衡时间提示
     *
     * @param productName
     */
    private void showTimeTips(String productName) {
        // Shown only when both a time description and a product name are present.
        if (amountRisk == null || TextUtils.isEmpty(amountRisk.getTimeDesc()) || TextUtils.isEmpty(productName)) {
            return;
        }
        mTipsBuyCoverParent.setVisibility(View.VISIBLE);
        mTipsBuyCover.setBackground(new ShapeCreator()
            .setStrokeWidth(1f)
            .setCornerRadius(5f)
            .setStrokeColor(getResources().getColor(R.color.cl_f8f9ff))
            .setColor(getResources().getColor(R.color.white))
            .build());
        // Angle brackets in the name are escaped before it goes into the HTML string, so the name
        // cannot add tags.
        mTvBuyTips.setText(Html.fromHtml("<font color=\"#878ba5\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
            + productName.replaceAll("<", "&lt;").replaceAll(">", "&gt;")
            + "将于</font><font color=\"#ff5736\">" + amountRisk.getTimeDesc()
            + "</font><font color=\"#878ba5\">发起观点平衡。若您现在发起主动调仓，可能导致本次参与观点平衡失败。如有需要，建议观点平衡之后再发起主动平衡。</font>"));
    }
}
