/*
 * Lists a section's funds with name, code, a period increase and a holding-rate bar, and keeps the
 * list sorted by that increase. The row binder and the comparator share the week/month flag and
 * the direction flag. A toggle therefore re-sorts the items, and later binds show the same period
 * that drives the order. Every path that changes the items or a flag ends in sort with the same
 * comparator.
 */
package com.evlavo.fund.board;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.SelectFundFromSectionProtos.SelectFundFromSectionItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.NumberUtils;

import java.util.Comparator;
import java.util.List;

/**
 * <p>板块基金列表的适配器，可按近一周或近一月涨幅排序</p>
 */
public class SelectFundAdapter extends AdapterProvider<SelectFundFromSectionItem> {

    /**
     * Inner, non-static holder that reads the adapter's weekMode at bind time, so rows rebound
     * after toggleWeekMode show the newly chosen period.
     */
    public class FundItemHolder extends BaseViewHolder<SelectFundFromSectionItem> {

        TextView tvPercent;
        TextView tvFundName;
        TextView tvFundCode;
        TextView tvIncrease;
        ProgressBar pbPercent;

        @Override
        protected void initView(View fillViewItem, int typeView) {
            tvPercent = fillViewItem.findViewById(R.id.tv_percent);
            tvFundName = fillViewItem.findViewById(R.id.tv_fund_name);
            tvFundCode = fillViewItem.findViewById(R.id.tv_fund_code);
            tvIncrease = fillViewItem.findViewById(R.id.tv_increase);
            pbPercent = fillViewItem.findViewById(R.id.pb_percent);
        }

        @Override
        protected void bindData(SelectFundFromSectionItem itemData, boolean selAdpOnly) {
            String fundName = itemData.getFundName();
            String fundCode = itemData.getFundCode();

            // Uses the same period choice as the comparator, so the value shown is the current
            // sort key.
            String increase = weekMode ? itemData.getIncreasePerWeek() : itemData.getIncreasePerMonth();
            tvFundName.setText(FormatUtils.orDefault(fundName, 0, "暂无数据"));
            tvFundCode.setText(FormatUtils.orDefault(fundCode, 0, "--"));

            FormatUtils.setIncreaseText(tvIncrease, increase, "--", true);

            String percent = itemData.getHoldRate();
            tvPercent.setText(FormatUtils.orDefault(percent, 0, "--"));

            // The percent sign is dropped before parsing; a null rate stays null and goes to the
            // parser with 0 as its second argument.
            percent = null != percent ? percent.replaceAll("%", "") : percent;

            // 持仓占比限制在 0 到 100 之间
            float progressValue = NumberUtils.parseGroupedFloat(percent, 0);
            progressValue = Math.max(Math.min(progressValue, 100), 0);

            // The cast truncates: "45.6%" becomes 45.6 and then progress 45, while "130%" clamps
            // to 100 and "-5%" to 0.
            pbPercent.setProgress((int) progressValue);
        }
    }

    /**
     * Substituted for a missing item or a missing increase before parsing in the comparator.
     */
    String placeholder = "";
    /**
     * Second argument to parseGroupedFloat in the comparator; where that value comes back, the
     * item ranks below any ordinary percentage.
     */
    float invalidValue = -99999f;
    /**
     * Both flags start true: week period, with larger increases first as the comparator is
     * written.
     */
    boolean weekMode = true;
    boolean ascending = true;

    public SelectFundAdapter(Context context, List<SelectFundFromSectionItem> datas) {
        super(context, datas);
    }

    @Override
    public void setItems(List<SelectFundFromSectionItem> datas, boolean notifyChange) {
        // Items are stored without notifying, and the caller's flag goes to sort instead, so any
        // refresh follows the reordering.
        super.setItems(datas, false);

        sort(sortComparator, notifyChange);
    }

    @Override
    protected BaseViewHolder<SelectFundFromSectionItem> createViewHolder() {
        return new FundItemHolder();
    }

    public boolean isWeekMode() {
        return weekMode;
    }

    public boolean isAscending() {
        return ascending;
    }

    /**
     * Flips the direction and re-sorts; the comparator reads the flag on every comparison, so the
     * same comparator instance serves both directions.
     */
    public void toggleAscending(boolean notifyDataSetChanged) {
        ascending = !ascending;
        sort(sortComparator, notifyDataSetChanged);
    }

    /**
     * Switches the period and re-sorts by it; visible rows pick up the new period when they are
     * rebound.
     */
    public void toggleWeekMode(boolean notifyDataSetChanged) {
        weekMode = !weekMode;

        sort(sortComparator, notifyDataSetChanged);
    }

    @Override
    protected View createItemView(int postion, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.com_list_board_fund_item, null);
    }

    /**
     * Orders by the active period's increase; "ascending" here puts the larger value first, since
     * t1 is compared against t0.
     */
    private Comparator<SelectFundFromSectionItem> sortComparator = new Comparator<SelectFundFromSectionItem>() {
        @Override
        public int compare(SelectFundFromSectionItem arg0, SelectFundFromSectionItem arg1) {
            return compareIncrease(arg0, arg1);
        }

        public int compareIncrease(SelectFundFromSectionItem p0, SelectFundFromSectionItem p1) {

            // A null item is treated like an item with no increase.
            String t0 = null == p0 ? null : (weekMode ? p0.getIncreasePerWeek() : p0.getIncreasePerMonth());
            String t1 = null == p1 ? null : (weekMode ? p1.getIncreasePerWeek() : p1.getIncreasePerMonth());

            t0 = t0 == null ? placeholder : t0;
            t1 = t1 == null ? placeholder : t1;

            // Strips the percent sign, so "12.5%" parses as 12.5.
            t0 = t0.replace("%", "");
            t1 = t1.replace("%", "");

            if (ascending) {
                // The parsed values are compared directly, so only exactly equal values compare equal.
                return Float.compare(NumberUtils.parseGroupedFloat(t1, invalidValue), NumberUtils.parseGroupedFloat(t0, invalidValue));
            } else {
                // Smaller first: for "3%" and "5%", Float.compare(3, 5) is negative, so the 3%
                // item comes first; the branch above swaps the arguments, so 5% leads there.
                return Float.compare(NumberUtils.parseGroupedFloat(t0, invalidValue), NumberUtils.parseGroupedFloat(t1, invalidValue));
            }
        }
    };
}
