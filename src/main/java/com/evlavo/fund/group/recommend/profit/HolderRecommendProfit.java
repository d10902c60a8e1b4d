/*
 * ViewHolder for one profit row that binds a RecommendProfitItem's range name and three rate
 * strings to four TextViews. The views are looked up once in the constructor, so bindItem can be
 * called repeatedly when a row is recycled.
 */
package com.evlavo.fund.group.recommend.profit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

public class HolderRecommendProfit extends RecyclerView.ViewHolder{

    private TextView dateDesc;
    private TextView profitSelf;
    private TextView profitBenchmark;
    private TextView dateProfitExcess;

    public HolderRecommendProfit(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        dateDesc = itemView.findViewById(R.id.tv_date_desc);
        profitSelf = itemView.findViewById(R.id.tv_profit_self);
        profitBenchmark = itemView.findViewById(R.id.tv_profit_benchmark);
        dateProfitExcess = itemView.findViewById(R.id.tv_date_profit_excess);
    }

    public void bindItem(int position,RecommendProfitItem item){
        // An empty range name is shown as "--" so the cell is never blank; the three rates are
        // formatted by FormatUtils.setRateText.
        dateDesc.setText(StringUtils.isEmpty(item.rangeName)?"--":item.rangeName);
        FormatUtils.setRateText(profitSelf,item.zhhb);
        FormatUtils.setRateText(profitBenchmark,item.jzhb);
        FormatUtils.setRateText(dateProfitExcess,item.cehb);
    }
}
