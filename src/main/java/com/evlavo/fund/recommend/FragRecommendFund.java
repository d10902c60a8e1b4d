/*
 * Hosts the first-level recommended-fund screen: a tab strip over a pager whose pages come from
 * the fund types the presenter passes to showFundTypes. initView creates and attaches an
 * OneLevelImpl presenter and wires up the retry and page-tracking listeners. loadData then
 * requests data through presenter.isReady. A null result shows the error view, a non-empty type
 * list builds the pager adapter and links the tabs to it, and an empty list shows only a toast.
 * The help menu item logs an event and asks the presenter to retry.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.recommend.adp.AdpRecommendFundOneLevelViewPager;
import com.evlavo.fund.recommend.model.RecommendFundType;
import com.evlavo.lib.utils.AppLog;

public class FragRecommendFund extends AbsHbFrag implements RecommendFundContract.View2 {
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewPager)
    CanScrollViewPager viewPager;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView viewError;
    /**
     * Created in initView, so loadData, the retry callback and the menu handler all depend on
     * initView having run first.
     */
    OneLevelImpl presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_recommend_fund_one_level;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The tabs stay hidden until showFundTypes receives non-null data.
        tab_layout.setVisibility(View.GONE);
        viewPager.setCanHScroll(false);
    //创建Presenter
        presenter = new OneLevelImpl();
        presenter.attachView(this);

    //错误页的重试监听
        viewError.setmRetryCallBack(() -> presenter.isReady());

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages past the end of RECOMMEND_TAB_CODES are selected without an event; for
                // example, with 5 codes, position 5 is not tracked.
                if (position < AnalyticsHelper.RECOMMEND_TAB_CODES.length) {
                    AnalyticsHelper.trackEventVarargs(getContext(), AnalyticsHelper.RECOMMEND_TAB_CODES[position]);
                }
            }
        });
    }

    //加载数据
    @Override
    protected void loadData(Bundle savedInstanceState) {
        presenter.isReady();
    }


    //ToolBar菜单
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    //ToolBar问号的监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_what_help) {
            AnalyticsHelper.trackEventVarargs(getContext(), "84460");
            // Logs event 84460 and then reruns the presenter's retry; the super result is returned
            // for every item, this one included.
            presenter.retry();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFundTypes(RecommendFundType data) {
        if (null == data) {
            showErrorView();
        } else {
            // The error view is hidden and the tabs are shown before the list is checked, so an
            // empty list leaves the tabs visible with no pages.
            viewError.setVisibility(View.GONE);
            tab_layout.setVisibility(View.VISIBLE);
            if (!CollectionUtils.isEmpty(data.resultList)) {
                AdpRecommendFundOneLevelViewPager adp = new AdpRecommendFundOneLevelViewPager(getContext(), getChildFragmentManager(), data.resultList);
                // The offscreen limit equals the page count, so with 4 fund types all 4 pages stay
                // alive once they are created instead of being rebuilt on each switch.
                viewPager.setOffscreenPageLimit(data.resultList.size());
                viewPager.setAdapter(adp);
                tab_layout.setupWithViewPager(viewPager);
            } else {
                AppLog.showToast("数据为空");
            }
        }
    }

    /**
     * Used only when showFundTypes receives null; it shows a network hint with an empty title.
     */
    private void showErrorView() {
        viewError.setVisibility(View.VISIBLE);
        viewError.setTipText("", "请检查网络或稍后刷新重试");
        viewError.setVisibleState(true, false, true, true);
    }

}
