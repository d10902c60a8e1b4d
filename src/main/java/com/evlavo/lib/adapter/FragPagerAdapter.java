package com.evlavo.lib.adapter;

import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

/** The fragment pager adapter ({@link AbsFragPageAdp}) under the name these callers use. */
public abstract class FragPagerAdapter extends AbsFragPageAdp {

    public FragPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
