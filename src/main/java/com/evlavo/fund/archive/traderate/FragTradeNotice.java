/*
 * Hosts the trade-notice screen: a tab bar over a pager of four tab fragments (buy rules, sell
 * rules, trade info and fees). parseArgument creates a PresenterImpl and asks it to load the
 * notes. The presenter writes the notes into this fragment's VMTradeNotice, which each tab
 * fragment observes through its parent. As the view side of the contract, the fragment also
 * finishes the activity and shows or hides loading around the request.
 */
package com.evlavo.fund.archive.traderate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.basicinfo.AdpBasicInfoPager;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.utils.AppLog;

import java.util.LinkedList;
import java.util.List;

/**
 * 买卖须知
 */
public class FragTradeNotice extends AbsHbFrag implements TradeNoticeContract.TradeNoticeView {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TradeNoticeContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_trade_notice;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.vp);
        // Titles and fragment classes are paired by index, so both lists must keep the same order
        // and length.
        List<String> titles = new LinkedList<>();
        titles.add("买入规则");
        titles.add("卖出规则");
        titles.add("交易信息");
        titles.add("运作费用");
        List<Class<? extends Fragment>> fragments = new LinkedList<>();
        fragments.add(FragBuyRules.class);
        fragments.add(FragSellRules.class);
        fragments.add(FragTradeInfo.class);
        fragments.add(FragFees.class);
        Context pagerContext = getContext();
        // Without a context, no adapter is set and the tabs are never linked to the pager.
        if (pagerContext == null) {
            return;
        }
        AdpBasicInfoPager adapter = new AdpBasicInfoPager(getChildFragmentManager(), pagerContext, titles, fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index guard stops a selection past the end of the analytics code array from
                // being tracked; the page is still logged.
                if (position >= 0 && position < AnalyticsHelper.codeGroup86020.length) {
                    Context context = getContext();
                    if (context != null) {
                        AnalyticsHelper.trackEventVarargs(context, AnalyticsHelper.codeGroup86020[position]);
                    }
                }
                AppLog.logTagged("TradeNotice", "page:" + position + " selected.");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first page's event is sent here, since the listener reports only later selections.
        AnalyticsHelper.trackEventVarargs(getContext(), AnalyticsHelper.codeGroup86020[0]);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void parseArgument(Bundle parms) {
        // Registering the presenter as a lifecycle observer lets its ON_DESTROY handler drop its
        // reference to this fragment.
        presenter = new PresenterImpl(this);
        getLifecycle().addObserver(presenter);
        presenter.loadData(parms);
    }

    @Override
    public VMTradeNotice getViewModel() {
        // Tab fragments fetch VMTradeNotice with this fragment as owner, so they get the instance
        // the presenter fills.
        return ViewModels.get(this, VMTradeNotice.class);
    }


    @Override
    public void closePage() {
        Activity act = getActivity();
        if (null != act) {
            act.finish();
        }
    }

    @Override
    public void showLoading3() {
        showLoadingMsg(getString(R.string.loading_1), true, false);
    }

    @Override
    public void hideLoading3() {
        showLoadingDialog(null, 0);
    }
}
