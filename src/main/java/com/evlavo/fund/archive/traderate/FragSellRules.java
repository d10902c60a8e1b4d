/*
 * Shows the sell-rules tab of the trade notice. It has a fee-rate list built from the notes'
 * sell-rate list, plus up to three redemption routes, each with a dated timeline: quick T+1 to a
 * bank card, to the savings pot, and normal to a bank card. initViews finds the views and starts
 * in the empty state. bindData runs each time ItemFrag sees new shared notes; it swaps in the rate
 * list or the empty message, then either hides every route or fills them.
 */
package com.evlavo.fund.archive.traderate;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.traderate.entity.TradeNotesEntity;
import com.evlavo.fund.archive.traderate.view.TradeNoticeTimesShow;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 卖出规则
 */
public class FragSellRules extends ItemFrag {
    private ListView listView;
    private TradeRateAdapter adapter;
    private TextView emptyView;
    private TextView noticeText;
    /**
     * Each route layout holds its own children with the same ids (label, lay_time_line), so the
     * show methods look them up inside that layout rather than in the fragment view.
     */
    private View quickSellLayout;
    private View piggyLayout;//赎回到储蓄罐
    private View bankLayout;//赎回到银行卡

    @Override
    protected int getLayoutId() {
        return R.layout.gm_frag_sell_rules;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        listView = view.findViewById(R.id.listview);
        // The adapter outlives view recreation, so a new ListView shows the rows already set
        // without waiting for data again.
        if (null == adapter) {
            adapter = new TradeRateAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
        // A transparent selector removes the tap highlight from the rate rows.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        emptyView = view.findViewById(R.id.tv_empty);
        noticeText = view.findViewById(R.id.tv_gm_tn_notic1);

        quickSellLayout = view.findViewById(R.id.lay_quick_sell);
        piggyLayout = view.findViewById(R.id.lay_sell_piggy);
        bankLayout = view.findViewById(R.id.lay_sell_bank);

        // Until notes arrive, only the empty message shows; the list and the notice text stay
        // hidden.
        showEmptyState();
    }

    @Override
    protected void bindData(TradeNotesEntity data, boolean onlySellRules) {
        if (CollectionUtils.isEmpty(data.getShList())) {
            showEmptyState();
        } else {
            showRates(data.getShList());
        }
        // In sell-only mode all three route sections are hidden, but the rate list above is still
        // shown.
        if (onlySellRules) {
            piggyLayout.setVisibility(View.GONE);
            quickSellLayout.setVisibility(View.GONE);
            bankLayout.setVisibility(View.GONE);
        } else {
            // Quick redemption is offered only when fastRedeemFlag is exactly "1"; any other
            // value, null included, hides its section and skips filling it.
            boolean hasQuickSell = StringUtils.isEqual("1", data.fastRedeemFlag);
            quickSellLayout.setVisibility(hasQuickSell ? View.VISIBLE : View.GONE);

            if (hasQuickSell) {
                showQuickRedeem(data);
            }
            // The piggy and bank sections are filled on every full bind; their visibility is not
            // changed here.
            showPiggy(data);
            showBank(data);
        }

    }

    private void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noticeText.setVisibility(View.GONE);
    }

    private void showRates(List<TradeNotesEntity.FundRate> rates) {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        noticeText.setVisibility(View.VISIBLE);

        List<RateRow> items = new LinkedList<>();
        // Passing the list's own size turns every rate into one row, in the same order.
        RateListFiller.fillRates(items, rates, rates.size());
        adapter.setItems(items, true);
    }

    private void showQuickRedeem(TradeNotesEntity data) {
        TextView label = quickSellLayout.findViewById(R.id.label);
        label.setText("T+1快速赎回到银行卡");

        TextView subLabel = quickSellLayout.findViewById(R.id.sub_label);
        Drawable drawable = ContextCompat.getDrawable(quickSellLayout.getContext(), R.drawable.icon_fonddetail_flash);
        if (null != drawable) {
            // Bounds are set to the icon's intrinsic size because the span draws the drawable
            // within its bounds; without them it would have no size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The image span covers index 0 to 1, so the leading "-" is replaced by the flash
            // icon. If the drawable is null, the sub label keeps its text from the layout.
            subLabel.setText(new SpanBuilder("-支持T+1赎回到账").setImageSpan(0, 1, drawable));
        }

        TradeNoticeTimesShow timeLine = quickSellLayout.findViewById(R.id.lay_time_line);
        timeLine.getmProfitTimeValue2().setVisibility(View.GONE);
        // Every route's timeline gets the same three labels and the same first three dates (now,
        // trade date, share-confirm date); only the last date, when money arrives, differs per
        // route.
        timeLine.bind("卖出时间", "确认份额", "资金到账",
                data.getNowDtm(), data.getTradeDt(), data.getShAckDt(), data.shReceiptDtFastRedeem);
    }

    private void showPiggy(TradeNotesEntity data) {
        TextView label = piggyLayout.findViewById(R.id.label);
        label.setText("赎回到储蓄罐");

        TradeNoticeTimesShow timeLine = piggyLayout.findViewById(R.id.lay_time_line);
        timeLine.bind("卖出时间", "确认份额", "资金到账",
                data.getNowDtm(), data.getTradeDt(), data.getShAckDt(), data.shReceiptDtPiggy);
        timeLine.getmProfitTimeValue2().setVisibility(View.GONE);
    }

    private void showBank(TradeNotesEntity data) {
        TextView label = bankLayout.findViewById(R.id.label);
        label.setText("普通赎回到银行卡");

        TradeNoticeTimesShow timeLine = bankLayout.findViewById(R.id.lay_time_line);
        timeLine.bind("卖出时间", "确认份额", "资金到账",
                data.getNowDtm(), data.getTradeDt(), data.getShAckDt(), data.getShReceiptDt());
        timeLine.getmProfitTimeValue2().setVisibility(View.GONE);
    }
}
