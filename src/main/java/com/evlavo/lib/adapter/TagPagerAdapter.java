package com.evlavo.lib.adapter;

import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

/** The fragment pager adapter ({@link AbsFragPageAdp}) under the name these callers use. */
public abstract class TagPagerAdapter extends AbsFragPageAdp {

    public TagPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
