/*
 * Header of a fund details screen that fills in fund data, fees and tags. Once inflated it binds
 * its child views. setData then fills the title, code, type, net value and change from a
 * ChartDataHolder, shows an ad and connects the chart pager. setFundHeaderFeePart later fills in
 * fee rates, tags and purchase info from a limit proto, choosing between a fundraising layout,
 * with dates shown and the chart hidden, and the normal one. setData must run before
 * setFundHeaderFeePart and updateNetValueIfNeeded, because both read chartData. The page listener
 * shares currentPage with getCurrentPage and setCurrentPage, and while needsFetch holds it runs
 * the fund task whenever page 0 is selected.
 */
package com.evlavo.fund.chart;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.cache.NetWorthCache;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.common.entity.ArchiveAd;
import com.evlavo.fund.archive.performence.PerformanceLayout;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.common.FundInfoManager;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.manager.FundSubscriptionManager;
import com.evlavo.manager.FundTask;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.fund.common.proto.SyncMarkedfundProto;

import evlavo.android.palmfund.R;

import java.math.BigDecimal;
import java.util.List;

public class FundDetailsGmHeader extends LinearLayout {

    @BindView(R.id.lay_char)
    DetailsCharPagerLayout mCharView;

    @BindView(R.id.iv_ad_img)
    ImageView mIvAd;
    @BindView(R.id.lay_ad)
    ViewGroup mLayAd;
    @BindView(R.id.ll_hmdp)
    LinearLayout mLayDianPin;

    @BindView(R.id.chart_line)
    View chartLine;
    @BindView(R.id.tv_rate_old)
    TextView mTvRateOld;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.tv_rate_prompt)
    TextView mTvRatePrompt;
    @BindView(R.id.lay_gm_rate)
    ViewGroup mLayGmRate;
    @BindView(R.id.lay_gm_fee_bottom)
    View mLayGmFeeBottom;

    @BindView(R.id.tv_header_fee_minbuy)
    TextView mTvMinBuyAmt;
    @BindView(R.id.tv_header_fee_start_desc)
    TextView mTvFeeStartDesc;
    @BindView(R.id.tv_header_fee_start)
    TextView mTvFeeStart;
    @BindView(R.id.tv_header_fee_end_desc)
    TextView mTvFeeEndDesc;
    @BindView(R.id.tv_header_fee_end)
    TextView mTvFeeEnd;
    @BindView(R.id.tv_header_fee_hint)
    TextView mTvFeeHint;

    @BindView(R.id.lay_performence)
    LinearLayout mLayPerformence;
    @BindView(R.id.lay_history_net_value)
    View mLayNetValue;
    @BindView(R.id.tv_fund_title)
    TextView mTvFundTitle;
    @BindView(R.id.tv_fund_type)
    TextView mTvFundType;
    @BindView(R.id.tv_fund_code)
    TextView mTvFundCode;

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.tv_value_des)
    TextView mTvValueDes;
    @BindView(R.id.tv_increase)
    TextView mTvIncrease;
    @BindView(R.id.tv_increase_des)
    TextView mTvIncreaseDes;

    @BindView(R.id.lay_header_fee_bottom)
    View mLayFeeBottom;
    @BindView(R.id.lay_per)
    PerformanceLayout mPerLayout;
    @BindView(R.id.fund_tags)
    LinearLayout mFundTags;
    @BindView(R.id.fund_tags_container)
    ViewGroup mFundTagsContainer;
    @BindView(R.id.rate_container)
    LinearLayout mRateContainer;
    @BindView(R.id.iv_quick_sell)
    ImageView mIvQuickSell;
    @BindView(R.id.pb_ad_progress)
    ProgressBar mPbAd;
    /**
     * Filled only by setData when needsFetch is true, so it is null otherwise; onPageSelected runs
     * it only under that same flag.
     */
    FundTask fundTask = null;
    /**
     * Set by setData; setFundHeaderFeePart and updateNetValueIfNeeded dereference it, so calling
     * them before setData throws a NullPointerException.
     */
    private ChartDataHolder chartData = null;
    private AbsHbFrag fragment = null;
    /**
     * 是否在切换到第一页时执行基金任务
     */
    boolean needsFetch = false;

    public FundDetailsGmHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        SysUtils.getDensity(getContext());
        // The @BindView fields stay null until this bind, so every field access in this method
        // must come after it.
        ButterKnife.bind(this);
        mTvFundTitle.setFocusable(true);
        mTvFundTitle.setFocusableInTouchMode(true);
        mTvFundTitle.requestFocus();
        // The indicator can be absent, hence the null check; an underline height of 0 hides its
        // underline.
        if (mCharView.getIndicator() != null) {
            mCharView.getIndicator().setUnderlineHeight(0);
        }
    }

    /**
     * Looks up ad info for the fund code with no load listener. The ad area is shown only when the
     * info exists and has a non-empty image URL.
     */
    private void setAd(NetWorthBean worthBeans) {
        SyncMarkedfundProto.MarkedfundInfo markedfundInfo = ArchiveAd.read((ArchiveAd.LoadListener) null, worthBeans.getJjdm());
        boolean adShow = markedfundInfo != null && !StrUtils.isEmpty(markedfundInfo.getImageUrl());
        mLayAd.setVisibility(adShow ? View.VISIBLE : View.GONE);
        if (adShow) {
            if (markedfundInfo.getWidth() != null && markedfundInfo.getHeight() != null) {
                try {
                    int adWidth = Integer.parseInt(markedfundInfo.getWidth());
                    int adHeight = Integer.parseInt(markedfundInfo.getHeight());
                    int imgWith = SysUtils.getWidth(getContext());
                    // Keeps the ad's aspect ratio at full screen width: an ad of 750x300 on a
                    // screen 1080 wide gives 1080*300/750 = 432. A non-numeric size, or a width of
                    // 0 (ArithmeticException), is caught and the old layout params stay.
                    int imgHeight = imgWith * adHeight / adWidth;
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
                    mIvAd.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ImageLoader.displayWithCallback(markedfundInfo.getImageUrl(), mIvAd, new AdImageListener(this));
        }
    }

    public void setNewPerformData(FundArchiveLimitProto.FundArchiveLimit datas) {
        // The same proto feeds both the performance list and the chart pager.
        mPerLayout.setPerformanceData(datas);
        mCharView.setGmCharPerformance(datas);
    }

    /**
     * 设置基本数据
     */
    public void setData(AbsHbFrag fragment, ChartDataHolder holder) {
        this.fragment = fragment;
        this.chartData = holder;
        // Read once here; the page listener and the block at the end of this method both depend on
        // it.
        needsFetch = this.chartData.needsFetch();
        mCharView.setPageChangeListener(new PageChangeListener());
        mCharView.setFragMger(this.fragment, this.chartData, true);
        NetWorthBean worthBean = this.chartData.getNetWorth();
        setAd(worthBean);
        FundInfoManager.FundInfo2 fi = chartData.getFundInfo();
        ViewUtils.setVisibility(mTvFundCode, View.VISIBLE);
        // Wraps the code in parentheses, so "000001" shows as "(000001)".
        mTvFundCode.setText(String.format("(%1$s)", worthBean.getJjdm()));
        mTvFundType.setText(fi.typeName);

        ViewUtils.setVisibility(mLayGmRate, View.VISIBLE);
        ViewUtils.setVisibility(mLayDianPin, View.GONE);
        mTvRatePrompt.setText("购买费率");

        // Types "53" and "7" get the free-fee label here, and setFundHeaderFeePart skips its rate
        // logic for them, so this label stays. A null typeCode would throw here.
        if (fi.typeCode.equals("53") || fi.typeCode.equals("7")) {
            mTvRate.setText("免手续费");
        }

        //基金基本信息设置
        mTvFundTitle.setText(worthBean.getJjmc());

        // Converts a yyyyMMdd string to M-d, dropping leading zeros; an empty result later shows
        // as an empty date rather than "()".
        String date = StrUtils.formatDate(worthBean.getJzrq(), "yyyyMMdd", "M-d");
        String value = FormatUtils.formatNetValue(null, worthBean, 1);
        String incrDes;
        String incrDesValue;

        String netDes = "净值";
        // isPriceChangeType is tested first, so a fund that also counts as a money fund takes this
        // branch. The money-fund branch replaces both the value and the change with other
        // formatNetValue modes and relabels them.
        if (fi.isPriceChangeType()) {
            incrDesValue = FormatUtils.formatNetValue(null, worthBean, 5);
            incrDes = "涨跌幅";
        } else if (fi.isMoneyFund()) {
            value = FormatUtils.formatNetValue(null, worthBean, 3);
            netDes = "万份收益";
            incrDesValue = FormatUtils.formatNetValue(null, worthBean, 4);
            incrDes = "七日年化";
        } else {
            incrDesValue = FormatUtils.formatNetValue(null, worthBean, 5);
            // The price-change and default branches format the change the same way and differ only
            // in the label.
            incrDes = fi.isPeriodChangeType() ? "涨跌幅" : "日涨幅";
        }

        /*
        * 设置数据
        * */
        mTvDate.setText(TextUtils.isEmpty(date) ?
                "" : "(" + date + ")");
        mTvIncreaseDes.setText(incrDes);
        mTvValueDes.setText(netDes);
        // An empty or null value shows "--".
        mTvValue.setText(TextUtils.isEmpty(value) ? "--" : value);
        // When incrDesValue is empty, "--" is shown instead.
        FormatUtils.setColoredText(mTvIncrease, incrDesValue, "--", true);

        if (needsFetch) {
            // The scroller is slowed only for funds that need a fetch.
            mCharView.getViewPage().setScrollerDuration(500, 1.5f);
            fundTask = FundSubscriptionManager.getInstance().getTask(this.chartData.getNetWorth().getJjdm());
            // A callback is added only while the task has no data yet; if data is already present,
            // none is registered.
            if (fundTask.getData() == null) {
                fundTask.addCallback(new FundTaskCallback(this));
            }
        }
    }

    /**
     * Only states "1" and "4" count as fundraising; any other value, including null, returns
     * false.
     */
    private boolean isSubscribing(String state) {
        return "1".equals(state) || "4".equals(state);

    }

    public void setFundHeaderFeePart(FundArchiveLimitProto.FundArchiveLimit limit) {
        if (limit != null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            // The quick-sell icon shows only when fastRedeem is exactly "1".
            boolean isQuickSell = "1".equals(limit.getFastRedeem());
            if (isQuickSell) {
                mIvQuickSell.setVisibility(View.VISIBLE);
            } else {
                mIvQuickSell.setVisibility(View.GONE);
            }

            FundInfoManager.FundInfo2 fi = chartData.getFundInfo();

            //设置费率
            if (!fi.typeCode.equals("53") && !fi.typeCode.equals("7")) {
                List<FundArchiveLimitProto.ActivityRateInfo> rateInfos = limit.getRateListList();
                // Once a chip with a zero discount fee is seen, this stays true, so the remaining
                // chips still get added but no longer change mTvRate or the original fee.
                boolean isFreeFee = false;
                BigDecimal smallFee = BigDecimal.ZERO;

                if (limit.getRateListCount() > 0) {
                    ViewUtils.setVisibility(mRateContainer, View.VISIBLE);
                    // Cleared first so that repeated calls rebuild the chips instead of appending
                    // duplicates.
                    mRateContainer.removeAllViews();
                    for (int i = 0; i < rateInfos.size(); i++) {
                        FundArchiveLimitProto.ActivityRateInfo rateInfo = rateInfos.get(i);
                        View v = inflater.inflate(R.layout.include_fund_rate_chip, mRateContainer, false);
                        TextView lableTv = (TextView) v.findViewById(R.id.tv_rate_label);
                        TextView titleTv = (TextView) v.findViewById(R.id.tv_rate_content);
                        if (!TextUtils.isEmpty(rateInfo.getLabel())) {
                            ViewUtils.setVisibility(lableTv, View.VISIBLE);
                            lableTv.setText(rateInfo.getLabel());
                        }
                        if (!TextUtils.isEmpty(rateInfo.getTitle())) {
                            ViewUtils.setVisibility(titleTv, View.VISIBLE);
                            titleTv.setText(rateInfo.getTitle());
                        }
                        // A chip with neither label nor title hides both text views.
                        if (TextUtils.isEmpty(rateInfo.getLabel()) && TextUtils.isEmpty(rateInfo.getTitle())) {
                            ViewUtils.setVisibility(lableTv, View.GONE);
                            ViewUtils.setVisibility(titleTv, View.GONE);
                        }

                        String feeStr = rateInfo.getDiscountFee();
                        BigDecimal fee = NumberUtils.toBigDecimal(feeStr);
                        // A zero fee is checked with floatValue, so "0.00" counts as free.
                        if (fee.floatValue() == 0) {
                            mTvRate.setText("免手续费");
                            isFreeFee = true;
                        }
                        if (!isFreeFee) {
                            // The first chip seeds smallFee and sets the rate text, unless its fee
                            // string is empty.
                            if (i == 0) {
                                //默认取第一个优惠费率
                                smallFee = NumberUtils.toBigDecimal(rateInfos.get(0).getDiscountFee());
                                if (!TextUtils.isEmpty(feeStr)) {
                                    mTvRate.setText(feeStr + "%");
                                }
                            } else {
                                int  res = NumberUtils.compareBigDecimal(smallFee,fee);
                                if (res >= 1) {
                                    mTvRate.setText(feeStr + "%");

                                }
                                // Overwritten on every later chip, so each comparison is against
                                // the previous chip's fee, not the lowest seen. With fees 0.15,
                                // 0.12 and 0.13, chip 2 is compared with 0.12.
                                smallFee = fee;
                            }

                            String orig = limit.getMaxSubsFee();
                            BigDecimal bigDecimal = NumberUtils.toBigDecimal(orig);
                            // When compareBigDecimal gives 1 or more for the max fee against this
                            // chip's fee, the max fee goes into mTvRateOld; later chips can set it
                            // again.
                            int res = NumberUtils.compareBigDecimal(bigDecimal,fee);
                            if (res >= 1) {
                                setOriginalFeeRateUI(orig+"%");
                            }
                        }
                        mRateContainer.addView(v);
                    }
                } else {
                    // Without rate chips, hbSubsFee decides the text: with "0.15" and a max of
                    // "1.5", the old rate shows "1.5%" and the rate shows "0.15%".
                    ViewUtils.setVisibility(mRateContainer, View.GONE);
                    BigDecimal amt = NumberUtils.toBigDecimal(limit.getHbSubsFee());
                    if (amt.floatValue() == 0) {
                        mTvRate.setText("免手续费");
                    } else {
                        BigDecimal maxFeeBigdecimal = NumberUtils.toBigDecimal(limit.getMaxSubsFee());
                        if (maxFeeBigdecimal.floatValue() > amt.floatValue()){
                            // Built from the BigDecimal's toString, while mTvRate uses the raw
                            // string.
                            setOriginalFeeRateUI(maxFeeBigdecimal + "%");
                        }
                        mTvRate.setText(limit.getHbSubsFee() + "%");
                    }
                }
            }

            //设置基金标签
            List<String> tags = limit.getLabelListList();
            if (limit.getLabelListCount() > 0) {
                ViewUtils.setVisibility(mFundTagsContainer, View.VISIBLE);
                // Cleared before refilling, for the same reason as the rate chips.
                mFundTags.removeAllViews();
                for (String tag : tags) {
                    TextView labelView = (TextView) inflater.inflate(R.layout.include_fund_tag_chip, mFundTags, false);
                    labelView.setText(tag);
                    mFundTags.addView(labelView);
                }

            } else {
                ViewUtils.setVisibility(mFundTagsContainer, View.GONE);
            }

            // Runs for every fund type, including "53" and "7".
            setFeeRateBottomUIData(limit);

        }
    }


    private void setOriginalFeeRateUI(String str) {
        // Spans the whole string and applies it to mTvRateOld, replacing any earlier text.
        new SpanBuilder(str).span(0, str.length(), false).apply(mTvRateOld);
    }

    private void setFeeRateBottomUIData(FundArchiveLimitProto.FundArchiveLimit limit) {

        String minBuyAmt = limit.getMinAmount();
        // An empty minimum amount shows "--"; otherwise it is formatted with 0 passed as the
        // second argument.
        if (StrUtils.isEmpty(minBuyAmt)) {
            mTvMinBuyAmt.setText("--");
        } else {
            minBuyAmt = FormatUtils.formatAmount(minBuyAmt, 0);
            mTvMinBuyAmt.setText(minBuyAmt);
        }

        mLayGmFeeBottom.setVisibility(View.VISIBLE);

        String jjzt = limit.getJjzt();

        /*刷新起购金额及时间*/
        if (isSubscribing(jjzt)) {
            mTvFeeStartDesc.setText("募集开始日");
            mTvFeeStart.setText(StrUtils.formatDate(limit.getMqsr(), "yyyyMMdd", "yyyy-MM-dd"));

            mTvFeeEndDesc.setText("募集结束日");
            mTvFeeEnd.setText(StrUtils.formatDate(limit.getMjzr(), "yyyyMMdd", "yyyy-MM-dd"));

            mTvFeeHint.setVisibility(View.VISIBLE);
            chartLine.setVisibility(View.GONE);

            mCharView.setVisibility(View.GONE);
            mLayPerformence.setVisibility(View.GONE);
            mLayNetValue.setVisibility(View.GONE);
        } else {

            mTvFeeStartDesc.setText("申购确认时间");
            mTvFeeStart.setText("1-2个工作日");
            mTvFeeEndDesc.setText("赎回确认时间");

            String shdzsj = limit.getShdzsj();
            // An empty redemption time falls back to "暂无数据".
            shdzsj = StrUtils.isEmpty(shdzsj) ? "暂无数据" : shdzsj;
            mTvFeeEnd.setText(shdzsj);
            mTvFeeHint.setVisibility(View.GONE);
            chartLine.setVisibility(View.VISIBLE);

            mCharView.setVisibility(View.VISIBLE);
            mLayPerformence.setVisibility(View.VISIBLE);
            mLayNetValue.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 净值变更
     */
    public boolean updateNetValueIfNeeded(NetWorthBean worthBean) {
        boolean change = false;
        if (worthBean != null) {
            // Category 2 is passed as a flag to updateNetWorth.
            boolean iobnd = chartData.getFundInfo().category == 2;
            // change becomes true only when the holder accepts the new bean and NetWorthCache has
            // no entry for it; a null bean returns false.
            if (chartData.updateNetWorth(worthBean, iobnd)) {
                if (NetWorthCache.getInstance().find(chartData.getNetWorth()) == null) {
                    change = true;
                }
                if (change) {
                    worthBean = chartData.getNetWorth();
                    String date = StrUtils.formatDate(worthBean.getJzrq(), "yyyyMMdd", "M-d");
                    String value = FormatUtils.formatNetValue(null, worthBean, 1);
                    if (chartData.getFundInfo().isPriceChangeType()) {
                        // Unlike setData, the change is written straight into mTvIncrease by
                        // formatNetValue; the labels are not updated here.
                        FormatUtils.formatNetValue(mTvIncrease, worthBean, 5);
                    } else if (chartData.getFundInfo().isMoneyFund()) {
                        FormatUtils.formatNetValue(mTvIncrease, worthBean, 4);
                        value = FormatUtils.formatNetValue(null, worthBean, 3);
                    } else {
                        FormatUtils.formatNetValue(mTvIncrease, worthBean, 5);
                    }

                    /*
                    * 设置数据
                    * */
                    mTvValue.setText(value == null ? "--" : value);
                    mTvDate.setText(date==null?"":"("+date+")");
                }
            }
        }
        return change;
    }

    /**
     * -1 means no page recorded yet; shared by the listener, getCurrentPage and setCurrentPage.
     */
    int currentPage = -1;

    /**
     * ChartViewPageChangeListener
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        int lastPage = -1;
        boolean pageChanged = false;

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // On the first scroll, both pages start from getCurrentPage. While currentPage is -1,
            // that reads the pager's item, or -1 when the pager is not visible.
            if (currentPage == -1 && lastPage == -1) {
                currentPage = lastPage = getCurrentPage();
            }
        }

        @Override
        public void onPageSelected(int position) {
            lastPage = currentPage;
            currentPage = position;
            // True only when the page moves to or away from page 0: 0→2 gives true, 1→2 gives
            // false.
            pageChanged = lastPage != currentPage && (lastPage == 0 || currentPage == 0);
            if (fragment != null && fragment.getActivity() != null) {
                // Logged only while the fragment is attached to an activity.
                GlobalApp.getApp().getAnalyticsHelper().trackEvent(fragment.getActivity(), "VIEW_VERTICAL_CHART_VIEW", "part", mCharView
                        .getPartName(-1));
            }
            // needsFetch is never reset in this code, so every return to page 0 runs the task
            // again.
            if (needsFetch && position == 0) {
                FundTaskRunner.run(fundTask);
            }
        }
    }

    public int getCurrentPage() {
        // Returns -1 when the pager is not visible. Otherwise it returns the recorded page, or the
        // pager's own item if none is recorded.
        return mCharView.getViewPage().getVisibility() == View.VISIBLE ? (currentPage == -1 ? mCharView.getViewPage()
                .getCurrentItem() : currentPage) : -1;
    }

    public void setCurrentPage(int page) {
        // -1 is ignored, so passing on a -1 from getCurrentPage changes nothing.
        if (page != -1) {
            // Set before the jump, so when onPageSelected fires both lastPage and currentPage
            // equal page and pageChanged is false. The page-0 fetch still runs if needsFetch
            // holds.
            currentPage = page;
            mCharView.getViewPage().setCurrentItem(page, false);
        }
    }
}
