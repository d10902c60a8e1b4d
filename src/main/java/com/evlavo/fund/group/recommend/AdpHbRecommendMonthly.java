/*
 * Adapter provider for a list of RecommendMonthlyReport items in which each row shows only the
 * report title. Rows are inflated from adp_recommend_monthly_item. Each ViewHolder binds its
 * mTvName through ButterKnife in initView, and bindData then writes the entity title into it.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.RecommendMonthlyReport;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * 月报
 */
public class AdpHbRecommendMonthly extends AdapterProvider<RecommendMonthlyReport> {


    public AdpHbRecommendMonthly(Context context, List<RecommendMonthlyReport> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // With a null root, the layout's own root layout_ attributes are not applied from a
        // parent.
        return inflater.inflate(R.layout.adp_recommend_monthly_item, null);
    }

    @Override
    protected BaseViewHolder<RecommendMonthlyReport> createViewHolder() {
        return new ViewHolder();
    }


    static class ViewHolder extends BaseViewHolder<RecommendMonthlyReport> {
        @BindView(R.id.tv_name)
        TextView mTvName;

        @Override
        protected void initView(View view, int position) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(RecommendMonthlyReport entity, boolean isScrolling) {
            // Needs initView to have run first, because mTvName is only set by the ButterKnife
            // bind there.
            mTvName.setText(entity.title);
        }
    }
}
