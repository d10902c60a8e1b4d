/*
 * Empty-state card for key 1, item 0 that supplies a fixed title, a description resource and a
 * button text. The button calls openSaveMoney on the presenter, and a tap anywhere on the card
 * calls openPiggy.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;

import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.entity.StrategyModel;

public class ViewModuleHuoqiNoAsset extends BaseModule<StrategyModel> {
    public ViewModuleHuoqiNoAsset(FragMine fragment) {
        super(fragment);
    }

    @Override
    protected Class<StrategyModel> getDataClass() {
        return StrategyModel.class;
    }

    @Override
    protected void onFlagChanged(Boolean flag) {

    }

    @Override
    public boolean matchesModule(int key, int item) {
        // ViewModuleHuoqi matches key 1 with item 1, so the two cards never claim the same entry.
        return key == 1 && item == 0;
    }

    @Override
    protected String getEmptyTitle() {
        return "储蓄罐活期";
    }

    @Override
    protected View.OnClickListener getEmptyClickListener() {
        return v -> fragment.getPresenter().openSaveMoney();
    }

    @Override
    protected String getEmptyDesc() {
        return fragment.getResources().getString(R.string.mine_asset_default_huoqi);
    }

    @Override
    protected String getEmptyButtonText() {
        return "存一笔";
    }

    @Override
    protected void onItemViewReady(View view) {
        super.onItemViewReady(view);
        view.setOnClickListener(v -> fragment.getPresenter().openPiggy());
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onChanged(StrategyModel o) {

    }
}
