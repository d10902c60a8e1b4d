/*
 * Supplies the pages of a tab pager that has a single tab. Each page is a FragSmStsyHisVideoList
 * created through Fragment.instantiate and given its position under "IT_ID", and its title comes
 * from TABS.
 */
package com.evlavo.fund.simu.headline.stsy;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;

public class AdpSmStsyTabHistory extends AbsFragPageAdp {
    public static final String[] TABS = new String[]{
            "视频"
    };
    private Context context;

    public AdpSmStsyTabHistory(Context context, FragmentManager fm) {
        super( fm);
        this.context = context;
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle b = new Bundle();
        b.putInt("IT_ID", position);
        return Fragment.instantiate(context, FragSmStsyHisVideoList.class.getName(), b);
    }

    @Override
    protected String getTabTitle(int position) {
        // Positions beyond TABS throw, so the pager must not ask for more than getCount pages.
        return TABS[position];
    }

    @Override
    public int getCount() {
        return TABS.length;
    }
}
