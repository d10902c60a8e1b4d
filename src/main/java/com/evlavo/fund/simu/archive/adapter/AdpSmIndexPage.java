/*
 * Gives a pager three FragSmIndex pages, all built up front in the constructor. Each page gets the
 * same entity bundle under IT_ENTITY and its own IT_FROM value of 0, 1 or 2, so one fragment class
 * can serve three roles. The page count, titles and tags all come from one static title array.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.simu.archive.FragSmIndex;
import com.evlavo.lib.adp.AbsFragPageAdp;

import java.util.ArrayList;
import java.util.List;

public class AdpSmIndexPage extends AbsFragPageAdp {
    private List<Fragment> fragments;

    /**
     * ctx is accepted but not used; only the fragment manager reaches the superclass.
     */
    public AdpSmIndexPage(Context ctx, FragmentManager fm, Bundle entity) {
        super(fm);
        Bundle b1 = new Bundle();
        b1.putInt("IT_FROM", 0);
        b1.putBundle("IT_ENTITY", entity);
        Fragment f1 = new FragSmIndex();
        f1.setArguments(b1);

        Bundle b2 = new Bundle();
        b2.putInt("IT_FROM", 1);
        b2.putBundle("IT_ENTITY", entity);
        Fragment f2 = new FragSmIndex();
        f2.setArguments(b2);

        Bundle b4 = new Bundle();
        b4.putInt("IT_FROM", 2);
        b4.putBundle("IT_ENTITY", entity);
        Fragment f4 = new FragSmIndex();
        f4.setArguments(b4);

        fragments = new ArrayList<>();
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f4);
    }

    /**
     * The array's length sets getCount, so it must stay equal to the three fragments built above.
     * For example, pos 1 yields the title 历史净值 and the fragment with IT_FROM 1.
     */
    public static String[] pageTitles = new String[]{"业绩排名", "历史净值", "风险评估"};

    @Override
    public Fragment getFragment(int pos) {
        return fragments.get(pos);
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return pageTitles[pos];
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    /**
     * Titles double as tags, so each title must stay unique.
     */
    @Override
    protected String getItemTag(int pos) {
        return pageTitles[pos];
    }
}
