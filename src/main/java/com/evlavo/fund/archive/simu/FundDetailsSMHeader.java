/*
 * Header layout for a fund detail page that shows the name, latest net value, change and date,
 * archive details (rating, category, comment, historical performance), and a paged chart.
 * onFinishInflate binds the child views, and setData must then run before updateNetWorth or any
 * page change, because those read the stored ChartDataHolder and fragment. When charts are
 * enabled, setData attaches a callback to a request shared per fund code. A page listener records
 * the selected chart page in currentPage, which getCurrentPage and setCurrentPage use to save and
 * restore it.
 */
package com.evlavo.fund.archive.simu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evlavo.request.FundRequest;
import com.evlavo.request.FundSubscriptionManager;
import com.evlavo.cache.NetWorthCache;
import com.evlavo.entity.NetWorthBean;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.common.Analytics;
import com.evlavo.fund.common.info.FundInfo2;
import com.evlavo.fund.chart.ChartDataHolder;
import com.evlavo.fund.chart.ChartHelper;
import com.evlavo.fund.chart.DetailsCharPagerLayout;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.utils.FundUtils;
import com.evlavo.fund.common.proto.SimuArchiveProto;
import com.evlavo.fund.common.proto.SimuHistoryYjProto;

import evlavo.android.palmfund.R;

public class FundDetailsSMHeader extends LinearLayout {

    /**
     * These fields are not private because the generated binder assigns them directly.
     */
    @Bind(R.id.tv_fund_title)
    TextView mTvFundTitle;
    @Bind(R.id.rb_level)
    RatingBar mRatingBar;
    @Bind(R.id.tv_fund_type)
    TextView mTvFundType;
    @Bind(R.id.tv_hmdp)
    TextView mTvHmdp;
    @Bind(R.id.ll_hmdp)
    LinearLayout hmdpLl;
    @Bind(R.id.tv_sm_zf)
    TextView mTvSmZf;
    @Bind(R.id.tv_sm_zf_prompt)
    TextView mTvSmZfPrompt;
    @Bind(R.id.lay_char)
    DetailsCharPagerLayout mCharView;
    @Bind(R.id.tv_value)
    TextView mTvValue;
    @Bind(R.id.tv_increase)
    TextView mTvIncrease;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_value_des)
    TextView mTvValueDes;
    @Bind(R.id.tv_increase_des)
    TextView mTvIncreaseDes;

    /**
     * Holds the shared request for this fund; it stays null unless setData ran with charts
     * enabled, and it is what onPageSelected passes to ChartHelper.loadData.
     */
    FundRequest fundRequest = null;
    private ChartDataHolder fundData = null;
    private BaseFragment fragment = null;


    public FundDetailsSMHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until the children are inflated, and mCharView is used on the very
        // next line.
        ButterKnife.bind(this);
        if (mCharView.getIndicator() != null) {
            mCharView.getIndicator().setUnderlineHeight(0);
        }
    }


    /**
     * data.getNetWorth() and data.getFundInfo() are dereferenced without checks, so both must be
     * non-null.
     */
    public void setData(BaseFragment fragment, ChartDataHolder data) {
        this.fragment = fragment;
        this.fundData = data;
        // Stored in a field so that PageChangeListener can later decide whether selecting page 0
        // reloads data.
        isChartEnabled = fundData.isChartEnabled();
        mCharView.setPageChangeListener(new PageChangeListener());
        mCharView.setFragMger(fragment, fundData, true);
        NetWorthBean netWorth = fundData.getNetWorth();
        FundInfo2 info2 = fundData.getFundInfo();
        mTvFundTitle.setText(netWorth.getJjmc());
        String date = StrUtils.formatDate(netWorth.getJzrq(), "yyyyMMdd", "M-d");
        String currentValue = FundUtils.formatValue(null, netWorth, 1);
        String intcrease = null;
        // For a non-simu fund, currentValue is cleared and intcrease stays null, so the value text
        // shows "--" and setIncrease receives "--" as its fallback.
        if (info2.isSimu()) {
            intcrease = FundUtils.formatValue(null, netWorth, 5);
        } else {
            currentValue = null;
        }
        // The yyyyMMdd date is reformatted as month-day and wrapped in parentheses; an empty
        // result leaves the date text blank.
        mTvDate.setText((TextUtils.isEmpty(date) ? "" : "(" + date + ")"));
        mTvValue.setText((TextUtils.isEmpty(currentValue) ? "--" : currentValue));
        FundUtils.setIncrease(mTvIncrease, intcrease, "--", true);
        if(isChartEnabled) {
            mCharView.getViewPage().setScrollerDuration(500, 1.5f);
            // Requests are looked up by fund code, and a callback is only installed when none
            // exists, so an earlier callback on the same request is kept.
            fundRequest = FundSubscriptionManager.getInstance().getFundRequest(fundData.getNetWorth().getJjdm());
            if (fundRequest.getCallback() == null)
                fundRequest.setCallback(new NetWorthCallback(this));
        }
    }

    public void setSmPerformance(SimuHistoryYjProto.SimuHistoryYjProtoInfo simuHistoryYjInfo) {
        // A null argument is ignored, and the chart keeps whatever performance it already had.
        if (simuHistoryYjInfo != null) {
            mCharView.setSmPerformance(simuHistoryYjInfo);
        }
    }

    public void setSimuArchive(SimuArchiveProto.SimuArchiveProtoInfo simuArchiveInfo) {
        if (simuArchiveInfo != null) {

            String hmpj = simuArchiveInfo.getHmpj();
            String cl = simuArchiveInfo.getCl();
            String hmdp = simuArchiveInfo.getHmdp();
            String historyYjText = simuArchiveInfo.getHistoryYjText();
            String historyYjValue = simuArchiveInfo.getHistoryYjValue();
            if (!TextUtils.isEmpty(hmpj)) {
                // A decimal rating is cut to whole steps; text that is no number gives 0.
                mRatingBar.setProgress((int) NumberUtils.parseFloatOrDefault(hmpj, 0));
            }
            // The comment row is only ever made visible here; a later call with an empty comment
            // does not hide it again.
            if (!TextUtils.isEmpty(hmdp)) {
                ViewUtils.setVisibility(hmdpLl, VISIBLE);
                mTvHmdp.setText(hmdp);
            }
            if (!TextUtils.isEmpty(cl)) {
                mTvFundType.setText(cl);
            }
            // The prompt label changes only when a value is also present, so a label never appears
            // without its number.
            if (!TextUtils.isEmpty(historyYjText) && !TextUtils.isEmpty(historyYjValue)) {
                mTvSmZfPrompt.setText(historyYjText);

            }
            if (!TextUtils.isEmpty(historyYjValue)) {

                // Any exception from setPerformanceText is printed and swallowed, and mTvSmZf
                // keeps its previous text.
                try {
                    FundUtils.setPerformanceText(mTvSmZf ,historyYjValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Returns true when the displayed net worth values were refreshed.
    public boolean updateNetWorth(NetWorthBean netWorth) {
        // Requires setData first, because fundData is dereferenced. The displayed values are
        // redrawn only when checkNetWorth accepts the argument and the cache has no entry for
        // fundData's net worth. The redraw reads fundData's net worth, not the argument.
        boolean ret = false;
        if (netWorth != null && fundData.checkNetWorth(netWorth, fundData.getFundInfo().type == 2)) {
            ret = NetWorthCache.getInstance().get(fundData.getNetWorth()) == null;
            if(ret) {
                netWorth = fundData.getNetWorth();
                String date = StrUtils.formatDate(netWorth.getJzrq(), "yyyyMMdd", "M-d");
                String currentValue = FundUtils.formatValue(null, netWorth, 1);
                // Simu and plain funds both use mode 5 for the change. FOF funds use mode 4 for
                // the change and mode 3 for the value. Unlike setData, only null, not an empty
                // string, triggers the placeholders here.
                if (fundData.getFundInfo().isSimu()) {
                    FundUtils.setIncrease(mTvIncrease, netWorth, 5);
                } else if (fundData.getFundInfo().isFof()) {
                    FundUtils.setIncrease(mTvIncrease, netWorth, 4);
                    currentValue = FundUtils.formatValue(null, netWorth, 3);
                } else {
                    FundUtils.setIncrease(mTvIncrease, netWorth, 5);
                }
                mTvValue.setText(currentValue == null ? "--" : currentValue);
                mTvDate.setText(date == null ? "" : "(" + date + ")");
            }
        }
        return ret;
    }

    public int getCurrentPage(){
        // Returns -1 while the pager is hidden. Otherwise it returns the page the listener
        // recorded, falling back to the pager's own item before anything has been recorded.
        return mCharView.getViewPage().getVisibility() == VISIBLE ? (currentPage == -1 ? mCharView.getViewPage().getCurrentItem() :currentPage):-1;
    }

    public void setCurrentPage(int page){
        // -1 is skipped, so a value that getCurrentPage returned while the pager was hidden can be
        // passed back without effect; the jump itself is not animated.
        if(page != -1) {
            currentPage = page;
            mCharView.getViewPage().setCurrentItem(page, false);
        }
    }

    /**
     * -1 means no page has been recorded yet; the value is shared between the outer view and
     * PageChangeListener.
     */
    int currentPage = -1;
    boolean isChartEnabled = false;
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        int lastPage = -1;
        boolean firstPageChanged = false;
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // On the first scroll before any selection, both fields are seeded from the pager so
            // that the next onPageSelected has a previous page.
            if(currentPage == -1 && lastPage == -1) {
                currentPage = (lastPage = getCurrentPage());
            }
        }

        @Override
        public void onPageSelected(int position) {
            lastPage = currentPage;
            currentPage = position;
            firstPageChanged = lastPage != currentPage && (lastPage ==  0 || currentPage ==0);
            // The analytics event is sent only while the fragment is attached to an activity.
            if (fragment != null && fragment.getActivity() != null) {
                Analytics.onEvent(fragment.getActivity(), "VIEW_VERTICAL_CHART_VIEW", "part", mCharView.getPartName(-1));
            }
            if(isChartEnabled) {
                // Returning to page 0 reloads its data through the shared request, but only when
                // charts are enabled.
                if (position == 0) {
                    ChartHelper.loadData(fundRequest);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
