/*
 * Binds the home page's strategy tab strip: a horizontal list of tab titles backed by
 * StrategyTabCommonAdapter, plus an optional entry row whose visibility, text and link come from
 * the FundHomeController passed in. Each bind resets the selection to the first tab before
 * building a new adapter, and the controller is handed on to that adapter.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.main.adp.StrategyTabCommonAdapter;
import com.evlavo.fund.main.model.HomeClzh1;
import com.evlavo.fund.main.model.HomeDgrk;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.fund.base.push.PushHelper;

public class HolderHomeStrategyTab extends AbsRecyHolder {

    @BindView(R.id.strategy_tab_root)
    ConstraintLayout strategyTabRoot;

    @BindView(R.id.rc_title_view)
    RecyclerView rcTitleView;

    @BindView(R.id.daogou_root)
    ConstraintLayout daogou_root;

    @BindView(R.id.tv_daogou)
    TextView tv_daogou;

    FundHomeContract.FundHomeController contract;

    public HolderHomeStrategyTab(final  View itemView, FundHomeContract.FundHomeController contract) {
        super(itemView);
        this.contract = contract;
    }

    @ExceptionAnnotation
    public void bindData(HomeClzh1 homeClzh) {
        if (homeClzh == null || CollectionUtils.isEmpty(homeClzh.dataList)) {
            return;
        }

        // This mutates the shared model: every bind sets choose to true on index 0 and false
        // elsewhere, so a tab chosen earlier is forgotten. For example, three items end up as
        // true, false, false.
        for(int i=0; i<homeClzh.dataList.size(); i++) {
                if(i == 0) {
                    homeClzh.dataList.get(0).choose = true;
                } else {
                    homeClzh.dataList.get(i).choose = false;
                }
        }

        daogou_root.setVisibility(contract.isTradeEnabled() ? View.VISIBLE : View.GONE);
        // dgrkInfo is read once here and captured by the listener; when it is null, the row shows
        // an empty title and a tap passes an empty link. The row is hidden unless isTradeEnabled
        // returns true.
        HomeDgrk dgrkInfo = contract.getDgrkInfo();
        tv_daogou.setText(dgrkInfo != null ? dgrkInfo.title2 : "");
        daogou_root.setOnClickListener(v->{
            PushHelper.show(daogou_root.getContext(), dgrkInfo != null ? dgrkInfo.urlLink : "");
            AnalyticsHelper.trackEventVarargs(daogou_root.getContext(), "74780", new String[0]);
        });
        rcTitleView.setLayoutManager(new LinearLayoutManager(strategyTabRoot.getContext(), LinearLayoutManager.HORIZONTAL, false));
        StrategyTabCommonAdapter tabAdapter = new StrategyTabCommonAdapter(strategyTabRoot.getContext(), R.layout.item_home_fund_strategy_tab_item, homeClzh.dataList, contract);
        rcTitleView.setAdapter(tabAdapter);

    }
}
