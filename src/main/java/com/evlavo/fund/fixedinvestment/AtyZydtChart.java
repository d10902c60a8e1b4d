/*
 * Shows a tabbed pager built from values passed in the starting Intent and lets other code control
 * the pager's touch interception through a shared LiveData flag. onCreate reads the entity, status
 * and start page, wires the TabLayout to the pager, then observes the flag for as long as the
 * activity lives.
 */
package com.evlavo.fund.fixedinvestment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.aty.AbsAty;
import com.evlavo.fund.entity.FixedStopProfit;
import com.evlavo.fund.fixedinvestment.adapter.AdpLandZydtChartPager;
import com.evlavo.fund.fixedinvestment.livedata.FlagLiveDataHolder;
import com.evlavo.fund.fixedinvestment.widget.ResetHeightViewPager;
import com.evlavo.lib.aty.AbsFrag;

public class AtyZydtChart extends AbsAty {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_zydt_chart_pager);
        // These fields must be set before the pager adapter is built below, since it receives
        // them; absent extras give null, false and page 0.
        stopProfit = getIntent().getParcelableExtra("IT_ENTITY");
        status = getIntent().getBooleanExtra("IT_STATUS", false);
        int pageChoose = getIntent().getIntExtra("IT_ID", 0);

        viewPager = (ResetHeightViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        AdpLandZydtChartPager adpLandZydtChartPager = new AdpLandZydtChartPager(this, getSupportFragmentManager(), stopProfit, status);
        viewPager.setAdapter(adpLandZydtChartPager);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(pageChoose);

        // true asks the pager and its parents not to intercept the current gesture, so the touched
        // child keeps it; false restores normal interception.
        FlagLiveDataHolder.getFlagLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onTouchLockChanged((Boolean) o);
            }

            public void onTouchLockChanged(Boolean intercept) {
                if (intercept) {
                    viewPager.requestDisallowInterceptTouchEvent(true);
                } else {
                    viewPager.requestDisallowInterceptTouchEvent(false);
                }
            }
        });
    }


    @Override
    public AbsFrag getCurrentFragment() {
        return null;
    }

    Boolean status;
    FixedStopProfit stopProfit;
}
