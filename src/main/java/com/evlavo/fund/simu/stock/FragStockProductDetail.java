/*
 * Shows the detail page of one private equity product, loaded by the product id read in initData,
 * together with a bottom bar for watchlist, comments, phone and buy or reserve. initData may first
 * show a KYC dialog. It then starts the detail request and, when logged in, a buy-status request;
 * both return through onDataResponse, told apart by TYPE_PRODUCT and TYPE_BUY_STATUS. It also
 * starts an async watchlist query whose result sets isCollected. That flag is shared by the bottom
 * bar, the options menu icon and the result returned on back. isBuyable picks between buying and
 * reserving an advisor.
 */
package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.l.r;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.analytics.entity.PageEvent;
import com.evlavo.analytics.session.AnalyticsSession;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.utils.PhoneHelper;
import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.common.BuyHelper;
import com.evlavo.fund.common.comment.FragFundCommentListNew;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuFundOptionalHelper;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.FragSubscribeDetails;
import com.evlavo.fund.simu.archive.SubscribeManager;
import com.evlavo.fund.simu.dialog.KycDialog;
import com.evlavo.fund.simu.entity.SimuStockProductDetail;
import com.evlavo.fund.simu.entity.SmBuyStatus;
import com.evlavo.fund.simu.optional.OptionalManager;
import com.evlavo.fund.user.UserManager;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.interfaces.DataCallback;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

/**
 * 私募股权产品详情
 */
public class FragStockProductDetail extends AbsHbFrag implements DataCallback {
    /**
     * Handle types passed with each request and read back from response.mReqOpt to route the
     * response in onDataResponse.
     */
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_BUY_STATUS = 2;
    private AdpStockProductDetail adapter;
    private SimuStockProductDetail productDetail;
    private String productId;
    private boolean loggedIn;
    /**
     * Whether the product is on the user's watchlist. It changes only after a watchlist query
     * result, a successful add or remove, or a subscribe callback.
     */
    private boolean isCollected = false;
    /**
     * true shows the buy action, false shows reserve an advisor. When logged in it comes from the
     * buy-status response; otherwise it comes from the product info.
     */
    private boolean isBuyable = false;


    @BindView(2131493708)
    RecyclerView mRcProduct;
    @BindView(R.id.view_loading_empty)
    LoadingEmptyView mViewLoading;
    @BindView(R.id.lay_bottom)
    LinearLayout mLayBottom;
    @BindView(2131493942)
    TextView mRightBtn;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_optional_flag)
    TextView tvOptionalFlag;
    @BindView(R.id.iv_optional_flag)
    ImageView ivOptionalFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stock_product_detail;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

        // Draws the watchlist flag in its unselected state before any data arrives.
        updateOptionalState();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The KYC dialog shows when the user is logged in or the SF_SIMU_CONFIRM_KYC preference is
        // not true, and at the same time the investor info is missing, or is not professional, or
        // is not qualified. For example, a logged-out user who has already confirmed sees no
        // dialog.
        boolean shouldShowKyc = (UserManager.getLoginInfo() != null && UserManager.getLoginInfo().isLogined() || !FundApp.getFundApp().getPreferences()
            .getBoolean("SF_SIMU_CONFIRM_KYC", false)) && (UserManager.getInvestorInfo() == null || !UserManager.getInvestorInfo()
            .isProfessionalInvestor()
            || !UserManager.getInvestorInfo()
            .isQualifiedInvestor());
        if (shouldShowKyc) {
            KycDialog kycDialog = new KycDialog(this);
            kycDialog.show(false);
        }

        // Reads the product id from the page's arguments, which AbsFrag hands to initData. An empty
        // id closes the screen at once, so later code can assume the id is present.
        productId = savedInstanceState.getString("IT_ID", "");
        if (StringUtils.isEmpty(productId)) {
            getActivity().finish();
            return;
        }
        // Prepares the subscribe state for this product before the watchlist query below shows the
        // subscribe dialog.
        SubscribeManager.prepare(productId);
        OptionalManager.getInstance().queryOptional(productId, new OptionalManager.OptionalCallback() {
            @Override
            public void onResult(Object state) {
                // The query answers asynchronously, so the callback stops if the fragment has lost
                // its activity in the meantime.
                if (getActivity() == null) {
                    return;
                }
                isCollected = ((Boolean) state).booleanValue();
                updateOptionalState();
                // The detail may not have arrived yet when the query returns; in that case an
                // empty product name is passed.
                String prodName = productDetail != null && productDetail.getProductInfo() != null ? productDetail.getProductInfo().getJjjc() : "";
                SubscribeManager.showSubscribeDialog(FragStockProductDetail.this, isCollected, productId, "3", prodName, "私募股权", new SubscribeManager.SubscribeCallback() {
                    @Override
                    public void onSubscribed() {
                        // Subscribing also counts as collected, so the flag and the menu icon
                        // update without a new query.
                        isCollected = true;
                        updateOptionalState();
                    }
                });
            }
        });
        loadDetail();
        setupScrollListener();
        // The buy-status request is sent only for a logged-in user with login info; everyone else
        // keeps the value taken from the product info.
        if (UserManager.getLoginInfo() != null) {
            loggedIn = UserManager.getLoginInfo().isLogined();
            if (loggedIn) {
                SimuRequests.requestBuyStatus(UserManager.getLoginInfo().getHboneNo(), productId, TYPE_BUY_STATUS, this);
            }
        }
        trackPageView();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Share is always hidden. The collect icon follows isCollected, and updateOptionalState
        // calls invalidateOptionsMenu so this runs again after every change.
        menu.findItem(R.id.menu_share).setVisible(false);
        MenuItem mi = menu.findItem(R.id.menu_collect);
        if (null != mi) {
            mi.setIcon(isCollected ? R.drawable.icon_combination_optional_1 : R.drawable.icon_combination_optional);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        if (item.getItemId() == R.id.menu_collect) {
            toggleOptional();
            isHandled = true;
        }
        return isHandled;
    }

    /**
     * Adds or removes the product from the watchlist. isCollected flips only when updateOptional
     * returns true, but the tracking event fires in both cases. Adding passes flag 1 and removing
     * passes 0 or -1 depending on login; "3" and the category label are passed unchanged in both
     * calls.
     */
    public void toggleOptional() {
        if (!isCollected) {
            if (SimuFundOptionalHelper.updateOptional(productId, 1, "3", productDetail != null && productDetail
                .getProductInfo() != null
                ? productDetail.getProductInfo().getJjjc() : "", "私募股权")) {
                isCollected = true;
            }

            GlobalApp.getApp().getTracker().onEvent(getActivity(), "ADD_CUSTOM_FUNDS", "from",
                "私募固收详情页");

        } else {

            // The removal flag depends on login: 0 when logged in, -1 when not. A missing login
            // info counts as not logged in.
            boolean isLogin = UserManager.getLoginInfo() != null && UserManager.getLoginInfo().isLogined();
            String fundcode = productId;
            if (SimuFundOptionalHelper.updateOptional(fundcode, isLogin ? 0 : -1, "3", productDetail != null
                && productDetail.getProductInfo() != null ? productDetail
                .getProductInfo()
                .getJjjc() : "", "私募股权")) {
                isCollected = false;
            }

            GlobalApp.getApp().getTracker().onEvent(getActivity(), "DELETE_CUSTOM_FUNDS", "from",
                "私募固收详情页详情页");

        }
        // Redraws the bottom flag and the menu icon from whatever state the update left.
        updateOptionalState();
    }

    private void updateOptionalState() {
        int res = isCollected ? R.drawable.sm_icon_fouddetail_optional_selected : R.drawable
            .sm_icon_fouddetail_optional_unselected;
        // Image, label and options menu are refreshed together so all three follow isCollected.
        ivOptionalFlag.setImageResource(res);
        tvOptionalFlag.setText(isCollected ? "已自选" : "自选");
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }


    private void setupScrollListener() {
        final Animation fadeOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tax_pop_fade_out);
        final Animation fadeInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.tax_pop_fade_in);
        mRcProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down by more than 10 px in one event fades the bottom bar out, and
                // scrolling up by more than 10 px fades it back in. Moves between -10 and 10 do
                // nothing. The visibility check keeps repeated scroll events from restarting the
                // animation.
                if (dy > 10) {
                    if (mLayBottom.getVisibility() != View.GONE) {
                        mLayBottom.startAnimation(fadeOutAnim);
                        mLayBottom.setVisibility(View.GONE);
                    }
                } else if (dy < -10 && mLayBottom.getVisibility() != View.VISIBLE) {
                    mLayBottom.startAnimation(fadeInAnim);
                    mLayBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void updateBuyButton() {
        if (isBuyable) {
            mRightBtn.setText("立即购买");
        } else {
            mRightBtn.setText("预约理财师");
        }
    }


    private void setupProductList() {
        // Row keys 0 to 6 each match the type passed to HomeItem. Rows 0, 5 and 6 are always
        // added; row 1 needs a non-empty jjjj value, row 2 needs organization info, rows 3 and 4
        // need non-empty lists, and row 4 uses only the first video.
        r<HomeItem> map = new r();
        map.b(0, new HomeItem(0, productDetail.getProductInfo()));
        if (productDetail.getProductInfo() != null && !StringUtils.isEmpty(productDetail.getProductInfo().getJjjj())) {
            map.b(1, new HomeItem(1, productDetail.getProductInfo()));
        }
        if (productDetail.getOrganizationInfo() != null) {
            map.b(2, new HomeItem(2, productDetail.getOrganizationInfo()));
        }
        if (productDetail.getPeopleList() != null && productDetail.getPeopleList().size() != 0) {
            map.b(3, new HomeItem(3, productDetail.getPeopleList()));
        }
        if (productDetail.getVideoList() != null && productDetail.getVideoList().size() != 0) {
            map.b(4, new HomeItem(4, productDetail.getVideoList().get(0)));
        }
        map.b(5, new HomeItem(5, null));
        map.b(6, new HomeItem(6, null));
        // A new adapter is built on every successful detail response, so a reload replaces the
        // whole list.
        adapter = new AdpStockProductDetail(getActivity(), map);
        mRcProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcProduct.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public boolean onXmlBtClick(View v) {
        // Until the detail has loaded, clicks go straight to the base handler and none of the
        // actions below run.
        if (productDetail == null) {
            return super.onXmlBtClick(v);
        }
        int id = v.getId();
        if (id == R.id.ll_optional_flag) {
            toggleOptional();
        } else if (id == R.id.tv_phone) {
            dialPhone();
            Analytics.onEvent(FundApp.getFundApp(), "70010", new String[0]);
        } else if (id == R.id.tv_buy_or_reserve) {
            // The same button either starts the purchase flow or opens the advisor reservation
            // page, depending on isBuyable at the moment of the click.
            if (isBuyable) {
                BuyHelper.startBuy(this, "TI_BUY_SIMU_FUND", productId,
                    "基金详情");
            } else {
                Bundle args = ActivityLauncher.createArgs("预约理财师", new Object[0]);
                args.putBoolean("IT_TYPE", true);
                if (productDetail.getProductInfo() != null) {
                    // The reservation page receives the product's jjjc value under IT_URL; without
                    // product info the key is left out.
                    args.putString("IT_URL", productDetail.getProductInfo().getJjjc());
                }
                ActivityLauncher.launch(getActivity(), AtyEmpty.class, FragSubscribeDetails.class.getName(), args, 0, 0);
                Analytics.onEvent(FundApp.getFundApp(), "70010", new String[0]);
            }
        } else if (id == R.id.ll_comment_flag) {
            openComment();
        }
        return super.onXmlBtClick(v);
    }

    private void dialPhone() {
        // ACTION_DIAL opens the dialer with the service number filled in; it does not place the
        // call.
        Uri uri = Uri.parse("tel:" + PhoneHelper.getServicePhone(true));
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        getActivity().startActivity(it);
    }

    private void openComment() {
        Class<AtyEmpty> cls = AtyEmpty.class;
        // createArgs takes the title and then alternating keys and values; here the product id
        // goes under IT_ID and the type string "7" under IT_TYPE.
        Bundle args = ActivityLauncher.createArgs("基金评论", "IT_ENTITY", null, "IT_ID",
            productId,
            "IT_STATUS", null, "IT_TYPE", "7");
        ActivityLauncher.launch(this, cls, FragFundCommentListNew.class.getName(), args, 0);
    }

    private void loadDetail() {
        SimuRequests.requestStockDetail(productId, TYPE_PRODUCT, this);
    }

    @Override
    public boolean onBackPressed(boolean isClickBar) {
        Intent intent = new Intent();
        // The caller receives the final watchlist state under IT_ENTITY with RESULT_OK, so it can
        // refresh without querying again.
        intent.putExtra("IT_ENTITY", isCollected);
        getActivity().setResult(Activity.RESULT_OK, intent);
        return super.onBackPressed(isClickBar);
    }

    @Override
    public void onDataResponse(ResponseData<ResponseBean> response) {
        // Responses that arrive after the screen is closing are ignored, so no view is touched on
        // a dead activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        switch (response.mReqOpt.getHandleType()) {
            case TYPE_PRODUCT:
                if (response.isSuccess() && response.mData != null) {
                    mViewLoading.showLoading(false);
                    getActivity().findViewById(R.id.lay_bottom).setVisibility(View.VISIBLE);
                    productDetail = (SimuStockProductDetail) response.mData;
                    // The product's own buy flag is used only when not logged in. This keeps it
                    // from overwriting the buy-status result, whichever of the two responses
                    // arrives first.
                    if (productDetail != null && productDetail.getProductInfo() != null && !loggedIn) {
                        isBuyable = productDetail.getProductInfo().isSmjyzt();
                    }
                    setupProductList();
                    updateCommentCount(productDetail);
                    updateBuyButton();
                } else {
                    // A failed or empty detail response leaves the bottom bar hidden and shows the
                    // empty state.
                    mViewLoading.showEmpty(true);
                }
                break;
            case TYPE_BUY_STATUS:
                if (response.isSuccess() && response.mData != null) {
                    SmBuyStatus status = (SmBuyStatus) response.mData;
                    // Only a successful response with data changes isBuyable; a failure keeps the
                    // earlier value.
                    isBuyable = status.isStatus();
                    updateBuyButton();
                }
                break;
        }
    }

    private void updateCommentCount(SimuStockProductDetail data) {
        String commentCount = data.getDiscussionCount();
        // A count that parses to 0 or less hides the badge. 5 shows "5" on the oval bubble, 120
        // shows "120" on the rounded bubble, and 12000 shows "9999+".
        int count = NumberUtils.parseInt(commentCount, 0);
        if (count > 0) {
            mTvCommentCount.setVisibility(View.VISIBLE);
            mTvCommentCount.setText(count > 9999 ? "9999+" : commentCount);
            mTvCommentCount.setBackgroundResource(count >= 10 ? R.drawable.fd_bg_red_buble_fillet : R.drawable
                .fd_bg_red_bubble_oval);
        } else {
            mTvCommentCount.setVisibility(View.GONE);
        }
        mTvCommentCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }



    private void trackPageView() {
        // Sends a page-view event that carries the product id and the current analytics session
        // id.
        PageEvent pageEvent = new PageEvent("3", null, productId + "92", AnalyticsSession.getInstance().getSessionId());
        Analytics.onPageEvent(getActivity(), pageEvent, null, getClass().getSimpleName());
    }

    @Override
    public boolean shouldInterceptBack() {
        // Returns false, leaving back handling to the default behaviour; onBackPressed still sets
        // the result first.
        return false;
    }

}
