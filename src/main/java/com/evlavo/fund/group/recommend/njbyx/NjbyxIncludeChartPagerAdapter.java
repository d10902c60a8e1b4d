/*
 * Supplies the two chart pages to the pager. Both fragments are created once in the constructor,
 * each is given the pager, and they are kept in a list whose order matches TITLES, which also
 * provides each page's tag, its title and the page count.
 */
package com.evlavo.fund.group.recommend.njbyx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.ArrayList;
import java.util.List;

/**
 * 牛基编组-走势图PagerAdapter
 *
 */
public class NjbyxIncludeChartPagerAdapter extends AbsFragPageAdp {

    /**
     * Index 0 pairs with the first fragment added and index 1 with the second; a title added
     * without a fragment would make getFragment throw for that position.
     */
    private static final String[] TITLES = new String[]{"回测以来收益", "创建以来收益"};
    private List<Fragment> fragments;

    NjbyxIncludeChartPagerAdapter(FragmentManager fm, CustomViewPager viewPager) {
        super(fm);
        FragNjbYxHcylsy hcylsy = new FragNjbYxHcylsy();
        hcylsy.setViewPager(viewPager);
        FragNjbYxCjylsyTab cjylsy = new FragNjbYxCjylsyTab();
        cjylsy.setViewPager(viewPager);
        fragments = new ArrayList<>();
        fragments.add(hcylsy);
        fragments.add(cjylsy);
    }

    @Override
    protected String getFragmentTag(int position) {
        return TITLES[position];
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

}
