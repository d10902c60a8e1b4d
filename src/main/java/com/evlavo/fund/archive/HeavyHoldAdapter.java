/*
 * A list adapter for HeavyHoldItem rows. The row count is capped at getMaxCount() unless limited
 * is true. Each row is filled by a HeavyHoldViewHolder that takes its fundType when created. For
 * the FOF type the holder shows the date and prints zf as a plain percent. For any other type it
 * hides the date and lets FormatUtils.setRateText write zf. Call setFundType before rows are
 * created, because holders built earlier keep the old value.
 */
package com.evlavo.fund.archive;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.mode.HeavyHoldItem;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HeavyHoldAdapter extends AdapterProvider<HeavyHoldItem> {


    /**
     * Read only in createViewHolder, so a later change reaches new holders only.
     */
    protected String fundType;
    /**
     * True means every row is shown through super.getCount(); false applies the getMaxCount() cap.
     */
    private boolean limited;

    public HeavyHoldAdapter(Context context, List<HeavyHoldItem> list, boolean limited) {
        super(context, list);
        this.limited = limited;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    @Override
    protected View createView(int position, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.frag_gm_heavy_hold_item_layout,null);
    }

    @Override
    public int getCount() {
        // when not set, at most getMaxCount() rows are shown
        if(!limited){
            // A minimum of size and cap: with 8 items this returns 5, and with 3 items it returns
            // 3.
            return this.getData().size() >= getMaxCount() ? getMaxCount() :  this.getData().size();
        }else {
            return super.getCount();
        }
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new HeavyHoldViewHolder(fundType);
    }

    /**
     * 重仓
     * */
    public static class HeavyHoldViewHolder extends BaseViewHolder<HeavyHoldItem> {

        /**
         * This is the holder's own copy, fixed when the adapter creates it.
         */
        private String fundType;

        private View colorView;
        private TextView nameView;
        private TextView codeView;
        private TextView valueView;
        private TextView increaseView;
        private TextView dateView;

        public HeavyHoldViewHolder(String fundType) {
            this.fundType = fundType;
        }

        @Override
        protected void initView(View view, int position) {
            colorView = view.findViewById(R.id.v_color);
            nameView = view.findViewById(R.id.tv_name);
            codeView = view.findViewById(R.id.tv_code);
            valueView = view.findViewById(R.id.tv_value);
            increaseView = view.findViewById(R.id.tv_increase);
            dateView = view.findViewById(R.id.tv_date);

            // The colour marker is hidden on every row.
            colorView.setVisibility(View.GONE);
        }

        @Override
        protected void bindData(HeavyHoldItem item, boolean isRefresh) {
            // Only the FOF type gets a dated row with a plain-percent increase.
            if (StringUtils.isEqual((Object) FundClassTypes.FOF.getFundType(), (Object) fundType)) {
                nameView.setText(item.mc);
                // The code view is cleared when dm is empty, so a recycled row does not keep
                // the previous item's code text.
                codeView.setText(StringUtils.isEmpty(item.dm) ? "" : String.format("(%s)", item.dm));
                valueView.setText(formatPercent(item.zb));
                increaseView.setText(formatPercent(item.zf));
                // rq is parsed as yyyyMMdd and shown as MM-dd.
                dateView.setText(DateUtils.formatDate(item.rq, "yyyyMMdd", "MM-dd"));
                // Both branches set the date visibility explicitly, so a recycled row never keeps
                // the previous row's state.
                dateView.setVisibility(View.VISIBLE);
            } else {
                nameView.setText(item.mc);
                codeView.setText(StringUtils.isEmpty(item.dm) ? "" : String.format("(%s)", item.dm));
                valueView.setText(formatPercent(item.zb));
                // For other types the increase text is written by FormatUtils.setRateText, not by
                // formatPercent.
                FormatUtils.setRateText(increaseView, item.zf);
                dateView.setVisibility(View.GONE);
            }
        }

    }

    private static String formatPercent(String value) {
        // Empty input, as judged by StringUtils.isEmpty, becomes "--"; anything else gets "%"
        // appended, so "12.5" becomes "12.5%".
        return StringUtils.isEmpty(value) ? "--" : value + "%";
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
        // This refreshes the list so getCount applies the new limited value.
        notifyDataSetChanged();
    }

    public int getMaxCount() {
        // It is public and non-final, so a subclass can change the cap used by getCount.
        return 5;
    }
}
