/*
 * Empty-state card for key 3, item 100. It supplies a fixed title, a description string resource,
 * a button label and a click that asks the presenter to open the strategy list. Its refresh, flag
 * and data callbacks are left empty.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;

import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.entity.StrategyModel;

public class ViewModuleCelueNoAsset extends BaseModule<StrategyModel> {
    public ViewModuleCelueNoAsset(FragMine fragment) {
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
        // Both values must match, so any other item under key 3 is not claimed by this card.
        return key == 3 && item == 100;
    }

    @Override
    protected String getEmptyTitle() {
        return "策略投资";
    }

    @Override
    protected View.OnClickListener getEmptyClickListener() {
        return v -> fragment.getPresenter().openStrategyList();
    }

    @Override
    protected String getEmptyDesc() {
        return fragment.getResources().getString(R.string.mine_asset_default_celue);
    }

    @Override
    protected String getEmptyButtonText() {
        return "去体验";
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onChanged(StrategyModel o) {

    }
}
