/*
 * Builds a FundDetailsGmHeader by hand, adding a child view for every id it binds and then calling
 * onFinishInflate, and feeds it net-worth data through setData and limit data through
 * setFundHeaderFeePart. The tests read bound fields such as mTvValue and mCharView directly.
 * setData runs before setFundHeaderFeePart in every test, and the later two call
 * setFundHeaderFeePart twice to check that the second call replaces what the first one showed.
 */
package com.evlavo.fund.chart;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.archive.performence.PerformanceLayout;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.chart.widget.HbFundChartTabLayout;
import com.evlavo.fund.common.FundInfoManager;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import evlavo.android.palmfund.R;

/**
 * The fund header binds its views through ButterKnife 10, shows a money fund's income figures, and
 * a fund still raising money gets the raising dates in place of its chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FundDetailsGmHeaderTest {

    @Test
    public void moneyFundAndRaisingPeriod() {
        FundDetailsGmHeader header = newHeader();

        NetWorthBean nw = new NetWorthBean();
        nw.setJjdm("000198");
        nw.setJjmc("货币A");
        nw.setJzrq("20240105");
        nw.setWfsy("0.6512");
        nw.setQrsy("2.345");
        // Type code "4" takes the money-fund path, so the value and increase fields get the income
        // labels below rather than NAV ones.
        header.setData(null, new ChartDataHolder(nw, new FundInfoManager.FundInfo2("4", "货币型", 2), false));

        assertEquals("万份收益", header.mTvValueDes.getText().toString());
        assertEquals("0.6512", header.mTvValue.getText().toString());
        assertEquals("七日年化", header.mTvIncreaseDes.getText().toString());
        // The seven-day figure 2.345 is rounded to two decimals and given a percent sign.
        assertEquals("2.35%", header.mTvIncrease.getText().toString());
        // The yyyyMMdd NAV date is shown as month-day without leading zeros, in parentheses.
        assertEquals("(1-5)", header.mTvDate.getText().toString());

        // setJjzt("1") puts the header into the raising state: the yyyyMMdd start and end are
        // shown as yyyy-MM-dd, and the chart and net-value rows are hidden.
        header.setFundHeaderFeePart(FundArchiveLimitProto.FundArchiveLimit.newBuilder()
                .setJjzt("1").setMqsr("20240110").setMjzr("20240120").setMinAmount("1000").build());

        assertEquals("募集开始日", header.mTvFeeStartDesc.getText().toString());
        assertEquals("2024-01-10", header.mTvFeeStart.getText().toString());
        assertEquals("2024-01-20", header.mTvFeeEnd.getText().toString());
        assertEquals(View.GONE, header.mCharView.getVisibility());
        assertEquals(View.GONE, header.mLayNetValue.getVisibility());
    }

    /** A fund still raising money that then opens for trading gets its chart back. */
    @Test
    public void chartReturnsWhenRaisingEnds() {
        FundDetailsGmHeader header = newHeader();
        header.setData(null, new ChartDataHolder(navFund(), new FundInfoManager.FundInfo2("1", "股票型", 1), false));
        header.setFundHeaderFeePart(FundArchiveLimitProto.FundArchiveLimit.newBuilder()
                .setJjzt("1").setMqsr("20240110").setMjzr("20240120").build());
        // The Jjzt "0" call must undo the hiding done by the previous call, or the chart stays
        // GONE.
        header.setFundHeaderFeePart(FundArchiveLimitProto.FundArchiveLimit.newBuilder().setJjzt("0").build());

        assertEquals(View.VISIBLE, header.mCharView.getVisibility());
    }

    /** Refreshed limit data replaces the rate chips, and the lower activity fee is shown. */
    @Test
    public void rateChipsAreReplacedAndTheLowerFeeShown() {
        FundDetailsGmHeader header = newHeader();
        header.setData(null, new ChartDataHolder(navFund(), new FundInfoManager.FundInfo2("1", "股票型", 1), false));
        FundArchiveLimitProto.FundArchiveLimit limit = FundArchiveLimitProto.FundArchiveLimit.newBuilder().setJjzt("0")
                .setMaxSubsFee("1.50")
                .addRateList(FundArchiveLimitProto.ActivityRateInfo.newBuilder().setTitle("活动A").setDiscountFee("0.15"))
                .addRateList(FundArchiveLimitProto.ActivityRateInfo.newBuilder().setTitle("活动B").setDiscountFee("0.10"))
                .build();
        // Applied twice; two chips afterwards rather than four shows the container is emptied
        // before it is refilled.
        header.setFundHeaderFeePart(limit);
        header.setFundHeaderFeePart(limit);

        assertEquals(2, header.mRateContainer.getChildCount());
        // Of the discount fees 0.15 and 0.10 the lower one is shown, as 0.10%.
        assertEquals("0.10%", header.mTvRate.getText().toString());
    }

    /**
     * A NAV fund with only code, name, date and unit value set, for tests that take the non-money
     * path.
     */
    private static NetWorthBean navFund() {
        NetWorthBean nw = new NetWorthBean();
        nw.setJjdm("000404");
        nw.setJjmc("指数A");
        nw.setJzrq("20240105");
        nw.setJjjz("1.2345");
        return nw;
    }

    /**
     * Does the work of layout inflation: each id the header or its chart layout binds gets a child
     * of a matching view type before onFinishInflate runs.
     */
    private static FundDetailsGmHeader newHeader() {
        Context ctx = RuntimeEnvironment.getApplication();
        FundDetailsGmHeader header = new FundDetailsGmHeader(ctx, null);
        DetailsCharPagerLayout chart = new DetailsCharPagerLayout(ctx, null);
        add(chart, new CanScrollViewPager(ctx, null), R.id.vp_char);
        add(chart, new HbFundChartTabLayout(ctx), R.id.indicator);
        // Called by hand because no inflater calls it, so the chart layout binds its pager and tab
        // strip before it joins the header.
        chart.onFinishInflate();
        add(header, chart, R.id.lay_char);
        add(header, new PerformanceLayout(ctx, null), R.id.lay_per);
        for (int id : new int[] {R.id.ll_hmdp, R.id.lay_performence, R.id.fund_tags, R.id.rate_container}) {
            add(header, new LinearLayout(ctx), id);
        }
        for (int id : new int[] {R.id.iv_ad_img, R.id.iv_quick_sell}) {
            add(header, new ImageView(ctx), id);
        }
        add(header, new ProgressBar(ctx), R.id.pb_ad_progress);
        for (int id : new int[] {R.id.lay_ad, R.id.lay_gm_rate, R.id.fund_tags_container, R.id.chart_line,
                R.id.lay_gm_fee_bottom, R.id.lay_history_net_value, R.id.lay_header_fee_bottom}) {
            add(header, new LinearLayout(ctx), id);
        }
        for (int id : new int[] {R.id.tv_rate_old, R.id.tv_rate, R.id.tv_rate_prompt, R.id.tv_header_fee_minbuy,
                R.id.tv_header_fee_start_desc, R.id.tv_header_fee_start, R.id.tv_header_fee_end_desc,
                R.id.tv_header_fee_end, R.id.tv_header_fee_hint, R.id.tv_fund_title, R.id.tv_fund_type,
                R.id.tv_fund_code, R.id.tv_date, R.id.tv_value, R.id.tv_value_des, R.id.tv_increase,
                R.id.tv_increase_des}) {
            add(header, new TextView(ctx), id);
        }
        header.onFinishInflate();
        return header;
    }

    /**
     * The id is set before adding so that lookups by id on the parent find the child.
     */
    private static void add(android.view.ViewGroup parent, View child, int id) {
        child.setId(id);
        parent.addView(child);
    }
}
