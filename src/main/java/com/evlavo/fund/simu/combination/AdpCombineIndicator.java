/*
 * Feeds a list of HbAchievement entries to an AdapterProvider, one row per entry with a name and
 * two values. createItemView inflates the row and createViewHolder supplies a holder whose
 * initView binds its views once. bindData then fills those views for each entry, striping rows by
 * their position in the adapter's items list and showing "--" for empty values.
 */
package com.evlavo.fund.simu.combination;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpCombineIndicator extends AdapterProvider<HbAchievement> {


    public AdpCombineIndicator(Context ctx, List<HbAchievement> list) {
        super(ctx, list);
    }

    @Override
    protected View createItemView(int type, ViewGroup contain) {
        return inflater.inflate(R.layout.item_combine_indicator, null);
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
        protected void initView(View v, int pos) {
            ButterKnife.bind(this, v);
        }

        @Override
        protected void bindData(HbAchievement data, boolean isSel) {
            // The row index comes from items.indexOf, so equal entries share the stripe of their
            // first occurrence. Index 0 is white, index 1 gets cl_fbfbfb, and so on alternately;
            // the name view's parent takes the color.
            boolean isEvenRows = (AdpCombineIndicator.this.items.indexOf(data) % 2 == 0);
            ((ViewGroup)tvAchievementType.getParent()).setBackgroundColor(isEvenRows ? Color.WHITE : tvAchievementType.getResources().getColor(R.color.cl_fbfbfb));

            TextHelper.setTextOrDefault(tvAchievementType, data.getAchievementName(), 1);

            if (!StringUtils.isEmpty(data.getAchievementValue())) {
                // When isNeedRiseDown is true, the value is parsed with its percent signs removed,
                // and 0 is used if parsing fails, so "12.5%" passes 12.5 as the trend. Otherwise
                // the trend passed is 0.
                boolean isGrea = data.isNeedRiseDown();
                FormatUtils.setTextWithTrend(tvFundValue, data.getAchievementValue(),isGrea ?NumberUtils.parseGroupedDouble(data.getAchievementValue().replace("%",""),0D):0D );
            } else {
                tvFundValue.setText("--");
            }

            // Same rule as for the fund value, applied to getAchievementValue300 and tvHs300Value.
            if (!StringUtils.isEmpty(data.getAchievementValue300())) {
                boolean isGrea = data.isNeedRiseDown();
                FormatUtils.setTextWithTrend(tvHs300Value,data.getAchievementValue300(),isGrea ? NumberUtils.parseGroupedDouble(data.getAchievementValue300().replace("%",""),0D) : 0D);
            } else {
                tvHs300Value.setText("--");
            }
        }
    }
}
