/*
 * Hosts a drop-down toolbar selector and swaps child fragments inside one container by the chosen
 * index. Index 0 shows FragPiggyIncome, and any other index shows FragYearRateDetail. Each child
 * is created once, tagged with its index as a string, and after that only hidden or shown.
 * currentTag remembers the visible child, so the next selection can hide it first.
 */
package com.evlavo.fund.piggy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.utils.AppLog;

public class FragPiggyIncomeTab extends AbsHbFrag {

    /**
     * 标题
     */
    public final static String[] TAB_TITLES = new String[]{"最新收益","七日年化收益率","万份收益"};

    private String currentTag;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_containt;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // IT_TYPE picks the starting tab and defaults to 0, the income list.
        int type = savedInstanceState.getInt("IT_TYPE",0);
        ToolBarDropSelector mToolBar = new ToolBarDropSelector(getActivity(), TAB_TITLES,type);
        mToolBar.setCallback(new ToolBarDropSelector.DropSelectorPopup(mToolBar));
        mToolBar.setSelectionListener(new ToolBarDropSelector.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int index) {
                Log.d(TAG, "onItemSelect-->" + index);
                showTab(index);
            }
        });
        showTab(type);
    }

    private void showTab(int type) {
        if (getActivity() == null) {
            AppLog.logTagged(TAG, "activity is null");
            return;
        }
        FragmentManager mChildFragmentManager = getChildFragmentManager();
        if (getActivity() == null) {
            AppLog.logTagged(TAG, "FragmentManager is null");
            return;
        }
        // The index doubles as the fragment tag; choosing the third title, for example, gives tag
        // "2".
        String tag = String.valueOf(type);
        Fragment nextTab = mChildFragmentManager.findFragmentByTag(tag);
        // The current tab is hidden before the next one is shown or added, so only one child is
        // visible. Choosing the same index again hides it and then shows it, in separate commits.
        hideCurrentTab(mChildFragmentManager);
        if (nextTab != null) {
            showFragment(mChildFragmentManager, nextTab);
            currentTag = tag;
        } else {
            addTabFragment(type, mChildFragmentManager, tag);
            currentTag = tag;
        }
    }

    private void hideCurrentTab(FragmentManager manager) {
        if (currentTag != null) {
            Fragment curTab = manager.findFragmentByTag(currentTag);
            if (curTab != null) {
                manager.beginTransaction().hide(curTab).commit();
            }
        }
    }

    private void showFragment(FragmentManager manager, Fragment nextTab) {
        manager.beginTransaction().show(nextTab).commit();
    }

    private void addTabFragment(int type, FragmentManager manager, String tag) {
        Bundle args = new Bundle();
        args.putInt("IT_ID", type);
        // Arguments are copied after IT_ID, so an IT_ID already present in this fragment's
        // arguments replaces the selected index.
        args.putAll(getArguments());

        Fragment nextTab;
        if (type == 0) {
            nextTab =Fragment.instantiate(getActivity(), FragPiggyIncome.class.getName(),args);
        } else {
            nextTab =Fragment.instantiate(getActivity(), FragYearRateDetail.class.getName(),args);
        }
        manager.beginTransaction().add(R.id.lay_frag_containt, nextTab, tag).commit();
    }

    public boolean isRefreshEnabled() {
        return false;
    }
}
