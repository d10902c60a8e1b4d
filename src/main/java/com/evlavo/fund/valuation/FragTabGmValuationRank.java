/*
 * Asks TabGmValuationRankPresenter for the category titles and, once they arrive, builds one
 * ViewPager page per title, passing each page its wzfl code and its index. The fragment only
 * displays what the presenter reports (titles, loading, error). Page changes, view clicks, the
 * retry button and returning from a fund page are all passed back to the presenter. selectedType
 * is read from the arguments once and decides the starting page; if no title matches it, the first
 * page stays selected.
 */
package com.evlavo.fund.valuation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.entity.ValuationTitleEntity;
import com.evlavo.lib.adp.AbsFragPageAdp;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * The valuation ranking (/gm/FragTabGmValuationRank): one tab per fund category the server names,
 * each a {@link FragValuationRankGmList}; IT_ID picks the category shown first. Taps on a row's
 * watch-list box (onXmlBtClick) and tab changes go to {@link TabGmValuationRankPresenter}.
 */
public class FragTabGmValuationRank extends AbsHbFrag implements TabGmValuationRankContract.View2 {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View progressView;
    private CommonExceptionEmptyView errorView;
    /**
     * Created with this fragment and also attached to it; initView must run before initData uses
     * it.
     */
    private TabGmValuationRankPresenter presenter;
    private String selectedType;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    @Override
    protected void initView(View contentView, Bundle args) {
        tabLayout = contentView.findViewById(R.id.tab_layout);
        viewPager = contentView.findViewById(R.id.viewpager);
        progressView = contentView.findViewById(R.id.lay_progress);
        errorView = contentView.findViewById(R.id.rootView);
        // Null arguments mean no preferred category, so the first tab is shown.
        selectedType = args == null ? null : args.getString("IT_ID");
        presenter = new TabGmValuationRankPresenter(this);
        presenter.attachView(this);
        // Retry fetches the titles again, which rebuilds every page.
        errorView.setmRetryCallBack(() -> presenter.loadTitles());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Fires when the user swipes or taps a tab, but not for the page shown at first;
                // showTitles reports that one itself.
                presenter.selectTab(position);
            }
        });
    }

    @Override
    protected void initData(Bundle args) {
        presenter.loadTitles();
    }

    @Override
    public void showTitles(List<ValuationTitleEntity.ValuationWzflEntity> titles) {
        // A null or empty title list is shown as the network error, with no tabs.
        if (titles == null || titles.isEmpty()) {
            showError2();
            return;
        }
        errorView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new AbsFragPageAdp(getChildFragmentManager()) {
            @Override
            public Fragment createFragment(int position) {
                Bundle bundle = new Bundle();
                // The wzfl code and index arrive as IT_ID and IT_POSITION, the keys
                // FragValuationRankGmList reads.
                bundle.putString("IT_ID", titles.get(position).getWzfl());
                bundle.putInt("IT_POSITION", position);
                return Fragment.instantiate(getContext(), FragValuationRankGmList.class.getName(), bundle);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position).getFlmc();
            }
        });
        // Keeps every page alive, so switching tabs does not drop a loaded list.
        viewPager.setOffscreenPageLimit(titles.size());
        tabLayout.setupWithViewPager(viewPager);
        // Example: 5 categories make the tabs scrollable, while 4 or fewer share the width evenly.
        tabLayout.setTabMode(titles.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        for (int i = 0; i < titles.size(); i++) {
            // Picks the first title whose wzfl equals the requested code.
            if (StringUtils.isEqual((Object) selectedType, (Object) titles.get(i).getWzfl())) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
        // Called explicitly, because the first page shown raises no onPageSelected.
        presenter.selectTab(viewPager.getCurrentItem());
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        progressView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        setRefreshing(false);
    }

    @Override
    public AbsFrag getHostFragment() {
        return this;
    }

    @Override
    public void showError2() {
        setRefreshing(false);
        errorView.setVisibility(View.VISIBLE);
        errorView.showExceptionView(false, true, true, true);
        errorView.setTitleAndContent("", "请检查网络或稍后刷新重试");
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Every view click goes to the presenter first, and the base class still gets it; the base
        // class's answer is returned.
        presenter.onItemClick(v);
        return super.onXmlBtClick(v);
    }

    /** Back from a fund's page (request 1): its watch-list flag may have changed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rank lists open fund pages with request code 1 through this parent fragment, so the
        // result arrives here; the result code is not checked.
        if (requestCode == 1) {
            presenter.refreshCurrent();
        }
    }
}
