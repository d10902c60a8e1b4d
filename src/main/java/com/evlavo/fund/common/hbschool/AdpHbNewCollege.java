/*
 * Supplies the tabs of the college screen: count and titles come from FragHbNewCollege.TAB_TITLES,
 * the first tab is FragHbNewCollegeHome, and every other tab is the fragment the router resolves
 * for the recommend path.
 */
package com.evlavo.fund.common.hbschool;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.lib.adp.AbsFragPageAdp;

public class AdpHbNewCollege extends AbsFragPageAdp {

    private Context context;
    private Bundle bundle;

    public AdpHbNewCollege(FragmentManager fm, Context context, Bundle bundle) {
        super(fm);
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public Fragment getItem(int i) {
        String key = "";
        // The bundle field is replaced on every call, so the bundle given to the constructor is
        // never handed to a page.
        bundle = new Bundle();
        switch (i) {
            case 0:
                key = FragHbNewCollegeHome.class.getName();
                bundle = BundleBuilder.build("", "share_college_need", true);
                break;
            default:
                Class<?> cls = RouterHelper.getDestinationClass("/sm/FragSmCollegeRecommend");
                // When the route has no registered class, an empty Fragment stands in so the pager
                // still gets a page.
                if(cls == null){
                    return new Fragment();
                }
                key = cls.getName();
                bundle = BundleBuilder.build("", "IT_FROM", true);
                break;
        }
        return Fragment.instantiate(context, key, bundle);
    }

    @Override
    protected String getPageName(int i) {
        // The modulo keeps the index in range; with two titles, index 3 maps to title 1.
        return FragHbNewCollege.TAB_TITLES[i % FragHbNewCollege.TAB_TITLES.length];
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return FragHbNewCollege.TAB_TITLES[i % FragHbNewCollege.TAB_TITLES.length];
    }

    @Override
    public int getCount() {
        return FragHbNewCollege.TAB_TITLES.length;
    }
}
