/*
 * Shows the user's custom-portfolio holdings as a pull-to-refresh list, with a summary header
 * above the rows. A refresh calls requestData, which asks FundTradeApi for the holdings. On
 * success it fills the adapter with the strategy rows and binds the header totals. On failure it
 * resets the header only when the list is empty, then reports the error. Each row is a
 * HoldItemHolder, which formats one StrategyItemHold. A tap on a row opens either an H5 page or
 * the native hold screen, chosen by a stored setting. Returning from a screen started with request
 * code 1 triggers another refresh.
 */
package com.evlavo.fund.hold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.CustomGroupHoldList;
import com.evlavo.fund.entity.StrategyCurrentAsset;
import com.evlavo.fund.entity.StrategyItemHold;
import com.evlavo.fund.entity.StrategyTotal;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;

import java.math.BigDecimal;
import java.util.List;

public class FragCustomGroupHoldList extends AbsHbFrag {

    private RecyclerView listHold;
    private SmartRefreshLayout refreshLayout;
    private View headerView;
    private TypedAdapter<StrategyItemHold> adapter;

    private TextView labelTotalHold;
    private TextView totalHold;
    private TextView onPayText;
    private View onPayIcon;
    private View profitLayout;
    private TextView labelCurrentIncome;
    private TextView valueCurrentIncome;
    private TextView labelLastIncome;
    private TextView valueLastIncome;
    private TextView labelCost;
    private TextView valueCost;
    private TextView labelTotalIncome;
    private TextView valueTotalIncome;

    /**
     * This is the only request code onActivityResult acts on. Each row click passes 1 as the last
     * argument of launchStrategyHold, which is the same value.
     */
    private static final int REQ_ACTIVITY_RESULT = 1;
    private static final int TIP_REQ_CODE = 2;
    private static final int TIP_LIST_CODE = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_custom_group_hold_list;
    }

    @Override
    protected void initViews(View root, Bundle state) {
        listHold = root.findViewById(R.id.list_hold);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // Only pull-to-refresh is used, because the whole list comes from one request and there is
        // nothing to page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> requestData());
        headerView = createHeaderView();
        // setupList must run before the header is attached below, because that is where adapter is
        // created. The header views are cached by createHeaderView so that bindSummary can write
        // to them later.
        setupList();
        ((GroupAdapter) adapter).addHeader(1, headerView, false);
    }

    /**
     * Runs on every refresh, whether started by a pull, by autoRefresh in initData or by
     * onActivityResult. The same callback handles both success and failure.
     */
    private void requestData() {
        refreshLayout.finishRefresh(); // 关闭加载动画
        // Pulling is blocked while the request is in flight. The callback turns it back on as its
        // last step, on success and failure alike.
        refreshLayout.setEnableRefresh(false);
        FundTradeApi.requestCustomGroupHold(result -> {
            refreshLayout.finishRefresh();
            if (result != null && result.isSuccess() && result.mData instanceof CustomGroupHoldList) {
                CustomGroupHoldList data = (CustomGroupHoldList) result.mData;
                // A null strategyList leaves the rows already shown, but the header is still
                // rebound from this response.
                if (data.strategyList != null) {
                    setStrategyList(data.strategyList);
                }
                bindSummary(data.strategyTotalModel, data.currentAssetModel);
            } else {
                // A failed refresh resets the header to its placeholders only when no rows are
                // loaded. Otherwise the last good data stays on screen.
                if (adapter.getDataCount() <= 0) {
                    bindSummary(null, null);
                }
                if (result != null && result.mErr != null) {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
            }
            refreshLayout.setEnableRefresh(true);
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        // The first load goes through the refresh listener, so it shows the refresh animation and
        // runs requestData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_ACTIVITY_RESULT ) {
            refreshLayout.setEnableRefresh(true);
            // Refresh is enabled first, in case the screen was left while a request was still
            // running with pulling disabled.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_label_last_income) {
            showTip(getString(R.string.gm_tips_last_income));
        } else if (id == R.id.tv_label_cost) {
            showTip(getString(R.string.gm_tips_cost));
        } else if (id == R.id.tv_label_current_income) {
            showTip(getString(R.string.gm_tips_current_income));
        }
        return super.onXmlBtClick(v);
    }

    private void setupList() {
        listHold.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row is inflated from gm_item_custom_group_hold and holds a reference to this
        // fragment. The fragment is needed for navigation when the row is tapped.
        adapter = new TypedAdapter.AdapterBuilder<StrategyItemHold>()
                .viewFactory((group, position) -> new HoldItemHolder(ItemViewInflater.inflateItem(R.layout.gm_item_custom_group_hold, group), this))
                .binder((holder, position, data) -> {
                    // Only the first row has its top margin cleared, so it sits directly under the
                    // header. Other rows keep the margin from their layout.
                    if (position == 0){
                        RecyclerView.LayoutParams layoutParams =
                                (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        layoutParams.topMargin = 0;
                        holder.itemView.setLayoutParams(layoutParams);
                    }
                    // Each bound row gets a white background with rounded corners of radius 5.
                    holder.itemView.setBackground(ShapeCreator.createRounded(ContextCompat.getColor(holder.itemView.getContext(), R.color.white),5));
                    if (holder instanceof HoldItemHolder) {
                        ((HoldItemHolder) holder).bind(data);
                    }
                })
                .build();
        listHold.setAdapter(adapter);
    }

    private View createHeaderView() {
        // The header is inflated against contentView and its views are stored in fields, so it
        // must exist before any bindSummary call.
        View header = ItemViewInflater.inflateItem(R.layout.gm_header_custom_group_hold, ( ViewGroup) contentView);
        labelTotalHold = header.findViewById(R.id.tv_label_total_hold);
        totalHold = header.findViewById(R.id.tv_total_hold);
        onPayText = header.findViewById(R.id.tv_on_pay);
        onPayIcon = header.findViewById(R.id.icon_on_pay);
        profitLayout = header.findViewById(R.id.cl_profit);
        labelCurrentIncome = header.findViewById(R.id.tv_label_current_income);
        valueCurrentIncome = header.findViewById(R.id.tv_value_current_income);
        labelLastIncome = header.findViewById(R.id.tv_label_last_income);
        valueLastIncome = header.findViewById(R.id.tv_value_last_income);
        labelCost = header.findViewById(R.id.tv_label_cost);
        valueCost = header.findViewById(R.id.tv_value_cost);
        labelTotalIncome = header.findViewById(R.id.tv_label_total_income);
        valueTotalIncome = header.findViewById(R.id.tv_value_total_income);
        return header;
    }


    /**
     * With null arguments, as on a failed first load, the total reads "计算中" and the pending-buy
     * line is hidden. The four income values show "--", and the income labels carry no date.
     */
    private void bindSummary(StrategyTotal total, StrategyCurrentAsset asset) {
        totalHold.setText(ProfitDetailMapper.formatAmountOrDefault(total == null ? "" : total.totalAmt, "计算中", false));
        bindUnconfirmBuy(total);
        bindCurrentIncome(asset);
        bindLastIncome(asset);
        bindCost(asset);
        bindTotalIncome(asset);
    }


    private void bindUnconfirmBuy(StrategyTotal total) {
        String value = total == null || total.unConfirmBuyAmt == null ? "" : total.unConfirmBuyAmt;
        BigDecimal amount = StringUtils.isEmpty(value) ? BigDecimal.ZERO : NumberUtils.parseBigDecimal(value);
        // The pending-buy line shows only when the amount parses above zero. For example, "0" or
        // an empty value hides both the text and the icon. A value of "100" shows it as "当前有"
        // followed by the formatted amount and "元买入待确认".
        boolean hide = StringUtils.isEmpty(value) || amount.compareTo(BigDecimal.ZERO) <= 0;
        if (hide == false) {
            String displayValue = ProfitDetailMapper.formatAmount(value, false);
            onPayText.setText(String.format("当前有%s元买入待确认", displayValue));
            onPayText.setVisibility(View.VISIBLE);
            onPayIcon.setVisibility(View.VISIBLE);
        } else {
            onPayText.setVisibility(View.GONE);
            onPayIcon.setVisibility(View.GONE);
        }
    }

    private void bindCurrentIncome(StrategyCurrentAsset asset) {
        String date = asset == null ? "" : asset.currentTotalIncomeDt;
        setIncomeLabel(labelCurrentIncome, date, "当前收益");
        String value = asset == null ? "" : asset.currentTotalIncome;
        FormatUtils.formatAmount(value, valueCurrentIncome, "--");
    }

    private void bindLastIncome(StrategyCurrentAsset asset) {
        String date = asset == null ? "" : asset.dailyTotalIncomeDt;
        setIncomeLabel(labelLastIncome, date, "最新收益");
        String value = asset == null ? "" : asset.dailyTotalIncome;
        FormatUtils.formatSigned(value, valueLastIncome, "--", true);
    }

    private void bindCost(StrategyCurrentAsset asset) {
        // The cost and total-income labels have no date, unlike the two income labels above them,
        // so they are set to fixed text.
        labelCost.setText("持仓成本");
        //请求异常的时候没有
        String cost = asset == null ? "" : asset.balanceTotalCost;
        valueCost.setText(ProfitDetailMapper.formatAmountOrDefault(cost, "--", false));
    }

    private void bindTotalIncome(StrategyCurrentAsset asset) {
        labelTotalIncome.setText("累计收益");
        String total = asset == null ? "" : asset.accumTotalIncome;
        valueTotalIncome.setText(ProfitDetailMapper.formatAmountOrDefault(total, "--", false));
    }

    /**
     * A date in yyyyMMdd form is reformatted to MM-dd and added in parentheses after the prefix,
     * as in "当前收益(MM-dd)". With an empty date the bare prefix is shown.
     */
    private static void setIncomeLabel(TextView label, String date, String prefix) {
        String text;
        if (StringUtils.isEmpty(date)) {
            text = prefix;
        } else {
            text = String.format("%s(%s)", prefix, DateUtils.formatDate(date, "yyyyMMdd", "MM-dd"));
        }
        label.setText(text);
    }

    private void showTip(String content) {
        DialogManager dm = new DialogManager();
        DialogManager.Builder builder = new DialogManager.Builder("", "我知道了", "", "", content);
        dm.showDialog(getContext(),  builder, 1);
    }

    private void setStrategyList(List<StrategyItemHold> list) {
        adapter.setItems(list);
    }

    /**
     * Returns "--" when the amount is empty. Otherwise it returns the formatted amount, followed
     * by the formatted rate in parentheses when a rate is present. A "%" is added only if the
     * formatted rate lacks one, so a rate already ending in "%" is not doubled. The whole text is
     * coloured by the sign of the raw amount. The method is static so that HoldItemHolder can use
     * it.
     */
    static CharSequence formatRateText(String amount, String rate) {
        if (StringUtils.isEmpty(amount)) {
            return "--";
        }
        String safeAmount = ProfitDetailMapper.formatAmount(amount, false);
        String safeRate = StringUtils.isEmpty(rate) ? "" : ProfitDetailMapper.formatAmount(rate, false);
        String display = safeAmount;
        if (!StringUtils.isEmpty(safeRate)) {
            String rateText = safeRate.endsWith("%") ? safeRate : safeRate + "%";
            display = String.format("%s(%s)", safeAmount, rateText);
        }
        SpanBuilder builder = new SpanBuilder(display);
        builder.setColorSpan(0, display.length(), getIncomeColor(amount), false);
        return builder.build();
    }

    private static int getIncomeColor(String rawIncome) {
        // Above zero gives the rise red, below zero the fall green, and exactly zero the neutral
        // black. The colour comes from the application's resources, so no fragment context is
        // needed.
        BigDecimal value = NumberUtils.parseBigDecimal(rawIncome);
        int colorRes = R.color.fd_unbiased_black;
        int compare = value.compareTo(BigDecimal.ZERO);
        if (compare > 0) {
            colorRes = R.color.fd_rise_red;
        } else if (compare < 0) {
            colorRes = R.color.fd_fall_green;
        }
        return GlobalApp.getApp().getResources().getColor(colorRes);
    }

    /**
     * Static holder that binds one StrategyItemHold to a row. It keeps the fragment only as the
     * host for the screens opened by a tap.
     */
    private static class HoldItemHolder extends RecyclerView.ViewHolder {
        private TextView labelText;
        private TextView totalHoldText;
        private TextView dateText;
        private TextView lastIncomeText;
        private TextView totalIncomeText;
        private TextView tagsText;
        private FragCustomGroupHoldList host;

        public HoldItemHolder(View itemView, FragCustomGroupHoldList host) {
            super(itemView);
            this.host = host;
            labelText = itemView.findViewById(R.id.tv_label);
            totalHoldText = itemView.findViewById(R.id.tv_total_hold);
            dateText = itemView.findViewById(R.id.tv_label_date);
            lastIncomeText = itemView.findViewById(R.id.tv_last_income);
            totalIncomeText = itemView.findViewById(R.id.tv_total_income);
            tagsText = itemView.findViewById(R.id.tags);
            // The tags view is hidden when the holder is created, and bind never shows it again.
            tagsText.setVisibility(View.GONE);
        }

        /**
         * Missing values fall back to fixed text. The name and income fields use "--", and the
         * hold amount uses "计算中", the same placeholder as the header total.
         */
        void bind(StrategyItemHold item) {
            labelText.setText(StringUtils.isEmpty(item.productName) ? "--" : item.productName);
            setTotalHold(item.totalAmt);
            bindLastIncome(item);
            bindCurrentIncome(item);
            bindClick(item);

        }

        private void bindLastIncome(StrategyItemHold item) {
            String date = item.dailyTotalIncomeDt;
            setIncomeLabel(dateText, date, "最新收益");
            String value = item.dailyTotalIncome;
            FormatUtils.formatSigned(value, lastIncomeText, "--", true);
        }

        private void setTotalHold(String raw) {
            totalHoldText.setText(ProfitDetailMapper.formatAmountOrDefault(raw, "计算中", false));
        }

        private void bindCurrentIncome(StrategyItemHold item) {
            totalIncomeText.setText(formatRateText(item.currentTotalIncome, item.currentTotalIncomeRate));
        }

        private void bindClick(StrategyItemHold item) {
            // The listener is set on every bind, so a recycled row always opens the item it
            // currently shows.
            itemView.setOnClickListener(v -> {
                // The H5 route is taken only when the stored "Custom-Porfolio-isH5" setting equals
                // "1" and the item has an h5HoldUrlKey. Every other case goes to the native
                // strategy-hold screen.
                if(StringUtils.isEqual(GlobalApp.getApp().getsF().getString("Custom-Porfolio-isH5",""),"1")){//h5
                    if(TextUtils.isEmpty(item.h5HoldUrlKey)){
                        RouterManager.getInstance().getProvider(IGmProvider.class).launchStrategyHold(host, item.productName, "", item.protocolNo, 1);
                    }else{
                        H5Navigator.startPage(host, "PORTFOLIO_ASSET", null, null,
                                item.h5HoldUrlKey, StringUtils.replaceText(item.h5HoldParam,"&","="));
                    }
                }else{ //native
                    RouterManager.getInstance().getProvider(IGmProvider.class).launchStrategyHold(host, item.productName, "", item.protocolNo, 1);
                }
            });
        }
    }
}
