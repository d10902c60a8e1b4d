/*
 * Supplies the pages of a ViewPager from two parallel lists: fragmentClasses sets how many pages
 * exist and which fragment class each one instantiates, and titles gives the tab label at the same
 * index. getFragmentTag and getFragmentId give the base adapter the class's simple name and the
 * position as identifiers.
 */
package com.evlavo.fund.archive.basicinfo;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.utils.AppLog;

import java.util.List;

/**
 * 基金信息 适配器
 */
public class AdpBasicInfoPager extends AbsFragPageAdp {

    private Context context;
    private List<String> titles;
    private List<Class<? extends Fragment>> fragmentClasses;

    public AdpBasicInfoPager(FragmentManager fm, Context context, List<String> titleList, List<Class<? extends Fragment>> fragList) {
        super(fm);
        this.context = context;
        this.titles = titleList;
        this.fragmentClasses = fragList;
    }

    @Override
    public Fragment getFragment(int position) {
        // A position outside the class list gives null rather than an exception; inside it, a new
        // instance of the class is created by name.
        if (position >= 0 && position < fragmentClasses.size()) {
            String className = fragmentClasses.get(position).getName();
            AppLog.logTagged("FundInfo", "get item, class: " + className);
            return Fragment.instantiate(context, className);
        }
        return null;
    }

    @Override
    protected String getFragmentTag(int position) {
        // Unlike getFragment, there is no bounds check here, and two entries of the same class
        // would get the same tag.
        return fragmentClasses.get(position).getSimpleName();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position >= 0 && position < fragmentClasses.size()) {
            // Only fragmentClasses is range-checked, so titles must be at least as long;
            // FragTbBasicInfo.showPages only builds this adapter when both lists have the same
            // size.
            return titles.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        // The page count follows the class list alone, not the titles.
        return fragmentClasses.size();
    }

    @Override
    public long getFragmentId(int position) {
        return position;
    }
}
