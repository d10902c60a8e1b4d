/*
 * Supplies the pages of the top ranking banner pager. For each tab item it builds a
 * FragSmSecurityTopRankList whose argument bundle carries the page position under "IT_ID" and the
 * item itself under "IT_ENTITY". The item's type name is the page title.
 */
package com.evlavo.fund.simu.security;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.component.widgets.bannerview.adapter.FragBannerPagerAdapter;
import com.evlavo.fund.simu.entity.SmTopRankTabItem;
import com.evlavo.lib.compont.GlobalApp;

import java.util.List;

/**
 * 顶部榜单分页适配器
 */
public class AdpSmSecurityTopRankPager extends FragBannerPagerAdapter<SmTopRankTabItem> {


    AdpSmSecurityTopRankPager(FragmentManager fm, List<SmTopRankTabItem> items) {
        super(fm, items);
    }

    @Override
    public Fragment getItem(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("IT_ID", pos);
        bundle.putParcelable("IT_ENTITY", mItemList.get(pos));
        return Fragment.instantiate(GlobalApp.getApp(), FragSmSecurityTopRankList.class.getName(), bundle);
    }

    @Override
    protected String getFragmentTag(int index) {
        // The tag is the page index as text, so page 2 is tagged "2".
        return index + "";
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mItemList.get(position).getZtTypeName();
    }

}
