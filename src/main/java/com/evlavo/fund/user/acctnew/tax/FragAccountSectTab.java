/*
 * Hosts the domestic/foreign picker as two tabs over a ViewPager, whose pages come from
 * AdpSelectCityPager fed with this fragment's own arguments. An optional "IT_VALUE_1" chooses the
 * starting page, and selectDomesticTab lets the country page send the user back to page 0.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.user.R;

/**
 * 选择城市、国家
 *
 */
public class FragAccountSectTab extends AbsHbFrag {

    /**
     * Fixes page order: index 0 is the domestic city page and index 1 the foreign country page;
     * the adapter uses the array length as its page count.
     */
    public static final String TAB_TITLES[] = new String[]{"国内", "国外"};

    @BindView(R.id.tab_select)
    TabLayout mTabLayout;
    @BindView(R.id.vp_select_city)
    ViewPager mViewpager;

    private int initialTab = 0;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_account_sect_tab_country;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public boolean isAutoTrackPage() {
        return false;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if(bundle!=null){
            if(bundle.containsKey("IT_VALUE_1")){
                initialTab = bundle.getInt("IT_VALUE_1",0);
            }
            AdpSelectCityPager pagerAdp = new AdpSelectCityPager(getChildFragmentManager(),bundle);
            mViewpager.setAdapter(pagerAdp);
            mTabLayout.setupWithViewPager(mViewpager);
        }
        // Any positive value opens page 1; for example, an "IT_VALUE_1" of 1 or of 5 both show the
        // foreign tab.
        if(initialTab>0){
            mViewpager.setCurrentItem(1);
        }
    }

    public void selectDomesticTab() {
        // The null check covers calls made while the views are unbound; the pager moves only when
        // it is not already on page 0.
        if(mViewpager!=null&&mViewpager.getCurrentItem()!=0){
            mViewpager.setCurrentItem(0);
        }
    }
}
