/*
 * Shows index valuation rows in a list through the AdapterProvider base. createItemView inflates
 * one row layout and createViewHolder supplies a ValuationViewHolder. The holder looks up the
 * row's views once in bindViews and fills them from a ResultValuationEntity in bindData. The
 * valuation state picks both the colored marker and the status image, and most text fields fall
 * back to "--" when their value is empty.
 */
package com.evlavo.fund.indexvaluation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.collect.ViewStyleHelper;
import com.evlavo.fund.entity.IndexValuationEntity;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

/**
 * 类描述：指数估值列表
 */
public class IndexValuationAdapter extends AdapterProvider<IndexValuationEntity.ResultValuationEntity> {
    /**
     * The list is raw-typed here, but the base class treats it as ResultValuationEntity items.
     */
    public IndexValuationAdapter(Context cxt, List datas) {
        super(cxt, datas);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        // Passing no parent means the row root's XML layout params are not applied, which is why
        // bindViews sets the row spacing in code.
        return inflater.inflate(R.layout.adp_index_valuation, null);
    }

    @Override
    protected BaseViewHolder<IndexValuationEntity.ResultValuationEntity> createViewHolder() {
        return new ValuationViewHolder();
    }

    public class ValuationViewHolder extends BaseViewHolder<IndexValuationEntity.ResultValuationEntity> {
        TextView fundNumText, nameText, peText, percentileText, roeText, dividendRateText;
        View stateColorView;
        ImageView statusImage;

        @Override
        protected void bindViews(View rootView, int position) {
            // The horizontal padding is 15dp converted to pixels, but the vertical padding of 5 is
            // raw pixels and is not scaled by screen density.
            rootView.setPadding(DensityUtils.dip2px(15.0F), 5, DensityUtils.dip2px(15.0F), 5);

            fundNumText = rootView.findViewById(R.id.fund_num);
            stateColorView = rootView.findViewById(R.id.valuationState_color);
            nameText = rootView.findViewById(R.id.tv_zsmc);
            peText = rootView.findViewById(R.id.tv_pe);
            percentileText = rootView.findViewById(R.id.tv_pePercentile);
            roeText = rootView.findViewById(R.id.tv_roe);
            dividendRateText = rootView.findViewById(R.id.tv_dividendRate);
            statusImage = rootView.findViewById(R.id.iv_valuation_status);
        }

        @Override
        protected void bindData(IndexValuationEntity.ResultValuationEntity entity, boolean isLastItem) {
            if (entity == null) {
                return;
            }

            // The same valuation state drives both the color strip and the status icon, so the two
            // always agree for a row.
            ViewStyleHelper.setRatingBackground(stateColorView, entity.getValuationState());
            ViewStyleHelper.setRatingImage(statusImage, entity.getValuationState());
            nameText.setText(entity.getZsmc());
            // The label comes from the entity's type and the value from getPEorPB. For example,
            // type "PE" and value "12.3" give "PE：12.3", while an empty type gives "--：12.3".
            peText.setText((TextUtils.isEmpty(entity.getType()) ? "--" : entity.getType()) + "："
                    + (TextUtils.isEmpty(entity.getPEorPB()) ? "--" : entity.getPEorPB()));
            // The percent sign is added only when a value exists. For example, "35" shows as
            // "百分比：35%", and an empty value shows "百分比：--" with no sign.
            percentileText.setText("百分比："
                    + (TextUtils.isEmpty(entity.getPercentile()) ? "--" : entity.getPercentile() + "%"));
            roeText.setText("ROE："
                    + (TextUtils.isEmpty(entity.getROE()) ? "--" : entity.getROE()));
            dividendRateText.setText("股息率："
                    + (TextUtils.isEmpty(entity.getDividendRate()) ? "--" : entity.getDividendRate() + "%"));
            // For example, a count of "12" reads "12只相关基金", and an empty count reads "--只相关基金".
            fundNumText.setText((TextUtils.isEmpty(entity.getFundTotalNum()) ? "--" : entity.getFundTotalNum()) + "只相关基金");
        }
    }
}
