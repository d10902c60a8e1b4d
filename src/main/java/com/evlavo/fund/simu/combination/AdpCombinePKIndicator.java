/*
 * List adapter for a comparison table of performance indicators, with one row per HbAchievement.
 * Each row shows the indicator name in bold plus three values. Row backgrounds alternate between
 * white and a second colour resource according to the item's place in the data list. An empty
 * value is shown as "--".
 */
package com.evlavo.fund.simu.combination;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.adapter.HbBaseAdapter;
import com.evlavo.fund.base.utils.TextViewHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.lib.adapter.BaseViewHolder;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.TextViewUtils;

import java.util.List;

public class AdpCombinePKIndicator extends HbBaseAdapter<HbAchievement> {
    public AdpCombinePKIndicator(Context context, List<HbAchievement> data) {
        super(context, data);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        // Inflated without a parent, so the row XML's root layout params are not applied against
        // the list.
        return mInflater.inflate(R.layout.item_combine_pk_indicator, null);

    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new HbAchievementHolder();
    }

    class HbAchievementHolder extends BaseViewHolder<HbAchievement> {
        @BindView(R.id.tv_achievement_type)
        TextView tvAchievementType;
        @BindView(R.id.tv_fund_value)
        TextView tvFundValue;

        @BindView(R.id.tv_fund_value2)
        TextView tvFundValue2;
        @BindView(R.id.tv_hs300_value)
        TextView tvHs300Value;

        @Override
        protected void initViews(View itemView, int position) {
            // Binds the annotated fields through the generated holder binding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void bindData(HbAchievement data, boolean isNeedInit) {
            // Row shading comes from indexOf, not from a position argument: index 0 is white,
            // index 1 uses cl_fbfbfb and index 2 is white again. indexOf returns the first equal
            // element, so an item equal to an earlier one takes that item's shade.
            boolean isEven = AdpCombinePKIndicator.this.mData.indexOf(data) % 2 == 0;

            ((ViewGroup) tvAchievementType.getParent()).setBackgroundColor(isEven ? Color.WHITE : tvAchievementType.getResources().getColor(R.color.cl_fbfbfb));
            TextViewHelper.setTextWithStyle(tvAchievementType, data.getAchievementName(), Typeface.BOLD);
            if (!StringUtils.isEmpty(data.getAchievementValue())) {
                // For "12.5%" the percent sign is stripped and 12.5 is passed along with the text.
                // When isNeedRiseDown is false, 0.0 is passed instead, and 0.0 is also the
                // fallback given to parseDouble.
                TextViewUtils.setRiseDownText(tvFundValue, data.getAchievementValue(), data.isNeedRiseDown() ? NumberUtils.parseDouble(data.getAchievementValue().replace("%", ""), 0.0) : 0.0);
            } else {
                tvFundValue.setText("--");
            }
            // The same rule holds for the second value and, below, for the third.
            if (!StringUtils.isEmpty(data.getAchievementValue2())) {
                TextViewUtils.setRiseDownText(tvFundValue2, data.getAchievementValue2(), data.isNeedRiseDown() ? NumberUtils.parseDouble(data.getAchievementValue2().replace("%", ""), 0.0) : 0.0);
            } else {
                tvFundValue2.setText("--");
            }
            if (!StringUtils.isEmpty(data.getAchievementValue300())) {
                TextViewUtils.setRiseDownText(tvHs300Value, data.getAchievementValue300(), data.isNeedRiseDown() ? NumberUtils.parseDouble(data.getAchievementValue300().replace("%", ""), 0.0) : 0.0);
            } else {
                tvHs300Value.setText("--");
            }
        }
    }
}
