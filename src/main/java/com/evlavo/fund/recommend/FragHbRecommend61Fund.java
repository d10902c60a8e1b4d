/*
 * Fragment that loads recommended fund groups and shows one tab page per group. initArgs reads the
 * asset code to preselect and starts the request through initJoinPoints. onReqNetFinished stores
 * the result list, and getExceptionLayout builds the tabs and the pager over it.
 * RecommendPagerAdapter reads resultList for each page's title, tag, count and
 * FragHbRecommend61List arguments, so the list must be set before the adapter is attached. A
 * failed request shows the exception view, whose retry hides it and repeats the request.
 */
package com.evlavo.fund.recommend;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.widget.emptyview.BaseEmptyView;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.entity.HbRecommendFund61Bean;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.adapter.AbsFragPagerAdapter;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class FragHbRecommend61Fund extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle type sent with the request and matched in onReqNetFinished to route the response.
     */
    private static final int REQ_RECOMMEND_LIST = 1; //推荐列表数据

    @BindView(R.id.mRlProgress)
    RelativeLayout mRlProgress;
    @BindView(R.id.mCommonExceptionEmptyView)
    CommonExceptionEmptyView mCommonExceptionEmptyView;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private String assetCode;
    private List<HbRecommendFund61Bean.Result> resultList;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hb_recommend61_fund;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Missing arguments give an empty asset code, so no tab is preselected. The request starts
        // here, once the views are set up.
        assetCode = bundle == null ? "" : bundle.getString("IT_TYPE", "");
        initJoinPoints();
    }

    @Override
    protected void initViews(View mRootView, Bundle savedInstanceState) {

    }

    public void initJoinPoints() {
        showProgress(true);
        // NetCallback is given this fragment both as host and as listener, and the response comes
        // back to onReqNetFinished.
        FundApi.reqRecommendFunds(UserCache.getCurrentUser().getHboneNo(), REQ_RECOMMEND_LIST, new NetCallback(this, this));
    }

    private void getExceptionLayout(boolean isScroll) {
        // The first setupWithViewPager runs before the pager has this adapter. The second runs
        // after the adapter and the current item are set, so the tabs are built from the adapter's
        // page titles.
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.setupWithViewPager(mViewPager);
        if (isScroll) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        mTabLayout.invalidate();
        RecommendPagerAdapter adapter = new RecommendPagerAdapter(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Up to 10 pages on each side of the current one are kept alive, so switching tabs does
        // not recreate their fragments while there are no more than 10 on either side.
        mViewPager.setOffscreenPageLimit(10);
        selectCurrentTab();
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void selectCurrentTab() {
        // Nothing is preselected without an asset code or before the list arrives. When no entry
        // matches, the pager stays on its first page.
        if (assetCode == null || StringUtils.isEmpty(assetCode) || resultList == null) {
            return;
        }
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getAssetCode().equals(assetCode)) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        // Responses that arrive once the fragment is no longer attached to an activity are
        // ignored.
        if (getActivity() == null) {
            return;
        }
        showProgress(false);
        if (!response.isSuccess() || response.mData == null || response.mReqOpt == null) {
            showErrorView();
            ErrorTips.show(response.mErr, true);
            return;
        }

        switch (response.mReqOpt.getHandleType()) {
            case REQ_RECOMMEND_LIST:
                HbRecommendFund61Bean mRecommend61Bean = (HbRecommendFund61Bean) response.mData;
                // A body without a list shows only the error tips and not the exception view, so
                // no retry is offered.
                if (mRecommend61Bean == null || mRecommend61Bean.getResultList() == null) {
                    ErrorTips.show(response.mErr, true);
                    return;
                }
                resultList = mRecommend61Bean.getResultList();
                // More than four groups make the tabs scrollable: five groups scroll, four stay
                // fixed.
                getExceptionLayout(resultList.size() > 4);
                break;
        }
    }


    private void showProgress(boolean isShow) {
        mRlProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showErrorView() {
        mCommonExceptionEmptyView.setVisibility(View.VISIBLE);
        mCommonExceptionEmptyView.setExceptionStyle(true, false, true, true);
        mCommonExceptionEmptyView.setmRetryCallBack(new BaseEmptyView.RetryCallBack() {
            @Override
            public void onRetry() {
                mCommonExceptionEmptyView.setVisibility(View.GONE);
                initJoinPoints();
            }
        });

    }


    public class RecommendPagerAdapter extends AbsFragPagerAdapter {
        private FragmentActivity activity;

        public RecommendPagerAdapter(FragmentActivity act, FragmentManager fm) {
            super(fm);
            activity = act;
        }
        @Override
        public Fragment createFragment(int position) {
            Bundle bd = new Bundle();
            if (resultList != null && resultList.size() > 0) {
                // Each page gets its group under "IT_ENTITY", cast to Serializable for the Bundle.
                bd.putSerializable("IT_ENTITY", (Serializable) resultList.get(position));
            }
            return Fragment.instantiate(activity, FragHbRecommend61List.class.getName(), bd);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return resultList.get(position).getAssetName();
        }

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        protected String getFragmentTag(int position) {
            return resultList.get(position).getAssetName();
        }
    }
}
