/*
 * List adapter for ArchievementRank rows, each showing a date, an income return, a rank and an
 * average. Rows are inflated from com_list_sm_achievement_rank_item; the holder binds its views in
 * initView, and bindData fills them for each item.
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
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.ArchievementRank;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

public class AdpSmIndexArchievementRank extends AbsAdapter<ArchievementRank> {

    public AdpSmIndexArchievementRank(Context mContext, List<ArchievementRank>  mData) {
        super(mContext, mData);
    }


    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.com_list_sm_achievement_rank_item,null);
    }

    @Override
    protected BaseViewHolder createViewHolder() {

        return new ArchievementRankViewHolder();
    }
    class ArchievementRankViewHolder extends BaseViewHolder<ArchievementRank> {


        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_income_return)
        TextView tvIncomeReturn;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_average)
        TextView tvAverage;
        @Override
        protected void initView(View view, int viewType) {
            ButterKnife.bind(this,view);
        }

        @Override
        protected void bindData(ArchievementRank item, boolean divLineVisible) {

            TextHelper.setTextOrDefault(tvDate, item.getDate(), 1);
            // The return is scaled by 100 before formatting, so 0.25 becomes 25.0. -9999 is the
            // second argument to the parse, and if it is returned the result scales to -999900.
            float v = (NumberUtils.parseGroupedFloat(item.getIncomeReturn(), -9999.0F) * 100.0F);

            // 收益率 格式
            FormatUtils.setRateText(tvIncomeReturn,String.valueOf(v));
            tvRank.setText(item.getRank());
            // Unlike the return, the average goes to setRateText as received, without scaling.
            FormatUtils.setRateText(tvAverage,item.getAverage());
        }
    }
}
