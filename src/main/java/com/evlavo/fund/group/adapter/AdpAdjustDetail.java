/*
 * Adapter listing AdjustFundDetail rows, each showing a fund name and a percent. The adapter-level
 * targetMode flag decides which percent every row shows: the target adjust percent when true, the
 * can-adjust percent when false. Rows read the flag while binding, and setTargetMode does not
 * refresh any rows, so a change only shows on rows bound after it.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.BaseHbAdapter;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.entity.AdjustFundDetail;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class AdpAdjustDetail extends BaseHbAdapter<AdjustFundDetail> {

    private boolean targetMode;

    public AdpAdjustDetail(Context context, List list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_adjust_item, null);
    }

    public boolean getTargetMode() {
        return targetMode;
    }

    public void setTargetMode(boolean targetMode) {
        this.targetMode = targetMode;
    }

    @Override
    protected BaseViewHolder<AdjustFundDetail> createViewHolder() {
        return new AdjustDetailViewHolder();
    }

    class AdjustDetailViewHolder extends BaseViewHolder<AdjustFundDetail> {
        @BindView(R.id.tv_adjust_fundName) TextView mTvFundName;
        @BindView(R.id.tv_adjust_percent) TextView mTvPercent;

        @Override
        protected void initView(View itemView, int viewType) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindData(AdjustFundDetail bean, boolean isSelect) {
            TextHelper.setTextOrDefault(mTvFundName, bean.getFundName(), 0);
            // The chosen percent is first turned into text with String.valueOf. formatRate is
            // called here with a null view, and its return value becomes the percent text.
            mTvPercent.setText(FormatUtils.formatRate(null, String.valueOf(AdpAdjustDetail.this.getTargetMode() ? bean.getTargetAdjustPercent() : bean.getCanAdjustPercent())));
        }
    }
}
