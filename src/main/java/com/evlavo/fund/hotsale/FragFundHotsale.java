package com.evlavo.fund.hotsale;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.evlavo.track.TrackUtils;
import com.evlavo.datalib.request.FundDataRequests;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.common.Analytics;
import com.evlavo.lib.adapter.BaseFragmentAdapter;
import com.evlavo.lib.listener.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.utils.ToastUtils;
import com.evlavo.wireless.entity.protobuf.HotSalesFundsProtos;

import evlavo.android.palmfund.R;

public class FragFundHotsale extends BaseFragment implements ViewPager.OnPageChangeListener, DataChangeListener {


    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    HotsalePagerAdapter mPagerAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_hotsale;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ViewUtils.setVisibility(mTabLayout, View.GONE);
        requestColumns(1, 8);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        Object tag = v.getTag();
        String fundCode = null;
        if (tag instanceof HotSalesFundsProtos.HotSalesFundItem) {
            fundCode = ((HotSalesFundsProtos.HotSalesFundItem) tag).getFundCode();
            if (!StrUtils.isEmpty(fundCode)) {
                Object tagType = v.getTag(R.id.key_tag0);
                if (tagType != null) {
                    Analytics.onEvent(getActivity(), "EVLAVO_HOT_BUY", "fundCode", fundCode, "type", tagType + "");
                }
                TrackUtils.trackEvent(FragFundHotsale.this,
                        "TI_BUY_FUND", fundCode, null);
            }
        }
        return super.onXmlBtClick(v);
    }

    private void requestColumns(int evt, int cacheStrategy) {
        if (1 == evt) {
            // cache lifetime: one day in milliseconds
            FundDataRequests.getInstance().queryHotSales(86400000L, cacheStrategy).request(evt, FragFundHotsale.this);
        }
    }

    @Override
    public void onDataChanged(HttpResponse<RequestResult> hResp) {
        int evt = hResp.mReqOpt.getHandleType();
        boolean isFromCache = hResp.isResultFromCache();
        if (hResp.isSuccess()) {
            setupTabs((HotSalesFundsProtos.HotSalesFundsInfo) hResp.mData);
        } else {
            ToastUtils.showToast(hResp.mErr, true);
        }
    }


    private void setupTabs(HotSalesFundsProtos.HotSalesFundsInfo fundsInfo) {

        int columnCount = fundsInfo == null ? 0 : fundsInfo.getColumnArrayCount();

        if (columnCount == 0) {
            mViewPager.setAdapter(null);
        } else {
            mViewPager.setAdapter(mPagerAdapter = new HotsalePagerAdapter(getChildFragmentManager(), fundsInfo));
            if (columnCount > 1) {
                mTabLayout.setupWithViewPager(mViewPager);
            }
        }

        int visibility = columnCount <= 1 ? View.GONE : View.VISIBLE;
        ViewUtils.setVisibility(mTabLayout, visibility);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mPagerAdapter != null) {
            String typeName = mPagerAdapter.getPageTitle(position) + "";
            Analytics.onEvent(getActivity(), "EVLAVO_HOT_SWITCH_TYPE", "type", typeName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class HotsalePagerAdapter extends BaseFragmentAdapter {

        private HotSalesFundsProtos.HotSalesFundsInfo mFundsInfo = null;

        public HotsalePagerAdapter(FragmentManager fm, HotSalesFundsProtos.HotSalesFundsInfo fundsInfo) {
            super(fm);
            mFundsInfo = fundsInfo;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("IT_ID", position);
            bundle.putByteArray("IT_ENTITY", mFundsInfo.getColumnArray(position).toByteArray());
            bundle.putString("IT_URL", getPageTitle(position) + "");

            return Fragment.instantiate(getActivity(), HotsaleListFragment.class.getName(), bundle);
        }

        @Override
        protected String getItemName(int position) {
            return mFundsInfo.getColumnArray(position).getColumnName();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFundsInfo.getColumnArray(position).getColumnName();
        }

        @Override
        public int getCount() {
            return mFundsInfo == null ? 0 : mFundsInfo.getColumnArrayCount();
        }
    }
}
