/*
 * Holds the PK list's funds, starting with the IT_ENTITY argument and growing with the funds the
 * search page returns, and rebuilds the page adapter after each change. Each rebuild carries the
 * previous adapter's selected funds over, so picks survive additions and deletions, and the PK
 * button is enabled only while two or more funds are selected. Opening page 0 passes every listed
 * fund; page 1 passes only the selected ones.
 */
package com.evlavo.fund.simu.pk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.base.BasePresenter;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.entity.NetWorthBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the funds of the PK list (from the page's "IT_ENTITY" argument and the search page's result), shows
 * them as one list row or the no-data row, and opens the search page (0) or the result page of the picked
 * funds (1); two picked funds or more can be compared.
 */
public class SmPkListPresenter implements BasePresenter {

    private final Activity activity;
    private SmPkListContract.PkView view;
    /**
     * The order of this list is the order the rows show and the index that deleteItem removes by.
     */
    private final ArrayList<NetWorthBean> funds = new ArrayList<>();
    private AdpSmPkListRcyView adapter;
    private View.OnClickListener addListener;

    public SmPkListPresenter(Activity activity, SmPkListContract.PkView view) {
        this.activity = activity;
        this.view = view;
        view.setPresenter(this);
    }

    public void loadData(Bundle args, View.OnClickListener addListener) {
        this.addListener = addListener;
        if (args != null && args.getParcelableArrayList("IT_ENTITY") != null) {
            funds.addAll(args.<NetWorthBean>getParcelableArrayList("IT_ENTITY"));
        }
        showFunds();
    }

    private void showFunds() {
        // After destroy, or while the view is inactive, the fund list still changes but nothing is
        // redrawn until a later call.
        if (view == null || !view.isViewActive()) {
            return;
        }
        SparseArrayCompat<HomeItem> items = new SparseArrayCompat<>();
        // Exactly one row is put: the no-data row for an empty list, otherwise a single list row
        // that holds all the funds.
        if (funds.isEmpty()) {
            items.put(AdpSmPkListRcyView.TYPE_NO_DATA, new HomeItem(AdpSmPkListRcyView.TYPE_NO_DATA, null));
        } else {
            items.put(AdpSmPkListRcyView.TYPE_LIST, new HomeItem(AdpSmPkListRcyView.TYPE_LIST, funds));
        }
        // The old selection is read before the adapter is replaced, then copied into the new one
        // and passed through refreshSelection with the current funds.
        HashMap<String, NetWorthBean> picked = adapter == null ? new HashMap<String, NetWorthBean>() : adapter.getSelectedFunds();
        adapter = new AdpSmPkListRcyView(activity, items, addListener);
        adapter.getSelectedFunds().putAll(picked);
        adapter.refreshSelection(funds);
        adapter.setLongClickListener(new AdpSmPkListRcyView.ItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                view.onItemLongClick(v, position);
            }
        });
        adapter.setSelectionListener(new AdpSmPkListRcyView.SelectionListener() {
            @Override
            public void onSelectionChanged(HashMap<String, NetWorthBean> selectedFunds, int total) {
                // For example, picking a second fund enables PK, and unpicking back to one
                // disables it.
                view.setPkEnabled(total >= 2);
            }
        });
        view.setPkAdapter(adapter);
        view.getExceptionLayout(!funds.isEmpty());
        // Sets the button from the selection as it stands after the rebuild.
        view.setPkEnabled(adapter.getSelectedFunds().size() >= 2);
    }

    public void requestOpenPage(int page) {
        if (page == 0) {
            view.openPkPage(0, funds);
        } else {
            // The selected funds are copied into a new list in the HashMap's value order, which
            // need not match the row order.
            List<NetWorthBean> picked = new ArrayList<>(adapter.getSelectedFunds().values());
            view.openPkPage(1, picked);
        }
    }

    /** The search page's result: the funds it hands back under "IT_ENTITY" join the list, once each. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<NetWorthBean> added = data.getParcelableArrayListExtra("IT_ENTITY");
        if (added != null) {
            for (NetWorthBean bean : added) {
                boolean known = false;
                for (NetWorthBean f : funds) {
                    // Funds match by their code jjdm, and a fund with no code never matches. If
                    // the list holds A and B and the result brings B, C and C, only the first C is
                    // added, because the second then matches it.
                    known |= f.getJjdm() != null && f.getJjdm().equals(bean.getJjdm());
                }
                if (!known) {
                    funds.add(bean);
                }
            }
        }
        showFunds();
    }

    public void onResultCleared() {
        funds.clear();
        showFunds();
    }

    public void deleteItem(int position) {
        // An out-of-range position changes nothing but still redraws.
        if (position >= 0 && position < funds.size()) {
            funds.remove(position);
        }
        showFunds();
    }

    @Override
    public void destroy() {
        // Only the view is dropped; the funds and the adapter stay as they are.
        view = null;
    }
}
