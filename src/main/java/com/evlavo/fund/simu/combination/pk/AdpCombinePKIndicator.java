/*
 * Turns a list of HbAchievement entries into table rows, each comparing a fund value, a second
 * fund value and an index value for one named achievement. The base AdapterProvider creates a row
 * through createItemView and a holder through createViewHolder. The holder binds its views once in
 * initView, then refills them in bindData each time the row shows an item.
 */
package com.evlavo.fund.simu.combination.pk;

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

public class AdpCombinePKIndicator extends AdapterProvider<HbAchievement> {

    public AdpCombinePKIndicator(Context context, List<HbAchievement> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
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
        protected void initView(View contentView, int position) {
            ButterKnife.bind(this, contentView);
        }

        @Override
        protected void bindData(HbAchievement item, boolean isScroll) {
            // The stripe comes from the item's place in mItems, not from a passed position.
            // indexOf gives the first equal element, and an item absent from the list gives -1.
            // Since -1 % 2 is -1, not 0, that row is painted grey.
            int position = mItems.indexOf(item);
            // alternate row background: even rows white, odd rows grey
            boolean isEven = position % 2 == 0;
            ((ViewGroup) tvAchievementType.getParent()).setBackgroundColor(isEven
                    ? Color.WHITE : tvAchievementType.getResources().getColor(R.color.cl_fbfbfb));
            TextHelper.setTextOrDefault(tvAchievementType, item.getAchievementName(), 1);

            // 设置文本
            if (!StringUtils.isEmpty(item.getAchievementValue())) {
                FormatUtils.setTextWithTrend(tvFundValue, item.getAchievementValue(), item.isNeedRiseDown() ?
                        NumberUtils.parseGroupedDouble(item.getAchievementValue().replace("%", ""), 0.0) : 0.0);
            } else {
                tvFundValue.setText("--");
            }
            if (!StringUtils.isEmpty(item.getAchievementValue2())) {
                FormatUtils.setTextWithTrend(tvFundValue2, item.getAchievementValue2(), item.isNeedRiseDown() ?
                        NumberUtils.parseGroupedDouble(item.getAchievementValue2().replace("%", ""), 0.0) : 0.0);
            } else {
                tvFundValue2.setText("--");
            }
            if (!StringUtils.isEmpty(item.getAchievementValue300())) {
                FormatUtils.setTextWithTrend(tvHs300Value, item.getAchievementValue300(), item.isNeedRiseDown() ?
                        NumberUtils.parseGroupedDouble(item.getAchievementValue300().replace("%", ""), 0.0) : 0.0);
            } else {
                tvHs300Value.setText("--");
            }
        }
    }
}
