/*
 * Adapter that renders each HbAchievement as a row showing its name, the fund's value and the
 * HS300 value. createItemView inflates the row layout, the holder binds its views in initView, and
 * bindData fills them for each item.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

public class AdpHbAchievement extends AbsAdapter<HbAchievement> {

    /**
     * Passes a null initial data list to the base adapter.
     */
    public AdpHbAchievement(Context mContext) {
        super(mContext, null);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.lay_hb_achievement_item, null);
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
        @BindView(R.id.tv_hs300_value)
        TextView tvHs300Value;

        @Override
        protected void initView(View view, int viewType) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(HbAchievement item, boolean divLineVisible) {
            TextHelper.setTextOrDefault(tvAchievementType,item.getAchievementName(), 1);
            // An empty value shows --. Otherwise the text is shown as given, with a trend number:
            // when isNeedRiseDown is true the value is parsed after removing %, so 3.5% gives 3.5;
            // otherwise 0 is passed.
            if(!StringUtils.isEmpty(item.getAchievementValue())){
                FormatUtils.setTextWithTrend(tvFundValue, item.getAchievementValue(), item.isNeedRiseDown() ? NumberUtils.parseGroupedDouble(item.getAchievementValue().replace("%", ""), 0) : 0);
            }else {
                tvFundValue.setText("--");
            }
            // The HS300 column follows the same rule, parsing its own value.
            if(!StringUtils.isEmpty(item.getAchievementValue300())){
                FormatUtils.setTextWithTrend(tvHs300Value, item.getAchievementValue300(), item.isNeedRiseDown() ? NumberUtils.parseGroupedDouble(item.getAchievementValue300().replace("%", ""), 0) : 0);
            }else {
                tvHs300Value.setText("--");
            }
        }
    }
}
