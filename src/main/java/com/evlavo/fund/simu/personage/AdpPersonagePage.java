/*
 * Pager adapter with two tabs. Position 0 creates FragCharacterChoice and any other position
 * creates FragCharacterAttention. TAB_TITLES supplies both the titles and the count.
 */
package com.evlavo.fund.simu.personage;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.adp.AbsFragPageAdp;

/**
 * 人物吧页面适配器
 */

public class AdpPersonagePage extends AbsFragPageAdp {

    private Context context;

    /**
     * Resolved once when the class loads, so the titles keep the language that was active then.
     */
    public static final String[] TAB_TITLES = new String[]{FundApp.getApp().getString(R.string.character_choice),
            FundApp.getApp().getString(R.string.my_attention)};

    public AdpPersonagePage(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment createFragment(int position) {
        String name = position == 0 ? FragCharacterChoice.class.getName() :
                FragCharacterAttention.class.getName();
        return Fragment.instantiate(context, name);
    }

    @Override
    protected String getTabTitle(int position) {
        return TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
