/*
 * Row adapter like AdpHbAchievement but with a third value column: each HbAchievement shows its
 * name, the fund value, the tlpj value from getAchievementValue2 and the HS300 value, using the
 * lay_hb_achievement_item2 layout. The holder binds its views in initView and fills them in
 * bindData.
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

public class AdpHbAchievement2 extends AbsAdapter<HbAchievement> {

    /**
     * Passes a null initial data list to the base adapter.
     */
    public AdpHbAchievement2(Context mContext) {
        super(mContext, null);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return inflater.inflate(R.layout.lay_hb_achievement_item2, null);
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

        @BindView(R.id.tv_tlpj_value)
        TextView tvTlpjValue;

        @BindView(R.id.tv_hs300_value)
        TextView tvHs300Value;

        @Override
        protected void initView(View view, int viewType) {
            ButterKnife.bind(this, view);
        }

        @Override
        protected void bindData(HbAchievement item, boolean divLineVisible) {
            TextHelper.setTextOrDefault(tvAchievementType,item.getAchievementName(), 1);
            // All three value columns follow one rule: empty text shows --; otherwise the text is
            // shown as given with a trend number that is 0 unless isNeedRiseDown is true, in which
            // case the value is parsed without %, so -1.2% gives -1.2.
            if(!StringUtils.isEmpty(item.getAchievementValue())){
                FormatUtils.setTextWithTrend(tvFundValue, item.getAchievementValue(), item.isNeedRiseDown() ? NumberUtils.parseGroupedDouble(item.getAchievementValue().replace("%", ""), 0) : 0);
            }else {
                tvFundValue.setText("--");
            }
            // The tlpj column reads getAchievementValue2, not the HS300 field.
            if(!StringUtils.isEmpty(item.getAchievementValue2())){
                FormatUtils.setTextWithTrend(tvTlpjValue, item.getAchievementValue2(), item.isNeedRiseDown() ? NumberUtils.parseGroupedDouble(item.getAchievementValue2().replace("%", ""), 0) : 0);
            }else {
                tvTlpjValue.setText("--");
            }
            if(!StringUtils.isEmpty(item.getAchievementValue300())){
                FormatUtils.setTextWithTrend(tvHs300Value, item.getAchievementValue300(), item.isNeedRiseDown() ? NumberUtils.parseGroupedDouble(item.getAchievementValue300().replace("%", ""), 0) : 0);
            }else {
                tvHs300Value.setText("--");
            }
        }
    }
}
