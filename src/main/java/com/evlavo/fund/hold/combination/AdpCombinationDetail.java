/*
 * Renders a portfolio holding-detail screen as a RecyclerView with one section per view-type
 * constant. The items SparseArrayCompat is keyed by view type. getItemViewType returns the key at
 * each position, and each bind method looks its own HomeItem up again by that key. Because
 * SparseArrayCompat keeps its keys sorted, sections always appear in ascending type order.
 * onCreateViewHolder inflates one layout per type and onBindViewHolder sends each holder to a
 * matching bind method. Clicks either open other screens through RouterHelper or call back into
 * the presenter listener. The accumulated-income section also drives a line chart, and touch
 * selection on it redraws a highlight dot through the shared entries list.
 */
package com.evlavo.fund.hold.combination;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.evlavo.dialog.DialogManager;
import com.evlavo.annotation.aop.AopTrace;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.DashLineDecorationNormal;
import com.evlavo.fund.base.widget.SpacesItemDecoration;
import com.evlavo.fund.chart.AxisLabelCalc;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.chart.mpchart.line.LineChartRenderer2;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.CommonInfo;
import com.evlavo.fund.entity.DailyAccBean;
import com.evlavo.fund.entity.HoldZhDetailModel;
import com.evlavo.fund.hold.model.FundCmsRecommendModel;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class AdpCombinationDetail extends RecyclerView.Adapter {
    /**
     * These constants are both view types and keys in items, so their numeric order is the display
     * order of whichever sections are present.
     */
    public static final int TYPE_HOLD_INFO = 0;
    public static final int TYPE_FIXED = 1;
    public static final int TYPE_FIPPER_NEWS = 2;
    public static final int TYPE_ACCUMULATE = 3;
    public static final int TYPE_BALANCE_OPINION = 4;
    public static final int TYPE_FUND_DETAIL = 5;
    public static final int TYPE_HISTORY_ENTRY = 6;
    public static final int TYPE_TRADE_RECORD = 7;
    public static final int TYPE_INTELLIGENCE_BALANCE = 8;
    public static final int TYPE_NJB_YB = 9;

    /**
     * Holds the hosting fragment's activity, captured once at construction. It is used to inflate
     * flipper rows, resolve colours, show dialogs and route to screens.
     */
    Context context;

    /**
     * Maps view type to section data. Each key holds at most one HomeItem, so each section can
     * appear at most once, and getItemCount equals the number of keys.
     */
    private SparseArrayCompat<HomeItem> items;
    /**
     * Both codes are only forwarded: productCode goes to the history screen, and protocolNo goes
     * to the profit-detail and single-fund screens.
     */
    String productCode, protocolNo;
    /**
     * Compared against AppConstants.channelTypes[1] in bindHoldInfo to decide whether the balance
     * notice line is shown.
     */
    private String channelType;
    /**
     * Presenter whose methods are called from this adapter's click handlers: onProductSelected,
     * onTabChanged, onBuy, onStart and onPause.
     */
    private HoldDetailContract.HoldDetailPresenter listener;
    /**
     * A reused one-element list that backs the highlight-dot data set in showSelectedEntry. It is
     * cleared on every selection, so only the most recently selected entry is kept.
     */
    List<Entry> entries = new ArrayList<>();
    /**
     * Prefix for the read flags in app preferences. The full key is this prefix, an underscore and
     * the news item's column id, and hasUnreadNews checks only whether the key exists.
     */
    public static final String NJB_NEWS_PREFIX = "SF_COMBINATION_NJB_NEWS";

    /**
     * The context field is set from getActivity() at this point, so the fragment must already be
     * attached when the adapter is built, or context is null for every later bind.
     */
    AdpCombinationDetail(SparseArrayCompat<HomeItem> items, String productCode, String protocolNo, String channelType, AbsHbFrag context, HoldDetailContract.HoldDetailPresenter listener) {
        this.items = items;
        this.productCode = productCode;
        this.protocolNo = protocolNo;
        this.channelType = channelType;
        this.context = context.getActivity();
        this.listener = listener;
    }

    /**
     * The view type is the section key itself, not a per-row type, which lets every bind method
     * fetch its data with items.get(type).
     */
    @Override
    public int getItemViewType(int position) {
        return items.keyAt(position);
    }

    /**
     * The three row types that share item_com_combination_detail differ only in holder class and
     * bind logic. A key without a branch here produces no holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HOLD_INFO)
            return new HoldInfoHolder(inflate(parent, R.layout.item_com_hold_info));
        if (viewType == TYPE_FIXED) {
            return new FixedHolder(inflate(parent, R.layout.item_fixed_invest));
        }
        if (viewType == TYPE_FIPPER_NEWS) {
            return new FipperNewsHolder(inflate(parent, R.layout.item_combination_news));
        }
        if (viewType == TYPE_ACCUMULATE) {
            AccmulateHolder accmulateHolder = new AccmulateHolder(inflate(parent, R.layout.lay_accumulated_line_chart_combination));
            // Chart styling happens once per holder at creation, so bindAccumulate only has to
            // supply data, listeners and axis ranges on each bind.
            setupLineChart(accmulateHolder.mLineChart);
            return accmulateHolder;
        }
        if (viewType == TYPE_BALANCE_OPINION) {
            return new BalanceOpinionHolder(inflate(parent, R.layout.item_new_balance_opinion));
        }
        if (viewType == TYPE_FUND_DETAIL) {
            return new FundDetailHolder(inflate(parent, R.layout.item_com_hold_rc_detail));
        }
        if (viewType == TYPE_HISTORY_ENTRY) {
            return new HolderEntryHistotryHold(inflate(parent, R.layout.gm_group_hold_hitory_entry));
        }
        if (viewType == TYPE_TRADE_RECORD) {
            return new TradeRecordHolder(inflate(parent, R.layout.item_com_combination_detail));
        }
        if (viewType == TYPE_INTELLIGENCE_BALANCE) {
            return new IntelligenceBalanceHolder(inflate(parent, R.layout.item_com_combination_detail));
        }
        if (viewType == TYPE_NJB_YB) {
            return new NjbYbHolder(inflate(parent, R.layout.item_com_combination_detail));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a holder that onCreateViewHolder did not create for an unrecognized key.
        if (holder == null)
            return;
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HOLD_INFO)
            bindHoldInfo((HoldInfoHolder) holder, viewType);
        else if (viewType == TYPE_FIXED) {
            bindFixed((FixedHolder) holder, viewType);
        } else if (viewType == TYPE_FIPPER_NEWS) {
            setNjbNews((FipperNewsHolder) holder, viewType);
        } else if (viewType == TYPE_ACCUMULATE) {
            bindAccumulate((AccmulateHolder) holder, viewType);
        } else if (viewType == TYPE_BALANCE_OPINION) {
            bindBalanceOpinion((BalanceOpinionHolder) holder, viewType);
        } else if (viewType == TYPE_FUND_DETAIL) {
            bindFundDetail((FundDetailHolder) holder, viewType);
        } else if (viewType == TYPE_HISTORY_ENTRY) {
            HolderEntryHistotryHold historyHoldHolder = (HolderEntryHistotryHold) holder;
            HomeItem accumItem = items.get(TYPE_HISTORY_ENTRY);
            // A missing history item falls back to an empty wrapper, so the entry row still shows
            // zero counts instead of skipping the bind.
            WrapperHoldHistory wrapperHoldHistory = accumItem == null ? new WrapperHoldHistory() : (WrapperHoldHistory) accumItem.getData();
            bindHistory(historyHoldHolder, wrapperHoldHistory);
        } else if (viewType == TYPE_TRADE_RECORD) {
            bindTradeRecord((TradeRecordHolder) holder);
        } else if (viewType == TYPE_INTELLIGENCE_BALANCE) {
            bindIntelligenceBalance((IntelligenceBalanceHolder) holder, viewType);
        } else if (viewType == TYPE_NJB_YB) {
            bindNjbYb((NjbYbHolder) holder, viewType);
        }
    }

    /**
     * The fund count comes from hisFundHoldList.size() and shows "(0支)" when the list is null or
     * empty. The total shows "0.00元" when income is empty. The click bundle carries the wrapper
     * exactly as passed in, while the text is built from the null-safe copy named history.
     */
    private void bindHistory(HolderEntryHistotryHold holder, WrapperHoldHistory wrapperHoldHistory) {
        WrapperHoldHistory history = wrapperHoldHistory == null ? new WrapperHoldHistory() : wrapperHoldHistory;
        String holdFund = history.hisFundHoldList != null && history.hisFundHoldList.size() > 0 ?
                String.format("历史持仓基金(%d支)", history.hisFundHoldList.size()) : "历史持仓基金(0支)";
        holder.tvHoldCount.setText(holdFund);
        if (StringUtils.isEmpty(history.totalAccumIncome)) {
            holder.tvTotalIncome.setText("0.00元");
        } else {
            String total = ProfitDetailMapper.formatAmount(history.totalAccumIncome, false) + "元";
            holder.tvTotalIncome.setText(total);
        }
        holder.layEntry.setOnClickListener(view -> {
            Bundle bundle = BundleBuilder.build("历史持仓基金");
            bundle.putParcelable("wrapperHoldHistory", wrapperHoldHistory);
            bundle.putString("productCode", productCode);
            RouterHelper.launchFrag(holder.itemView.getContext(), "/gm/FragGroupHoldHistory", bundle);
        });
    }

    /**
     * Does nothing unless the section's data is a HoldZhDetailModel, so any other data type leaves
     * the recycled holder showing its previous content.
     */
    private void bindHoldInfo(HoldInfoHolder holder, int type) {
        HomeItem item = items.get(type);
        if (item == null || item.getData() == null) {
            return;
        }
        if (item.getData() instanceof HoldZhDetailModel) {
            final HoldZhDetailModel model = (HoldZhDetailModel) items.get(type).getData();
            holder.mTvProperty.setText(TextUtils.isEmpty(model.totalAmt) ? "--" : FormatUtils.formatValue(model.totalAmt));

            // The unconfirmed line shows only when the amount parses to more than zero. Because
            // the fallback is 0f, a non-numeric value hides the line just as zero does.
            if (!StringUtils.isEmpty(model.unConfirmedAmt) && NumberUtils.toFloat(model.unConfirmedAmt, 0f) > 0) {
                holder.mTvOnTrade.setText(String.format(context.getString(R.string.gm_pattern_group_hold_detail_unconfirm), TextUtils.isEmpty(model.unConfirmedAmt) ? "--" : FormatUtils.formatValue(model.unConfirmedAmt)));
                holder.mTvOnTrade.setVisibility(View.VISIBLE);
            } else {
                holder.mTvOnTrade.setVisibility(View.GONE);
            }
            // Builds "· detail 查看详情>". The last five characters are the trailing link text, and
            // both the clickable underline span and the light foreground colour are applied to
            // exactly that range. If the suffix text changes, the 5 in both setSpan calls must
            // change with it.
            if (StringUtils.isEqual((Object) AppConstants.channelTypes[1], (Object) channelType) && !StringUtils.isEmpty(model.planOpinionDetail)) {
                SpannableString spannableString = new SpannableString("· " + model.planOpinionDetail + " 查看详情>");
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(View view) {
                        // Passes planOpinionDetailType to the presenter, so the tapped link is
                        // tied to the model captured when this bind ran.
                        listener.onProductSelected(model.planOpinionDetailType);
                    }
                };
                spannableString.setSpan(clickableSpan, spannableString.length() - 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFEDF0FF);
                spannableString.setSpan(colorSpan, spannableString.length() - 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvBalancNotify.setText(spannableString);
                // Without LinkMovementMethod, a TextView does not route touches to ClickableSpan,
                // and the link would not react.
                holder.mTvBalancNotify.setMovementMethod(LinkMovementMethod.getInstance());
                holder.mTvBalancNotify.setVisibility(View.VISIBLE);
            } else {
                holder.mTvBalancNotify.setVisibility(View.GONE);
            }
            // The in-transit marker uses the same "parses to more than zero" rule, with
            // non-numeric values treated as zero.
            if (ParseUtils.toFloat(model.intransitAmt, 0f) > 0) {
                holder.mTvOnBalance.setVisibility(View.VISIBLE);
            } else {
                holder.mTvOnBalance.setVisibility(View.GONE);
            }
            // The visible children are counted after the visibility updates above, so the 12dp top
            // padding reflects this bind's state. For example, zero visible rows gives no padding
            // and one or more gives 12dp.
            int visibleSize = 0;
            for (int i = 0; i < holder.llTradeBalance.getChildCount(); i++) {
                View view = holder.llTradeBalance.getChildAt(i);
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    visibleSize++;
                }
            }
            if (visibleSize > 0) {
                holder.llTradeBalance.setPadding(0, DensityUtils.dip2px(12f), 0, 0);
            } else {
                holder.llTradeBalance.setPadding(0, 0, 0, 0);
            }
            // The clear-hold mark needs totalAmt to parse to zero (non-numeric also counts as
            // zero) and sellWayAmt to be non-empty and zero. For example, totalAmt "0" with
            // sellWayAmt "0" shows it, but the same totalAmt with an empty sellWayAmt hides it.
            if (!StringUtils.isEmpty(model.toString()) && NumberUtils.toFloat(model.totalAmt, 0f) == 0 && !StringUtils.isEmpty(model.sellWayAmt) && NumberUtils.toFloat(model.sellWayAmt, 0f) == 0) {
                holder.mIvClearHold.setVisibility(View.VISIBLE);
            } else {
                holder.mIvClearHold.setVisibility(View.GONE);
            }
            String button;
            // latestIncomeDt is expected as yyyyMMdd and is shown as month-day without leading
            // zeros inside the title. An empty value shows "--".
            if (!StringUtils.isEmpty(model.latestIncomeDt)) {
                button = DateUtils.format(model.latestIncomeDt, "yyyyMMdd", "M-d");
            } else {
                button = "--";
            }
            holder.mItemDateIncome.setTitle(MessageFormat.format("最新收益({0})", button));
            holder.mItemDateIncome.setTips("组合为各成分基金集合，组合日收益=各成分基金最新日收益之和，组合日收益时间=各成分基金的最新日收益时间。因为各成分基金的日收益更新时间可能不同，所以存在组合日收益持续更新的情况。");
            // Passing 0 matches View.VISIBLE, so the row shows an arrow hinting that it opens a
            // detail screen.
            holder.mItemDateIncome.setArrowVisibility(0);
            FormatUtils.setIncomeValue(holder.mItemDateIncome.getItemDetailValueView(), TextUtils.isEmpty(model.latestIncome) ? "--" : FormatUtils.formatValue(model.latestIncome), "--", true);

            holder.mItemCurrIncome.setTitle("当前收益");
            holder.mItemCurrIncome.setTitleTips("", R.drawable.icon_tips_new);
            holder.mItemCurrIncome.setTips("当前收益为本次持仓产生的收益");
            // The value passed here combines the amount with its rate, as built in
            // formatCurrentIncome.
            FormatUtils.setIncomeValue(holder.mItemCurrIncome.getItemDetailValueView(), formatCurrentIncome(model), "--", false);

            holder.mItemAccumulateIncome.setTitle("累计收益");
            holder.mItemAccumulateIncome.setArrowVisibility(0);
            FormatUtils.setIncomeValue(holder.mItemAccumulateIncome.getItemDetailValueView(), TextUtils.isEmpty(model.accumTotalIncome) ? "--" : FormatUtils.formatValue(model.accumTotalIncome), "--", false);

            holder.mItemCostOfCarru.setTitle("持仓成本");
            String cost = "--";
            if (!TextUtils.isEmpty(model.balanceTotalCost)) {
                cost = FormatUtils.formatValue(model.balanceTotalCost);
            }
            holder.mItemCostOfCarru.setValue(cost);

            // Both detail screens receive only protocolNo, so they identify the portfolio by
            // protocol rather than by productCode.
            holder.mItemDateIncome.setOnClickListener(v -> {
                Bundle bundle = BundleBuilder.build("最新收益明细");
                bundle.putString("protocolNo", protocolNo);
                RouterHelper.launchFrag(context, "/gm/FragLastDayProfitDetailFundGroup", bundle);
            });
            holder.mItemAccumulateIncome.setOnClickListener(v -> {
                Bundle bundle = BundleBuilder.build("累计收益明细");
                bundle.putString("protocolNo", protocolNo);
                RouterHelper.launchFrag(context, "/gm/FragTotalProfitDetailListFundGroup", bundle);

            });
        }
    }

    /**
     * Shows the amount, or "--" when it is empty, and appends "(rate%)" only when a rate is
     * present. A formatted amount A with rate R gives "A(R%)". An empty amount with a rate gives
     * "--(R%)".
     */
    private String formatCurrentIncome(HoldZhDetailModel model) {
        String amount = TextUtils.isEmpty(model.currentTotalIncome) ? "--" : FormatUtils.formatValue(model.currentTotalIncome);
        if (!StringUtils.isEmpty(model.currentTotalIncomeRate)) {
            amount += String.format("(%s)", String.format("%s%%", FormatUtils.formatValue(model.currentTotalIncomeRate)));
        }
        return amount;
    }

    /**
     * The data is a list of news layers. The flipper's children are removed and rebuilt on every
     * bind so rebinding never duplicates rows. The red dot is refreshed both here and after each
     * tap, and the flipper stops when there is exactly one item.
     */
    @AopTrace
    private void setNjbNews(FipperNewsHolder fipperHolder, int type) {
        HomeItem item = items.get(type);
        if (item == null || item.getData() == null)
            return;
        List<FundCmsRecommendModel.FundLayer> fundLayers = (List<FundCmsRecommendModel.FundLayer>) item.getData();
        //设置小红点
        fipperHolder.red_dot.setBackground(new ShapeCreator()
                .cornerRadius(5f).solidColor(ContextCompat.getColor(context, R.color.cl_ff5736)).create());
        fipperHolder.red_dot.setVisibility(hasUnreadNews(fundLayers) ? View.VISIBLE : View.GONE);
        fipperHolder.flipper.removeAllViews();
        for (FundCmsRecommendModel.FundLayer fundNews : fundLayers) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_combination_flipper_news, null);
            ((TextView) view.findViewById(R.id.tv_1)).setText(fundNews.getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 标记为已读并刷新小红点
                    FundApp.getApp().getsF().edit().putBoolean(NJB_NEWS_PREFIX + "_" + fundNews.getColumnId(), true).apply();
                    // The read flag is written just before this recompute, so the tapped item no
                    // longer counts as unread and the dot hides once every column id has a key.
                    fipperHolder.red_dot.setVisibility(hasUnreadNews(fundLayers) ? View.VISIBLE : View.GONE);
                    // A tap on an item without a link still marks it read but opens no page.
                    if (fundNews.getUrlLink() != null) {
                        RouterHelper.launchFrag(context, "/web/FragWebView", BundleBuilder.build(fundNews.getName(), "IT_URL", fundNews.getUrlLink()));
                    }
                }
            });

            fipperHolder.flipper.addView(view);
        }
        // A single row is kept still. For any other size the flipper animates through its
        // children.
        if (fundLayers.size() == 1) {
            fipperHolder.flipper.stopFlipping();
        } else {
            fipperHolder.flipper.startFlipping();
        }
    }

    /**
     * Returns true as soon as any layer's key is absent from preferences. Only the key's presence
     * matters, not its stored value. A null or empty list returns false.
     */
    private boolean hasUnreadNews(List<FundCmsRecommendModel.FundLayer> fundlayers) {
        if (CollectionUtils.isEmpty(fundlayers)) {
            return false;
        } else {
            for (FundCmsRecommendModel.FundLayer fundlayer : fundlayers) {
                if (!FundApp.getApp().getsF().contains(NJB_NEWS_PREFIX + "_" + fundlayer.getColumnId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Chooses the schedule label. The label is "创建定投" when there is no schedule, planId is empty,
     * or scheStatus is "3". It is "已暂停" when scheStatus is "4". Otherwise it uses schdeuleDesc as
     * given. The click passes the planId, or null, to onTabChanged.
     */
    private void bindFixed(FixedHolder holder, int type) {
        HomeItem item = items.get(type);
        if (item == null || item.getData() == null) {
            return;
        }
        HoldZhDetailModel model1 = (HoldZhDetailModel) item.getData();
        HoldZhDetailModel.ZhSchduleModel model = null;
        String planId = null;
        if (model1 != null && model1.zhSchduleModel != null) {
            model = model1.zhSchduleModel;
            planId = model.planId;
        }
        boolean isCreate = model == null || StringUtils.isEmpty(planId);
        boolean isDoing = model != null && StringUtils.isEqual((Object) "3", (Object) model.scheStatus);
        if (isCreate || isDoing) {
            holder.mTvFixedContract.setText("创建定投");
        } else {
            if (model != null && StringUtils.isEqual((Object) "4", (Object) model.scheStatus)) {
                holder.mTvFixedContract.setText("已暂停");
            } else {
                //其它状态 直接显示定投结果
                if (model == null) return;
                holder.mTvFixedContract.setText(model.schdeuleDesc);
            }
        }
        // A final copy is needed because model is reassigned above and lambdas or anonymous
        // classes can only capture effectively final locals.
        HoldZhDetailModel.ZhSchduleModel finalModel = model;
        holder.mItemLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTabChanged(finalModel != null ? finalModel.planId : null);
            }
        });
    }

    /**
     * This section has three states. When titleDes is "loading", the progress bar is shown and the
     * chart is left as it was. An empty or null list shows the empty state. Otherwise a styled
     * data set is built, the Y range is fitted and the prompt text is reset.
     */
    private void bindAccumulate(AccmulateHolder holder, int type) {
        HomeItem item = items.get(type);
        //展示加载
        if (StringUtils.isEqual((Object) "loading", (Object) item.getTitleDes())) {
            holder.mProgress.setVisibility(View.VISIBLE);
            return;
        }
        final List<Entry> incomeList = (List<Entry>) item.getData();
        int size = incomeList == null ? 0 : incomeList.size();
        if (size == 0) {
            clearAccumulate(holder);
            return;
        } else {
            holder.dateSelected.setVisibility(View.VISIBLE);
        }
        AppLog.logTagged("ComChart", "incomeDataList size: " + incomeList.size());
        // Both the library's selection listener and the custom finger listener end in
        // showSelectedEntry. requestDisallowInterceptTouchEvent keeps the outer list from taking
        // the drag while a finger is on the chart.
        holder.mLineChart.setDragEnabled(true);
        holder.mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (holder.mLineChart.getParent() != null) {
                    holder.mLineChart.getParent().requestDisallowInterceptTouchEvent(true);
                }
                showSelectedEntry(e, holder);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        holder.mLineChart.setCustomFingerTouchEnable(true, false);
        holder.mLineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean isActive) {
                AppLog.logTagged("CustomTouch", "focus: " + isActive);
                if (holder.mLineChart.getParent() != null) {
                    holder.mLineChart.getParent().requestDisallowInterceptTouchEvent(isActive);
                }
            }

            @Override
            public void onSingleFingerHighlight(int dataIndex, int xPos) {
                AppLog.logTagged("CustomTouch", String.format("onFitSingleTouchIndex, index: %d, xPOs: %d", dataIndex, xPos));
                // The finger index is checked against incomeList before use, so a touch outside
                // the data only logs.
                if (dataIndex >= 0 && dataIndex < incomeList.size()) {
                    Entry selectEntry = incomeList.get(dataIndex);
                    if (selectEntry == null) {
                        AppLog.logTagged("CustomTouch", "selectEntry is null");
                        return;
                    }
                    showSelectedEntry(selectEntry, holder);
                } else {
                    AppLog.logTagged("CustomTouch", "mIncomeDateList is empty");
                }
            }

            @Override
            public void onTwoFingerHighlight(int start, int end) {
                AppLog.logTagged("CustomTouch", String.format("onFitDoubleTouchIndexs, preIndex: %d, sufIndex: %d", start, end));
            }
        });
        holder.mLineChart.setDefaultTounchenabled(true);

        LineDataSet dataSet = new LineDataSet(incomeList, "累计收益");
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(2.5f);
        dataSet.setCircleColor(Color.parseColor("#7487c5"));
        dataSet.setDrawCircleHole(true);
        dataSet.setColor(Color.parseColor("#7487c5"));
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        // Circles are drawn only for a single point, because one entry produces no visible line
        // segment.
        if (incomeList.size() == 1) {
            dataSet.setDrawCircles(true);
        } else {
            dataSet.setDrawCircles(false);
        }
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighLightColor(Color.parseColor("#4b4e61"));

        // An all-zero series has equal minimum and maximum, so it gets the fixed -1 to 1 axis with
        // five labels instead of the computed range. Any non-zero Y switches to setAxisRange.
        boolean isZero = true;
        for (Entry entry : incomeList) {
            if (BigDecimal.ZERO.compareTo(new BigDecimal(entry.getY())) != 0) {
                isZero = false;
                break;
            }
        }
        if (isZero) {
            resetYAxis(holder.mLineChart);
        } else {
            setAxisRange(holder.mLineChart, dataSet.getYMin(), dataSet.getYMax());
        }

        List<ILineDataSet> incomeLines = new ArrayList<>();
        incomeLines.add(dataSet);
        LineData data1 = new LineData(incomeLines);
        holder.mLineChart.setData(data1);
        // Labels appear only where the axis value equals 0 or size-1 and are blank everywhere
        // else. With 30 entries, that means 0 and 29. This pairs with the forced two-label X axis.
        // Each entry's data must be a DailyAccBean for the cast to succeed.
        holder.mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 0 && incomeList.size() > 0) {
                    DailyAccBean dailyAcc = (DailyAccBean) incomeList.get(0).getData();
                    return formatDate(dailyAcc.getDate());
                } else if (value == incomeList.size() - 1 && incomeList.size() > 1) {
                    DailyAccBean accBean = (DailyAccBean) incomeList.get(incomeList.size() - 1).getData();
                    return formatDate(accBean.getDate());
                }
                return "";
            }
        });
        // The hint text replaces any previous selection readout, so a rebind clears the shown date
        // and amount.
        holder.mLineChart.invalidate();
        holder.mProgress.setVisibility(View.GONE);
        showDateIncome(holder, "点击可查看任意日期累计收益");
    }

    /**
     * Fixes the left axis to -1 to 1 with exactly five labels and two decimals, which gives 0.5
     * steps.
     */
    private void resetYAxis(HbFundLineChart chart) {
        chart.getAxisLeft().setAxisMinimum(-1);
        chart.getAxisLeft().setAxisMaximum(1);
        chart.getAxisLeft().setLabelCount(5, true);
        chart.getAxisLeft().setValueFormatter(new DecimalValueFormatter(2, false));
    }

    /**
     * On each selection, a new LineChartRenderer2 is installed with a one-point data set drawn as
     * a solid dot, and the chart is redrawn. The readout text is then built from the entry's
     * DailyAccBean, if it has one.
     */
    private void showSelectedEntry(Entry e, AccmulateHolder holder) {
        List<ILineDataSet> iLineDataSets = new ArrayList<>();
        entries.clear();
        entries.add(e);
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawCircles(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleColor(0xFFFF5736);
        dataSet.setCircleRadius(3);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        iLineDataSets.add(dataSet);

        holder.mLineChart.setRenderer(new LineChartRenderer2(holder.mLineChart, holder.mLineChart.getAnimator(),
                holder.mLineChart.getViewPortHandler(), iLineDataSets));
        holder.mLineChart.invalidate();

        if (e.getData() instanceof DailyAccBean) {
            DailyAccBean bean = (DailyAccBean) e.getData();
            String date = formatDate(bean.getDate());
            // getProfit must be a numeric string, because the BigDecimal constructor throws
            // NumberFormatException on anything else.
            BigDecimal profit = new BigDecimal(bean.getProfit());
            String income = ProfitDetailMapper.formatAmount(profit, false);
            String content = date + "累计收益(元) " + income;
            CharSequence text = content;
            // The colour span starts at the length of the text minus the length of the amount, so
            // only the amount is coloured. For example, "-12.50" at the end of a 20-character
            // string gives the range 14 to 20. Positive amounts are rise red, negative ones fall
            // green, and zero stays uncoloured.
            int start = content.length() - income.length();
            SpanBuilder builder = new SpanBuilder(text);
            if (profit.doubleValue() > BigDecimal.ZERO.doubleValue()) {
                int color = holder.itemView.getContext().getResources().getColor(com.evlavo.lib.utils.R.color.fd_rise_red);
                builder.setColor(start, content.length(), color, false);
                text = builder.build();
            } else if (profit.doubleValue() < BigDecimal.ZERO.doubleValue()) {
                int color = holder.itemView.getContext().getResources().getColor(com.evlavo.lib.utils.R.color.fd_fall_green);
                builder.setColor(start, content.length(), color, false);
                text = builder.build();
            }
            showDateIncome(holder, text);
        }
    }

    private void showDateIncome(AccmulateHolder holder, CharSequence text) {
        AppLog.logTagged("DateIncomeSelect", "income: " + text);
        holder.dateSelected.setText(text);
    }

    /**
     * Converts an eight-digit year-month-day string into a dashed year-month-day form without
     * leading zeros on month and day.
     */
    private String formatDate(String originDate) {
        //yyyyMMdd - yyyy-M-d
        return DateUtils.format(originDate, "yyyyMMdd", "yyyy-M-d");
    }

    /**
     * Hides both the progress bar and the readout, and hands the chart to ChartStyler for its
     * empty look. The mLineChart null check allows a holder without a chart.
     */
    private void clearAccumulate(AccmulateHolder holder) {
        holder.mProgress.setVisibility(View.GONE);
        holder.dateSelected.setVisibility(View.GONE);
        if (holder.mLineChart != null) {
            ChartStyler.showEmptyState(holder.mLineChart);
        }
    }

    /**
     * Without data, the whole opinion row is hidden. With data, a fixed black tag is joined with
     * the description in the tips colour, both at size 14, and "more" calls onBuy.
     */
    private void bindBalanceOpinion(BalanceOpinionHolder holder, int type) {
        HomeItem item = items.get(type);
        if (item == null || item.getData() == null) {
            holder.mItemNewPoint.setVisibility(View.GONE);
            return;
        }
        holder.mItemNewPoint.setVisibility(View.VISIBLE);
        CommonInfo commonInfo = (CommonInfo) item.getData();
        CharSequence fdHomePointSp = SpanBuilder.concat("#研究最新观点#", ContextCompat.getColor(context, R.color.black), 14,
                commonInfo.getDescription(), ContextCompat.getColor(context, R.color.fd_text_tips), 14);
        holder.mTvNewOpinion.setText(fdHomePointSp);
        holder.mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBuy();
            }
        });
    }

    /**
     * Sets a non-scrolling layout manager on the nested list on every bind. It then wires the
     * explanatory dialog and the manual-balance button, and attaches a new CommonAdapter for the
     * CustBalance rows. An empty custBalanceList returns before the decoration and adapter are
     * set.
     */
    private void bindFundDetail(FundDetailHolder holder, int type) {
        HomeItem item = items.get(type);
        if (item == null || item.getData() == null) {
            return;
        }
        RecyclerView recyclerView = holder.mRcFund;
        setupRecycler(recyclerView, holder, false);

        holder.mTvHoldDetailTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗解释
                new DialogManager().showDialog(context,
                        new DialogManager.Builder("我知道了", "", "",
                                "持仓详情为已确认的持仓基金。组合有确认中的交易时，在途金额将在交易确认完成后计入持仓详情。"),
                        0);
            }
        });
        final HomeItem finalItem = item;
        // The manual-balance button opens the web page with the protocolNo stored in the model,
        // not the adapter's protocolNo field.
        if (((HoldZhDetailModel) item.getData()).isShowManualBalance()) {
            holder.mTvBalance.setVisibility(View.VISIBLE);
            holder.mTvBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5Navigator.startPage(context, "SUPER_HOUSE", null, null, ((HoldZhDetailModel) finalItem.getData()).protocolNo);
                }
            });
        } else {
            holder.mTvBalance.setVisibility(View.GONE);
        }
        List<HoldZhDetailModel.CustBalance> custBalanceList = ((HoldZhDetailModel) item.getData()).custBalanceList;
        if (CollectionUtils.isEmpty(custBalanceList))
            return;
        // The dash-line decoration is added only once, so repeated binds of the same holder do
        // not stack it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DashLineDecorationNormal());
        }
        recyclerView.setAdapter(new CommonAdapter<HoldZhDetailModel.CustBalance>(context, R.layout.item_com_hold_fund_detail, custBalanceList) {
            @Override
            protected void convert(ViewHolder holder, HoldZhDetailModel.CustBalance s, int position) {
                bindFundName(holder, s);
                bindScale(holder, s);
                holder.setText(R.id.tvValueTotalValue, TextUtils.isEmpty(s.availAmt) ? "--" : FormatUtils.formatValue(s.availAmt));
                bindAvailVol(holder, s);
                bindLastIncome(holder, s);
                bindTotalCost(holder, s);
                bindCurrentIncome(holder, s);
                bindTotalIncome(holder, s);
                bindShareTips(holder, s);
                bindClickListeners(holder, s);
            }

            private void bindFundName(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                String name = StringUtils.isEmpty(s.fundName) ? "--" : s.fundName;
                // Names longer than eight characters are cut to the first eight plus "...". For
                // example, a ten-character name shows eight characters and the ellipsis.
                if (name.length() > 8) {
                    name = name.substring(0, 8) + "...";
                }
                holder.setText(R.id.tvFundName, name);
                String code = StringUtils.isEmpty(s.fundCode) ? "--" : s.fundCode;
                holder.setText(R.id.tvFundCode, code);
            }

            private void bindScale(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                // The ratio text is built first, but an empty amtRatio shows just "--" instead of
                // "占比 --%".
                String scale = String.format("占比 %s%%", formatRatio(s.amtRatio));
                holder.setText(R.id.tvScale, StringUtils.isEmpty(s.amtRatio) ? "--" : scale);
                holder.setTextColor(R.id.tvScale, Color.parseColor("#333333"));
            }

            // Tapping the income area opens single-fund daily profit, passing fundCode as a
            // Serializable "IT_ID" with protocolNo and fundName. Tapping the name opens fund
            // details with a NetWorthBean that carries only code and name.
            private void bindClickListeners(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                holder.itemView.findViewById(R.id.ctl_income).setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("IT_ID", s.fundCode);
                    bundle.putString("protocolNo", protocolNo);
                    bundle.putString("fundName", s.fundName);
                    RouterHelper.launchFrag(mContext, "/gm/FragDailyProfitDetailListSingleFund", bundle);
                });
                holder.itemView.findViewById(R.id.ll_name).setOnClickListener(view -> {
                    Bundle bundle = BundleBuilder.build("基金详情");
                    NetWorthBean netday = new NetWorthBean();
                    netday.setJjdm(s.fundCode);
                    netday.setJjmc(s.fundName);
                    bundle.putParcelable("IT_ENTITY", netday);
                    RouterHelper.launchFrag(mContext, "/gm/FragFundDetails", bundle);
                });

                holder.getView(R.id.tv_share_tips).setOnClickListener(v -> {
                    if (holder.itemView.getContext() == null)
                        return;
                    DialogManager.Builder builder = new DialogManager.Builder("我知道了", "", "分红提醒", "基金分红是指基金将收益的一部分派发给投资人，主要有两种方式：一种是现金分红，一种是红利再投资。\n"
                            + "组合内的成分基金统一采用红利再投资的分红方式。在成分基金分红的除息日当天，净值下跌，会造成当天基金持仓收益出现暂时亏损。\n"
                            + "红利发放日当天以份额形式下发分红后，持有市值恢复正常。\n"
                            + "基金分红对投资者实际拥有的资产权益没有影响。");
                    builder.setGravity(Gravity.LEFT);
                    new DialogManager().showDialog(holder.itemView.getContext(), builder, 12);
                });
            }

            private void bindAvailVol(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                holder.setText(R.id.tvValueNumber, TextUtils.isEmpty(s.availVol) ? "--" : FormatUtils.formatValue(s.availVol));
            }

            // If the publish date is empty or formatting throws, the label keeps "--" inside its
            // parentheses, so the row still binds.
            private void bindLastIncome(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                String publishDt = s.publishDt;
                String showTipMoodDt = "--";
                if (!StringUtils.isEmpty(publishDt)) {
                    try {
                        showTipMoodDt = DateUtils.format(publishDt, "yyyyMMdd", "M-d");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                holder.setText(R.id.tvLabelLastIncome, String.format("最新收益(%s)", showTipMoodDt));
                holder.setText(R.id.tvValueLastIncome, !TextUtils.isEmpty(s.latestIncome) ? FormatUtils.formatValue(s.latestIncome) : "--");
            }

            private void bindTotalCost(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                AppLog.logDebug("renderCost: " + s.balanceCost);
                holder.setText(R.id.tvValueTotalCost, TextUtils.isEmpty(s.balanceCost) ? "--" : FormatUtils.formatValue(s.balanceCost));
            }

            private void bindCurrentIncome(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                // A null income shows "--" alone. Otherwise the rate is appended unless incomeRate
                // is exactly "--", and an empty rate gives "value(--%)". In "%1s" and "%2s", the
                // digits are minimum widths, not argument indexes, so the arguments fill in order.
                if (s.currentIncome == null) holder.setText(R.id.tvValueCurrentIncome, "--");
                else {
                    String value = (TextUtils.isEmpty(s.currentIncome) ? "--" : FormatUtils.formatValue(s.currentIncome));
                    String tips = TextUtils.isEmpty(s.incomeRate) ? "--" : FormatUtils.formatValue(s.incomeRate);
                    if (StringUtils.isEqual((Object) "--", (Object) s.incomeRate)) {
                        holder.setText(R.id.tvValueCurrentIncome, value);
                    } else {
                        holder.setText(R.id.tvValueCurrentIncome, String.format("%1s(%2s%%)", value, tips));
                    }
                }
            }

            private void bindTotalIncome(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                holder.setText(R.id.tvValueTotalIncome, TextUtils.isEmpty(s.accumIncome) ? "--" : FormatUtils.formatValue(s.accumIncome));
            }

            //是否存在分红
            private void bindShareTips(ViewHolder holder, HoldZhDetailModel.CustBalance s) {
                // The dividend tip shows only when wcxr has a date. The template receives that
                // date as month-day and sqhl formatted as a ratio.
                boolean isShowShareTips = !StringUtils.isEmpty(s.wcxr);
                holder.setVisible(R.id.tv_share_tips, isShowShareTips);
                if (isShowShareTips) {
                    String template = holder.itemView.getContext().getString(R.string.gm_pattern_share_item_group_hold_detail);
                    String value = String.format(template, DateUtils.format(s.wcxr, "yyyyMMdd", "M月d日"), formatRatio(s.sqhl));
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_tips_new);
                    //末尾的@替换为提示图标
                    if (drawable != null) {
                        SpanBuilder spanBuilder = new SpanBuilder(value + "@");
                        // The drawable needs bounds set from its intrinsic size, or it has no area
                        // to draw into when it replaces the placeholder character.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        spanBuilder.setDrawable(value.length(), value.length() + 1, drawable);
                        holder.setText(R.id.tv_share_tips, spanBuilder.build());
                    } else {
                        holder.setText(R.id.tv_share_tips, value);
                    }
                }
            }

            // Shows "--" for an empty ratio; any other value goes through the same amount
            // formatter used for income.
            private String formatRatio(String ratio) {
                if (StringUtils.isEmpty(ratio)) return "--";
                return ProfitDetailMapper.formatAmount(ratio, false);
            }
        });
    }

    /**
     * Vertical scrolling is disabled so the nested list lays out in full inside the outer list.
     * The spacing decoration is added only when requested and the holder is not yet initialized.
     * bindFundDetail passes false, so it never adds spacing.
     */
    private void setupRecycler(RecyclerView recyclerView, AbsRecyHolder holder, boolean hasIntervalLine) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        if (!holder.isInited() && hasIntervalLine) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtils.dip2px(10f)));
        }
    }

    private void bindTradeRecord(TradeRecordHolder holder) {
        holder.mLayComItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the click is wired; this section shows no data from items.
                listener.onStart();
            }
        });
    }

    private void bindIntelligenceBalance(IntelligenceBalanceHolder holder, int type) {
        holder.mLayComItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductSelected("");
            }
        });
        // The cast works because RecyclerView item layout params extend MarginLayoutParams. The
        // top margin is zeroed on every bind so a recycled view keeps no earlier margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        layoutParams.topMargin = 0;
        holder.itemView.setLayoutParams(layoutParams);
        HomeItem item = items.get(type);

        if (item == null || item.getData() == null) {
            return;
        }
        HoldZhDetailModel holdZhDetailModel = (HoldZhDetailModel) item.getData();
        String detail;
        // Only openFlag "1" counts as open; any other value, including null, shows closed. The
        // deviation notice appears only when the feature is closed and deviationTarget is "1".
        if (StringUtils.isEqual((Object) "1", (Object) holdZhDetailModel.openFlag)) {
            detail = "已开启";
        } else {
            detail = "已关闭";
        }
        holder.mTvDetail.setText(detail);
        if (!StringUtils.isEqual((Object) "1", (Object) holdZhDetailModel.openFlag)
                && StringUtils.isEqual((Object) "1", (Object) holdZhDetailModel.deviationTarget)) {
            holder.mTvDeviationTarget.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDeviationTarget.setVisibility(View.GONE);
        }
    }

    /**
     * Like the other two shared-layout sections, this one only wires its click to the presenter
     * and zeroes its top margin; it reads nothing from items.
     */
    private void bindNjbYb(NjbYbHolder holder, int type) {
        holder.mLayComItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPause();
            }
        });
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        layoutParams.topMargin = 0;
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates against the parent with attachToRoot false, so the row gets layout params from the
     * RecyclerView, which the adapter contract requires.
     */
    private View inflate(ViewGroup parent, int resource) {
        return LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
    }

    /**
     * Adds 20% headroom above and below the data and dashed left grid lines of 5-pixel dash and
     * gap, hides the right axis, and forces exactly two X labels to match the first-and-last label
     * formatter.
     */
    private void setupLineChart(HbFundLineChart mLineChart) {
        ChartStyler.styleLineChart(mLineChart);
        mLineChart.setDrawTopBorder(false);
        mLineChart.setCustomGridBgStyle(true);
        mLineChart.getAxisLeft().setSpaceTop(20);
        mLineChart.getAxisLeft().setSpaceBottom(20);
        mLineChart.getAxisLeft().setDrawGridLines(true);
        mLineChart.getAxisLeft().enableGridDashedLine(5, 5, 0);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getXAxis().setTextColor(0xFF999999);
        mLineChart.getXAxis().setLabelCount(2, true);
    }

    /**
     * calcAxisRange returns an array that is read here as minimum, maximum, label count and
     * decimal places, in that order, and the last two are cast to int.
     */
    private void setAxisRange(HbFundLineChart chart, float valueMin, float valueMax) {
        float[] minMax = AxisLabelCalc.calcAxisRange(valueMin, valueMax);
        chart.getAxisLeft().setAxisMinimum(minMax[0]);
        chart.getAxisLeft().setAxisMaximum(minMax[1]);
        chart.getAxisLeft().setLabelCount((int) minMax[2], true);
        chart.getAxisLeft().setValueFormatter(new DecimalValueFormatter((int) minMax[3], false));
    }

}
