/*
 * Loads the index-valuation list for the current user and shows it as one tab and page per
 * category, with a progress layout while loading and a retry view when the request fails or
 * returns no data. initData reads the saved id and index code and shares the code through
 * ShareData, then calls loadData. The request result reaches showData, which builds the pager
 * adapter, links the tabs and picks the first page. Switching pages resets the PE/PB state of the
 * page just selected, and the help menu opens a web page.
 */
package com.evlavo.fund.indexvaluation;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.entity.IndexValuationEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ListUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * The four views are bound by the generated FragTabIndexValuation_ViewBinding before initView and
 * initData use them.
 */
public class FragTabIndexValuation extends AbsHbFrag {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mVpContent;
    @BindView(R.id.lay_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.rootView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    /**
     * Id of the category to open first; showData matches it against each FlEntity's getFldm.
     */
    String itId;
    private String indexCode;
    /**
     * Bundle key for the index code, used by start() and when restoring saved state.
     */
    public static String KEY_INDEX_CODE = "key_zsdm";

    /**
     * Opens this page through the router with a title and the index code stored under
     * KEY_INDEX_CODE.
     */
    public static void start(Context context, String indexCode) {
        RouterHelper
                .launchFrag(context, "/gm/FragTabIndexValuation", BundleBuilder.build("指数排行榜", KEY_INDEX_CODE, indexCode));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_tab_viewpager_layout;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        ViewUtils.setMarginsAndLayout(mVpContent, 0, DensityUtils.dip2px(10), 0, 0);
        // Only page selection matters here; the scroll callbacks are left empty on purpose.
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Child fragments may not all exist yet, so the size check keeps the get() in
                // range. The fragment at that position is cast to FragIndexValuationList before
                // its PE/PB choice is reset.
                if (getChildFragmentManager() != null &&
                        getChildFragmentManager().getFragments() != null &&
                        getChildFragmentManager().getFragments().size() > position) {
                    ((FragIndexValuationList)getChildFragmentManager().getFragments().get(position)).resetPeOrPb();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // initData is handed the page's arguments (AbsFrag.getArgs, never null), so itId and
        // indexCode come from what start() or the push put there.
        if (null != savedInstanceState) {
            // Without saved state, itId and indexCode stay as they are. In that case showData
            // finds no match and opens page 0.
            itId = savedInstanceState.getString("IT_ID");
            indexCode = savedInstanceState.getString(KEY_INDEX_CODE);
            //通过ShareData共享指数代码
            ViewModels.get(getActivity(), ShareData.class).shareText = indexCode;
        }

        // Runs on both paths, so the list is fetched again even after a restore.
        loadData();
    }

    public void showData(IndexValuationEntity indexValuationEntity) {
        // Missing data, or either list being null, leaves the pager as it was, with no adapter and
        // no retry view.
        if (indexValuationEntity == null
            || indexValuationEntity.getResultList() == null || indexValuationEntity.getFlList() == null) {
            return;
        }

        // A new adapter is built on every successful load, so a retry replaces the earlier pages.
        AdpIndexTypePager adapter = new AdpIndexTypePager(getActivity(), getChildFragmentManager(), indexValuationEntity);
        mVpContent.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mVpContent);
        // More than four categories switch to scrollable tabs. Four or fewer share the width
        // evenly.
        mTabLayout.setTabMode(indexValuationEntity.getFlList().size() > 4 ? mTabLayout.MODE_SCROLLABLE : mTabLayout.MODE_FIXED);
        //保留所有页面，切换时不重新加载
        mVpContent.setOffscreenPageLimit(indexValuationEntity.getResultList().size());
        // Returns -1 when no FlEntity's getFldm equals itId, for example when itId is null.
        int index = ListUtils.indexOfProperty(indexValuationEntity.getFlList(), IndexValuationEntity.FlEntity.class, "getFldm", itId);
        // The page index is one past the match. A match at position 2 opens page 3, and no match
        // (-1) opens page 0.
        mVpContent.setCurrentItem(index >= 0 ? index + 1 : 0);
    }


    public void loadData() {
        // Tabs stay hidden until a non-null result arrives, and any earlier retry view is cleared
        // before the new request.
        mTabLayout.setVisibility(View.GONE);
        mCommonExceptionEmptyView.setVisibility(View.GONE);
        // bindLifecycle ties the request to this fragment's lifecycle. The loading transformer
        // toggles mRlProgress while the request runs.
        FundApi.getIndexValuationList(UserCache.getCurrentUser().getHboneNo(), this)
                .compose(bindLifecycle())
                .compose(LoadingTransformers.visibilityForView(mRlProgress))
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult) o);
                    }

                    public void handleResult(ReqResult<ReqNetOpt> reqResult) {
                        // A response without data is treated the same as a network error.
                        if (reqResult.mData == null) {
                            showRetryView();
                            return;
                        }
                        mTabLayout.setVisibility(View.VISIBLE);
                        // mData is cast directly to IndexValuationEntity even though the result is
                        // typed as ReqNetOpt.
                        IndexValuationEntity netOpt = (IndexValuationEntity) reqResult.mData;
                        showData(netOpt);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any request failure shows the retry view. Pressing retry calls loadData
                        // again, which hides that view.
                        showRetryView();

                    }
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_help, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_what_help) {
            // The help page URL is built from the configured web base URL plus a fixed subject
            // path.
            String url = UrlUtils.buildUrl(ApiConfig.getWebBaseUrl(), "subject/gzztphb1811/");
            RouterHelper.launchFrag(this, "/web/FragWebView",
                    BundleBuilder.build("", "IT_URL", url));
        }
        // The superclass result is returned even after the help item is handled.
        return super.onOptionsItemSelected(item);
    }


    /**
     * 显示重连
     */
    private void showRetryView() {
        // Shown over the content area. The next call to loadData hides it again.
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        mCommonExceptionEmptyView.showExceptionView(true, false, true, true);
        // A new callback is set on each failure; each one simply starts another load.
        mCommonExceptionEmptyView.setmRetryCallBack(new CommonExceptionEmptyView.RetryCallBack() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }
}
