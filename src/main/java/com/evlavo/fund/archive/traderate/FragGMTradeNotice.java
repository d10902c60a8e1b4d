/*
 * Shows a fund's trading notice page. initData sends a trade-notes request keyed by the IT_FROM
 * tag. onReqNetFinished then takes the returned TradeNotesEntity and fills the status rows, the
 * times-and-fees footer and the fee-rate table, with a different layout for the subscription
 * period (认购) than for regular purchase. The response is kept in the entity field, and both
 * rate-range selectors read it when they open a shared bottom-sheet list; picking a range rebinds
 * that row's four fee columns. Redemption rates become rows of the list adapter, with the footer
 * view added below them.
 */
package com.evlavo.fund.archive.traderate;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evlavo.component.widgets.CustmonListView;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.fund.archive.traderate.view.TradeNoticeTimesShow;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.property.config.suggest.SpaceDecoration;
import com.evlavo.fund.widgets.CommonItemView;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易须知
 */
public class FragGMTradeNotice extends AbsHbFrag implements IReqNetFinished {
    /**
     * Handle type sent with the request and checked in the callback, so only this request's result
     * is bound.
     */
    private static final int REQ_NOTICE_TYPE = 2;

    private String fromTag;
    /**
     * True in the subscription period; read first from the arguments, then replaced by the value
     * derived from the response's fund status, which all later binding uses.
     */
    private boolean isRengou;
    private CustmonListView listView;
    private TradeRateListAdapter adapter;
    /**
     * Redemption rate rows handed to the list adapter; created in initData and appended to by
     * bindShRates.
     */
    private List<TradeRateRow> rows;
    private TextView emptyView;

    //买入状态信息填充
    private LinearLayout buyParent;
    private CommonItemView shengouStatus, shuhuiStatus, dingtouStatus, qigouMoney;
    private TextView mgrFeeValue1, mgrFeeValue3, mgrFeeValue4;
    //浮动费率信息
    private View footView, floatFeeLayout;
    private TextView notice1, notice2;
    private LinearLayout tn1Parent, tn3Parent, tn4Parent;
    private TextView title1, title2, title3, value1, value2, value3, value4;
    private TradeNoticeTimesShow buyTimeShow, sellTimeShow;
    private TextView labelFoot;

    //费率信息
    private TextView nameRateBuy, nameRateFix;
    private TextView selectorRateBuy, selectorRateFix;
    private TextView valueRateBuyRaw, valueRateFixRaw;
    private TextView valueRateBuyBank, valueRateFixBank;
    private TextView valueRateBuyCurrent, valueRateFixCurrent;
    private TextView valueRateBuyNetBank, valueRateFixNetBank;
    private View emptyTable;
    private TextView labelRate;

    /**
     * Description of the floating management fee, passed to FragGmFloatDesc when the fee link is
     * clicked; stays null when the response has no such memo.
     */
    private String floatDescText;
    /**
     * Last successful response; while it is null the count helpers return 0, so both selectors
     * return before opening anything.
     */
    private TradeNotesEntity entity;
    /**
     * Bottom sheet built once and shared by both selectors; each open replaces rangeAdapter's
     * binder and items.
     */
    private BottomSheetDialog rangeDialog;
    private RecyclerView rangeRecycler;
    private TypedAdapter<TradeNotesEntity.FundRate> rangeAdapter;
    /**
     * Highlighted position in the buy range list; starts at 0 to match bindSgRates, which binds
     * the first entry by default.
     */
    private int selectedBuyIndex = 0;
    private int selectedFixIndex = 0;
    private View valueTable;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_gm_fund_trade_notice_layout;
    }

    @Override
    protected void initView(View vRoot, Bundle savedInstanceState) {
        listView = vRoot.findViewById(R.id.listview);
        listView.setExpanded(true);
        emptyView = vRoot.findViewById(R.id.tv_empty);

        buyParent = vRoot.findViewById(R.id.buy_parent);
        qigouMoney = vRoot.findViewById(R.id.qigou_money);
        shengouStatus = vRoot.findViewById(R.id.shengou_status);
        shuhuiStatus = vRoot.findViewById(R.id.shuhui_status);
        dingtouStatus = vRoot.findViewById(R.id.dingtou_status);

        // The footer is inflated without a parent and is attached to the list only after a
        // successful response.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.frag_gm_fund_trade_notice_foot, null);
        mgrFeeValue1 = footView.findViewById(R.id.tv_gm_mgrfee_value1);
        floatFeeLayout = footView.findViewById(R.id.lay_mgrfee_float);
        mgrFeeValue3 = footView.findViewById(R.id.tv_gm_mgrfee_value3);
        mgrFeeValue4 = footView.findViewById(R.id.tv_gm_mgrfee_value4);

        notice1 = footView.findViewById(R.id.tv_gm_tn_notic1);
        tn1Parent = footView.findViewById(R.id.tv_gm_tn1_parent);
        title1 = footView.findViewById(R.id.tv_gm_tn_title1);
        title2 = footView.findViewById(R.id.tv_gm_tn_title2);
        tn3Parent = footView.findViewById(R.id.tv_gm_tn3_parent);
        title3 = footView.findViewById(R.id.tv_gm_tn_title3);
        tn4Parent = footView.findViewById(R.id.tv_gm_tn4_parent);
        value1 = footView.findViewById(R.id.tv_gm_tn_value1);
        value2 = footView.findViewById(R.id.tv_gm_tn_value2);
        value3 = footView.findViewById(R.id.tv_gm_tn_value3);
        value4 = footView.findViewById(R.id.tv_gm_tn_value4);
        notice2 = footView.findViewById(R.id.tv_gm_tn_notic2);
        buyTimeShow = footView.findViewById(R.id.buy_time_show);
        sellTimeShow = footView.findViewById(R.id.sell_time_show);
        labelFoot = footView.findViewById(R.id.label_foot);


        // These rate-table views live in the fragment root and are found through findView, unlike
        // the footer views above.
        nameRateBuy = findView(R.id.tv_name_rate_buy);
        nameRateFix = findView(R.id.tv_name_rate_fix);
        selectorRateBuy = findView(R.id.tv_selector_rate_buy);
        selectorRateFix = findView(R.id.tv_selector_rate_fix);
        valueRateBuyRaw = findView(R.id.tv_value_rate_buy_raw);
        valueRateFixRaw = findView(R.id.tv_value_rate_fix_raw);
        valueRateBuyBank = findView(R.id.tv_value_rate_buy_bank);
        valueRateFixBank = findView(R.id.tv_value_rate_fix_bank);
        valueRateBuyCurrent = findView(R.id.tv_value_rate_buy_current);
        valueRateFixCurrent = findView(R.id.tv_value_rate_fix_current);
        valueRateBuyNetBank = findView(R.id.tv_value_rate_buy_net_bank);
        valueRateFixNetBank = findView(R.id.tv_value_rate_fix_net_bank);

        valueTable = findView(R.id.cl_value_table);
        emptyTable = findView(R.id.tv_empty_table);
        labelRate = findView(R.id.tv_label_rate);

        // Opens the range picker for the buy row; it does nothing when the fragment is detached or
        // when the list for the current mode is empty.
        selectorRateBuy.setOnClickListener(v -> {
            if (getContext() == null) {
                return;
            }
            // Subscription mode checks the rg list, otherwise the sg list; for example, isRengou
            // false with an empty sg list returns here.
            if (isRengou ? getRgCount() <= 0 : getSgCount() <= 0) {
                return;
            }

            initRangeDialog();
            // A null window token means the clicked view is not attached to a window, so the
            // dialog is not shown.
            if (null == rangeDialog || v.getWindowToken() == null) {
                return;
            }
            // The binder is set on every open because the adapter is shared with the
            // fixed-investment selector; tapping a row stores its position and rebinds the buy
            // row.
            rangeAdapter.setItemBinder((holder, position, item) -> {
                TextView name = holder.itemView.findViewById(R.id.tv_item_range);
                name.setText(item.getRateSection());
                // The row at selectedBuyIndex gets the highlight colour and every other row gets
                // the normal text colour.
                name.setTextColor(position == selectedBuyIndex ? 0xFFFF5736 : 0xFF4B4C61);
                holder.itemView.setOnClickListener(v1 -> {
                    rangeDialog.dismiss();
                    selectedBuyIndex = position;
                    bindSgRate(item);
                });
            });
            // entity is non-null here because the count check above passed.
            rangeAdapter.setItems(isRengou ? entity.getRgList() : entity.getSgList());
            rangeAdapter.notifyDataSetChanged();
            if (!rangeDialog.isShowing()) {
                rangeDialog.show();
            }
        });

        // Same flow for the fixed-investment row, using the dt list and selectedFixIndex.
        selectorRateFix.setOnClickListener(v -> {
            if (getContext() == null) {
                return;
            }
            if (getDtCount() <= 0) {
                return;
            }

            initRangeDialog();
            if (null == rangeDialog || v.getWindowToken() == null) {
                return;
            }
            rangeAdapter.setItemBinder((holder, position, item) -> {
                TextView name = holder.itemView.findViewById(R.id.tv_item_range);
                name.setText(item.getRateSection());
                name.setTextColor(position == selectedFixIndex ? 0xFFFF5736 : 0xFF4B4C61);
                holder.itemView.setOnClickListener(v1 -> {
                    rangeDialog.dismiss();
                    selectedFixIndex = position;
                    bindDtRate(item);
                });
            });
            rangeAdapter.setItems(entity.getDtList());
            rangeAdapter.notifyDataSetChanged();
            if (!rangeDialog.isShowing()) {
                rangeDialog.show();
            }
        });
    }

    @Override
    protected void initData(Bundle paramBundle) {
        // With an empty IT_FROM tag no request is sent, so the page keeps only the empty list
        // adapter.
        fromTag = paramBundle.getString("IT_FROM");
        isRengou = paramBundle.getBoolean("IT_VALUE_1");
        rows = new ArrayList<TradeRateRow>();
        if (adapter == null) {
            // An adapter that already exists is reused rather than rebuilt.
            adapter = new TradeRateListAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        if (!StringUtils.isEmpty(fromTag)) {
            showLoadingMsg("正在请求", false, false);
            FundTradeApi.reqTradeNotes(fromTag, REQ_NOTICE_TYPE, this);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The callback may arrive after the fragment has left its activity; in that case no view
        // is touched.
        if (null == getActivity()) {
            return;
        }
        showLoadingDialog((DialogManager.Builder) null, 0);
        if (result.mReqOpt.getHandleType() == REQ_NOTICE_TYPE) {
            if (result.isSuccess() && result.mData != null) {
                listView.setVisibility(View.VISIBLE);

                TradeNotesEntity response = (TradeNotesEntity) result.mData;
                if (null != response) {
                    // The mode is recomputed from the response's fund status and overrides the
                    // value from the arguments.
                    isRengou = response.isRengou(response.getFundStat());
                    // The footer is added to the list on each successful result.
                    listView.addFooterView(footView);
                    if (isRengou) {
                        buyTimeShow.setVisibility(View.GONE);
                        sellTimeShow.setVisibility(View.GONE);
                        labelFoot.setVisibility(View.GONE);
                    } else {
                        // Each time row gets three labels plus the current time, the trade date
                        // and two milestone dates; the sell row then hides its second value.
                        buyTimeShow.bind("买入时间", "确认份额", "查看盈亏",response.getNowDtm(), response.getTradeDt(), response.getSgAckDt(), response.getSgProfitDt());
                        sellTimeShow.bind("卖出时间", "确认份额", "资金到账",response.getNowDtm(), response.getTradeDt(),response.getShAckDt(), response.getShReceiptDt());
                        sellTimeShow.getmProfitTimeValue2().setVisibility(View.GONE);
                        labelFoot.setVisibility(View.VISIBLE);
                    }
                    //状态
                    bindStatus(response);
                    //日期及费用
                    bindTimesAndFees(response);
                    //数据更新
                    bindData(response);
                }
            } else {
                // On failure the list is hidden, a text message shows in its place, and the error
                // goes to the shared error handler.
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("请求失败");
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }


    /**
     * Each count helper returns 0 when the response or its list is missing, so callers can compare
     * sizes without null checks.
     */
    private int getSgCount() {
        if (null == entity) {
            return 0;
        }
        if (null == entity.getSgList()) {
            return 0;
        }
        return entity.getSgList().size();
    }

    private int getRgCount() {
        if (null == entity) {
            return 0;
        }
        if (null == entity.getRgList()) {
            return 0;
        }
        return entity.getRgList().size();
    }

    private int getDtCount() {
        if (null == entity) {
            return 0;
        }
        if (null == entity.getDtList()) {
            return 0;
        }
        return entity.getDtList().size();
    }

    private int getShCount() {
        if (null == entity) {
            return 0;
        }
        if (null == entity.getShList()) {
            return 0;
        }
        return entity.getShList().size();
    }

    /**
     * Stores the response and then chooses between the empty notice and the rate table.
     */
    private void bindData(TradeNotesEntity entity) {
        this.entity = entity;
        labelRate.setText(isRengou ? "认购费率" : "申购与定投费率");

        // Subscription mode needs rg entries; otherwise either sg or dt entries are enough. For
        // example, sg size 0 with dt size 2 gives 2 > 0, so the table shows.
        boolean hasRg = isRengou ? getRgCount() > 0 : getSgCount() + getDtCount() > 0;
        if (!hasRg) {
            emptyTable.setVisibility(View.VISIBLE);
            valueTable.setVisibility(View.GONE);
        } else {
            emptyTable.setVisibility(View.GONE);
            valueTable.setVisibility(View.VISIBLE);

            // An empty share-class label still yields a valid name; String.format("认购%s费率", "")
            // gives "认购费率".
            String type = entity.getFundShareClassLabel(entity.getFundShareClass());
            if (StringUtils.isEmpty(type)) {
                type = "";
            }
            if (isRengou) {
                String name = String.format("认购%s费率", type);
                nameRateBuy.setText(name);
                // In subscription mode only the buy row is named; the fixed-investment row's label
                // is hidden.
                hideFixRateRow();
                bindSgRates(entity.getRgList());
            } else {
                nameRateBuy.setText("申购(前端)费率");
                String name = String.format("申购%s费率", type);
                nameRateBuy.setText(name);
                showFixRateRow();
                bindSgRates(entity.getSgList());
                // The fixed-investment row starts on its first range, as the buy row does.
                bindDefaultDtRate(entity);
            }
        }

        // Redemption rows are bound whether or not the rate table is visible.
        bindShRates(entity, getShCount());
    }

    /**
     * Appends a header row and then the rate rows to rows, and hands the whole list to the
     * adapter.
     */
    private void bindShRates(TradeNotesEntity entity, int shCount) {
        rows.add(new TradeRateRow("赎回费率", true));
        notice1.setVisibility(View.VISIBLE);
        TradeRateRowHelper.fillRates(rows, entity.getShList(), shCount);
        adapter.setData(rows, true);
    }

    /**
     * With no dt entries, a placeholder rate whose section is "--" is bound, so the row shows
     * dashes instead of reading an empty list.
     */
    private void bindDefaultDtRate(TradeNotesEntity entity) {
        TradeNotesEntity.FundRate rate;
        if (entity.getDtList() != null && entity.getDtList().size() > 0) {
            rate = entity.getDtList().get(0);
        } else {
            rate = new TradeNotesEntity.FundRate();
            rate.setRateSection("--");
        }
        bindDtRate(rate);
    }

    /**
     * Same fallback for the buy row: the first entry if there is one, otherwise a "--"
     * placeholder.
     */
    private void bindSgRates(List<TradeNotesEntity.FundRate> rates) {
        TradeNotesEntity.FundRate rate;
        if (rates != null && rates.size() > 0) {
            rate = rates.get(0);
        } else {
            rate = new TradeNotesEntity.FundRate();
            rate.setRateSection("--");
        }
        bindSgRate(rate);
    }

    /**
     * A "--" section is shown as plain text, and any other section gets the dropdown arrow from
     * setRateText. The four columns show the base, bank-card, current-account and online-bank
     * rates, each with its discount memo where one exists.
     */
    private void bindSgRate(TradeNotesEntity.FundRate rate) {
        if (StringUtils.isEqual("--", rate.getRateSection())) {
            selectorRateBuy.setText("--");
        } else {
            setRateText(rate.getRateSection(), selectorRateBuy);
        }
        setFeeText(valueRateBuyRaw, rate.getFeeRate(), "");
        setFeeText(valueRateBuyBank, rate.getDkFeeRate(), rate.dkDisFeeRateMemo);
        setFeeText(valueRateBuyCurrent, rate.getCxgFeeRate(), rate.cxgDisFeeRateMemo);
        setFeeText(valueRateBuyNetBank, rate.zhkFeeRate, rate.zhkDisFeeRateMemo);
    }

    private void bindDtRate(TradeNotesEntity.FundRate rate) {
        if (StringUtils.isEqual("--", rate.getRateSection())) {
            selectorRateFix.setText("--");
        } else {
            setRateText(rate.getRateSection(), selectorRateFix);
        }
        setFeeText(valueRateFixRaw, rate.getFeeRate(), "");
        setFeeText(valueRateFixBank, rate.getDkFeeRate(), rate.dkDisFeeRateMemo);
        setFeeText(valueRateFixCurrent, rate.getCxgFeeRate(), rate.cxgDisFeeRateMemo);
        setFeeText(valueRateFixNetBank, rate.zhkFeeRate, rate.zhkDisFeeRateMemo);
    }

    /**
     * 绑定状态信息
     */
    private void bindStatus(TradeNotesEntity entity) {
        // The minimum amount shows "--" when empty; the three status rows are always filled but
        // hidden in subscription mode.
        buyParent.setVisibility(View.VISIBLE);
        qigouMoney.setTitleValue("起购金额", TextUtils.isEmpty(entity.getMinAmt()) ? "--" : FormatUtils.formatAmount(entity.getMinAmt(), 0));
        shengouStatus.setTitleValue("申购状态", entity.isAllowSg() ? "可申购" : "不可申购");
        shuhuiStatus.setTitleValue("赎回状态", FormatUtils.getRedeemStatus(entity.isAllowSh(), entity.isFundOpenflag(entity.getFundOpenflag())));
        dingtouStatus.setTitleValue("定投状态", entity.isAllowDt() ? "可定投" : "不可定投");
        //认购情况下隐藏状态
        if (isRengou) {
            shengouStatus.setVisibility(View.GONE);
            shuhuiStatus.setVisibility(View.GONE);
            dingtouStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Subscription mode hides both time rows and rows 1 and 4, and shows the fundraising start and
     * end dates converted from yyyyMMdd to yyyy-M-d. Otherwise, rows 1 and 2 show the confirmation
     * and arrival memos, and rows 3 and 4 are hidden.
     */
    private void bindTimesAndFees(TradeNotesEntity entity) {
        if (isRengou) {
            buyTimeShow.setVisibility(View.GONE);
            sellTimeShow.setVisibility(View.GONE);
            ((View)value4.getParent()).setVisibility(View.GONE);
            tn1Parent.setVisibility(View.GONE);
            title2.setText("募集开始日");
            value2.setText(TextUtils.isEmpty(entity.getIpoStartDt()) ? "--" : DateUtils.formatDate(entity.getIpoStartDt(), "yyyyMMdd", "yyyy-M-d"));
            title3.setText("募集结束日");
            value3.setText(TextUtils.isEmpty(entity.getIpoEndDt()) ? "--" : DateUtils.formatDate(entity.getIpoEndDt(), "yyyyMMdd", "yyyy-M-d"));
        } else {
            buyTimeShow.setVisibility(View.VISIBLE);
            sellTimeShow.setVisibility(View.VISIBLE);
            notice2.setVisibility(View.GONE);
            title1.setText("申购确认时间");
            value1.setText(TextUtils.isEmpty(entity.getSgAcksMemo()) ? "--" : entity.getSgAcksMemo());
            title2.setText("赎回到账时间");
            value2.setText(TextUtils.isEmpty(entity.getShReceiptMemo()) ? "--" : entity.getShReceiptMemo());
            tn3Parent.setVisibility(View.GONE);
            tn4Parent.setVisibility(View.GONE);
        }
        mgrFeeValue1.setText(FormatUtils.formatValue(entity.getJjglfMemo(), 0, "--"));
        // The floating-fee layout appears only when its memo is non-empty, and that memo is kept
        // for the description page.
        if (StringUtils.isEmpty(entity.getQtfzMemo())) {
            ViewUtils.setVisibilityIfChanged(floatFeeLayout, View.GONE);
        } else {
            floatDescText = entity.getQtfzMemo();
            ViewUtils.setVisibilityIfChanged(floatFeeLayout, View.VISIBLE);
        }
        mgrFeeValue3.setText(FormatUtils.formatValue(entity.getJjtgfMemo(), 0, "--"));
        mgrFeeValue4.setText(FormatUtils.formatValue(entity.getJjxsfwfMemo(), 0, "--"));
    }

    @Override
    public boolean onXmlBtClick(android.view.View v) {
        // Opens the description page with the stored text under IT_VALUE_1, the key
        // FragGmFloatDesc reads.
        if (v.getId() == R.id.tv_gm_mgrfee_value2) {
            RouterHelper.launchFrag(this, "/gm/FragGmFloatDesc",
                    BundleBuilder.create("浮动管理费率说明", "IT_VALUE_1", floatDescText));
        }
        // The base class result is always returned, including after launching the page.
        return super.onXmlBtClick(v);
    }

    /**
     * Only the row's name label is hidden; its value views keep their current visibility.
     */
    private void hideFixRateRow() {
        nameRateFix.setVisibility(View.GONE);
    }

    private void showFixRateRow() {
        nameRateFix.setVisibility(View.VISIBLE);
    }

    /**
     * An empty rate shows "--"; a non-empty discount memo is appended in parentheses after the
     * formatted rate.
     */
    private void setFeeText(TextView textView, String rate, String disRate) {
        if (StringUtils.isEmpty(rate)) {
            textView.setText("--");
            return;
        }
        if (TextUtils.isEmpty(disRate)) {
            textView.setText(FormatUtils.formatValue(rate, 0, "--"));
        } else {
            textView.setText(FormatUtils.formatValue(rate, 0, "--")+"("+FormatUtils.formatValue(disRate, 0, "--")+")");
        }
    }

    /**
     * Appends a placeholder "_" and covers that one character with the arrow ImageSpan; for rate
     * "0-100万" of length 6, the span runs from index 6 to 7. Without a context or drawable, the
     * text is plain.
     */
    private void setRateText(String rate, TextView target) {
        SpanBuilder builder = new SpanBuilder(rate);
        if (getContext() != null) {
            Drawable arrowDrawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_fund_down);
            if (arrowDrawable != null) {
                int padding = DensityUtils.dip2px(4.0F);
                // The left bound is shifted by 4dp, so the arrow sits apart from the text.
                arrowDrawable.setBounds(new Rect(padding, 0, padding + arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight()));
                // "_" is a placeholder character replaced by the arrow image
                builder = new SpanBuilder(rate + "_");
                builder.setSpan(new ImageSpan(arrowDrawable, ImageSpan.ALIGN_BASELINE),
                        rate.length(), rate.length() + 1);
            }
        }
        builder.applyTo(target);
    }

    private void initRangeDialog() {
        // The analytics event is recorded on every call, before the early return, so each selector
        // tap that passes the checks is tracked.
        AnalyticsHelper.trackEventVarargs(getActivity(), "76910");
        if (null != rangeDialog) {
            return;
        }
        // Built only on the first call; later calls return above and reuse it.
        rangeDialog = new BottomSheetDialog(getContext());
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.gm_selector_range_trade_notice, null);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> rangeDialog.dismiss());
        rangeRecycler = rootView.findViewById(R.id.rcl_range);
        rangeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rangeRecycler.addItemDecoration(new SpaceDecoration(0, 1));

        // Each row is wrapped in a plain ViewHolder; the binder that fills rows is set later by
        // the selector listeners.
        rangeAdapter = new TypedAdapter.AdapterBuilder<TradeNotesEntity.FundRate>()
                .setHolderCreator((viewGroup, viewType) -> {
                    View rootView1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gm_item_range_trade_notice, viewGroup, false);
                    return new RecyclerView.ViewHolder(rootView1){};
                }).build();
        rangeRecycler.setAdapter(rangeAdapter);

        rangeDialog.setContentView(rootView);
    }

    /**
     * Looks views up in the base class's mRootView; the generic return type saves a cast at each
     * call.
     */
    private <V extends View> V findView(int viewId) {
        return mRootView.findViewById(viewId);
    }
}
