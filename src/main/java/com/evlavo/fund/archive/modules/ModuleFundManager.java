/*
 * Shows the fund manager card from fundDetail.jjjl and forwards a tapped manager to the presenter.
 * updateManager hides the card unless jjjl has a non-empty dataList; otherwise it fills
 * ItemGmManagerView and sets its item listener. showManagerDetail joins every manager's rydm and
 * sends the result with the tapped position.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.manager.ItemGmManagerView;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.ManagerList;
import com.evlavo.fund.base.utils.CollectionUtils;

import java.util.List;

/**
 * 详情：基金经理
 */
public class ModuleFundManager extends FundArchiveContract.Module {

    @BindView(R.id.item_gm_manager_view)
    ItemGmManagerView itemGmManagerView;
    View layRoot;

    public ModuleFundManager(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        layRoot = view.findViewById(R.id.fund_details_manager);
        ButterKnife.bind(this,layRoot);
    }

    public void updateManager(FundDetail fundDetail){
        //基金经理
        if ((null != fundDetail.jjjl) && !CollectionUtils.isEmpty(fundDetail.jjjl.dataList)) {
            layRoot.setVisibility(View.VISIBLE);
            itemGmManagerView.setManagerItemInfo(fundDetail.jjjl);
            // The listener captures this fundDetail, so a tap reads the list from the last update
            // that showed the card.
            itemGmManagerView.setOnGmManagerListItemClick(position -> showManagerDetail(fundDetail.jjjl.dataList, position));
        } else {
            layRoot.setVisibility(View.GONE);
        }
    }

    private void showManagerDetail(List<ManagerList.Manager> list,int index){
        // Joins the rydm values with commas and no trailing comma; for example, A, B and C give
        // A,B,C. The tapped position is passed along unchanged.
        StringBuilder managerId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            managerId.append(list.get(i).rydm);
            if (i != list.size() - 1) {
                managerId.append(",");
            }
        }
        presenter.setTextByType(index, managerId.toString());
    }

    @Override
    protected void onRelease() {

    }
}
