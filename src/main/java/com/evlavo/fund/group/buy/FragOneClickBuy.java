/*
 * Runs the screen for buying every fund of a composite portfolio with one amount and one payment
 * card. The flow starts in initArgs: the per-fund amounts passed in are turned into percentage
 * shares and sent to a composite query. Its answer builds the fund list and starts three parallel
 * queries: purchase conditions, fuse status and payable cards. After all of these return, the
 * summed amount is pre-filled. Edits and card choices then recompute the limit hint and the fee.
 * Submission passes through card authentication, the signing check, the amount-limit check and the
 * risk check, then a password dialog. A batch buy request follows, and then the payment status is
 * polled before the result page opens.
 */
package com.evlavo.fund.group.buy;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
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
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.enums.mapper.PaySignMapper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.collect.CardListHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.entity.BankFeeRateInfo;
import com.evlavo.fund.entity.BuyFundInf;
import com.evlavo.fund.entity.BuyFundResult;
import com.evlavo.fund.entity.FeeRateInf;
import com.evlavo.fund.entity.FuseArrDataInfo;
import com.evlavo.fund.entity.FuseFundInfo;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.fund.entity.GroupBuyInfo;
import com.evlavo.fund.entity.UploadFundInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BindUtils;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.entity.PiggyBuyCardInfo;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.hbpay.PayContract.LauncherListener;
import com.evlavo.hbpay.PayContract.PasswordListener;
import com.evlavo.hbpay.PayContract.PayMode;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.widget.AmountFormatter;
import com.evlavo.lib.widget.AmountInput;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragOneClickBuy extends AbsHbFrag implements ContractQueryHelper.ContractQueryListener, IReqNetFinished, AmountInput.AmountInputListener {

    // 基金详情查询
    private final static int HANDLE_TYPE_FUND_DETAIL = 1;
    /**
     * Handle type for the batch buy request. Its value is what onReqNetFinished switches on when
     * the result arrives.
     */
    private final static int HANDLE_TYPE_BUY_RESULT = 3;

    /**
     * Every request in this fragment reports to the single switch in onReqNetFinished, keyed by
     * these integer values. A new request type therefore needs a value not already taken by this
     * set or the one above.
     */
    private final static int HANDLE_TYPE_GROUP_LIST = 1;
    private final static int HANDLE_TYPE_FUSE = 2;
    private final static int HANDLE_TYPE_BUY_INFO = 3;
    private final static int HANDLE_TYPE_PIGGY_CARD = 4;
    private final static int HANDLE_TYPE_COMPOSITE = 5;

    /**
     * Request code for the bind/sign page opened from checkPaymentAuth. onActivityResult matches
     * on it to update the card's signing state.
     */
    private static final int REQUEST_CODE_BIND_CARD = 0x21;  //绑定银行卡 请求码
    // 组合数据
    public static final String KEY_BUNDLE_FUND_ZBL = "KEY_BUNDLE_FUND_ZBL";
    // 最大最小限额
    public static final String KEY_BUNDLE_MAX_AMT = "KEY_BUNDLE_MAX_AMT";
    /**
     * These bundle keys are read from the Bundle that the group repository builds from the
     * composite answer, and they are parsed into minAmt and maxAmt. A missing or unparsable value
     * becomes -1, which means "no limit".
     */
    public static final String KEY_BUNDLE_MIN_AMT = "KEY_BUNDLE_MIN_AMT";

    @BindView(R.id.et_group_buy_amt)
    EditText mEtBuyAmt;
    @BindView(R.id.lv_group_fund)
    ListView mLvGroupFund;
    @BindView(R.id.tv_upper_share)
    TextView mTvUperAmt;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_notice)
    TextView mTvMessage;
    @BindView(R.id.tv_handling_charge)
    TextView mTvCharge;
    @BindView(R.id.tv_handling_charge_origan)
    TextView mTvChargeOriginal;          //原费率， 手续费所在布局有三行文字显示 手续费，手续费值，原费率
    @BindView(R.id.tv_rongduan)
    TextView mTvRongduan;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.expand_select_bank)
    ExpandableListView mExpandSelectBank;
    @BindView(R.id.tv_intro_protocol)
    TextView mTvIntroProtocol;
    @BindView(R.id.tv_risk_tips)
    TextView mTvRiskTips;

    /**
     * Created once in loadGroupFunds over groupEntities. It receives the total amount through
     * updateAmount on every edit.
     */
    private GroupBuyAmountAdapter fundAdapter;  //组合基金列表适配器
    /**
     * Fund-level limits from the composite answer. refreshAmountHint combines them with the
     * selected card's limits to get minLimit and maxLimit; -1 stands for "not set".
     */
    private float minAmt;               //最小金额
    private float maxAmt;               //最大金额
    // 信息提示连接
    private String tipLink;
    /**
     * Wraps mEtBuyAmt. getAmount(false) is the source of the entered amount for card selection,
     * the limit check and the order.
     */
    private AmountInput amountInput;
    // 缓存每只基金的申购信息
    private HashMap<String, BuyFundInf> buyFundInfos;
    // 组合中的基金
    private ArrayList<GroupBuyEntity> groupEntities;
    /**
     * Raw per-fund answer of the batch buy request. The contract numbers in it are polled, and the
     * whole map is passed on to the result page.
     */
    private HashMap<String, BuyFundResult> buyFundResults;

    // 结果页附加参数
    private HashMap<String, Object> extraParams;

    // 当前可购买的最低值和最高值
    private float minLimit;
    /**
     * Effective limits after combining fund and card limits. They are recomputed on every card
     * change, used by checkAmountLimit, and -1 disables a bound.
     */
    private float maxLimit;

    /*------------------------预加载data-----------------------------------*/
    private List<CustCard> custCards;
    /**
     * The card used for the fee, the limit hint and the order. It can be a bank card (payment type
     * "0") or a piggy card (any other type), and payModeCode must be kept consistent with it.
     */
    private CustCard selectedCard;
    // 选中储蓄罐支付时为 "06"，银行卡支付时为 null
    private String payModeCode;
    private String amountStr;            // 输入的总额
    private String custBankId;            // 银行卡id
    /*-------------------------银行卡信息--------------------------------*/
    List<CustCard> bankCards = new ArrayList<>();
    /**
     * Split of custCards by payment type, rebuilt in selectDefaultCard. bankCards.get(0) is the
     * fallback whenever a piggy card cannot cover the amount.
     */
    List<CustCard> fundCards = new ArrayList<>();
    /*-------------------显示加载标志-----------------------*/
    private boolean fundInfoLoaded = false;
    /**
     * Each flag is set when its initial query answers, whether it succeeded or not.
     * buyResultLoaded starts true and is cleared when the buy result arrives, so the pre-fill at
     * the end of onReqNetFinished runs only during initial loading.
     */
    private boolean fuseLoaded = false;
    private boolean piggyLoaded = false;
    private boolean buyResultLoaded = true;

    /**
     * Set by calcFee as a side value: the fee at the tier's original rate, or the constant fee.
     * updateCharge reads it right after each calcFee call, so nothing may call calcFee in between.
     */
    private double lastFee = 0.0;

    /**
     * Sum of the per-fund amounts passed in. It is the denominator of discountRatios, the
     * pre-filled purchase amount and the threshold for preselecting a piggy card.
     */
    private double totalDiscount = 0.0;
    /**
     * Maps fund code to its share of totalDiscount. For example, amounts 700 and 300 give 0.7 and
     * 0.3. loadGroupFunds writes these shares back into the entities' discount field.
     */
    HashMap<String, Double> discountRatios = new HashMap<>();

    private ContractQueryHelper contractQueryHelper = null;

    /**
     * Index 0 holds the non-bank (piggy) cards sorted by available amount, index 1 holds the bank
     * cards. It stays null until selectDefaultCard runs with at least one card, or until the card
     * query fails.
     */
    private List<List<CustCard>> cardGroups;  //存放支付卡片分类数组
    private BankCardExpandAdapter cardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_one_click_buy_layout;
    }

    /**
     * Sets up the amount formatter with this fragment as listener, so that edits reach
     * onAmountChanged. Submit stays disabled until an amount and the fund conditions are present.
     * It also wires the card list: the ExpandableListView is re-measured after each expand and
     * collapse, so it keeps its full height.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        mLvGroupFund.setVisibility(View.VISIBLE);
        mTvRongduan.setVisibility(View.GONE);
        mTvSubmit.setEnabled(false);
        amountInput = new AmountFormatter(3, ',', 2).attach(mEtBuyAmt, true, this);
        amountInput.getEditText().requestFocus();
        queryTipInfo(null, null);

        mExpandSelectBank.setChildDivider(null);
        // Returning true consumes the click, so an empty group does not expand or collapse. Groups
        // with cards behave normally.
        mExpandSelectBank.setOnGroupClickListener((parent, v1, groupPosition, id) -> cardGroups.size() > 0 && groupPosition < cardGroups.size() && cardGroups.get(groupPosition).isEmpty());
        mExpandSelectBank.setOnGroupExpandListener(groupPosition -> ViewUtils.getListViewHeight(mExpandSelectBank));
        mExpandSelectBank.setOnGroupCollapseListener(groupPosition -> ViewUtils.getListViewHeight(mExpandSelectBank));
        // A piggy card is accepted only if the entered amount, with grouping commas removed, does
        // not exceed its available amount. Otherwise the previous card stays selected. For
        // example, with 5,000 entered and 3000 available, the choice is ignored. An unparsable
        // amount reads as -1 and always passes.
        mExpandSelectBank.setOnChildClickListener((parent, v12, groupPosition, childPosition, id) -> {
            CustCard childItem = (CustCard) cardAdapter.getChild(groupPosition, childPosition);
            if (!"0".equals(childItem.getPayMentType())) {
                double availAmt = FormatUtils.parseDecimalOr(childItem.getAvailAmt(), -1.0f);
                String inputAmtStr = amountInput.getAmount(false).trim().replace(",", "");
                if (FormatUtils.parseDecimalOr(inputAmtStr, -1.0f) <= availAmt) {
                    selectedCard = childItem;
                }
            } else {
                selectedCard = childItem;
            }
            cardAdapter.setSelectedCard(selectedCard);
            // The payment mode is derived from whichever card ended up selected, not from the
            // clicked one. A rejected piggy click therefore leaves the mode of the old card in
            // place.
            if ("0".equals(selectedCard.getPayMentType())) {
                payModeCode = null;
            } else {
                payModeCode = "06";
            }
            // refreshAmountHint(true) also re-queries the tip contract for this card. Then the fee
            // is recomputed against the new card's bank code and rate lists.
            refreshAmountHint(true);
            float amount = FormatUtils.parseFloatOr(amountInput.getAmount(false), -1);
            updateCharge(selectedCard.getBankCode(), amount, groupEntities, buyFundInfos);
            return false;
        });
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if (null == bundle) {
            return;
        }
        // The per-fund list arrives as JSON under KEY_BUNDLE_FUND_ZBL. buildUploadJson sorts it in
        // place and fills totalDiscount and discountRatios before any request goes out.
        ArrayList<GroupBuyEntity> tempEntities = (ArrayList<GroupBuyEntity>) GsonUtils.toObj(bundle.getString(KEY_BUNDLE_FUND_ZBL), new TypeToken<List<GroupBuyEntity>>() {
        }.getType());
        String uploadStr = buildUploadJson(tempEntities);
        extraParams = new HashMap<>();
        // Passed to the result page through showOneClickBuyResult.
        extraParams.put("SAVE_FLAG", true);     //保存标志
        // An empty upload string, which comes from an empty or missing list, makes queryGroupData
        // return without sending anything.
        queryGroupData(uploadStr);
        if(cardAdapter == null){
            cardAdapter = new BankCardExpandAdapter(getActivity(), null, null);
            mExpandSelectBank.setAdapter(cardAdapter);
        }
        showMessage(null);
    }

    /**
     * Makes the two agreement titles inside the intro text clickable, each opening its agreement
     * page in the web fragment. It then decides whether to show the high-risk confirmation, so it
     * runs only after buyFundInfos is loaded.
     */
    private void bindProtocolText(){
        String intro = getResources().getString(R.string.intro_protocol_group_buy);
        String protocolStr1 = getResources().getString(R.string.protocol_piggy);
        String protocolStr2 = getResources().getString(R.string.protocol_normal_info_tip);
        SpannableString spannableString = new SpannableString(intro);

        // Span bounds come from locating each title string inside the intro string. Both resources
        // must therefore contain the titles with exactly the same text.
        int startIndex1 = intro.indexOf(protocolStr1);
        int endIndex1 = intro.indexOf(protocolStr1) + protocolStr1.length();
        int startIndex2 = intro.indexOf(protocolStr2);
        int endIndex2 = intro.indexOf(protocolStr2) + protocolStr2.length();
        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View widget) {

                String url = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/cxgmmjjyhxy.html");
                Bundle args = BundleBuilder.build("储蓄罐买基金协议", "IT_URL", url);
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", args);
            }
        }, startIndex1, endIndex1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View widget) {

                String url = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/tzzxxtsh.html ");
                Bundle args = BundleBuilder.build("普通投资者信息提示函", "IT_URL", url);
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", args);
            }
        }, startIndex2, endIndex2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvIntroProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mTvIntroProtocol.setText(spannableString);

        // The high-risk tip is hidden for professional investors. It is also hidden when no fund
        // maps to the LT_HH level. It is shown when the user's risk profile is unknown, whatever
        // the funds are.
        RiskLevel userRisk = UserCache.getRiskLevel();
        if(userRisk != null){
            if(userRisk.isProfessionalInvestor()){
                mTvRiskTips.setVisibility(View.GONE);
            }else{
                RiskLevel2.Level highRiskLevel = getHighestRiskLevel();
                if(highRiskLevel == null || highRiskLevel != RiskLevel2.Level.LT_HH){
                    mTvRiskTips.setVisibility(View.GONE);
                }else{
                    mTvRiskTips.setVisibility(View.VISIBLE);
                    bindHighRiskTips();
                }
            }
        }else{
            mTvRiskTips.setVisibility(View.VISIBLE);
            bindHighRiskTips();
        }
    }

    /**
     * Appends a clickable "view details" span to the fixed risk statement.
     */
    private void bindHighRiskTips(){
        SpannableStringBuilder tipsBuilder = new SpannableStringBuilder("");
        String tips1 = "组合中存在高风险产品，我已充分了解其风险收益特征和投资信息，并自行承诺投资风险";
        tipsBuilder.append(tips1);
        String tips2 = " 查看详情";
        SpannableString spanTxt2 = new SpannableString(tips2);
        spanTxt2.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View v) {
                // The click builds a comma-separated list of the codes of high-risk funds, without
                // a leading comma. Each fund is looked up in buyFundInfos, which must hold an
                // entry for every code in groupEntities. For example, funds A, B and C where only
                // A and C are LT_HH give "A,C".
                int len = groupEntities == null ? 0 : groupEntities.size();
                StringBuilder fundCodeList = new StringBuilder();
                for(int i=0 ; i < len ;i++){
                    BuyFundInf fundInf = buyFundInfos.get(groupEntities.get(i).getFundCode());
                    RiskLevel2.Level level = RiskLevel2.mapToLevel(fundInf.getFundRiskLevel());
                    if (level == RiskLevel2.Level.LT_HH) {
                        if(!StringUtils.isEmpty(fundCodeList.toString())){
                            fundCodeList.append(",");
                        }
                        fundCodeList.append(groupEntities.get(i).getFundCode());
                    }
                }
                H5Navigator.startPage(getActivity(), "RISK_HIGH_PROTOCOL", fundCodeList.toString(), null);
            }
        }), 0, spanTxt2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsBuilder.append(spanTxt2);
        mTvRiskTips.setText(tipsBuilder);
        mTvRiskTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 校验组合风险等级，确认后继续下单
     */
    private boolean setSubmitEnabled3(boolean isResetAmt) {
        // Delegates to RiskEvaluationHelper with the highest fund risk level. When the user goes
        // on, onContinue hides the keyboard and goes straight to prepareOrder. The returned
        // boolean is combined into checkPaymentAuth, so the order proceeds there only when the
        // helper returns false.
        return RiskEvaluationHelper.checkProductRisk(this, getHighestRiskLevel(), isResetAmt, new RiskEvaluationHelper.RiskCheckCallback() {
            @Override
            public void onContinue() {
                ViewUtils.toggleSoftInput(getActivity().getCurrentFocus(), false);
                prepareOrder(amountInput.getAmount(false));
            }
        });
    }

    /*--------------------------------------组合基金加载详情信息--------------------------------------------*/
    private String buildUploadJson(List<GroupBuyEntity> mZbLs) {
        // Null and empty lists both return "", which stops the composite query.
        int size = mZbLs == null ? 0 : mZbLs.size();
        if (size == 0) {
            return "";
        }
        // Sorts by amount in descending order: the larger amount returns -1 and is placed first.
        // This puts the largest holding at index 0, which later absorbs the rounding remainder.
        Collections.sort(mZbLs, new Comparator<GroupBuyEntity>() {
            @Override
            public int compare(GroupBuyEntity variable, GroupBuyEntity authorEntity) {
                // 注意:降序是交换此处的位置
                double diff = variable.getDiscount()- authorEntity.getDiscount();
                if (diff > 0){
                    return -1;
                } else if (diff < 0){
                    return 1;
                } else return 0;
            }
        });
        ArrayList<UploadFundInfo> gprlArray = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            GroupBuyEntity en = mZbLs.get(i);
            // Accumulates into the field without resetting it. The total is needed both for the
            // ratios here and for the pre-filled amount later.
            totalDiscount += en.getDiscount();
        }
        if (size > 0) {
            discountRatios.clear();
            for (GroupBuyEntity en : mZbLs) {
                // Each fund's share of the total, stored both as a raw ratio and as a two-decimal
                // percentage string for the upload.
                double temp = en.getDiscount() / totalDiscount;
                discountRatios.put(en.getFundCode(), temp);
                String str = FormatUtils.formatNumber("" + FormatUtils.parseFloatOr(temp * 100 + "", 0), null, "0.00");
                gprlArray.add(new UploadFundInfo(en.getFundCode(), str));
            }
        }
        float plusPersent = 100;
        // All percentages except the first are subtracted from 100, and the remainder is given to
        // the first entry, so the uploaded shares add up to exactly 100. For example, three equal
        // amounts that each format to 33.33 give the first 100 − 33.33 − 33.33 = 33.34.
        for (int i = gprlArray.size() - 1; i > 0; i--) {  //总比例100，避免分配倍数不一致
            UploadFundInfo inf = gprlArray.get(i);
            plusPersent -= Float.parseFloat(inf.getPercent());
        }
        gprlArray.get(0).setPercent(FormatUtils.formatNumber("" + FormatUtils.parseFloatOr(plusPersent + "", 0), null, "0.00"));
        if (gprlArray.size() > 0) {
            return GsonUtils.toJson(gprlArray);
        }
        return "";
    }

    /**
     * 获取组合基金信息
     */
    private void loadGroupFunds(Bundle bd) {
        // Reads the fund limits and the protobuf fund details from the Bundle built from the
        // composite answer. It then rebuilds groupEntities and fires the per-fund queries.
        showLoadingMsg("查询组合基金申购信息...", true, false);
        minAmt = NumberUtils.parseGroupedFloat(bd.getString(KEY_BUNDLE_MIN_AMT), -1);
        maxAmt = NumberUtils.parseGroupedFloat(bd.getString(KEY_BUNDLE_MAX_AMT), -1);
        groupEntities = new ArrayList<>();
        byte[] detailArr = bd.getByteArray("IT_ENTITY");
        if (null != detailArr) {
            CompDetailProto.CompDetailProtoInfo detailInfo = null;
            try {
                // A parse failure is only printed. detailInfo then stays null, groupEntities stays
                // empty, and submitFundQueries reports "no portfolio data".
                detailInfo = CompDetailProto.CompDetailProtoInfo.parseFrom(detailArr);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            if (null != detailInfo) {
                for (int i = 0; i < detailInfo.getCompDetailListCount(); i++) {
                    CompDetailProto.CompDetail detail = detailInfo.getCompDetailList(i);
                    GroupBuyEntity en = new GroupBuyEntity();
                    en.setFundName(detail.getJjjc());
                    en.setFundCode(detail.getJjdm());
                    en.setPercent(detailInfo.getCompDetailList(i).getZhbl());
                    // The discount field is overwritten with the share ratio computed in
                    // buildUploadJson. From here on, amount × discount gives each fund's portion.
                    // The code returned by the proto must match a key in discountRatios.
                    en.setDiscount(discountRatios.get(detail.getJjdm()));
                    groupEntities.add(en);
                }
            }
        }
        if (null == fundAdapter) {
            fundAdapter = new GroupBuyAmountAdapter(getActivity(), groupEntities, true);
        }
        mLvGroupFund.setAdapter(fundAdapter);
        ViewUtils.getListViewHeight(mLvGroupFund);
        // The list is shown first and re-measured to its full height, because it sits inside the
        // page layout.
        submitFundQueries(groupEntities);
    }


    /*-------------------------------------获取基金详情信息----------------------------------------------*/
    private RiskLevel2.Level getHighestRiskLevel(){
        // Returns null before the fund conditions load. Otherwise it returns the level with the
        // largest code index among the non-null entries.
        if(buyFundInfos == null){
            return null;
        }
        RiskLevel2.Level highest = null;
        for(Map.Entry<String, BuyFundInf> buyFundInfEntry : buyFundInfos.entrySet()){
            BuyFundInf fundInf = buyFundInfEntry.getValue();
            if(fundInf != null){
                RiskLevel2.Level currentLevel = RiskLevel2.mapToLevel(fundInf.getFundRiskLevel());
                if((highest == null || highest.getCodeIndex() < currentLevel.getCodeIndex())){
                    highest = currentLevel;
                }
            }
        }
        return highest;
    }

    private void queryGroupData(String uStr) {
        if (StringUtils.isEmpty(uStr)) {
            return;
        }
        showLoadingMsg("正在查询组合数据...", false, false);
        // Its answer comes back to onReqNetFinished as HANDLE_TYPE_COMPOSITE.
        FundApi.getSimpleDynaComposite(uStr, HANDLE_TYPE_COMPOSITE, this);
    }

    protected void showMessage(String tip) {
        // Hides the whole parent container of the notice, not only the text, when there is no tip.
        if (StringUtils.isEmpty(tip)) {
            ((View) mTvMessage.getParent()).setVisibility(View.GONE);
        } else {
            ((View) mTvMessage.getParent()).setVisibility(View.VISIBLE);
            mTvMessage.setText(tip);

        }
    }

    /*----------------------------------------查询提示信息----------------------------------------------*/
    private void queryTipInfo(String bankAcct, String bankCode) {
        // The helper is created lazily, on the first call from initView, and then reused for later
        // per-card queries with this fragment as listener.
        if (null == contractQueryHelper) {
            contractQueryHelper = new ContractQueryHelper(this);
        }
        // One general contract query and one query for the user and the selected card, if any.
        // Answers arrive in onDataChanged.
        contractQueryHelper.queryContract("2", "8");
        contractQueryHelper.queryUserContract(UserCache.getCurrentUser().getHboneNo(), bankAcct, bankCode);
    }

    @Override
    public void onDataChanged(QueryRequest anchor, HomeBanner2 tipInfo) {
        if (getActivity() == null) {
            return;
        }
        // Shows the tip and keeps its link for the tv_notice click. Answers that arrive after the
        // fragment has detached are ignored.
        if (tipInfo != null) {
            showMessage(tipInfo.getTipMsg());
            tipLink = tipInfo.getLink();
        }
    }


    /*---------------------------------------------判断基金的申购条件----------------------------------*/
    protected void handleError(WrapException err) {
        // Clears the loading state before switching to the error result page.
        showLoadingDialog(null, 0);
        FragGroupBuyErrResult.launch(this, err, HANDLE_TYPE_FUND_DETAIL);
    }

    /**
     * Turns groupEntities into a code list and a comma-joined code string, and fires the three
     * queries that onReqNetFinished waits for. Any exception is only printed, so the loading flags
     * may then never all become true.
     */
    private void submitFundQueries(List<GroupBuyEntity> mZbList) {
        printLog("FragGroupBuy", "all buy fund conditional is ok");
        try {
            List<String> fcodes = new ArrayList<>();
            StringBuilder fxdms = new StringBuilder();
            int len = mZbList == null ? 0 : mZbList.size();
            for (int i = 0; i < len; i++) {
                GroupBuyEntity grpEn = mZbList.get(i);
                fcodes.add(grpEn.getFundCode());
                // The comma is placed only between codes. For example, codes A, B and C produce
                // "A,B,C".
                if (i < len - 1) {
                    fxdms.append(grpEn.getFundCode());
                    fxdms.append(",");
                } else {
                    fxdms.append(grpEn.getFundCode());
                }
            }
            if (fcodes.size() > 0) {
                String hboneNo = UserCache.getCurrentUser().getHboneNo();
                // The three requests run in parallel. Each sets its own loading flag when it
                // answers, and the amount is pre-filled only when all have answered.
                FundTradeApi.requestBatchFundBuy(fcodes, hboneNo, AppConstants.channelTypes[2], HANDLE_TYPE_FUND_DETAIL, this);
                FundTradeApi.requestFuseFundInfo(fcodes, HANDLE_TYPE_FUSE, this);
                FundTradeApi.requestPiggyBuyCards(fxdms.toString(), hboneNo, HANDLE_TYPE_PIGGY_CARD, this);
            } else {
                handleError(new WrapException("暂无组合数据", null, 0));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /*-----------------------------------------输入框金额变化处理-----------------------------------------*/
    @Override
    public void onAmountInput(EditText edt, String txt, String sp) {
    }

    /**
     * Recomputes the hint, the fee, the per-fund amounts and the amount in Chinese characters on
     * every edit. Text longer than 9 characters is cut back to 9, and no further processing
     * happens for that edit.
     */
    @Override
    public void onAmountChanged(EditText edt, String txt) {
        String cleanTxt = txt.trim();
        if (cleanTxt.length() > 9) {
            mEtBuyAmt.setText(cleanTxt.substring(0, 9));
            return;
        }
        // An empty field gives -1 and a zero BigDecimal comparison. Any amount of zero or less
        // disables submit, clears the fee texts and sets every fund's portion to 0.
        double cost = cleanTxt.length() == 0 ? -1 : NumberUtils.parseGroupedDouble(cleanTxt, -1);
        BigDecimal costD = NumberUtils.parseBigDecimal(cleanTxt);
        String upperAmt = null;
        if (NumberUtils.compareBigDecimal(costD, FormatUtils.ZERO_DECIMAL) <= 0) {
            mTvSubmit.setEnabled(false);
            mTvCharge.setText(null);
            mTvUperAmt.setText(upperAmt);
            mTvChargeOriginal.setText(null);
            fundAdapter.updateAmount(0.0d, true);
        } else {
            // A piggy payment that can no longer cover the amount falls back to the first bank
            // card. For example, 2000 available and 2500 typed switches the selection to
            // bankCards.get(0) in bank-card mode.
            if (payModeCode != null && cost > NumberUtils.parseGroupedDouble(selectedCard.getAvailAmt(), -1)) {
                selectedCard = bankCards.get(0);
                payModeCode = null;
                cardAdapter.setSelectedCard(selectedCard);
            }
            fundAdapter.updateAmount(cost, false);
            // Submit is enabled only once the fund conditions have loaded. The fee is skipped
            // while no card is selected.
            if (buyFundInfos != null) {
                mTvSubmit.setEnabled(true);
                if(selectedCard != null) {
                    updateCharge(selectedCard.getBankCode(), cost, groupEntities, buyFundInfos);
                }
            }
            upperAmt = FormatUtils.toChineseAmount(costD, false);
            mTvUperAmt.setText(upperAmt);
        }
    }


    /**
     * Handles the submit button and the notice row. Other clicks go to the base class.
     */
    @Override
    public boolean onXmlBtClick(View v) {
        boolean consume = false;
        switch (v.getId()) {
            case R.id.tv_submit:
                consume = true;
                submitOrder();
                break;
            case R.id.tv_notice:
                consume = true;
                if (!StringUtils.isEmpty(tipLink)) {
                    PushHelper.show(getActivity(), tipLink);
                }
                break;
        }
        return consume || super.onXmlBtClick(v);
    }

   /*-------------------------------------------发送申购请求--------------------------------------------*/
    private void submitOrder() {
        // The card must be authenticated. For piggy cards, the fund must accept piggy payment ("1"
        // in status blocks it), the piggy product must be available, and the piggy agreement box
        // must be ticked. Any failure shows a toast and stops.
        if (selectedCard == null || !StringUtils.isEquals((Object) RiskLevel2.AuthStatus.Auth_Success.getCode(), (Object) selectedCard.getAcctIdentifyStat())) {
            showToast("您选择的银行未鉴权，请重新选卡" , false);
            return;
        }
        if ("1".equals(selectedCard.getPayMentType())) {
            if("1".equals(selectedCard.getStatus())){
                showToast("当前组合中有基金不支持储蓄罐购买，请选择银行卡支付", false);
                return;
            }
            if ("0".equals(selectedCard.getNewProductState())) {
                showToast("储蓄罐支付暂不可用，请选择银行卡支付或稍后再试", false);
                return;
            }else if(!mCbAgree.isChecked()){
                showToast("请阅读并同意《储蓄罐买基金协议》", false);
                return;
            }
        }
        String inputAmt = amountInput.getAmount(false);
        // checkPaymentAuth also runs the amount-limit and risk checks. A risk confirmation that
        // ends in onContinue reaches prepareOrder through that callback instead of through here.
        if (!checkPaymentAuth(inputAmt)) {
            return;
        }
        ViewUtils.toggleSoftInput(getActivity().getCurrentFocus(), false);
        prepareOrder(inputAmt);
    }

    /**
     * Unsigned cards get a dialog (request 0x01). Its button 3 opens the bind/sign page for this
     * card, and the answer comes back through onActivityResult. Only a signed card goes on to the
     * amount limits and then the risk check.
     */
    protected boolean checkPaymentAuth(String amountText) {
        RiskLevel2 paySignStatus = PaySignMapper.fromCode(RiskLevel2.PaySignStatus.values(), selectedCard.getPaySign());
        if (paySignStatus != RiskLevel2.PaySignStatus.SS_SUCCESS) {
            DialogManager dlgManager = new DialogManager(new DialogManager.OnButtonClickListener() {
                @Override
                public void onButtonClick(int reqNo, int btnNo) {
                    if (btnNo == 0) {
                        return;
                    } else if (btnNo == 3) {
                        if (reqNo == 1) {
                            Bundle bundle = BindUtils.createBindArgs(3, selectedCard);
                            LoginNavigator.launchForResult(FragOneClickBuy.this, bundle, 4, REQUEST_CODE_BIND_CARD, 1026);
                        }
                    }
                }
            });
            dlgManager.showDialog(getContext(), new DialogManager.Builder("取消", "去签约", "代扣签约", "选中的银行卡需要签订代扣协议才可继续购买"), 0x01);
            return false;
        }
        // The limit check runs first and short-circuits, so the risk dialog appears only for
        // amounts within limits.
        return checkAmountLimit(amountText) && !setSubmitEnabled3(true);
    }

    private boolean checkAmountLimit(String text) {
        float amountT = NumberUtils.parseGroupedFloat(text, 0f);
        boolean belowLimit;
        // belowLimit is assigned inside the condition. It is true only when the lower bound is set
        // and breached. If it is true, the upper-bound test is skipped.
        if ((belowLimit = amountT < minLimit && minLimit != -1f) || amountT > maxLimit && maxLimit != -1f) {
            String msg;
            // The message names the fund limit when the amount also breaks minAmt or maxAmt, and
            // names the card limit otherwise. For example, with minLimit 500 and minAmt 100,
            // typing 200 blames the card, while typing 50 blames the fund.
            if (belowLimit)
                msg = amountT < minAmt && minAmt != -1 ? "购买金额低于基金可购买下限" : "购买金额低于银行卡支付下限";
            else
                msg = amountT > maxAmt && maxAmt != -1 ? "购买金额超过基金可购买上限" : "购买金额超过银行卡支付上限";
            DialogManager dlgManager = new DialogManager(new DialogManager.OnButtonClickListener() {
                @Override
                public void onButtonClick(int reqNo, int btnNo) {
                }
            });
            dlgManager.showDialog(getContext(), new DialogManager.Builder("确定", null, "无法购买", msg), 3);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the card id and the amount text for submitGroupBuy, which runs later from the
     * password callback.
     */
    private void prepareOrder(String amtTxt) {
        custBankId = selectedCard.getCustBankId();
        amountStr = amtTxt;
        showPasswordDialog();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Single callback for all requests. Answers arriving after the fragment has detached are
        // dropped.
        if (getActivity() == null) {
            return;
        }
        ReqNetOpt opt = result.mReqOpt;
        switch (opt.getHandleType()) {
            // 查询基金申购条件接口
            case HANDLE_TYPE_FUND_DETAIL:
                // On success, it checks each fund's status, shows the agreement and risk texts,
                // and runs the risk check early without resetting the amount. Any failure goes to
                // the error page.
                if (result.isSuccess() && result.mData != null) {
                    buyFundInfos = (HashMap<String, BuyFundInf>) result.mData;
                    checkFundStatus(buyFundInfos);
                    bindProtocolText();
                    setSubmitEnabled3(false);
                } else {
                    handleError(result.mErr == null ? new WrapException("请求申购信息出错", null, 0) : result.mErr);
                }
                fundInfoLoaded = true;
                break;
            case HANDLE_TYPE_FUSE:
                handleFuseResult(result);
                fuseLoaded = true;
                break;
            case HANDLE_TYPE_PIGGY_CARD:
                if (result.isSuccess() && result.mData != null) {
                    PiggyBuyCardInfo info = (PiggyBuyCardInfo) result.mData;
                    UserCache.updatePiggyCards(info, null);
                    getCustCards();
                    selectDefaultCard();
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                    cardGroups = new ArrayList<>();
                    cardAdapter.updateCards(cardGroups, null);
                    ViewUtils.getListViewHeight(mExpandSelectBank);
                }
                piggyLoaded = true;
                break;
            case HANDLE_TYPE_BUY_RESULT:
                // Clearing this flag keeps the final block below from overwriting the amount after
                // a purchase.
                buyResultLoaded = false;
                showLoadingDialog(null, 0);
                if (result.isSuccess()) {
                    buyFundResults = (HashMap<String, BuyFundResult>) result.mData;
                    handleBuyResults(buyFundResults);
                } else {
                    // A wrong password lets the user retry in the open dialog. Any other error, or
                    // a missing dialog, closes it and opens the error result page.
                    boolean isPwdError = HandleErrorMgr.checkCodeIsPwdError(result);
                    if (isPwdError) {
                        if (payDialog != null) {
                            payDialog.resetPwdInput(true);
                        } else {
                            dismissPayDialog();
                            FragGroupBuyErrResult.launch(this, result.mErr, 0);
                        }
                    } else {
                        dismissPayDialog();
                        FragGroupBuyErrResult.launch(this, result.mErr, 0);
                    }
                }
                break;
            case HANDLE_TYPE_COMPOSITE:
                // A null Bundle from the repository means the portfolio cannot be bought, and the
                // screen closes with a toast. A failed request closes it too.
                if (result.isSuccess() && result.mData != null) {
                    CompositeProto.CompositeProtoInfo bdl = (CompositeProto.CompositeProtoInfo) result.mData;
                    Bundle info = RepositoryProvider.getGroupRepository().buildBuyDlgArgs(bdl);
                    if (info != null) {
                        showLoadingDialog(null, 0);
                        loadGroupFunds(info);
                    } else {
                        AppLog.showToast("当前组合暂停购买,不可购买");
                        getActivity().finish();
                    }
                } else {
                    AppLog.showToast("请求组合数据信息接口失败");
                    getActivity().finish();
                }
                break;
        }
        // Runs once all three initial queries and the composite step have answered. It pre-fills
        // the amount with the summed per-fund amounts, which triggers onAmountChanged, and then
        // clears the loading state.
        if (fuseLoaded && fundInfoLoaded && piggyLoaded && buyResultLoaded) {
            mEtBuyAmt.setText(FormatUtils.formatNumber(totalDiscount + "", null, "0.00"));
            showLoadingDialog(null, 0);
        }
    }

    /**
     * Stops at the first missing or non-buyable fund, "1" being the only buyable status, and opens
     * the error page with that reason.
     */
    private void checkFundStatus(HashMap<String, BuyFundInf> infos) {
        if (null == infos) {
            return;
        }
        WrapException error = null;
        Set<Map.Entry<String, BuyFundInf>> sets = infos.entrySet();
        for (Map.Entry<String, BuyFundInf> en : sets) {
            BuyFundInf inf = en.getValue();
            if(inf == null){
                error = new WrapException("请求申购信息出错", null, 0);
                break;
            }
            if (!"1".equals(inf.getFundStatus())) {
                error = new WrapException("选中的基金暂时无法购买", null, 0);
                break;
            }
            // Any fund not in share class "A" labels the fee as back-end charged. updateCharge
            // adds fees only for class-"A" funds.
            if (!"A".equals(inf.getShareClass())) {
                mTvCharge.setText("后收费");
            }
        }
        if (null != error) {
            handleError(error);
        }
    }

    /**
     * Shows the fuse notice when at least one fund reports fuse state "2". Empty states are
     * skipped. A failed query reports the error and hides the notice.
     */
    public void handleFuseResult(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess() && result.mData != null) {
            FuseArrDataInfo arrDataInfo = (FuseArrDataInfo) result.mData;
            List<FuseFundInfo> fundInfos = arrDataInfo.getList();
            boolean isShow = false;
            for (int i = 0; i < fundInfos.size(); i++) {
                FuseFundInfo info = fundInfos.get(i);
                String jjzt = info.getFuseStat();
                if (StringUtils.isEmpty(jjzt)) {
                    continue;
                }
                if ("2".equals(jjzt)) {
                    isShow = true;
                    break;
                }
            }
            if (isShow) {
                mTvRongduan.setVisibility(View.VISIBLE);
            } else {
                mTvRongduan.setVisibility(View.GONE);
            }
        } else {
            HandleErrorMgr.handTradeErr(result.mErr, true);
            mTvRongduan.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the loading state and recomputes the limit hint without a new tip query.
     */
    private void resetAmountView() {
        showLoadingDialog(null, 0);
        refreshAmountHint(false);
    }

    /**
     * Sums the fees of class-"A" funds, each on its share of the total, and shows the result. When
     * the total is 0 the text reads "fee-free". The original-rate total is shown only when it is
     * not zero.
     */
    private void updateCharge(String bankCode, double cost, ArrayList<GroupBuyEntity> groupEntities, HashMap<String, BuyFundInf> buyFundInfos) {
        if (null == buyFundInfos) {
            return;
        }

        double totalFee = 0d;
        double totalORate = 0d;
        int length;
        length = groupEntities == null ? 0 : groupEntities.size();
        for (int i = 0; i < length; i++) {
            GroupBuyEntity groupBuyEntity = groupEntities.get(i);
            BuyFundInf inf = buyFundInfos.get(groupBuyEntity.getFundCode());
            if (inf != null && "A".equals(inf.getShareClass())) {
                // Each fund's fee is computed on its own portion. For example, 1000 entered with
                // shares 0.7 and 0.3 gives 700 and 300.
                double fee = calcFee(bankCode, cost * groupBuyEntity.getDiscount(), inf);
                printLog("收费", i + "--->" + fee);
                // -1 (rate data missing) and -2 (no tier for this amount) add nothing to the
                // total.
                if (fee == -1 || fee == -2) {
                    totalFee += 0d;
                } else {
                    totalFee += fee;
                }
                // Reads lastFee, which the calcFee call just above set for this same fund.
                totalORate += lastFee;
            }
        }

        String totalFeeVal = null;
        if (totalFee == 0) {
            totalFeeVal = "免手续费";
        } else {
            totalFeeVal = NumberUtils.toTrimmedString((float) totalFee, 0);
        }

        if (totalORate != 0){
            showOriginalCharge(NumberUtils.toTrimmedString((float) totalORate, 0));
        }

        mTvCharge.setText(totalFeeVal);
    }

    private void showOriginalCharge(String txt){
        new SpanBuilder(txt)
                .applyStyle(0, txt.length(), false)
                .into(mTvChargeOriginal);
    }
    /**
     * Finds the fee tier whose range holds cost, records the discounted agent rate on that tier,
     * and returns the fee by the tier's method. It returns -1 when rate data is missing and -2
     * when no tier matches. As a side effect it sets lastFee to the fee at the original rate.
     */
    private double calcFee(String bankCode, double cost, BuyFundInf buyFundInf) {
        if (buyFundInf == null) {
            return 0.0d;
        }
        List<FeeRateInf> feeRateInfs = buyFundInf.getFeeRateList();
        int length = feeRateInfs == null ? 0 : feeRateInfs.size();
        FeeRateInf rateInf = null;
        float maxAmount, minAmount, agentRate, feeRate = 0.0f;
        // Tier bounds are inclusive at the minimum and exclusive at the maximum. An unparsable
        // bound reads as 0. For example, 5000 matches a tier from 1000 to 5000 only if the next
        // tier starts at 5000.
        for (int i = 0; i < length; i++) {
            rateInf = feeRateInfs.get(i);
            maxAmount = NumberUtils.parseGroupedFloat(rateInf.getMaxFeeAmt(), 0);
            minAmount = NumberUtils.parseGroupedFloat(rateInf.getMinFeeAmt(), 0);
            agentRate = NumberUtils.parseGroupedFloat(rateInf.getAgentFeeRate(), -1);
            feeRate = NumberUtils.parseGroupedFloat(rateInf.getFeeRate(), -1);
            if (cost >= minAmount && cost < maxAmount) {
                // Bank-card payment uses the bank-specific discount rate, while piggy payment uses
                // the piggy discount rate. Either way the lower of the agent rate and the discount
                // rate is stored on the tier object, which is shared with buyFundInfos.
                if (StringUtils.isEquals((Object) "0", (Object) selectedCard.getPayMentType())) {
                    List<BankFeeRateInfo> list = rateInf.getBankFeeRateList();
                    int size = list.size();
                    for (int j = 0; j < size; j++) {
                        BankFeeRateInfo inf = list.get(j);
                        if (inf == null) return -1;
                        String code = inf.getBankCode();
                        if (bankCode == null || code == null) {
                            return -1;
                        }
                        if (StringUtils.isEquals((Object) bankCode, (Object) code)) {
                            String rateStr = inf.getBankDiscountFeeRate();
                            float rate = NumberUtils.parseGroupedFloat(String.valueOf(agentRate), -1);
                            float rate1 = NumberUtils.parseGroupedFloat(rateStr, -1);
                            if (rate == -1 || rate1 == -1) {
                                return -1;
                            }
                            // A bank list with a null entry, or a null code, aborts with -1. Only
                            // a matching code updates the stored rate.
                            if ((rate = NumberUtils.parseGroupedFloat(String.valueOf(Math.min(rate, rate1)), -1)) != -1) {
                                rateInf.setMinAgentFeeRate(String.valueOf(rate));
                            }
                        }
                    }
                } else {
                    String rateStr = rateInf.getCxgDiscountFeeRate();
                    float rate = NumberUtils.parseGroupedFloat(String.valueOf(agentRate), -1);
                    float rate1 = NumberUtils.parseGroupedFloat(rateStr, -1);
                    if (rate == -1 || rate1 == -1) {
                        return -1;
                    }
                    rateInf.setMinAgentFeeRate(String.valueOf(Math.min(rate, rate1)));
                }
                // A matched tier ends the loop with rateInf kept. Otherwise rateInf is reset to
                // null at the end of each pass, so it is non-null after the loop only when a tier
                // matched.
                break;
            }
            // 未命中金额区间
            rateInf = null;
        }

        // 按原费率计算的手续费
        lastFee = 0.00;
        // The original-rate fee is charged on the net amount: rate × cost / (1 + rate). For
        // example, a rate of 0.015 on 10000 gives about 147.78. It uses the feeRate of the last
        // tier examined.
        if (feeRate != -1) {
            lastFee = (double) feeRate * cost / (feeRate + 1.0f);
        }

        if (null == rateInf) {
            return -2;
        }

        // Method "0" is a constant fee, which also replaces lastFee. Method "1" is rate-based.
        // Anything else, including a missing method (treated as "2"), is logged and costs 0.
        String feeMethod = rateInf.getGetFeeRateMethod();
        if (null == feeMethod) {
            feeMethod = "2";
        }
        if ("0".equals(feeMethod)) {
            lastFee = NumberUtils.parseGroupedFloat(rateInf.getConstantFee(), -1);
            return lastFee;
        } else if ("1".equals(feeMethod)) {
            double t = NumberUtils.parseGroupedFloat(rateInf.getMinAgentFeeRate(), -1);
            if (t != -1) {
                // Same net-amount formula with the discounted rate, then kept within the tier's
                // bounds. For example, 147.78 with a maximum fee of 100 and a minimum of 5 gives
                // 100. An unparsable maximum fee reads as 0 and an unparsable minimum as 0.
                t = cost * t / (1 + t);
            }
            double temp;
            if (t == -1) {
                return -1.0;
            } else {
                temp = Math.min(t, NumberUtils.parseGroupedFloat(rateInf.getMaxFee(), 0));
                return Math.max(temp, NumberUtils.parseGroupedFloat(rateInf.getMinFee(), 0));
            }
        }
        AppLog.logDebug("按天收费");
        return 0.0d;
    }

    /**
     * After the bind/sign page returns, the card list is reloaded. The first card with the
     * selected card's bank code gets pay sign 2 and the search stops.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 绑定/签约页返回
        if (requestCode == REQUEST_CODE_BIND_CARD) {
            custCards = UserCache.getCards().filterIdentifyAndVery(true);
            if(custCards != null) {
                for (int i = 0; i < custCards.size(); i++) {
                    CustCard temp = custCards.get(i);
                    if (StringUtils.isEquals((Object) temp.getBankCode(), (Object) selectedCard.getBankCode())) {
                        temp.setPaySign(2);
                        return;
                    }
                }
            }
        }
    }

    /*---------------------------------------银行卡选择处理---------------------------------------------*/

    public List<CustCard> getCustCards() {
        // Reloads custCards only when at least one identified and verified card exists. Otherwise
        // the previously held list, possibly null, is returned.
        if (UserCache.getCards().hasIdentifyAndVery(true)) {
            custCards = UserCache.getCards().filterIdentifyAndVery(true);
            if (custCards != null) {
                return custCards;
            }
        }
        return custCards;
    }

    /**
     * Picks the helper's default card, then splits the cards into groups, preselects a piggy card
     * if it can cover the initial amount, and expands every group. With no cards it returns right
     * after the default pick, and the card groups stay as they were.
     */
    private void selectDefaultCard() {
        selectedCard = CardListHelper.getDefaultPayCard(custCards);
        payModeCode = null;
        int size = custCards == null ? 0 : custCards.size();
        if (size == 0) {
            return;
        }
        cardGroups = new ArrayList<>();
        bankCards = new ArrayList<>();
        fundCards = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            CustCard custCard = custCards.get(i);
            if ("0".equals(custCard.getPayMentType())) {
                bankCards.add(custCard);
            } else {
                fundCards.add(custCard);
            }
        }
        // The comparator takes its arguments in swapped order, so the sort is by available amount
        // in descending order, and fundCards.get(0) is the piggy card with the most money.
        Collections.sort(fundCards, new Comparator<CustCard>() {
            @Override
            public int compare(CustCard variable, CustCard authorEntity) {
                // 注意:降序是交换此处的位置
                BigDecimal vDiscount = NumberUtils.parseBigDecimal(authorEntity.getAvailAmt());
                BigDecimal aDiscount = NumberUtils.parseBigDecimal(variable.getAvailAmt());
                return FormatUtils.compareDecimal(vDiscount, aDiscount);
            }
        });
        cardGroups.add(0, fundCards);
        cardGroups.add(1, bankCards);

        CustCard tempCard = null;
        if (!fundCards.isEmpty()) {
            tempCard = fundCards.get(0);
        }
        if (tempCard != null) {
            float availAmt = FormatUtils.parseFloatOr(tempCard.getAvailAmt(), -1f);
            // The richest piggy card is chosen when it covers totalDiscount, the amount to be
            // pre-filled. For example, 3000 available against a total of 2500 selects piggy mode
            // "06". Otherwise the first bank card is used, which requires at least one bank card.
            if (availAmt >= totalDiscount) {
                selectedCard = tempCard;
                payModeCode = "06";
            } else {
                tempCard = bankCards.get(0);
                payModeCode = null;
                selectedCard = tempCard;
            }
        }

        cardAdapter.updateCards(cardGroups, selectedCard);
        int groupSize = cardGroups == null ? 0 : cardGroups.size();
        for (int i = 0; i < groupSize; i++) {
            mExpandSelectBank.expandGroup(i);
        }
        ViewUtils.getListViewHeight(mExpandSelectBank);
        // Groups are expanded and re-measured, and then the hint is recalculated for the new card.
        resetAmountView();
    }

    /**
     * Recomputes the effective limits from the selected card and the fund limits, and puts a range
     * hint in the amount field. A selected piggy card counts as 0 to 1,000,000,000. A bank card
     * uses its per-transaction limits, with -1 when unknown.
     */
    protected void refreshAmountHint(boolean canRequest) {
        float bankMin = -1;                     //选中卡片的支持单笔最小限额
        float bankMax = -1;                     //选中卡片的支持单笔最大限额
        if(selectedCard != null) {
            if ("1".equals(selectedCard.getPayMentType())) {
                bankMin = 0;
                bankMax = 1000000000;
            } else {
                bankMin = NumberUtils.parseGroupedFloat(selectedCard.getSingleMinLimitAmount(), -1f);
                bankMax = NumberUtils.parseGroupedFloat(selectedCard.getLimitPerTime(), -1f);           //支持最大金额
            }
        }
        maxLimit = FormatUtils.selectValue(bankMax, maxAmt, false, -1f);
        minLimit = FormatUtils.selectValue(bankMin, minAmt, true, -1f);
        String hint = null;
        // Crossed limits give "unable to buy" and skip the tip query.
        if (minLimit != -1f && maxLimit != -1f && minLimit > maxLimit) {
            hint = "无法购买";
        } else {
            if (canRequest && selectedCard != null) {
                queryTipInfo(selectedCard.getBankAcct(), selectedCard.getBankCode());
            }
            // Limits under 10,000,000 are shown as a range, or as a single value when equal. For
            // example, 100 and 50000 give "100-50000", and a minimum of -1 with a maximum of 20000
            // gives "≤20000".
            if (minLimit > 0.01 && maxLimit < 10000000 && maxLimit != -1f) {
                hint = minLimit == maxLimit ? NumberUtils.toTrimmedString(minLimit, 0) : NumberUtils.toTrimmedString(minLimit, 0) + "-" + NumberUtils.toTrimmedString(maxLimit, 0);
            } else if (minLimit == -1f || minLimit <= 0.01) {
                // With no useful minimum and no or very large maximum, no hint is shown.
                if (maxLimit >= 10000000 || maxLimit == -1f) {
                    hint = null;
                } else {
                    hint = "≤" + NumberUtils.toTrimmedString(maxLimit, 0);
                }
            } else if (maxLimit >= 10000000 || maxLimit == -1f) {
                // Reached only with a minimum above 0.01 and no or very large maximum. For
                // example, 1000 with -1 gives "≥1000".
                hint = "≥" + NumberUtils.toTrimmedString(minLimit, 0);
            }

        }
        amountInput.setHint(hint);
    }

    /**
     * Kept so that the buy result can show progress, reset the password input or dismiss the
     * dialog. It is null until showPasswordDialog runs.
     */
    private PayDialog payDialog;

    /**
     * Password-only pay dialog. A submitted password starts the batch buy, and the launcher link
     * opens the reset-password page. The tips line states into how many charges the payment is
     * split, which is one per listed fund.
     */
    private void showPasswordDialog() {
        PayDialog.PayDialogBuilder dlgBui = new PayDialog.PayDialogBuilder(this);
        dlgBui.setMode(PayMode.MODE_ONLY_PWD_VIEW).setPasswordListener(new PasswordListener() {
            @Override
            public void onPwdCallback(String pwd, Object data, int hdType) {
                if (null != payDialog) {
                    payDialog.showProgress(true);
                    payDialog.setProgressText("申请提交中...");
                }
                // Progress is shown before the request, so the dialog stays open until
                // onReqNetFinished or the poller closes it.
                submitGroupBuy(pwd);
                ViewUtils.toggleSoftInput(getActivity().getCurrentFocus(), false);
            }
        }).setLauncherListener(new LauncherListener() {
            @Override
            public void onLauncher() {
                openResetPwd();
            }
        }).show();
        payDialog = dlgBui.getDialog();
        if (null != payDialog && payDialog.getTipsView() != null) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_tips);
            payDialog.getTipsView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            ViewUtils.setVisibility(payDialog.getTipsView(), 0);
            String tip = String.format("此次交易我们将分%1$s笔扣除", fundAdapter == null ? 0 : fundAdapter.getCount() + "");
            payDialog.getTipsView().setText(tip);
        }
    }

    /**
     * 提交申购的商品
     */
    private void submitGroupBuy(String pwd) {
        // Builds one buy item per fund from the amount saved by prepareOrder, and sends them as
        // one batch under a single new order number.
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        String orderNo = FormatUtils.buildOrderNo(0L);
        List<GroupBuyInfo> groupBuyInfos = new ArrayList<>();
        for (int i = 0; i < groupEntities.size(); i++) {
            GroupBuyEntity groupBuyEntity = groupEntities.get(i);
            if (groupBuyEntity == null) {
                continue;
            }
            GroupBuyInfo groupBuyInfo = new GroupBuyInfo();
            groupBuyInfo.setFundCode(groupBuyEntity.getFundCode());
            // Each fund's amount is its share times the entered total. For example, a share of 0.7
            // of 1000 gives about 700. amountStr must parse as a plain number.
            groupBuyInfo.setAppAmt((groupBuyEntity.getDiscount() * Float.valueOf(amountStr)) + "");       //比例计算金额

            groupBuyInfos.add(groupBuyInfo);
        }
        // If every entity was null, nothing is sent, and the dialog closes with an error toast.
        if (groupBuyInfos.size() > 0) {
            FundTradeApi.requestBatchBuyFund(hboneNo, pwd, orderNo, "0", custBankId, groupBuyInfos, payModeCode, HANDLE_TYPE_BUY_RESULT, this);
        } else {
            dismissPayDialog();
            showToast("组合下单参数不完整", false);
        }

    }

    /**
     * Collects the non-empty contract numbers from the per-fund results and hands them to the
     * status poller.
     */
    private void handleBuyResults(HashMap<String, BuyFundResult> results) {
        if (null == results) {
            return;
        }
        Set<Map.Entry<String, BuyFundResult>> set = results.entrySet();
        Iterator<Map.Entry<String, BuyFundResult>> it = set.iterator();
        List<String> contractNos = new ArrayList<>();
        while (it.hasNext()) {
            BuyFundResult target = it.next().getValue();
            if (target != null) {
                String contractNo = target.getContractNo();
                if (!StringUtils.isEmpty(contractNo)) {
                    contractNos.add(contractNo);
                }
            }
        }
        // Runs even when the list is empty. payDialog must still be set, because pollPayResult
        // writes its progress text.
        pollPayResult(contractNos);
    }

    private void pollPayResult(List<String> contractNos) {
        payDialog.setProgressText("支付结果确认中");
        // Polls the trade status of the contracts on the app's main Handler. Every outcome clears
        // the loading state, closes the pay dialog and opens the result page.
        new TradeStatusPoller(FundApp.getApp().getHandler(), new TradeStatusPoller.RetryCallback() {
            @Override
            public boolean onResult(Object resultObj, WrapException error, int reqId, int pollingStatus) {
                showLoadingDialog(null, 0);
                dismissPayDialog();
                HashMap ret = null;
                if (resultObj != null) {
                    ret = (HashMap) resultObj;
                }
                // Status 1 passes the polled map, status -1 passes it with the error, and any
                // other status passes no polled data, so the result page relies on buyFundResults
                // alone.
                if (pollingStatus == 1) {
                    RepositoryProvider.getGroupRepository().showOneClickBuyResult(FragOneClickBuy.this, ret, groupEntities, null, buyFundResults, extraParams);
                } else if (pollingStatus == -1) {
                    RepositoryProvider.getGroupRepository().showOneClickBuyResult(FragOneClickBuy.this, ret, groupEntities, error, buyFundResults, extraParams);
                } else {
                    RepositoryProvider.getGroupRepository().showOneClickBuyResult(FragOneClickBuy.this, null, groupEntities, null, buyFundResults, extraParams);
                }
                return false;
            }
        }).configure(1000, 0, 3).start(contractNos, 3);
    }


    /**
     * Hides the soft keyboard before the normal back handling.
     */
    @Override
    public boolean onBackPressed(boolean isBottomBack) {
        ViewUtils.toggleSoftInput(getActivity().getCurrentFocus(), false);
        return super.onBackPressed(isBottomBack);
    }

    /**
     * Dismisses only a dialog that is currently showing, so it is harmless when there is no dialog
     * or it is already closed.
     */
    private void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    /**
     * Opens the password-modify page in reset mode (ModifyReq(2)) with request code 32, from the
     * pay dialog's launcher link.
     */
    private void openResetPwd() {
        Bundle bundle = BundleBuilder.build("重置交易密码");
        bundle.putParcelable("IT_ENTITY", new ModifyReq(2));
        RouterHelper.launchFrag(this, "/user/FragPwdModify", bundle, 32);
    }

}
