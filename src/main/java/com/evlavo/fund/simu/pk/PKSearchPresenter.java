/*
 * Handles the selection for the fund comparison search screen: it loads a saved fund list into the
 * view and into the shared PkSelection map, and later hands the map's contents back to the view
 * when a comparison is requested.
 */
package com.evlavo.fund.simu.pk;

import android.os.Bundle;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.Map;

/**
 * 基金对比-搜索
 */
public class PKSearchPresenter extends BasePresenterImpl<PkListContract.PkListView> implements PkListContract.PkListPresenter {

    @Override
    public void restoreState(Bundle inState) {
        if (null != inState) {
            ArrayList<NetWorthBean> funds = inState.getParcelableArrayList("IT_ENTITY");
            view.showList(funds);
            int count = funds == null ? 0 : funds.size();
            view.setSelectedCount(count);
            PkSelection.selectedFunds.clear();
            if (count > 0) {
                for (NetWorthBean bean : funds) {
                    PkSelection.selectedFunds.put(bean.getJjdm(), new NetWorthBean(bean.getJjmc(), bean.getJjdm()));
                }
            }
        }
    }

    @Override
    public void bindAdapter(PkListAdapter adapter) {
        ArrayList<NetWorthBean> funds = new ArrayList<>();
        for (Map.Entry<String, NetWorthBean> entry : PkSelection.selectedFunds.entrySet()) {
            funds.add(entry.getValue());
        }
        view.appendList(funds);
    }
}
