/*
 * Shows one organization's detail page. Setup may show a KYC dialog, then reads the item id from
 * the Bundle given to initData, records a page event, sends one detail request and attaches a
 * scroll listener that hides and shows the bottom bar. The reply arrives in onDataReceived, which
 * stores the SimuStockOrgDetail in detail and builds a RecyclerView adapter with up to seven
 * sections. onXmlBtClick acts only once detail is set: the phone button opens the dialer, and the
 * subscribe button opens FragSubscribeDetails in a new AtyEmpty screen. The bound view fields are
 * assigned by FragStockOrgDetail_ViewBinding.
 */
package com.evlavo.fund.simu.stock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.l.r;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evlavo.analytics.session.AnalyticsSession;
import com.evlavo.analytics.entity.PageEvent;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.router.ActivityLauncher;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.utils.PhoneHelper;
import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.FragSubscribeDetails;
import com.evlavo.fund.simu.entity.SimuStockOrgDetail;
import com.evlavo.fund.user.UserManager;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.simu.dialog.KycDialog;

/**
 *
 * 机构详情页
 */

public class FragStockOrgDetail extends AbsHbFrag implements DataCallback {

    /**
     * Tag sent with the detail request and checked in onDataReceived, so a reply carrying any
     * other handle type is ignored.
     */
    private static final int HANDLE_TYPE_LOAD = 1;

    @BindView(R.id.rc_org)
    RecyclerView mRcOrg;
    @BindView(R.id.view_loading_empty)
    LoadingEmptyView mViewLoading;
    /**
     * Bottom bar that the scroll listener hides and shows, and that onDataReceived makes visible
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
    private SimuStockOrgDetail detail;
    private AdpStockOrgDetail adapter;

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
        // needCheck is true for a logged-in user, or when the "SF_SIMU_CONFIRM_KYC" preference is
        // not true. A logged-out user who already confirmed sees no dialog at all, while a
        // logged-in user who is professional but not qualified does.
        boolean needCheck = (UserManager.getLoginInfo() != null && UserManager.getLoginInfo().isLogined())
                || !FundApp.getApp().getSharedPrefs().getBoolean("SF_SIMU_CONFIRM_KYC", false);
        // 已登录或未确认过kyc, 且不是专业合格投资者时弹出kyc对话框
        if (needCheck && (UserManager.getInvestorInfo() == null || !UserManager.getInvestorInfo().isProfessionalInvestor()
                || !UserManager.getInvestorInfo().isQualifiedInvestor())) {
            // The dialog is shown before the id is read, so it still appears when the page then
            // closes for a missing id.
            KycDialog kycDialog = new KycDialog(this);
            kycDialog.show(false);
        }
        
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
                // animation from restarting while the bar is already in the wanted state.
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
     * Each HomeItem is created with the number it is stored under: 0 with the organization info
     * and 6 with null data are always added. Sections 1 products, 2 people, 3 past products, 4
     * star products and 5 videos are added only when their list is non-null and non-empty. A
     * detail with only people and two videos gives keys 0, 2, 5 and 6, and key 5 carries just the
     * first video. Every call makes a new adapter and layout manager.
     */
    private void setupAdapter() {
        r<HomeItem> list = new r<>();
        list.b(0, new HomeItem(0, detail.getOrganizationInfo()));
        if (detail.getProductList() != null && detail.getProductList().size() != 0) {
            list.b(1, new HomeItem(1, detail.getProductList()));
        }
        if (detail.getPeopleList() != null && detail.getPeopleList().size() != 0) {
            list.b(2, new HomeItem(2, detail.getPeopleList()));
        }
        if (detail.getHisProductList() != null && detail.getHisProductList().size() != 0) {
            list.b(3, new HomeItem(3, detail.getHisProductList()));
        }
        if (detail.getStarProductList() != null && detail.getStarProductList().size() != 0) {
            list.b(4, new HomeItem(4, detail.getStarProductList()));
        }
        if (detail.getVideoList() != null && detail.getVideoList().size() != 0) {
            // Only the first video is passed to the section, not the whole list.
            list.b(5, new HomeItem(5, detail.getVideoList().get(0)));
        }
        list.b(6, new HomeItem(6, null));
        adapter = new AdpStockOrgDetail(getActivity(), list);
        mRcOrg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcOrg.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Before detail is set, clicks go straight to the superclass; every path returns the
        // superclass result.
        if (detail == null) {
            return super.onXmlBtClick(v);
        }

        int i = v.getId();
        if (i == R.id.tv_phone) {
            // ACTION_DIAL opens the dialer with the service number filled in and does not place
            // the call.
            Uri uri = Uri.parse("tel:" + PhoneHelper.getServicePhone(true));
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            getActivity().startActivity(intent);
            Analytics.onEvent(FundApp.getApp(), "70010", new String[0]);
        } else if (i == R.id.tv_buy_or_reserve) {
            // The new screen gets the title "预约理财师" and IT_TYPE true; IT_URL holds the
            // organization's name and is left out when the organization info is missing.
            Bundle b = ActivityLauncher.buildBundle("预约理财师", new Object[0]);
            b.putBoolean("IT_TYPE", true);
            if (detail.getOrganizationInfo() != null) {
                b.putString("IT_URL", detail.getOrganizationInfo().getName());
            }
            ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragSubscribeDetails.class.getName(),
                    b, 0, 0);
        }

        return super.onXmlBtClick(v);
    }

    private void requestDetail() {
        SimuRequests.reqStockOrgDetail(itemId, HANDLE_TYPE_LOAD, this);
    }

    @Override
    public void onDataReceived(ResponseData<ResponseBean> response) {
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

                detail = (SimuStockOrgDetail) response.mData;
                setupAdapter();

            } else {
                mViewLoading.showEmpty(true);
            }
        }
    }

    private void sendPageAnalytics() {
        // The third argument is the item id with "272" appended, so id "A1" gives "A1272". The
        // event also carries the current analytics session id and this class's simple name.
        PageEvent pe = new PageEvent("3", null, itemId + "272", AnalyticsSession.getInstance().getSessionId());
        Analytics.onPageEvent(getActivity(), pe, null, getClass().getSimpleName());
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false and does no work of its own.
        return false;
    }
}
