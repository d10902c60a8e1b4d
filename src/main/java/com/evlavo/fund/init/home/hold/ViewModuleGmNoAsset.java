/*
 * Empty-state card for key 4, item 100 that supplies fixed texts and a description resource. On
 * click it shows the presenter's loading indicator and launches the fund-choosing fragment by
 * route path. Once the base item view is ready, it restyles btnBuy with a dark text colour and a
 * rounded outline. Its data and flag callbacks do nothing.
 */
package com.evlavo.fund.init.home.hold;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.init.home.entity.StrategyModel;

public class ViewModuleGmNoAsset extends BaseModule<StrategyModel> {

    public ViewModuleGmNoAsset(FragMine fragment) {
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
        return key == 4 && item == 100;
    }

    @Override
    protected String getEmptyTitle() {
        return "公募基金";
    }

    @Override
    protected View.OnClickListener getEmptyClickListener() {
        return v -> {
            fragment.getPresenter().setLoadingVisible(true);
            // The bundle carries the fixed title text and no further arguments, given as an empty
            // Object array.
            RouterHelper.launchFrag(fragment, "/gm/FragFundChoose", BundleBuilder.create("选基金", new Object[0]));
        };
    }

    @Override
    protected String getEmptyDesc() {
        return fragment.getResources().getString(R.string.mine_asset_default_gongmu);
    }

    @Override
    protected String getEmptyButtonText() {
        return "去选基";
    }

    @Override
    protected void onItemViewReady(View view) {
        // Calling super first keeps the base setup in place before this override changes btnBuy's
        // colour and background.
        super.onItemViewReady(view);
        TextView btnBuy = view.findViewById(R.id.btnBuy);
        btnBuy.setTextColor(0xFF2A3050);
        // All four corners get radius 10 and the stroke width 1, in the same colour as the text.
        btnBuy.findViewById(R.id.btnBuy).setBackground(new ShapeCreator().setCornerTopRight(10.0F).setCornerTopLeft(10.0F).setCornerBottomLeft(10.0F).setCornerBottomRight(10.0F).setStrokeWidth(1.0F).setStrokeColor(0xFF2A3050).build());
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onChanged(StrategyModel o) {

    }
}
