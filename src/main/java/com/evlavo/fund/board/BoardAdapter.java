/*
 * Builds the fund board list: each row shows a board's title and its best fund with that fund's
 * return, for either the week or the month. Two flags drive everything. weekMode picks which week
 * or month fields are shown and sorted on. ascending picks the comparator's argument order.
 * setData and every toggle re-sort the list through increaseComparator, which reads both flags at
 * compare time. ItemHolder reads the same flags when binding, and a tap on a row's fund opens that
 * fund's detail page.
 */
package com.evlavo.fund.board;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.proto.SectionOrderProtos;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.NumberUtils;

import java.util.Comparator;
import java.util.List;

/**
 * 基金版块
 *
 */
public class BoardAdapter extends AdapterProvider<SectionOrderProtos.SectionOrderItem> {
    /**
     * Kept so that the row click listener in ItemHolder can open the fund detail page.
     */
    Context context;

    public BoardAdapter(Context context, List<SectionOrderProtos.SectionOrderItem> mData) {
        super(context, mData);
        this.context = context;
    }

    /**
     * Stands in for a missing (null) return string before the percent sign is stripped, so replace
     * never runs on null.
     */
    String defaultText = "";
    /**
     * Passed to NumberUtils.parseGroupedFloat as the fallback value for both sides of each
     * comparison.
     */
    float defaultIncrease = -99999;
    /**
     * Chooses the week fields (true) or the month fields (false), both for sorting and for
     * binding.
     */
    boolean weekMode = true;
    /**
     * Chooses which operand order increaseComparator passes to Float.compare.
     */
    boolean ascending = true;

    public boolean isWeekMode() {
        return weekMode;
    }

    public boolean isAscending() {
        return ascending;
    }

    /**
     * The flag is flipped before sorting because the comparator reads ascending during the sort
     * itself.
     */
    public void toggleAscending(boolean showLoading) {
        ascending = !ascending;
        sort(increaseComparator, showLoading);
    }

    /**
     * Sorts again with the current mode and order unchanged.
     */
    public void resort(boolean showLoading) {
        sort(increaseComparator, showLoading);
    }

    @Override
    public void setData(List<SectionOrderProtos.SectionOrderItem> mData, boolean showLoading) {
        super.setData(mData, false);
        sort(increaseComparator, showLoading);
    }

    /**
     * Flips the period first, so the comparator sorts by the newly chosen week or month value.
     */
    public void toggleWeekMode(boolean showLoading) {
        weekMode = !weekMode;
        sort(increaseComparator, showLoading);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return inflater.inflate(R.layout.com_list_board_item, null);
    }

    @Override
    protected BaseViewHolder<SectionOrderProtos.SectionOrderItem> createViewHolder() {
        return new ItemHolder();
    }

    private Comparator<SectionOrderProtos.SectionOrderItem> increaseComparator
            = new Comparator<SectionOrderProtos.SectionOrderItem>() {
        @Override
        public int compare(SectionOrderProtos.SectionOrderItem lhs, SectionOrderProtos.SectionOrderItem rhs) {
            // A null item is handled like a null value and falls through to defaultText below.
            String increase1 = lhs == null ? null :
                    weekMode ? lhs.getIncreasePerWeek() : lhs.getIncreasePerMonth();

            String increase2 = rhs == null ? null :
                    weekMode ? rhs.getIncreasePerWeek() : rhs.getIncreasePerMonth();

            // Nulls are replaced before the replace calls, which would otherwise throw.
            increase1 = increase1 == null ? defaultText : increase1;
            increase2 = increase2 == null ? defaultText : increase2;
            // 移除百分号
            increase1 = increase1.replace("%", "");
            increase2 = increase2.replace("%", "");
            // When ascending is true, the larger change comes first, because the right-hand value
            // is compared against the left.
            if (ascending) {
                // The values are compared directly, so even small gaps keep a consistent order.
                return Float.compare(NumberUtils.parseGroupedFloat(increase2, defaultIncrease),
                        NumberUtils.parseGroupedFloat(increase1, defaultIncrease));
            } else {
                // Here the left value goes first, so smaller returns come first: "1.2%" sorts
                // before "3.5%".
                return Float.compare(NumberUtils.parseGroupedFloat(increase1, defaultIncrease),
                        NumberUtils.parseGroupedFloat(increase2, defaultIncrease));
            }
        }
    };

    /**
     * Inner class, so binding reads the adapter's current weekMode and its context.
     */
    public class ItemHolder extends BaseViewHolder<SectionOrderProtos.SectionOrderItem> {
        TextView titleView;
        TextView fundNameView;
        TextView fundCodeView;
        TextView increaseView;
        ViewGroup fundLayout;

        @Override
        protected void bindViews(View convertView, int position) {
            titleView = convertView.findViewById(R.id.tv_title);
            fundNameView = convertView.findViewById(R.id.tv_fund_name);
            fundCodeView = convertView.findViewById(R.id.tv_fund_code);
            increaseView = convertView.findViewById(R.id.tv_increase);
            fundLayout = convertView.findViewById(R.id.lay_fund);
        }

        @Override
        protected void bindData(SectionOrderProtos.SectionOrderItem item, boolean isEmpty) {
            // Falls back to "暂无数据" when the title has no value.
            titleView.setText(FormatUtils.valueOrDefault(item.getTitle(),
                    0, "暂无数据"));
            String fundName;
            String fundCode;
            String increase;
            // Name, code and return all come from the same period, so a row never mixes week and
            // month data.
            if (weekMode) {
                fundName = item.getBestFundNameOfWeek();
                fundCode = item.getBestFundCodeOfWeek();
                increase = item.getIncreasePerWeek();
            } else {
                fundName = item.getBestFundNameOfMonth();
                fundCode = item.getBestFundCodeOfMonth();
                increase = item.getIncreasePerMonth();
            }
            fundNameView.setText(FormatUtils.valueOrDefault(fundName,
                    0, "暂无数据"));
            fundCodeView.setText(FormatUtils.valueOrDefault(fundCode,
                    0, "--"));
            // Writes the return text, with "--" as the fallback.
            FormatUtils.setIncreaseText(increaseView,
                    increase,
                    "--",
                    true);
            // The title's colour follows the same return string that is shown in increaseView.
            FormatUtils.applyIncreaseColor(titleView, increase);

            // A new listener is set on every bind. It captures the name and code chosen for this
            // bind's period.
            fundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //基金详情
                    FundCollectHelper.openFundDetailByCode(context, fundCode, fundName, "", 0);
                }
            });
        }
    }
}
