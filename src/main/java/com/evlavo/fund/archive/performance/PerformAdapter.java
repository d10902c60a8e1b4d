/*
 * Lists a fund's historical performance, one row per interval with its return, category average
 * and rank. The list can be collapsed to its first three rows or expanded through setShowAll. The
 * fund type set by setFundType decides whether the rank cell shows a detail arrow and opens the
 * ranking screen on tap.
 */
package com.evlavo.fund.archive.performance;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.mode.AchievementList.Achievement;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.rank.FragTabGmRankNew;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * <Br>
 * 历史业绩
 *
 */
public class PerformAdapter extends AdapterProvider<Achievement> {

    /**
     * When false, getCount reports at most three rows, which hides the rest without removing any
     * data.
     */
    private boolean showAll; //收起展开
    private Context context;
    /**
     * Read by each holder during view setup and on rank clicks; set it before rows are built so
     * the arrow matches the type.
     */
    private String fundType; //基金类型

    public PerformAdapter(Context context, List<Achievement> datas, boolean showAll) {
        super(context, datas);
        this.context = context;
        this.showAll = showAll;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    @Override
    protected View createView(int index, ViewGroup parent) {
        return inflater.inflate(R.layout.adapter_gm_fund_perform_item_layout, null);
    }

    @Override
    public int getCount() {
        if (!showAll) {
            // For example, 7 achievements show 3 rows collapsed and 7 expanded, while 2 show 2
            // either way.
            return super.getCount() <= 3 ? super.getCount() : 3;
        } else {
            return super.getCount();
        }
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new PerformViewHolder();
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // The list must be told to redraw, because only the reported count changes.
        notifyDataSetChanged();
    }

    public class PerformViewHolder extends BaseViewHolder<Achievement> {
        private TextView rankText;
        private TextView incomeText;
        private TextView averageText;
        private TextView dateText; //日期

        @Override
        protected void initView(View root, int position) {
            dateText = root.findViewById(R.id.tv_gm_fund_perform_item_date);
            incomeText = root.findViewById(R.id.tv_gm_fund_perform_item_income);
            rankText = root.findViewById(R.id.tv_gm_fund_perform_item_rank);
            averageText = root.findViewById(R.id.tv_gm_fund_perform_item_aveg);
            // Bounds come from the drawable's own minimum size, because setCompoundDrawables draws
            // only with explicit bounds.
            Drawable d = ContextCompat.getDrawable(rankText.getContext(), R.drawable.btn_detail_more);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

            // The FENGBI and OTHER fund types get no arrow, matching the click check in bindData
            // that skips the ranking screen for them.
            if (StringUtils.isEqual((Object) FundClassTypes.FundType2.FENGBI.getFundType(), (Object) fundType)
                    || StringUtils.isEqual((Object) FundClassTypes.FundType2.OTHER.getFundType(), (Object) fundType)) {
                rankText.setCompoundDrawables(null, null, null, null);
            } else {
                rankText.setCompoundDrawables(null, null, d, null);
            }
        }

        @Override
        protected void bindData(Achievement achievement, boolean isLast) {
            // A new listener is set on every bind so that a click uses the achievement now shown
            // in this recycled row.
            rankText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEqual((Object) FundClassTypes.FundType2.FENGBI.getFundType(), (Object) fundType)
                            && !StringUtils.isEqual((Object) FundClassTypes.FundType2.OTHER.getFundType(), (Object) fundType)) {
                        FragTabGmRankNew.startRank(context, fundType, achievement.code);
                    }
                }
            });

            String interval = achievement.intervalDesc;
            // A missing interval shows placeholder text instead of an empty cell.
            interval = StringUtils.isEmpty(interval) ? "暂无数据" : interval;
            dateText.setText(interval);
            FormatUtils.setIncreaseText(incomeText, achievement.yield);

            String rank = achievement.rank;    //业绩 排名
            rank = StringUtils.isEmpty(rank) ? "--" : rank;
            String totalRank = achievement.totalRank;
            totalRank = StringUtils.isEmpty(totalRank) ? "--" : totalRank;
            // Missing parts show as dashes: a rank of 12 with no total gives 12/--.
            rankText.setText(rank + "/" + totalRank);
            FormatUtils.setIncreaseText(averageText, achievement.averageIncrease);
        }
    }
}
