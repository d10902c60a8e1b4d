/*
 * Shows one organisation's detail page. It reads the organisation id from its arguments, requests
 * the detail over the network, and on success splits the answer into numbered sections in a sparse
 * array that the RecyclerView adapter renders. A scroll listener fades the bottom bar out and in.
 * Phone and subscribe clicks act only after the detail has arrived, and a shared item click
 * listener sends taps on team members, key funds and videos to other pages. mOrgDetails stays null
 * until onReqNetFinished succeeds, and fillItems runs only after that.
 */
package com.evlavo.fund.simu.stock.org;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.core.AnalyticsManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.dialog.SimuHeguiChecker;
import com.evlavo.fund.simu.dialog.SmSubscribeDialog;
import com.evlavo.fund.simu.entity.KeyFunds;
import com.evlavo.fund.simu.entity.SimuVideo;
import com.evlavo.fund.simu.entity.SmStockOrgDetails;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FragStockOrgDetail extends AbsHbFrag
        implements IReqNetFinished {

    @BindView(R.id.rc_org)
    RecyclerView mRcOrg;

    @BindView(R.id.view_loading_empty)
    LoadingEmptyView mViewLoading;

    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;

    /**
     * Section store shared with the adapter: key 1 holds the info, 2 the team, 3 the key funds, 4
     * the videos, 5 the whole detail and 6 an empty item. SparseArrayCompat keeps its keys sorted,
     * so iteration follows that key order.
     */
    SparseArrayCompat<HomeItem> mItems = new SparseArrayCompat<>();

    @BindView(R.id.ll_optional_flag)
    View mLayOptFlag;

    @BindView(R.id.ll_comment_flag)
    View mLayCommentFlag;

    private AdpStockOrgDetail mAdapter;

    private String mOrgId;
    private SmStockOrgDetails mOrgDetails;

    /**
     * Handle type attached to the detail request and checked in onReqNetFinished to recognise its
     * answer.
     */
    private static final int REQ_ORG_DETAIL = 1;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_stock_org_detail;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Both flag layouts are hidden from the start, and nothing in this class shows them again.
        ViewUtils.setVisibilityIfChanged(mLayOptFlag, View.GONE);
        ViewUtils.setVisibilityIfChanged(mLayCommentFlag, View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The id arrives under IT_ID, which FragStockOrgList fills with the organisation code; an
        // absent key yields the empty string.
        mOrgId = savedInstanceState.getString("IT_ID", "");
        // Without an id there is nothing to load, so the host activity is closed before the
        // adapter or the request is set up.
        if (StringUtils.isEmpty(mOrgId)) {
            getActivity().finish();
            return;
        }
        // The adapter shares mItems, so the puts and removes made later in fillItems show once
        // notifyDataSetChanged runs.
        mAdapter = new AdpStockOrgDetail(this, mItems, mItemClickListener);

        mRcOrg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcOrg.setAdapter(mAdapter);

        requestDetail();
        initScrollHide();
        new SimuHeguiChecker(this).checkRisk();
        reportPageView();
    }

    private void initScrollHide() {
        // Both animations are loaded once and reused for every scroll event.
        final Animation outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tax_pop_fade_out);
        final Animation inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tax_pop_fade_in);
        mRcOrg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // hide the bottom bar while scrolling down, show it again while scrolling up
                if (dy > 10) {
                    // The visibility check keeps the animation from restarting on every scroll
                    // step in the same direction.
                    if (mLayBottom.getVisibility() != View.GONE) {
                        mLayBottom.startAnimation(outAnim);
                        mLayBottom.setVisibility(View.GONE);
                    }
                } else if (dy < -10) {
                    if (mLayBottom.getVisibility() != View.VISIBLE) {
                        mLayBottom.startAnimation(inAnim);
                        mLayBottom.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void fillItems() {
        // Key 1 is put on every fill, even when getOrganizationInfo returns null.
        mItems.put(1, new HomeItem<>(1, mOrgDetails.getOrganizationInfo()));

        addSection(mOrgDetails.getPeopleList(), 2, null);
        addSection(mOrgDetails.getZdProductList(), 3, null);
        // only the first video is shown
        List<SimuVideo> orgVideoList = new ArrayList<>();
        // Example: three videos leave a one-element list holding the first; exactly one video
        // passes the original list through unchanged; a null or empty list makes addSection remove
        // key 4.
        List<SimuVideo> orgVideoList2 = mOrgDetails.getVideoList();
        if (orgVideoList2 != null && orgVideoList2.size() > 1) {
            orgVideoList.add(orgVideoList2.get(0));
            orgVideoList2 = orgVideoList;
        }
        addSection(orgVideoList2, 4, null);
        // Keys 5 and 6 are put on every fill, whatever the content.
        mItems.put(5, new HomeItem<>(5, mOrgDetails));
        mItems.put(6, new HomeItem<>(6, null));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onXmlBtClick(View view) {
        // Before the detail has loaded, phone and subscribe clicks are ignored and only the base
        // handling runs.
        if (mOrgDetails == null) {
            return super.onXmlBtClick(view);
        }
        int id = view.getId();
        if (id == R.id.tv_phone) {
            Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(true));
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            getActivity().startActivity(intent);
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70010");
        } else if (id == R.id.tv_buy_or_reserve) {
            // The dialog gets the organisation name, or an empty string when the info block is
            // missing.
            SmSubscribeDialog.newInstance("106", mOrgDetails.getOrganizationInfo() == null ?
                    "" : mOrgDetails.getOrganizationInfo().getName()).show(getChildFragmentManager(), null);
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "70020");
        }
        return super.onXmlBtClick(view);
    }

    private void requestDetail() {
        SimuRequests.getOrganizationDetail(mOrgId, REQ_ORG_DETAIL, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A response that arrives after the page is gone is dropped, so the views of a dead
        // fragment are not touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (result.mReqOpt.getHandleType() == REQ_ORG_DETAIL) {
            // The loading view is hidden and the bottom bar shown only on success; a failure or a
            // null payload shows the error and leaves mOrgDetails unchanged.
            if (result.isSuccess() && result.mData != null) {
                mViewLoading.showLoading(false);
                ViewUtils.setVisibilityIfChanged(mLayBottom, View.VISIBLE);
                mOrgDetails = (SmStockOrgDetails) result.mData;
                fillItems();
            } else {
                mViewLoading.showError(true);
            }
        }
    }

    private void reportPageView() {
        TagBuild tag = new TagBuild("4", null, mOrgId + "272",
                AnalyticsManager.getInstance().getCurrentTag());
        AnalyticsHelper.trackFragmentEvent(getActivity(), tag, null, getClass().getSimpleName());
    }

    public boolean showTitleBarShadow() {
        return false;
    }

    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The handled tag values 2, 3 and 4 match the section keys set in fillItems; any other
            // value does nothing.
            int type = (int) v.getTag(AbsHbRecyAdapter.TAG_POSITION);
            Object data = v.getTag(AbsHbRecyAdapter.TAG_DATA);
            switch (type) {
                case 2:
                    // team member
                    RouterHelper.launchFrag(FragStockOrgDetail.this, "/sm/FragSmStockMgrTeamDetails",
                            BundleBuilder.build("投资人物", "IT_ENTITY", data), 0);
                    break;
                case 3:
                    // key fund
                    if (data instanceof KeyFunds) {
                        KeyFunds keyFunds = (KeyFunds) data;
                        ProductRouter.openProductDetail(FragStockOrgDetail.this,
                                ProductRouter.ProductType.PROD_STOCK, keyFunds.getJjdm(), null, 0);
                    }
                    break;
                case 4:
                    // organization video
                    if (data instanceof SimuVideo) {
                        String url = ((SimuVideo) data).getVedioUrl();
                        PushHelper.show(getActivity(), url, null, true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Puts a non-empty list under its key, or removes the key so that a section which emptied on
     * reload does not linger. The title is stored on the item as given, and every call here passes
     * null.
     */
    private <T> void addSection(List<T> list, int key, String title) {
        if (null != list && list.size() > 0) {
            HomeItem item = new HomeItem<>(key, list);
            item.setTitleDes(title);
            mItems.put(key, item);
        } else {
            mItems.remove(key);
        }
    }
}
