/*
 * Test screen for a collapsing app bar. It hides the host activity's own toolbar and title bar,
 * and puts the fragment's mToolbar in their place as the support action bar. A listener then
 * recolours that toolbar's title as the app bar expands and collapses. initViews needs the bound
 * views and an AtyEmpty host, and initData needs an AppCompatActivity host. The help menu is
 * inflated into whichever action bar is active.
 */
package com.evlavo.fund.other;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.property.AppBarStateChangeListener;
import com.evlavo.lib.utils.LogUtils;

import evlavo.android.palmfund.R;

/**
 * <p>详解：测试折叠布局
 * <p>
 */

public class FragTesttestCoordinatorLayout extends AbsHbFrag {


    /**
     * These three fields are set by the generated binding before initViews uses them.
     */
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar) AppBarLayout              mAppbar;
    @BindView(R.id.toolbar_property) Toolbar               mToolbar;

    @Override protected int getLayoutId() {
        return R.layout.frag_property_layout_new;
    }

    /**
     * The cast throws ClassCastException if this fragment is hosted by anything other than
     * AtyEmpty.
     */
    @Override protected void initViews(View rootView, Bundle savedInstanceState) {
        // 我隐藏掉了
        AtyEmpty atyEmpty = (AtyEmpty) getActivity();
        Toolbar atyToolbar = atyEmpty.getToolbar();
        atyToolbar.setVisibility(View.GONE);
        atyToolbar.setBackgroundColor(0xff253267);
        atyToolbar.setTitleTextColor(Color.WHITE);
        // The host's title bar is hidden as well, so only the collapsing layout shows at the top.
        atyEmpty.getTitleBar().setVisibility(View.GONE);

        // 隐藏标题展示
        collapsingToolbar.setTitleEnabled(false);
        // Only the COLLAPSED state gives a dark title (0xff333333). EXPANDED and every
        // intermediate state keep the title white.
        mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) { // 展开状态

                    LogUtils.d("SSS", "State.EXPANDED");
                    mToolbar.setTitleTextColor(Color.WHITE);
                } else if (state == State.COLLAPSED) {  // 折叠状态
                    LogUtils.d("SSS", "State.COLLAPSED");
                    mToolbar.setTitleTextColor(0xff333333);
                } else {  // 中间状态
                    LogUtils.d("SSS", "State.OTHer");
                    mToolbar.setTitleTextColor(Color.WHITE);
                }
            }
        });
    }

    /**
     * The fragment's own toolbar becomes the action bar, so the options menu is placed on it,
     * without an up arrow.
     */
    @Override protected void initData(Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * menu_help is inflated before the superclass call, so its items come first in the menu.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

}
