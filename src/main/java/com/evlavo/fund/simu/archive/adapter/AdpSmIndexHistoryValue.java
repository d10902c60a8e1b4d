/*
 * Turns a list of historical net value records into rows. createItemView inflates the row layout
 * and createViewHolder supplies a holder. The holder's initView binds its four text views through
 * ButterKnife, and bindData fills them from one record. A missing date or value shows as "--", and
 * the change rate is scaled to a percentage before formatting.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 历史净值列表
 */
public class AdpSmIndexHistoryValue extends AbsAdapter<HistoryFundNetValueOfPageProtos.Info> {

    public AdpSmIndexHistoryValue(Context ctx, List data) {
        super(ctx, data);
    }

    @Override
    protected View createItemView(int pos, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.com_list_sm_history_value_item, null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new HistoryValueViewHolder();
    }


    /**
     * The holder's fields are package-visible so the matching ViewBinding class can assign and
     * clear them.
     */
    class HistoryValueViewHolder extends BaseViewHolder<HistoryFundNetValueOfPageProtos.Info> {

        @BindView(R.id.tv_value_date)
        TextView tvValueDate;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_valued)
        TextView tvLjValued;
        @BindView(R.id.tv_increase)
        TextView tvIncrease;

        @Override
        protected void initView(View view, int pos) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(HistoryFundNetValueOfPageProtos.Info item, boolean selected) {
            // An empty jzrq shows "--" instead of being passed to the date converter.
            if (StringUtils.isEmpty(item.getJzrq())) {
                tvValueDate.setText("--");
            } else {
                // The eight-digit yyyyMMdd string keeps only its month and day, in the form MM-dd.
                tvValueDate.setText(DateUtils.convertFormat(item.getJzrq(), "yyyyMMdd", "MM-dd"));
            }

            // The 0 and "--" arguments also apply to the accumulated value on the next line, so an
            // empty value shows "--".
            tvValue.setText(FormatUtils.formatOrDefault(item.getJjjz(), 0, "--"));
            tvLjValued.setText(FormatUtils.formatOrDefault(item.getLjjz(), 0, "--"));
            // The parsed fraction is multiplied by 100, so 0.0123 becomes 1.23. The -9999 default,
            // when it is used, becomes -999900 after scaling.
            float hbxx = NumberUtils.parseGroupedFloat(item.getHbxx(), -9999.0F) * 100.0F;
            // The float is turned into its string form so formatRate can style tvIncrease from
            // text.
            FormatUtils.formatRate(tvIncrease, hbxx + "");
        }
    }

}
