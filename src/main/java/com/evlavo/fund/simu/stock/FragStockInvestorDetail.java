/*
 * Shows one investor's detail page. Setup runs a compliance check, reads the item id from the
 * Bundle given to initData, records a page view, sends one detail request and attaches a scroll
 * listener that hides and shows the bottom bar. The reply arrives in onReqNetFinished, which
 * stores the SimuStockInvestorDetail in detail and builds a sectioned RecyclerView adapter from
 * it. onXmlBtClick reacts to the phone and buy buttons only once detail is set. The bound view
 * fields are assigned by FragStockInvestorDetail_ViewBinding.
 */
package com.evlavo.fund.simu.stock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SimuStockInvestorDetail;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 *
 * 投资人详情页
 *
 */
public class FragStockInvestorDetail extends AbsHbFrag implements IReqNetFinished {
    /**
     * Tag sent with the detail request and checked in onReqNetFinished, so a reply carrying any
     * other handle type is ignored.
     */
    private static final int HANDLE_TYPE_LOAD = 1;

    @BindView(R.id.rc_org)
    RecyclerView mRcOrg;
    @BindView(R.id.view_loading_empty)
    LoadingEmptyView mViewLoading;
    /**
     * Bottom bar that the scroll listener hides and shows, and that onReqNetFinished makes visible
     * once the detail arrives.
     */
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(R.id.ll_optional_flag)
    View mLayOptFlag;
    @BindView(R.id.ll_comment_flag)
    View mLayCommentFlag;

    /**
     * Id read from the "IT_ID" entry; an empty value closes the host activity before any request
     * is sent.
     */
    private String itemId;
    /**
     * Stays null until a successful load, and onXmlBtClick checks it before acting on any button.
     */
    private SimuStockInvestorDetail detail;
    private AdpStockInvestorDetail adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stock_org_detail;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // No code in this class makes these two flag views visible again, so they stay hidden for
        // the whole page.
        ViewUtils.setVisibility(mLayOptFlag, View.GONE);
        ViewUtils.setVisibility(mLayCommentFlag, View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The check starts before the id is read, so it runs even when the page then closes for a
        // missing id.
        new SimuHeguiChecker(this).checkRiskWithFinish(false);

        // A missing key yields "", and the return below keeps the request and scroll listener from
        // being set up on a finishing activity.
        itemId = savedInstanceState.getString("IT_ID", "");
        if (StringUtils.isEmpty(itemId)) {
            getActivity().finish();
            return;
        }

        sendPageAnalytics();
        requestDetail();
        setupScrollListener();
    }

    private void setupScrollListener() {
        // Both animations are loaded once here and reused by every scroll callback.
        final Animation outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.tax_pop_fade_out);
        final Animation inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.tax_pop_fade_in);

        mRcOrg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only moves of more than 10 pixels in one callback count: dy 25 hides the bar, dy
                // -25 shows it, and dy 5 or -5 leaves it as it is. The visibility checks keep the
                // animation from restarting on each callback while the bar is already in the
                // wanted state.
                if (dy > 10) {
                    // 向上滑，隐藏
                    if (mLayBottom.getVisibility() != View.GONE) {
                        mLayBottom.startAnimation(outAnimation);
                        mLayBottom.setVisibility(View.GONE);
                    }

                } else if (dy < -10) {
                    // 下滑，显示
                    if (mLayBottom.getVisibility() != View.VISIBLE) {
                        mLayBottom.startAnimation(inAnimation);
                        mLayBottom.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Builds one section per HomeItem, each created with the number it is stored under: 0 for the
     * person info and 5 with null data are always added, while 1 products, 2 star products and 3
     * past organizations are added only when their list is non-null and non-empty. A detail with
     * only products gives keys 0, 1 and 5; key 4 is never used here. Every call makes a new
     * adapter and layout manager.
     */
    private void setupAdapter() {
        SparseArrayCompat<HomeItem> list = new SparseArrayCompat<>();
        list.put(0, new HomeItem(0, detail.getPeopleInfo()));
        if (detail.getProductList() != null && detail.getProductList().size() != 0) {
            list.put(1, new HomeItem(1, detail.getProductList()));
        }
        if (detail.getStarProductList() != null && detail.getStarProductList().size() != 0) {
            list.put(2, new HomeItem(2, detail.getStarProductList()));
        }
        if (detail.getHisOrganizationList() != null && detail.getHisOrganizationList().size() != 0) {
            list.put(3, new HomeItem(3, detail.getHisOrganizationList()));
        }
        list.put(5, new HomeItem(5, null));
        adapter = new AdpStockInvestorDetail(getActivity(), list);
        mRcOrg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcOrg.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Before detail is set, clicks go straight to the superclass. The phone button opens the
     * dialer with the service number through ACTION_DIAL, which fills in the number without
     * placing the call, and logs an event. Every path returns the superclass result.
     */
    @Override
    public boolean onXmlBtClick(View v) {
        if (detail == null) {
            return super.onXmlBtClick(v);
        }

        int i = v.getId();
        if (i == R.id.tv_phone) {
            Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(true));
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            getActivity().startActivity(intent);
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70010");
        } else if (i == R.id.tv_buy_or_reserve) {
            // Falls back to "" for the name when the person info is missing.
            SmSubscribeDialog.newInstance("106", detail.getPeopleInfo() != null ? detail.getPeopleInfo().getName() : "")
                    .show(getChildFragmentManager(), null);
        }

        return super.onXmlBtClick(v);
    }

    private void requestDetail() {
        SimuRequests.reqStockInvestorDetail(itemId, HANDLE_TYPE_LOAD, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> response) {
        // Drops replies that arrive after the activity is gone or finishing, so no views of a
        // closing screen are touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (response.mReqOpt.getHandleType() == HANDLE_TYPE_LOAD) {
            // On success with data, the loading view is hidden, the bottom bar is found through
            // the activity and shown, then the adapter is built; a failure or a null payload shows
            // the empty view instead.
            if (response.isSuccess() && response.mData != null) {
                mViewLoading.showLoading(false);
                getActivity().findViewById(R.id.lay_bottom).setVisibility(View.VISIBLE);

                detail = (SimuStockInvestorDetail) response.mData;
                setupAdapter();

            } else {
                mViewLoading.showEmpty(true);
            }
        }
    }

    private void sendPageAnalytics() {
        // Records the page under this class's simple name.
        AnalyticsHelper.trackPage(getActivity(), getClass().getSimpleName());
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false and does no work of its own.
        return false;
    }
}
