/*
 * Drives a horizontal tab bar of fund entries and a side entry over the home list. setTabData
 * fills the list, show and hide toggle the bar, and the scroll methods move the list; the scroll
 * listener in ModuleHomeNavigationClosure3 calls show, hide and the scroll methods as the home
 * list moves. bindView must run before any of them.
 */
package com.evlavo.fund.main.module;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.main.adp.StrategyTabCommonAdapter;
import com.evlavo.fund.main.model.HomeClzh1;
import com.evlavo.fund.main.model.HomeDgrk;
import com.evlavo.fund.main.mvp.FundHomeContract;
import com.evlavo.lib.compont.GlobalApp;

public class ModuleHomeTab extends FundHomeContract.Module {
    RecyclerView tabRecycler;

    StrategyTabCommonAdapter tabAdapter;

    ConstraintLayout strategyTabRoot;
    ConstraintLayout daogouRoot;
    TextView daogouText;

    View rootView;

    public ModuleHomeTab(FundHomeContract.FundHomeController view) {
        super(view);
    }

    @Override
    public void bindView(View rootView) {
        this.rootView = rootView;
        strategyTabRoot = rootView.findViewById(R.id.strategy_tab_root);
        tabRecycler = rootView.findViewById(R.id.rc_title_view);
        daogouRoot = rootView.findViewById(R.id.daogou_root);
        daogouText = rootView.findViewById(R.id.tv_daogou);
        // scrollToFirst and scrollToSecond depend on this LinearLayoutManager when they cast the
        // layout manager.
        tabRecycler.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setTabData(HomeClzh1 clzh) {
        // Null or empty data keeps the previous adapter, if there is one.
        if (clzh == null || CollectionUtils.isEmpty(clzh.dataList)) {
            return;
        }
        tabAdapter = new StrategyTabCommonAdapter(rootView.getContext(), R.layout.item_home_fund_strategy_tab_item, clzh.dataList, view);
        tabRecycler.setAdapter(tabAdapter);
    }

    public void show() {
        strategyTabRoot.setVisibility(View.VISIBLE);

        // The daogou entry shows only when trade is enabled.
        daogouRoot.setVisibility(view.isTradeEnabled() ? View.VISIBLE : View.GONE);

        // The info is read once per show. Text and click target fall back to empty strings when it
        // is null, and each call replaces the click listener.
        HomeDgrk k = view.getDgrkInfo();
        daogouText.setText(k != null ? k.title2 : "");
        daogouRoot.setOnClickListener(v -> PushHelper.show(daogouRoot.getContext(), k != null ? k.urlLink : ""));

        // The adapter refresh runs 50 ms later on the app handler, and only if setTabData has
        // created an adapter.
        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tabAdapter != null) {
                    tabAdapter.notifyDataSetChanged();
                }
            }
        }, 50);
    }

    public void hide() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        strategyTabRoot.setVisibility(View.INVISIBLE);
    }

    public void scrollToFirst() {
        ((LinearLayoutManager) tabRecycler.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }

    /**
     * Offset 0 lines entry 1 up with the list's start edge.
     */
    public void scrollToSecond() {
        ((LinearLayoutManager) tabRecycler.getLayoutManager()).scrollToPositionWithOffset(1, 0);
    }
}
