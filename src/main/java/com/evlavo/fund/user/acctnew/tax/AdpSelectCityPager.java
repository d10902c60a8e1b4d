/*
 * Pager adapter for the domestic/foreign location picker. The constructor reads two Parcelables
 * from the arguments once, and each page gets a fresh fragment with its own data under
 * "IT_ENTITY". Page count, titles and tags all come from FragAccountSectTab.TAB_TITLES, whose two
 * entries fix the two pages.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.compont.GlobalApp;

public class AdpSelectCityPager extends AbsFragPageAdp {

    private Bundle args;
    private Parcelable cityData;
    private Parcelable countryData;


    public AdpSelectCityPager(FragmentManager fm, Bundle args) {
        super(fm);
        this.args = args;
        // The country data comes from "IT_ENTITY" and the city data from "IT_FROM"; createFragment
        // files each one under "IT_ENTITY" for its own page.
        countryData = this.args.getParcelable("IT_ENTITY");
        cityData = this.args.getParcelable("IT_FROM");
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("IT_ID", position);
        String name;
        // Position 0 builds the city page and any other position builds the country page; for
        // example, position 1 gets FragAccountSectCountry with countryData. No "IT_FROM" key is
        // set, so the country page's fromTab falls back to true.
        if (position == 0) {
            bundle.putParcelable("IT_ENTITY", cityData);
            name = FragAccountSectCity.class.getName();
        } else {
            bundle.putParcelable("IT_ENTITY", countryData);
            name = FragAccountSectCountry.class.getName();
        }

        return Fragment.instantiate(GlobalApp.getApp(), name, bundle);
    }

    @Override
    protected String getFragmentTag(int position) {
        return FragAccountSectTab.TAB_TITLES[position];
    }

    @Override
    public int getCount() {
        return FragAccountSectTab.TAB_TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return FragAccountSectTab.TAB_TITLES[position];
    }
}
