/*
 * Shows a private fund's detail page and leaves the loading of its data to SimuDetailsPresenter.
 * Clicks and the share menu go to the presenter, which answers through the View2 methods. Those
 * methods fill the header, the deep-reading section, the tabbed pager and the best-selected
 * banner. They also store the fund, its details, the optional state and the buy mode, which the
 * click handler reads later. Getters give bitmaps of three sections, and showShareImage opens the
 * share dialog with a given image.
 */
package com.evlavo.fund.simu.archive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.common.proto.SimuCpxqHmyxProto;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.AdpSMDetailPager;
import com.evlavo.fund.simu.archive.adapter.AdpSmHbBestSelected;
import com.evlavo.fund.simu.entity.SmArchiveDetailsBody;
import com.evlavo.fund.simu.entity.SmDetailsEntity;
import com.evlavo.fund.simu.view.ScreenShotHelper;
import com.evlavo.fund.simu.widget.HalfCircleView;
import com.evlavo.lib.utils.BitmapUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 私募基金详情（/sm/FragSimuDetails）：头部、深度解读、档案/观点/材料/问答四页、好买优选和底部的自选、评论、购买。
 * 数据由 SimuDetailsPresenter 请求，页面只负责展示和把点击交给它。
 */
public class FragSimuDetails extends AbsHbFrag implements SmArchiveContract.View2, View.OnClickListener {

    /** 横屏走势图换过周期或日期后为 true，竖屏再点当前周期时不再弹日期框 */
    public static boolean landscapeChanged = false;
    /**
     * Cleared together with landscapeChanged whenever the views are set up, since static fields
     * outlive this fragment.
     */
    public static boolean landscapePending = false;

    VerticalScrollView mScDetails;
    View mLayTopTab;
    TabLayout fixTab;
    SmHeaderDetails mHeader;
    View mLayDeepReport;
    View mSdjdZhpjTitle;
    RatingBar mRatingBar;
    View mSdjdZhpjChart;
    HalfCircleView halfCircleViewLeft;
    HalfCircleView halfCircleViewRight;
    View mSdjdAndReportTitle;
    View mDotSdjdAndReport;
    View mLaySdjdTitleOnly;
    View mDotOnlySdjd;
    View mLayReportTitleOnly;
    TextView mTvSmReport;
    TabLayout scrollTab;
    CustomViewPager mViewPager;
    BannerViewPagerLayout mSmBestSelectLayout;
    IndicatorView mIndicatorView;
    TextView tvBuyOrReserve;
    TextView tvOptionalFlag;
    ImageView ivOptionalFlag;
    TextView mTvCommentCount;
    LinearLayout mLayoutHbBestSelected;
    View mLayLastPayTime;
    TextView mTvLastPayTime;
    View mLayEmptyView;
    TextView mTvEmptyPhone;

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    private final SimuDetailsPresenter presenter = new SimuDetailsPresenter();
    /**
     * One chart setting, handed with the arguments to the presenter in initData and again when the
     * share item is chosen.
     */
    private final ChartConfig2 chartConfig = new ChartConfig2();
    /**
     * Null until the first showDetails; once set, it keeps the pager and tabs from being set up a
     * second time.
     */
    private AdpSMDetailPager pagerAdapter;
    /**
     * Null until showNetWorth; the optional toggle and the red-dot record are skipped while it is
     * null.
     */
    private NetWorthBean netWorth;
    private SmArchiveDetailsBody details;
    /**
     * The optional state shown by the flag's text and icon, set only through setRefreshing.
     */
    private boolean optional;
    /**
     * True only when the details say so; a null getDirectBuy counts as false.
     */
    private boolean directBuy;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter gets this view first, so the bus event observed below never reaches a
        // presenter without a view.
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
        // The header's 查看同系列基金> opens the series' popup.
        EventBus.getInstance().with("BUS_KEY_SM_DETAILS_QIJIAN_LIST", Boolean.class)
                .observeEvent(this, show -> presenter.onSameSeriesClick(mHeader));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_simu_details;
    }

    @Override
    protected void initViews(View root, Bundle args) {
        // Reset here because these statics would otherwise carry an earlier page's landscape state
        // into this one.
        landscapeChanged = false;
        landscapePending = false;
        // These sections stay hidden until the presenter's data decides whether they show.
        ViewUtils.setVisibility(mLayTopTab, View.GONE);
        ViewUtils.setVisibility(mLayDeepReport, View.GONE);
        ViewUtils.setVisibility(mLayoutHbBestSelected, View.GONE);
        ViewUtils.setVisibility(mLayLastPayTime, View.GONE);
        ViewUtils.setVisibility(mLayEmptyView, View.GONE);
        // Every view in this array must already be bound, or the loop below throws.
        View[] clickable = {mLaySdjdTitleOnly, mSdjdAndReportTitle, mLayReportTitleOnly, mSdjdZhpjChart, mLayoutHbBestSelected,
                tvBuyOrReserve, tvOptionalFlag, ivOptionalFlag, mTvCommentCount, mTvEmptyPhone};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        // 吸顶的页签与页内的页签同步同一个 ViewPager
        scrollListener = () -> {
            // The sticky tab bar shows once the in-page tab reaches the scroll view's top: with
            // the scroll view at y 200 and the tab at 180 it is VISIBLE, and at 350 it is GONE.
            int[] loc = new int[2];
            scrollTab.getLocationInWindow(loc);
            int[] top = new int[2];
            mScDetails.getLocationInWindow(top);
            ViewUtils.setVisibility(mLayTopTab, loc[1] <= top[1] ? View.VISIBLE : View.GONE);
        };
        mScDetails.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onDestroyView() {
        // An attached view's observer is the window's, so the listener is removed through the
        // decor view as well as through the scroll view, whichever observer now holds it.
        if (scrollListener != null && getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        if (scrollListener != null && mScDetails != null) {
            mScDetails.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollListener = null;
        super.onDestroyView();
    }

    @Override
    protected void initData(Bundle args) {
        // Passes the fragment arguments and the chart setting to the presenter.
        presenter.onChartData(args, chartConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, R.id.menu_share, 0, "分享").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Sharing goes through onChartSelected with the chart setting; returning true consumes
            // the item.
            presenter.onChartSelected(chartConfig);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opening the deep reading hides both red dots and records the fund code, so later
        // showDetails calls find it in RedStatusStore and keep the dots hidden.
        if (id == R.id.lay_deep_sdjd_title_2 || id == R.id.lay_sdjd_and_report_title || id == R.id.lay_sdjd_zhpj_chart) {
            ViewUtils.setVisibility(mDotOnlySdjd, View.GONE);
            ViewUtils.setVisibility(mDotSdjdAndReport, View.GONE);
            if (netWorth != null) {
                RedStatusStore.saveRedStatus(netWorth.getJjdm());
            }
            presenter.onDetailsRequested();
        } else if (id == R.id.lay_sm_details_report2) {
            // Ignored until showDetails has stored the details.
            if (details != null) {
                presenter.onShareRequested(details.getReportUrl());
            }
        } else if (id == R.id.ll_hb_best_selected) {
            presenter.onSubscribe2();
        } else if (id == R.id.tv_buy_or_reserve) {
            // Before showDetails has run, directBuy is false, so an early tap takes the
            // onSwitchTab path.
            if (directBuy) {
                presenter.onCompleted();
            } else {
                presenter.onSwitchTab();
            }
        } else if (id == R.id.tv_optional_flag || id == R.id.iv_optional_flag) {
            if (netWorth != null) {
                // Sends 0 when the fund is already optional and 1 otherwise, then flips the flag
                // at once without waiting for an answer.
                com.evlavo.fund.simu.ProductRouter.addToOptional(netWorth.getJjdm(), optional ? 0 : 1, "2", netWorth.getJjmc(), "");
                setRefreshing(!optional);
            }
        } else if (id == R.id.tv_comment_count) {
            presenter.onRetry();
        } else if (id == R.id.tv_empty_phone) {
            // Dials whatever number the empty-state view shows.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTvEmptyPhone.getText())));
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    // ---------------- SmArchiveContract.View2 ----------------

    @Override
    public void showNetWorth(NetWorthBean productBody) {
        // Kept for the click handler, which needs the fund code and name.
        netWorth = productBody;
        mHeader.setData(productBody);
    }

    @Override
    public void setRefreshing(boolean optional) {
        // The parameter shadows the field; both the flag text and the icon's selected state follow
        // it.
        this.optional = optional;
        tvOptionalFlag.setText(optional ? "已自选" : "加自选");
        ivOptionalFlag.setSelected(optional);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    @Override
    public void showTabMessage(boolean show, String timeContent) {
        // The row shows only when it is asked for and the text is non-empty; the text is set in
        // either case.
        ViewUtils.setVisibility(mLayLastPayTime, show && !StringUtils.isEmpty(timeContent) ? View.VISIBLE : View.GONE);
        mTvLastPayTime.setText(timeContent);
    }

    @Override
    public void showDetails(SmArchiveDetailsBody productBody, SmDetailsEntity entity) {
        details = productBody;
        mHeader.setSimuArchive(productBody, entity.isNewProd(), entity.hasRelativeQijian());
        // The button text and the buy-button click path both follow this flag.
        directBuy = productBody.getDirectBuy() != null && productBody.getDirectBuy();
        tvBuyOrReserve.setText(directBuy ? "购买" : "预约");
        mTvCommentCount.setText(StringUtils.isEmpty(productBody.getDiscussionCount()) ? "评论" : productBody.getDiscussionCount());

        // 深度解读：综合评价（好买评级与两项能力分）与研报
        boolean hasSdjd = entity.isSfcl1n();
        // With both parts, the combined title and the report row show; with only the deep reading,
        // its own title shows; with only the report, just the report row shows; with neither, the
        // whole section is hidden.
        boolean hasReport = !StringUtils.isEmpty(productBody.getReportUrl());
        ViewUtils.setVisibility(mLayDeepReport, hasSdjd || hasReport ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mSdjdAndReportTitle, hasSdjd && hasReport ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mLaySdjdTitleOnly, hasSdjd && !hasReport ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mLayReportTitleOnly, hasReport ? View.VISIBLE : View.GONE);
        mTvSmReport.setText(StringUtils.isEmpty(productBody.getReportTitle()) ? "基金研报" : productBody.getReportTitle());
        // The dots show only when the flag is "1" and the fund's code has not been recorded by a
        // deep-reading tap.
        boolean redPoint = "1".equals(productBody.getShowRedPoint()) && !RedStatusStore.isRedStatus(entity.getJjdm());
        ViewUtils.setVisibility(mDotSdjdAndReport, redPoint ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mDotOnlySdjd, redPoint ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mSdjdZhpjTitle, hasSdjd ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mSdjdZhpjChart, hasSdjd ? View.VISIBLE : View.GONE);
        // 0 is passed as the default; the two ability scores are cast to int, so 85.7 becomes 85.
        mRatingBar.setRating(NumberUtils.parseGroupedFloat(productBody.getHmpj(), 0f));
        halfCircleViewLeft.setValue((int) NumberUtils.parseGroupedFloat(productBody.getJgnl(), 0f));
        halfCircleViewRight.setValue((int) NumberUtils.parseGroupedFloat(productBody.getFynl(), 0f));

        // Pager setup runs once, on the first details; later calls only refresh the header and the
        // sections above.
        if (pagerAdapter == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("IT_ENTITY", entity);
            bundle.putString("IT_ID", entity.getJjdm());
            pagerAdapter = new AdpSMDetailPager(getChildFragmentManager(), bundle, mViewPager);
            mViewPager.setAdapter(pagerAdapter);
            // The limit equals the page count, so every page is kept alive rather than recreated
            // on a swipe.
            mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            // Both tab bars are bound to the same pager, so the sticky tabs and the in-page tabs
            // show the same page.
            scrollTab.setupWithViewPager(mViewPager);
            fixTab.setupWithViewPager(mViewPager);
            // 详情带了提示文字时弹一次提示框
            presenter.onFragmentAttached(this);
        }
    }

    @Override
    public void setButtonsEnabled(boolean heguiShow, boolean fromCache) {
        // Only heguiShow is used; fromCache is ignored.
        mHeader.setHeguiStatus(heguiShow);
    }

    @Override
    public void setSubmitEnabled3(boolean enabled) {
        // The best-selected row shows exactly when the presenter enables it.
        ViewUtils.setVisibility(mLayoutHbBestSelected, enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHoldings(List<SimuCpxqHmyxProto.SimuCpxqHmyxProtoItem> itemList) {
        // The list goes both to the new adapter and to the layout's data.
        mSmBestSelectLayout.setIndicatorView(mIndicatorView)
                .setAdapter(new AdpSmHbBestSelected(getChildFragmentManager(), itemList)).setData(itemList);
    }

    @Override
    public void showLoading8() {
        // 截图合成结束（成功或失败）：关闭进度框
        showLoadingDialog(null, 0);
    }

    @Override
    public void hideLoading9() {
        // 分享面板里选了长图（渠道 8）：截取页面各段，合成后由 showShareImage 展示
        showLoadingMsg("图片生成中...", false, true);
        presenter.captureShareImage();
    }

    @Override
    public void refreshView() {
        mScDetails.scrollTo(0, 0);
    }

    @Override
    public Bitmap getShareBitmap() {
        // Each of the three getters draws one section onto a white background: the header, the
        // pager or the deep-report section.
        return BitmapUtils.createBitmap(mHeader, "#FFFFFF");
    }

    @Override
    public Bitmap getChartBitmap() {
        return BitmapUtils.createBitmap(mViewPager, "#FFFFFF");
    }

    @Override
    public Bitmap getQrBitmap() {
        return BitmapUtils.createBitmap(mLayDeepReport, "#FFFFFF");
    }

    @Override
    public void showShareImage(Bitmap shareBitmap) {
        // The dialog is shown over the fragment's root view.
        new ScreenShotHelper().showShareDialog(getView(), getActivity(), shareBitmap);
    }
}
