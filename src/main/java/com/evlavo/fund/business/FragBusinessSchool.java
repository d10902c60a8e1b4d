/*
 * Business school tab fragment that owns the tab strip, the pager and the search and message
 * icons, and hands their behaviour to a BusinessPresenterImpl. initViews creates and attaches the
 * presenter; loadData then builds the tabs and refreshes the unread dot.
 */
package com.evlavo.fund.business;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.R;
import com.evlavo.fund.common.AbsTabHbFrag;
import com.evlavo.lib.utils.StatusBarUtils;

public class FragBusinessSchool extends AbsTabHbFrag implements BusinessContract.View2{

    @BindView(R.id.tab_layout) TabLayout tab_layout;
    @BindView(R.id.canscroll_viewpager) CanScrollViewPager canscroll_viewpager;
    @BindView(R.id.iv_search) ImageView iv_search;
    @BindView(R.id.iv_message) ImageView iv_message;

    private BusinessPresenterImpl presenter;

    /**
     * Before initViews the presenter is null, so hide and show events are ignored; on becoming
     * visible, the action bar is hidden and the dot is refreshed.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter == null) {
            return;
        }
        if (!hidden) {
            setActionBarVisible(false);
            presenter.onReload();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tb_business_school;
    }

    @Override
    protected void initViews(View mRootView, Bundle extras) {
        presenter = new BusinessPresenterImpl();
        presenter.attachView(this);

        iv_search.setOnClickListener(v -> presenter.onFeedback());
        iv_message.setOnClickListener(view -> presenter.onHelp());
    }
    /**
     * Swaps the message icon between two drawables depending on whether the dot is shown.
     */
    @Override public void setMessageDot(boolean show) {
        iv_message.setImageResource(show? R.drawable.icon_navibar_message2: R.drawable.icon_navibar_message4);
    }
    @Override
    protected void loadData(Bundle data) {
        // Tabs are built before the dot refresh; both depend on initViews having attached the
        // presenter.
        presenter.isReady();
        presenter.onReload();
    }

    @Override protected void updateStatusBar() {
        // The colour is applied only while attached to an activity and visible.
        if (getActivity() != null && isVisible()) {
            StatusBarUtils.setStatusBarColor(getActivity(),
                    ContextCompat.getColor(getActivity(), R.color.white), true);
        }

    }

    @Override
    public TabLayout getTabLayout() {
        return tab_layout;
    }

    @Override
    public CanScrollViewPager getViewPager() {
        return canscroll_viewpager;
    }
}
