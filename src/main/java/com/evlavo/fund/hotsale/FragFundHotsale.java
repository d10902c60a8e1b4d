/*
 * Shows hot-selling funds as pages of a ViewPager, with one page for each column of a
 * HotSalesFundsInfo response. initData hides the tab strip and issues the hot-sales query with
 * this fragment as the listener. The result comes back through onDataChanged, which either shows
 * an error or hands the data to setupTabs. setupTabs builds the pager adapter and decides whether
 * tabs are shown. Each page is a HotsaleListFragment built from its serialized column, clicks on
 * fund items open the buy page, and buy clicks and page switches are reported to the analytics
 * helper.
 */
package com.evlavo.fund.hotsale;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import butterknife.BindView;

import com.evlavo.datalib.request.FundDataRequests;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.adapter.BaseFragmentAdapter;
import com.evlavo.lib.listener.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.wireless.entity.protobuf.HotSalesFundsProtos;

import evlavo.android.palmfund.R;

public class FragFundHotsale extends AbsHbFrag implements ViewPager.OnPageChangeListener, DataChangeListener {


    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Stays null until the first response with at least one column arrives, so onPageSelected
     * checks it before reading titles.
     */
    HotsalePagerAdapter mPagerAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_hotsale;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Registered before any adapter exists, so that every later page switch reaches
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The tabs stay hidden until setupTabs knows there is more than one column, so a single
        // list never shows a lone tab.
        ViewUtils.setVisibility(mTabLayout, View.GONE);
        // Event 1 is the only value requestColumns acts on, and the response arrives in
        // onDataChanged.
        requestColumns(1, 8);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Only views tagged with a HotSalesFundItem that has a non-empty fund code open the buy
        // page; any other click goes straight to the base handler.
        Object tag = v.getTag();
        String fundCode = null;
        if (tag instanceof HotSalesFundsProtos.HotSalesFundItem) {
            fundCode = ((HotSalesFundsProtos.HotSalesFundItem) tag).getFundCode();
            if (!StrUtils.isEmpty(fundCode)) {
                // The secondary tag under key_tag0 is optional: without it the buy page still
                // opens, but no analytics event is logged.
                Object tagType = v.getTag(R.id.key_tag0);
                if (tagType != null) {
                    GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), "EVLAVO_HOT_BUY", "fundCode", fundCode, "type", tagType + "");
                }
                H5Navigator.startPage(FragFundHotsale.this,
                        "TI_BUY_FUND", fundCode, null);
            }
        }
        // Every click reaches this line, whether or not a buy page was opened.
        return super.onXmlBtClick(v);
    }

    /**
     * Only evt 1 sends a request; any other value returns without doing anything.
     */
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
        // On failure the error is shown, and the pager keeps whatever adapter it already had.
        if (hResp.isSuccess()) {
            setupTabs((HotSalesFundsProtos.HotSalesFundsInfo) hResp.mData);
        } else {
            ErrorTips.show(hResp.mErr, true);
        }
    }


    private void setupTabs(HotSalesFundsProtos.HotSalesFundsInfo fundsInfo) {

        // A null response is treated like one with zero columns.
        int columnCount = fundsInfo == null ? 0 : fundsInfo.getColumnArrayCount();

        if (columnCount == 0) {
            mViewPager.setAdapter(null);
        } else {
            mViewPager.setAdapter(mPagerAdapter = new HotsalePagerAdapter(getChildFragmentManager(), fundsInfo));
            // Tabs are attached only when there is something to switch between. For example, 3
            // columns give three pages with tabs, while 1 column gives a single page with no tabs
            // attached.
            if (columnCount > 1) {
                mTabLayout.setupWithViewPager(mViewPager);
            }
        }

        // 0 or 1 columns hide the strip and 2 or more show it, so this line also hides tabs left
        // over from an earlier multi-column response.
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
            GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), "EVLAVO_HOT_SWITCH_TYPE", "type", typeName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pager adapter over the columns of one response. setupTabs creates it only when that response
     * has at least one column, so getItemName and getPageTitle read mFundsInfo without a null
     * check.
     */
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
            // Each page receives its position, its column as protobuf bytes, and the column name
            // under IT_URL. For example, position 2 receives getColumnArray(2) serialized.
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
            // Returns 0 for null data, although setupTabs never builds the adapter without data.
            return mFundsInfo == null ? 0 : mFundsInfo.getColumnArrayCount();
        }
    }
}
